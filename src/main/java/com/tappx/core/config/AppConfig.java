/*
 * Build-wide settings: feature switches, retry and buffer limits, network and session timeouts in
 * milliseconds, an overlay color and three stored parameters. The parameter getters keep their
 * values only as Base64 ciphertext and run them through the shared AesCipher on every call.
 * Nothing is cached, so a bad string or a failed key setup throws a RuntimeException at the
 * caller. getPrimaryParameter supplies the base URL that CoreComponents hands to the ad loader.
 */
package com.tappx.core.config;

import android.graphics.Color;

import com.tappx.core.AesCipher;

import java.util.concurrent.TimeUnit;

public class AppConfig {

    public static final String VERSION_NAME = "3.0.0";

    private static final boolean ENABLE_STRICT_MODE = false;
    private static final boolean ENABLE_VERBOSE_LOG = false;

    public static final boolean ENABLE_TEST_MODE = false;
    public static final boolean ENABLE_CACHE = true;
    public static final boolean ENABLE_TRACKING = true;
    public static final boolean ENABLE_PRELOAD = true;
    public static final boolean ENABLE_RETRY = true;
    public static final boolean ENABLE_CLOSE_BUTTON = true;
    public static final boolean ENABLE_DEBUG = false;
    public static final boolean ENABLE_CLICK_TRACKING = true;
    public static final boolean ENABLE_VIEWABILITY = true;

    public static final int MAX_RETRIES = 6;
    public static final int MAX_ITEMS = 50;

    public static final int BUFFER_SIZE_SMALL = 128;
    public static final int BUFFER_SIZE_LARGE = 256;

    public static final int CONNECT_TIMEOUT = 10000;
    public static final int READ_TIMEOUT = 10000;
    public static final long LONG_TIMEOUT = 15000L;
    /**
     * TimeUnit gives 10,000, the same value as CONNECT_TIMEOUT.
     */
    public static final long SHORT_TIMEOUT = TimeUnit.SECONDS.toMillis(10);
    /**
     * Parsed as an ARGB int with alpha AA over black.
     */
    public static final int OVERLAY_COLOR = Color.parseColor("#AA000000");
    public static final long SESSION_TIMEOUT = TimeUnit.MINUTES.toMillis(5);

    /**
     * Twelve seconds gives 12,000, so the cast to int loses nothing.
     */
    public static final int SOCKET_TIMEOUT = (int) TimeUnit.SECONDS.toMillis(12);

    public static String getPrimaryParameter() {
        return AesCipher.decryptWithDefault("rAP1iuSXfk2CAwdp4ajs1NaMUj11XYRYXbXOdu96//CTJkyg4vO4xiyXePuraqF9");
    }

    public static String getSecondaryParameter() {
        return AesCipher.decryptWithDefault("yaBoDqYcETeVfaQwCc4dpA");
    }

    public static String getTertiaryParameter() {
        return AesCipher.decryptWithDefault("/txS1yZwPPoW0R4PckJZBg");
    }

    /**
     * Each field is a count of seconds converted with TimeUnit, so the values are in milliseconds;
     * for example, 300 seconds gives 300,000.
     */
    public static class Timeouts {
        public static final long CONNECT_TIMEOUT_FAST = TimeUnit.SECONDS.toMillis(3);
        public static final long CONNECT_TIMEOUT_SLOW = TimeUnit.SECONDS.toMillis(30);
        public static final long READ_TIMEOUT_FAST = TimeUnit.SECONDS.toMillis(3);
        public static final long READ_TIMEOUT_SLOW = TimeUnit.SECONDS.toMillis(30);
        public static final long WRITE_TIMEOUT = TimeUnit.SECONDS.toMillis(20);
        public static final long CACHE_TIMEOUT_LONG = TimeUnit.SECONDS.toMillis(300);
        public static final long CACHE_TIMEOUT_SHORT = TimeUnit.SECONDS.toMillis(60);
        public static final long AD_TIMEOUT_SHORT = TimeUnit.SECONDS.toMillis(20);
        public static final long AD_TIMEOUT_LONG = TimeUnit.SECONDS.toMillis(300);
        public static final long RETRY_DELAY = TimeUnit.SECONDS.toMillis(60);
        public static final long SESSION_DELAY = TimeUnit.SECONDS.toMillis(60);
    }
}
