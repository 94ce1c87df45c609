/*
 * Volley's default retry policy with one switch: when retry on timeout is off, a timeout is
 * rethrown at once and ends the request, while other errors keep the default retry count and
 * backoff.
 */
package com.tappx.sdk.internal.core.loader.http;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

/**
 * Volley's retry policy that can also give up at the first timeout.
 */
public class RetryPolicy extends DefaultRetryPolicy {

    private boolean retryOnTimeout = true;

    public RetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public RetryPolicy setRetryOnTimeout(boolean retryOnTimeout) {
        this.retryOnTimeout = retryOnTimeout;
        return this;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        if (!retryOnTimeout && error instanceof TimeoutError) {
            throw error;
        }
        super.retry(error);
    }
}
