package com.tappx.a.a.a.network;

import android.content.Context;

import com.tappx.a.a.a.model.AdBatch;

/**
 * Loads the ads of a batch in turn until one shows.
 */
public interface AdManager {

    void load(Context context, AdBatch batch);

    /**
     * Stops the load in progress and drops the batch's remaining ads.
     */
    void reset();

    void release();
}
