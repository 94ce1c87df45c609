/*
 * Reads and writes strings in the app's default SharedPreferences.
 */
package com.tappx.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

class PrefsHelper {

    private static SharedPreferences getPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String readString(Context context,
                                    String key,
                                    String defValue) {
        // The trim applies to the stored value and also to defValue when the key is missing, so "
        // abc " comes back as "abc".
        String value = getPrefs(context).getString(key, defValue).trim();

        return value;
    }

    public static void writeString(Context context, String key, String value) {
        SharedPreferences prefs = getPrefs(context);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // apply updates memory at once and writes to disk asynchronously, without reporting
        // failure.
        editor.apply();
    }
}
