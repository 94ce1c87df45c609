/*
 * Holds the process-wide network and ad loading objects and creates short-lived helpers around
 * them. Construction first clears caches synchronously and then only registers factories: the
 * request queue, API client and ad loader are each built on first use through LazyValue and then
 * shared. The API client and the ad loader both pull the same request queue, and building the ad
 * loader also decrypts the base URL from AppConfig. Methods named create build a new object per
 * call, while getAdLoader and getApiClient hand back the same instance each time.
 */
package com.tappx.core;

import android.content.Context;

import com.tappx.sdk.internal.core.loader.http.RequestQueue;
import com.tappx.core.loader.config.AdConfigStore;
import com.tappx.a.a.a.network.DeviceInfo;
import com.tappx.a.a.a.network.SessionProvider;
import com.tappx.a.a.a.network.Settings;
import com.tappx.ads.loader.AdLoader;
import com.tappx.ads.loader.AdLoaderImpl;
import com.tappx.ads.loader.AdRequest;
import com.tappx.ads.loader.AdResponseParser;
import com.tappx.ads.loader.CacheCleaner;
import com.tappx.ads.loader.ConfigRequest;
import com.tappx.core.config.AppConfig;
import com.tappx.prefs.StorageFactory;
import com.tappx.prefs.StorageProvider;
import com.tappx.request.UrlCallback;
import com.tappx.request.UrlRequestSender;

public class CoreComponents {

    private static volatile CoreComponents instance;
    private final Context context;

    private final LazyValue<RequestQueue> lazyRequestQueue;
    private final LazyValue<UrlCallback> lazyApiClient;
    private final LazyValue<AdLoader> lazyAdLoader;

    public CoreComponents(Context context) {
        this.context = context;
        // Runs before the lazy fields are assigned and executes on the constructing thread, once
        // for each CoreComponents created.
        runCacheCleaner();

        lazyRequestQueue = new LazyValue<>(new LazyValue.Factory<RequestQueue>() {
            @Override
            public RequestQueue create() {
                // The request queue is an AdConfigStore bound to the stored context.
                return new AdConfigStore(CoreComponents.this.context);
            }
        });

        lazyApiClient = new LazyValue<>(new LazyValue.Factory<UrlCallback>() {
            @Override
            public UrlCallback create() {
                // Reuses the single lazy request queue, so the API client and the ad loader share one
                // queue.
                return new UrlRequestSender(getRequestQueue());
            }
        });

        lazyAdLoader = new LazyValue<>(new LazyValue.Factory<AdLoader>() {
            @Override
            public AdLoader create() {
                // Built with the parameter decrypted by AesCipher; a decrypt failure surfaces here
                // as a RuntimeException on first getAdLoader call.
                return new AdLoaderImpl(
                        getRequestQueue(),
                        createConfigRequestFactory(),
                        createAdRequestFactory(),
                        getStorageProvider(),
                        getBaseUrl());
            }
        });
    }

    public static CoreComponents getInstance(Context context) {
        CoreComponents ref = instance;
        if (ref == null) {
            synchronized (CoreComponents.class) {
                ref = instance;
                if (ref == null) {
                    // Passes the application context, whereas calling the public constructor
                    // directly keeps whatever context is given and bypasses the shared instance.
                    instance = ref = new CoreComponents(context.getApplicationContext());
                }
            }
        }
        return ref;
    }

    @Deprecated
    public static void setInstance(CoreComponents instance) {
        CoreComponents.instance = instance;
    }

    private void runCacheCleaner() {
        new CacheCleaner(context).clearCaches();
    }

    /**
     * Each factory gets a new AdResponseParser from createResponseParser rather than a shared one.
     */
    private ConfigRequest.Factory createConfigRequestFactory() {
        return new ConfigRequest.Factory(context, createResponseParser());
    }

    private AdRequest.AdRequestFactory createAdRequestFactory() {
        return new AdRequest.AdRequestFactory(context, createResponseParser());
    }

    private AdResponseParser createResponseParser() {
        return new AdResponseParser();
    }

    /**
     * Decrypts on each call. Only the ad loader factory calls it.
     */
    private String getBaseUrl() {
        return AppConfig.getPrimaryParameter();
    }

    private RequestQueue getRequestQueue() {
        return lazyRequestQueue.getValue();
    }

    public Context getContext() {
        return context;
    }

    public AdLoader getAdLoader() {
        return lazyAdLoader.getValue();
    }

    public Settings createSettings() {
        return new Settings();
    }

    public UrlCallback getApiClient() {
        return lazyApiClient.getValue();
    }

    public SessionProvider createSessionManager() {
        // Wraps the shared ad loader together with a new Settings on each call.
        return new com.tappx.a.a.a.network.AdLoader(getAdLoader(), createSettings());
    }

    public DeviceInfo createDeviceInfo() {
        return new DeviceInfo(context);
    }

    /**
     * Delegates to StorageFactory.create on every call, including when the ad loader is first
     * built.
     */
    public StorageProvider getStorageProvider() {
        return StorageFactory.create(context);
    }
}
