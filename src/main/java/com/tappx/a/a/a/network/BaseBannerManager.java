package com.tappx.a.a.a.network;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tappx.a.a.a.model.AdBatch;
import com.tappx.a.a.a.model.AdData;
import com.tappx.internal.ads.core.model.ErrorCode;

import java.util.ArrayList;
import java.util.List;

/**
 * Walks a batch in order: each ad that fails hands on to the next, and a batch with no ad left
 * fails as NO_FILL.
 */
public abstract class BaseBannerManager implements AdManager {

    private Context context;
    private List<AdData> ads;
    private int next;

    @Override
    public void load(Context context, AdBatch batch) {
        // Stopped first so the previous batch's load cannot report into this one.
        stop();
        this.context = context;
        // A copy, so changes to the batch do not affect the walk.
        this.ads = new ArrayList<>(batch.getAds());
        this.next = 0;
        loadNext();
    }

    private void loadNext() {
        while (ads != null && next < ads.size()) {
            // next advances before start, so a failure reported during start goes on with the
            // following ad. An ad that start refuses is skipped.
            if (start(context, ads.get(next++))) {
                return;
            }
        }
        // With ads null (after clearPending or reset) the loop is skipped and NO_FILL is reported.
        // An empty batch fails at once.
        clearPending();
        onError(ErrorCode.NO_FILL);
    }

    protected void onLoadFailed() {
        loadNext();
    }

    /**
     * Drops the rest of the batch once an ad has loaded.
     */
    protected void clearPending() {
        ads = null;
        next = 0;
    }

    @Override
    public void reset() {
        stop();
        clearPending();
    }

    @Override
    public void release() {
        reset();
        // Unlike reset, this also hides the shown ad.
        hideCurrent();
    }

    protected abstract void stop();

    protected abstract void onError(@NonNull ErrorCode error);

    protected abstract boolean start(@NonNull Context context, @NonNull AdData data);

    protected abstract void hideCurrent();
}
