/*
 * Runs background music playback as a media browser service. Each browse request reloads the song
 * list from the shared library and offers it as one flat list of playable items. Prepare, skip and
 * first-play commands arriving through the session callback pick an index into that list, load it
 * into the single MediaPlayer and republish metadata and playback state. The fields songs,
 * current, state and shuffleMode are shared by the callback, the player listeners and the helpers,
 * and current stays -1 until the first load. Song changes and play/pause states also go to
 * PlayerController, and the floating window's visibility callbacks move the service in and out of
 * the foreground.
 */
package co.com.prilania.bestmusicplayer;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaBrowserServiceCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import co.com.prilania.bestmusicplayer.playback.PlayerDelegate;
import co.com.prilania.bestmusicplayer.ui.FullScreenPlayerActivity;
import co.com.prilania.b.floating.ComponentClickListener;
import co.com.prilania.b.floating.FloatingComponentManager;
import co.com.prilania.b.floating.FloatingLyricsComponent;
import co.com.prilania.b.floating.VisibilityCallback;
import co.com.prilania.lyrics.locate.LyricSong;
import co.com.prilania.lyrics.locate.LyricsLocator;
import co.com.prilania.media.MetadataBundle;
import co.com.prilania.music.MediaLibrary;
import co.com.prilania.player.PlayerPrefs;
import co.com.prilania.player2.PlayerController;
import co.com.prilania.tutorial.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Plays the songs of the shared media library with a MediaPlayer and publishes them through a
 * media session, whose token FullScreenPlayerActivity gets through its MediaBrowser. Every change
 * is also given to the player controller, so the lyrics follow the song and the time.
 */
public class MusicService extends MediaBrowserServiceCompat implements VisibilityCallback {

    private static final String TAG = "MusicService";
    /**
     * onCustomAction acts only on an action equal to this string, so a client must send exactly
     * this value to toggle the favorite.
     */
    public static final String CUSTOM_ACTION_THUMBS_UP = "co.com.exampledev.bestmusicplayer.THUMBS_UP";

    private MediaSessionCompat session;
    private MediaPlayer player;
    /**
     * Replaced by a fresh copy on every loadSongs call, so current always refers to the most
     * recently loaded list, not to an older one.
     */
    private List<MetadataBundle> songs = new ArrayList<MetadataBundle>();
    /**
     * -1 means no song has been loaded yet; publishState, currentMediaId, onPrepare, onPlay,
     * onSeekTo and onCustomAction all branch on it.
     */
    private int current = -1;
    /**
     * Kept by hand rather than read from the player, because publishState sends it together with
     * the player's position.
     */
    private int state = PlaybackStateCompat.STATE_NONE;
    /**
     * Read by skip; only SHUFFLE_MODE_ALL makes a forward skip random, and any other mode steps to
     * the next index.
     */
    private int shuffleMode;
    private final Random random = new Random();

    @Override
    public void onCreate() {
        super.onCreate();
        session = new MediaSessionCompat(this, TAG);
        session.setCallback(new SessionCallback());
        session.setFlags(MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        shuffleMode = PlayerPrefs.getInstance().isShuffle()
                ? PlaybackStateCompat.SHUFFLE_MODE_ALL : PlaybackStateCompat.SHUFFLE_MODE_NONE;
        session.setShuffleMode(shuffleMode);
        // Publishing the token is what lets browser clients connect to this session and send it
        // transport commands.
        setSessionToken(session.getSessionToken());

        player = new MediaPlayer();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // When a song ends, playback moves on to the next one and keeps playing, with
                // shuffle applied just as for a user skip.
                skip(1, true);
            }
        });
        player.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                // onSeekTo does not publish by itself; the state is sent here, once the player has
                // reached the new position, so the reported position is the new one.
                publishState();
            }
        });
        // Sends an initial STATE_NONE at position 0, so clients see a state before any song is
        // loaded.
        publishState();

        // The floating lyrics window: a tap on it brings the player back.
        FloatingLyricsComponent component = new FloatingLyricsComponent.ComponentBuilder().build();
        component.setListener(new ComponentClickListener() {
            @Override
            public void onComponentClick() {
                FloatingComponentManager.getInstance().showActivity();
            }
        });
        FloatingComponentManager.getInstance().setComponentView(component);
        // This service is passed as the VisibilityCallback, whose onEnterNotification and
        // onEnterActivity below start and stop foreground mode.
        FloatingComponentManager.getInstance().init(this, FullScreenPlayerActivity.class, this);
    }

    /**
     * Leaving the player for notification mode: the service stays in the foreground with a
     * notification of the song that brings the player back.
     */
    @Override
    public void onEnterNotification() {
        String channel = "playback";
        // Notification channels exist only from API 26 on; creating the same channel again on a
        // later call leaves it as it is.
        if (Build.VERSION.SDK_INT >= 26) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel(channel, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        // Metadata is null until the first load sets it, in which case the notification shows only
        // the icon.
        MediaMetadataCompat metadata = session.getController().getMetadata();
        Intent intent = new Intent(this, FullScreenPlayerActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        NotificationCompat.Builder notification = new NotificationCompat.Builder(this, channel)
                .setSmallIcon(R.drawable.uamp_ic_play_arrow_white_48dp)
                .setContentIntent(PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE));
        if (metadata != null) {
            notification.setContentTitle(metadata.getDescription().getTitle())
                    .setContentText(metadata.getDescription().getSubtitle());
        }
        // Notification id 1 is the one stopForeground in onEnterActivity removes; startForeground
        // needs a non-zero id.
        startForeground(1, notification.build());
    }

    @Override
    public void onEnterActivity() {
        stopForeground(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service if it is killed; the start intent
        // itself is not used.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        player.release();
        session.release();
        super.onDestroy();
    }

    @Override
    public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        // Every client gets the same root with no extras; onLoadChildren ignores the parent id
        // anyway.
        return new BrowserRoot("__ROOT__", null);
    }

    @Override
    public void onLoadChildren(String parentId, Result<List<MediaBrowserCompat.MediaItem>> result) {
        List<MediaBrowserCompat.MediaItem> items = new ArrayList<MediaBrowserCompat.MediaItem>();
        // Loading the children also refreshes the songs field that current indexes.
        for (MetadataBundle song : loadSongs()) {
            items.add(new MediaBrowserCompat.MediaItem(toMetadata(song).getDescription(),
                    MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
        }
        result.sendResult(items);
    }

    private List<MetadataBundle> loadSongs() {
        co.com.prilania.media.MediaLibrary library = UAMPApplication.getSharedInstance(this);
        library.loadCache(null);
        // The library's list is copied into a new ArrayList, so changes to it later do not shift
        // the indexes used here.
        songs = new ArrayList<MetadataBundle>(library.getSongs());
        return songs;
    }

    /**
     * Loads the song at index into the player, publishes it and hands it to the controller. The
     * index wraps around the library.
     */
    private void load(int index, boolean play) {
        // An empty library leaves current, the player and the state untouched.
        if (loadSongs().isEmpty()) {
            return;
        }
        // Wraps indexes from -size upward, for example with 5 songs index 5 becomes 0 and index -1
        // becomes 4.
        current = (index + songs.size()) % songs.size();
        MetadataBundle song = songs.get(current);
        try {
            player.reset();
            // The __SOURCE__ entry is the data source handed to the player and also the key used
            // to find lyrics and the last song.
            player.setDataSource(song.getString("__SOURCE__"));
            player.prepare();
        } catch (Exception e) {
            Log.logThrowable(TAG, "Could not load " + song.getString("__SOURCE__"), e);
            state = PlaybackStateCompat.STATE_ERROR;
            publishState();
            return;
        }
        session.setMetadata(toMetadata(song));
        session.setActive(true);
        LyricSong lyricSong = LyricsLocator.getInstance(this).findByPath(song.getString("__SOURCE__"));
        // Lyrics are looked up by the song's source path; without a match the controller gets a
        // LyricSong built from the song's bundle.
        PlayerController.getInstance().changeSong(lyricSong != null ? lyricSong : new LyricSong(song));
        if (play) {
            player.start();
        }
        // A song loaded without play stays prepared and is reported as paused, so a later onPlay
        // only needs player.start.
        state = play ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
        publishState();
    }

    /**
     * The index of the last song played, as PlayerController saved it, or 0 when none is stored
     * or it is no longer in the library.
     */
    private int lastSongIndex() {
        // Matches by source path rather than by index, because the library order may have changed
        // since the song was saved.
        LyricSong last = PlayerController.restoreLastSong(this);
        List<MetadataBundle> library = loadSongs();
        for (int i = 0; last != null && i < library.size(); i++) {
            if (library.get(i).getString("__SOURCE__").equals(last.getPath())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * One song forward or back; forward picks a random song while shuffling.
     */
    private void skip(int step, boolean play) {
        int index = current + step;
        // A shuffled forward skip adds 1 to size-1, so it never repeats the current song: with 5
        // songs and current 2, index is 3 to 6, which load wraps to 3, 4, 0 or 1.
        if (step > 0 && shuffleMode == PlaybackStateCompat.SHUFFLE_MODE_ALL && songs.size() > 1) {
            index = current + 1 + random.nextInt(songs.size() - 1);
        }
        load(index, play);
    }

    private MediaMetadataCompat toMetadata(MetadataBundle song) {
        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, song.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID))
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, song.getString(MediaMetadataCompat.METADATA_KEY_TITLE))
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, song.getString(MediaMetadataCompat.METADATA_KEY_ARTIST))
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, song.getString(MediaMetadataCompat.METADATA_KEY_ALBUM))
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, song.getString(MediaMetadataCompat.METADATA_KEY_ARTIST))
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, song.getLong(MediaMetadataCompat.METADATA_KEY_DURATION));
        String art = song.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI);
        if (art != null) {
            // The album art is stored as a file path; it is turned into a file URI so clients can
            // use it as display icon.
            builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, Uri.fromFile(new java.io.File(art)).toString());
        }
        return builder.build();
    }

    private String currentMediaId() {
        // Null before the first load, as publishState and the favorite toggle may call it then.
        return current < 0 ? null : songs.get(current).getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
    }

    /**
     * Publishes the state with the player's position and tells the controller whether it plays.
     */
    private void publishState() {
        // Before any song is loaded the position is reported as 0 instead of asking the player.
        long position = current < 0 ? 0 : player.getCurrentPosition();
        // The star icon of the custom action shows whether the current media id is in this
        // favorites store, so each publish refreshes it.
        boolean favorite = MediaLibrary.from(this).contains(currentMediaId());
        PlaybackStateCompat.Builder builder = new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE
                        | PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_PREPARE
                        | PlaybackStateCompat.ACTION_SEEK_TO | PlaybackStateCompat.ACTION_SET_SHUFFLE_MODE
                        | PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)
                .addCustomAction(CUSTOM_ACTION_THUMBS_UP, getString(R.string.favorite),
                        favorite ? R.drawable.ic_star_white_48dp : R.drawable.ic_star_border_white_48dp)
                .setState(state, position, 1.0f);
        session.setPlaybackState(builder.build());
        PlayerController controller = PlayerController.getInstance();
        // Only a PlayerDelegate controller can take the playing flag and position; any other
        // controller gets only the song changes from load.
        if (controller instanceof PlayerDelegate) {
            ((PlayerDelegate) controller).setPlaybackState(state == PlaybackStateCompat.STATE_PLAYING, position);
        }
    }

    private class SessionCallback extends MediaSessionCompat.Callback {

        @Override
        public void onPrepare() {
            // Loads the last played song without starting it, but only when nothing is loaded yet;
            // otherwise prepare does nothing.
            if (current < 0) {
                load(lastSongIndex(), false);
            }
        }

        @Override
        public void onPlay() {
            // The first play loads the last played song and starts it; later plays resume the song
            // already in the player.
            if (current < 0) {
                load(lastSongIndex(), true);
                return;
            }
            player.start();
            state = PlaybackStateCompat.STATE_PLAYING;
            publishState();
        }

        @Override
        public void onPause() {
            // Pausing is only asked of a playing player, so a loaded but never started song is
            // left as it is while the state still becomes paused.
            if (player.isPlaying()) {
                player.pause();
            }
            state = PlaybackStateCompat.STATE_PAUSED;
            publishState();
        }

        @Override
        public void onSkipToNext() {
            // A skip keeps the current play/pause state: the next song starts playing only if the
            // current one was playing.
            skip(1, state == PlaybackStateCompat.STATE_PLAYING);
        }

        @Override
        public void onSkipToPrevious() {
            skip(-1, state == PlaybackStateCompat.STATE_PLAYING);
        }

        @Override
        public void onSeekTo(long pos) {
            // Seeks are ignored before a song is loaded; the new state is published from the
            // seek-complete listener.
            if (current >= 0) {
                player.seekTo((int) pos);
            }
        }

        @Override
        public void onSetShuffleMode(int mode) {
            // The new mode takes effect at the next skip and is echoed to the session so its
            // clients see it.
            shuffleMode = mode;
            session.setShuffleMode(mode);
        }

        @Override
        public void onCustomAction(String action, Bundle extras) {
            if (CUSTOM_ACTION_THUMBS_UP.equals(action) && current >= 0) {
                // Toggles the current song in the favorites store, then republishes so the star
                // icon follows.
                MediaLibrary.from(MusicService.this).toggle(currentMediaId());
                publishState();
            }
        }
    }
}
