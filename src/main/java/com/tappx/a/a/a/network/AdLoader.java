/*
 * Loads a batch of ads for one request through a wrapped loader and reports the outcome to a
 * single SessionProvider listener. load first cancels any task still running, builds a user
 * profile from the request through Settings, and keeps the handle of the new task in loadTask. The
 * task's result and error callbacks come back through onAdResult and onSourceError. Both outcomes
 * clear loadTask before the listener is told, so a later cancel finds nothing to stop.
 */
package com.tappx.a.a.a.network;

import androidx.annotation.NonNull;

import com.tappx.core.Callback;
import com.tappx.sdk.internal.core.ErrorCallback;
import com.tappx.a.a.a.model.AdBatch;
import com.tappx.internal.ads.core.model.AdFormat;
import com.tappx.internal.ads.core.model.ErrorCode;
import com.tappx.a.a.a.model.UserProfile;
import com.tappx.sdk.android.AdRequest;

public class AdLoader implements SessionProvider {
    private final com.tappx.ads.loader.AdLoader adSource;
    private final Settings requestBuilder;
    private SessionProvider.Listener callback;
    /**
     * Handle of the load in flight, or null when none is running; release cancels it through the
     * source and clears it.
     */
    private com.tappx.ads.loader.AdLoader.LoadHandle loadTask;

    public AdLoader(com.tappx.ads.loader.AdLoader source, Settings requestBuilder) {
        this.adSource = source;
        this.requestBuilder = requestBuilder;
    }

    private void onSourceError(@NonNull com.tappx.ads.loader.AdLoader.ErrorType error) {
        mapError(error);
    }

    /**
     * Maps the loader's four known error types one to one onto ErrorCode; any other type becomes
     * UNSPECIFIED.
     */
    private void mapError(@NonNull com.tappx.ads.loader.AdLoader.ErrorType error) {
        final ErrorCode code;
        switch (error) {
            case SERVER_ERROR:
                code = ErrorCode.SERVER_ERROR;
                break;
            case NO_FILL:
                code = ErrorCode.NO_FILL;
                break;
            case NETWORK_ERROR:
                code = ErrorCode.NETWORK_ERROR;
                break;
            case DEVELOPER_ERROR:
                code = ErrorCode.DEVELOPER_ERROR;
                break;
            default:
                code = ErrorCode.UNSPECIFIED;
        }
        notifyError(code);
    }

    /**
     * An empty batch counts as a failure, so the listener gets NO_FILL instead of onAdLoaded.
     */
    private void onAdResult(@NonNull AdBatch adBatch) {
        if (adBatch.isEmpty()) {
            notifyError(ErrorCode.NO_FILL);
        } else {
            notifySuccess(adBatch);
        }
    }

    @Override
    public void cancel() {
        release();
    }

    @Override
    public void setListener(Listener listener) {
        this.callback = listener;
    }

    protected void notifySuccess(AdBatch adBatch) {
        // Cleared before the listener runs, so a listener that starts a new load from this
        // callback keeps the new handle instead of having it wiped afterwards; with no listener
        // set, the result is dropped.
        loadTask = null;
        if (callback != null) {
            callback.onAdLoaded(adBatch);
        }
    }

    protected void notifyError(ErrorCode code) {
        loadTask = null;
        if (callback != null) {
            callback.onError(code);
        }
    }

    @Override
    public void load(final String publisherId, final String appId,
                     @NonNull AdFormat adFormat, AdRequest adRequest) {
        // Cancels the previous task first, so only the newest request can report back.
        release();
        final UserProfile profile = requestBuilder.buildProfile(publisherId, adFormat, appId, adRequest);
        this.loadTask = adSource.loadAdList(profile,
                new Callback<AdBatch>() {
                    @Override
                    public void onResult(@NonNull AdBatch adBatch) {
                        onAdResult(adBatch);
                    }
                },
                new ErrorCallback<com.tappx.ads.loader.AdLoader.ErrorType>() {
                    @Override
                    public void onError(@NonNull com.tappx.ads.loader.AdLoader.ErrorType error) {
                        onSourceError(error);
                    }
                });
    }

    void release() {
        if (loadTask != null) {
            adSource.cancel(loadTask);
            loadTask = null;
        }
    }
}
