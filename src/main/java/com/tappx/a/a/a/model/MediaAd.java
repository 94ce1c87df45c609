package com.tappx.a.a.a.model;

/**
 * Media ad with a source URL and dimensions; width, height and duration default to 0 when unset.
 */
public class MediaAd extends AdData {

    private String sourceUrl;
    private int width;
    private int height;
    private int duration;

    public void setWidth(int width) {
        this.width = width;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public int getWidth() {
        return width;
    }

    public int getDuration() {
        return duration;
    }

    public int getHeight() {
        return height;
    }
}
