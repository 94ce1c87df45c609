/*
 * Callback that receives the index of the lyric line a user tapped.
 */
package co.com.prilania.player;

public interface LyricClickListener {
	public void onLyricClicked(int index);
}
