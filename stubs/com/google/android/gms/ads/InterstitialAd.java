// Stand-in for the Google Mobile Ads service (com.google.android.gms.ads), which is not rebuilt:
// only the members this project calls. Its loads report that no ad is available.
package com.google.android.gms.ads;

import android.content.Context;

/** A full-screen ad; it never finishes loading, so it is never shown. */
public final class InterstitialAd {

    private AdListener adListener;
    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        AdRequest.reportNoFill(adListener);
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
