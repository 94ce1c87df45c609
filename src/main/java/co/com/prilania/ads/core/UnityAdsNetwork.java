/*
 * Adapts Unity Ads to AdNetwork for interstitials and rewarded video, translating placement keys
 * to Unity ids through the placements map. The SDK is initialized on the first load. A load
 * reports success at once when its placement is ready; otherwise the SDK's ready callback reports
 * it later. Banners are refused by reporting failure, and a rewarded video watched to completion
 * produces onRewarded.
 */
package co.com.prilania.ads.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.Map;

public class UnityAdsNetwork implements AdNetwork {

    private String gameId;
    private AdEventListener listener;
    private Map<String, String> placements;
    private Activity activity;
    private String interstitialPlacement;
    private String videoPlacement;

    public UnityAdsNetwork(Context context, String gameId, Map<String, String> placements, AdEventListener listener) {
        this.gameId = gameId;
        this.placements = placements;
        this.listener = listener;
    }

    /**
     * Initializes the SDK once, on the first load, using that load's activity; later loads skip
     * this step.
     */
    private void initUnityAds(Activity activity) {
        if (!UnityAds.isInitialized()) {
            UnityAds.initialize(activity, gameId, unityListener);
        }
    }

    @Override
    public void showBanner(View view, String placement) {
        // Banners are not supported, so the request is handed straight back as a failure.
        listener.onBannerFailed(view, placement, this);
    }

    @Override
    public void hideBanner() {

    }

    @Override
    public void destroyBanner() {

    }

    @Override
    public void loadInterstitial(Activity activity, String placement) {
        this.activity = activity;
        this.interstitialPlacement = placement;
        initUnityAds(activity);
        // Reports success at once only if the mapped Unity placement is already ready; otherwise
        // onUnityAdsReady reports it later.
        if (UnityAds.isReady(placements.get(interstitialPlacement))) {
            listener.onInterstitialLoaded(this.activity, interstitialPlacement, this);
        }
    }

    @Override
    public void showInterstitial() {
        if (UnityAds.isReady(placements.get(interstitialPlacement))) {
            UnityAds.show(activity, placements.get(interstitialPlacement));
        }
    }

    @Override
    public void destroyInterstitial() {

    }

    @Override
    public void loadRewarded(Activity activity, String placement) {
        this.activity = activity;
        this.videoPlacement = placement;
        initUnityAds(activity);
        if (UnityAds.isReady(placements.get(videoPlacement))) {
            listener.onRewardLoaded(this.activity, videoPlacement, this);
        }
    }

    /**
     * The argument is not used; the Unity id comes from the placement saved by the last
     * loadRewarded.
     */
    @Override
    public void showRewarded(String placement) {
        if (UnityAds.isReady(placements.get(videoPlacement))) {
            UnityAds.show(activity, placements.get(videoPlacement));
        }
    }

    @Override
    public String getName() {
        return "Unity3D";
    }

    @Override
    public void resumeRewarded(Activity activity) {

    }

    @Override
    public void pauseRewarded(Activity activity) {

    }

    @Override
    public void destroyRewarded(Activity activity) {

    }

    @Override
    public void resetAds() {

    }

    private IUnityAdsListener unityListener = new IUnityAdsListener() {
        @Override
        public void onUnityAdsReady(String placementId) {
            // Matches raw Unity ids instead of mapping through placements; any other id is
            // ignored.
            if (placementId.equals("rewardedVideo")) {
                listener.onRewardLoaded(activity, videoPlacement, UnityAdsNetwork.this);
            }else if (placementId.equals("video")) {
                listener.onInterstitialLoaded(activity, interstitialPlacement, UnityAdsNetwork.this);
            }
        }

        @Override
        public void onUnityAdsStart(String placementId) {

        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
            // Only a rewarded video watched to the end counts as a reward.
            if (finishState == UnityAds.FinishState.COMPLETED && placementId.equals(placements.get(videoPlacement))) {
                listener.onRewarded();
            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
            // Every SDK error is reported as an interstitial failure, so the manager retries the
            // interstitial on the next network.
            listener.onInterstitialFailed(activity, interstitialPlacement, UnityAdsNetwork.this);
        }
    };
}
