package co.com.prilania.ads.core;

import android.app.Activity;
import android.os.AsyncTask;

/**
 * Runs the ad steps requested through the chained setters. Flags choose the optional steps; for
 * example RESOURCE | FINISHED (3) runs both.
 */
public class AdTask extends AsyncTask<Void, Void, Void> {

    public static final int RESOURCE = 1;
    public static final int FINISHED = 2;

    private int resourceId;
    private String resourceName;
    private int flags;
    private Activity activity;
    private String text;
    private String title;
    private AdManager notifier;

    public AdTask(Activity activity) {
        this.activity = activity;
        // The placement name is the activity's class name relative to its package.
        this.notifier = AdManager.forPlacement(activity.getLocalClassName());
    }

    public AdTask setFlags(int value) {
        this.flags = value;
        return this;
    }

    public AdTask setResource(int id, String name) {
        this.resourceId = id;
        this.resourceName = name;
        return this;
    }

    public AdTask setTitle(String value) {
        this.title = value;
        return this;
    }

    public AdTask setText(String value) {
        this.text = value;
        return this;
    }

    /**
     * Runs on a background thread but only posts work, so every ad call happens on the UI thread
     * in posting order: title, text, resource, finish.
     */
    @Override
    protected Void doInBackground(Void... params) {
        if (title != null)
            activity.runOnUiThread(titleRunnable);
        activity.runOnUiThread(messageRunnable);
        if ((flags & RESOURCE) == RESOURCE)
            this.notifyResource();
        if ((flags & FINISHED) == FINISHED)
            this.notifyFinished();
        return null;
    }

    public void notifyResource() {
        activity.runOnUiThread(resourceRunnable);
    }

    public void notifyFinished() {
        activity.runOnUiThread(finishRunnable);
    }

    public void notifyMessage(String message) {
        this.notifier.showVideoReward(message);
    }

    /**
     * Skips when setText was never called. The title has its own null check before it is posted.
     */
    private Runnable messageRunnable = new Runnable() {
        @Override
        public void run() {
            if (text != null) {
                notifier.createVideoReward(activity, text);
            }
        }
    };

    private Runnable titleRunnable = new Runnable() {
        @Override
        public void run() {
            notifier.createInterstitial(activity, title);
            AdManager.resetInterstitialFlag();
        }
    };

    private Runnable resourceRunnable = new Runnable() {
        @Override
        public void run() {
            notifier.showBannerById(activity, resourceId, resourceName);
        }
    };

    private Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            notifier.showInterstitialIfAllowed();
        }
    };

    public void setEventListener(AdListener2 listener) {
        this.notifier.setListener(listener);
    }

    public void onPause(Activity activity) {
        this.notifier.onPause(activity);
    }

    public void onResume(Activity activity) {
        this.notifier.onResume(activity);
    }

    public void onDestroy(Activity activity) {
        this.notifier.onDestroy(activity);
    }

}
