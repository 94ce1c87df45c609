/*
 * Floating overlay that shows the current lyric line of the playing song and can be dragged around
 * the screen. Instances come only from ComponentBuilder, and the layout, view and string ids are
 * read through the factory field. Every player event leads to updateLyrics, which posts to the
 * handler and rebuilds the text from PlayerController state. Play status and lyrics changes also
 * refresh keep-screen-on. The window starts at the position saved by the last drag.
 */
package co.com.prilania.b.floating;

import android.content.Context;
import android.graphics.Point;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import co.com.prilania.AppResources;
import co.com.prilania.tutorial.Log;
import co.com.prilania.player2.PlayerController;
import co.com.prilania.lyrics.locate.LyricSong;
import co.com.prilania.lyrics.locate.Lyrics;
import co.com.prilania.player.LyricsPainter;
import co.com.prilania.player.PlayerPrefs;

public class FloatingLyricsComponent extends AbstractFloatingComponent {

	private String TAG = "FloatingComponent";
	public ComponentBuilder factory;
	
	protected FloatingLyricsComponent() {
		//cannot instantiate - use ComponentBuilder
	}
	
	@Override
	public View createView(LayoutInflater li) {
		return li.inflate(factory.layoutId, null);
	}

	@Override
	public void bindViews() {
		// The icon and the lyrics text are both made draggable; a layout lacking either id simply
		// skips that one.
		ImageView imageView = (ImageView) floatView.findViewById(factory.iconId);
		if (imageView != null) {
			makeDraggable(imageView);
		}
		TextView textView = (TextView) floatView
				.findViewById(factory.lyricsViewId);
		if (textView != null) {
            makeDraggable(textView);
		}
	}
	
	public void onComponentClicked() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				// listener must be set through setListener before the first tap arrives here.
				listener.onComponentClick();
				
			}
		});
	}
	
	@Override
	public void onSongChanged(LyricSong oldSong, LyricSong newSong) {
		Log.info(TAG, "Received songChanged event");
		updateLyrics();
	}

	@Override
	public void onPlayStatusChanged() {
		Log.info(TAG, "playStatusChanged");
		updateLyrics();
        lyricsPainter.postKeepScreenOn();
		updateKeepScreenOn();
	}

	@Override
	public void onTimeChanged() {
        Log.debug(TAG, "timeChanged");
		updateLyrics();
	}
	
	@Override
	public void onLyricsChanged() {
        Log.info(TAG, "lyricsChanged");
		onPlayStatusChanged();
	}
	
	protected WindowManager.LayoutParams createLayoutParams() {
		WindowManager.LayoutParams layoutParams = super.createLayoutParams();
		layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
		layoutParams.x = PlayerPrefs.getInstance().getComponentX();
		layoutParams.y = PlayerPrefs.getInstance().getComponentY();
		// An x of 0 is taken as no saved position, so the window is placed at the display width
		// instead.
		if(layoutParams.x == 0) {
			WindowManager windowManager = (WindowManager) service.getApplication().getSystemService(Context.WINDOW_SERVICE);
			Point displaySize = new Point();
			windowManager.getDefaultDisplay().getSize(displaySize);
			layoutParams.x =  displaySize.x;
		}
		
		//Show over the lock screen
		layoutParams.flags = layoutParams.flags | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED;
		return layoutParams;
	}
	
	@Override
	public void onDragged(int x, int y) {
		PlayerPrefs.getInstance().setComponentX(x);
		PlayerPrefs.getInstance().setComponentY(y);
	}
	
	@Override
	public void onAttached() {
		//nothing to do
	}

	private void updateLyrics() {
		handler.post(new Runnable() {
            @Override
            public void run() {
				PlayerController player = PlayerController.getInstance();
				double time = player.getTime() + Lyrics.TIME_OFFSET;
				Lyrics lyrics = player.getLyrics();
				LyricSong song = player.getCurrentSong();
				// Without lyrics or a song, the view keeps whatever text it already shows.
				if (lyrics == null || song == null) {
					return;
				}
				TextView textView = (TextView) floatView.findViewById(factory.lyricsViewId);
				// When paused, the text is cleared rather than frozen on the last line.
				if (!player.isPlaying()) {
					textView.setText("");
					return;
				}
				
				String text = null;
				// Checks run in order: an error shows the title with the no-lyrics string, and
				// unsynced lyrics show the title with the no-times string. A time before the first
				// line (index below 0) shows title and artist, and only otherwise the line at that
				// time.
				if (lyrics.isError()) {
					text = song.getTitle() + " (" + textView.getContext().getString(factory.noLyricsText) +")";
				} else if (!lyrics.isSynced()) {
					text = song.getTitle() + " (" + textView.getContext().getString(factory.noTimesText) +")";
				} else if (lyrics.getLineIndex(time) < 0) {
					text = song.getTitle() + " (" + song.getArtist() +")";
				} else {
					text = lyrics.getLineText(time);
				}
				SpannableString spannable = new SpannableString(text);
				// Emphasis spans cover the whole string, whichever case produced it.
				LyricsPainter.applyEmphasisSpans(spannable, 0, spannable.length());
				textView.setText(spannable);
			}
		});
	}
	
	View getKeepScreenView() {
		return floatView.findViewById(factory.lyricsViewId);
	}
	
	public static class ComponentBuilder {
		private int layoutId = AppResources.LayoutRes.floating_lyrics_component;
		private int iconId = AppResources.IdRes.floating_component_image;
		private int lyricsViewId = AppResources.IdRes.lyrics_content;
		private int noLyricsText = AppResources.StringRes.no_lyrics_available;
		private int noTimesText = AppResources.StringRes.no_times_available;

		public FloatingLyricsComponent build() {
			FloatingLyricsComponent output = new FloatingLyricsComponent();
			// The component keeps a reference to this builder, so its ids are read each time they
			// are used.
			output.factory = this;
			return output;
		}
	}
}
