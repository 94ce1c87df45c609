package co.com.prilania.ads.core;

import android.content.Context;

import co.com.prilania.tutorial.PrefsBase;

/**
 * Ad scheduling state, kept in preferences through PrefsBase.
 */
public class AdStorage extends PrefsBase {

    protected AdStorage(Context context) {
        super(context);
    }

    public long getNextShowTime() {
        // With nothing stored, this returns the current time.
        return prefs.getLong("instance.nextShowTime", System.currentTimeMillis());
    }

    public void setNextShowTime(long value) {
        saveLong("instance.nextShowTime", value);
    }

    public int getNextIncrement() {
        // Defaults to 4 when never set.
        return prefs.getInt("instance.nextIncrement", 4);
    }

    public void setNextIncrement(int value) {
        saveInt("instance.nextIncrement", value);
    }

    public void setPaidOptionsEnabled(boolean b) {
        saveBoolean("paid.options.enabled", b);
    }

    public long getLastSwitchedTime(String networkName, String placement) {
        // Keyed per network and placement, for example "Admob.main.last.switched". A value of 0
        // means nothing was recorded.
        return prefs.getLong(networkName+"."+placement+".last.switched", 0);
    }

    public void setLastSwitchedTime(String networkName, String placement, long value) {
        saveLong(networkName+"."+placement+".last.switched", value);
    }

    public String getLastImplementation(String networkName, String placement) {
        return prefs.getString(networkName+"."+placement+".last.implementation", null);
    }

    public void setLastImplementation(String networkName, String placement, String value) {
        saveString(networkName+"."+placement+".last.implementation", value);
    }

}
