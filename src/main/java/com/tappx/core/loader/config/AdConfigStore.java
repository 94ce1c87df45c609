/*
 * Implements the SDK's RequestQueue on one lazily built Volley queue. add puts a request on that
 * queue, cancel marks the request itself cancelled, and schedule posts an add to the main thread
 * to run after a delay.
 */
package com.tappx.core.loader.config;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tappx.net.volley.RequestQueues;
import com.tappx.sdk.internal.core.loader.http.NetworkRequest;
import com.tappx.sdk.internal.core.loader.http.RequestQueue;

/**
 * The SDK's request queue on Volley; the Volley queue and its threads start with the first request.
 */
public class AdConfigStore implements RequestQueue {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private com.android.volley.RequestQueue queue;

    public AdConfigStore(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so that concurrent first calls build only one Volley queue.
     */
    private synchronized com.android.volley.RequestQueue getQueue() {
        if (queue == null) {
            queue = RequestQueues.newRequestQueue(context);
        }
        return queue;
    }

    @Override
    public void add(NetworkRequest<?> request) {
        getQueue().add(request);
    }

    @Override
    public void cancel(NetworkRequest<?> request) {
        // Cancelling goes to the request itself, so it never needs the Volley queue to exist.
        request.cancel();
    }

    @Override
    public void schedule(final NetworkRequest<?> request, long delayMillis) {
        // The delay runs on the main looper, and add only runs once it ends, so the Volley queue
        // may first be created at that point.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                add(request);
            }
        }, delayMillis);
    }
}
