/*
 * Describes one web source and how to pull a value from it. It holds a URL template filled from
 * artist and title, an optional link pattern that finds result pages on the filled page, and a
 * content pattern plus filters. buildUrls yields page URLs; fetchValue downloads one page and
 * returns group 1 of the content pattern, passed through the site filters. Both patterns are
 * compiled in their setters and must capture the wanted text in group 1.
 */
package co.com.prilania.parse.site;

import co.com.prilania.common.util.Http;
import co.com.prilania.tutorial.Log;
import co.com.prilania.parse.filter.Filter;

import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Site {

    private String url;
    private String contentRegex;
    /**
     * Compiled with DOTALL so . matches newlines in page HTML; setContentRegex must be called
     * before fetchValue.
     */
    private Pattern contentPattern;
    private String linkRegex;
    private Pattern linkPattern;
    private String name;
    private List<Placeholder> placeholders = new ArrayList<>();
    private List<Filter> filters = new ArrayList<>();

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<Placeholder> getPlaceholders() {
        return placeholders;
    }

    public void setContentRegex(String contentRegex) {
        this.contentRegex = contentRegex;
        this.contentPattern = Pattern.compile(contentRegex, Pattern.DOTALL);
    }

    public void setLinkRegex(String linkRegex) {
        this.linkRegex = linkRegex;
        this.linkPattern = Pattern.compile(linkRegex, Pattern.DOTALL);
    }

    public List<Filter> getFilters() {
        return filters;
    }

    public List<String> buildUrls(String artist, String title) throws IOException {
        String url = this.url;
        for (Placeholder placeholder : this.placeholders) {
            String filteredText;
            switch (placeholder.getKey()) {
                case "artist":
                    filteredText = applyFilters(artist, placeholder.getFilters());
                    break;
                case "title":
                    filteredText = applyFilters(title, placeholder.getFilters());
                    break;
                default:
                    throw new IllegalArgumentException("Invalid replacement argument " + placeholder.getKey());
            }
            // Placeholder text is used as a regex and the filtered value as a replacement string,
            // where "$" and "\" have special meaning.
            url = url.replaceAll(placeholder.getText(), filteredText);
        }

        // Without a link pattern the filled URL is the only page. With one, that page is
        // downloaded and each group-1 match becomes a result, so the list can be empty.
        if (this.linkRegex == null) {
            return Collections.singletonList(url);
        }

        List<String> urls = new ArrayList<>();
        URL pageUrl = new URL(url);
        String domain = pageUrl.getProtocol() + "://" + pageUrl.getHost();
        String content = Http.getContent(pageUrl);
        Matcher matcher = this.linkPattern.matcher(content);
        while (matcher.find()) {
            String href = matcher.group(1);
            // Links not containing the page's scheme and host are resolved against the page, so
            // on "/a/b/page.html" "x.html" becomes "/a/b/x.html" and "/x.html" stays "/x.html".
            if (!href.contains(domain)) {
                href = new URL(pageUrl, href).toString();
            }
            urls.add(href);
        }

        return urls;
    }

    /**
     * Downloads the page and takes group 1 of the first content match, run through the site
     * filters. No match, or a value that the filters leave empty, raises IOException.
     */
    public String fetchValue(String url) throws IOException {
        String value = null;
        Log.debug("Site", "Getting content from "+name);
        String fileContent = Http.getContent(new URL(url));
        Matcher matcher = this.contentPattern.matcher(fileContent);
        if (matcher.find()) {
            value = applyFilters(matcher.group(1), this.filters);
        }
        if (value == null || value.equals("")) {
            throw new IOException("ERROR: Pattern doesn't match");
        } else {
            return value;
        }
    }


    public boolean matchesHost(String url) {
        try {
            URI uri = new URI(this.url);
            return url.contains(uri.getHost());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Runs the filters in list order, each on the previous output; an empty list returns the text
     * unchanged.
     */
    protected String applyFilters(String text, List<Filter> filters) {
        String filteredText = text;
        for (Filter filter : filters) {
            filteredText = filter.apply(filteredText);
        }
        return filteredText;
    }
}
