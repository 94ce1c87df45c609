/*
 * Adapts the Google Mobile Ads SDK to AdNetwork, turning string keys into ad unit ids through the
 * unitIds map given at construction. Each load or show call stores the activity and key it
 * received, and the three SDK listeners read those fields later to report results to the
 * AdEventListener, so a callback reports the key of the latest request of its kind. Banners are
 * located inside a host view, interstitials are rebuilt on each load, and the rewarded ad is
 * requested again after it closes. The destroy and reset calls for banners and interstitials do
 * nothing.
 */
package co.com.prilania.ads.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.Map;

import co.com.prilania.tutorial.Log;

public class ContextMappedAdNetwork implements AdNetwork {

    private static final String TAG = "AdmobAds";

    private AdEventListener listener;
    private AdView bannerAd;
    private InterstitialAd interstitialAd;
    private RewardedVideoAd rewardedVideoAd;
    private Map<String, String> unitIds;
    /**
     * Key of the latest interstitial load, read by interstitialListener when the SDK reports back.
     */
    private String interstitialKey;
    /**
     * Activity from the latest load call, passed on in interstitial and reward callbacks.
     */
    private Activity activity;
    private String rewardKey;
    private View bannerView;
    private String bannerKey;

    public ContextMappedAdNetwork(Context context, String appId, Map<String, String> unitIds, AdEventListener listener) {
        this.listener = listener;
        this.unitIds = unitIds;
        // The SDK is initialized in the constructor, so it runs before any load method on this
        // instance.
        MobileAds.initialize(context, appId);
    }

    private AdListener bannerListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            Log.debug(TAG, "onAdLoaded");
            listener.onBannerLoaded(bannerView, bannerKey, ContextMappedAdNetwork.this);
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            Log.debug(TAG, "onAdFailedToLoad " + errorCode);
            // The failed banner is hidden before the listener hears of it, so it is GONE when
            // onBannerFailed runs, and a later showBanner sees GONE and requests again.
            hideBanner();
            listener.onBannerFailed(bannerView, bannerKey, ContextMappedAdNetwork.this);
        }

        @Override
        public void onAdOpened() {
            Log.debug(TAG, "onAdOpened");
        }

        @Override
        public void onAdLeftApplication() {
            Log.debug(TAG, "onAdLeftApplication");
            // A click that leaves the app also hides the banner.
            hideBanner();
            listener.onLeftApplication();
        }

        @Override
        public void onAdClosed() {
            Log.debug(TAG, "onAdClosed");
        }
    };

    private AdListener interstitialListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            Log.debug(TAG, "onAdLoaded");
            listener.onInterstitialLoaded(activity, interstitialKey, ContextMappedAdNetwork.this);
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            Log.debug(TAG, "onAdFailedToLoad " + errorCode);
            listener.onInterstitialFailed(activity, interstitialKey, ContextMappedAdNetwork.this);
        }

        @Override
        public void onAdOpened() {
            Log.debug(TAG, "onAdOpened");
        }

        @Override
        public void onAdLeftApplication() {
            Log.debug(TAG, "onAdLeftApplication ");
            listener.onInterstitialLeftApplication();
        }

        @Override
        public void onAdClosed() {
            Log.debug(TAG, "onAdClosed");
        }
    };

    private RewardedVideoAdListener rewardListener = new RewardedVideoAdListener() {
        @Override
        public void onRewardedVideoAdLoaded() {
            Log.debug(TAG, "onRewardedVideoAdLoaded");
            listener.onRewardLoaded(activity, rewardKey, ContextMappedAdNetwork.this);
        }

        @Override
        public void onRewardedVideoAdOpened() {
            Log.debug(TAG, "onRewardedVideoAdOpened");
        }

        @Override
        public void onRewardedVideoStarted() {
            Log.debug(TAG, "onRewardedVideoStarted");
        }

        @Override
        public void onRewardedVideoAdClosed() {
            Log.debug(TAG, "onRewardedVideoAdClosed");
            // Closing the video requests a fresh ad for the same rewardKey, so a following
            // showRewarded can find one loaded.
            loadRewardedAd();
        }

        @Override
        public void onRewarded(RewardItem rewardItem) {
            Log.debug(TAG, "onRewardedVideoAdClosed");
            listener.onRewarded();
        }

        @Override
        public void onRewardedVideoAdLeftApplication() {
        }

        @Override
        public void onRewardedVideoAdFailedToLoad(int errorCode) {
            // Reports the failure without retrying; only closing an ad triggers a new request.
            listener.onRewardFailed(activity, rewardKey, ContextMappedAdNetwork.this);
        }
    };

    @Override
    public void loadInterstitial(Activity activity, String key) {
        this.activity = activity;
        this.interstitialKey = key;
        // A new InterstitialAd is built on every load and replaces any earlier one, shown or not.
        this.interstitialAd = new InterstitialAd(activity);
        // A key missing from unitIds yields a null unit id here.
        this.interstitialAd.setAdUnitId(this.unitIds.get(key));
        this.interstitialAd.setAdListener(interstitialListener);
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void loadRewarded(Activity activity, String key) {
        this.activity = activity;
        this.rewardKey = key;
        this.rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
        this.rewardedVideoAd.setRewardedVideoAdListener(rewardListener);
        this.loadRewardedAd();
    }

    /**
     * Shared by loadRewarded and the close callback; it needs rewardedVideoAd to be set, so it can
     * only follow a loadRewarded call.
     */
    private void loadRewardedAd() {
        this.rewardedVideoAd.loadAd(this.unitIds.get(this.rewardKey), new AdRequest.Builder().build());
    }

    /**
     * Accepts the AdView itself or a LinearLayout holding one as a direct child, where the first
     * AdView child is taken. Null yields null, and any other view throws, which showBanner does
     * not catch.
     */
    private AdView findAdView(View bannerView) {
        if (bannerView == null)
            return null;
        if (bannerView instanceof AdView) {
            return (AdView) bannerView;
        }
        if ((bannerView instanceof LinearLayout)) {
            LinearLayout bannerParent = ((LinearLayout) bannerView);
            for (int i = 0; i < bannerParent.getChildCount(); i++) {
                View view = bannerParent.getChildAt(i);
                if ((view instanceof AdView)) {
                    return (AdView) view;
                }
            }
        }
        throw new NullPointerException("View is not an AdView, nor a LinearLayout with AdView child");
    }

    @Override
    public void showBanner(View bannerView, String key) {
        this.bannerView = bannerView;
        this.bannerKey = key;
        this.bannerAd = findAdView(bannerView);
        if (this.bannerAd != null) {
            this.bannerAd.setAdListener(bannerListener);
            try {
                // Only a GONE banner is made visible and requested, so calling showBanner again on
                // a visible banner issues no new request.
                if (this.bannerAd.getVisibility() == View.GONE) {
                    this.bannerAd.setVisibility(View.VISIBLE);
                    this.bannerAd.loadAd(new AdRequest.Builder().build());
                }
            } catch (Exception ex) {
                Log.error(TAG, "Error changing adView banner visibility" + ex.getMessage());
            }
        }
    }

    @Override
    public void hideBanner() {
        if (this.bannerAd != null) {
            try {
                this.bannerAd.setVisibility(View.GONE);
            } catch (Exception ex) {
                Log.error(TAG, "Error changing adView banner visibility" + ex.getMessage());
            }
        }
    }

    @Override
    public void destroyBanner() {
    }

    @Override
    public void showInterstitial() {
        // Shows only once the SDK reports the ad loaded; otherwise the call has no effect.
        if (this.interstitialAd != null && this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
        }
    }

    @Override
    public void destroyInterstitial() {

    }

    @Override
    public void showRewarded(String key) {
        // The key is stored even when nothing is shown, so it feeds later reward callbacks and the
        // request made after close.
        this.rewardKey = key;
        if (this.rewardedVideoAd != null && this.rewardedVideoAd.isLoaded()) {
            this.rewardedVideoAd.show();
        }
    }

    @Override
    public void pauseRewarded(Activity activity) {
        // Pause, resume and destroy all ignore calls made before loadRewarded created the rewarded
        // ad.
        if (this.rewardedVideoAd != null) {
            this.rewardedVideoAd.pause(activity);
        }
    }

    @Override
    public void resumeRewarded(Activity activity) {
        if (this.rewardedVideoAd != null) {
            this.rewardedVideoAd.resume(activity);
        }
    }

    @Override
    public void destroyRewarded(Activity activity) {
        if (this.rewardedVideoAd != null) {
            this.rewardedVideoAd.destroy(activity);
        }
    }

    @Override
    public void resetAds() {

    }

    @Override
    public String getName() {
        return "Admob";
    }
}
