/*
 * Removes unwanted parts of a text in up to two passes, chosen by params. The first pass drops
 * whole lines, from a line containing "from" through the next line containing "to". The second
 * removes every text captured by group 1 of the "regex" pattern. Each pass runs only when its
 * params are present, and the regex pass works on the output of the line pass.
 */
package co.com.prilania.parse.filter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextCleanFilter extends Filter {

    @Override
    public String apply(String text) {
        String from = this.params.get("from");
        String to = this.params.get("to");
        String regex;
        if (from != null && to != null) {
            text = removeLineRange(text, from, to);
        }
        regex = this.params.get("regex");
        if (regex == null) {
            return text;
        } else {
            return removeRegexMatches(text, regex);
        }
    }

    /**
     * Lines are rejoined with "\n", so CRLF input comes back as LF and each kept line ends with a
     * newline. For example, lines a, [from], b, [to], c give "a\nc\n". A single line containing
     * both markers is dropped.
     */
    private String removeLineRange(String text, String from, String to) {
        BufferedReader reader = new BufferedReader(new StringReader(text));
        StringBuffer newText = new StringBuffer();
        String line;
        boolean include = true;

        try {
            while ((line = reader.readLine()) != null) {
                if (line.contains(from)) {
                    include = false;
                }
                // The closing line of a range is skipped too; a "to" outside a range is kept.
                if (!include && line.contains(to)) {
                    include = true;
                    continue;
                }
                if (include) {
                    newText.append(line).append("\n");
                }
            }
        } catch (IOException e) {/*do nothing*/}

        return newText.toString();
    }

    private String removeRegexMatches(String text, String regex) {
        // DOTALL lets . cross line breaks, so one match can span several lines.
        Pattern pattern = Pattern.compile(regex, Pattern.DOTALL);
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            // An empty group 1 deletes nothing: the search goes on past it.
            if (matcher.group(1).isEmpty()) {
                continue;
            }
            // Removing a match changes the text, so the matcher is rebuilt to search again from
            // the start. Every occurrence of the captured text is removed, not just the one found.
            text = text.replace(matcher.group(1), "");
            matcher = pattern.matcher(text);
        }
        return text;
    }
}
