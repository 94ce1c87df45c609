package com.tappx.a.a.a.model;

import com.tappx.sdk.internal.core.model.Animation;

/**
 * Common fields for all ad kinds; name defaults to an empty string, the other references to null.
 */
public abstract class AdData {

    private long timestamp;
    private int position;
    private String adKey;
    private Animation tracking;
    private String clickUrl;
    private String markup;
    /**
     * Non-null by default, but setName can still store null.
     */
    private String name = "";

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTracking(Animation tracking) {
        this.tracking = tracking;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setAdKey(String adKey) {
        this.adKey = adKey;
    }

    public String getAdKey() {
        return adKey;
    }

    public void setMarkup(String markup) {
        this.markup = markup;
    }

    public String getMarkup() {
        return markup;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Animation getTracking() {
        return tracking;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }
}
