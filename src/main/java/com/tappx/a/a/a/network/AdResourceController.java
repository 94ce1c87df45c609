/*
 * Loads ads described by an AdResource. The loader resolves the resource into an AdConfig, which
 * then gets a timeout, has its load tracking URL reported and goes to a Fetcher together with the
 * caller's listener. A loader error is reported to that listener as NO_FILL. doRelease cancels the
 * pending loader request and releases the fetcher. LoaderFactory builds these controllers and
 * claims only AdResource ads, which the casts in doLoad and getTimeoutMillis rely on.
 */
package com.tappx.a.a.a.network;

import android.content.Context;

import com.tappx.core.Callback;
import com.tappx.sdk.internal.core.ErrorCallback;
import com.tappx.core.config.AppConfig;
import com.tappx.request.UrlCallback;
import com.tappx.ads.loader.AdLoader;
import com.tappx.internal.ads.core.log.Logger;
import com.tappx.a.a.a.model.AdConfig;
import com.tappx.a.a.a.model.AdData;
import com.tappx.a.a.a.model.AdResource;
import com.tappx.internal.ads.core.model.ErrorCode;

public class AdResourceController extends BaseAdController {

    private Fetcher fetcher;
    private final AdLoader dispatcher;
    private Listener listener;
    private AdLoader.LoadHandle request;

    AdResourceController(final UrlCallback client, final AdLoader loader) {
        super(client);
        this.dispatcher = loader;
    }

    /**
     * A positive timeout on the config replaces AppConfig.SOCKET_TIMEOUT, while 0 or a negative
     * value keeps the default. Either way the value goes through setTimeoutClamped.
     */
    private void applyTimeout(final AdConfig ad) {
        int defaultTimeout = AppConfig.SOCKET_TIMEOUT;
        if (ad.getTimeout() > 0) {
            defaultTimeout = ad.getTimeout();
        }
        setTimeoutClamped(defaultTimeout);
    }

    private void deliver(final AdConfig ad) {
        // The load tracking URL is reported through the URL callback before fetching, as the other
        // controllers report theirs once loaded.
        getUrlCallback().onUrl(ad.getLoadTrackingUrl());
        fetcher.fetch(ad, listener);
    }

    @Override
    protected long getTimeoutMillis(final AdData ad) {
        return getTimeout((AdResource) ad);
    }

    /**
     * A positive resource timeout wins, so 3000 is returned as is; otherwise the base class value
     * is used.
     */
    protected long getTimeout(final AdResource ad) {
        if (ad.getTimeout() > 0) {
            return ad.getTimeout();
        }
        return super.getTimeoutMillis(ad);
    }

    protected void loadAd(Context context, Listener listener, AdResource resource) {
        Logger.debug("kcqRUlSOdvxojDOJoqFlIwUrqOQ6i+AsdN9VjJ2+nlA");
        // The listener field is read again when the loader answers, so results go to the listener
        // of the latest loadAd call.
        this.listener = listener;
        // A new Fetcher is made for each load, and doRelease releases the current one.
        fetcher = new Fetcher(context);

        request = dispatcher.loadAd(resource, new Callback<AdConfig>() {
            @Override
            public void onResult(final AdConfig result) {
                applyTimeout(result);
                deliver(result);
                Logger.debug("QN9FU6jqzI78BP8E/NVbyNQNxfAjWL/sXQAYkuMjTZ0");
            }
        }, new ErrorCallback<AdLoader.ErrorType>() {
            @Override
            public void onError(final AdLoader.ErrorType error) {
                Logger.debug("p1JKoGi/mjQgH0pRIE/PRQ4Uh2LAeiX5Sx26u3Z13zA", error);
                // Every loader error type becomes NO_FILL for the listener.
                AdResourceController.this.listener.onFailed(ErrorCode.NO_FILL);
            }
        });
    }

    @Override
    protected void doLoad(Context context, Listener listener, AdData ad) {
        loadAd(context, listener, (AdResource) ad);
    }

    @Override
    protected void doRelease() {
        if (request != null) {
            dispatcher.cancel(request);
        }
        if (fetcher != null) {
            fetcher.release();
        }
        fetcher = null;
    }

    AdLoader getDispatcher() {
        return dispatcher;
    }

    public static final class LoaderFactory
            implements BaseAdController.Factory<AdResource> {

        private final UrlCallback client;
        private final AdLoader dispatcher;

        public LoaderFactory(final UrlCallback client, final AdLoader dispatcher) {
            this.client = client;
            this.dispatcher = dispatcher;
        }

        @Override
        public BaseAdController<AdResource> create() {
            return new AdResourceController(client, dispatcher);
        }

        @Override
        public boolean matches(final AdData ad) {
            return ad instanceof AdResource;
        }
    }
}
