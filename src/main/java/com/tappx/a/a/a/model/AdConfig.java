/*
 * Holds the HTML of a loaded ad plus display flags and counters, which stay false or 0 until their
 * setters run. AdResourceController receives it from the loader, reads its timeout and load
 * tracking URL, and passes it to a fetcher.
 */
package com.tappx.a.a.a.model;

/**
 * Ad configuration; html is fixed at construction while other state is mutable.
 */
public class AdConfig extends AdData {

    private final String html;
    private int count;
    private boolean visible;
    private boolean muted;
    private boolean completed;
    private int rank;
    private int progress;
    /**
     * Zero means no timeout; AdResourceController then uses the default socket timeout.
     */
    private int timeout;

    /**
     * The HTML is stored as given, with no null or empty check.
     */
    public AdConfig(String html) {
        this.html = html;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public String getHtml() {
        return html;
    }

    public int getCount() {
        return count;
    }

    public boolean isVisible() {
        return visible;
    }

    public int getRank() {
        return rank;
    }

    public int getProgress() {
        return progress;
    }

    public boolean isMuted() {
        return muted;
    }

    public boolean isCompleted() {
        return completed;
    }

    public int getTimeout() {
        return timeout;
    }
}
