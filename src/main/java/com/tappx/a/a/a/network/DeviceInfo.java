/*
 * Reports connectivity for ad requests. DeviceInfoProvider is one lazily created instance per
 * process holding the application context. Each build returns a new DeviceInfo whose isOnline
 * queries ConnectivityManager at call time.
 */
package com.tappx.a.a.a.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tappx.internal.sdk.core.util.PermissionUtils;

/**
 * Whether the device can reach the network now.
 */
public class DeviceInfo {

    private final Context context;

    public DeviceInfo(Context context) {
        this.context = context;
    }

    /**
     * Without ACCESS_NETWORK_STATE the state can't be read, and the device counts as online.
     */
    public boolean isOnline() {
        if (!PermissionUtils.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
            return true;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network both count as offline. The network must also be
        // connected, so one that is still connecting gives false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static class DeviceInfoProvider {

        private static volatile DeviceInfoProvider instance;

        private final Context context;

        public DeviceInfoProvider(Context context) {
            this.context = context;
        }

        /**
         * Double-checked locking on a volatile field. Only the first caller's context is kept.
         */
        public static DeviceInfoProvider getInstance(Context context) {
            if (instance == null) {
                synchronized (DeviceInfoProvider.class) {
                    if (instance == null) {
                        instance = new DeviceInfoProvider(context.getApplicationContext());
                    }
                }
            }
            return instance;
        }

        public DeviceInfo build() {
            return new DeviceInfo(context);
        }
    }
}
