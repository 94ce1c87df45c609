// Stand-in for the Google Mobile Ads service (com.google.android.gms.ads), which is not rebuilt:
// only the members this project calls. Its loads report that no ad is available.
package com.google.android.gms.ads;

/** Callbacks of a banner or interstitial load; every method is optional. */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
