package co.com.prilania.lyrics.locate;

/**
 * One lyric line: its start time in seconds (NO_TIME when the line is untimed) and its text. The
 * secondary text holds the lines that had the same time (a translation or the romaji of the line)
 * once Lyrics.setIgnoreSameTimeLines(true) folded them into this one.
 */
public class LyricLine {
	/**
	 * Any negative time counts as untimed, since hasTime tests >= 0. A line at 0 seconds is timed.
	 */
	static final double NO_TIME = -1;

	double time;
	String text;
	String secondary;

	LyricLine(double time, String text) {
		this.time = time;
		this.text = text;
	}

	boolean hasTime() {
		return time >= 0;
	}

	/**
	 * The line's text, followed on a new line by its translation when showTranslation is set.
	 */
	public String getText(boolean showTranslation) {
		if (showTranslation && secondary != null) {
			return text + "\n" + secondary;
		}
		return text;
	}

	/**
	 * The Latin-script text of a line whose text and secondary text are one in Latin script and one
	 * in another script (romaji and its original); otherwise the same as getText.
	 */
	public String getRomaji(boolean showTranslation) {
		if (!isRomajiPair()) {
			return getText(showTranslation);
		}
		// For text "arigatou" and secondary "ありがとう", this returns "arigatou"; with the two
		// swapped, it still returns "arigatou".
		return isLatin(text) ? text : secondary;
	}

	/**
	 * The other half of a romaji pair (the original script), else the secondary text or "".
	 */
	public String getSecondaryText() {
		if (isRomajiPair()) {
			return isLatin(text) ? secondary : text;
		}
		return secondary == null ? "" : secondary;
	}

	boolean isRomajiPair() {
		// One side must have only Latin letters and the other at least one non-Latin letter. Two
		// Latin lines, such as a translation, are not a pair.
		return secondary != null && ((isLatin(text) && isForeign(secondary))
				|| (isForeign(text) && isLatin(secondary)));
	}

	private static boolean isLatin(String s) {
		boolean letters = false;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (Character.isLetter(c)) {
				// Digits, spaces and punctuation are skipped; only letters decide.
				if (Character.UnicodeScript.of(c) != Character.UnicodeScript.LATIN) {
					return false;
				}
				letters = true;
			}
		}
		// A string with no letters, such as "123", is not Latin.
		return letters;
	}

	private static boolean isForeign(String s) {
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (Character.isLetter(c) && Character.UnicodeScript.of(c) != Character.UnicodeScript.LATIN) {
				return true;
			}
		}
		return false;
	}
}
