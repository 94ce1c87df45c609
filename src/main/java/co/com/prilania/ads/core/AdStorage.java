/*
 * Persists ad scheduling state in shared preferences through PrefsBase: a next show time and
 * increment, a paid-options flag, and, for each placement and ad type pair, the last switch time
 * and the name of the last network chosen.
 */
package co.com.prilania.ads.core;

import android.content.Context;

import co.com.prilania.tutorial.PrefsBase;

public class AdStorage extends PrefsBase {

    protected AdStorage(Context context) {
        super(context);
    }

    public long getNextShowTime() {
        // When nothing is stored the current time is returned, so an unset value equals the moment
        // of the read.
        return prefs.getLong("instance.nextShowTime", System.currentTimeMillis());
    }

    public void setNextShowTime(long value) {
        saveLong("instance.nextShowTime", value);
    }

    public int getNextIncrement() {
        return prefs.getInt("instance.nextIncrement", 4);
    }

    public void setNextIncrement(int value) {
        saveInt("instance.nextIncrement", value);
    }

    public void setPaidOptionsEnabled(boolean enabled) {
        saveBoolean("paid.options.enabled", enabled);
    }

    public long getLastSwitchedTime(String placement, String adType) {
        // Keyed per placement and ad type, for example "main.ADDS_DEFAULT_BANNER.last.switched".
        // A value of 0 means nothing was recorded.
        return prefs.getLong(placement+"."+adType+".last.switched", 0);
    }

    public void setLastSwitchedTime(String placement, String adType, long value) {
        saveLong(placement+"."+adType+".last.switched", value);
    }

    public String getLastImplementation(String placement, String adType) {
        // Returns null when no network name was recorded for this placement and ad type.
        return prefs.getString(placement+"."+adType+".last.implementation", null);
    }

    public void setLastImplementation(String placement, String adType, String value) {
        saveString(placement+"."+adType+".last.implementation", value);
    }

}
