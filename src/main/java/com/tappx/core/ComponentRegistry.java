/*
 * Builds banner request pipelines and helper objects on top of the shared CoreComponents. A
 * process-wide instance keeps the application context of its first caller and resolves
 * CoreComponents from it on every call. The API client and ad loader handed to each pipeline step
 * are therefore the lazily created shared ones. createPipeline wraps a freshly built list of step
 * factories in a new BannerManagerImpl each time.
 */
package com.tappx.core;

import android.content.Context;

import com.tappx.internal.ads.core.log.Logger;
import com.tappx.core.util.RequestConfig;
import com.tappx.a.a.a.network.AdResourceController;
import com.tappx.a.a.a.network.BannerAdController;
import com.tappx.a.a.a.network.BaseAdController;
import com.tappx.a.a.a.network.BannerManager;
import com.tappx.a.a.a.network.BannerManagerImpl;
import com.tappx.a.a.a.network.HeaderInterceptor;
import com.tappx.core.config.AppConfig.Timeouts;
import com.tappx.request.UrlCallback;

import java.util.ArrayList;
import java.util.List;

public class ComponentRegistry {

    private static volatile ComponentRegistry instance;
    private final Context context;

    private ComponentRegistry(Context context) {
        this.context = context;
    }

    public static ComponentRegistry getInstance(Context context) {
        ComponentRegistry ref = instance;
        if (ref == null) {
            synchronized (ComponentRegistry.class) {
                ref = instance;
                if (ref == null) {
                    // Stores the application context, so later calls with other contexts reuse
                    // this instance and their argument is ignored.
                    instance = ref = new ComponentRegistry(context.getApplicationContext());
                }
            }
        }
        return ref;
    }

    @Deprecated
    public static void setInstance(ComponentRegistry instance) {
        ComponentRegistry.instance = instance;
    }

    /**
     * The steps run in this order: the header step, then resource loading through the shared ad
     * loader, then the banner controller. Each call builds new factories around the same API
     * client.
     */
    private List<BaseAdController.Factory> buildInterceptors() {
        List<BaseAdController.Factory> list = new ArrayList<>();
        list.add(new HeaderInterceptor.HeaderStep(getApiClient()));
        list.add(new AdResourceController.LoaderFactory(getApiClient(), getComponents().getAdLoader()));
        list.add(new BannerAdController.Factory(getApiClient()));
        return list;
    }

    public BannerManager createPipeline() {
        return new BannerManagerImpl(buildInterceptors());
    }

    /**
     * The arguments, in order, are 20,000, 300,000 and 60,000 milliseconds, as computed in
     * Timeouts.
     */
    public RequestConfig createRefreshTimer() {
        return new RequestConfig(
                Timeouts.WRITE_TIMEOUT,
                Timeouts.CACHE_TIMEOUT_LONG,
                Timeouts.CACHE_TIMEOUT_SHORT);
    }

    public Logger createLogger() {
        return new Logger(getComponents().getContext());
    }

    public UrlCallback getApiClient() {
        return getComponents().getApiClient();
    }

    CoreComponents getComponents() {
        return CoreComponents.getInstance(context);
    }
}
