/*
 * Drives LyricsPainter over a real ListView in a Robolectric activity. The shared PlayerController
 * gets a song and three timed lines. The painter is bound to the list with a click listener and
 * three style spans. The test then moves the player time and checks which row carries which span.
 * Spans are compared by identity, so the painter must apply the exact objects passed to setStyles.
 */
package co.com.prilania.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.widget.ListView;
import android.widget.TextView;

import co.com.prilania.R;
import co.com.prilania.lyrics.locate.LyricSong;
import co.com.prilania.player2.PlayerController;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LyricsPainterTest {

	/**
	 * Asks the adapter for a new view of the row and returns the first TextAppearanceSpan on its
	 * native text.
	 */
	private static TextAppearanceSpan styleOf(ListView list, int row) {
		TextView text = list.getAdapter().getView(row, null, list).findViewById(R.id.lyrics_native);
		Spanned spanned = (Spanned) text.getText();
		return spanned.getSpans(0, spanned.length(), TextAppearanceSpan.class)[0];
	}

	@Test
	public void highlightsTheLineAtThePlayingTimeAndReportsTappedLines() {
		PlayerController player = PlayerController.getInstance();
		// A null path keeps the song out of the media library; the lyrics come only from the text
		// loaded next.
		player.changeSong(new LyricSong("Artist", "Album", "Song", 180, null));
		player.loadLyricsText("[00:01.00]one\n[00:02.00]two\n[00:03.00]three\n");

		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ListView list = new ListView(activity);
		activity.setContentView(list);
		final List<Integer> clicked = new ArrayList<Integer>();
		LyricsPainter painter = new LyricsPainter(activity);
		painter.init(list, R.layout._lyrics_view_item, R.id.lyrics_native, R.id.lyrics_translation, null,
				new LyricClickListener() {
					public void onLyricClicked(int index) {
						clicked.add(index);
					}
				});
		TextAppearanceSpan normal = new TextAppearanceSpan(activity, R.style.LyricsText);
		TextAppearanceSpan current = new TextAppearanceSpan(activity, R.style.LyricsText_Highlighted);
		painter.setStyles(normal, current, new TextAppearanceSpan(activity, R.style.LyricsText_Edit), Color.BLACK);

		// At 2.5 s the line at 2.00 has started and the one at 3.00 has not, so row 1 is current.
		player.setTime(2.5);
		painter.reload();
		// Idling the main looper runs anything reload posted there before the adapter is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, list.getAdapter().getCount());
		assertSame(current, styleOf(list, 1));
		assertSame(normal, styleOf(list, 0));
		// 3.2 s is past the 3.00 line, so the highlight moves to row 2 and row 1 goes back to
		// normal.
		player.setTime(3.2);
		painter.postUpdate();
		assertSame(current, styleOf(list, 2));
		assertSame(normal, styleOf(list, 1));

		// A click on the native text of row 2 reports index 2 to the listener.
		list.getAdapter().getView(2, null, list).findViewById(R.id.lyrics_native).performClick();
		assertEquals(2, (int) clicked.get(0));
	}
}
