// Stand-in for the Unity Ads service (com.unity3d.ads), which is not rebuilt: only the members
// this project calls. It never has an ad: initializing reports an error, so nothing is ever ready.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class UnityAds {

    public enum FinishState {
        ERROR, SKIPPED, COMPLETED
    }

    public enum UnityAdsError {
        INITIALIZE_FAILED
    }

    private UnityAds() {
    }

    /** Stays false: the service cannot be reached, so every load tries to initialize again. */
    public static boolean isInitialized() {
        return false;
    }

    /** Tells the listener, on the main thread as the service would, that no ad is available. */
    public static void initialize(Activity activity, String gameId, final IUnityAdsListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onUnityAdsError(UnityAdsError.INITIALIZE_FAILED, "No ad service available");
            }
        });
    }

    public static boolean isReady(String placementId) {
        return false;
    }

    public static void show(Activity activity, String placementId) {
    }
}
