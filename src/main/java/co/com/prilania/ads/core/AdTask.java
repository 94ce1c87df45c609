/*
 * Collects ad requests for one activity through chained setters and, when executed, posts them to
 * the UI thread. The constructor binds an AdManager looked up by the activity's local class name,
 * and all creating, showing and lifecycle calls are forwarded to it. The setters must be called
 * before execute, because doInBackground reads the fields when it runs. The pause, resume and
 * destroy methods relay the activity lifecycle to that same manager.
 */
package co.com.prilania.ads.core;

import android.app.Activity;
import android.os.AsyncTask;

/**
 * Runs the ad steps requested through the chained setters. Flags choose the optional steps; for
 * example BANNER | INTERSTITIAL (3) runs both.
 */
public class AdTask extends AsyncTask<Void, Void, Void> {

    public static final int BANNER = 1;
    public static final int INTERSTITIAL = 2;

    /**
     * A view id handed to AdManager.showBannerById together with bannerPlacement.
     */
    private int bannerId;
    private String bannerPlacement;
    /**
     * Bit mask of BANNER and INTERSTITIAL; with 0 only the interstitial creation, if a placement
     * was set, and the video reward step are posted.
     */
    private int flags;
    private Activity activity;
    private String videoPlacement;
    private String interstitialPlacement;
    private AdManager adManager;

    public AdTask(Activity activity) {
        this.activity = activity;
        this.adManager = AdManager.forPlacement(activity.getLocalClassName());
    }

    public AdTask setFlags(int value) {
        this.flags = value;
        return this;
    }

    public AdTask setBanner(int bannerId, String placement) {
        this.bannerId = bannerId;
        this.bannerPlacement = placement;
        return this;
    }

    public AdTask setInterstitialPlacement(String value) {
        this.interstitialPlacement = value;
        return this;
    }

    public AdTask setVideoPlacement(String value) {
        this.videoPlacement = value;
        return this;
    }

    /**
     * Runs on a background thread but only posts work, so every ad call happens on the UI thread
     * in posting order: interstitial, video reward, banner, interstitial shown.
     */
    @Override
    protected Void doInBackground(Void... params) {
        if (interstitialPlacement != null)
            activity.runOnUiThread(createInterstitialRunnable);
        activity.runOnUiThread(createVideoRewardRunnable);
        // Flags 2 skip this and post only the interstitial show; flags 1 post only the banner.
        if ((flags & BANNER) == BANNER)
            this.showBanner();
        if ((flags & INTERSTITIAL) == INTERSTITIAL)
            this.showInterstitial();
        return null;
    }

    public void showBanner() {
        activity.runOnUiThread(showBannerRunnable);
    }

    public void showInterstitial() {
        activity.runOnUiThread(showInterstitialRunnable);
    }

    public void showVideoReward(String placement) {
        // Runs on the caller's thread, unlike the steps posted by doInBackground.
        this.adManager.showVideoReward(placement);
    }

    /**
     * Skips when setVideoPlacement was never called. The interstitial has its own null check
     * before it is posted.
     */
    private Runnable createVideoRewardRunnable = new Runnable() {
        @Override
        public void run() {
            if (videoPlacement != null) {
                adManager.createVideoReward(activity, videoPlacement);
            }
        }
    };

    private Runnable createInterstitialRunnable = new Runnable() {
        @Override
        public void run() {
            adManager.createInterstitial(activity, interstitialPlacement);
            // Runs in the same posted step as the creation, so the flag is reset only after a new
            // interstitial was requested.
            AdManager.resetInterstitialFlag();
        }
    };

    private Runnable showBannerRunnable = new Runnable() {
        @Override
        public void run() {
            adManager.showBannerById(activity, bannerId, bannerPlacement);
        }
    };

    private Runnable showInterstitialRunnable = new Runnable() {
        @Override
        public void run() {
            // Whether anything appears is decided inside AdManager; posting order puts this after
            // the create step, so creation was already requested, though the ad itself may still
            // be loading.
            adManager.showInterstitialIfAllowed();
        }
    };

    public void setEventListener(AdEventListener listener) {
        // Forwards to the AdManager bound in the constructor.
        this.adManager.setListener(listener);
    }

    public void onPause(Activity activity) {
        this.adManager.onPause(activity);
    }

    public void onResume(Activity activity) {
        this.adManager.onResume(activity);
    }

    public void onDestroy(Activity activity) {
        this.adManager.onDestroy(activity);
    }

}
