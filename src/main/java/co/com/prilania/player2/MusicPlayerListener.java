/*
 * Callbacks telling listeners about song, play state, playback time and lyrics changes.
 */
package co.com.prilania.player2;

import co.com.prilania.lyrics.locate.LyricSong;

public interface MusicPlayerListener {
	public void onSongChanged(LyricSong oldSong, LyricSong newSong);
	public void onPlayStatusChanged();
	public void onTimeChanged();
	public void onLyricsChanged();
}
