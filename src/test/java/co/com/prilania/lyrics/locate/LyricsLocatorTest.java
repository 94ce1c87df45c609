/*
 * Checks lyric lookup, reading, saving and deleting against an in-memory audio table. setUp fills
 * the static PlayerHost.AudioTable.ROWS with three songs and registers that table under
 * MediaStore.AUTHORITY. It then refreshes the MediaLibrary cache and makes every AsyncTask run on
 * the calling thread, so work started by changeSong, save or delete has ended before the next
 * assertion. Each test gets a LyricSong from LyricsLocator, hands it to the shared
 * PlayerController, and checks both the files on disk and the lyrics the controller holds.
 */
package co.com.prilania.lyrics.locate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.MediaStore;

import co.com.prilania.bestmusicplayer.PlayerHost;
import co.com.prilania.media.MediaLibrary;
import co.com.prilania.player2.PlayerController;
import co.com.prilania.tutorial.StorageUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class LyricsLocatorTest {

	/**
	 * A fresh directory for every test, so a lyric file written in one test never exists in
	 * another.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Application context;
	private PlayerController player;
	private File music;

	@Before
	public void setUp() throws Exception {
		context = RuntimeEnvironment.getApplication();
		music = folder.newFolder("music");
		// ROWS is static and outlives a test, so it is emptied first; otherwise each setUp would
		// add the same three rows again.
		PlayerHost.AudioTable.ROWS.clear();
		row(1, "Title", "Artist", "Album", 180000, music + "/Song.mp3");
		// Rows 2 and 3 share title and duration and differ only in artist and album, the case
		// findSong's album and artist arguments must separate.
		row(2, "Same", "A1", "X", 1000, music + "/Same1.mp3");
		row(3, "Same", "A2", "Y", 1000, music + "/Same2.mp3");
		Robolectric.buildContentProvider(PlayerHost.AudioTable.class).create(MediaStore.AUTHORITY);
		// The cache is refreshed only after the provider exists, so it is built from these rows.
		MediaLibrary.getInstance(context).refreshCache(null);
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

		// The controller the application installed at start.
		player = PlayerController.getInstance();
	}

	/**
	 * Builds one row keyed by MediaStore column names; duration is in milliseconds, as MediaStore
	 * stores it, so 180000 is a three-minute song.
	 */
	private static void row(int id, String title, String artist, String album, long duration, String data) {
		Map<String, Object> row = new HashMap<String, Object>();
		row.put(MediaStore.Audio.Media._ID, id);
		row.put(MediaStore.Audio.Media.TITLE, title);
		row.put(MediaStore.Audio.Media.ARTIST, artist);
		row.put(MediaStore.Audio.Media.ALBUM, album);
		row.put(MediaStore.Audio.Media.DURATION, duration);
		row.put(MediaStore.Audio.Media.DATA, data);
		PlayerHost.AudioTable.ROWS.add(row);
	}

	private static File write(File file, byte[] bytes) throws Exception {
		// The app lyrics path nests artist and album folders that do not exist yet, so the parents
		// are created before writing.
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), bytes);
		return file;
	}

	@Test
	public void findsReadsAndLoadsTheSongsLyricFiles() throws Exception {
		// A lyric file in the app's LRCPlayer folder, laid out as lyrics/artist/album/title.lrc.
		File app = write(new File(StorageUtils.getExternalPath(context, "LRCPlayer"), "lyrics/Artist/Album/Title.lrc"),
				"[00:01.00]first\n[00:05.00]second".getBytes(StandardCharsets.UTF_8));
		// UTF-16LE with a byte order mark and a CRLF ending; readLyricText must detect the
		// encoding, drop the mark and end the line with "\n".
		byte[] utf16 = "\ufeff[00:02.00]canción\r\n".getBytes(StandardCharsets.UTF_16LE);
		File txt = write(new File(music, "Song.txt"), utf16);
		// In ISO-8859-1 "é" is one byte that is not valid UTF-8, so this file can only come back
		// right if reading falls back to another charset.
		File latin = write(new File(music, "Song.1.lrc"), "[00:03.00]café".getBytes(StandardCharsets.ISO_8859_1));
		// The name starts with "Song" but is not "Song" followed by a dot, so it must not be
		// offered as a lyric of Song.mp3.
		write(new File(music, "Songbook.lrc"), new byte[] { 'x' });

		LyricSong song = LyricsLocator.getInstance(context).findByPath(music + "/Song.mp3");
		player.changeSong(song);

		List<String> paths = song.getLyricPaths();
		// The app folders come first, then the files beside the song.
		assertEquals(app.getAbsolutePath(), paths.get(0));
		assertEquals(new HashSet<String>(Arrays.asList(app.getAbsolutePath(), txt.getAbsolutePath(),
				latin.getAbsolutePath())), new HashSet<String>(paths));
		assertEquals("[00:02.00]canción\n", LyricsLocator.readLyricText(txt.getPath()));
		assertEquals("[00:03.00]café\n", LyricsLocator.readLyricText(latin.getPath()));

		// Read after changeSong, so this is the lyrics the controller loaded from the first path.
		Lyrics lyrics = player.getLyrics();
		player.setTime(6);
		// At 6 s the last line already started is the one at 5.00, so "second".
		assertEquals("second", lyrics.getLineText(lyrics.getLineIndex(player.getTime())));
		player.setTime(2);
		// This overload takes a time rather than an index: at 2 s the 1.00 line is current and the
		// 5.00 line not yet.
		assertEquals("first", lyrics.getLineText(player.getTime()));
	}

	@Test
	public void findsSongsByTitleAlbumArtistAndPath() {
		LyricsLocator locator = LyricsLocator.getInstance(context);
		// Title matching ignores case: "title" finds "Title".
		assertEquals(music + "/Song.mp3", locator.findSong("title", null, null, 0).getPath());
		// Album "y" matches "Y", so album matching ignores case too and picks Same2 over Same1.
		assertEquals(music + "/Same2.mp3", locator.findSong("Same", "y", null, 0).getPath());
		assertEquals(music + "/Same1.mp3", locator.findSong("Same", null, "A1", 0).getPath());
		// With an empty title, the album alone decides.
		assertEquals(music + "/Same1.mp3", locator.findSong("", "X", null, 0).getPath());
		// A full match returns the very object findByPath returns, not a copy.
		assertSame(locator.findByPath(music + "/Same2.mp3"), locator.findSong("Same", "Y", "A2", 0));

		// With no match, findSong still returns a song built from its arguments, with a null path
		// and the given 12 seconds as duration.
		LyricSong miss = locator.findSong("Nope", "Al", "Ar", 12);
		assertNull(miss.getPath());
		assertEquals("Nope", miss.getTitle());
		assertEquals("Ar", miss.getArtist());
		assertEquals(12.0, miss.getDurationSeconds(), 0);
		assertNull(locator.findByPath("/nowhere.mp3"));
	}

	@Test
	public void savesBesideExistingFilesThenDeletesBackToThePlaceholder() throws Exception {
		// An existing lyric file beside Same1.mp3, loaded at position 0.
		File old = write(new File(music, "Same1.lrc"), "[00:01.00]old\n".getBytes(StandardCharsets.UTF_8));
		player.changeSong(LyricsLocator.getInstance(context).findByPath(music + "/Same1.mp3"));
		assertEquals("old", player.getLyrics().getLineText(0));

		player.loadLyricsText("[00:04.00]new");
		// Saving does not overwrite Same1.lrc; it writes Same1.1.lrc and makes it the current
		// lyric, position 1.
		player.saveCurrentLyrics();
		File saved = new File(music, "Same1.1.lrc");
		assertEquals("[00:04.00]new\n", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
		assertEquals("[00:01.00]old\n", new String(Files.readAllBytes(old.toPath()), StandardCharsets.UTF_8));
		assertEquals(1, player.getLyricPosition());
		assertEquals("new", player.getLyrics().getLineText(0));
		assertTrue(player.getLyrics().isSaved());

		// Deleting the current file falls back to the one before it, the old lyric.
		player.deleteCurrentLyric();
		assertFalse(saved.exists());
		assertEquals("old", player.getLyrics().getLineText(0));
		// Deleting the last file leaves the error placeholder and no position, -1.
		player.deleteCurrentLyric();
		assertFalse(old.exists());
		assertTrue(player.getLyrics().isError());
		assertEquals(-1, player.getLyricPosition());
	}
}
