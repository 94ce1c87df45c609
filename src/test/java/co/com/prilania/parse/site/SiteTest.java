package co.com.prilania.parse.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.util.JsonReader;

import co.com.prilania.parse.filter.Filter;
import co.com.prilania.player.lyrics.LyricsModels;

import java.io.StringReader;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Site and its filters, built from model JSON the way LyricsModels joins them. */
@RunWith(RobolectricTestRunner.class)
public class SiteTest {

    private static Site model(String json) throws Exception {
        return LyricsModels.parseModel(new JsonReader(new StringReader(json.replace('\'', '"'))));
    }

    @Test
    public void buildUrlsFillsPlaceholdersThroughTheirFilters() throws Exception {
        Site site = model("{'name':'S','url-pattern':'http://lyrics.test/ARTIST/TITLE/ARTIST.html',"
                + "'url-replacements':["
                + "{'text':'ARTIST','song-field':'artist','transformers':[{'type':'lower'},{'type':'encode'}]},"
                + "{'text':'TITLE','song-field':'title','transformers':[{'type':'upper'},{'type':'substring','from':'0','to':'5'}]}]}");
        assertEquals(Collections.singletonList("http://lyrics.test/ac%2Fdc+%26+co/HELLO/ac%2Fdc+%26+co.html"),
                site.buildUrls("AC/DC & Co", "Hello World"));

        Site bad = model("{'url-pattern':'http://lyrics.test/ALBUM','url-replacements':[{'text':'ALBUM','song-field':'album'}]}");
        try {
            bad.buildUrls("a", "t");
            fail("unknown song-field accepted");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void filterRules() throws Exception {
        List<Filter> f = model("{'result-transformers':["
                + "{'type':'html-to-text'},"
                + "{'type':'replace','original':'(\\\\w+)@(\\\\w+)','replace':'$2 at $1'},"
                + "{'type':'substring','from':'2','to':'5'},"
                + "{'type':'remove','from':'<ad>','to':'</ad>'},"
                + "{'type':'remove','regex':'(\\\\[ad\\\\])'},"
                + "{'type':'remove','from':'<ad>','to':'</ad>','regex':'(\\\\[x\\\\])'}]}").getFilters();

        assertEquals("Tom & Jerry\nline 2", f.get(0).apply("<b>Tom &amp; Jerry</b><br>line 2"));
        assertEquals("home at me, b at a", f.get(1).apply("me@home, a@b"));
        assertEquals("cde", f.get(2).apply("abcdefg"));
        try {
            f.get(2).apply("abc");
            fail("substring past the end accepted");
        } catch (StringIndexOutOfBoundsException expected) {
        }
        // line range: inclusive of both marker lines; an unclosed range drops the rest
        assertEquals("a\nb\nc\n", f.get(3).apply("a\n<ad>\nx\n</ad>\nb\nc"));
        assertEquals("a\n", f.get(3).apply("a\n<ad>\nx\ny"));
        // regex: group 1 removed everywhere, repeatedly until nothing matches
        assertEquals("xyz", f.get(4).apply("x[ad]y[a[ad]d]z"));
        // both: the line range goes first, then the regex
        assertEquals("a\nb\n", f.get(5).apply("a[x]\n<ad>\n[x]\n</ad>\nb"));
    }
}
