/*
 * An immutable record of SDK and device details. SdkInfoProvider is a lazily created, process-wide
 * singleton, and each call to its build makes a fresh SdkInfo from Build and the SDK's constants.
 */
package com.tappx.a.a.a.network;

import android.content.Context;
import android.os.Build;

import com.tappx.core.AdConstants;
import com.tappx.core.config.AppConfig;

/**
 * The SDK and the platform it runs on, as sent with an ad list request.
 */
public final class SdkInfo {

    public final String name;
    /**
     * The platform API level from Build.VERSION.SDK_INT, for example 21 on Android 5.0.
     */
    public final int build;
    public final String code;
    public final String version;
    public final String deviceModel;
    public final String osRelease;
    public final boolean debug;

    public SdkInfo(String name, int build, String code, String version, String deviceModel, String osRelease,
                   boolean debug) {
        this.name = name;
        this.build = build;
        this.code = code;
        this.version = version;
        this.deviceModel = deviceModel;
        this.osRelease = osRelease;
        this.debug = debug;
    }

    public static class SdkInfoProvider {

        private static volatile SdkInfoProvider instance;

        /**
         * Double-checked locking on a volatile field: the first caller creates the instance and
         * later callers skip the lock. The context is not used.
         */
        public static SdkInfoProvider getInstance(Context context) {
            if (instance == null) {
                synchronized (SdkInfoProvider.class) {
                    if (instance == null) {
                        instance = new SdkInfoProvider();
                    }
                }
            }
            return instance;
        }

        /**
         * Values are read anew on each call, and the provider caches none of them.
         */
        public SdkInfo build() {
            return new SdkInfo("android", Build.VERSION.SDK_INT, AdConstants.Version.VERSION,
                    AppConfig.VERSION_NAME, Build.MODEL, Build.VERSION.RELEASE, AppConfig.ENABLE_DEBUG);
        }
    }
}
