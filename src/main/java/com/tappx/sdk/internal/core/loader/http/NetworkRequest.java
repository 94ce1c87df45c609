/*
 * Subclasses parse raw data into a NetworkResponse. The Volley parse hook turns that into a
 * success with cache headers or into an error. Volley then delivers the value to the response
 * listener, or hands the error, normalized by NetworkError.from, to the current error listener.
 * Priority can be set and defaults to NORMAL.
 */
package com.tappx.sdk.internal.core.loader.http;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Map;
import java.util.TreeMap;

/**
 * A Volley request whose result goes to a ResponseListener and whose failure, as a NetworkError,
 * goes to an ErrorListener that can be replaced after construction.
 */
public abstract class NetworkRequest<T> extends Request<T> {

    private final NetworkResponse.ResponseListener<T> responseListener;
    private NetworkResponse.ErrorListener errorListener;
    private Priority priority = Priority.NORMAL;

    protected NetworkRequest(NetworkResponse.ResponseListener<T> responseListener, NetworkResponse.ErrorListener errorListener) {
        // DEPRECATED_GET_OR_POST makes Volley send a POST when getPostBody returns a body and a
        // GET otherwise. Volley's own error listener is null because errors go through the
        // overridden deliverError.
        super(Method.DEPRECATED_GET_OR_POST, null, null);
        this.responseListener = responseListener;
        this.errorListener = errorListener;
    }

    protected abstract NetworkResponse<T> parseNetworkResponse(NetworkResponseData response);

    @Override
    protected Response<T> parseNetworkResponse(com.android.volley.NetworkResponse response) {
        // Runs on a Volley worker thread; delivery to the listeners happens later on Volley's
        // delivery thread.
        NetworkResponse<T> parsed = parseNetworkResponse(new NetworkResponseData(response));
        if (parsed.isSuccess()) {
            return Response.success(parsed.result, HttpHeaderParser.parseCacheHeaders(response));
        }
        // parsed.error is a NetworkError, itself a VolleyError, so it passes through Volley and
        // NetworkError.from returns it unchanged.
        return Response.error(parsed.error);
    }

    @Override
    protected void deliverResponse(T response) {
        if (responseListener != null) {
            responseListener.onResponse(response);
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        // With no error listener the failure is dropped; setErrorListener can set one after the
        // request has been queued.
        if (errorListener != null) {
            errorListener.onError(NetworkError.from(error));
        }
    }

    public void setErrorListener(NetworkResponse.ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setPriority(Priority priority) {
        this.priority = priority;
    }

    @Override
    public Priority getPriority() {
        return priority;
    }

    /**
     * Case-insensitive and empty, for requests that send no headers of their own.
     */
    protected Map<String, String> getDefaultHeaders() {
        // A new map is made on each call, so callers can add to it without touching other
        // requests.
        return new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    }
}
