/*
 * Supplies what a device would supply under Robolectric. addAudio turns a folder of .wav files
 * into rows of a content provider registered under MediaStore's authority and tells the shadow
 * MediaPlayer each file's length. open creates MusicService, binds it for the player's
 * MediaBrowser and opens FullScreenPlayerActivity, and play advances time. lyrics and screen read
 * back what the player shows. ROWS and service are static, so addAudio must run before open, and
 * each call replaces the rows or the service reference.
 */
package co.com.prilania.bestmusicplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.media.MediaBrowserServiceCompat;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import co.com.prilania.bestmusicplayer.ui.FullScreenPlayerActivity;
import co.com.prilania.common.tutorial.TutorialUtils;
import co.com.prilania.media.MediaLibrary;
import co.com.prilania.player.PlayerPrefs;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The host's part of a start under Robolectric: the device's audio (a folder of "Artist - Title.wav"
 * files as MediaStore rows, their durations told to the MediaPlayer), MusicService bound for the
 * player's MediaBrowser, and the open player screen.
 */
public class PlayerHost {

    /** MediaStore's audio table. */
    public static class AudioTable extends ContentProvider {
        /**
         * Static and shared by every provider instance; addAudio clears and refills it, and each
         * query reads it as it stands.
         */
        public static final List<Map<String, Object>> ROWS = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Selection, arguments and sort order are ignored: every row comes back in list order
            // with the projection's columns, and a column that a row lacks comes back null.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Map<String, Object> row : ROWS) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // There is nothing to set up; returning true reports that the provider started.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Writes change nothing: insert gives no uri, and delete and update report zero rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Set by open and read by tests to destroy or inspect the service; null before the first open.
     */
    public static ServiceController<MusicService> service;

    /** The folder's audio files become the media table's rows, ordered by title as the library asks. */
    public static void addAudio(File folder) throws Exception {
        AudioTable.ROWS.clear();
        File[] files = folder.listFiles((dir, name) -> name.toLowerCase().endsWith(".wav"));
        for (File file : files) {
            AudioFileFormat format = AudioSystem.getAudioFileFormat(file);
            // Duration from frames over frame rate: 88200 frames at 44100 frames per second give
            // 2000 ms. The product with 1000 is taken before the division, and the result is
            // truncated.
            long ms = (long) (format.getFrameLength() * 1000 / format.getFormat().getFrameRate());
            // Drops the extension and splits at the first " - ": "Sample Band - Night Train.wav"
            // gives artist "Sample Band" and title "Night Train". A name without the separator
            // becomes the title, and the artist is "<unknown>".
            String[] name = file.getName().replaceFirst("\\.[^.]*$", "").split(" - ", 2);
            Map<String, Object> row = new HashMap<>();
            // The name's hash is kept to its low 16 bits, giving an id from 0 to 65535.
            row.put(MediaStore.Audio.Media._ID, file.getName().hashCode() & 0xffff);
            row.put(MediaStore.Audio.Media.TITLE, name[name.length - 1]);
            row.put(MediaStore.Audio.Media.ARTIST, name.length > 1 ? name[0] : "<unknown>");
            row.put(MediaStore.Audio.Media.ALBUM, folder.getName());
            row.put(MediaStore.Audio.Media.DURATION, ms);
            row.put(MediaStore.Audio.Media.DATA, file.getAbsolutePath());
            AudioTable.ROWS.add(row);
            // Registers each file's length with the shadow MediaPlayer, so a player prepared on
            // this path reports it as its duration.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()),
                    new ShadowMediaPlayer.MediaInfo((int) ms, 0));
        }
        // Sorted by title, so the sample songs come out as Morning Light, Night Train, Open Road.
        AudioTable.ROWS.sort(Comparator.comparing(row -> (String) row.get(MediaStore.Audio.Media.TITLE)));
        // Registering under MediaStore's authority sends the app's MediaStore queries to
        // AudioTable.
        Robolectric.buildContentProvider(AudioTable.class).create(MediaStore.AUTHORITY);
        Application app = RuntimeEnvironment.getApplication();
        // a new device has played nothing yet (PlayerPrefs' instance outlives a test's app)
        PlayerPrefs.getInstance().setPlayingSong(null);
        // Both caches are refreshed after the rows change, so the app and the library read the new
        // table.
        UAMPApplication.getSharedInstance(app).refreshCache(null);
        MediaLibrary.getInstance(app).refreshCache(null);
    }

    /** Creates MusicService, binds it for the activity's MediaBrowser and opens the player. */
    public static ActivityController<FullScreenPlayerActivity> open() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName name = new ComponentName(app, MusicService.class);
        Intent intent = new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE).setComponent(name);
        // Building the service with the MediaBrowserService intent and registering its onBind
        // result lets the activity's bind connect to this instance.
        service = Robolectric.buildService(MusicService.class, intent).create();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, name, service.get().onBind(intent));
        ActivityController<FullScreenPlayerActivity> player = Robolectric.buildActivity(FullScreenPlayerActivity.class).setup();
        // Runs the work that opening posted before the controller is returned.
        play(0);
        return player;
    }

    /** Lets the given time pass (in steps, as the clock would), then the player's next position tick (it ticks every 300 ms of real time). */
    public static void play(long ms) {
        // Runs what is already due before the clock moves.
        shadowOf(Looper.getMainLooper()).idle();
        // Moves the clock at most 100 ms at a time: play(250) advances 100, then 100, then 50 ms,
        // so timers fall due in order.
        for (long step = 0; step < ms; step += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, ms - step)));
        }
        try {
            // The position tick runs on real time, and 650 ms is longer than two 300 ms periods,
            // so at least one tick has come.
            Thread.sleep(650);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        // Runs the tick's posted work so the screen shows the new position.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity activity, int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    /** The lyric lines, the highlighted one marked with "> ". */
    public static List<String> lyrics(Activity activity) {
        ListView list = activity.findViewById(R.id.lyrics_content);
        ListAdapter adapter = list.getAdapter();
        // The highlight colour comes from the highlighted lyric style; a line is current when any
        // of its appearance spans has that colour.
        int highlight = TutorialUtils.createTextStyle(activity, R.style.LyricsText_Highlighted).getTextColor().getDefaultColor();
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // With no recycled view, each row is built fresh, so every line is read, not only the
            // visible ones.
            Spanned line = (Spanned) ((TextView) adapter.getView(i, null, list).findViewById(R.id.lyrics_native)).getText();
            boolean current = Arrays.stream(line.getSpans(0, line.length(), TextAppearanceSpan.class))
                    .anyMatch(span -> span.getTextColor() != null && span.getTextColor().getDefaultColor() == highlight);
            // The current line gets "> " and every other line two spaces, so the texts stay
            // aligned.
            lines.add((current ? "> " : "  ") + line);
        }
        return lines;
    }

    /** What the screen shows: title, subtitle, elapsed / total time and the lyrics. */
    public static String screen(Activity activity) {
        // Gives at least three lines, such as title, subtitle and "0:05 / 3:20", then one line per
        // lyric.
        return text(activity, R.id.line1) + "\n" + text(activity, R.id.line2) + "\n"
                + text(activity, R.id.startText) + " / " + text(activity, R.id.endText) + "\n"
                + String.join("\n", lyrics(activity));
    }
}
