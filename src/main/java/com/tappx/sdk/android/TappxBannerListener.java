/*
 * Callbacks a TappxBanner sends to the app, each naming the banner that raised it; a failed load
 * also carries a TappxAdError.
 */
package com.tappx.sdk.android;

/**
 * Events of a TappxBanner.
 */
public interface TappxBannerListener {

    void onBannerLoaded(TappxBanner tappxBanner);

    void onBannerLoadFailed(TappxBanner tappxBanner, TappxAdError tappxAdError);

    void onBannerExpanded(TappxBanner tappxBanner);

    void onBannerClicked(TappxBanner tappxBanner);

    void onBannerCollapsed(TappxBanner tappxBanner);
}
