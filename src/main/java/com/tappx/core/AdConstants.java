/*
 * Shared constants for ad handling: numeric ad type identifiers where 0 means none, format name
 * strings, a version string and a debug flag.
 */
package com.tappx.core;

public final class AdConstants {

    /**
     * Not final, so any code can switch it at runtime.
     */
    public static boolean debugEnabled = true;

    public static final int AD_TYPE_NONE = 0;
    public static final int AD_TYPE_BANNER_ID = 1;
    public static final int AD_TYPE_INTERSTITIAL_ID = 2;

    public static final String BANNER_FORMAT = "banner";
    public static final String INTERSTITIAL_FORMAT = "interstitial";

    public static class Version {
        public static final String VERSION = "2.0";
    }
}
