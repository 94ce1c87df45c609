package com.tappx.sdk.android;

import android.content.Context;

import com.tappx.a.a.a.ads.InterstitialAdLoader;

/**
 * Full-screen ad: loaded with loadAd, shown with show once isReady; an InterstitialAdLoader does
 * the work.
 */
public class TappxInterstitial {

    private final Context context;
    private final String appKey;
    private TappxInterstitialListener listener;
    private InterstitialAdLoader loader;

    public TappxInterstitial(Context context, String appKey) {
        this.context = context;
        this.appKey = appKey;
    }

    public void setListener(TappxInterstitialListener listener) {
        this.listener = listener;
        // Before loadAd the listener is only kept; loadAd passes it to the new loader.
        if (loader != null) {
            loader.setListener(listener);
        }
    }

    /**
     * The SDK's own strings (URLs, keys, headers) are hidden and can't be read here, so the load
     * stops where it first needs one and ends, like any failed load, at onInterstitialLoadFailed.
     */
    public void loadAd() {
        // LinkageError is caught too, so a class that can't be loaded at run time also ends at
        // onInterstitialLoadFailed.
        try {
            if (loader == null) {
                loader = new InterstitialAdLoader(this, context);
                loader.setAdUnitId(appKey);
                loader.setListener(listener);
            }
            loader.load(null);
        } catch (RuntimeException | LinkageError e) {
            if (listener != null) {
                listener.onInterstitialLoadFailed(this, TappxAdError.INTERNAL_ERROR);
            }
        }
    }

    public boolean isReady() {
        // False before loadAd and after destroy.
        return loader != null && loader.isReady();
    }

    public void show() {
        // Does nothing before loadAd or after destroy.
        if (loader != null) {
            loader.show();
        }
    }

    public void destroy() {
        if (loader != null) {
            loader.destroy();
            // A later loadAd builds a new loader.
            loader = null;
        }
    }
}
