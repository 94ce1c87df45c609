/*
 * Supplies empty default callbacks through which ad networks report load, failure, reward and
 * leave-application events, so a subclass overrides only the events it needs. Load and failure
 * callbacks carry the placement key and the network that reported them.
 */
package co.com.prilania.ads.core;

import android.app.Activity;
import android.view.View;

public class AdEventListener {
    public void onInterstitialFailed(Activity activity, String key, AdNetwork network) {
    }

    public void onAdFailed(String key, AdNetwork network) {
    }

    public void onBannerFailed(View bannerView, String key, AdNetwork network) {

    }

    public void onInterstitialLoaded(Activity activity, String key, AdNetwork network) {

    }

    public void onBannerLoaded(View bannerView, String key, AdNetwork network) {
    }

    public void onRewardFailed(Activity activity, String key, AdNetwork network) {

    }

    public void onRewardLoaded(Activity activity, String key, AdNetwork network) {

    }

    public void onRewarded() {

    }

    public void onLeftApplication() {

    }

    public void onInterstitialLeftApplication() {

    }

}
