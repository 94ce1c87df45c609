/*
 * Matches a track to a song in the media library, then finds, reads, saves, deletes and downloads
 * its lyric files. findSong narrows the library's songs by title, album and artist in turn, and
 * findByPath matches on the exact source path. Both return LyricSong objects from a static cache
 * keyed by source path, so a song keeps its lyric paths and remote URLs across lookups. The async
 * methods do file and network work in AsyncTask background threads and report through
 * LyricsCallback. getInstance creates one shared instance, which loads the library cache when it
 * is built.
 */
package co.com.prilania.lyrics.locate;

import android.content.Context;
import android.os.AsyncTask;

import co.com.prilania.tutorial.Log;
import co.com.prilania.tutorial.StorageUtils;
import co.com.prilania.player2.LyricsCallback;
import co.com.prilania.player.lyrics.LyricsModels;
import co.com.prilania.parse.site.Site;
import co.com.prilania.media.MediaLibrary;
import co.com.prilania.media.MetadataBundle;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LyricsLocator {
	private static String TAG = "MediaLocator";
	private Context context;
	private MediaLibrary library;
	/**
	 * Time in ms of the last cache load or refresh; setting it in the constructor means findSong
	 * will not force a refresh in the first five minutes.
	 */
	private long lastRefresh = 0l;

	/**
	 * Keyed by the bundle's source path and shared by every lookup; nothing here removes entries.
	 */
	private static Map<String, LyricSong> songCache = new HashMap<String, LyricSong>();

	private LyricsLocator(Context context) {
		this.context = context;
		this.library = MediaLibrary.getInstance(context);
		this.lastRefresh = System.currentTimeMillis();
		this.library.loadCache(null);
	}

	public LyricSong findByPath(String path) {

		if (path == null) {
			return null;
		}
		Log.debug(TAG, "Looking for a song; path: "+path);
		Collection<MetadataBundle> songs = this.library.getSongs();

		// Linear scan in which the first bundle whose source equals the path exactly
		// (case-sensitive) wins.
		for (MetadataBundle m : songs) {
			String source = m.getString("__SOURCE__");
			if (source != null && source.equals(path)) {
				return getSong(m);
			}
		}
		return null;
	}

	/**
	 * Each filter keeps the previous set unchanged when its argument is null or empty, and the
	 * search stops as soon as exactly one song remains. Example: 3 title matches, 2 on the album
	 * and 1 on the artist returns that one. When more than one song is left after the last step,
	 * the first is returned.
	 */
	public LyricSong findSong(String name, String album, String artist, double duration) {

		Log.debug(TAG, "Looking for a song; name: " + name + "; album: " + album + "; artist: "
				+ artist);
		Collection<MetadataBundle> allSongs = this.library.getSongs();

		// -- Search by name
		Collection<MetadataBundle> songs = filterByTitle(allSongs, name);
		Log.info(TAG, "Found " + songs.size() + "/" + allSongs.size() + " for " + name);
		if (songs.size() == 1) {
			return toSongs(songs).get(0);
		}

		// -- Search by album
		songs = filterByAlbum(songs, album);
		Log.info(TAG, "Found " + songs.size() + " for " + album);
		if (songs.size() == 1) {
			return toSongs(songs).get(0);
		}

		// -- Search by artist
		songs = filterByArtist(songs, artist);
		Log.info(TAG, "Found " + songs.size() + " for " + artist);
		if (songs.size() == 1) {
			return toSongs(songs).get(0);
		}

		// -- Search by name again
		songs = filterByTitle(songs, name);
		Log.info(TAG, "Found " + songs.size() + " by /" + name + ".*");
		if (songs.size() > 0) {
			Log.debug(TAG, "Found " + songs.toString() + "; returning first");
			return toSongs(songs).get(0);
		}

		// 5*60*1000 = 300000 ms, so a refresh happens at most once every five minutes. Even when a
		// refresh runs, this call still returns the placeholder below.
		if (lastRefresh + (5 * 60 * 1000) < System.currentTimeMillis()) {
			Log.info(TAG, "No song was found, maybe it's a new one and we need to refresh cache?");
			lastRefresh = System.currentTimeMillis();
			library.refreshCache(null);
		}
		Log.debug(TAG, "No song Found.");
		// The placeholder has a null path and is not cached, so loadLyricPaths searches only by
		// title. Null artist or album become "" so that lyricsDir does not build a "null"
		// directory.
		return new LyricSong(artist != null ? artist : "", album != null ? album : "", name, duration, null);
	}

	private static Collection<MetadataBundle> filterByTitle(Collection<MetadataBundle> songs,
			String name) {
		if (name == null || name.equals("")) {
			return songs;
		}
		Collection<MetadataBundle> collection = new ArrayList<MetadataBundle>();
		for (MetadataBundle m : songs) {
			// Case-insensitive whole-string equality, not a prefix or substring match.
			if (m.getString("android.media.metadata.TITLE").toLowerCase().equals(name.toLowerCase())) {
				collection.add(m);
			}
		}
		return collection;
	}

	private static Collection<MetadataBundle> filterByAlbum(Collection<MetadataBundle> songs, String album) {

		if (album == null || album.equals("")) {
			return songs;
		}
		List<MetadataBundle> collection = new ArrayList<MetadataBundle>();
		for (MetadataBundle m : songs) {
			if (m.getString("android.media.metadata.ALBUM").toLowerCase().equals(album.toLowerCase())) {
				collection.add(m);
			}
		}
		return collection;
	}

	private static Collection<MetadataBundle> filterByArtist(Collection<MetadataBundle> songs, String artist) {
		if (artist == null || artist.equals("")) {
			return songs;
		}
		List<MetadataBundle> collection = new ArrayList<MetadataBundle>();
		for (MetadataBundle m : songs) {
			if (m.getString("android.media.metadata.ARTIST").toLowerCase().equals(artist.toLowerCase())) {
				collection.add(m);
			}
		}
		return collection;
	}

	/**
	 * The filter is the song file's name without extension; the name is the title. Example:
	 * "/music/a/Song.mp3" gives filter "Song" and directory "/music/a". The four app lyric folders
	 * are searched first, then the song's own folder.
	 */
	public void loadLyricPaths(LyricSong song) {
		Log.info(TAG, "Loading lyric paths to " + song.getTitle() + " from " + song.getPath());
		String name = song.getTitle();
		String filter = null;
		File songDir = null;
		String songPath = song.getPath();
		if (songPath != null) {
			filter = baseName(songPath, false);
			songDir = new File(parentPath(songPath));
		} else {
			filter = name;
		}
		List<String> lyricPaths = song.getLyricPaths();
		// The list is shared through the song cache, so clearing it keeps repeated calls from
		// adding duplicates.
		lyricPaths.clear();
		String[] apps = new String[] { "Best Music Player", "Best Music Player Free", "LRCPlayer", "LRCPlayer Free" };
		for (String app : apps) {
			File dir = lyricsDir(song.getArtist(), song.getAlbum(), app);
			lyricPaths.addAll(findLyricFiles(dir, name, filter));
		}
		if (songDir != null) {
			lyricPaths.addAll(findLyricFiles(songDir, name, filter));
		}
	}

	/**
	 * Example: root "LRCPlayer", artist "A", album "B" gives <external path for
	 * LRCPlayer>/lyrics/A/B.
	 */
	public File lyricsDir(String artist, String album, String root) {
		return new File(StorageUtils
				.getExternalPath(context, root) + File.separator + "lyrics" + File.separator + artist + File.separator + album);
	}

	/**
	 * Returns everything before the last '/', for example "/music/a.mp3" gives "/music". It
	 * returns "" when there is no slash or the only slash is at index 0, so "/a.mp3" also gives
	 * "".
	 */
	public static String parentPath(String path) {
		int slashPos = path.lastIndexOf('/');
		if (slashPos <= 0) {
			return "";
		}
		return path.substring(0, slashPos);
	}

	/**
	 * Example: "/m/Song.live.mp3" gives "Song.live", since only the last dot is cut. With keepExt
	 * it gives "Song.live.mp3", and a name with no dot is kept whole.
	 */
	public static String baseName(String path, boolean keepExt) {
		int slashPos = path.lastIndexOf('/');
		if (slashPos < 0) {
			slashPos = -1;
		}
		String fileName = path.substring(slashPos + 1);
		int dotPos = keepExt ? fileName.length() : fileName.lastIndexOf('.');
		if (dotPos < 0) {
			dotPos = fileName.length();
		}
		fileName = fileName.substring(0, dotPos);
		return fileName;
	}

	private static List<String> findLyricFiles(File dir, final String name, final String filter) {

		Log.info(TAG, "Looking for lyrics in " + dir.getPath() + "; filter (" + name + " or " + filter + ")");
		if (!dir.exists()) {
			return Collections.emptyList();
		}
		// The appended '.' makes the file name continue with a dot right after the title or base
		// name. So "Song.lrc" and "Song.1.lrc" match but "Songs.lrc" does not. The "lrc" test
		// matches anywhere in the lowercased name.
		final String nameLowered = name.toLowerCase() + ".";
		final String filterLowered = filter.toLowerCase() + ".";
		File[] files = dir.listFiles(new FilenameFilter() {
			@Override
			public boolean accept(File dir, String s) {
				s = s.toLowerCase();
				return (s.startsWith(nameLowered) || s.startsWith(filterLowered))
						&& (s.contains("lrc") || s.endsWith("txt"));
			}
		});

		// listFiles returns null when the path is not a directory or cannot be read.
		if (files == null) {
			return Collections.emptyList();
		}

		List<String> lyricFiles = new ArrayList<String>(files.length);
		for (File file : files) {
			lyricFiles.add(file.getAbsolutePath());
		}

		Log.info(TAG, "Found " + lyricFiles.size() + " lyrics");

		return lyricFiles;
	}

	/**
	 * Reads the whole file and normalises it with toUtf8, then rebuilds the text line by line, so
	 * "a\r\nb" becomes "a\nb\n". If reading fails before conversion, bytes stay null and the
	 * result is an empty string.
	 */
	public static String readLyricText(String path) {
		Log.info(TAG, "Loading lyric content from " + path);
		byte[] bytes = null;
		RandomAccessFile file = null;
		try {
			file = new RandomAccessFile(path, "r");
			bytes = new byte[(int) file.length()];
			file.read(bytes);

			// -- Normalize the content to UTF-8
			bytes = toUtf8(bytes);
		} catch (Exception e) {
			// -- Ignored
		} finally {
			if (file != null) {
				try {
					file.close();
				} catch (IOException e) {
					// -- Ignore
				}
			}
		}

		StringBuffer sb = new StringBuffer();
		InputStream input = new ByteArrayInputStream(bytes != null ? bytes : new byte[0]);
		BufferedReader br = new BufferedReader(new InputStreamReader(input));

		String line = "";
		try {
			while (null != (line = br.readLine())) {
				sb.append(line);
				sb.append('\n');
			}
		} catch (IOException e) {
			// ignore
		}
		return sb.toString();
	}

	public static byte[] toUtf8(byte[] bytes) {

		// Each branch reassigns bytes only after its conversion finishes, so when an exception is
		// caught the input is returned unchanged.
		String encoding = null;
		try {

			// A byte order mark picks the UTF-16 variant: FE FF is big-endian, FF FE
			// little-endian; "UTF-16" reads the mark and drops it. Files without one are treated as
			// UTF-8.
			if (bytes.length >= 2 && bytes[0] == (byte) 0xFE && bytes[1] == (byte) 0xFF) {
				encoding = "UTF-16BE";
				bytes = new String(bytes, "UTF-16").getBytes("UTF-8");
			} else if (bytes.length >= 2 && bytes[0] == (byte) 0xFF && bytes[1] == (byte) 0xFE) {
				encoding = "UTF-16LE";
				bytes = new String(bytes, "UTF-16").getBytes("UTF-8");
			} else {
				encoding = "UTF-8";
				// Decoding with new String is lenient: bad sequences become U+FFFD instead of
				// throwing, and that marker triggers the Latin-1 fallback. Example: a lone E9 byte
				// is read as Latin-1 'é' and re-encoded as C3 A9.
				String content = new String(bytes, "UTF-8");
				// -- Invalid UTF-8 sequences: read it as Latin-1 instead
				if (content.contains("\ufffd")) {
					bytes = new String(bytes, "ISO-8859-1").getBytes("UTF-8");
				}else{
					bytes = content.getBytes("UTF-8");
				}
			}
		} catch (UnsupportedEncodingException e) {
			// ignore
		} catch (Exception e) {
			// ignore
		}

		Log.info(TAG, "Encoding: " + encoding);
		new String(bytes).contains("\ufffd");

		return bytes;
	}

	/**
	 * Builds save targets in order of preference: the given name as is, then a free .lrc path next
	 * to that name (or next to the song file, or titled in the app lyrics folder), then a free
	 * .lrc path by title in the app lyrics folder. Example: null name and "/m/Song.mp3" give
	 * ["/m/Song.lrc", "<lyricsDir>/Title.lrc"].
	 */
	private List<String> buildLyricPaths(String lrcName, LyricSong song) {
		List<String> paths = new ArrayList<String>();

		String lyricsPath = lyricsDir(song.getArtist(), song.getAlbum(), StorageUtils.getAppName(context))
				.getAbsolutePath();

		if (lrcName != null) {
			paths.add(lrcName);
		}
		if (lrcName == null) {
			lrcName = song.getPath();
		}
		if (lrcName == null) {
			lrcName = lyricsPath + "/" + song.getTitle();
		}
		paths.add(uniqueLrcPath(lrcName));
		paths.add(uniqueLrcPath(lyricsPath + "/" + song.getTitle()));

		return paths;
	}

	/**
	 * Example: if "/m/Song.lrc" and "/m/Song.1.lrc" both exist, the result is "/m/Song.2.lrc".
	 * Existence is checked when the path is built, not when it is written.
	 */
	private static String uniqueLrcPath(String lrcName) {
		String dirPath = LyricsLocator.parentPath(lrcName);
		String fileName = LyricsLocator.baseName(lrcName, false);
		lrcName = dirPath + File.separator + fileName + ".lrc";
		if (!new File(lrcName).exists()) {
			return lrcName;
		}

		int index = 0;
		while (true) {
			lrcName = dirPath + File.separator + fileName + "." + (++index) + ".lrc";
			if (!new File(lrcName).exists()) {
				return lrcName;
			}
		}
	}

	/**
	 * Paths are built on the calling thread before the task starts. The first successful write
	 * clears the modified flag, reports true with that path and stops. Only when every path fails
	 * is false reported, once. The callback runs on the background thread.
	 */
	public void saveLyricsAsync(final Lyrics lyrics, String lrcName, final LyricsCallback callback,
			LyricSong song) {

		final List<String> paths = buildLyricPaths(lrcName, song);

		new AsyncTask<Void, Integer, String>() {
			@Override
			protected String doInBackground(Void... v) {
				String content = lyrics.getContent();
				boolean saved = false;
				for (String path : paths) {
					Log.info(TAG, "Saving lyric content in " + path);
					try {
						writeFile(content, path);
						saved = true;
						lyrics.setModified(false);
						callback.onLyricAdded(true, path);
						break;
					} catch (IOException e) {
						Log.error(TAG, "Error saving to " + path + ". " + e.getMessage());
					}
				}
				if (!saved) {
					callback.onLyricAdded(false, null);
				}
				return content;
			}

		}.execute();

	}

	/**
	 * The callback gets File.delete's result; any exception, such as a SecurityException, is
	 * reported as false with the same path. It runs on the background thread.
	 */
	public static void deleteLyricsAsync(final String path, final LyricsCallback callback) {

		new AsyncTask<Void, Integer, String>() {
			@Override
			protected String doInBackground(Void... v) {
				Log.info(TAG, "Saving lyric content in " + path);
				File file = new File(path);
				try {
					callback.onLyricRemoved(file.delete(), path);

				} catch (Exception e) {
					Log.logThrowable(TAG, "Error deleting lyrics", e);
					callback.onLyricRemoved(false, path);
				}
				return path;
			}

		}.execute();

	}

	/**
	 * Overwrites any existing file and encodes with the platform default charset. If the folder
	 * cannot be created, the FileOutputStream constructor throws an IOException, and
	 * saveLyricsAsync then tries its next path.
	 */
	private static void writeFile(String content, String path) throws IOException {
		File file = new File(path);
		File dirPath = new File(parentPath(path));
		if (!dirPath.exists()) {
			Log.info(TAG, "Creating directory: " + dirPath);
			dirPath.mkdirs();
		}

		FileOutputStream out = new FileOutputStream(file);
		try {
			out.write(content.getBytes());
		} finally {
			try {
				out.close();
			} catch (Exception e) {
				// ignore
			}
		}
	}

	/**
	 * startIndex picks the first URL to try. The URL list is built once per song from every Site
	 * model and kept on the song, so failures removed here are skipped by later calls.
	 */
	public static void downloadLyricsAsync(final LyricSong song, final int startIndex,
			final String artist, final String title, final LyricsCallback callback) {

		new AsyncTask<Void, Integer, String>() {
			@Override
			protected String doInBackground(Void... v) {

				// Strips leading dots, then the path and last extension, so "..Song.mp3" becomes
				// "Song".
				String name = title.replaceAll("^\\.*", "");
				name = baseName(name, false);
				List<String> urls = song.getRemoteUrls();
				if (urls == null) {
					urls = new ArrayList<String>();
					
					List<Site> models = LyricsModels.getModels();
					for (Site model : models) {
						try {
							List<String> list = model.buildUrls(artist, name);
							if (list != null) {
								urls.addAll(list);
							}
						} catch (Exception e) {
							Log.error(TAG, "Error getting urls for downloader " );
						}
					}

					song.setRemoteUrls(urls);
				}
				String content = null;
				boolean foundLyrics = false;
				if (urls.size() == 0) {
					content = "Not remote lyrics found for " + name;
				} else {
					// -- Failed urls are removed, so the next one takes the same index
					for (int index = startIndex; !foundLyrics && urls.size() > 0;) {
						// Clamps to the last URL. Example: [u0,u1,u2] starting at 1, u1 fails and
						// is removed, index 1 now gives u2; if u2 fails, index clamps to 0 for u0.
						if (index > urls.size() - 1) {
							index = urls.size() - 1;
						}
						String url = urls.get(index);
						Log.info(TAG, "Downloading lyrics from url " + index);
						List<Site> models = LyricsModels.getModels();
						for (Site model : models) {
							// Only models whose host matches fetch the URL. A URL with no matching
							// model leaves content unchanged and is removed as failed.
							if (!model.matchesHost(url)) {
								continue;
							}
							try {
								content = model.fetchValue(url);
								if (content != null && content.length() != 0) {
									foundLyrics = true;
									break;
								}
							} catch (Exception e) {
								Log.error(TAG, "Error reading from url " + index);
								content = "Error downloading lyrics for " + title + " (" + artist + ")";
							}
						}

						if (!foundLyrics) {
							urls.remove(url);
						}
					}
				}

				if(content == null){
					content = "";
				}
				// A null result becomes "". On failure the message text is still passed along with
				// foundLyrics false.
				callback.onLyricsDownloaded(artist, title, foundLyrics, toUtf8(content.getBytes()));
				return content;
			}
		}.execute();
	}

	/**
	 * Synchronized so that only one instance is created; the first context is kept and later
	 * contexts are ignored.
	 */
	public static synchronized LyricsLocator getInstance(Context context) {
		if (instance == null) {
			instance = new LyricsLocator(context);
		}
		return instance;
	}
	
	private static LyricsLocator instance;
	
	/**
	 * Reuses one LyricSong per source path, so lyric paths and remote URLs found earlier survive
	 * later lookups.
	 */
	private static LyricSong getSong(MetadataBundle m) {
		String path = m.getString("__SOURCE__");
		LyricSong lyricSong = songCache.get(path);
		if (lyricSong == null) {
			lyricSong = new LyricSong(m);
			songCache.put(path, lyricSong);
		}
		return lyricSong;
	}

	private static List<LyricSong> toSongs(Collection<MetadataBundle> songs) {
		List<LyricSong> lyricSongs = new ArrayList<LyricSong>();
		for (MetadataBundle m : songs) {
			lyricSongs.add(getSong(m));
		}
		return lyricSongs;
	}

}
