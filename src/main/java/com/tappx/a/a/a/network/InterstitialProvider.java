/*
 * Each instance wraps one Google Mobile Ads InterstitialAd and is made through Factory.create. The
 * caller sets the ad unit and a listener, then calls load. When the ad loads, the callback runs
 * onLoaded, gives the controller a show action that calls InterstitialAd.show, and reports ready.
 * Later SDK callbacks become impression, click and close events, while cancel and destroy both
 * just detach the listener.
 */
package com.tappx.a.a.a.network;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.tappx.internal.ads.core.model.ErrorCode;

/**
 * Google Mobile Ads interstitial for InterstitialAdController: load() requests the ad, and once it
 * has loaded the controller's show() puts it on screen.
 */
public class InterstitialProvider {

    private final InterstitialAd interstitialAd;

    private InterstitialProvider(Context context) {
        interstitialAd = new InterstitialAd(context);
    }

    public void setAdUnit(String adUnit) {
        interstitialAd.setAdUnitId(adUnit);
    }

    public void setListener(@Nullable final BaseAdController.Listener listener,
                            @NonNull final BaseAdController controller,
                            @Nullable final Runnable onLoaded) {
        // A null listener detaches every callback, so the results of a pending load are dropped.
        if (listener == null) {
            interstitialAd.setAdListener(null);
            return;
        }
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (onLoaded != null) {
                    onLoaded.run();
                }
                // The show action is handed over only after loading, so the controller gets no way
                // to show this ad before it is ready.
                controller.setShowAction(new Runnable() {
                    @Override
                    public void run() {
                        interstitialAd.show();
                    }
                });
                listener.onReady();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Every load failure is reported as NO_FILL, and the SDK's numeric error code is
                // not passed on.
                listener.onFailed(ErrorCode.NO_FILL);
            }

            @Override
            public void onAdOpened() {
                listener.onImpression();
            }

            @Override
            public void onAdLeftApplication() {
                // Leaving the app is the event reported as a click.
                listener.onClicked();
            }

            @Override
            public void onAdClosed() {
                listener.onClosed();
            }
        });
    }

    public void load() {
        interstitialAd.loadAd(new AdRequest.Builder().setRequestAgent("Tappx").build());
    }

    public void cancel() {
        interstitialAd.setAdListener(null);
    }

    public void destroy() {
        cancel();
    }

    public static class Factory {

        @NonNull
        public static InterstitialProvider create(Context context) {
            return new InterstitialProvider(context);
        }
    }
}
