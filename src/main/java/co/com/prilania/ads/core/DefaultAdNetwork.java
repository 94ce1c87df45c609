/*
 * Serves promotions for other apps from a fixed local list, with no network requests. A static
 * list is cycled by a shared index; choosePromo advances it and skips the current app's own entry
 * and entries whose country code does not match the SIM country. Banners inflate a promo layout
 * into the host LinearLayout and refresh it every 30 seconds while visible, and a click opens the
 * promo URL. Loads report success at once, interstitials show nothing, and showing a reward opens
 * a promo URL and grants the reward straight away.
 */
package co.com.prilania.ads.core;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import co.com.prilania.ads.R;
import co.com.prilania.tutorial.Log;
import co.com.prilania.ads.tutorial.UrlOpener;

public class DefaultAdNetwork implements AdNetwork {
    private AdEventListener listener;
    private Activity activity;
    private String rewardKey;
    private View bannerView;
    /**
     * hostView is the LinearLayout passed by the caller; bannerView is the inflated promo view
     * inside it, and is the one shown, hidden and rotated.
     */
    private View hostView;
    private String interstitialKey;
    private String bannerKey;
    /**
     * Starts at -1 so the first rotatePromo call returns entry 0; being static, the rotation is
     * shared by every instance.
     */
    private static int promoIndex = -1;
    private static List<PromoEntry> promos = new ArrayList<>();

    private static class PromoEntry {
        int icon;
        int title;
        int description;
        int urlRes;
        /**
         * Null means the promo may show in any country; otherwise the SIM country must start with
         * this code, such as "co".
         */
        String countryCode;

        PromoEntry(int icon, int title, int description, int urlRes, String countryCode) {
            this.icon = icon;
            this.title = title;
            this.description = description;
            this.urlRes = urlRes;
            this.countryCode = countryCode;
        }
    }

    static {
        promos.add(new PromoEntry(R.mipmap.best_round, R.string.best_title, R.string.best_description, R.string.best_url, null));
        promos.add(new PromoEntry(R.mipmap.picoplaca_round, R.string.picoplaca_title, R.string.picoplaca_description, R.string.picoplaca_url, "co"));
        promos.add(new PromoEntry(R.mipmap.lrcplayer_round, R.string.lrcplayer_title, R.string.lrcplayer_description, R.string.lrcplayer_url, null));
        promos.add(new PromoEntry(R.mipmap.picoplaca_round, R.string.picoplacabr_title, R.string.picoplacabr_description, R.string.picoplacabr_url, "br"));
        promos.add(new PromoEntry(R.mipmap.moca_round, R.string.moca_title, R.string.moca_description, R.string.moca_url, null));
        promos.add(new PromoEntry(R.mipmap.picoplaca_round, R.string.picoplacaec_title, R.string.picoplacaec_description, R.string.picoplacaec_url, "ec"));
        promos.add(new PromoEntry(R.mipmap.webpagemonitor_round, R.string.urlchecker_title, R.string.urlchecker_description, R.string.urlchecker_url, null));
        promos.add(new PromoEntry(R.mipmap.picoplaca_round, R.string.picoplacamx_title, R.string.picoplacamx_description, R.string.picoplacamx_url, "mx"));
        promos.add(new PromoEntry(R.mipmap.amazon_round, R.string.amazon_title, R.string.amazon_description, R.string.amazon_url, null));
        promos.add(new PromoEntry(R.mipmap.picoplaca_round, R.string.picoplacaph_title, R.string.picoplacaph_description, R.string.picoplacaph_url, "ph"));
        promos.add(new PromoEntry(R.mipmap.picoplaca_round, R.string.picoplacacr_title, R.string.picoplacacr_description, R.string.picoplacacr_url, "cr"));
    }

    private Runnable rotateTask = new Runnable() {

        @Override
        public void run() {
            // Ends the cycle once destroyBanner has cleared the view.
            if (bannerView == null)
                return;
            final PromoEntry promo = choosePromo();
            ImageView image = bannerView.findViewById(R.id.prilania_ads_image);
            TextView title = bannerView.findViewById(R.id.prilania_ads_title);
            TextView description = bannerView.findViewById(R.id.prilania_ads_description);
            image.setImageResource(promo.icon);
            title.setText(promo.title);
            description.setText(promo.description);
            // The click listener is replaced on each rotation, so it always opens the promo
            // currently shown.
            bannerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlOpener.open(bannerView.getContext(), bannerView.getContext().getString(promo.urlRes));
                    listener.onLeftApplication();
                }
            });
            // Rescheduling only while visible ends the cycle once hideBanner sets GONE.
            if (bannerView.getVisibility() == View.VISIBLE) {
                bannerView.postDelayed(this, 30000);
            }
        }
    };

    /**
     * Prefers the activity from the last load call, then the banner's context; null only before
     * any load or banner.
     */
    private Context getContext() {
        if (activity != null)
            return activity;
        if (bannerView != null)
            return bannerView.getContext();
        return null;
    }

    // Skips promos for this same app and promos restricted to another SIM country
    private PromoEntry choosePromo() {
        Context context = this.getContext();
        // Every call, retries included, advances the shared index by one.
        PromoEntry result = rotatePromo();
        if (context == null)
            return result;
        // Package name and promo URL are compared with "_paid" and "_free" removed, so "a.b_free"
        // and "a.b_paid" both become "a.b" and that entry is skipped.
        String selfId = context.getPackageName().replace("_paid", "").replace("_free", "");
        String otherId = context.getString(result.urlRes).replace("_paid", "").replace("_free", "");
        if (selfId.equals(otherId)) {
            // Recurses to try the next entry in the rotation.
            return this.choosePromo();
        }
        if (result.countryCode == null)
            return result;
        try {
            TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // If the lookup throws, the entry is treated like a country mismatch.
            String simCountry = tManager.getSimCountryIso();
            if (simCountry != null && simCountry.startsWith(result.countryCode))
                return result;
        } catch (Exception ex) {

        }
        // Reached on a country mismatch, a null SIM country or an exception, and tries the next
        // entry.
        return this.choosePromo();
    }

    public DefaultAdNetwork(AdEventListener listener) {
        this.listener = listener;
    }

    private View inflateBanner(View bannerView) {
        // Only a LinearLayout host is accepted; any other view throws before anything is inflated.
        if (!(bannerView instanceof LinearLayout)) {
            throw new NullPointerException("View is not a LinearLayout");
        }
        LinearLayout parent = (LinearLayout) bannerView;
        // Passing the parent with attachToRoot false lets the inflater build LinearLayout layout
        // params, and addView then attaches the returned promo view itself.
        View view = LayoutInflater.from(bannerView.getContext()).inflate(R.layout.prilania_ads, parent, false);
        parent.addView(view);
        return view;
    }

    @Override
    public void loadInterstitial(Activity activity, String key) {
        this.activity = activity;
        this.interstitialKey=key;
        // No request is made: the load is reported as successful at once.
        this.listener.onInterstitialLoaded(activity, key, this);
    }

    @Override
    public void loadRewarded(Activity activity, String key) {
        this.activity = activity;
        this.rewardKey=key;
        this.listener.onRewardLoaded(activity, key, this);
    }

    @Override
    public void showBanner(View bannerView, String key) {
        this.hostView=bannerView;
        this.bannerKey=key;
        // Inflates only once; later calls reuse the view, so a new host is not used until
        // destroyBanner clears bannerView.
        if (this.bannerView == null) {
            this.bannerView = inflateBanner(bannerView);
            // Starts GONE so that the check below is what makes it visible.
            this.bannerView.setVisibility(View.GONE);
        }
        if (this.bannerView != null) {
            try {
                if (this.bannerView.getVisibility() == View.GONE) {
                    this.bannerView.setVisibility(View.VISIBLE);
                }
            } catch (Exception ex) {
                Log.error("HouseAds", "Error changing adView banner visibility" + ex.getMessage());
            }
            // Must run after the view is made visible, because rotateTask reschedules itself only
            // for a visible banner. A pending run is dropped first, so only one 30 s cycle runs.
            this.bannerView.removeCallbacks(rotateTask);
            this.rotateTask.run();
            // Reports the caller's host view, not the inflated promo view.
            this.listener.onBannerLoaded(this.hostView,key,this);
        }
    }

    @Override
    public void hideBanner() {
        if (this.bannerView != null) {
            // Cancels the pending rotation before hiding.
            this.bannerView.removeCallbacks(rotateTask);
            try {
                this.bannerView.setVisibility(View.GONE);
            } catch (Exception ex) {
                Log.error("HouseAds", "Error changing adView banner visibility" + ex.getMessage());
            }
        }
    }

    @Override
    public void destroyBanner() {
        this.hideBanner();
        // Clearing the field makes the next showBanner inflate a new promo view.
        this.bannerView=null;
    }


    @Override
    public void showInterstitial() {

    }

    @Override
    public void destroyInterstitial() {

    }

    @Override
    public void showRewarded(String key) {
        this.rewardKey = key;
        // Needs an activity from an earlier load; without one nothing opens and no reward is
        // granted.
        if (this.activity == null)
            return;
        PromoEntry promo = this.choosePromo();
        UrlOpener.open(this.activity, this.activity.getString(promo.urlRes));
        // The reward is granted as soon as the URL open is requested, without waiting for the user
        // to come back.
        this.listener.onRewarded();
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

    private static PromoEntry rotatePromo() {
        // Wraps modulo the list size; with the 11 entries, index 10 moves back to 0.
        promoIndex = (promoIndex + 1) % promos.size();
        return promos.get(promoIndex);
    }

    @Override
    public void resetAds() {

    }

    @Override
    public String getName() {
        return "House";
    }
}
