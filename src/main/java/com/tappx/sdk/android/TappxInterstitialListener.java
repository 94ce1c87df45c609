/*
 * Callbacks a TappxInterstitial sends to the app, each passing the interstitial. A load ends as
 * either loaded or load failed with a TappxAdError, and shown, clicked and dismissed report
 * display events.
 */
package com.tappx.sdk.android;

/**
 * Events of a TappxInterstitial.
 */
public interface TappxInterstitialListener {

    void onInterstitialLoaded(TappxInterstitial tappxInterstitial);

    void onInterstitialLoadFailed(TappxInterstitial tappxInterstitial, TappxAdError tappxAdError);

    void onInterstitialShown(TappxInterstitial tappxInterstitial);

    void onInterstitialClicked(TappxInterstitial tappxInterstitial);

    void onInterstitialDismissed(TappxInterstitial tappxInterstitial);
}
