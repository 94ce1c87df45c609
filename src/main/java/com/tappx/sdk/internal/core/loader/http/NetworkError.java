package com.tappx.sdk.internal.core.loader.http;

import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

/**
 * A failed request, typed; a Volley error so it can travel through Volley's delivery.
 */
public class NetworkError extends VolleyError {

    public enum ErrorType {
        NETWORK_ERROR,
        SERVER_ERROR,
        PARSE_ERROR,
        NO_FILL,
        TIMEOUT
    }

    private final ErrorType type;
    /**
     * Null when built from a type alone; from() keeps the wrapped Volley error's message.
     */
    public final String message;

    public NetworkError(ErrorType type) {
        this(type, null);
    }

    private NetworkError(ErrorType type, String message) {
        this.type = type;
        this.message = message;
    }

    public ErrorType getType() {
        return type;
    }

    /**
     * Volley's own errors are typed by their class; anything unknown is a network error.
     */
    static NetworkError from(VolleyError error) {
        // Already typed: returned as is, so a type set while parsing survives Volley's delivery.
        if (error instanceof NetworkError) {
            return (NetworkError) error;
        }
        // The fallback for every Volley error other than a timeout, server or parse error.
        ErrorType type = ErrorType.NETWORK_ERROR;
        if (error instanceof TimeoutError) {
            type = ErrorType.TIMEOUT;
        } else if (error instanceof ServerError) {
            type = ErrorType.SERVER_ERROR;
        } else if (error instanceof ParseError) {
            type = ErrorType.PARSE_ERROR;
        }
        return new NetworkError(type, error.getMessage());
    }
}
