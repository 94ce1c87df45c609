/*
 * Builds interstitial response handlers on the same shared CoreComponents used for banners. A
 * process-wide instance resolves CoreComponents once in its constructor. Every handler chain it
 * builds therefore shares one API client and one ad loader. createHandler wraps a new list of step
 * factories in a DefaultResponseHandler on each call.
 */
package com.tappx.core;

import android.content.Context;

import com.tappx.core.util.RequestConfig;
import com.tappx.a.a.a.network.AdResourceController;
import com.tappx.a.a.a.network.BaseAdController;
import com.tappx.a.a.a.network.DefaultResponseHandler;
import com.tappx.a.a.a.network.HeaderInterceptor;
import com.tappx.a.a.a.network.InterstitialAdController;
import com.tappx.a.a.a.network.ResponseHandler;
import com.tappx.ads.loader.AdLoader;
import com.tappx.core.config.AppConfig.Timeouts;
import com.tappx.request.UrlCallback;

import java.util.ArrayList;
import java.util.List;

public class RequestComponents {

    private static volatile RequestComponents instance;
    private final CoreComponents components;

    public RequestComponents(Context context) {
        components = CoreComponents.getInstance(context);
    }

    public static RequestComponents getInstance(Context context) {
        RequestComponents ref = instance;
        if (ref == null) {
            synchronized (RequestComponents.class) {
                ref = instance;
                if (ref == null)
                    instance = ref = new RequestComponents(context);
            }
        }
        return ref;
    }

    @Deprecated
    public static void setInstance(RequestComponents instance) {
        RequestComponents.instance = instance;
    }

    /**
     * The first two steps match the banner pipeline, but the chain ends with the interstitial
     * controller instead of the banner one.
     */
    private List<BaseAdController.Factory> buildHandlers() {
        List<BaseAdController.Factory> list = new ArrayList<>();
        list.add(new HeaderInterceptor.HeaderStep(getApiClient()));
        list.add(new AdResourceController.LoaderFactory(getApiClient(), getAdLoader()));
        list.add(new InterstitialAdController.Factory(getApiClient()));
        return list;
    }

    private AdLoader getAdLoader() {
        return components.getAdLoader();
    }

    private UrlCallback getApiClient() {
        return components.getApiClient();
    }

    /**
     * The arguments, in order, are 20,000, 300,000 and 60,000 milliseconds from Timeouts.
     */
    public RequestConfig createRefreshTimer() {
        return new RequestConfig(
                Timeouts.AD_TIMEOUT_SHORT,
                Timeouts.AD_TIMEOUT_LONG,
                Timeouts.RETRY_DELAY);
    }

    public ResponseHandler createHandler() {
        return new DefaultResponseHandler(buildHandlers());
    }
}
