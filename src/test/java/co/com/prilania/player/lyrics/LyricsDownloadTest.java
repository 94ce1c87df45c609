/*
 * Runs lyric downloads end to end against a LyricSite server that serves .lrc files from a
 * temporary folder. setUp points the lyrics.site system property at that server, reloads
 * LyricsModels and waits until the model list is the one bound to it. The tests then call
 * PlayerController.downloadNextLyric and poll until the controller shows new lyrics with the
 * expected text. The models, the controller and the preferences are shared across tests, so each
 * test sets its own song, and auto-save is switched back off after use.
 */
package co.com.prilania.player.lyrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.SharedPreferences;

import co.com.prilania.lyrics.locate.LyricSong;
import co.com.prilania.lyrics.locate.Lyrics;
import co.com.prilania.parse.site.Site;
import co.com.prilania.player.PlayerPrefs;
import co.com.prilania.player2.PlayerController;
import co.com.prilania.tutorial.PrefsBase;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;

import lyricsite.LyricSite;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Lyrics download from the stand-in lyrics site, through the bundled models and PlayerController. */
@RunWith(RobolectricTestRunner.class)
public class LyricsDownloadTest {

    static final String LRC = "[ar:Some Artist]\n[ti:Some Song]\n[00:01.00]Rock & roll <all> night\n[00:05.50]Second line";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private LyricSite site;
    private PlayerController player;

    @Before
    public void setUp() throws Exception {
        // Files are named "artist - title.lrc"; the second file gives Some Song a second
        // candidate.
        Files.write(folder.newFile("Some Artist - Some Song.lrc").toPath(), LRC.getBytes("UTF-8"));
        Files.write(folder.newFile("Some Song (version 2).lrc").toPath(),
                "[ar:Some Artist]\n[ti:Some Song]\n[00:02.00]Second version".getBytes("UTF-8"));
        site = new LyricSite(folder.getRoot());
        // start(0) returns the port the server got, which becomes the site address the models are
        // built with.
        System.setProperty("lyrics.site", "http://127.0.0.1:" + site.start(0));
        // the app's own load may still be running: wait, under its lock, for a list bound to this site
        synchronized (LyricsModels.class) {
            // Cleared under the class lock, the same one the polling below takes, because the
            // app's own load may still be running.
            LyricsModels.getModels().clear();
        }
        LyricsModels.loadModels(RuntimeEnvironment.getApplication());
        await(() -> {
            synchronized (LyricsModels.class) {
                List<Site> models = LyricsModels.getModels();
                return models.size() == 3 && models.get(0).matchesHost("http://127.0.0.1/");
            }
        });
        player = PlayerController.getInstance();
    }

    @After
    public void tearDown() {
        site.stop();
        System.clearProperty("lyrics.site");
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        // Polls every 50 ms and fails after about 20 seconds.
        for (long end = System.currentTimeMillis() + 20000; !condition.call(); Thread.sleep(50)) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
        }
    }

    /** The settings screen's switch, in the preferences PlayerPrefs reads (its instance outlives a test's app). */
    private static void autoSave(boolean on) throws Exception {
        // The prefs field is private in PrefsBase, so it is reached by reflection.
        Field prefs = PrefsBase.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        ((SharedPreferences) prefs.get(PlayerPrefs.getInstance())).edit().putBoolean("setting.auto.save.on", on).commit();
    }

    private void download(String title, String expected) throws Exception {
        // The wait compares by identity, so only a newly set Lyrics object counts, even if it
        // holds the same text.
        Lyrics shown = player.getLyrics();
        player.downloadNextLyric("Some Artist", title);
        await(() -> player.getLyrics() != shown && player.getLyrics().getText().contains(expected));
    }

    @Test
    public void bundledModelsFilterTheirFetchedPages() throws Exception {
        // LyricSite: the ad block, the credit line and the markup are gone, entities decoded, text
        // trimmed; RaaLyrics: the answer to the song page's form, cut the same way
        for (Site model : LyricsModels.getModels().subList(0, 2)) {
            // Both Some Song files match, so each model builds two URLs.
            List<String> urls = model.buildUrls("Some Artist", "Some Song");
            assertEquals(2, urls.size());
            // The fetched page, after the model's filters, must equal the file byte for byte.
            assertEquals(LRC, model.fetchValue(urls.get(0)));
        }
    }

    @Test
    public void downloadNextReadsTheRaaLyricsCandidateThroughItsForm() throws Exception {
        // one match on each model: the next candidate is the same lyrics through the form
        Files.write(folder.newFile("Some Artist - Only Song.lrc").toPath(), "[00:03.00]Only line".getBytes("UTF-8"));
        player.changeSong(new LyricSong("Some Artist", "Some Album", "Only Song", 200, null));
        // The first download uses candidate 0 and the second candidate 1, both giving the same
        // lyrics.
        download("Only Song", "Only line");
        download("Only Song", "Only line");
        assertEquals(1, player.getDownloadIndex());
        assertEquals(2, player.getCurrentSong().getRemoteUrls().size());
    }

    @Test
    public void downloadShowsSavesAndTriesTheNextCandidate() throws Exception {
        // With auto-save on, the downloaded lyrics are written as a lyric file of the song.
        autoSave(true);
        LyricSong song = new LyricSong("Some Artist", "Some Album", "Some Song", 200, null);
        player.changeSong(song);

        download("Some Song", "Rock & roll <all> night");
        assertTrue(player.getLyrics().isSynced());
        // auto-save writes the .lrc and shows the saved file
        await(() -> player.getLyricPosition() == 0);
        assertTrue(new String(Files.readAllBytes(new File(song.getLyricPaths().get(0)).toPath()), "UTF-8")
                .contains("Rock & roll <all> night"));

        // The next download moves on to the second candidate, the second version.
        download("Some Song", "Second version");
        assertEquals(1, player.getDownloadIndex());
        autoSave(false);
    }

    @Test
    public void unknownTitleAndUnreachableSiteEndInTheirTexts() throws Exception {
        player.changeSong(new LyricSong("Some Artist", "Some Album", "Unknown Song", 200, null));
        // With no candidate the controller shows an error text; the expected text is matched as
        // written.
        download("Unknown Song", "Not remote lyrics found for Unknown Song");
        assertTrue(player.getLyrics().isError());

        player.changeSong(new LyricSong("Some Artist", "Some Album", "Some Song", 200, null));
        download("Some Song", "Rock & roll <all> night");
        // After the server stops, the next candidate cannot be fetched and the error names title
        // and artist.
        site.stop();
        download("Some Song", "Error downloading lyrics for Some Song (Some Artist)");
        assertTrue(player.getLyrics().isError());
    }
}
