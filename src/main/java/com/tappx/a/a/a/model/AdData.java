/*
 * Common base for ad models, carrying tracking URLs, expiry time, orientation, animation and name.
 * BannerAdController reads the animation, click URL and impression URL, and AdResourceController
 * reads the load tracking URL. Each URL stays null until set.
 */
package com.tappx.a.a.a.model;

import com.tappx.sdk.internal.core.model.Animation;

public abstract class AdData {

    private long expiryTime;
    private int orientation;
    private String loadTrackingUrl;
    private Animation animation;
    private String clickUrl;
    private String impressionUrl;
    /**
     * Starts as an empty string rather than null, so getName is non-null unless setName is given
     * null.
     */
    private String name = "";

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setExpiryTime(long expiryTime) {
        this.expiryTime = expiryTime;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setLoadTrackingUrl(String loadTrackingUrl) {
        this.loadTrackingUrl = loadTrackingUrl;
    }

    public String getLoadTrackingUrl() {
        return loadTrackingUrl;
    }

    public void setImpressionUrl(String impressionUrl) {
        this.impressionUrl = impressionUrl;
    }

    public String getImpressionUrl() {
        return impressionUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Animation getAnimation() {
        return animation;
    }

    public long getExpiryTime() {
        return expiryTime;
    }

    public String getName() {
        return name;
    }

    public int getOrientation() {
        return orientation;
    }
}
