/*
 * Builds Site objects from model JSON through LyricsModels.parseModel and checks how they fill URL
 * patterns and filter fetched text. One test serves a listing page from a local HttpServer so that
 * links pulled out by query-extractor-pattern can be resolved against the page URL. The filter
 * test parses seven result-transformers and applies each one alone to sample input.
 */
package co.com.prilania.parse.site;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.util.JsonReader;

import co.com.prilania.parse.filter.Filter;
import co.com.prilania.player.lyrics.LyricsModels;

import com.sun.net.httpserver.HttpServer;

import java.io.StringReader;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Site and its filters, built from model JSON the way LyricsModels joins them. */
@RunWith(RobolectricTestRunner.class)
public class SiteTest {

    private static Site model(String json) throws Exception {
        // Lets the JSON be written in single quotes; every apostrophe becomes a double quote, so
        // no value in these models can hold an apostrophe.
        return LyricsModels.parseModel(new JsonReader(new StringReader(json.replace('\'', '"'))));
    }

    @Test
    public void buildUrlsFillsPlaceholdersThroughTheirFilters() throws Exception {
        // ARTIST appears twice in the pattern and both copies get the same filtered value.
        Site site = model("{'name':'S','url-pattern':'http://lyrics.test/ARTIST/TITLE/ARTIST.html',"
                + "'url-replacements':["
                + "{'text':'ARTIST','song-field':'artist','transformers':[{'type':'lower'},{'type':'encode'}]},"
                + "{'text':'TITLE','song-field':'title','transformers':[{'type':'upper'},{'type':'substring','from':'0','to':'5'}]}]}");
        // Artist "AC/DC & Co" is lowercased and then form-encoded (slash to %2F, ampersand to %26,
        // spaces to +); the title "Hello World" is uppercased and cut to characters 0 to 5,
        // "HELLO".
        assertEquals(Collections.singletonList("http://lyrics.test/ac%2Fdc+%26+co/HELLO/ac%2Fdc+%26+co.html"),
                site.buildUrls("AC/DC & Co", "Hello World"));

        // Only artist and title are accepted as song-field, so an album placeholder makes
        // buildUrls throw IllegalArgumentException.
        Site bad = model("{'url-pattern':'http://lyrics.test/ALBUM','url-replacements':[{'text':'ALBUM','song-field':'album'}]}");
        try {
            bad.buildUrls("a", "t");
            fail("unknown song-field accepted");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void listingLinksResolveAgainstThePage() throws Exception {
        // Port 0 lets the system pick a free port, read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/list/", exchange -> {
            byte[] page = "<a href=\"/songs/a.html\">A</a><a href=\"b.html\">B</a>".getBytes(UTF_8);
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        try {
            String host = "http://127.0.0.1:" + server.getAddress().getPort();
            // The Java escapes leave \" inside the JSON, which parses to a plain quote, so the
            // regex is href=.([^"]+); the dot eats the opening quote and group 1 is the link.
            Site site = model("{'url-pattern':'" + host + "/list/search.html','query-extractor-pattern':'href=.([^\\\"]+)'}");
            // "/songs/a.html" resolves from the host root, while "b.html" resolves beside
            // /list/search.html to /list/b.html.
            assertEquals(Arrays.asList(host + "/songs/a.html", host + "/list/b.html"), site.buildUrls("a", "t"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void filterRules() throws Exception {
        // Four backslashes in Java become two in the JSON and one in the parsed regex, so \w and
        // \[ reach the pattern.
        List<Filter> f = model("{'result-transformers':["
                + "{'type':'html-to-text'},"
                + "{'type':'replace','original':'(\\\\w+)@(\\\\w+)','replace':'$2 at $1'},"
                + "{'type':'substring','from':'2','to':'5'},"
                + "{'type':'remove','from':'<ad>','to':'</ad>'},"
                + "{'type':'remove','regex':'(\\\\[ad\\\\])'},"
                + "{'type':'remove','from':'<ad>','to':'</ad>','regex':'(\\\\[x\\\\])'},"
                + "{'type':'remove','regex':'\\\\[(a*)\\\\]'}]}").getFilters();

        assertEquals("Tom & Jerry\nline 2", f.get(0).apply("<b>Tom &amp; Jerry</b><br>line 2"));
        // Each name@place pair is swapped by $2 at $1.
        assertEquals("home at me, b at a", f.get(1).apply("me@home, a@b"));
        // Characters 2 to 5 of "abcdefg" are "cde"; on "abc" the end index 5 is out of range and
        // the exception passes through apply.
        assertEquals("cde", f.get(2).apply("abcdefg"));
        try {
            f.get(2).apply("abc");
            fail("substring past the end accepted");
        } catch (StringIndexOutOfBoundsException expected) {
        }
        // line range: inclusive of both marker lines; an unclosed range drops the rest
        assertEquals("a\nb\nc\n", f.get(3).apply("a\n<ad>\nx\n</ad>\nb\nc"));
        assertEquals("a\n", f.get(3).apply("a\n<ad>\nx\ny"));
        // a "to" outside a range stays; a range right after another is dropped too
        assertEquals("a\n</ad>\nb\n", f.get(3).apply("a\n</ad>\n<ad>\nx\n</ad>\n<ad>\ny\n</ad>\nb"));
        // regex: group 1 removed everywhere, repeatedly until nothing matches
        assertEquals("xyz", f.get(4).apply("x[ad]y[a[ad]d]z"));
        // an empty group 1 deletes nothing, and the search ends
        assertEquals("x[]y[]z", CompletableFuture.supplyAsync(() -> f.get(6).apply("x[]y[aa]z")).get(10, TimeUnit.SECONDS));
        // both: the line range goes first, then the regex
        assertEquals("a\nb\n", f.get(5).apply("a[x]\n<ad>\n[x]\n</ad>\nb"));
    }
}
