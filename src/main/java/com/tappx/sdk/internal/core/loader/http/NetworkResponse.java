/*
 * The result of parsing a response, built only through success or error. isSuccess looks only at
 * error, so a success with a null result still counts as a success.
 */
package com.tappx.sdk.internal.core.loader.http;

/**
 * A parsed result: either a value or a NetworkError.
 */
public class NetworkResponse<T> {

    public interface ResponseListener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onError(NetworkError error);
    }

    public final T result;
    public final NetworkError error;

    private NetworkResponse(T result, NetworkError error) {
        this.result = result;
        this.error = error;
    }

    public static <T> NetworkResponse<T> success(T result) {
        return new NetworkResponse<>(result, null);
    }

    public static <T> NetworkResponse<T> error(NetworkError error) {
        return new NetworkResponse<>(null, error);
    }

    public boolean isSuccess() {
        return error == null;
    }
}
