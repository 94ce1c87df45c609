/*
 * Checks whether a named permission is held by this app or by the process calling into it.
 */
package com.tappx.internal.sdk.core.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Permission checks for the SDK's device readers.
 */
public final class PermissionUtils {

    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
