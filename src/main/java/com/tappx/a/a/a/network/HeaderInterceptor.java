/*
 * A BaseAdController for AdConfig data: doLoad starts a Fetcher for the given context and lets it
 * report to the listener, and doRelease releases that Fetcher and drops it. HeaderStep is the
 * factory that claims AdConfig data and builds controllers that share its UrlCallback.
 */
package com.tappx.a.a.a.network;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tappx.a.a.a.model.AdConfig;
import com.tappx.a.a.a.model.AdData;
import com.tappx.request.UrlCallback;

/**
 * Controller for ads that come with their markup: the markup is rendered as the ad's view.
 */
public class HeaderInterceptor extends BaseAdController<AdConfig> {

    private Fetcher fetcher;

    HeaderInterceptor(@NonNull UrlCallback urlCallback) {
        super(urlCallback);
    }

    @Override
    protected void doLoad(@NonNull Context context, @NonNull Listener listener, @NonNull AdConfig data) {
        fetcher = new Fetcher(context);
        fetcher.fetch(data, listener);
    }

    @Override
    protected void doRelease() {
        // The null check lets release run before any load or twice in a row, and clearing the
        // field makes the second call do nothing.
        if (fetcher != null) {
            fetcher.release();
            fetcher = null;
        }
    }

    public static final class HeaderStep implements BaseAdController.Factory<AdConfig> {

        private final UrlCallback urlCallback;

        public HeaderStep(@NonNull UrlCallback urlCallback) {
            this.urlCallback = urlCallback;
        }

        @Override
        public BaseAdController<AdConfig> create() {
            return new HeaderInterceptor(urlCallback);
        }

        @Override
        public boolean matches(@NonNull AdData data) {
            // Only AdConfig instances match, subclasses included; null never matches because
            // instanceof is false for null.
            return data instanceof AdConfig;
        }
    }
}
