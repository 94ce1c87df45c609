package co.com.prilania.player;

import android.content.Context;

import co.com.prilania.common.util.PrefsBase;

public class PlayerPrefs extends PrefsBase {

    private static PlayerPrefs instance;

    private PlayerPrefs(Context context) {
        super(context);
    }

    public static void init(Context context) {
        if(instance == null) {
            instance = new PlayerPrefs(context);
        }
    }

    public static PlayerPrefs getInstance() {
        return instance;
    }

    public int getComponentX() {
        return preferences.getInt("component.x", 0);
    }

    public void setComponentX(int componentX) {
        putInt("component.x", componentX);
    }

    public int getComponentY() {
        return preferences.getInt("component.y", 0);
    }

    public void setComponentY(int componentY) {
        putInt("component.y", componentY);
    }

    public void setWindowStatus(String windowStatus) {
        putString("windowStatus", windowStatus);
    }

    public String getWindowStatus() {
        return preferences.getString("windowStatus", "NONE");
    }

    public void setPlayingSong(String playingSong) {
        putString("playingSong", playingSong);
    }

    public String getPlayingSong() {
        return preferences.getString("playingSong", null);
    }

    public void setPlayingList(String playingList) {
        putString("playingList", playingList);
    }

    public String getPlayingList() {
        return preferences.getString("playingList", null);
    }

    public boolean isKeepScreenOn() {
        return preferences.getBoolean("setting.keep.screen.on", true);
    }

    public boolean isAutoDownloadOn() {
        return preferences.getBoolean("setting.auto.download.on", true);
    }

    public boolean isAutoSaveOn() {
        return preferences.getBoolean("setting.auto.save.on", false);
    }

    public void setLastPlayingTime(float lastPlayingTime) {
        putFloat("player.lastPlayingTime", lastPlayingTime);
    }

    public void setLastPlayingTimeDate(long lastPlayingTimeDate) {
        putLong("player.lastPlayingTimeDate", lastPlayingTimeDate);
    }

    public float getScaleFactor() {
        return preferences.getFloat("scaleFactor", 1.0f);
    }

    public void setScaleFactor(float scaleFactor) {
        putFloat("scaleFactor", scaleFactor);
    }

    public boolean isShuffle() {
        return preferences.getBoolean("shuffle", false);
    }

    public void setShuffle(boolean shuffle) {
        putBoolean("shuffle", shuffle);
    }

    public int getAvailableDownloads() {
        return preferences.getInt("available.downloads", getDefaultDownloads());
    }

    public void setAvailableDownloads(int availableDownloads) {
        putInt("available.downloads", availableDownloads);
    }

    public boolean isAutoShowComponent() {
        return preferences.getBoolean("auto.show.component", true);
    }

    public int getDefaultDownloads() {
        return 10;
    }
}
