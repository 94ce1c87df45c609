/*
 * Backs BannerProvider with a Google Mobile Ads AdView created in the constructor. configure picks
 * the AdView size from the requested width and height and sets the ad unit, and load sends a
 * request. setListener turns the AdView's AdListener events into BaseAdController.Listener calls.
 * getView returns that same AdView for the provider's whole life.
 */
package com.tappx.a.a.a.network;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.tappx.internal.ads.core.log.Logger;
import com.tappx.internal.ads.core.model.ErrorCode;

public class GoogleAdsProvider implements BannerProvider {

    private final AdView adView;

    public GoogleAdsProvider(Context context) {
        adView = new AdView(context);
    }

    /**
     * Needs an exact match on both dimensions among SIZES; for example, 728 by 90 gives
     * LEADERBOARD, while 300 by 200 matches nothing and falls back to BANNER.
     */
    private AdSize findSize(int width, int height) {
        for (AdSize size : SIZES) {
            if (size.getWidth() == width && size.getHeight() == height)
                return size;
        }
        return AdSize.BANNER;
    }

    @Override
    public void destroy() {
        if (adView != null)
            adView.destroy();
    }

    @Override
    public void setListener(@Nullable final BaseAdController.Listener listener, @Nullable final Runnable onLoaded) {
        // A null listener removes the AdListener, so later AdView events are dropped and the
        // onLoaded runnable is not used.
        if (listener == null)
            adView.setAdListener(null);
        else
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Every load error code from the SDK is reported as NO_FILL.
                    Logger.error("CldYY9AZYf+Dosr+QkvxBVbx/Ea6rQMos4E+UVWkoBg");
                    if (listener != null) {
                        listener.onFailed(ErrorCode.NO_FILL);
                    }
                }

                @Override
                public void onAdLeftApplication() {
                    // Leaving the application is reported to the listener as onClosed.
                    if (listener != null) {
                        listener.onClosed();
                    }
                }

                // onLoaded runs before the listener is told, so the ad key is reported first.
                @Override
                public void onAdLoaded() {
                    Logger.error("tMv/DMY7gWiBxLWFtr6BTlrrl7DaU8X54iMlZYNuZEw");
                    if (onLoaded != null) {
                        onLoaded.run();
                    }
                    if (listener != null) {
                        // The AdView itself is the loaded view handed to the listener.
                        listener.onLoaded(adView);
                    }
                }

                @Override
                public void onAdOpened() {
                    // Opening the ad is what counts as an impression here.
                    if (listener != null) {
                        listener.onImpression();
                    }
                }
            });
    }

    @Override
    public void configure(@NonNull String adUnit, int adWidth, int adHeight) {
        adView.setAdSize(findSize(adWidth, adHeight));
        adView.setAdUnitId(adUnit);
    }

    @Override
    public void load() {
        // Each call sends a new request built with a request agent string.
        adView.loadAd(new AdRequest.Builder().setRequestAgent("Tappx").build());
    }

    @Nullable
    @Override
    public View getView() {
        return adView;
    }

    private static final AdSize[] SIZES = {
            AdSize.BANNER,
            AdSize.FULL_BANNER,
            AdSize.LARGE_BANNER,
            AdSize.LEADERBOARD,
            AdSize.MEDIUM_RECTANGLE,
            AdSize.WIDE_SKYSCRAPER,
    };

}
