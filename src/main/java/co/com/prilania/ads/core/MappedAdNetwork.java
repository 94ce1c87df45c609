/*
 * Implements every AdNetwork operation as a no-op: it keeps the unit id map and listener it is
 * built with but never calls the listener, so choosing it produces no loads, no shows and no
 * callbacks. getName returns a fixed name.
 */
package co.com.prilania.ads.core;

import android.app.Activity;
import android.view.View;

import java.util.Map;

public class MappedAdNetwork implements AdNetwork {
    private Map<String, String> unitIds;
    private AdEventListener listener;

    public MappedAdNetwork(Map<String, String> unitIds, AdEventListener listener) {
        this.listener = listener;
        this.unitIds = unitIds;
    }

    @Override
    public void loadInterstitial(Activity activity, String key) {

    }

    @Override
    public void loadRewarded(Activity activity, String key) {

    }

    @Override
    public void showBanner(View bannerView, String key) {

    }

    @Override
    public void hideBanner() {

    }

    @Override
    public void destroyBanner() {

    }

    @Override
    public void showInterstitial() {

    }

    @Override
    public void destroyInterstitial() {

    }

    @Override
    public void showRewarded(String key) {

    }

    @Override
    public void pauseRewarded(Activity activity) {

    }

    @Override
    public void resumeRewarded(Activity activity) {

    }

    @Override
    public void destroyRewarded(Activity activity) {

    }

    @Override
    public void resetAds() {

    }

    @Override
    public String getName() {
        return "MoPub";
    }
}
