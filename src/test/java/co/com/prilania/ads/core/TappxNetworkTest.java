/*
 * Robolectric tests of the Tappx network's failure path. Each test repeats the app's ads setup
 * (init, the secondary Admob ids and the Tappx key) and seeds AdStorage so that Tappx is the
 * current network for one ad type with a fresh switch time. It then asks a manager for that ad.
 * After the main looper is idled, the Tappx attempt has failed, and both the stored record and the
 * network the manager reports are the house network.
 */
package co.com.prilania.ads.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.tappx.sdk.android.TappxBanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.HashMap;
import java.util.Map;

import co.com.prilania.ads.R;

/**
 * Tappx as the stored network of a slot (the app sets its key at start): its load stops at the
 * SDK's hidden strings, ends at TappxNetwork's failure callback, and the house ad takes the slot.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TappxNetworkTest {

    /**
     * Placement key for the seeded records; the manager is built for the same placement.
     */
    private static final String PLACEMENT = "player";

    private AdStorage storage;
    private Activity activity;
    private AdNetwork loaded;

    @Before
    public void setUp() {
        // AsyncTask work runs inline, so only main-looper posts wait for idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Application app = RuntimeEnvironment.getApplication();
        // The ads setup of UAMPApplication.onCreate.
        AdManager.init(app);
        Map<String, String> map = new HashMap<>();
        map.put("ADDS_DEFAULT_INTERSTITIAL", app.getString(R.string.intersitial_ad_unit_id));
        map.put("ADDS_DEFAULT_VIDEO_REWARD", app.getString(R.string.video_reward_id));
        // The interstitial and rewarded ids come from the app's string resources; the Admob app id
        // and the Tappx key are literal strings.
        AdManager.setSecondaryConfig("YOUR_ADMOB_APP_ID", map);
        AdManager.setTappxAppKey("YOUR_TAPPX_APP_KEY");
        storage = new AdStorage(app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private AdManager managerWithTappxFor(String type) {
        storage.setLastImplementation(PLACEMENT, type, "Tappx");
        // A switch time of now keeps the stored Tappx choice current, so the manager starts with
        // Tappx rather than with the first network.
        storage.setLastSwitchedTime(PLACEMENT, type, System.currentTimeMillis());
        AdManager manager = AdManager.forPlacement(PLACEMENT);
        manager.setListener(new AdEventListener() {
            @Override
            public void onInterstitialLoaded(Activity activity, String key, AdNetwork network) {
                // Captures the network that finally reports a loaded interstitial; it stays null
                // if no load is reported.
                loaded = network;
            }
        });
        return manager;
    }

    @Test
    public void bannerFailureHandsTheSlotToTheHouseAd() {
        LinearLayout container = new LinearLayout(activity);
        activity.setContentView(container);

        managerWithTappxFor("ADDS_DEFAULT_BANNER").showBanner(container, PLACEMENT);
        shadowOf(Looper.getMainLooper()).idle();

        // Both the stored record and a visible house title show that the slot was handed over.
        assertEquals("House", storage.getLastImplementation(PLACEMENT, "ADDS_DEFAULT_BANNER"));
        assertEquals(View.VISIBLE, container.findViewById(R.id.prilania_ads_title).getVisibility());
        // The failed Tappx banner was torn down and taken out of the container.
        for (int i = 0; i < container.getChildCount(); i++) {
            assertEquals(false, container.getChildAt(i) instanceof TappxBanner);
        }
    }

    @Test
    public void interstitialFailureHandsTheSlotToTheHouseAd() {
        // Only createInterstitial is called; the assertions depend on the listener's loaded
        // callback.
        managerWithTappxFor("ADDS_DEFAULT_INTERSTITIAL").createInterstitial(activity, PLACEMENT);
        shadowOf(Looper.getMainLooper()).idle();

        // Non-null shows that the fallback reported a load, and the name shows the house network
        // delivered it.
        assertNotNull(loaded);
        assertEquals("House", loaded.getName());
        assertEquals("House", storage.getLastImplementation(PLACEMENT, "ADDS_DEFAULT_INTERSTITIAL"));
    }
}
