/*
 * Adapts the Tappx SDK to AdNetwork for banners and interstitials, relaying SDK events to the
 * manager's AdEventListener. Each request saves its activity or container and its placement in
 * fields that the SDK callbacks read later, so a callback reports the values of the most recent
 * request. The banner is built lazily inside a LinearLayout and torn down on hide, failure or
 * click, while the interstitial is recreated on every load. Rewarded video is not supported and
 * reports failure straight away.
 */
package co.com.prilania.ads.core;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.tappx.sdk.android.TappxAdError;
import com.tappx.sdk.android.TappxBanner;
import com.tappx.sdk.android.TappxBannerListener;
import com.tappx.sdk.android.TappxInterstitial;
import com.tappx.sdk.android.TappxInterstitialListener;

import co.com.prilania.tutorial.Log;

public class TappxNetwork implements AdNetwork {

    private String appKey;
    private AdEventListener listener;
    private TappxBanner banner;
    private TappxInterstitial interstitial;
    /**
     * Activity, placement and banner container from the latest request. The SDK callbacks report
     * these values, so a newer request overwrites what an earlier request's callbacks will report.
     */
    private Activity activity;
    private String interstitialPlacement;
    private String videoPlacement;
    private View bannerContainer;
    private String bannerPlacement;

    /**
     * Banner callbacks relay to the manager using the saved container and placement.
     */
    private TappxBannerListener bannerListener = new TappxBannerListener() {

        @Override
        public void onBannerLoaded(TappxBanner tappxBanner) {
            Log.debug("TappxAds", "onBannerLoaded");
            listener.onBannerLoaded(bannerContainer, bannerPlacement, TappxNetwork.this);
        }

        @Override
        public void onBannerLoadFailed(TappxBanner tappxBanner, TappxAdError tappxAdError) {
            Log.debug("TappxAds", "onAdFailedToLoad " + tappxAdError);
            // The failed banner is destroyed first, so a later showBanner on this network builds a
            // new one.
            hideBanner();
            listener.onBannerFailed(bannerContainer, bannerPlacement, TappxNetwork.this);
        }

        @Override
        public void onBannerExpanded(TappxBanner tappxBanner) {
            Log.debug("TappxAds", "onBannerExpanded");
        }

        @Override
        public void onBannerClicked(TappxBanner tappxBanner) {
            Log.debug("TappxAds", "onBannerClicked");
            // A click tears down the banner; the manager then applies its click back-off.
            hideBanner();
            listener.onLeftApplication();
        }

        @Override
        public void onBannerCollapsed(TappxBanner tappxBanner) {
            Log.debug("TappxAds", "onBannerCollapsed");
        }
    };
    private TappxInterstitialListener interstitialListener = new TappxInterstitialListener() {
        @Override
        public void onInterstitialLoaded(TappxInterstitial tappxInterstitial) {
            Log.debug("TappxAds","onInterstitialLoaded");
            listener.onInterstitialLoaded(activity, interstitialPlacement, TappxNetwork.this);
        }

        @Override
        public void onInterstitialLoadFailed(TappxInterstitial tappxInterstitial, TappxAdError tappxAdError) {
            Log.debug("TappxAds","onInterstitialLoadFailed "+tappxAdError);
            listener.onInterstitialFailed(activity, interstitialPlacement, TappxNetwork.this);
        }

        @Override
        public void onInterstitialShown(TappxInterstitial tappxInterstitial) {
            Log.debug("TappxAds","onInterstitialShown");
        }

        @Override
        public void onInterstitialClicked(TappxInterstitial tappxInterstitial) {
            Log.debug("TappxAds","onInterstitialClicked ");
            listener.onInterstitialLeftApplication();
        }

        @Override
        public void onInterstitialDismissed(TappxInterstitial tappxInterstitial) {
            Log.debug("TappxAds","onInterstitialDismissed");
        }
    };

    public TappxNetwork(String appKey, AdEventListener listener) {
        this.listener = listener;
        this.appKey = appKey;
    }

    /**
     * Requires a LinearLayout container and adds the banner to it; any other view type throws
     * NullPointerException.
     */
    private TappxBanner createBanner(View bannerContainer) {
        if (!(bannerContainer instanceof LinearLayout)) {
            throw new NullPointerException("View is not a LinearLayout");
        }
        LinearLayout view = (LinearLayout) bannerContainer;
        TappxBanner banner = new TappxBanner(bannerContainer.getContext(),appKey);
        banner.setAdSize(TappxBanner.AdSize.SMART_BANNER);
        view.addView(banner);
        return banner;
    }

    @Override
    public void showBanner(View view, String placement) {
        this.bannerContainer = view;
        this.bannerPlacement = placement;
        if (banner==null){
            banner = createBanner(view);
            // The banner is created hidden so that the visibility check below triggers its first
            // load.
            banner.setVisibility(View.GONE);
        }
        if (banner!=null){
            banner.setListener(bannerListener);
            try {
                // Only a hidden banner is loaded. While one is visible, repeated calls just set
                // the listener again.
                if(banner.getVisibility() == View.GONE) {
                    banner.setVisibility(View.VISIBLE);
                    banner.loadAd();
                }
            }catch(Exception e){
                Log.error("TappxAds","Error changing adView banner visibility"+e.getMessage());
            }
        }
    }

    @Override
    public void hideBanner() {
        if (banner!=null){
            try {
                banner.setVisibility(View.GONE);
                banner.destroy();
                banner=null;
            }catch(Exception e){
                Log.error("TappxAds","Error changing adView banner visibility"+e.getMessage());
            }
        }
    }

    @Override
    public void destroyBanner() {
        hideBanner();
        // The banner is cleared again here because an exception inside hideBanner skips that
        // method's own reset.
        banner=null;
    }

    @Override
    public void loadInterstitial(Activity activity, String placement) {
        this.activity = activity;
        this.interstitialPlacement = placement;
        // Each load destroys the old interstitial and makes a new one.
        destroyInterstitial();
        interstitial = new TappxInterstitial(activity, appKey);
        interstitial.setListener(interstitialListener);
        interstitial.loadAd();
    }

    @Override
    public void showInterstitial() {
        // Shows only an interstitial that the SDK reports as ready; otherwise nothing happens.
        if (interstitial!=null) {
            if (interstitial.isReady()){
                interstitial.show();
            }
        }
    }

    @Override
    public void destroyInterstitial() {
        if (interstitial!=null){
            interstitial.destroy();
        }
    }

    @Override
    public void loadRewarded(Activity activity, String videoPlacement) {
        this.activity = activity;
        this.videoPlacement = videoPlacement;
        listener.onRewardFailed(activity, videoPlacement, this);
    }

    @Override
    public void showRewarded(String placement) {
        listener.onAdFailed(placement, this);
    }

    @Override
    public String getName() {
        return "Tappx";
    }

    /**
     * The rewarded and reset hooks do nothing because this network keeps no rewarded state.
     */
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
}
