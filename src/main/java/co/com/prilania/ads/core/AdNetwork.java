package co.com.prilania.ads.core;

import android.app.Activity;
import android.view.View;

/**
 * Common surface for ad providers. Each implementation reports results through the
 * AdEventListener it was built with.
 */
public interface AdNetwork {
    void loadInterstitial(Activity activity, String placement);

    void loadRewarded(Activity activity, String rewardId);

    void showBanner(View view, String key);

    void hideBanner();

    void destroyBanner();

    void showInterstitial();

    void destroyInterstitial();

    void showRewarded(String rewardId);

    void pauseRewarded(Activity activity);

    void resumeRewarded(Activity activity);

    void destroyRewarded(Activity activity);

    void resetAds();

    String getName();
}
