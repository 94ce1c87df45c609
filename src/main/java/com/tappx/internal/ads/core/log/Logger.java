package com.tappx.internal.ads.core.log;

import android.content.Context;
import android.util.Log;

import com.tappx.core.AdConstants;

/**
 * The SDK's log. Messages are passed as the SDK keeps them (most are hidden strings) and are
 * written as given, with their arguments appended, while AdConstants.debugEnabled is on.
 */
public class Logger {

    private static final String TAG = "Tappx";

    /**
     * The context is not used.
     */
    public Logger(Context context) {
    }

    private static String format(String message, Object... args) {
        // String.valueOf turns a null message into "null". format("load", 3, true) gives "load 3
        // true".
        StringBuilder text = new StringBuilder(String.valueOf(message));
        for (Object arg : args) {
            text.append(' ').append(arg);
        }
        return text.toString();
    }

    public static void debug(String message, Object... args) {
        // debugEnabled is read on each call, so switching it takes effect at once.
        if (AdConstants.debugEnabled) {
            Log.d(TAG, format(message, args));
        }
    }

    public static void info(String message, Object... args) {
        if (AdConstants.debugEnabled) {
            Log.i(TAG, format(message, args));
        }
    }

    public static void warn(String message, Object... args) {
        if (AdConstants.debugEnabled) {
            Log.w(TAG, format(message, args));
        }
    }

    public static void error(String message, Object... args) {
        if (AdConstants.debugEnabled) {
            Log.e(TAG, format(message, args));
        }
    }
}
