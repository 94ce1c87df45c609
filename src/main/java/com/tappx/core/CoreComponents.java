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

/**
 * Shared factory of core services; config, API client and ad loader are created once each, on
 * first use.
 */
public class CoreComponents {

    private static volatile CoreComponents instance;
    private final Context context;

    private final LazyValue<RequestQueue> lazyAdConfig;
    private final LazyValue<UrlCallback> lazyApiClient;
    private final LazyValue<AdLoader> lazyPreferences;

    /**
     * Runs the cache cleaner at construction, so any creation of this class, including through
     * getInstance, clears caches first.
     */
    public CoreComponents(Context context) {
        this.context = context;
        initStorage();

        // Factories run on first getValue, not here, so construction does no network or config
        // work beyond the cache cleaner.
        lazyAdConfig = new LazyValue<>(new LazyValue.Factory<RequestQueue>() {
            @Override
            public RequestQueue create() {
                return new AdConfigStore(CoreComponents.this.context);
            }
        });

        lazyApiClient = new LazyValue<>(new LazyValue.Factory<UrlCallback>() {
            @Override
            public UrlCallback create() {
                // Reuses the single lazy AdConfig, so the API client and the ad loader share one
                // config object.
                return new UrlRequestSender(createAdConfig());
            }
        });

        lazyPreferences = new LazyValue<>(new LazyValue.Factory<AdLoader>() {
            @Override
            public AdLoader create() {
                // Built with the parameter decrypted by AesCipher; a decrypt failure surfaces here
                // as a RuntimeException on first getPreferences call.
                return new AdLoaderImpl(
                        createAdConfig(),
                        createNetworkFilter(),
                        createErrorFilter(),
                        getStorageProvider(),
                        getLoaderParameter());
            }
        });
    }

    /**
     * Same double-checked pattern as ComponentRegistry; only the first caller's application
     * context is used.
     */
    public static CoreComponents getInstance(Context context) {
        CoreComponents ref = instance;
        if (ref == null) {
            synchronized (CoreComponents.class) {
                ref = instance;
                if (ref == null) {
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

    private void initStorage() {
        new CacheCleaner(context).clearCaches();
    }

    /**
     * Each filter gets a new AdResponseParser from createClock rather than a shared one.
     */
    private ConfigRequest.Factory createNetworkFilter() {
        return new ConfigRequest.Factory(context, createClock());
    }

    private AdRequest.AdRequestFactory createErrorFilter() {
        return new AdRequest.AdRequestFactory(context, createClock());
    }

    private AdResponseParser createClock() {
        return new AdResponseParser();
    }

    private String getLoaderParameter() {
        return AppConfig.getPrimaryParameter();
    }

    private RequestQueue createAdConfig() {
        return lazyAdConfig.getValue();
    }

    public Context getContext() {
        return context;
    }

    public AdLoader getPreferences() {
        return lazyPreferences.getValue();
    }

    public Settings createSettings() {
        return new Settings();
    }

    public UrlCallback getApiClient() {
        return lazyApiClient.getValue();
    }

    /**
     * Creates a new session manager per call, but all share the one lazily built AdLoader.
     */
    public SessionProvider createSessionManager() {
        return new com.tappx.a.a.a.network.AdLoader(getPreferences(), createSettings());
    }

    public DeviceInfo createDeviceInfo() {
        return new DeviceInfo(context);
    }

    /**
     * Not cached; StorageFactory.create is called every time.
     */
    public StorageProvider getStorageProvider() {
        return StorageFactory.create(context);
    }
}
