/*
 * Gathers location for ad requests. GeoInfoProvider.collect checks for either location permission,
 * then reads the passive provider's cached fix into an immutable GeoInfo. flag shows whether a
 * permission was held, while location can still be null when it was, so callers need to check
 * both. The provider is one lazily created instance per process holding the application context.
 */
package com.tappx.a.a.a.network;

import android.content.Context;
import android.location.LocationManager;

import com.tappx.internal.sdk.core.util.PermissionUtils;

/**
 * The device's last known position, when the app may read it.
 */
public final class GeoInfo {

    /**
     * 1 when the app holds a location permission, else 0.
     */
    public final int flag;
    /**
     * Null without permission, without a cached fix, or when the lookup threw.
     */
    public final Location location;

    public GeoInfo(int flag, Location location) {
        this.flag = flag;
        this.location = location;
    }

    /**
     * Latitude and longitude, with the fix's accuracy in metres and its age in seconds.
     */
    public static final class Location {
        public final double latitude;
        public final double longitude;
        /**
         * Float metres cut to an int, e.g. 12.7 becomes 12.
         */
        public final int accuracy;
        public final int age;

        public Location(double latitude, double longitude, int accuracy, int age) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.accuracy = accuracy;
            this.age = age;
        }
    }

    public static class GeoInfoProvider {

        private static volatile GeoInfoProvider instance;

        private final Context context;

        public GeoInfoProvider(Context context) {
            this.context = context;
        }

        /**
         * Double-checked locking on a volatile field. Only the first caller's context is kept.
         */
        public static GeoInfoProvider getInstance(Context context) {
            if (instance == null) {
                synchronized (GeoInfoProvider.class) {
                    if (instance == null) {
                        instance = new GeoInfoProvider(context.getApplicationContext());
                    }
                }
            }
            return instance;
        }

        /**
         * Reads the passive provider's last fix only; it never asks for a new one.
         */
        public GeoInfo collect() {
            // Either fine or coarse permission is enough.
            boolean allowed = PermissionUtils.hasPermission(context, "android.permission.ACCESS_FINE_LOCATION")
                    || PermissionUtils.hasPermission(context, "android.permission.ACCESS_COARSE_LOCATION");
            if (!allowed) {
                return new GeoInfo(0, null);
            }
            Location location = null;
            try {
                LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                android.location.Location last = manager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
                if (last != null) {
                    // Integer division drops the remainder, e.g. a fix 90500 ms old gives 90. A
                    // fix time ahead of the clock gives a negative age.
                    long age = (System.currentTimeMillis() - last.getTime()) / 1000;
                    location = new Location(last.getLatitude(), last.getLongitude(), (int) last.getAccuracy(), (int) age);
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // no position available
            }
            // flag stays 1 even when no fix was found or the lookup threw.
            return new GeoInfo(1, location);
        }
    }
}
