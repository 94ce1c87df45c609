/*
 * Loads interstitial ads through the AdController base, passing each received batch to a
 * ResponseHandler that reports back via adListener. A loaded ad is kept until shown. A timer set
 * to its expiry time triggers a reload in which skipCallback hides the next loaded or failed
 * result from the listener. With autoShow on, an ad is shown as soon as a load the listener sees
 * completes. show hands over the ad once, after which isReady is false until another load
 * succeeds.
 */
package com.tappx.a.a.a.ads;

import android.content.Context;

import com.tappx.core.RequestComponents;
import com.tappx.a.a.a.model.AdBatch;
import com.tappx.a.a.a.model.AdData;
import com.tappx.internal.ads.core.model.AdFormat;
import com.tappx.internal.ads.core.model.ErrorCode;
import com.tappx.a.a.a.network.ResponseHandler;
import com.tappx.a.a.a.network.BaseAdController;
import com.tappx.core.util.RequestConfig;
import com.tappx.sdk.android.AdRequest;
import com.tappx.sdk.android.TappxAdError;
import com.tappx.sdk.android.TappxInterstitial;
import com.tappx.sdk.android.TappxInterstitialListener;

public class InterstitialAdLoader extends AdController {

    private final TappxInterstitial interstitial;
    private final ResponseHandler adLoader;
    private final RequestConfig refreshTimer;

    private TappxInterstitialListener listener;
    private boolean autoShow;
    public BaseAdController loadedAd;
    /**
     * True only during a silent reload; the next load result clears it instead of notifying, so
     * the expiry refresh stays invisible to the listener.
     */
    private boolean skipCallback;
    private AdData pendingAd;

    public InterstitialAdLoader(TappxInterstitial interstitial, Context context) {
        super(context, AdFormat.INTERSTITIAL);

        this.interstitial = interstitial;

        RequestComponents req = RequestComponents.getInstance(context);

        adLoader = req.createHandler();
        adLoader.setListener(adListener);

        refreshTimer = req.createRefreshTimer();
        refreshTimer.setListener(timeoutListener);
    }

    private void scheduleExpiry(AdData adData) {
        // The expiry time is absolute; a result of zero or less means already expired, so
        // no timer runs.
        long expiresIn = adData.getExpiryTime() - System.currentTimeMillis();
        // For example, an expiry 30000 ms after now gives a 30000 ms timer; an expiry already in
        // the past stops any running timer instead.
        if (expiresIn > 0) {
            refreshTimer.setDelay(expiresIn);
            refreshTimer.start();
        } else {
            refreshTimer.stop();
        }
    }

    private void notifyLoadFailed(TappxAdError tappxAdError) {
        if (skipCallback) {
            skipCallback = false;

            return;
        }

        if (listener != null) {
            listener.onInterstitialLoadFailed(interstitial, tappxAdError);
        }
    }

    private final RequestConfig.Listener timeoutListener = new RequestConfig.Listener() {
        @Override public void onTimeout() {
            onRefreshTimeout();
        }
    };

    private void onRefreshTimeout() {
        refreshTimer.stop();
        reloadSilently();
    }

    /**
     * The flag is set before refresh so the result of this reload reaches neither
     * onInterstitialLoaded nor onInterstitialLoadFailed.
     */
    private void reloadSilently() {
        skipCallback = true;
        refresh();
    }

    /**
     * Releasing before dropping the reference frees the old ad; setting null makes isReady report
     * nothing ready.
     */
    private void releaseLoadedAd() {
        if (loadedAd != null) {
            loadedAd.release();
            loadedAd = null;
        }
    }

    private void notifyLoaded() {
        if (skipCallback) {
            skipCallback = false;

            return;
        }

        if (listener != null) {
            listener.onInterstitialLoaded(interstitial);
        }
    }

    @Override
    public void load(AdRequest adRequest) {
        // An explicit load drops any ad still held and clears a leftover skip flag, so its own
        // result is always reported even if a silent reload was underway.
        releaseLoadedAd();
        skipCallback = false;

        super.load(adRequest);
    }

    @Override
    protected void onLoadFailed(TappxAdError tappxAdError) {
        // As in notifyLoadFailed, a failure during a silent reload only clears the flag.
        if (skipCallback) {
            skipCallback = false;

            return;
        }

        if (listener != null) {
            listener.onInterstitialLoadFailed(interstitial, tappxAdError);
        }
    }

    public void setListener(final TappxInterstitialListener listener) {
        this.listener = listener;
    }

    public void setAutoShow(final boolean autoShow) {
        this.autoShow = autoShow;
    }

    @Override public void destroy() {
        super.destroy();

        // Clearing the listener, the held ads, pending handler work and the expiry timer keeps a
        // destroyed loader from notifying or reloading later.
        setListener(null);
        pendingAd = null;
        releaseLoadedAd();

        adLoader.cancel();

        refreshTimer.stop();
    }

    @Override
    protected void render(AdBatch adBatch) {
        adLoader.handle(getContext(), adBatch);
    }

    @Override protected void onBeforeLoad() {
        super.onBeforeLoad();

        // Resets the response handler as part of the base class's pre-load step.
        adLoader.reset();
    }

    @Override
    void retry() {
        skipCallback = false;

        super.retry();
    }

    private ResponseHandler.Listener adListener = new ResponseHandler.Listener() {
        @Override
        public void onLoaded(AdData adData, BaseAdController controller) {
            // Results arriving after destroy are dropped, so no ad is stored or shown.
            if (destroyed) {
                return;
            }

            pendingAd = adData;
            // The previous ad is released before the new controller takes its place; otherwise it
            // would be dropped without release.
            releaseLoadedAd();

            loadedAd = controller;

            scheduleExpiry(adData);

            // Read before notifyLoaded, which clears skipCallback; reading it afterwards would let
            // a silent reload auto-show its ad.
            final boolean shouldShow = autoShow && !skipCallback;
            notifyLoaded();

            if (shouldShow) {
                show();
            }
        }

        @Override
        public void onFailed(ErrorCode adError) {
            if (destroyed) {
                return;
            }

            notifyLoadFailed(toTappxError(adError));
        }

        @Override public void onClicked(AdData adData) {
            if (listener != null) {
                listener.onInterstitialClicked(interstitial);
            }
        }

        @Override
        public void onDismissed(AdData adData) {
            if (listener != null) {
                listener.onInterstitialDismissed(interstitial);
            }
        }
    };

    public boolean isReady() {
        return loadedAd != null;
    }

    public void show() {
        if (!isReady()) {
            return;
        }

        // Stopping the timer prevents an expiry reload once the ad is on screen; clearing loadedAd
        // makes isReady false until the next load.
        refreshTimer.stop();

        if (loadedAd != null) {
            if (listener != null) {
                listener.onInterstitialShown(interstitial);
            }

            loadedAd.show();
            loadedAd = null;
        }
    }
}
