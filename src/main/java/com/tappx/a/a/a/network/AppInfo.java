/*
 * Holds the name, package name and language of the host app, and builds them from an Android
 * Context through a process-wide AppInfoProvider. The provider reads each value again on every
 * build call, so nothing is cached between calls.
 */
package com.tappx.a.a.a.network;

import android.content.Context;

import java.util.Locale;

public final class AppInfo {

    /**
     * Application name
     */
    public final String name;

    /**
     * Application package name
     */
    public final String packageName;

    /**
     * Preferred language
     */
    public final String language;

    public AppInfo(String name, String packageName, String language) {
        this.name = name;
        this.packageName = packageName;
        this.language = language;
    }

    public static class AppInfoProvider {

        private static volatile AppInfoProvider instance;

        private final Context context;

        public AppInfoProvider(Context context) {
            this.context = context;
        }

        /**
         * Double-checked locking on the volatile field creates a single shared provider; the
         * Context from the first call is kept and the argument of every later call is ignored.
         */
        public static final AppInfoProvider getInstance(Context context) {
            if (instance == null) {
                synchronized (AppInfoProvider.class) {
                    if (instance == null) {
                        instance = new AppInfoProvider(context);
                    }
                }
            }
            return instance;
        }

        private String readLanguage() {
            // Uses the resource configuration's locale, then the JVM default; getLanguage returns
            // only the language code, for example "en" for English (US).
            Locale locale = context.getResources().getConfiguration().locale;
            if (locale == null) {
                locale = Locale.getDefault();
            }
            if (locale != null) {
                return locale.getLanguage();
            }
            // Reached only when both locales are null.
            return DEFAULT_LANGUAGE;
        }

        private String readAppName() {
            // The label loaded through the package manager, converted from CharSequence to String.
            return context
                    .getApplicationInfo()
                    .loadLabel(context.getPackageManager())
                    .toString();
        }

        public AppInfo build() {
            String packageName = context.getPackageName();
            String name = readAppName();
            String language = readLanguage();
            return new AppInfo(name, packageName, language);
        }

        private static final String DEFAULT_NAME = "Unknown";

        private static final String DEFAULT_LANGUAGE = "en-us";

    }

}
