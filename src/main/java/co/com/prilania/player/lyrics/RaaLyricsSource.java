/*
 * Site variant for a lyrics page built as a server-side form. buildUrls narrows the candidate URLs
 * that Site produces. fetchValue downloads a page, copies three hidden state fields into a POST
 * back to the same address, and runs the reply through the Site's filters.
 */
package co.com.prilania.player.lyrics;

import co.com.prilania.common.util.Http;
import co.com.prilania.parse.site.Site;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RaaLyricsSource extends Site {

    private static final List<String> aspNetFields = Arrays.asList("__VIEWSTATEGENERATOR", "__EVENTVALIDATION", "__VIEWSTATE");

    /**
     * Captures the text after the field name and `" value="`, up to the next quote. A missing
     * field throws IllegalArgumentException, and fetchValue does not catch it.
     */
    private String extractHiddenValue(String content, String fieldName) {
        Matcher matcher = Pattern.compile(fieldName + "\" value=\"([^\"]*)").matcher(content);
        if(!matcher.find()) {
            throw new IllegalArgumentException("Could not find value.");
        }
        return matcher.group(1);
    }

    @Override
    public List<String> buildUrls(String artist, String title) throws IOException {
        List<String> urls = super.buildUrls(artist, title);
        List<String> completeResults = new ArrayList<>();

        for(String url : urls) {
            // Keeps a URL if it contains at least one character of the title, ignoring case. For
            // the title "Yes", any URL holding y, e or s is kept. An empty title splits to a
            // single empty string, which every URL contains.
            for(String letter : title.split("")) {
                if(url.toLowerCase().contains(letter.toLowerCase())) {
                    completeResults.add(url);
                    break;
                }
            }
        }
        return completeResults;
    }

    @Override
    public String fetchValue(String url) throws IOException {
        String content = Http.get(new URL(url));
        HashMap<String, String> params = new HashMap<>();

        // ASP.NET Specific
        for(String field : aspNetFields) {
            params.put(field, extractHiddenValue(content, field));
        }
        params.put("__EVENTTARGET", "ctl00$ContentPlaceHolder1$btnlyricssimple");
        // The form is posted to the URL with its query string cut off.
        String textContent = Http.post(url.split("\\?")[0], params, null);
        return applyFilters(textContent, getFilters());
    }
}
