package co.com.prilania.lyrics.locate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LyricsTest {

	/**
	 * Two time tags on one line become two lines. The offset tag moves all times 0.5 s earlier.
	 * The last line has no tag.
	 */
	static final String LRC = "[ar:Artist]\n[offset:500]\n[00:10.00][00:30.00]Chorus (oh)\n"
			+ "[00:20.50]Verse\nuntimed after verse\n";

	private static String times(Lyrics lyrics) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < lyrics.getLineCount(); i++) {
			sb.append(lyrics.getLineTime(i)).append('=').append(lyrics.getLineText(i)).append(';');
		}
		return sb.toString();
	}

	@Test
	public void parsesSeveralTagsOffsetsAndUntimedLinesAndWritesThemBack() {
		Lyrics lyrics = new Lyrics(LRC);
		// The offset (+500 ms) shows every line half a second sooner; the untimed line stays
		// after the line it follows and takes its time.
		assertEquals("9.5=Chorus (oh);20.0=Verse;20.0=untimed after verse;29.5=Chorus (oh);", times(lyrics));
		assertTrue(lyrics.isSynced());
		assertTrue(lyrics.isSaved());
		assertEquals(9.5, lyrics.getStartTime(), 0);

		// The written content folds the offset into the times (10.00 is written as 09.50), so a
		// re-read gives the same times.
		Lyrics again = new Lyrics(lyrics.getContent());
		assertEquals(times(lyrics), times(again));
		assertTrue(lyrics.getContent().startsWith("[ar:Artist]\n[00:09.50]Chorus (oh)\n"));
		assertEquals("Chorus (oh)\nVerse\nuntimed after verse\nChorus (oh)\n", lyrics.getText());

		// Plain text with a blank line: three lines, unsynced, reported as an error and unsaved.
		Lyrics plain = new Lyrics("one\n\ntwo\n", true);
		assertFalse(plain.isSynced());
		assertTrue(plain.isError());
		assertFalse(plain.isSaved());
		assertEquals(3, plain.getLineCount());
		// Unsynced lyrics have no current line at any time.
		assertEquals(-1, plain.getLineIndex(100));
	}

	@Test
	public void lineIndexBeforeBetweenAndAfterTheLines() {
		Lyrics lyrics = new Lyrics(LRC);
		assertEquals(-1, lyrics.getLineIndex(9.4));
		// Before the first line no line is current, and the text is empty.
		assertEquals("", lyrics.getLineText(9.4));
		assertEquals(0, lyrics.getLineIndex(9.5));
		// The untimed line never becomes current by itself.
		assertEquals(1, lyrics.getLineIndex(25));
		assertEquals("Verse", lyrics.getLineText(25.0));
		assertEquals(3, lyrics.getLineIndex(1000));
		// An index past the end gives the last line's time.
		assertEquals(29.5, lyrics.getLineTime(4), 0);
		// Of lines sharing a time (a translation), the first is the one playing.
		assertEquals(0, new Lyrics("[00:01.00]a\n[00:01.00]b\n").getLineIndex(2));
	}

	@Test
	public void shiftsAndSetsFirstAndLastTimes() {
		Lyrics lyrics = new Lyrics("[00:10.00]a\n[00:20.00]b\n[00:40.00]c\n");
		// SYNC_STEP is 0.5 s: 10.0 becomes 10.5.
		lyrics.shiftTimes(Lyrics.SYNC_STEP, false);
		assertEquals("10.5=a;20.5=b;40.5=c;", times(lyrics));
		assertTrue(lyrics.isDirty());
		// Times stop at zero: 10.5 - 20 gives 0.0, not -9.5.
		lyrics.shiftTimes(-20, false);
		assertEquals("0.0=a;0.5=b;20.5=c;", times(lyrics));

		// Every line moves by the same +10 s, so the spacing is kept.
		lyrics.setFirstLineTime(10, false);
		assertEquals("10.0=a;10.5=b;30.5=c;", times(lyrics));
		// The last line is stretched to 51 (twice as far from the first), the first stays.
		lyrics.setLastLineTime(51, false);
		assertEquals("10.0=a;11.0=b;51.0=c;", times(lyrics));

		// In edit mode only that line moves, and the lines stay in time order.
		lyrics.setFirstLineTime(12, true);
		assertEquals("11.0=b;12.0=a;51.0=c;", times(lyrics));
		lyrics.setLastLineTime(60, true);
		assertEquals("11.0=b;12.0=a;60.0=c;", times(lyrics));
	}

	@Test
	public void syncTapGivesTheNextLineTheTimeAndRemoveDropsTheCurrentLine() {
		Lyrics lyrics = new Lyrics("a\nb\n");
		lyrics.insertLine(lyrics.getLineIndex(3) + 1, 3, false);
		lyrics.insertLine(lyrics.getLineIndex(7) + 1, 7, false);
		assertEquals("3.0=a;7.0=b;", times(lyrics));
		// Past the last line a new empty line is added.
		lyrics.insertLine(lyrics.getLineIndex(9) + 1, 9, false);
		assertEquals("3.0=a;7.0=b;9.0=;", times(lyrics));
		// Removes the line current at 8 s ("b" at 7.0). At 1 s no line is current, so nothing is
		// removed.
		lyrics.removeLine(8);
		assertEquals("3.0=a;9.0=;", times(lyrics));
		lyrics.removeLine(1);
		assertEquals(2, lyrics.getLineCount());
	}

	@Test
	public void pastesKeepingTimesAsNewLyricsAndJoined() {
		Lyrics lyrics = new Lyrics("[00:01.00]hello\n[00:02.00]world\n");
		// Pasted lines take the existing times in order. Lines beyond them are added untimed.
		assertEquals("[00:01.00]hola\n[00:02.00]mundo\nextra\n", lyrics.pasteKeepTime("hola\nmundo\nextra"));

		Lyrics joined = new Lyrics(lyrics.pasteJoined("君\n世界"));
		// With same-time lines ignored, each pair counts as one line carrying secondary text.
		joined.setIgnoreSameTimeLines(true);
		assertEquals(2, joined.getLineCount());
		LyricLine line = joined.getLines().get(0);
		assertEquals("hello\n君", line.getText(true));
		assertEquals("hello", line.getText(false));
		assertTrue(joined.containsRomaji());
		assertEquals("hello", line.getRomaji(false));
		assertEquals("君", line.getSecondaryText());
		// The translation comes back as a same-time line when written.
		assertTrue(joined.getContent().contains("[00:01.00]hello\n[00:01.00]君\n"));

		// New lyrics replace everything and count as unsaved.
		lyrics.pasteNewLyrics("[00:05.00]new");
		assertEquals("5.0=new;", times(lyrics));
		assertFalse(lyrics.isSaved());
	}

	@Test
	public void setLineTextReplacesOneOrAllEqualLines() {
		Lyrics one = new Lyrics(LRC);
		one.setLineText(0, "Refrain", false);
		assertEquals("9.5=Refrain;20.0=Verse;20.0=untimed after verse;29.5=Chorus (oh);", times(one));
		Lyrics all = new Lyrics(LRC);
		all.setLineText(3, "Refrain", true);
		assertEquals("9.5=Refrain;20.0=Verse;20.0=untimed after verse;29.5=Refrain;", times(all));
	}
}
