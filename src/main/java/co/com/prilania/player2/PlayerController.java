/*
 * Holds playback state as a process-wide singleton reached through setInstance and getInstance:
 * the current song, the play flag, the time, the loaded Lyrics, and the translation and edit
 * flags. Lyrics come from the song's local files, indexed by lyricPosition, or from remote
 * downloads indexed by downloadIndex; both indexes wrap around their lists through nextIndex.
 * Changes are pushed to MusicPlayerListener objects, keeping at most one per listener class. A
 * TimerTask from the subclass, if any, runs at a fixed rate. Download, save and delete finish
 * through the LyricsCallback methods, which update state and reload lyrics.
 */
package co.com.prilania.player2;

import android.content.Context;

import co.com.prilania.lyrics.locate.Lyrics;
import co.com.prilania.lyrics.locate.LyricSong;
import co.com.prilania.lyrics.locate.LyricsLocator;
import co.com.prilania.player.PlayerPrefs;
import co.com.prilania.tutorial.Log;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class PlayerController implements LyricsCallback {
	private static String TAG = "GMMusicPlayer";
	protected Context context;
	private static PlayerController instance;
	/**
	 * CopyOnWriteArrayList lets listeners be added or removed while a fire loop iterates over a
	 * snapshot.
	 */
	protected List<MusicPlayerListener> listeners = new CopyOnWriteArrayList<MusicPlayerListener>();
	// downloadIndex is the index of the last downloaded (or trying) lyrics in
	// the remoteUrls list of the song.
	// lyricPosition is the index of the current local lyric file
	private LyricSong currentSong;
	private boolean playing;
	private double time;
	private Lyrics lyrics;
	/**
	 * Set to -1 when lyrics come from loadLyricsText, a download, or the no-local-lyrics
	 * placeholder.
	 */
	private int lyricPosition;
	/**
	 * -1 means no download yet for this song, so the first downloadNextLyric requests index 0.
	 */
	protected int downloadIndex = -1;
	private boolean showTranslation;
	private boolean editMode;
	// temporary holders for the values given before a download
	private String artist;
	/**
	 * Set by downloadNextLyric; once set, getArtist and getTitle return these values instead of
	 * the song's own.
	 */
	private String title;
	/**
	 * Holds title-artist of the song a download was requested for; onLyricsDownloaded drops
	 * results for any other song.
	 */
	private String lyricsKey;
	private Timer timer;


	protected PlayerController() {
		Log.info(TAG, "Constructor");
		// If the subclass returns null, the timer is left unscheduled. Otherwise the task runs at
		// once and then every TIME_UPDATE_INTERVAL seconds, so an interval of 0.25 gives 250 ms.
		timer = new Timer();
		TimerTask timerTask = createTimerTask();
		if (timerTask != null) {
			timer.scheduleAtFixedRate(timerTask, 0, (long)(1000 * Lyrics.TIME_UPDATE_INTERVAL));
			Log.debug(TAG, "Scheduled timeChange notifier");
		}
	}
	
	public void setContext(Context context) {
		this.context = context;
	}

	public LyricSong getCurrentSong() {
		return currentSong;
	}

	public void changeSong(LyricSong song) {
		LyricSong oldSong = currentSong;
		this.currentSong = song;
		// Paths are loaded before listeners hear of the change and before file 0 is read.
		// loadLyricsFromPosition throws if no context is set.
		PlayerController.saveLastSong(currentSong);
		LyricsLocator.getInstance(context).loadLyricPaths(song);
		// Reset so the next download starts at the first remote url.
		downloadIndex = -1;
		fireSongChanged(oldSong, song);
		loadLyricsFromPosition(0);
	}

	public boolean isPlaying() {
		return playing;
	}

	/**
	 * Set where playback starts and stops; a change is told to the listeners.
	 */
	public void setPlaying(boolean playing) {
		// Setting the same value fires no event.
		if (this.playing == playing)
			return;
		this.playing = playing;
		firePlayStatusChanged();
	}

	public double getTime() {
		return time;
	}

	public void setTime(double time) {
		// No event fires here; time listeners are notified through fireTimeChanged.
		this.time = time;
	}

	public Lyrics getLyrics() {
		return lyrics;
	}

	public void setLyrics(Lyrics lyrics) {
		this.lyrics = lyrics;
	}

	public void syncLyrics(double time) {
		if (lyrics == null)
			return;
		lyrics.sync(time);
		setShowTranslation(showTranslation);
		fireLyricsChanged();
	}
	
	public void insertLyricLine(double time) {
		if (lyrics == null)
			return;

		int pos = lyrics.getLineIndex(this.time);
		lyrics.insertLine(pos+1, time, isShowingTranslation());
	}

	public void removeLyricLine() {
		if (lyrics == null)
			return;

		// Removes the line at the current playback time, not at the given one.
		lyrics.removeLine(this.time);
		setShowTranslation(showTranslation);

	}

	// lyricPosition is the index of the current local lyric file

	public int getLyricPosition() {
		return lyricPosition;
	}
	
	public int getDownloadIndex() {
		return downloadIndex;
	}

	public boolean isShowingTranslation() {
		return showTranslation;
	}

	public boolean isEditMode() {
		return editMode;
	}

	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
	}

	/**
	 * Switches between the lyric text and its translation view.
	 */
	public void translate() {
		setShowTranslation(!showTranslation);
		fireLyricsChanged();
	}

	/**
	 * Keeps the current lines' text and drops their times.
	 */
	public void clearTimes() {
		if (lyrics == null)
			return;

		// Rebuilds the lyrics from their own plain text.
		lyrics.pasteNewLyrics(lyrics.getText());
	}

	/**
	 * True while a search would run without asking for artist and title: no remote urls are held
	 * yet, or more remain after the current one.
	 */
	public boolean canDownload() {
		if (currentSong == null)
			return false;
		List<String> urls = currentSong.getRemoteUrls();
		// For example, 3 urls with downloadIndex 2 gives 3 < 3, which is false; with downloadIndex
		// -1 it is true.
		return urls == null || downloadIndex + 1 < urls.size();
	}

	/**
	 * Goes back to the song's local lyrics (the current file, else the first), or to the next
	 * remote lyric when the song has no local file.
	 */
	public void startSync() {
		if (currentSong == null)
			return;
		if (currentSong.getLyricPaths().size() == 0)
			downloadNextLyric(currentSong.getArtist(), currentSong.getTitle());
		else if (lyricPosition != -1)
			loadCurrentLocalLyric();
		else
			loadNextLocalLyric();
	}

	/**
	 * Leaves the shown local file for the next one, and after the last one for the next remote
	 * lyric.
	 */
	public void stopSync() {
		if (currentSong == null)
			return;
		// For example, with 2 files, position 0 loads file 1 and position 1 downloads. With -1 and
		// one file, the check is true and nextIndex gives file 0.
		if (lyricPosition + 1 < currentSong.getLyricPaths().size())
			loadNextLocalLyric();
		else
			downloadNextLyric(currentSong.getArtist(), currentSong.getTitle());
	}

	public String getArtist() {
		PlayerController gmMusicPlayer = PlayerController.getInstance();
		if (gmMusicPlayer.getCurrentSong() == null)
			return null;

		// Filled from the song only while no value is cached.
		if (artist == null)
			artist = gmMusicPlayer.getCurrentSong().getArtist();

		return artist;
	}

	public String getTitle() {
		PlayerController gmMusicPlayer = PlayerController.getInstance();
		if (gmMusicPlayer.getCurrentSong() == null)
			return null;

		if (title == null)
			title = gmMusicPlayer.getCurrentSong().getTitle();

		return title;
	}

	public void setShowTranslation(boolean value) {
		// Ignored while no lyrics are loaded, so the flag keeps its old value.
		if (lyrics == null)
			return;

		showTranslation = value;
	}

	public void addListener(MusicPlayerListener listener) {
		String className = listener.getClass().getName();
		Log.info(TAG, "Adding MusicPlayerListener " + className);
		// Any listener of the same class is replaced by the new one; i-- keeps the loop on the
		// element that shifted into the removed slot.
		for (int i = 0; i < listeners.size(); i++) {
			MusicPlayerListener existing = listeners.get(i);
			if (existing.getClass().getName().equals(className))
				listeners.remove(i--);
		}
		listeners.add(listener);
	}

	public void removeListener(MusicPlayerListener listener) {
		String className = listener.getClass().getName();
		Log.info(TAG, "Removing MusicPlayerListener " + className);
		// Removes by equality, not by class as addListener does.
		listeners.remove(listener);
	}

	public void fireSongChanged(LyricSong oldSong, LyricSong newSong) {
		Log.info(TAG, "Firing songChanged to listeners: " + listeners.size());
		// Every song change turns translation off, unless no lyrics are loaded.
		setShowTranslation(false);
		for (MusicPlayerListener listener : listeners)
			listener.onSongChanged(oldSong, newSong);
	}

	public static void saveLastSong(LyricSong song) {
		if (song == null)
			return;

		// Key format is ':artist:album:title:path', with ':' inside a field escaped and null
		// fields left empty. For example, artist 'A:B' is stored as 'A&twopoints;B'.
		String songKey = ":" + escape(song.getArtist()) + ":"
				+ escape(song.getAlbum()) + ":" + escape(song.getTitle()) + ":"
				+ escape(song.getPath());
		Log.info(TAG, "Saving last playing song " + songKey);
		PlayerPrefs.getInstance().setPlayingSong(songKey);
	}

	private static String escape(String s) {
		if (s == null)
			return "";
		return s.replace(":", "&twopoints;");
	}

	private static String unescape(String s) {
		if (s == null)
			return "";
		return s.replace("&twopoints;", ":");
	}

	public static LyricSong restoreLastSong(Context context) {
		String songKey = PlayerPrefs.getInstance().getPlayingSong();

		if (songKey == null)
			return null;
		Log.info(TAG, "Restoring from " + songKey);
		// A key without a leading ':' is taken as a bare file path.
		if (songKey.startsWith(":")) {
			// The leading ":" makes fields[0] empty, so the fields are at 1..4. split drops trailing
			// empty strings: an empty path gives length 4, and an empty title and path give length
			// 3, which returns null.
			String[] fields = songKey.split(":");
			if (fields.length < 4) {
				return null;
			} else {
				// Passes title, album and artist in that order, with 0.0 as the last argument.
				LyricSong song = LyricsLocator.getInstance(context).findSong(unescape(fields[3]), unescape(fields[2]), unescape(fields[1]), 0.0);
						
				// fields.length is 5 only when a non-empty path was stored.
				if (fields.length == 5 && song.getPath() == null) {
					// Keep the path stored in the key
					song = new LyricSong(song.getArtist(), song.getAlbum(),
							song.getTitle(), song.getDurationSeconds(), unescape(fields[4]));
				}

				return song;
			}
		} else {
			return LyricsLocator.getInstance(context).findByPath(songKey);
		}
	}

	/**
	 * Called from the constructor, before subclass field initializers run; returning null disables
	 * the timer.
	 */
	public abstract TimerTask createTimerTask();

	public void firePlayStatusChanged() {
		Log.debug(TAG,
				"Firing playStatusChanged to listeners: " + listeners.size());
		for (MusicPlayerListener listener : listeners)
			listener.onPlayStatusChanged();
	}

	public void fireTimeChanged() {
		Log.trace(TAG, "Internal Time changed: " + this.time);
		// Sends no event unless both lyrics and a song are present.
		if (lyrics == null || currentSong == null)
			return;

		Log.trace(TAG,
				"Firing timeChanged to listeners: " + listeners.size());

		// While playing, each call writes the time and the wall-clock ms to PlayerPrefs.
		if (playing) {
			PlayerPrefs gmPrefs = PlayerPrefs.getInstance();
			gmPrefs.setLastPlayingTime((float) time);
			gmPrefs.setLastPlayingTimeDate(System.currentTimeMillis());
		}

		for (MusicPlayerListener listener : listeners)
			listener.onTimeChanged();
	}

	public boolean hasMultipleLyrics() {
		return (currentSong != null && currentSong.getLyricPaths().size() > 1);
	}

	public void loadNextLocalLyric() {
		// Wraps past the last file, so position 2 of 3 files goes to 0.
		int newIndex = nextIndex(currentSong.getLyricPaths().size(),
				lyricPosition);

		Log.info(TAG, "Loading next local lyric from " + newIndex);

		loadLyricsFromPosition(newIndex);
	}

	public void loadCurrentLocalLyric() {
		Log.info(TAG, "Loading current local lyric from position "
				+ lyricPosition);
		loadLyricsFromPosition(lyricPosition);
	}

	/**
	 * lyricPosition -1 marks lyrics that come from no local file. saveCurrentLyrics then saves
	 * with a null path.
	 */
	public void loadLyricsText(String text) {
		if (context == null)
			throw new IllegalStateException("Not binded to any context");

		Lyrics lyrics = new Lyrics(text);
		lyrics.setIgnoreSameTimeLines(true);
		// Text from no file is unsaved until saved.
		lyrics.setModified(true);
		setLyrics(lyrics);
		lyricPosition = -1;
		fireLyricsChanged();
	}

	protected void loadLyricsFromPosition(int position) {
		Log.info(TAG, "Loading lyrics from position " + position);

		if (context == null)
			throw new IllegalStateException("Not binded to any context");

		// With no local files, a placeholder Lyrics is shown and lyricPosition becomes -1.
		if (currentSong.getLyricPaths().size() <= 0) {
			Log.info(TAG, "No local lyrics found.");
			setLyrics(new Lyrics("No local lyrics found.",
					true));
			lyricPosition = -1;
			fireLyricsChanged();
			return;
		}
		String path = currentSong.getLyricPaths().get(position);

		setLyrics(new Lyrics(LyricsLocator.readLyricText(path)));
		lyricPosition = position;
		fireLyricsChanged();
	}

	private int nextIndex(int size, int index) {
		if (size == 0)
			return 0;
		// Wraps index+1 into 0..size-1. Size 0 gives 0, and index -1 gives 0.
		return (index + 1) % size;
	}
	
	public void checkLyrics() {
		if (getLyrics() == null)
			return;
	}
	
	
	public void fireLyricsChanged() {
		Log.trace(TAG,
				"Firing lyricsChanged to listeners: " + listeners.size());
		
		for (MusicPlayerListener listener : listeners)
			listener.onLyricsChanged();
	}

	public void downloadNextLyric(String artist, String title)
	{
		Log.info(TAG, "Downloading next lyric");

		PlayerController gmMusicPlayer = PlayerController.getInstance();
		if (gmMusicPlayer.getCurrentSong() == null)
			return;

		this.artist = artist;
		this.title = title;
		lyricsKey = gmMusicPlayer.getCurrentSong().getTitle()
				+ "-" + gmMusicPlayer.getCurrentSong().getArtist();

		List<String> urls = currentSong.getRemoteUrls();
		// With no url list yet, index 0 is requested; otherwise the index after downloadIndex is
		// used, wrapping at the end.
		int currentIndex = (urls == null) ? 0 : nextIndex(urls.size(),
				downloadIndex);

		LyricsLocator.downloadLyricsAsync(currentSong,
				currentIndex, artist, title, this);
		// downloadIndex is updated after the asynchronous download has been started.
		downloadIndex = currentIndex;
	}

	@Override
	public void onLyricsDownloaded(String artist, String title, boolean foundLyrics, byte[] data) {
		Log.info(TAG, "Lyrics Downloaded for " + artist + " " + title
				+ "; Bytes: " + data.length);

		if (currentSong == null)
			return;

		String key = currentSong.getTitle()
				+ "-" + currentSong.getArtist();
		// A result for another song is dropped, but listeners are still notified.
		if (!lyricsKey.equals(key)) {
			Log.info(TAG,
					"Skipping downloaded lyrics; not from same artist and title.");
			fireLyricsChanged();
			return;
		}

		String lyricText;
		try {
			// Decodes as UTF-8, falling back to the platform default charset.
			lyricText = new String(data, "UTF-8");
		} catch (Exception e) {
			lyricText = new String(data);
		}
		
		// When nothing was found, true is passed as the second argument, as with the
		// no-local-lyrics placeholder.
		Lyrics lyrics = new Lyrics(lyricText, !foundLyrics);
		setLyrics(lyrics);

		if (foundLyrics) {
			lyrics.setIgnoreSameTimeLines(true);
			// Unsynced downloaded lyrics open in translation view; synced ones open in normal
			// view.
			setShowTranslation(!getLyrics().isSynced());
		}

		lyricPosition = -1;

		List<String> remoteUrls = currentSong.getRemoteUrls();
		// Keeps downloadIndex within the url list: -1 when the list is empty, otherwise at most
		// the last index. For example, 5 with 3 urls becomes 2.
		if (remoteUrls != null) {
			if (remoteUrls.size() == 0)
				downloadIndex = -1;
			if (downloadIndex > remoteUrls.size() - 1)
				downloadIndex = remoteUrls.size() - 1;
		}

		PlayerPrefs gmPrefs = PlayerPrefs.getInstance();
		// Auto-save runs only for lyrics that were found and only when the preference is on.
		if (foundLyrics && gmPrefs.isAutoSaveOn()) {
			saveCurrentLyrics();
		}

		fireLyricsChanged();
	}

	public void saveCurrentLyrics() {
		// A null path is passed when the lyrics are not from a local file; the result comes back
		// through onLyricAdded.
		String filePath = (lyricPosition != -1) ? currentSong.getLyricPaths().get(lyricPosition) : null;
		LyricsLocator.getInstance(context).saveLyricsAsync(getLyrics(), filePath, this, currentSong);
	}

	@Override
	public void onLyricAdded(boolean success, String filePath) {
		if (success) {
			// A path already in the list is not added twice.
			if (!currentSong.getLyricPaths().contains(filePath)) {
				currentSong.getLyricPaths().add(filePath);
			}

			// With no current file, the last path is loaded; otherwise the current position is
			// reloaded.
			int position = (lyricPosition != -1) ? lyricPosition : currentSong
					.getLyricPaths().size() - 1;
			loadLyricsFromPosition(position);
		}
	}

	public void deleteCurrentLyric() {
		// Needs lyricPosition to index a local file; the result comes back through onLyricRemoved.
		LyricsLocator.deleteLyricsAsync(
				currentSong.getLyricPaths().get(lyricPosition), this);
	}

	@Override
	public void onLyricRemoved(boolean success, String deletedFilePath) {
		if (success) {
			int idx = lyricPosition;
			currentSong.getLyricPaths().remove(idx);
			// For example, deleting position 1 of 3 leaves 2 paths and loads (1+1)%2 = 0. Deleting
			// the only file leaves 0 paths, and the placeholder is shown.
			int index = nextIndex(currentSong.getLyricPaths().size(), idx);
			loadLyricsFromPosition(index);
		}
	}

	static synchronized public void setInstance(PlayerController instance) {
		PlayerController.instance = instance;
	}

	/**
	 * Returns null until setInstance is called; many callers check for null first.
	 */
	static synchronized public PlayerController getInstance() {
		return instance;
	}

}
