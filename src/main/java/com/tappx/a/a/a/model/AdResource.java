package com.tappx.a.a.a.model;

/**
 * Ad resource whose positive size is used by AdLoader2 as its load timeout.
 */
public class AdResource extends AdData {

    private String url;
    private int size;

    public void setSize(int size) {
        this.size = size;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public int getSize() {
        return size;
    }
}
