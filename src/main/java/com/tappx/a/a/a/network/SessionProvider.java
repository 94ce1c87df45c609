package com.tappx.a.a.a.network;

import com.tappx.a.a.a.model.AdBatch;
import com.tappx.internal.ads.core.model.AdFormat;
import com.tappx.internal.ads.core.model.ErrorCode;
import com.tappx.sdk.android.AdRequest;

/**
 * Loads the ad batch for one ad controller and reports one result per load.
 */
public interface SessionProvider {

    void setListener(Listener listener);

    /**
     * publisherId comes before appId here, while Settings.buildProfile takes adFormat between
     * them.
     */
    void load(String publisherId, String appId, AdFormat adFormat, AdRequest adRequest);

    void cancel();

    interface Listener {

        void onAdLoaded(AdBatch batch);

        void onError(ErrorCode error);
    }
}
