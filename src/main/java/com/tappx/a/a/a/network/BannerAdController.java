/*
 * Loads one banner for a MediaAd through a BannerProvider and tears it down again.
 * BaseAdController.load hands doLoad its wrapping listener, so provider events pass through the
 * base class, which stops the timeout on a load result or failure. loadBanner configures the
 * provider with the ad unit and size, registers that listener together with a runnable that
 * reports the load tracking URL, and then starts the load.
 */
package com.tappx.a.a.a.network;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tappx.internal.ads.core.log.Logger;
import com.tappx.a.a.a.model.AdData;
import com.tappx.internal.ads.core.model.ErrorCode;
import com.tappx.a.a.a.model.MediaAd;
import com.tappx.request.UrlCallback;
import com.tappx.internal.ads.util.ViewUtils;

@SuppressWarnings("WeakerAccess")
public class BannerAdController extends BaseAdController {

    private Listener listener;

    /**
     * The ad being loaded; the load-tracking runnable reads it when the provider reports success.
     */
    private MediaAd ad;

    private BannerProvider provider;

    BannerAdController(@NonNull UrlCallback urlCallback) {
        super(urlCallback);
    }

    protected void loadBanner(
            @NonNull Context context,
            @NonNull final Listener listener,
            @NonNull MediaAd ad) {

        Logger.error("kcqRUlSOdvxojDOJoqFlI9EGIcjpf1DQIQwSbSfYxMY");
        this.listener = listener;
        this.ad = ad;

        String adUnit = ad.getAdUnitId();
        int width = ad.getWidth();
        int height = ad.getHeight();
        try {
            this.provider = BannerProvider.Factory.create(context);
            this.provider.configure(adUnit, width, height);
            this.provider.setListener(listener, new Runnable() {
                @Override
                public void run() {
                    // Reports the load tracking URL through the URL callback once the network says the
                    // banner has loaded.
                    getUrlCallback().onUrl(BannerAdController.this.ad.getLoadTrackingUrl());
                }
            });
            this.provider.load();

        } catch (NoClassDefFoundError | Exception e) {
            e.printStackTrace();
            // Any Exception or NoClassDefFoundError from creating, configuring or loading the
            // provider reaches the listener as NO_FILL.
            listener.onFailed(ErrorCode.NO_FILL);
        }
    }

    @Override
    protected void doLoad(
            @NonNull Context context,
            @NonNull Listener listener,
            @NonNull AdData data) {
        // The class extends the raw BaseAdController, so the cast to MediaAd happens here; any
        // other AdData type throws ClassCastException, which the base load turns into
        // INTERNAL_ERROR.
        loadBanner(context, listener, (MediaAd) data);
    }

    @Override
    protected void doRelease() {
        if (provider != null) {
            // Takes the banner view off its parent before the provider is destroyed.
            ViewUtils.removeFromParent(provider.getView());
            try {
                // Clearing the listener first makes the provider drop events that arrive during or
                // after destroy.
                provider.setListener(null, null);
                provider.destroy();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static final class Factory implements BaseAdController.Factory<MediaAd> {

        private final UrlCallback urlCallback;

        public Factory(@NonNull UrlCallback urlCallback) {
            this.urlCallback = urlCallback;
        }

        @Override
        public BaseAdController<MediaAd> create() {
            return new BannerAdController(urlCallback);
        }

        @Override
        public boolean matches(@NonNull AdData data) {
            // Any MediaAd matches, and InterstitialAdController.Factory tests for the same type,
            // so when both are in a list the earlier one wins.
            return data instanceof MediaAd;
        }
    }

}
