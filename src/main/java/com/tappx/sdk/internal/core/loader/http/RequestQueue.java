package com.tappx.sdk.internal.core.loader.http;

/**
 * Where the SDK's requests are sent from.
 */
public interface RequestQueue {

    /**
     * Sends at once; schedule below is the delayed form.
     */
    void add(NetworkRequest<?> request);

    void cancel(NetworkRequest<?> request);

    /**
     * Adds the request after the given delay in milliseconds.
     */
    void schedule(NetworkRequest<?> request, long delayMillis);
}
