package co.com.prilania.media;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import co.com.prilania.tutorial.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The device's music, read from MediaStore's audio table, as MetadataBundles. One library is
 * shared by the process; its songs are cached until refreshCache.
 */
public class MediaLibrary {
	private static final String TAG = "MediaLibrary";
	private static MediaLibrary instance;

	private final Context context;
	private Listener listener;
	private List<MetadataBundle> songs;

	/**
	 * Told when the songs are (re)loaded.
	 */
	public interface Listener {
		void onSongsLoaded(Collection<MetadataBundle> songs);
	}

	private MediaLibrary(Context context) {
		// Holding the application context keeps the process-wide instance from holding an
		// activity. It falls back to the given context when there is none.
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	/**
	 * The shared library, created on the first call: there is one a process.
	 */
	public static synchronized MediaLibrary create(Context context) {
		// The same instance that getInstance gives.
		return getInstance(context);
	}

	public static synchronized MediaLibrary getInstance(Context context) {
		// Once created, later contexts are ignored.
		if (instance == null) {
			instance = new MediaLibrary(context);
		}
		return instance;
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	/**
	 * Reads the songs unless they are cached, then tells the callback (may be null).
	 */
	public synchronized void loadCache(Listener callback) {
		// Only the first call reads the table; later calls answer from the cache.
		if (songs == null) {
			refreshCache(callback);
		} else if (callback != null) {
			callback.onSongsLoaded(getSongs());
		}
	}

	/**
	 * Reads the songs again from the media table, then tells the callback and the listener.
	 */
	public synchronized void refreshCache(Listener callback) {
		List<MetadataBundle> list = new ArrayList<MetadataBundle>();
		String[] projection = { MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE,
				MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.ALBUM,
				MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.DATA };
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
					projection, MediaStore.Audio.Media.IS_MUSIC + " != 0", null,
					MediaStore.Audio.Media.TITLE);
			// A null cursor reads as no songs.
			while (cursor != null && cursor.moveToNext()) {
				MetadataBundle song = new MetadataBundle();
				song.putString("android.media.metadata.MEDIA_ID", cursor.getString(0));
				// Missing title, artist or album become "".
				song.putString("android.media.metadata.TITLE", text(cursor.getString(1)));
				song.putString("android.media.metadata.ARTIST", text(cursor.getString(2)));
				song.putString("android.media.metadata.ALBUM", text(cursor.getString(3)));
				song.putLong("android.media.metadata.DURATION", cursor.getLong(4));
				song.putString("__SOURCE__", cursor.getString(5));
				list.add(song);
			}
		} catch (Exception e) {
			// The songs read before the failure are still cached, and loadCache will not retry.
			Log.logThrowable(TAG, "Error reading the media library", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		Log.info(TAG, "Songs in library: " + list.size());
		songs = list;
		if (callback != null) {
			callback.onSongsLoaded(getSongs());
		}
		if (listener != null) {
			listener.onSongsLoaded(getSongs());
		}
	}

	private static String text(String value) {
		return value == null ? "" : value;
	}

	/**
	 * The cached songs, empty before the first load.
	 */
	public synchronized Collection<MetadataBundle> getSongs() {
		// The view is read-only for callers. refreshCache replaces the list rather than changing
		// it.
		return songs == null ? Collections.<MetadataBundle>emptyList() : Collections.unmodifiableList(songs);
	}
}
