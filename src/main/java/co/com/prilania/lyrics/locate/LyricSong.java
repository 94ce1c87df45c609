/*
 * Wraps a MetadataBundle as a song for lyric lookup, reading title, artist, album, source path and
 * duration from fixed bundle keys. The plain-value constructor builds that bundle itself and
 * stores the path under the source key and both album-art keys. Each song also carries a list of
 * local lyric file paths and a list of remote lyric URLs, which LyricsLocator fills in later.
 */
package co.com.prilania.lyrics.locate;

import co.com.prilania.media.MetadataBundle;

import java.util.ArrayList;
import java.util.List;

public class LyricSong {

	private MetadataBundle metadata;
	/**
	 * Handed out live by getLyricPaths, not copied; LyricsLocator.loadLyricPaths clears and
	 * refills this same list.
	 */
	private List<String> lyricPaths = new ArrayList<String>();
	/**
	 * Stays null until setRemoteUrls is called; downloadLyricsAsync reads null as "not built yet",
	 * builds the list once and later removes failed URLs from it.
	 */
	private List<String> remoteUrls;

	public LyricSong(MetadataBundle metadata) {
		this.metadata = metadata;
	}

	public LyricSong(String artist, String album, String title, double duration, String path) {
		metadata = new MetadataBundle();
		metadata.putString("__SOURCE__", path);
		metadata.putString("android.media.metadata.ALBUM", album);
		metadata.putString("android.media.metadata.ARTIST", artist);
		// The duration is given in seconds and kept in milliseconds, as the library keeps it.
		metadata.putLong("android.media.metadata.DURATION", (long) (duration * 1000));
		metadata.putString("android.media.metadata.ALBUM_ART_URI", path);
		metadata.putString("android.media.metadata.ALBUM_ART_CACHED", "-1:" + path);
		metadata.putString("android.media.metadata.TITLE", title);
	}

	public String getTitle() {
		return metadata.getString("android.media.metadata.TITLE");
	}

	public String getArtist() {
		return metadata.getString("android.media.metadata.ARTIST");
	}

	public String getAlbum() {
		return metadata.getString("android.media.metadata.ALBUM");
	}

	public String getPath() {
		return metadata.getString("__SOURCE__");
	}

	public double getDurationSeconds() {
		// 2500 ms gives 2.5.
		return metadata.getLong("android.media.metadata.DURATION") / 1000.0;
	}

	public List<String> getLyricPaths() {
		return lyricPaths;
	}

	public List<String> getRemoteUrls() {
		return remoteUrls;
	}

	public void setRemoteUrls(List<String> remoteUrls) {
		this.remoteUrls = remoteUrls;
	}

	@Override
	public String toString() {
		return getTitle();
	}
}
