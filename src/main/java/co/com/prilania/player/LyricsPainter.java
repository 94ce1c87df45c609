/*
 * Renders the current song's lyric lines into a ListView and keeps the line being sung scrolled
 * near the middle of the visible rows. init wires an adapter, a pinch-to-zoom detector and a touch
 * listener to the list. reload, postUpdate and postKeepScreenOn hand runnables to the UI thread,
 * through the Activity if one was given and otherwise through the Handler. Rendering reads time,
 * lyrics and translation mode from the PlayerController singleton. lastLine, the line last
 * scrolled to, helps decide both whether rows are redrawn and whether a scroll runs. Any touch
 * pauses auto-scroll for 1.5 seconds so the user can scroll by hand.
 */
package co.com.prilania.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import co.com.prilania.lyrics.locate.Lyrics;
import co.com.prilania.lyrics.locate.LyricLine;
import co.com.prilania.player2.PlayerController;
import co.com.prilania.tutorial.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LyricsPainter {
	private ListView listView;
	private LyricsAdapter adapter = new LyricsAdapter();
	/**
	 * Index of the line last scrolled to; resetting it to -2 makes the next autoScroll treat the
	 * line as changed and scroll again.
	 */
	private int lastLine = -2;

	/**
	 * Relative text size applied to every row. The scale listener keeps it between 0.5 and 2.5,
	 * and onScaleEnd stores it in PlayerPrefs.
	 */
	private float textScale;
	private ScaleGestureDetector scaleDetector;
	/**
	 * Time of the last accepted scale step; onScale drops steps that arrive within 100 ms of it,
	 * so redraws happen at most about ten times a second.
	 */
	private long lastScaleTime;
	/**
	 * Resource ids of the row layout and its two text views, set by init and used by getView.
	 */
	private int lineTextId;
	private int translationTextId;
	private int itemLayout;
	/**
	 * Applied by getView: currentStyle to the playing line, nextStyle to the line after it in
	 * translation mode, and normalStyle to all other lines.
	 */
	private TextAppearanceSpan normalStyle;
	private TextAppearanceSpan currentStyle;
	private TextAppearanceSpan nextStyle;
	/**
	 * Color.TRANSPARENT means no shadow layer is set on the text views.
	 */
	private int shadowColor;
	/**
	 * The Activity is set by the first constructor; handler and context are set by the second.
	 * post and getView use whichever is present.
	 */
	private Activity activity;
	private Handler handler;
	private Context context;
	private LyricClickListener clickListener;

	/**
	 * Listener to detect scale events and store the new scale factor.
	 */
	private ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.OnScaleGestureListener() {
		public boolean onScale(ScaleGestureDetector detector) {
			// Returning false tells ScaleGestureDetector the event was not handled, so it keeps
			// measuring from the last accepted event and the dropped steps are not lost.
			long time = System.currentTimeMillis();
			if (time < lastScaleTime + 100)
				return false;

			lastScaleTime = time;
			float factor = textScale * detector.getScaleFactor();
			// Clamp to 0.5..2.5. For example, a scale of 2.0 times a pinch factor of 1.5 gives
			// 3.0, which is stored as 2.5.
			textScale = Math.max(0.5f, Math.min(factor, 2.5f));

			updateView();
			return true;
		}

		public boolean onScaleBegin(ScaleGestureDetector detector) {
			lastScaleTime = System.currentTimeMillis();
			return true;
		}

		public void onScaleEnd(ScaleGestureDetector detector) {
			// The scale is saved only when the pinch ends, not on each step.
			PlayerPrefs.getInstance().setScaleFactor(textScale);
			updateView();
		}
	};

	/**
	 * Used by reload: redraws the rows and also rechecks keep-screen-on.
	 */
	private Runnable reloadRunnable = new Runnable() {
		public void run() {
			updateView();
			updateKeepScreenOn();
		}
	};

	private Runnable updateRunnable = new Runnable() {
		public void run() {
			updateView();
		}
	};

	private Runnable keepScreenRunnable = new Runnable() {
		public void run() {
			updateKeepScreenOn();
		}
	};

	/**
	 * With this constructor, work is posted through runOnUiThread and rows are inflated with the
	 * Activity.
	 */
	public LyricsPainter(Activity activity) {
		this.activity = activity;
	}

	/**
	 * With this constructor, work is queued on the handler and rows are inflated with this
	 * context.
	 */
	public LyricsPainter(Handler handler, Context context) {
		this.handler = handler;
		this.context = context;
	}

	/**
	 * Update lyric view with fresh data from player config
	 */
	public void reload() {
		// Does nothing until a PlayerController instance is registered; autoScroll below
		// dereferences it.
		if (PlayerController.getInstance() == null)
			return;

		// Reset so the autoScroll below does not skip the line as unchanged.
		lastLine = -2;
		adapter.setLyrics(PlayerController.getInstance().getLyrics());
		adapter.notifyDataSetChanged();
		// Jumps at once to the current line on the caller's thread, before the posted redraw runs.
		autoScroll(false);
		post(reloadRunnable);
	}

	public void postUpdate() {
		if (PlayerController.getInstance() == null)
			return;

		post(updateRunnable);
	}

	public void postKeepScreenOn() {
		if (PlayerController.getInstance() == null)
			return;

		post(keepScreenRunnable);
	}

	/**
	 * Must run before any posted update. It sets listView, scaleDetector and the row resources
	 * that the runnables, autoScroll and getView use. It reads PlayerController.getInstance()
	 * without a null check, so an instance must be set first.
	 */
	public void init(ListView listView, int itemLayout, int lineTextId,
			int translationTextId, View.OnClickListener clickHandler,
			LyricClickListener clickListener) {
		this.clickListener = clickListener;
		textScale = PlayerPrefs.getInstance().getScaleFactor();
		this.itemLayout = itemLayout;
		this.lineTextId = lineTextId;
		this.translationTextId = translationTextId;

		this.listView = listView;

		scaleDetector = new ScaleGestureDetector(listView.getContext(),
				scaleListener);

		lastLine = -2; // forces UI update
		adapter.setLyrics(PlayerController.getInstance().getLyrics());

		listView.setSmoothScrollbarEnabled(true);
		listView.setAdapter(adapter);

		listView.setOnTouchListener(new LyricsTouchListener(clickHandler));
	}

	/**
	 * The styles are only stored here; rows pick them up the next time getView draws them.
	 */
	public void setStyles(TextAppearanceSpan normalStyle,
			TextAppearanceSpan currentStyle, TextAppearanceSpan nextStyle,
			int shadowColor) {
		Log.info("LyricsPainter", "Changing Styles");

		this.normalStyle = normalStyle;
		this.currentStyle = currentStyle;
		this.nextStyle = nextStyle;
		this.shadowColor = shadowColor;
	}

	/**
	 * With neither an Activity nor a handler set, the runnable is dropped.
	 */
	private void post(Runnable runnable) {
		if (activity != null) {
			activity.runOnUiThread(runnable);
		} else if (handler != null) {
			handler.post(runnable);
		}
	}

	/**
	 * Redraws the rows when the current line moved, when translation is shown, or when the lyrics
	 * are dirty, then asks for a smooth scroll.
	 */
	private void updateView() {
		if (adapter != null) {
			PlayerController controller = PlayerController.getInstance();
			if (controller == null)
				return;
			
			Lyrics lyrics = controller.getLyrics();
			if (lyrics == null)
				return;

			int currentLine = lyrics.getLineIndex(controller
					.getTime());

			// This comparison must come before autoScroll, because autoScroll sets lastLine to the
			// current line.
			if (lastLine != currentLine || controller.isShowingTranslation()
					|| controller.getLyrics().isDirty()) {
				adapter.notifyDataSetChanged();
			}
		}
		// Also reached when no redraw was needed; autoScroll skips the scroll itself if the line
		// is unchanged.
		autoScroll(true);
	}

	//
	// Lyrics Auto Scroll
	//

	/** don't autoscroll until this time (ms) has passed */
	private long scrollPauseUntil;

	/**
	 * Generate fake touch events to pause scrolling and give user chance to
	 * scroll.
	 */
	public void pauseScrolling() {
		// The jitter is applied only when a pause starts; touches during an active pause just
		// extend it.
		if (System.currentTimeMillis() > scrollPauseUntil) {
			listView.smoothScrollBy(0, 1); // jitter to force ListView to notice
											// boundaries have changed
		}
		lastLine = -2; // force auto-scroll when it resumes
		// Each touch moves the end of the pause to 1.5 s after now, so scrolling resumes 1.5 s
		// after the last touch.
		scrollPauseUntil = System.currentTimeMillis() + 1500;
	}

	private static void setSpan(Object span, SpannableString text, int start,
			int end) {
		// With exclusive-exclusive spans, text inserted at either edge does not take on the span.
		text.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}

	private void applyTranslationSpans(SpannableString text, int start, int end) {
		// Only in translation mode are translation-pattern matches drawn at normal weight and half
		// size.
		if (!PlayerController.getInstance().isShowingTranslation())
			return;
		applySpans(text, start, end, Lyrics.TRANSLATION_PATTERN, Typeface.NORMAL,
				0.50f);
	}

	/**
	 * Draws emphasis-pattern matches italic at 80% size; it is public and static, so it can be
	 * called without a painter.
	 */
	public static void applyEmphasisSpans(SpannableString text, int start,
			int end) {
		applySpans(text, start, end, Lyrics.EMPHASIS_PATTERN, Typeface.ITALIC,
				0.8f);
	}

	private static void applySpans(SpannableString text, int start, int end,
			Pattern pattern, int textStyle, float textScale) {
		Log.debug("LyricsPainter", "Spanning translations from " + start + " to " + end + ". Text: " + text);
		// Styles every match that begins at or after start and before end.
		Matcher matcher = pattern.matcher(text);
		// find(int) resets the matcher and searches from start, so each pass resumes where the
		// previous styled range ended.
		while (matcher.find(start)) {
			int matchStart = matcher.start();
			// A match that begins inside the range keeps its full length even if it runs past end.
			if (matchStart >= end)
				break;
			// The span runs one character past the match, but never past the text. For example, a
			// match 4..9 in 30 characters is styled 4..10 and the next search starts at 10. A
			// match ending at 30 of 30 gives 31, which is pulled back to 30.
			start = matcher.end() + 1;
			if (start >= text.length())
				start--;

			Log.debug("LyricsPainter", " from " + matchStart + " to " + start);
			setSpan(new StyleSpan(textStyle), text, matchStart, start);
			setSpan(new RelativeSizeSpan(textScale), text, matchStart, start);
		}

		Log.debug("LyricsPainter", "Finished spanning");
	}

	/**
	 * Scroll lyrics listView to current lyric line
	 * 
	 * @param smooth
	 *            - Scroll smoothly
	 */
	private void autoScroll(boolean smooth) {
		// Make sure not within "pause" time, then scroll to current line
		long now = System.currentTimeMillis();
		// Nothing scrolls until the pause set by touches has passed.
		if (now > scrollPauseUntil) {
			PlayerController gmMusicPlayer = PlayerController.getInstance();
			Lyrics lyrics = gmMusicPlayer.getLyrics();
			if (lyrics == null)
				return;
			// Only synced lyrics are followed.
			if (!lyrics.isSynced())
				return;

			int line = lyrics.getLineIndex(gmMusicPlayer.getTime());

			if (lastLine == line) {
				Log.debug("LyricsPainter", "Skipping scrolling.");
				return;
			}

			// Only a step to the very next line is animated; any jump scrolls instantly.
			if (line != lastLine + 1)
				smooth = false;

			// Stored before the translation shift below, so later comparisons use the plain line
			// index.
			lastLine = line;
			
			// In translation mode the target is one row lower.
			if (gmMusicPlayer.isShowingTranslation())
				line++;

			// Calculate line number centered in visible area (top line is index
			// 0) but erring on the lower (later) side
			int lines = listView.getLastVisiblePosition() - listView.getFirstVisiblePosition();
			// Puts the line in the middle, or just below it. For example, first 10 and last 20
			// visible give lines 10, so line 15 gives 15 - 5 = 10: the 6th of the 11 rows.
			int centeredLine = line - (lines + 1) / 2;
			if (centeredLine < 0) // don't draw lines off the top of the screen
				centeredLine = 0;

			if (smooth) {
				double duration;

				// The animation lasts as long as the targeted line: the gap between its time and
				// the next line's time, in ms. For example, lines at 12.0 and 15.5 give 3500 ms.
				// Index 0 or below scrolls with duration 0.
				if (line <= 0)
					duration = 0;
				else
					duration = 1000 * (lyrics.getLineTime(line + 1) - lyrics
							.getLineTime(line));

				Log.debug("LyricsPainter", "Smooth Scrolling to " + centeredLine
						+ " in " + (int) duration);
				listView.smoothScrollToPositionFromTop(centeredLine, 0, (int) duration);

			} else {
				Log.debug("LyricsPainter", "Simple Scrolling to " + centeredLine);
				// A 1 ms smooth scroll acts as a jump.
				listView.smoothScrollToPositionFromTop(centeredLine, 0, 1);
			}
		} else {
			Log.debug("LyricsPainter", "Scrolling paused for " + (scrollPauseUntil - now) + " ms more.");
		}
	}

	
	/**
	 * The screen stays on only while playing synced lyrics with the preference enabled. Exceptions
	 * from setKeepScreenOn are swallowed.
	 */
	private void updateKeepScreenOn()
	{
		PlayerController controller = PlayerController.getInstance();
		boolean playing = controller.isPlaying();
		Lyrics lyrics = controller.getLyrics();
		
		PlayerPrefs gmPrefs = PlayerPrefs.getInstance();
		boolean keepOn  = (playing 
				&& lyrics != null 
				&& lyrics.isSynced()
				&& gmPrefs.isKeepScreenOn());
		try {
			listView.setKeepScreenOn(keepOn);
		} catch (Exception e) {
			// ignored
		}
	}

	/**
	 * Detects if this is a scroll or a tap.
	 */
	private class LyricsTouchListener implements View.OnTouchListener {
		private View.OnClickListener clickHandler;
		/**
		 * Raw screen position of the last ACTION_DOWN, compared with the position on ACTION_UP.
		 */
		private float touchX;
		private float touchY;

		LyricsTouchListener(View.OnClickListener clickHandler) {
			this.clickHandler = clickHandler;
		}

		public boolean onTouch(View v, MotionEvent event) {
			Log.debug("LyricsPainter", "lyricsText onTouch");
			// Every touch event pauses auto-scroll and is fed to the scale detector before the tap
			// check.
			pauseScrolling();
			scaleDetector.onTouchEvent(event);
			float x = event.getRawX(), y = event.getRawY();
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				touchX = x;
				touchY = y;
				break;
			case MotionEvent.ACTION_UP:
				// Movement under 15 px on both axes counts as a tap. For example, down at
				// (100,200) and up at (110,212) is a tap; up at (100,230) is not. With no click
				// handler, the tap returns false and is not consumed here.
				if (Math.abs(x - touchX) < 15 && Math.abs(y - touchY) < 15) {
					// this was a tap, not a scroll
					if (clickHandler != null)
						clickHandler.onClick(listView);
					else
						return false;
				}
				break;
			case MotionEvent.ACTION_MOVE:
				// Returning false lets the ListView's own touch handling run, so drags scroll the
				// list; other actions return true.
				return false;
			}
			return true;
		}
	}

	/**
	 * An adapter for displaying lyric lines in the listView. Handles formatting
	 * and line breaking.
	 */
	private class LyricsAdapter extends BaseAdapter {
		/**
		 * Set by init and reload; while it is null the list is empty.
		 */
		private Lyrics lyrics;

		public LyricsAdapter() {
		}

		public void setLyrics(Lyrics lyrics) {
			this.lyrics = lyrics;
		}

		public int getCount() {
			return lyrics == null ? 0 : lyrics.getLineCount();
		}

		public Object getItem(int i) {
			return getLine(i);
		}

		public long getItemId(int i) {
			return i;
		}

		public LyricLine getLine(int index) {
			if (lyrics == null)
				return null;

			// Indexes past the end are clamped to the last line.
			if (index > getCount() - 1)
				index = getCount() - 1;

			return lyrics.getLines().get(index);
		}

		public View getView(final int position, View row, ViewGroup parent) {

			if (row != null) {
				// reuse the recycled row layout
				row = (LinearLayout) row;
			} else {
				// no row passed, so we have to create one
				Context context;
				// Rows are inflated with whichever context the painter was built with.
				if (activity == null)
					context = LyricsPainter.this.context;
				else
					context = LyricsPainter.this.activity;
				row = new LinearLayout(context);

				LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// With attachToRoot true, the item layout goes inside the new LinearLayout, and
				// that LinearLayout is the row returned.
				inflater.inflate(itemLayout, (LinearLayout) row, true);
			}

			// A fresh listener is made on each bind, so a recycled row reports its current
			// position to the LyricClickListener.
			View.OnClickListener clickListener = new View.OnClickListener() {
				public void onClick(View view) {
					if (LyricsPainter.this.clickListener != null)
						LyricsPainter.this.clickListener.onLyricClicked(position);
				}
			};

			LinearLayout layout = (LinearLayout) row;

			TextView lineTextView = (TextView) layout
					.findViewById(lineTextId);
			lineTextView.setOnClickListener(clickListener);

			LyricLine line = getLine(position);

			PlayerController gmMusicPlayer = PlayerController
					.getInstance();

			// The playing line is recomputed from the controller's time for each row drawn.
			int currentLine = gmMusicPlayer.getLyrics().getLineIndex(
					gmMusicPlayer.getTime());

			boolean containsRomaji = gmMusicPlayer.getLyrics().containsRomaji();

			// When the lyrics contain romaji and translation is off, the main view shows romaji
			// and the second view shows the secondary text. Otherwise the main view shows the line
			// text for the current mode.
			SpannableString lineText = new SpannableString(
					containsRomaji && !gmMusicPlayer.isShowingTranslation() ? line.getRomaji(gmMusicPlayer.isShowingTranslation())
							: line.getText(gmMusicPlayer.isShowingTranslation()));

			if (position == currentLine) {
				setSpan(currentStyle, lineText, 0, lineText.length());
			} else if (position == currentLine + 1 && gmMusicPlayer.isShowingTranslation()) {
				setSpan(nextStyle, lineText, 0, lineText.length());
			} else {
				setSpan(normalStyle, lineText, 0, lineText.length());
			}

			// Translation mode left-aligns the text and adds half-size translation spans;
			// otherwise the text is centered.
			if (gmMusicPlayer.isShowingTranslation()) {
				applyTranslationSpans(lineText, 0, lineText.length());
				lineTextView.setGravity(Gravity.START);
			} else
				lineTextView.setGravity(Gravity.CENTER_HORIZONTAL);
			// The user's pinch scale is layered over the style span on the whole line.
			setSpan(new RelativeSizeSpan(textScale), lineText, 0, lineText.length());

			if (shadowColor != Color.TRANSPARENT)
				lineTextView.setShadowLayer(10, 1, 1, shadowColor);

			TextView translationTextView = (TextView) layout
					.findViewById(translationTextId);
			if (containsRomaji && !gmMusicPlayer.isShowingTranslation()) {
				SpannableString text = new SpannableString(line.getSecondaryText());

				// In romaji mode the main line is right-aligned, overriding the centering set
				// above, and the second view is shown.
				lineTextView.setGravity(Gravity.END);
				translationTextView.setVisibility(View.VISIBLE);

				if (position == currentLine) {
					setSpan(currentStyle, text, 0, text.length());
				} else if (position == currentLine + 1 && gmMusicPlayer.isShowingTranslation()) {
					setSpan(nextStyle, text, 0, text.length());
				} else {
					setSpan(normalStyle, text, 0, text.length());
				}

				setSpan(new RelativeSizeSpan(textScale), text, 0, text.length());

				// set click listener (click handler) on translation textfield
				// as well
				translationTextView.setOnClickListener(clickListener);

				lineTextView.setText(lineText);
				translationTextView.setText(text);

				if (shadowColor != Color.TRANSPARENT)
					translationTextView
							.setShadowLayer(10, 1, 1, shadowColor);
				
			} else {
				// GONE hides the second view so it takes no space in the row.
				translationTextView.setVisibility(View.GONE);

				lineTextView.setText(lineText);
			}
			return row;
		}
	}

}
