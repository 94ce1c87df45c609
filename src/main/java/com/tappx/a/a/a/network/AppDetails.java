/*
 * Collects the host app's identity for an ad request. AppDetailsProvider.build reads the package
 * manager, the application info, the default locale and the current configuration, and packs them
 * into an immutable AppDetails. The provider is one lazily created instance per process that holds
 * the application context. build caches nothing, so every call reflects the current locale and
 * orientation.
 */
package com.tappx.a.a.a.network;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Locale;

/**
 * The host app as sent with an ad list request; any field may be null when unknown.
 */
public final class AppDetails {

    /**
     * build fills this with the package name, the same value as packageName.
     */
    public final String appId;
    public final String appName;
    public final String packageName;
    /**
     * versionName from PackageInfo; null when the package lookup throws.
     */
    public final String appVersion;
    /**
     * versionCode as a decimal string, e.g. 42 becomes "42"; null when the lookup throws.
     */
    public final String appBuild;
    /**
     * Sent as a request header: the platform's HTTP agent.
     */
    public final String userAgent;
    /**
     * build always passes null here.
     */
    public final String appType;
    /**
     * Installer package name from the package manager; null when the lookup throws, and it may
     * also be null otherwise.
     */
    public final String appStore;
    /**
     * Language code of the default locale, e.g. "en".
     */
    public final String appLanguage;
    /**
     * Screen orientation, as Configuration gives it (1 portrait, 2 landscape).
     */
    public final int orientation;
    /**
     * 1 when the app is debuggable, else 0.
     */
    public final int debuggable;

    public AppDetails(String appId, String appName, String packageName, String appVersion, String appBuild,
                    String userAgent, String appType, String appStore, String appLanguage, int orientation,
                    int debuggable) {
        this.appId = appId;
        this.appName = appName;
        this.packageName = packageName;
        this.appVersion = appVersion;
        this.appBuild = appBuild;
        this.userAgent = userAgent;
        this.appType = appType;
        this.appStore = appStore;
        this.appLanguage = appLanguage;
        this.orientation = orientation;
        this.debuggable = debuggable;
    }

    public static class AppDetailsProvider {

        private static volatile AppDetailsProvider instance;

        private final Context context;

        public AppDetailsProvider(Context context) {
            this.context = context;
        }

        /**
         * Double-checked locking: volatile makes a fully built instance visible to other threads.
         * Only the first caller's context is kept, and later arguments are ignored.
         */
        public static AppDetailsProvider getInstance(Context context) {
            if (instance == null) {
                synchronized (AppDetailsProvider.class) {
                    if (instance == null) {
                        instance = new AppDetailsProvider(context.getApplicationContext());
                    }
                }
            }
            return instance;
        }

        public AppDetails build() {
            PackageManager pm = context.getPackageManager();
            String packageName = context.getPackageName();
            String version = null;
            String build = null;
            String store = null;
            try {
                PackageInfo info = pm.getPackageInfo(packageName, 0);
                version = info.versionName;
                build = String.valueOf(info.versionCode);
                // This call sits inside the try because it throws IllegalArgumentException for a
                // package that is not installed; that exception is caught beside
                // NameNotFoundException.
                store = pm.getInstallerPackageName(packageName);
            } catch (PackageManager.NameNotFoundException | IllegalArgumentException e) {
                // left unknown
            }
            ApplicationInfo app = context.getApplicationInfo();
            String name = app.loadLabel(pm).toString();
            // Masks the single flag bit, so any flags value with FLAG_DEBUGGABLE set gives 1.
            int debuggable = (app.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? 1 : 0;
            return new AppDetails(packageName, name, packageName, version, build,
                    System.getProperty("http.agent"), null, store, Locale.getDefault().getLanguage(),
                    context.getResources().getConfiguration().orientation, debuggable);
        }
    }
}
