package com.tappx.sdk.internal.core.loader.http;

import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

/**
 * The raw answer of the server: status, headers and body.
 */
public class NetworkResponseData {

    public final int statusCode;
    public final Map<String, String> headers;
    public final byte[] data;

    NetworkResponseData(com.android.volley.NetworkResponse response) {
        this.statusCode = response.statusCode;
        // Missing headers become an empty map, so the charset lookup in getBody always has a map.
        this.headers = response.headers != null ? response.headers : Collections.<String, String>emptyMap();
        this.data = response.data;
    }

    /**
     * The body decoded with the charset the headers name, UTF-8 when they name none.
     */
    public String getBody() {
        if (data == null) {
            // No body reads as an empty string, never null.
            return "";
        }
        try {
            return new String(data, HttpHeaderParser.parseCharset(headers, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name falls back to the platform's default charset.
            return new String(data);
        }
    }
}
