/*
 * Sets up process-wide services when the application starts: file logging, a crash handler, lyrics
 * models, player preferences, the player controller and, unless the build is ad-free, the ad
 * manager. It also holds one lazily created media library in a static field. onCreate and other
 * callers, such as the boot receiver, reach that library through getSharedInstance.
 */
package co.com.prilania.bestmusicplayer;

import android.app.Application;
import android.content.Context;

import co.com.prilania.ads.core.AdManager;
import co.com.prilania.tutorial.Log;
import co.com.prilania.bestmusicplayer.config.AppConfig;
import co.com.prilania.bestmusicplayer.playback.PlayerDelegate;
import co.com.prilania.player2.PlayerController;
import co.com.prilania.media.MediaLibrary;
import co.com.prilania.player.PlayerPrefs;
import co.com.prilania.player.lyrics.LyricsModels;

import java.util.HashMap;
import java.util.Map;

public class UAMPApplication extends Application {

    private static MediaLibrary mediaLibrary = null;

    /**
     * Read when the class is initialized, before onCreate swaps the default handler, so it holds
     * the handler installed earlier and not uncaughtHandler itself.
     */
    private static final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

    /**
     * Logs the throwable and then passes it on to the earlier handler; if there was none, the
     * crash is only logged.
     */
    public static Thread.UncaughtExceptionHandler uncaughtHandler = new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            Log.logThrowable("UAMPApplication", "Uncaugth exception in application.", throwable);
            // The platform's handler then ends the process.
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(thread, throwable);
            }
        }
    };

    /**
     * Creates the library on the first call and returns that same object on every later call; the
     * listener is cleared once, at creation.
     */
    public static MediaLibrary getSharedInstance(Context context) {
        if (mediaLibrary == null) {
            mediaLibrary = MediaLibrary.create(context);
            mediaLibrary.setListener(null);
        }
        return mediaLibrary;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // File logging starts before the crash handler is installed, because that handler writes
        // through Log.
        Log.initFileLogging(getApplicationContext());
        Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler);
        LyricsModels.loadModels(getApplicationContext());
        PlayerPrefs.init(getApplicationContext());
        // The delegate must be registered before getInstance is used to hand it the application
        // context.
        PlayerController.setInstance(new PlayerDelegate());
        PlayerController.getInstance().setContext(getApplicationContext());
        UAMPApplication.getSharedInstance(getApplicationContext());

        //Init ads unless the app is ad-free
        if (!AppConfig.isAdFree()){
            AdManager.init(getApplicationContext());
            // Ad unit ids come from string resources and are stored under fixed key names.
            Map<String, String> map = new HashMap<>();
            map.put("ADDS_DEFAULT_INTERSTITIAL", getString(R.string.intersitial_ad_unit_id));
            map.put("ADDS_DEFAULT_VIDEO_REWARD", getString(R.string.video_reward_id));
            AdManager.setSecondaryConfig("YOUR_ADMOB_APP_ID", map);
            AdManager.setTappxAppKey("YOUR_TAPPX_APP_KEY");
        }
    }

}
