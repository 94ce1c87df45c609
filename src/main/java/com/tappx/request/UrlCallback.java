/*
 * Single-method callback through which a URL string is handed on; UrlRequestSender implements it.
 */
package com.tappx.request;

public interface UrlCallback {
    void onUrl(String url);
}
