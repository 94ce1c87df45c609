/*
 * Robolectric tests of the floating lyrics window. Setup copies three sample songs into a
 * temporary folder as the device's audio, gives one song timed lyrics, one a single untimed line
 * and one none, and opens the player through PlayerHost with shuffle off. Tests find the floating
 * window among the views the shadow window manager holds. They drive it by menu, transport
 * controls and raw touch events, then check its visibility, lyric text and saved position and the
 * window status PlayerPrefs records. PlayerHost.play advances the main looper and waits for the
 * player's position tick, so it follows each step whose effect a test reads.
 */
package co.com.prilania.b.floating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.media.session.MediaControllerCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import co.com.prilania.AppResources.IdRes;
import co.com.prilania.bestmusicplayer.MusicService;
import co.com.prilania.bestmusicplayer.PlayerHost;
import co.com.prilania.bestmusicplayer.R;
import co.com.prilania.bestmusicplayer.SessionHost;
import co.com.prilania.bestmusicplayer.ui.FullScreenPlayerActivity;
import co.com.prilania.player.PlayerPrefs;

/** The floating lyrics window as MusicService creates it and the player screen shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {SessionHost.Manager.class, SessionHost.Controller.class}, qualifiers = "w400dp-h700dp")
public class FloatingLyricsComponentTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ActivityController<FullScreenPlayerActivity> screen;

    /** The sample songs: Morning Light with timed lyrics, Night Train untimed, Open Road none. */
    @Before
    public void start() throws IOException
    {
        // A relative path, resolved from the directory the tests run in.
        File sample = new File("src/test/resources/sample");
        for (String name : new String[] {"Sample Band - Morning Light", "Sample Band - Night Train", "Other Group - Open Road"})
        {
            Files.copy(new File(sample, name + ".wav").toPath(), new File(folder.getRoot(), name + ".wav").toPath());
        }
        Files.copy(new File(sample, "Sample Band - Morning Light.lrc").toPath(),
                new File(folder.getRoot(), "Sample Band - Morning Light.lrc").toPath());
        // A lyric file with no time tags; the window then shows the title with a note that no
        // times are available.
        Files.write(new File(folder.getRoot(), "Sample Band - Night Train.lrc").toPath(), "The night train rolls along\n".getBytes());
        try
        {
            // addAudio throws checked exceptions from reading the audio files; wrapping them lets
            // setup fail with the cause attached.
            PlayerHost.addAudio(folder.getRoot());
        }
        catch (Exception e)
        {
            throw new IllegalStateException(e);
        }
        // With shuffle off, skipToNext follows title order: Morning Light, then Night Train, then
        // Open Road.
        PlayerPrefs.getInstance().setShuffle(false);
        screen = PlayerHost.open();
    }

    @After
    public void close()
    {
        // Both the screen and the service are destroyed, so the next test's PlayerHost.open builds
        // fresh ones.
        screen.destroy();
        PlayerHost.service.destroy();
    }

    /** The last floating window a component added. */
    private View floatView()
    {
        WindowManager windowManager = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        View result = null;
        // Keeps the last matching window rather than the first, so after a service restart the
        // newest window is the one found.
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews())
        {
            if (view.findViewById(IdRes.floating_component_image) != null) result = view;
        }
        return result;
    }

    private String lyricText()
    {
        return ((TextView) floatView().findViewById(IdRes.lyrics_content)).getText().toString();
    }

    private void showFromMenu()
    {
        // The menu item switches the window to the floating component; play(0) then runs that
        // switch and the player's finishing.
        shadowOf(screen.get()).clickMenuItem(R.id.action_change_window_status);
        PlayerHost.play(0);
    }

    private static void touch(View view, int action, long time, float x, float y)
    {
        // Builds a single-pointer event with down time 0 and the given event time and sends it
        // straight into the view's touch handling.
        view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, x, y, 0));
    }

    @Test
    public void menuItemShowsFloatingWindowAndClosesPlayer()
    {
        // The window already exists before it is asked for, but it stays invisible while the
        // player screen is open.
        assertEquals(View.INVISIBLE, floatView().getVisibility());
        showFromMenu();
        assertEquals(View.VISIBLE, floatView().getVisibility());
        assertEquals("COMPONENT", PlayerPrefs.getInstance().getWindowStatus());
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void showsCurrentLineWhilePlaying()
    {
        showFromMenu();
        // The text stays empty whenever playback is not running.
        assertEquals("", lyricText());
        MediaControllerCompat.TransportControls controls = MediaControllerCompat.getMediaController(screen.get()).getTransportControls();
        controls.play();
        PlayerHost.play(0);
        // At position 0 the timed song shows its title and artist; 1500 ms in, a line from its lrc
        // file is current.
        assertEquals("Morning Light (Sample Band)", lyricText());
        PlayerHost.play(1500);
        assertEquals("The sun is on the hill", lyricText());
        controls.pause();
        PlayerHost.play(0);
        assertEquals("", lyricText());

        controls.play();
        controls.skipToNext();
        PlayerHost.play(0);
        // The untimed file and the missing file each give the title followed by a note in place of
        // lyrics.
        assertEquals("Night Train (no times available)", lyricText());
        controls.skipToNext();
        PlayerHost.play(0);
        assertEquals("Open Road (no lyrics available)", lyricText());
        controls.pause();
        PlayerHost.play(0);
    }

    @Test
    public void dragSavesPositionForNextShow()
    {
        showFromMenu();
        View text = floatView().findViewById(IdRes.lyrics_content);
        // The stored x of 200 and y of 400 match the drag's 200 px right and 400 px down, from
        // (100,100) to (300,500).
        touch(text, MotionEvent.ACTION_DOWN, 0, 100, 100);
        touch(text, MotionEvent.ACTION_MOVE, 50, 300, 500);
        touch(text, MotionEvent.ACTION_UP, 100, 300, 500);
        assertEquals(200, PlayerPrefs.getInstance().getComponentX());
        assertEquals(400, PlayerPrefs.getInstance().getComponentY());

        PlayerHost.service.destroy();
        // The new service adds a new floating window, which floatView finds as the last added, and
        // its layout params start at the saved position.
        PlayerHost.service = Robolectric.buildService(MusicService.class).create();
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) floatView().getLayoutParams();
        assertEquals(200, params.x);
        assertEquals(400, params.y);
    }

    @Test
    public void tapReturnsToPlayer() throws InterruptedException
    {
        showFromMenu();
        Application app = RuntimeEnvironment.getApplication();
        // Drains the activities started so far, so the next one found is the one the tap starts.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        View text = floatView().findViewById(IdRes.lyrics_content);
        touch(text, MotionEvent.ACTION_DOWN, 0, 100, 100);
        touch(text, MotionEvent.ACTION_UP, 100, 100, 100);
        Intent started = null;
        // Polls up to 100 times with a 20 ms sleep, about two seconds of real time, because the
        // report depends on real time passing.
        for (int i = 0; i < 100 && started == null; i++)
        {
            // The tap is told after the double-tap wait, from the touch listener's timer thread.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(FullScreenPlayerActivity.class.getName(), started.getComponent().getClassName());
        // An activity started from outside an activity context needs FLAG_ACTIVITY_NEW_TASK; the
        // tap's intent must carry it.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("ACTIVITY", PlayerPrefs.getInstance().getWindowStatus());
        // Idling again runs the posted work before the window's visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, floatView().getVisibility());
    }

    @Test
    public void leavingPlayerWithAutoShowEntersNotificationModeAndBackResets()
    {
        // A freshly opened player records ACTIVITY.
        assertEquals("ACTIVITY", PlayerPrefs.getInstance().getWindowStatus());
        // Pausing and stopping the screen moves the status to NOTIFICATION.
        screen.pause().stop();
        assertEquals("NOTIFICATION", PlayerPrefs.getInstance().getWindowStatus());
        // The service stays in the foreground with the song's notification.
        assertEquals("Morning Light", shadowOf(PlayerHost.service.get()).getLastForegroundNotification()
                .extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString());

        // Reopening returns the status to ACTIVITY and takes the service out of the foreground.
        screen = PlayerHost.open();
        assertEquals("ACTIVITY", PlayerPrefs.getInstance().getWindowStatus());
        assertTrue(shadowOf(PlayerHost.service.get()).isForegroundStopped());
        // Back from the player clears the status to NONE.
        screen.get().onBackPressed();
        assertEquals("NONE", PlayerPrefs.getInstance().getWindowStatus());
    }
}
