/*
 * Captures connection and mobile operator details as one immutable set of strings.
 * NetworkDetailsProvider.collect reads the active network's type and subtype, but only when the
 * app holds ACCESS_NETWORK_STATE. It reads the SIM and network operator values from
 * TelephonyManager and turns blank strings into null. Any field may therefore be null.
 */
package com.tappx.a.a.a.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.tappx.internal.sdk.core.util.PermissionUtils;

public final class NetworkDetails {

    public final String connectionType;
    public final String connectionSubtype;
    public final String simOperator;
    public final String simOperatorName;
    public final String simCountryIso;
    public final String networkOperator;
    public final String networkOperatorName;
    public final String networkCountryIso;

    public NetworkDetails(String connectionType, String connectionSubtype, String simOperator,
                          String simOperatorName, String simCountryIso, String networkOperator,
                          String networkOperatorName, String networkCountryIso) {
        this.connectionType = connectionType;
        this.connectionSubtype = connectionSubtype;
        this.simOperator = simOperator;
        this.simOperatorName = simOperatorName;
        this.simCountryIso = simCountryIso;
        this.networkOperator = networkOperator;
        this.networkOperatorName = networkOperatorName;
        this.networkCountryIso = networkCountryIso;
    }

    public static class NetworkDetailsProvider {
        /**
         * Cached once and shared; getInstance creates it lazily.
         */
        private static volatile NetworkDetailsProvider instance;
        private final Context context;

        public NetworkDetailsProvider(Context context) {
            this.context = context;
        }

        /**
         * Double-checked locking on the volatile field builds one provider. The context given on
         * the first call decides it, and later contexts are ignored. The application context is
         * stored, so the cached provider does not hold on to an Activity passed in.
         */
        public static final NetworkDetailsProvider getInstance(final Context context) {
            if (instance == null) {
                synchronized (NetworkDetailsProvider.class) {
                    if (instance == null) {
                        instance = new NetworkDetailsProvider(context.getApplicationContext());
                    }
                }
            }
            return instance;
        }

        private String nullIfBlank(String value) {
            // Whitespace-only and empty values become null, while null and non-blank values pass
            // through; for example "  " gives null and "abc" stays "abc".
            return value != null && value.trim().isEmpty() ? null : value;
        }

        public NetworkDetails collect() {
            String connectionType = null;
            String connectionSubtype = null;

            TelephonyManager telephonyManager = (TelephonyManager)
                    context.getSystemService(Context.TELEPHONY_SERVICE);

            if (PermissionUtils.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
                ConnectivityManager cm = (ConnectivityManager)
                        context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // getActiveNetworkInfo returns null when no network is active, leaving type and
                // subtype null.
                NetworkInfo info = cm.getActiveNetworkInfo();
                if (info != null) {
                    connectionType = info.getTypeName();
                    connectionSubtype = info.getSubtypeName();
                }
            }

            // Operator values are read whether or not the permission check passed.
            String simOperator = nullIfBlank(telephonyManager.getSimOperator());
            String simOperatorName = nullIfBlank(telephonyManager.getSimOperatorName());
            String simCountryIso = nullIfBlank(telephonyManager.getSimCountryIso());
            String networkOperator = nullIfBlank(telephonyManager.getNetworkOperator());
            String networkOperatorName = nullIfBlank(telephonyManager.getNetworkOperatorName());
            String networkCountryIso = nullIfBlank(telephonyManager.getNetworkCountryIso());

            return new NetworkDetails(connectionType, connectionSubtype, simOperator, simOperatorName,
                    simCountryIso, networkOperator, networkOperatorName, networkCountryIso);
        }
    }
}
