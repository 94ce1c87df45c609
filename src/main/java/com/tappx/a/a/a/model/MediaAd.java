package com.tappx.a.a.a.model;

/**
 * Media ad with an ad unit id, a timeout and dimensions; timeout, width and height default to 0 when unset.
 */
public class MediaAd extends AdData {

    private String adUnitId;
    private int timeout;
    private int width;
    private int height;

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }
}
