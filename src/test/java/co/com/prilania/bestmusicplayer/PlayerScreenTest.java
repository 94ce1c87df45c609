/*
 * Drives the full-screen player activity end to end under Robolectric. Before each test the sample
 * audio folder is added, shuffle is turned off and the screen is opened through PlayerHost. Each
 * test then clicks views or moves the seek bar, and reads back view texts, icon resource ids,
 * toasts and the media controller's playback state. The SessionHost shadows carry controller
 * commands to the service's session. close() tears down both the activity and the service so that
 * open() can build them again, which several tests use to check what a restart keeps.
 */
package co.com.prilania.bestmusicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.widget.ImageView;
import android.widget.SeekBar;

import co.com.prilania.bestmusicplayer.ui.FullScreenPlayerActivity;
import co.com.prilania.lyrics.locate.LyricSong;
import co.com.prilania.music.MediaLibrary;
import co.com.prilania.player.PlayerPrefs;
import co.com.prilania.player2.PlayerController;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The player jobs, from the start: the activity and MusicService as the app joins them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {SessionHost.Manager.class, SessionHost.Controller.class}, qualifiers = "w400dp-h700dp")
public class PlayerScreenTest {

    // Lifecycle controller of the current screen; it is replaced on every open(), and close()
    // takes it through pause, stop and destroy.
    private ActivityController<FullScreenPlayerActivity> screen;
    private FullScreenPlayerActivity player;

    @Before
    public void start() throws Exception {
        // Runs before open() so the library read at startup holds the sample songs; the assertions
        // below expect three of them, with Morning Light first.
        PlayerHost.addAudio(new File("src/test/resources/sample"));
        // Shuffle is a stored preference, so it is cleared here so that next and previous follow
        // library order in every test.
        PlayerPrefs.getInstance().setShuffle(false);
        open();
    }

    // Used at setup and again after close() to stand for a restart, so tests can check what the
    // screen restores.
    private void open() {
        screen = PlayerHost.open();
        player = screen.get();
    }

    // Called from tests as well as by @After, so a test that closes must open again before it
    // ends.
    @After
    public void close() {
        screen.pause().stop().destroy();
        PlayerHost.service.destroy();
    }

    private String line(int id) {
        return PlayerHost.text(player, id);
    }

    // After the click, PlayerHost.play(0) runs before anything is read back, so the checks see the
    // state that the click produced.
    private void click(int id) {
        player.findViewById(id).performClick();
        PlayerHost.play(0);
    }

    // Read from the activity's media controller, whose values come from the session through
    // SessionHost.
    private PlaybackStateCompat state() {
        return MediaControllerCompat.getMediaController(player).getPlaybackState();
    }

    // Compares drawables by the resource id they were created from, which tells play from pause
    // and a filled star from an empty one.
    private int icon(int id) {
        return shadowOf(((ImageView) player.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void opensOnTheFirstSong() {
        // Before any click the first song is loaded but paused: its 12 s length reads 00:12 and
        // the button offers play.
        assertEquals("Morning Light", line(R.id.line1));
        assertEquals("Sample Band", line(R.id.line2));
        assertEquals("00:12", line(R.id.endText));
        assertEquals(PlaybackStateCompat.STATE_PAUSED, state().getState());
        assertEquals(R.drawable.uamp_ic_play_arrow_white_48dp, icon(R.id.play_pause));
    }

    @Test
    public void reopensOnTheLastSongPlayed() {
        // The song reached by next is stored, so after a restart the screen opens on it, still
        // paused.
        click(R.id.next);
        close();
        open();
        assertEquals("Night Train", line(R.id.line1));
        assertEquals(PlaybackStateCompat.STATE_PAUSED, state().getState());

        // the stored song is no longer in the library: the first song
        PlayerController.saveLastSong(new LyricSong("Gone Band", "Gone", "Gone Song", 10, "/music/Gone Band - Gone Song.wav"));
        close();
        open();
        assertEquals("Morning Light", line(R.id.line1));
    }

    @Test
    public void playAndPause() {
        // The first click starts playback and swaps the icon to pause; 3000 ms of play then reads
        // 00:03.
        click(R.id.play_pause);
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state().getState());
        assertEquals(R.drawable.uamp_ic_pause_white_48dp, icon(R.id.play_pause));
        PlayerHost.play(3000);
        assertEquals("00:03", line(R.id.startText));

        // Pausing stops the clock: another 3000 ms passes and the position still reads 00:03.
        click(R.id.play_pause);
        assertEquals(PlaybackStateCompat.STATE_PAUSED, state().getState());
        assertEquals(R.drawable.uamp_ic_play_arrow_white_48dp, icon(R.id.play_pause));
        PlayerHost.play(3000);
        assertEquals("00:03", line(R.id.startText));
    }

    @Test
    public void nextAndPrevious() {
        // Playback is started first so the test also shows that next keeps playing. Morning Light,
        // then next to Night Train, then previous twice: back to Morning Light and on to Open
        // Road, so previous from the first song goes to the last.
        click(R.id.play_pause);
        click(R.id.next);
        assertEquals("Night Train", line(R.id.line1));
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state().getState());
        click(R.id.prev);
        click(R.id.prev);
        assertEquals("Open Road", line(R.id.line1));
        assertEquals("Other Group", line(R.id.line2));
        // At its end a song goes on to the next one.
        PlayerHost.play(8500);
        // Open Road ends within 8.5 s of play, and the song after the last one is the first again.
        assertEquals("Morning Light", line(R.id.line1));
    }

    @Test
    public void seek() {
        // The listener is called by hand around setProgress, as a drag would, so the move counts
        // as a user seek: 7000 on the bar becomes position 7000 ms, shown as 00:07.
        SeekBar seekBar = player.findViewById(R.id.seekBar1);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(seekBar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(seekBar);
        seekBar.setProgress(7000);
        listener.onStopTrackingTouch(seekBar);
        PlayerHost.play(0);
        assertEquals(7000, state().getPosition());
        assertEquals("00:07", line(R.id.startText));
        // The current lyric line is the one marked with a leading "> ", and it follows the seek.
        assertTrue(PlayerHost.lyrics(player).contains("> A quiet morning light"));
    }

    @Test
    public void shuffleToggle() {
        // One click sets shuffle in the stored preference, in the session's shuffle mode and in
        // the icon, and shows a toast.
        click(R.id.shuffle);
        assertEquals(R.drawable.ic_shuffle_white_48dp, icon(R.id.shuffle));
        assertTrue(PlayerPrefs.getInstance().isShuffle());
        assertEquals(PlaybackStateCompat.SHUFFLE_MODE_ALL, MediaControllerCompat.getMediaController(player).getShuffleMode());
        assertEquals("Shuffle on", ShadowToast.getTextOfLatestToast());
        click(R.id.next);
        // With shuffle on, next still moves off the current song.
        assertNotEquals("Morning Light", line(R.id.line1));

        // A second click turns each of the four back.
        click(R.id.shuffle);
        assertEquals(R.drawable.ic_arrow_downward_white_48dp, icon(R.id.shuffle));
        assertFalse(PlayerPrefs.getInstance().isShuffle());
        assertEquals(PlaybackStateCompat.SHUFFLE_MODE_NONE, MediaControllerCompat.getMediaController(player).getShuffleMode());
        assertEquals("Shuffle off", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favoriteToggleSurvivesRestart() {
        // The current song's media id is stored in the MediaLibrary, and after the restart below
        // the star is still filled.
        click(R.id.favorite);
        assertEquals(R.drawable.ic_star_white_48dp, icon(R.id.favorite));
        assertEquals("Added to favorites", ShadowToast.getTextOfLatestToast());
        String id = MediaControllerCompat.getMediaController(player).getMetadata().getDescription().getMediaId();
        assertTrue(MediaLibrary.from(player).contains(id));

        close();
        open();
        assertEquals(R.drawable.ic_star_white_48dp, icon(R.id.favorite));
        // Removing the favorite empties the star, and the next song, which was never marked, shows
        // an empty star too.
        click(R.id.favorite);
        assertEquals(R.drawable.ic_star_border_white_48dp, icon(R.id.favorite));
        assertEquals("Removed from favorites", ShadowToast.getTextOfLatestToast());
        click(R.id.next);
        assertEquals(R.drawable.ic_star_border_white_48dp, icon(R.id.favorite));
    }

    @Test
    public void lyricsFollowPlayback() {
        // The first song has four lyric lines. At 1.5 s of play the first is current; at 4.5 s the
        // second is, and the first loses its "> " for two leading spaces.
        assertEquals(4, PlayerHost.lyrics(player).size());
        click(R.id.play_pause);
        PlayerHost.play(1500);
        assertEquals("> The sun is on the hill", PlayerHost.lyrics(player).get(0));
        PlayerHost.play(3000);
        assertEquals("> The birds begin to sing", PlayerHost.lyrics(player).get(1));
        assertEquals("  The sun is on the hill", PlayerHost.lyrics(player).get(0));
        click(R.id.next);
        // The next song brings its own three-line lyrics.
        assertEquals(3, PlayerHost.lyrics(player).size());
    }

    @Test
    public void bootStartsTheService() {
        // After the boot broadcast MusicService is the next started service, and the app's shared
        // instance lists the three sample songs.
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        PlayerHost.play(0);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MusicService.class.getName(), started.getComponent().getClassName());
        assertEquals(3, UAMPApplication.getSharedInstance(app).getSongs().size());
    }
}
