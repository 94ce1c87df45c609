/*
 * GET request for a fixed URL that ignores the response, sends no body or headers and runs at low
 * priority.
 */
package com.tappx.request;

import com.tappx.sdk.internal.core.loader.http.NetworkRequest;
import com.tappx.sdk.internal.core.loader.http.NetworkResponse;
import com.tappx.sdk.internal.core.loader.http.NetworkResponseData;
import com.tappx.sdk.internal.core.loader.http.RetryPolicy;

import java.util.Map;
import java.util.TreeMap;

class UrlGetRequest extends NetworkRequest<Void> {

    private final String url;

    protected UrlGetRequest(String url, NetworkResponse.ResponseListener<Void> responseListener, NetworkResponse.ErrorListener errorListener) {
        super(responseListener, errorListener);
        this.url = url;
        // Retry on timeout is turned off here; retrying is done by the error listener that
        // UrlRequestSender attaches.
        setRetryPolicy(new RetryPolicy(10000,
                0,
                0f)
                .setRetryOnTimeout(false));
        setPriority(Priority.LOW);
    }

    @Override
    public int getMethod() {
        return Method.GET;
    }

    @Override protected NetworkResponse<Void> parseNetworkResponse(final NetworkResponseData response) {
        // Any successful response counts as success with a null result; the body is never read.
        return NetworkResponse.success(null);
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public byte[] getBody() {
        return new byte[]{};
    }

    @Override
    public Map<String, String> getHeaders() {
        // A new, empty, case-insensitive map on each call, so no headers carry over between calls.
        return new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
    }
}
