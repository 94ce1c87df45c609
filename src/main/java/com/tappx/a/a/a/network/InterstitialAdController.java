/*
 * Loads an interstitial for a MediaAd through an InterstitialProvider and frees it on release. The
 * base load arms a timeout, taken from the ad when that value is positive. doLoad then creates the
 * provider and passes it the wrapping listener, this controller and a runnable that reports the
 * ad's load tracking URL, then starts the load.
 */
package com.tappx.a.a.a.network;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tappx.internal.ads.core.log.Logger;
import com.tappx.a.a.a.model.AdData;
import com.tappx.internal.ads.core.model.ErrorCode;
import com.tappx.a.a.a.model.MediaAd;
import com.tappx.request.UrlCallback;

public class InterstitialAdController extends BaseAdController<MediaAd> {

    private InterstitialProvider provider;

    private Listener listener;

    /**
     * Own copy of the ad, because the base class keeps its field private; the tracking runnable
     * reads it.
     */
    private MediaAd ad;

    InterstitialAdController(@NonNull UrlCallback urlCallback) {
        super(urlCallback);
    }

    /**
     * A positive timeout field is used in milliseconds; zero or a negative value
     * falls back to the base default.
     */
    @Override
    protected long getTimeoutMillis(MediaAd ad) {
        // For example, a timeout of 5000 is returned as is, while 0 returns SHORT_TIMEOUT; the
        // base class then clamps either value.
        long timeout = ad.getTimeout();
        if (timeout > 0)
            return timeout;
        else
            return super.getTimeoutMillis(ad);
    }

    /**
     * Only asks the provider to cancel and prints any exception; unlike the base cancel, it
     * neither stops the timeout nor calls doRelease, which release still does.
     */
    @Override
    public void cancel() {
        if (provider != null) {
            try {
                provider.cancel();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void doLoad(
            @NonNull Context context,
            @NonNull Listener listener,
            @NonNull final MediaAd ad) {
        // This listener is the base class's wrapper, so provider results also mark the controller
        // completed.
        this.listener = listener;
        String adUnit = ad.getAdUnitId();
        this.ad = ad;

        // The provider is created, configured and loaded in one step; any failure, including
        // missing classes, reaches the listener as NO_FILL.
        try {
            Logger.error("oo2tUIfX9yk1zqMdEMYgYArYifM/haIwRuzCyV1WWYk");
            this.provider = InterstitialProvider.Factory.create(context);
            this.provider.setAdUnit(adUnit);
            this.provider.setListener(listener, this, new Runnable() {
                @Override
                public void run() {
                    // Reports the ad's load tracking URL through the URL callback.
                    getUrlCallback().onUrl(InterstitialAdController.this.ad.getLoadTrackingUrl());
                }
            });
            this.provider.load();

        } catch (NoClassDefFoundError | Exception e) {
            e.printStackTrace();
            listener.onFailed(ErrorCode.NO_FILL);
        }
    }

    @Override
    protected void doRelease() {
        if (provider != null) {
            try {
                // Exceptions from destroy are printed and not rethrown.
                provider.destroy();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static class Factory implements BaseAdController.Factory<MediaAd> {

        private final UrlCallback urlCallback;

        public Factory(@NonNull UrlCallback urlCallback) {
            this.urlCallback = urlCallback;
        }

        @Override
        public BaseAdController<MediaAd> create() {
            return new InterstitialAdController(urlCallback);
        }

        @Override
        public boolean matches(@NonNull AdData data) {
            // Accepts every MediaAd, the same test the banner factory uses.
            return data instanceof MediaAd;
        }
    }

}
