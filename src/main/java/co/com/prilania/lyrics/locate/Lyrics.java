package co.com.prilania.lyrics.locate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Lyrics parsed from LRC text. Times are in seconds. A line may carry several time tags
 * ([mm:ss.xx]), one line each; lines without tags are untimed and stay after the line they
 * follow. Tag lines ([ar:], [ti:], [offset:], ...) are kept apart; the offset (ms, positive
 * shows the lyrics sooner) is applied to the times when parsing.
 */
public class Lyrics {
	/** One second in the time unit of the lyrics and the player. */
	public static final double SECOND = 1.0;
	/** Period of the player's time updates, in seconds. */
	public static final double TIME_UPDATE_INTERVAL = 0.1;
	/** Look-ahead added to the playing time so a line shows just before it is sung. */
	public static final double TIME_OFFSET = 0.2;
	/** Step of the shift-times buttons, in seconds. */
	public static final double SYNC_STEP = 0.5;
	/** A translation line below the text (LyricLine.getText(true)); spans reach one past it. */
	public static final Pattern TRANSLATION_PATTERN = Pattern.compile("\n[^\n]*");
	/** A part in parentheses; the span reaches one past the match, over the ')'. */
	public static final Pattern EMPHASIS_PATTERN = Pattern.compile("\\([^)]*");

	/**
	 * One bracketed tag at the start of what is left of the row, leading spaces allowed; group 1
	 * is its inside.
	 */
	private static final Pattern TAG = Pattern.compile("^\\s*\\[([^\\]]*)\\]");
	/**
	 * Minutes of any length, 1-2 digit seconds, and an optional 1-3 digit fraction after '.' or
	 * ':'. For example "01:02.5" is 62.5 s.
	 */
	private static final Pattern TIME_TAG = Pattern.compile("(\\d+):(\\d{1,2})(?:[.:](\\d{1,3}))?");
	/**
	 * A key of letters or '#', then ':', then a value that may be empty.
	 */
	private static final Pattern INFO_TAG = Pattern.compile("([a-zA-Z#]+):(.*)");

	private List<LyricLine> lines = new ArrayList<LyricLine>();
	private Map<String, String> tags = new LinkedHashMap<String, String>();
	private boolean error;
	private boolean modified;
	private boolean ignoreSameTimeLines;
	private double syncTime;

	public Lyrics(String text) {
		parse(text);
	}

	/**
	 * Lyrics not read from a file: a placeholder or failed download (error) or downloaded text.
	 * They start unsaved.
	 */
	public Lyrics(String text, boolean error) {
		this(text);
		this.error = error;
		this.modified = true;
	}

	private void parse(String text) {
		lines = new ArrayList<LyricLine>();
		tags = new LinkedHashMap<String, String>();
		double offset = 0;
		// Rows split on \r\n, \n or \r. Null text gives a single empty row, which adds no line.
		for (String row : (text == null ? "" : text).split("\r?\n|\r")) {
			List<Double> times = new ArrayList<Double>();
			String rest = row;
			Matcher tagMatcher = TAG.matcher(rest);
			while (tagMatcher.find()) {
				String tag = tagMatcher.group(1).trim();
				Matcher timeMatcher = TIME_TAG.matcher(tag);
				Matcher infoMatcher = INFO_TAG.matcher(tag);
				if (timeMatcher.matches()) {
					// The fraction is scaled by its digit count: "5" is 0.5, "05" is 0.05 and
					// "500" is 0.5, so [01:02.05] is 62.05 s.
					String fraction = timeMatcher.group(3) == null ? "0" : timeMatcher.group(3);
					times.add(Integer.parseInt(timeMatcher.group(1)) * 60 + Integer.parseInt(timeMatcher.group(2))
							+ Integer.parseInt(fraction) / Math.pow(10, fraction.length()));
				} else if (infoMatcher.matches() && times.isEmpty()) {
					String key = infoMatcher.group(1).toLowerCase(Locale.US);
					if (key.equals("offset")) {
						try {
							// Milliseconds with '+' removed: "+500" gives 0.5 s. Only rows after
							// this one are shifted. A bad number keeps the offset already in
							// force.
							offset = Integer.parseInt(infoMatcher.group(2).trim().replace("+", "")) / 1000.0;
						} catch (NumberFormatException e) {
							// -- Ignored
						}
					} else {
						tags.put(key, infoMatcher.group(2).trim());
					}
					// The tag row adds no text.
					rest = "";
					break;
				} else {
					// An unknown bracket stays in the text, and so do the brackets after it.
					break;
				}
				// TAG is anchored with ^, so each further tag is matched afresh on the remaining
				// text.
				rest = rest.substring(tagMatcher.end());
				tagMatcher = TAG.matcher(rest);
			}
			if (times.isEmpty()) {
				// Blank untimed rows before the first line are dropped; later ones stay as blank
				// lines.
				if (rest.trim().length() > 0 || !lines.isEmpty()) {
					lines.add(new LyricLine(LyricLine.NO_TIME, rest.trim()));
				}
			}
			for (Double time : times) {
				// One line per time tag, all sharing the text. The time is shifted by the offset,
				// kept at 0 or more, and rounded to hundredths.
				lines.add(new LyricLine(round(Math.max(0, time - offset)), rest.trim()));
			}
		}
		// -- Trailing blank lines are dropped
		while (!lines.isEmpty() && !lines.get(lines.size() - 1).hasTime()
				&& lines.get(lines.size() - 1).text.length() == 0) {
			lines.remove(lines.size() - 1);
		}
		sort();
	}

	/**
	 * Stable sort by time; an untimed line keeps its place after the line before it.
	 */
	private void sort() {
		// The keys are computed before sorting moves the lines. Identity keys give each line
		// object its own entry.
		final Map<LyricLine, Double> keys = new IdentityHashMap<LyricLine, Double>();
		// Untimed lines before the first timed line key as -1, so they stay at the top.
		double last = -1;
		for (LyricLine line : lines) {
			if (line.hasTime()) {
				last = line.time;
			}
			keys.put(line, last);
		}
		// Collections.sort is stable: equal keys keep file order, so untimed lines follow their
		// timed line and same-time lines keep their order.
		Collections.sort(lines, new Comparator<LyricLine>() {
			@Override
			public int compare(LyricLine a, LyricLine b) {
				return Double.compare(keys.get(a), keys.get(b));
			}
		});
	}

	/**
	 * With true, a timed line that has the same time as the line before it is no line of its own:
	 * it becomes that line's secondary text (its translation or romaji).
	 */
	public void setIgnoreSameTimeLines(boolean ignore) {
		this.ignoreSameTimeLines = ignore;
		// Turning the option off does not split lines already folded.
		if (!ignore) {
			return;
		}
		for (int i = 1; i < lines.size(); i++) {
			LyricLine previous = lines.get(i - 1);
			LyricLine line = lines.get(i);
			if (line.hasTime() && line.time == previous.time) {
				previous.secondary = previous.secondary == null ? line.getText(true)
						: previous.secondary + "\n" + line.getText(true);
				// Stepping back re-checks the same previous line. A run of same-time lines all
				// fold into the first, joined by "\n".
				lines.remove(i--);
			}
		}
	}

	/**
	 * Keeps the playing time the lyrics follow; shiftTimes in edit mode starts at its line.
	 */
	public void sync(double time) {
		this.syncTime = time;
	}

	/**
	 * The line playing at the time: the last timed line starting at or before it (untimed lines
	 * never start one), the first of lines sharing its time. -1 before the first line or when no
	 * line has a time.
	 */
	public int getLineIndex(double time) {
		int index = -1;
		for (int i = 0; i < lines.size(); i++) {
			LyricLine line = lines.get(i);
			// Skipping lines that share the chosen line's time keeps the first of the group.
			if (!line.hasTime() || (index >= 0 && line.time == lines.get(index).time)) {
				continue;
			}
			// The lines are sorted, so the first later line ends the search.
			if (line.time > time) {
				break;
			}
			index = i;
		}
		return index;
	}

	/**
	 * Gives the line at index the time (the sync tap): an untimed line or one starting later takes
	 * it; else, or past the end, a new empty line is inserted there. With translation, the lines
	 * right after it that shared its old time (its translation lines) move with it.
	 */
	public void insertLine(int index, double time, boolean translation) {
		// Rounded to hundredths like parsed times, so equal-time checks match.
		time = round(time);
		if (index < 0) {
			index = 0;
		}
		if (index < lines.size() && (!lines.get(index).hasTime() || lines.get(index).time > time)) {
			LyricLine line = lines.get(index);
			double old = line.time;
			line.time = time;
			// Only the lines right after it that have exactly the old time move. The run stops at
			// the first other time.
			for (int i = index + 1; translation && old >= 0 && i < lines.size() && lines.get(i).time == old; i++) {
				lines.get(i).time = time;
			}
		} else {
			// An index past the end appends.
			lines.add(Math.min(index, lines.size()), new LyricLine(time, ""));
		}
		// The new time may place the line elsewhere.
		sort();
		modified = true;
	}

	/**
	 * Removes the line playing at the time; nothing before the first line.
	 */
	public void removeLine(double time) {
		int index = getLineIndex(time);
		if (index >= 0) {
			lines.remove(index);
			modified = true;
		}
	}

	public boolean isSynced() {
		for (LyricLine line : lines) {
			if (line.hasTime()) {
				return true;
			}
		}
		return false;
	}

	public boolean isError() {
		return error;
	}

	public boolean isLoaded() {
		return !lines.isEmpty();
	}

	public boolean isSaved() {
		return !modified;
	}

	public boolean isDirty() {
		return modified;
	}

	public void setModified(boolean modified) {
		this.modified = modified;
	}

	/**
	 * Time of the first timed line, 0 when none.
	 */
	public double getStartTime() {
		for (LyricLine line : lines) {
			if (line.hasTime()) {
				return line.time;
			}
		}
		return 0;
	}

	/**
	 * Start time of a line, the index held within the lines; an untimed line gives the time of the
	 * timed line before it, 0 when none.
	 */
	public double getLineTime(int index) {
		// An index past the end reads from the last line. A negative index gives 0.
		for (int i = Math.min(index, lines.size() - 1); i >= 0; i--) {
			if (lines.get(i).hasTime()) {
				return lines.get(i).time;
			}
		}
		return 0;
	}

	/**
	 * The lyrics as LRC: tags first, then each line with its time tag (same-time lines for its
	 * secondary text). It parses back to the same lines and times.
	 */
	public String getContent() {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> tag : tags.entrySet()) {
			sb.append('[').append(tag.getKey()).append(':').append(tag.getValue()).append("]\n");
		}
		for (LyricLine line : lines) {
			// Untimed lines are written without a tag.
			String time = line.hasTime() ? formatTime(line.time) : "";
			sb.append(time).append(line.text).append('\n');
			if (line.secondary != null) {
				// Each secondary line goes under the same time tag, so
				// setIgnoreSameTimeLines(true) folds it back. Limit -1 keeps empty parts.
				for (String secondary : line.secondary.split("\n", -1)) {
					sb.append(time).append(secondary).append('\n');
				}
			}
		}
		return sb.toString();
	}

	/**
	 * The lines' text without times, one a line.
	 */
	public String getText() {
		StringBuilder sb = new StringBuilder();
		for (LyricLine line : lines) {
			sb.append(line.text).append('\n');
		}
		return sb.toString();
	}

	public boolean containsRomaji() {
		for (LyricLine line : lines) {
			if (line.isRomajiPair()) {
				return true;
			}
		}
		return false;
	}

	public int getLineCount() {
		return lines.size();
	}

	public List<LyricLine> getLines() {
		return lines;
	}

	public String getLineText(int index) {
		if (index < 0 || index >= lines.size()) {
			return "";
		}
		return lines.get(index).text;
	}

	/**
	 * Text of the line playing at the time, "" before the first line.
	 */
	public String getLineText(double time) {
		return getLineText(getLineIndex(time));
	}

	/**
	 * Sets the text of a line; with all, every line with the same text (a repeated chorus) too.
	 */
	public void setLineText(int index, String text, boolean all) {
		if (index < 0 || index >= lines.size()) {
			return;
		}
		String old = lines.get(index).text;
		for (LyricLine line : lines) {
			if (line == lines.get(index) || (all && line.text.equals(old))) {
				line.text = text;
			}
		}
		modified = true;
	}

	/**
	 * Adds diff to the times; in edit mode only from the line at the synced time on.
	 */
	public void shiftTimes(double diff, boolean editMode) {
		// Before the first line in edit mode, every line shifts.
		int from = editMode ? Math.max(0, getLineIndex(syncTime)) : 0;
		for (int i = from; i < lines.size(); i++) {
			LyricLine line = lines.get(i);
			if (line.hasTime()) {
				// Times are clamped at 0, so shifted lines can collide at 0.
				line.time = round(Math.max(0, line.time + diff));
			}
		}
		sort();
		modified = true;
	}

	/**
	 * Moves the first timed line to the time, and all others with it; in edit mode only the first
	 * line. Untimed lyrics get the time on their first line.
	 */
	public void setFirstLineTime(double time, boolean editMode) {
		if (lines.isEmpty()) {
			return;
		}
		if (!isSynced() || editMode) {
			// The first line of the earliest time group.
			int first = isSynced() ? getLineIndex(getStartTime()) : 0;
			lines.get(first).time = round(time);
		} else {
			shiftTimes(time - getStartTime(), false);
		}
		sort();
		modified = true;
	}

	/**
	 * Stretches the times between the first and last timed lines so the last starts at the time;
	 * in edit mode (or with one timed line) only the last line's time is set.
	 */
	public void setLastLineTime(double time, boolean editMode) {
		if (lines.isEmpty()) {
			return;
		}
		boolean synced = isSynced();
		int last = lines.size() - 1;
		// When synced, the last timed line is used; otherwise the last line is.
		while (synced && !lines.get(last).hasTime()) {
			last--;
		}
		double first = getStartTime();
		double end = lines.get(last).time;
		// There is no span to stretch when the last line is untimed, the span is zero, or the
		// target is at or before the first time.
		if (editMode || !lines.get(last).hasTime() || end <= first || time <= first) {
			lines.get(last).time = round(time);
		} else {
			// For example, first 10, end 110 and time 210 give scale 2, so a line at 60 goes to
			// 110.
			double scale = (time - first) / (end - first);
			for (LyricLine line : lines) {
				if (line.hasTime()) {
					line.time = round(first + (line.time - first) * scale);
				}
			}
		}
		sort();
		modified = true;
	}

	/**
	 * The pasted lines, each with the time of the line at the same place here, as LRC.
	 */
	public String pasteKeepTime(String text) {
		// Parsed as LRC, so tag rows and blank leading rows of the paste are dropped.
		List<LyricLine> pasted = new Lyrics(text).lines;
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < pasted.size(); i++) {
			// The pasted line i takes line i's time. Untimed lines here, or places past the end,
			// give no tag.
			boolean timed = i < lines.size() && lines.get(i).hasTime();
			sb.append(timed ? formatTime(lines.get(i).time) : "").append(pasted.get(i).text).append('\n');
		}
		return sb.toString();
	}

	/**
	 * Replaces these lyrics' lines in place with the pasted lyrics (their own times); tags are
	 * kept, the pasted ones win.
	 */
	public void pasteNewLyrics(String text) {
		Lyrics pasted = new Lyrics(text);
		lines = pasted.lines;
		tags.putAll(pasted.tags);
		// The new lines are folded the way the current setting asks.
		setIgnoreSameTimeLines(ignoreSameTimeLines);
		modified = true;
	}

	/**
	 * These lyrics as LRC with each pasted line joined to the line at the same place, under its
	 * time: a same-time line, which becomes the line's translation. Pasted lines past the end
	 * follow untimed.
	 */
	public String pasteJoined(String text) {
		List<LyricLine> pasted = new Lyrics(text).lines;
		StringBuilder sb = new StringBuilder();
		int i = 0;
		for (; i < lines.size(); i++) {
			LyricLine line = lines.get(i);
			String time = line.hasTime() ? formatTime(line.time) : "";
			// The line's secondary lines each get the time tag too.
			sb.append(time).append(line.getText(true).replace("\n", "\n" + time)).append('\n');
			if (i < pasted.size()) {
				// Written under the same tag, it parses back as a same-time line.
				sb.append(time).append(pasted.get(i).text).append('\n');
			}
		}
		for (; i < pasted.size(); i++) {
			sb.append(pasted.get(i).text).append('\n');
		}
		return sb.toString();
	}

	private static String formatTime(double time) {
		// In hundredths: 62.05 gives 6205, printed [01:02.05]. From 100 minutes the minutes take
		// three digits.
		long cs = Math.round(time * 100);
		return String.format(Locale.US, "[%02d:%02d.%02d]", cs / 6000, (cs / 100) % 60, cs % 100);
	}

	private static double round(double time) {
		// For example, 1.234 gives 1.23.
		return Math.round(time * 100) / 100.0;
	}
}
