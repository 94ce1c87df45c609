/*
 * Holds the ads returned for one load, plus start and end positions that stay at -1 until set.
 * BannerAdController reads the start position as a refresh interval.
 */
package com.tappx.a.a.a.model;

import java.util.ArrayList;
import java.util.List;

public class AdBatch {

    public static final int EMPTY_FLAG = 0;

    private final List<AdData> ads = new ArrayList<>();
    private int startPosition = -1;
    private int endPosition = -1;

    /**
     * Returns the internal list itself, which is how ads get added.
     */
    public List<AdData> getAds() {
        return ads;
    }

    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }

    public void setEndPosition(int endPosition) {
        this.endPosition = endPosition;
    }

    public boolean isEmpty() {
        return ads.isEmpty();
    }

    public int getStartPosition() {
        return startPosition;
    }

    public int getEndPosition() {
        return endPosition;
    }
}
