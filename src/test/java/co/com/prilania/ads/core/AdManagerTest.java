/*
 * Robolectric tests of the ad rotation. Each test opens a screen whose container holds a hidden
 * Admob banner and runs an AdTask for banner, interstitial and rewarded video placements. It then
 * checks which network AdStorage records per placement and type, the hold-back after ad clicks,
 * the once-per-song interstitial, the house banner's promo rotation and Unity's reward rule.
 * AsyncTask work runs on the calling thread, and the paused main looper is idled by hand, so
 * pending callbacks run only when a test asks.
 */
package co.com.prilania.ads.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSystem;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import co.com.prilania.ads.R;

/**
 * AdManager's rules, driven by an AdTask as the player screen builds it, with the networks
 * UAMPApplication sets up: Admob and Tappx find no ad here, so each rotation ends on the house ads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "co.com.prilania.ads")
public class AdManagerTest {

    /**
     * The three ad types that AdStorage keys its records by; the rotation test checks that each
     * one ends on House.
     */
    private static final String[] TYPES = {"ADDS_DEFAULT_BANNER", "ADDS_DEFAULT_INTERSTITIAL", "ADDS_DEFAULT_VIDEO_REWARD"};
    /**
     * Id set on the banner container and passed to setBanner, which looks that view up in the
     * activity's content, so the two must match.
     */
    private static final int AD_VIEW = 0x7f0a7777;
    /** AdTask's placement: the activity's class name. */
    private static final String PLACEMENT = Activity.class.getName();

    private Application app;
    private Activity activity;
    private LinearLayout adView;
    private AdView admob;
    private AdStorage storage;

    @Before
    public void setUp() {
        // Runs AsyncTask work on the calling thread, so AdTask.execute finishes its background
        // part before returning and only main-looper posts stay pending.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        app = RuntimeEnvironment.getApplication();
        // Tests seed and inspect the stored network and timing records through this AdStorage on
        // the test application.
        storage = new AdStorage(app);
    }

    /**
     * Opens a player screen (adView holding a hidden Admob banner) and runs its AdTask; the
     * networks' answers are still pending.
     */
    private AdTask openScreen() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        adView = new LinearLayout(activity);
        adView.setId(AD_VIEW);
        admob = new AdView(activity);
        // Starts hidden; the rotation test reads its visibility to tell whether Admob is being
        // tried (visible) or has been left behind (gone).
        admob.setVisibility(View.GONE);
        adView.addView(admob);
        activity.setContentView(adView);
        // Only the BANNER flag is set, but the interstitial and video placements are still named,
        // and the rotation test expects all three types to end on House after one settle.
        AdTask task = new AdTask(activity).setBanner(AD_VIEW, "ADDS_DEFAULT_BANNER")
                .setInterstitialPlacement("ADDS_DEFAULT_INTERSTITIAL").setVideoPlacement("ADDS_DEFAULT_VIDEO_REWARD").setFlags(AdTask.BANNER);
        task.execute();
        return task;
    }

    private void settle() {
        // Runs everything already posted to the paused main looper without moving the clock, so
        // pending network answers arrive.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pass(Duration duration) {
        // Moves the main looper's clock forward and runs the delayed posts that fall due; this is
        // how the five-minute and half-minute timers are reached.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private String stored(String type) {
        return storage.getLastImplementation(PLACEMENT, type);
    }

    private TextView title() {
        // Null when no house banner has been inflated into the container, as after a restart
        // during a hold-back.
        return adView.findViewById(R.id.prilania_ads_title);
    }

    /**
     * Clicks the view two levels above the house banner's title, which the manager counts as an ad
     * click.
     */
    private void clickBanner() {
        ((View) title().getParent().getParent()).performClick();
    }

    private static boolean interstitialShown() throws Exception {
        // The flag is static, since it is read with a null instance, so its value carries across
        // managers in the same process.
        Field flag = AdManager.class.getDeclaredField("interstitialShown");
        flag.setAccessible(true);
        return flag.getBoolean(null);
    }

    @Test
    public void eachAdClickHoldsAdsBackOneMinuteLonger() {
        AdTask task = openScreen();
        settle();
        // Worked numbers: the first click sets the increment to 5 and the next show time to now
        // plus 300000 ms; the second click raises them to 6 and now plus 360000 ms, both counted
        // from this same moment.
        long now = ShadowSystem.currentTimeMillis();
        clickBanner();
        assertEquals(5, storage.getNextIncrement());
        assertEquals(now + Duration.ofMinutes(5).toMillis(), storage.getNextShowTime());
        clickBanner();
        assertEquals(6, storage.getNextIncrement());
        assertEquals(now + Duration.ofMinutes(6).toMillis(), storage.getNextShowTime());

        // Held back: no new promo, and after a restart no banner at all.
        String shown = title().getText().toString();
        // Inside the hold-back, asking for a banner again leaves the current promo title as it is.
        task.showBanner();
        assertEquals(shown, title().getText().toString());
        // Re-initialising the manager acts as an app restart; the stored next show time outlives
        // it, so the new screen gets no banner at all.
        AdManager.init(app);
        openScreen();
        settle();
        assertNull(title());
    }

    @Test
    public void rotationStartsAtTheFirstNetworkKeepsTheStoredOneAndWrapsAroundAfterFiveMinutes() {
        // A stored network that is not configured starts the rotation from the first network.
        storage.setLastImplementation(PLACEMENT, "ADDS_DEFAULT_BANNER", "Unity3D");
        // The switch time is now, so the stored choice is not expired; the restart at the first
        // network therefore comes from the unknown name alone.
        storage.setLastSwitchedTime(PLACEMENT, "ADDS_DEFAULT_BANNER", ShadowSystem.currentTimeMillis());
        openScreen();
        // Admob, the first network, is made visible during execute; after settle it has found no
        // ad and every type lands on House.
        assertEquals(View.VISIBLE, admob.getVisibility());
        settle();
        for (String type : TYPES)
            assertEquals(type, "House", stored(type));

        // A new manager goes straight to the stored house banner.
        AdTask task = openScreen();
        // Admob stays hidden because the stored House record is used before any Admob attempt.
        assertEquals(View.GONE, admob.getVisibility());
        settle();

        // Five minutes on: the rotation goes on from the house ad, the last, to the first network.
        pass(Duration.ofMinutes(5).plusSeconds(1));
        // One second past five minutes since the switch, so the stored House choice has run out.
        task.showBanner();
        assertEquals(View.VISIBLE, admob.getVisibility());
        settle();
        // Admob fails again, so the slot goes back to House and the stored record still says
        // House.
        assertEquals(View.GONE, admob.getVisibility());
        assertEquals("House", stored("ADDS_DEFAULT_BANNER"));
    }

    @Test
    public void interstitialShowsOncePerSongWhenTheNextAdTimeAllows() throws Exception {
        AdTask task = openScreen();
        settle();
        assertEquals("House", stored("ADDS_DEFAULT_INTERSTITIAL"));
        task.showInterstitial();
        assertTrue(interstitialShown());

        // A new song clears the flag; an ad click holds ads back for the next five minutes.
        AdManager.resetInterstitialFlag();
        clickBanner();
        // The flag is cleared but the click's hold-back is active, so this call shows nothing.
        task.showInterstitial();
        assertFalse(interstitialShown());
        // Exactly five minutes reaches the next show time that the click set, and the interstitial
        // is shown again.
        pass(Duration.ofMinutes(5));
        task.showInterstitial();
        assertTrue(interstitialShown());
    }

    @Test
    public void houseBannerShownAgainKeepsOneRotationEveryHalfMinute() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        adView = new LinearLayout(activity);
        activity.setContentView(adView);
        // A house network on its own, outside any AdManager, with a listener that overrides
        // nothing.
        DefaultAdNetwork house = new DefaultAdNetwork(new AdEventListener() { });
        house.showBanner(adView, PLACEMENT);
        // The second call on the same container is the case under test; the titles below show the
        // promos still advance one per half minute.
        house.showBanner(adView, PLACEMENT);

        // Four promos fit this app and SIM: one step each half minute shows all four.
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < 4; i++) {
            pass(Duration.ofSeconds(30));
            titles.add(title().getText().toString());
        }
        // Four distinct titles in four steps need each step to move exactly one promo; two moves
        // per step over four promos would give only two titles.
        assertEquals(4, titles.size());
    }

    @Test
    public void unityRewardsOnlyARewardedVideoWatchedToTheEnd() throws Exception {
        // An array, so the anonymous listener can count the rewards.
        final int[] rewards = {0};
        Map<String, String> placements = new HashMap<>();
        placements.put("ADDS_DEFAULT_INTERSTITIAL", "video");
        placements.put("ADDS_DEFAULT_VIDEO_REWARD", "rewardedVideo");
        // Unity placement ids by ad type: the interstitial maps to video and the rewarded type to
        // rewardedVideo; the finish events below use these ids.
        UnityAdsNetwork unity = new UnityAdsNetwork(app, "game", placements, new AdEventListener() {
            @Override
            public void onRewarded() {
                rewards[0]++;
            }
        });
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        unity.loadInterstitial(activity, "ADDS_DEFAULT_INTERSTITIAL");
        unity.loadRewarded(activity, "ADDS_DEFAULT_VIDEO_REWARD");
        Field field = UnityAdsNetwork.class.getDeclaredField("unityListener");
        field.setAccessible(true);
        // The network's own Unity listener, read by reflection so that finish events can be sent
        // to it the way the Unity SDK would send them.
        IUnityAdsListener service = (IUnityAdsListener) field.get(unity);

        // A completed plain video, a skipped rewarded one and a failed rewarded one give no
        // reward; only the completed rewardedVideo counts, and it counts once.
        service.onUnityAdsFinish("video", UnityAds.FinishState.COMPLETED);
        service.onUnityAdsFinish("rewardedVideo", UnityAds.FinishState.SKIPPED);
        service.onUnityAdsFinish("rewardedVideo", UnityAds.FinishState.ERROR);
        assertEquals(0, rewards[0]);
        service.onUnityAdsFinish("rewardedVideo", UnityAds.FinishState.COMPLETED);
        assertEquals(1, rewards[0]);
    }
}
