/*
 * Holds one process-wide store of player settings and state on top of PrefsBase. init must run
 * once with a Context before getInstance returns anything but null. Each getter reads a fixed
 * preference key with its own default, and each setter writes that key through the base class's
 * save helpers. The stored values cover the component position, window status, current song and
 * list, playback time, scale factor, shuffle and the remaining download count.
 */
package co.com.prilania.player;

import android.content.Context;

import co.com.prilania.tutorial.PrefsBase;

public class PlayerPrefs extends PrefsBase {

    /**
     * Set only by init, and null until then.
     */
    private static PlayerPrefs instance;

    private PlayerPrefs(Context context) {
        super(context);
    }

    /**
     * Later calls keep the first instance and ignore their Context, so the Context from the first
     * call is the one kept.
     */
    public static void init(Context context) {
        if(instance == null) {
            instance = new PlayerPrefs(context);
        }
    }

    public static PlayerPrefs getInstance() {
        return instance;
    }

    public int getComponentX() {
        return prefs.getInt("component.x", 0);
    }

    public void setComponentX(int componentX) {
        saveInt("component.x", componentX);
    }

    public int getComponentY() {
        return prefs.getInt("component.y", 0);
    }

    public void setComponentY(int componentY) {
        saveInt("component.y", componentY);
    }

    public void setWindowStatus(String windowStatus) {
        saveString("windowStatus", windowStatus);
    }

    /**
     * Returns "NONE" when no status has been stored.
     */
    public String getWindowStatus() {
        return prefs.getString("windowStatus", "NONE");
    }

    public void setPlayingSong(String playingSong) {
        saveString("playingSong", playingSong);
    }

    /**
     * Null when no song has been stored; getPlayingList does the same for the list.
     */
    public String getPlayingSong() {
        return prefs.getString("playingSong", null);
    }

    public void setPlayingList(String playingList) {
        saveString("playingList", playingList);
    }

    public String getPlayingList() {
        return prefs.getString("playingList", null);
    }

    /**
     * These three settings flags have no setter here. Keep screen on and auto download default to
     * true, and auto save defaults to false.
     */
    public boolean isKeepScreenOn() {
        return prefs.getBoolean("setting.keep.screen.on", true);
    }

    public boolean isAutoDownloadOn() {
        return prefs.getBoolean("setting.auto.download.on", true);
    }

    public boolean isAutoSaveOn() {
        return prefs.getBoolean("setting.auto.save.on", false);
    }

    public void setLastPlayingTime(float lastPlayingTime) {
        saveFloat("player.lastPlayingTime", lastPlayingTime);
    }

    public void setLastPlayingTimeDate(long lastPlayingTimeDate) {
        saveLong("player.lastPlayingTimeDate", lastPlayingTimeDate);
    }

    public float getScaleFactor() {
        return prefs.getFloat("scaleFactor", 1.0f);
    }

    public void setScaleFactor(float scaleFactor) {
        saveFloat("scaleFactor", scaleFactor);
    }

    public boolean isShuffle() {
        return prefs.getBoolean("shuffle", false);
    }

    public void setShuffle(boolean shuffle) {
        saveBoolean("shuffle", shuffle);
    }

    /**
     * Falls back to getDefaultDownloads, which is 10, until a count has been saved.
     */
    public int getAvailableDownloads() {
        return prefs.getInt("available.downloads", getDefaultDownloads());
    }

    public void setAvailableDownloads(int availableDownloads) {
        saveInt("available.downloads", availableDownloads);
    }

    public boolean isAutoShowComponent() {
        return prefs.getBoolean("auto.show.component", true);
    }

    public int getDefaultDownloads() {
        return 10;
    }
}
