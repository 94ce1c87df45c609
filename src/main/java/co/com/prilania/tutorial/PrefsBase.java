/*
 * Base for settings classes that read and write the app's default SharedPreferences. Each typed
 * save helper opens its own editor, stores one key and applies it at once. Subclasses read through
 * the protected prefs field.
 */
package co.com.prilania.tutorial;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefsBase
{
    protected Context context;
    protected SharedPreferences prefs;

    protected PrefsBase(Context context)
    {
        this.context = context;
        // Default preferences are shared app-wide, so subclasses must prefix their keys to avoid
        // clashes.
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        Log.debug("SettingsManager", "SettingsManager created");
    }

    protected void saveString(String key, String value)
    {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // apply updates the in-memory values right away and writes to disk in the background, so
        // reads through prefs see the new value at once.
        editor.apply();
    }

    protected void saveBoolean(String key, boolean value)
    {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    protected void saveInt(String key, int value)
    {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    protected void saveLong(String key, long value)
    {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    protected void saveFloat(String key, float value)
    {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

}
