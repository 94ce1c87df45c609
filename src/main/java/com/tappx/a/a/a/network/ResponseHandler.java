package com.tappx.a.a.a.network;

import android.content.Context;

import com.tappx.a.a.a.model.AdBatch;
import com.tappx.a.a.a.model.AdData;
import com.tappx.internal.ads.core.model.ErrorCode;

/**
 * Loads an interstitial from a batch and hands back the controller that holds it, to be shown.
 */
public interface ResponseHandler {

    void setListener(Listener listener);

    void handle(Context context, AdBatch batch);

    void reset();

    void cancel();

    interface Listener {

        /**
         * The controller passed here holds the loaded interstitial; the listener shows the ad
         * through that controller.
         */
        void onLoaded(AdData adData, BaseAdController controller);

        void onFailed(ErrorCode error);

        void onClicked(AdData adData);

        void onDismissed(AdData adData);
    }
}
