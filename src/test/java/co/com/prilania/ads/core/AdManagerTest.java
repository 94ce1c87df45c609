package co.com.prilania.ads.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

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
 * The player screen's ads as its AdTask drives them: Admob and Tappx find no ad here, so each
 * rotation ends on the house ads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "co.com.prilania.ads")
public class AdManagerTest {

    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    private static final String[] TYPES = {"ADDS_DEFAULT_BANNER", "ADDS_DEFAULT_INTERSTITIAL", "ADDS_DEFAULT_VIDEO_REWARD"};
    private static final int AD_VIEW = 0x7f0a7777;
    /** AdTask's placement: the activity's class name. */
    private static final String PLACEMENT = Activity.class.getName();

    private Application app;
    private Activity activity;
    private LinearLayout adView;
    private AdView admob;
    private AdStorage storage;
    private int rewards;

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        app = RuntimeEnvironment.getApplication();
        // The ads setup of UAMPApplication.onCreate.
        AdManager.init(app);
        Map<String, String> map = new HashMap<>();
        map.put("ADDS_DEFAULT_INTERSTITIAL", app.getString(R.string.intersitial_ad_unit_id));
        map.put("ADDS_DEFAULT_VIDEO_REWARD", app.getString(R.string.video_reward_id));
        AdManager.setSecondaryConfig("YOUR_ADMOB_APP_ID", map);
        AdManager.setTappxAppKey("YOUR_TAPPX_APP_KEY");
        storage = new AdStorage(app);
    }

    /** Opens a player screen (adView holding a hidden Admob banner) and runs its AdTask. */
    private AdTask openScreen() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        adView = new LinearLayout(activity);
        adView.setId(AD_VIEW);
        admob = new AdView(activity);
        admob.setVisibility(View.GONE);
        adView.addView(admob);
        activity.setContentView(adView);
        AdTask task = new AdTask(activity).setResource(AD_VIEW, "ADDS_DEFAULT_BANNER")
                .setTitle("ADDS_DEFAULT_INTERSTITIAL").setText("ADDS_DEFAULT_VIDEO_REWARD").setFlags(1);
        task.setEventListener(new AdListener2() {
            @Override
            public void onRewarded() {
                rewards++;
            }
        });
        task.execute();
        settle();
        return task;
    }

    private void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void wait(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private String stored(String type) {
        return storage.getLastImplementation(PLACEMENT, type);
    }

    private TextView title() {
        return adView.findViewById(R.id.prilania_ads_title);
    }

    private String string(String name) {
        return app.getString(app.getResources().getIdentifier(name, "string", app.getPackageName()));
    }

    private String urlOf(CharSequence title) {
        for (String promo : new String[]{"best", "lrcplayer", "moca", "urlchecker", "amazon"}) {
            if (string(promo + "_title").contentEquals(title))
                return string(promo + "_url");
        }
        throw new AssertionError("not a promo for everyone: " + title);
    }

    private void clickBanner() {
        ((View) title().getParent().getParent()).performClick();
    }

    private static boolean interstitialShown() throws Exception {
        Field flag = AdManager.class.getDeclaredField("interstitialShown");
        flag.setAccessible(true);
        return flag.getBoolean(null);
    }

    @Test
    public void houseBannerShowsPromosEvery30sAndClickOpensItsListingAndDelaysAds() {
        AdTask task = openScreen();
        assertEquals("House", stored("ADDS_DEFAULT_BANNER"));
        assertEquals(View.GONE, admob.getVisibility());
        assertEquals(View.VISIBLE, title().getVisibility());
        // A new song's metadata shows the next promo and restarts the 30 s count.
        wait(Duration.ofSeconds(15));
        String shown = title().getText().toString();
        task.notifyResource();
        assertNotEquals(shown, title().getText().toString());
        shown = title().getText().toString();
        wait(Duration.ofSeconds(15));
        assertEquals(shown, title().getText().toString());

        Set<String> seen = new HashSet<>();
        String previous = title().getText().toString();
        for (int i = 0; i < 5; i++) {
            wait(Duration.ofSeconds(30));
            String current = title().getText().toString();
            assertNotEquals(previous, current);
            // This app's own promo is never shown.
            assertNotEquals(app.getPackageName(), urlOf(current));
            seen.add(current);
            previous = current;
        }
        assertEquals(4, seen.size());

        long now = ShadowSystem.currentTimeMillis();
        clickBanner();
        assertEquals(STORE + urlOf(previous), shadowOf(app).getNextStartedActivity().getDataString());
        assertEquals(5, storage.getNextIncrement());
        assertEquals(now + Duration.ofMinutes(5).toMillis(), storage.getNextShowTime());
        clickBanner();
        assertEquals(6, storage.getNextIncrement());
        assertEquals(now + Duration.ofMinutes(6).toMillis(), storage.getNextShowTime());
    }

    @Test
    public void storedNetworkPerTypeSurvivesRestartUntilFiveMinutesPass() {
        // A stored network that is not configured starts the rotation from the first network.
        storage.setLastImplementation(PLACEMENT, "ADDS_DEFAULT_BANNER", "Unity3D");
        storage.setLastSwitchedTime(PLACEMENT, "ADDS_DEFAULT_BANNER", ShadowSystem.currentTimeMillis());
        openScreen();
        for (String type : TYPES)
            assertEquals(type, "House", stored(type));

        // Restart: the new screen goes straight to the stored house banner.
        AdManager.init(app);
        AdTask task = openScreen();
        task.notifyResource();
        assertEquals(View.GONE, admob.getVisibility());

        // Five minutes on: the rotation goes on from the house ad, the last, to the first network.
        wait(Duration.ofMinutes(5).plusSeconds(1));
        task.notifyResource();
        assertEquals(View.VISIBLE, admob.getVisibility());
        settle();
        assertEquals(View.GONE, admob.getVisibility());
        assertEquals("House", stored("ADDS_DEFAULT_BANNER"));
    }

    @Test
    public void interstitialShowsOncePerSongWhenTheNextAdTimeAllows() throws Exception {
        AdTask task = openScreen();
        assertEquals("House", stored("ADDS_DEFAULT_INTERSTITIAL"));
        task.notifyFinished();
        assertTrue(interstitialShown());

        // A new song clears the flag; an ad click holds ads back for the next five minutes.
        AdManager.resetInterstitialFlag();
        clickBanner();
        task.notifyFinished();
        assertFalse(interstitialShown());
        wait(Duration.ofMinutes(5));
        task.notifyFinished();
        assertTrue(interstitialShown());
    }

    @Test
    public void houseRewardOpensAPromoAndRewards() {
        AdTask task = openScreen();
        assertEquals("House", stored("ADDS_DEFAULT_VIDEO_REWARD"));
        task.notifyMessage("ADDS_DEFAULT_VIDEO_REWARD");
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().startsWith(STORE));
        assertEquals(1, rewards);
    }
}
