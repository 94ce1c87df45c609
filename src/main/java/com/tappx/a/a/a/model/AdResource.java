package com.tappx.a.a.a.model;

/**
 * Ad resource whose positive timeout is used by AdResourceController as its load timeout.
 */
public class AdResource extends AdData {

    private String url;
    private int timeout;

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public int getTimeout() {
        return timeout;
    }
}
