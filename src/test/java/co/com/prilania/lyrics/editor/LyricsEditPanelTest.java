/*
 * Tests the lyrics edit tools panel on a plain activity that holds only the panel's layout. It
 * works against the shared PlayerController, loaded with a three-line synced file (one, two and
 * three at 1, 2 and 3 s) and a play time of 2.5 s. AsyncTask work is queued in pending and run by
 * idle() between main-looper passes, so each click's background job has finished before the
 * assertions. The tests click the panel's buttons, answer its dialogs and check the player's
 * lyrics, the toasts, the clipboard and the files in the temporary music folder.
 */
package co.com.prilania.lyrics.editor;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import co.com.prilania.R;
import co.com.prilania.lyrics.locate.LyricSong;
import co.com.prilania.lyrics.locate.Lyrics;
import co.com.prilania.player2.PlayerController;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LyricsEditPanelTest {

    /**
     * Holds the music folder, so lyric files saved or deleted by a test stay within that test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Activity activity;
    private PlayerController player;
    private LyricSong song;
    private File music;
    private LyricsEditPanel panel;
    /**
     * Background tasks in the order they were submitted, run only by idle().
     */
    private final List<Runnable> pending = new ArrayList<Runnable>();

    @Before
    public void setUp() throws Exception {
        // Background work runs after the click that started it, as on the device.
        ShadowPausedAsyncTask.overrideExecutor(pending::add);
        player = PlayerController.getInstance();
        music = folder.newFolder("music");
        // Song.lrc shares its base name and folder with Song.mp3, the song's path, and it is
        // loaded as the song's local lyrics.
        Files.write(new File(music, "Song.lrc").toPath(), "[00:01.00]one\n[00:02.00]two\n[00:03.00]three\n".getBytes(UTF_8));
        song = new LyricSong("Artist", "Album", "Song", 180, music + "/Song.mp3");
        // A loopback address that no lyrics site serves: downloads find nothing, offline.
        song.setRemoteUrls(new ArrayList<String>(Collections.singletonList("http://127.0.0.1:9/none")));
        player.changeSong(song);
        // changeSong loads the lyrics in the background, so idle() has to run before the play time
        // is set.
        idle();
        // 2.5 s falls on the second line, "two", which is the current line the line tools act on.
        player.setTime(2.5);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.lyrics_edit_tools);
        panel = new LyricsEditPanel(activity);
        // The checker always answers true, so every edit tool acts on its click.
        panel.setEditStateChecker(() -> true);
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private void click(int id) {
        view(id).performClick();
        idle();
    }

    private void idle() {
        // Runs the main looper, then each queued task in turn, including tasks queued while others
        // run, then the main looper again so their results reach the views.
        shadowOf(Looper.getMainLooper()).idle();
        while (!pending.isEmpty()) {
            pending.remove(0).run();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private void press(int button) {
        dialog().getButton(button).performClick();
        idle();
    }

    private Lyrics lyrics() {
        return player.getLyrics();
    }

    @Test
    public void toggleShowsAndHidesTheTools() {
        // Two clicks show the panel, then hide it again.
        click(R.id.lyrics_hide_show_tools);
        assertEquals(View.VISIBLE, view(R.id.edit_tools).getVisibility());
        click(R.id.lyrics_hide_show_tools);
        assertEquals(View.GONE, view(R.id.edit_tools).getVisibility());
    }

    @Test
    public void lineToolsEditTheCurrentLineAndDeleteIt() {
        // Line tools and time tools share one place: opening the line tools leaves the time tools
        // gone.
        click(R.id.lyrics_edit_lines);
        assertEquals(View.VISIBLE, view(R.id.layout_line_tools).getVisibility());
        assertEquals(View.GONE, view(R.id.layout_time_tools).getVisibility());

        // The edit dialog is filled with the current line, "two". The neutral button writes the
        // typed text into line index 1.
        click(R.id.lyrics_edit_line_2);
        EditText input = dialog().findViewById(R.id.edit_lyrics_dialog_line);
        assertEquals("two", input.getText().toString());
        input.setText("TWO");
        press(DialogInterface.BUTTON_NEUTRAL);
        assertEquals("TWO", lyrics().getLineText(1));

        // Deleting removes the current line, so "three" moves up to index 1 of two.
        click(R.id.lyrics_delete_line);
        assertEquals(2, lyrics().getLineCount());
        assertEquals("three", lyrics().getLineText(1));
    }

    @Test
    public void timeToolsShiftSetAndClearTheTimes() {
        click(R.id.lyrics_sync);
        assertEquals(View.VISIBLE, view(R.id.layout_time_tools).getVisibility());
        // Backward adds 0.5 s and forward takes 0.5 s away: the first line goes 1.0 → 1.5 → 1.0 →
        // 0.5, and the others move by the same amounts.
        click(R.id.lyrics_sync_backward);
        assertEquals(1.5, lyrics().getLineTime(0), 1e-9);
        click(R.id.lyrics_sync_forward);
        click(R.id.lyrics_sync_forward);
        assertEquals(0.5, lyrics().getLineTime(0), 1e-9);
        click(R.id.lyrics_set_first_line);
        assertEquals(2.5, lyrics().getLineTime(0), 1e-9);
        assertEquals(4.5, lyrics().getLineTime(2), 1e-9);
        player.setTime(6.5);
        click(R.id.lyrics_set_last_line);
        assertEquals(2.5, lyrics().getLineTime(0), 1e-9);
        assertEquals(6.5, lyrics().getLineTime(2), 1e-9);
        assertEquals("Last line set to 6.50 s", ShadowToast.getTextOfLatestToast());

        // Clearing the times keeps the text, leaves the lyrics unsynced and turns on edit mode
        // with the insert-time row shown.
        click(R.id.lyrics_clear_time);
        assertFalse(lyrics().isSynced());
        assertEquals("three", lyrics().getLineText(2));
        assertTrue(player.isEditMode());
        assertEquals(View.VISIBLE, view(R.id.layout_insert_time).getVisibility());
    }

    @Test
    public void editModeSetsTheCurrentTimeOnEachLine() {
        // Edit mode shows the insert-time row and hides the edit-time button row.
        click(R.id.lyrics_edit_time);
        assertTrue(player.isEditMode());
        assertEquals("Edit mode on", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, view(R.id.layout_insert_time).getVisibility());
        assertEquals(View.GONE, view(R.id.edit_time_button_layout).getVisibility());

        // With two untimed lines loaded, each set-time click stamps the next line with the play
        // time: a at 4 s, b at 5 s. At 5.5 s the current line is then index 1.
        player.loadLyricsText("a\nb");
        player.setTime(4);
        click(R.id.set_line_time_button);
        player.setTime(5);
        click(R.id.set_line_time_button);
        assertEquals(4, lyrics().getLineTime(0), 1e-9);
        assertEquals(5, lyrics().getLineTime(1), 1e-9);
        assertEquals(1, lyrics().getLineIndex(5.5));
    }

    @Test
    public void showNextLeavesTheLocalFileAndComesBack() {
        Button next = (Button) view(R.id.lyrics_show_next);
        assertEquals(View.VISIBLE, next.getVisibility());
        // The first click leaves the local file for the remote results; offline this ends in an
        // error, with the progress bar showing and lyric position -1.
        click(R.id.lyrics_show_next);
        assertEquals(View.VISIBLE, view(R.id.progress_bar).getVisibility());
        assertTrue(lyrics().isError());
        assertEquals(-1, player.getLyricPosition());

        // The label is refreshed by hand and then reads " 1 "; the second click brings back
        // position 0, the local file.
        panel.refreshButtons();
        assertEquals(" 1 ", next.getText().toString());
        click(R.id.lyrics_show_next);
        assertEquals(0, player.getLyricPosition());
        assertEquals("one", lyrics().getLineText(0));
    }

    @Test
    public void downloadSearchesThenAsksForArtistAndTitle() {
        // A first download click searches the remote urls and ends in an error, with download
        // index -1.
        click(R.id.lyrics_download_next);
        assertEquals(View.VISIBLE, view(R.id.progress_bar).getVisibility());
        assertTrue(lyrics().isError());
        assertEquals(-1, player.getDownloadIndex());

        // The remote results are used up: the dialog asks, filled with the song's names.
        click(R.id.lyrics_download_next);
        EditText title = dialog().findViewById(R.id.download_dialog_song);
        assertEquals("Song", title.getText().toString());
        title.setText("Other");
        song.setRemoteUrls(new ArrayList<String>(Collections.singletonList("http://127.0.0.1:9/none")));
        // Confirming takes the edited title and keeps the prefilled artist.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Other", player.getTitle());
        assertEquals("Artist", player.getArtist());
    }

    @Test
    public void saveWritesANewFileAndDeleteRemovesItAfterConfirming() throws Exception {
        player.loadLyricsText("[00:04.00]new");
        // Song.lrc already exists, so saving writes Song.1.lrc instead, ending with a newline.
        click(R.id.lyrics_save);
        File saved = new File(music, "Song.1.lrc");
        assertEquals("[00:04.00]new\n", new String(Files.readAllBytes(saved.toPath()), UTF_8));
        assertEquals("Lyrics saved", ShadowToast.getTextOfLatestToast());
        assertTrue(lyrics().isSaved());

        // Delete asks first: the file survives the click and goes only on the positive button,
        // after which the original file's lyrics load again.
        click(R.id.lyrics_delete);
        assertTrue(saved.exists());
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(saved.exists());
        assertEquals("one", lyrics().getLineText(0));
    }

    @Test
    public void copyThenPasteKeepingTheTimes() {
        // Copy puts the text without times on the clipboard, one line per row, each ending in a
        // newline. It also swaps the show-next button for a second paste button.
        click(R.id.lyrics_copy);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("one\ntwo\nthree\n", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Lyrics of Song copied", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, view(R.id.lyrics_paste2).getVisibility());
        assertEquals(View.GONE, view(R.id.lyrics_show_next).getVisibility());

        clipboard.setPrimaryClip(ClipData.newPlainText("x", "uno\ndos\ntres"));
        click(R.id.lyrics_paste);
        assertEquals(4, dialog().getListView().getCount());
        shadowOf(dialog()).clickOnItem(0);
        idle();
        assertEquals("dos", lyrics().getLineText(1));
        assertEquals(2.0, lyrics().getLineTime(1), 1e-9);
    }

    @Test
    public void translateSwitchesTheTranslationView() {
        // Each click flips whether the player shows the translation.
        click(R.id.lyrics_translate);
        assertTrue(player.isShowingTranslation());
        click(R.id.lyrics_translate);
        assertFalse(player.isShowingTranslation());
    }

    @Test
    public void showNextWorksWhileTheLyricsAreStillLoading() {
        // With no lyrics loaded the save button is hidden, yet show next still loads the local
        // file.
        player.setLyrics(null);
        panel.refreshButtons();
        assertEquals(View.GONE, view(R.id.lyrics_save).getVisibility());
        click(R.id.lyrics_show_next);
        assertEquals("one", lyrics().getLineText(0));
    }

    @Test
    public void pasteOfAClipWithoutTextChangesNothing() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // A clip holding only a uri has no text, and the paste leaves the lyrics as they were.
        clipboard.setPrimaryClip(ClipData.newRawUri("link", Uri.parse("http://127.0.0.1/song")));
        click(R.id.lyrics_paste);
        assertEquals("one", lyrics().getLineText(0));
    }
}
