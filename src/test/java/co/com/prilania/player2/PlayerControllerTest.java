/*
 * Tests the PlayerDelegate that PlayerController.getInstance returns: listener registration,
 * playback state and the time ticker, saving and restoring the last song, cycling download
 * candidates and syncing lyrics. The same instance serves every test, so each test sets its own
 * song first. Time passes by advancing the main looper clock with idleFor and then running a timer
 * task by hand.
 */
package co.com.prilania.player2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import co.com.prilania.bestmusicplayer.playback.PlayerDelegate;
import co.com.prilania.lyrics.locate.LyricSong;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class PlayerControllerTest {

	private Application app;
	private PlayerDelegate player;

	/**
	 * Records each event name in order, so counts and order can be checked.
	 */
	static class Recorder implements MusicPlayerListener {
		final List<String> events = new ArrayList<String>();
		public void onSongChanged(LyricSong oldSong, LyricSong newSong) { events.add("song"); }
		public void onPlayStatusChanged() { events.add("play"); }
		public void onTimeChanged() { events.add("time"); }
		public void onLyricsChanged() { events.add("lyrics"); }
	}

	/**
	 * A separate class, so addListener keeps it beside a Recorder.
	 */
	static class OtherRecorder extends Recorder {
	}

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		player = (PlayerDelegate) PlayerController.getInstance();
	}

	@Test
	public void keepsOneListenerPerClass() {
		Recorder first = new Recorder(), second = new Recorder();
		OtherRecorder other = new OtherRecorder();
		player.addListener(first);
		player.addListener(other);
		// second is a Recorder like first, so it takes first's place; only second and other hear
		// the event.
		player.addListener(second);
		player.fireLyricsChanged();
		assertTrue(first.events.isEmpty());
		assertEquals(Arrays.asList("lyrics"), second.events);
		assertEquals(Arrays.asList("lyrics"), other.events);

		// Once removed, other receives nothing more and its count stays 1.
		player.removeListener(other);
		player.fireLyricsChanged();
		assertEquals(1, other.events.size());
	}

	@Test
	public void playbackStateSetsPlayingAndTheTimerFollowsTheTime() {
		Recorder recorder = new Recorder();
		player.addListener(recorder);
		player.changeSong(new LyricSong("Artist", "Album", "Song", 180, null));
		player.setPlaybackState(true, 12000);
		// A repeated state with the same time fires no second "play" event.
		player.setPlaybackState(true, 12000);
		assertTrue(player.isPlaying());
		assertEquals(1, recorder.events.stream().filter("play"::equals).count());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		// Playing from 12000 ms, 1500 ms later the timer task computes 12 + 1.5 = 13.5 s.
		player.createTimerTask().run();
		assertEquals(13.5, player.getTime(), 1e-9);

		// Paused at 14000 ms, the time stays 14.0 s however far the clock advances.
		player.setPlaybackState(false, 14000);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		player.createTimerTask().run();
		assertEquals(14.0, player.getTime(), 1e-9);
		assertEquals(2, recorder.events.stream().filter("play"::equals).count());
	}

	@Test
	public void savesAndRestoresTheLastSong() {
		// Colons inside artist, title and path come back unchanged.
		PlayerController.saveLastSong(new LyricSong("A:rtist", "Album", "Ti:tle", 10, "/music/a:b.mp3"));
		LyricSong song = PlayerController.restoreLastSong(app);
		assertEquals("A:rtist", song.getArtist());
		assertEquals("Ti:tle", song.getTitle());
		assertEquals("/music/a:b.mp3", song.getPath());

		// An empty title and path leave too few fields.
		PlayerController.saveLastSong(new LyricSong("Artist", "Album", null, 10, null));
		assertNull(PlayerController.restoreLastSong(app));
	}

	@Test
	public void eachDownloadTriesTheNextRemoteUrlAndWraps() {
		List<Runnable> pending = new ArrayList<Runnable>();
		// Tasks are queued and never run, so no download ends; only the index moves.
		ShadowPausedAsyncTask.overrideExecutor(pending::add);
		LyricSong song = new LyricSong("Artist", "Album", "Song", 180, null);
		player.changeSong(song);
		song.setRemoteUrls(new ArrayList<String>(Arrays.asList("http://127.0.0.1:9/a", "http://127.0.0.1:9/b", "http://127.0.0.1:9/c")));
		List<Integer> indexes = new ArrayList<Integer>();
		for (int i = 0; i < 4; i++) {
			player.downloadNextLyric("Artist", "Song");
			indexes.add(player.getDownloadIndex());
		}
		// Three URLs give indexes 0, 1, 2, then the fourth download wraps to 0; each call queues
		// one task.
		assertEquals(Arrays.asList(0, 1, 2, 0), indexes);
		assertEquals(4, pending.size());

		// Changing to the same song still resets the index to -1.
		player.changeSong(song);
		assertEquals(-1, player.getDownloadIndex());
	}

	@Test
	public void syncLyricsUsesTheGivenTime() {
		player.changeSong(new LyricSong("Artist", "Album", "Song", 180, null));
		player.loadLyricsText("[00:01.00]one\n[00:02.00]two\n[00:03.00]three\n");
		player.setTime(0.5);
		player.syncLyrics(2.5);
		// In edit mode a shift moves the times from the synced line on.
		player.getLyrics().shiftTimes(1, true);
		assertEquals(1.0, player.getLyrics().getLineTime(0), 1e-9);
		assertEquals(3.0, player.getLyrics().getLineTime(1), 1e-9);
	}
}
