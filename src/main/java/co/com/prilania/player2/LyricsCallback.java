/*
 * Callbacks reporting the results of asynchronous lyric download, save and delete operations.
 */
package co.com.prilania.player2;

public interface LyricsCallback {
	void onLyricsDownloaded(String artist, String title, boolean foundLyrics, byte[] data);
	void onLyricAdded(boolean success, String filePath);
	void onLyricRemoved(boolean success, String deletedFilePath);
}
