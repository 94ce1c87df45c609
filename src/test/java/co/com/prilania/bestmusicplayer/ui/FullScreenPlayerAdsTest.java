/*
 * Exercises the player screen's ad rotation with a real MusicService bound in and AsyncTasks run
 * inline. Each test opens the screen with setup(), moves the main looper's clock with idle() and
 * reads the ad container. Its first child is the network view, hidden when no network ad is shown,
 * and the house promo title is mapped back to its store id through string resources. The tests
 * also check the preferences that record the network chosen for each ad type and when it switched,
 * and they drive the reward dialog through its three buttons. tearDown clears the purchased flag
 * after every test.
 */
package co.com.prilania.bestmusicplayer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.service.media.MediaBrowserService;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

import co.com.prilania.bestmusicplayer.MusicService;
import co.com.prilania.bestmusicplayer.R;
import co.com.prilania.bestmusicplayer.utils.Premium;
import co.com.prilania.lyrics.locate.LyricSong;
import co.com.prilania.player.PlayerPrefs;
import co.com.prilania.player2.PlayerController;

/**
 * The player screen's ads, for a free user unless a test says otherwise. Admob and Tappx find no
 * ad here, so each rotation ends on the house ads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "co.com.prilania.ads")
public class FullScreenPlayerAdsTest {

    /**
     * Prefix of every store link expected here; a package or promo id follows it.
     */
    private static final String STORE = "market://details?id=";

    private Application app;
    private ActivityController<FullScreenPlayerActivity> screen;
    private LinearLayout adView;

    @Before
    public void setUp() {
        // AsyncTasks run at once on the calling thread, so ad loading that the screen starts
        // finishes within the step that started it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        app = RuntimeEnvironment.getApplication();
        MusicService service = Robolectric.buildService(MusicService.class).create().get();
        // Binding the MusicService component returns this created service's binder, so the
        // screen's media browser connects to a real service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class),
                service.onBind(new Intent(MediaBrowserService.SERVICE_INTERFACE)));
    }

    @After
    public void tearDown() {
        // Cleared after every test so that a purchase set by one test does not carry into the
        // next.
        Premium.setPurchasedForTest(false);
    }

    /** Opens the player screen as a launch does (the networks' first answers included). */
    private FullScreenPlayerActivity open() {
        // setup() runs create, start, postCreate, resume and visible, so the first ad requests are
        // made here.
        screen = Robolectric.buildActivity(FullScreenPlayerActivity.class).setup();
        adView = screen.get().findViewById(R.id.adView);
        return screen.get();
    }

    private static void idle(Duration duration) {
        // Moves the paused main looper's clock by duration and runs everything that falls due,
        // which is how the 30-second rotations and the five-minute holds are reached.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private View admob() {
        return adView.getChildAt(0);
    }

    private String title() {
        return ((TextView) adView.findViewById(R.id.prilania_ads_title)).getText().toString();
    }

    /**
     * Compares the title with the title string of each of the five promos and returns the url
     * string of the one that matches; any other title fails the test.
     */
    private String urlOf(String title) {
        String[] promos = {"best", "lrcplayer", "moca", "urlchecker", "amazon"};
        for (String promo : promos) {
            int id = app.getResources().getIdentifier(promo + "_title", "string", app.getPackageName());
            if (app.getString(id).equals(title))
                return app.getString(app.getResources().getIdentifier(promo + "_url", "string", app.getPackageName()));
        }
        throw new AssertionError("not a promo for everyone: " + title);
    }

    private String nextStarted() {
        // Each call takes one started intent off the queue; null means nothing more was started.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getDataString();
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private AlertDialog rewardDialog(FullScreenPlayerActivity activity) {
        // Expected whenever editing was refused: isEditing is false and the latest dialog carries
        // the reward message.
        assertFalse(activity.isEditing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.video_reward_message), shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void bannerShowsHousePromosEvery30sAndAClickOpensItAndHoldsAdsBack() {
        open();
        // Running what is due at time zero hides the network view and shows a house promo. 30 s
        // later a different promo is shown, and it does not point to the app itself.
        idle(Duration.ZERO);
        assertEquals(View.GONE, admob().getVisibility());
        String first = title();
        idle(Duration.ofSeconds(30));
        String shown = title();
        assertNotEquals(first, shown);
        assertNotEquals(app.getPackageName(), urlOf(shown));

        ((View) adView.findViewById(R.id.prilania_ads_title).getParent().getParent()).performClick();
        assertEquals(STORE + urlOf(shown), nextStarted());
        assertEquals(5, prefs().getInt("instance.nextIncrement", 0));
        // For the next five minutes a resume brings no new ad.
        screen.pause().resume();
        assertEquals(shown, title());
        idle(Duration.ofMinutes(5));
        screen.pause().resume();
        assertNotEquals(shown, title());
    }

    @Test
    public void rewardDialogViewsAVideoBuysOrCancels() {
        FullScreenPlayerActivity activity = open();
        // Changing the song may show a dialog of its own; it is kept so the check below can tell
        // that no new dialog appears.
        PlayerController.getInstance().changeSong(new LyricSong("Artist", "Album", "Title", 180, "/music/title.mp3"));
        idle(Duration.ZERO);
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        PlayerPrefs.getInstance().setAvailableDownloads(1);
        // With one download available, editing is allowed and the latest dialog stays the same
        // one.
        assertTrue(activity.isEditing());
        assertSame(shown, ShadowAlertDialog.getLatestAlertDialog());

        // Now isEditing refuses and shows the reward dialog. The neutral button opens nothing, and
        // no downloads are left.
        rewardDialog(activity).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle(Duration.ZERO);
        assertNull(nextStarted());
        assertEquals(0, PlayerPrefs.getInstance().getAvailableDownloads());

        rewardDialog(activity).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(Duration.ZERO);
        // The negative button opens the store page for the app's package id with "_free" removed.
        assertEquals(STORE + app.getPackageName().replace("_free", ""), nextStarted());

        // The house reward opens a promo; then the free downloads are refilled and the download
        // takes one of them.
        rewardDialog(activity).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(Duration.ZERO);
        String promo = nextStarted();
        // The promo must be a store link other than the app's own page.
        assertTrue(promo, promo.startsWith(STORE) && !promo.equals(STORE + app.getPackageName()));
        assertEquals(PlayerPrefs.getInstance().getDefaultDownloads() - 1, PlayerPrefs.getInstance().getAvailableDownloads());
    }

    @Test
    public void networkStoredPerAdTypeIsUsedAfterRestartUntilFiveMinutesPass() {
        // After the first open, every ad type has House stored as its last network. The banner's
        // switch time is noted; then the screen is destroyed and one minute passes.
        open();
        String key = "ui.FullScreenPlayerActivity.ADDS_DEFAULT_";
        String[] types = {"BANNER", "INTERSTITIAL", "VIDEO_REWARD"};
        long switched = prefs().getLong(key + "BANNER.last.switched", 0);
        for (String type : types)
            assertEquals(type, "House", prefs().getString(key + type + ".last.implementation", null));
        screen.pause().stop().destroy();
        idle(Duration.ofMinutes(1));

        // The restarted screen takes the stored networks, so no new switch is recorded.
        FullScreenPlayerActivity activity = open();
        // Each type's stored switch time still equals the banner's first one, so all three
        // switched together and none switched again on the restart.
        for (String type : types)
            assertEquals(type, switched, prefs().getLong(key + type + ".last.switched", 0));
        // One minute after the switch the stored house ads still apply, so the network view stays
        // hidden.
        activity.onResume();
        assertEquals(View.GONE, admob().getVisibility());
        // Five minutes after the switch the next network, after the house ads the first, is asked.
        idle(Duration.ofMinutes(4));
        // 1 + 4 minutes after the switch, the five-minute limit is reached and the network view
        // becomes visible.
        activity.onResume();
        assertEquals(View.VISIBLE, admob().getVisibility());
    }

    @Test
    public void premiumUserSeesNoAds() {
        // The purchase is set before opening. 30 s later the container holds only the hidden
        // network view, and editing is allowed with zero downloads without showing any dialog.
        Premium.setPurchasedForTest(true);
        FullScreenPlayerActivity activity = open();
        idle(Duration.ofSeconds(30));
        assertEquals(1, adView.getChildCount());
        assertEquals(View.GONE, admob().getVisibility());
        PlayerPrefs.getInstance().setAvailableDownloads(0);
        assertTrue(activity.isEditing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
