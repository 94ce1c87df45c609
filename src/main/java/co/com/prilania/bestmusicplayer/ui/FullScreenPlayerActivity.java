/*
 * Runs a full-screen now-playing screen for the music service. A MediaBrowserCompat is connected
 * to MusicService only to get the session token, from which a MediaControllerCompat is built. From
 * then on, controller callbacks drive the title, art, duration, play state and skip buttons, while
 * taps send play, pause, skip, seek, shuffle and favorite commands back through the same
 * controller. Lyrics are drawn by a LyricsPainter and edited in a LyricsEditPanel, both refreshed
 * by a PlayerController listener. A background ticker posts to the main-thread Handler so the seek
 * bar follows an estimated position, and for non-premium users an AdTask handles banners,
 * interstitials and a reward video that gates lyric downloads.
 */
package co.com.prilania.bestmusicplayer.ui;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import co.com.prilania.ads.core.AdEventListener;
import co.com.prilania.ads.core.AdManager;
import co.com.prilania.ads.core.AdTask;
import co.com.prilania.bestmusicplayer.MusicService;
import co.com.prilania.bestmusicplayer.R;
import co.com.prilania.bestmusicplayer.utils.Premium;
import co.com.prilania.b.floating.FloatingComponentManager;
import co.com.prilania.images.ImageLoader;
import co.com.prilania.lyrics.editor.LyricsEditPanel;
import co.com.prilania.lyrics.editor.Toaster;
import co.com.prilania.lyrics.locate.Lyrics;
import co.com.prilania.lyrics.locate.LyricSong;
import co.com.prilania.music.MediaLibrary;
import co.com.prilania.player.LyricClickListener;
import co.com.prilania.player.LyricsPainter;
import co.com.prilania.player.PlayerPrefs;
import co.com.prilania.player2.MusicPlayerListener;
import co.com.prilania.player2.PlayerController;
import co.com.prilania.tutorial.Log;
import co.com.prilania.tutorial.ShowcaseTutorial;
import co.com.prilania.common.tutorial.TutorialUtils;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class FullScreenPlayerActivity extends BaseActivity implements LyricsEditPanel.EditStateChecker {

    private static final String TAG = FullScreenPlayerActivity.class.getSimpleName();

    /**
     * Bound to the thread that constructs the activity, which is the main thread; scheduler ticks
     * run on a worker thread, so they post positionUpdater here to touch views on the UI thread.
     */
    private final Handler mHandler = new Handler();
    /**
     * Shared by all three buttons of the dialog built in isEditing. Positive plays the reward
     * video, whose onRewarded handler refills the download count. Negative opens the store listing
     * for the package name with "_free" removed, so "a.b_free" becomes "a.b". Neutral (cancel)
     * matches neither branch and only closes the dialog.
     */
    DialogInterface.OnClickListener rewardDialogListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which == AlertDialog.BUTTON_POSITIVE) {
                adTask.showVideoReward("ADDS_DEFAULT_VIDEO_REWARD");
            } else if (which == AlertDialog.BUTTON_NEGATIVE) {
                String packageName = getPackageName();
                packageName = packageName.replace("_free", "");
                TutorialUtils.openStoreListing(FullScreenPlayerActivity.this, packageName);
            }
        }
    };
    /**
     * Registered with PlayerController in setupLyrics and removed in onDestroy; only song and
     * lyric changes do any work here.
     */
    MusicPlayerListener playbackListener = new MusicPlayerListener() {
        @Override
        public void onPlayStatusChanged() {
        }

        @Override
        public void onTimeChanged() {
        }

        @Override
        public void onSongChanged(LyricSong oldSong, LyricSong newSong) {
            // When a song changes
            if (!Premium.isPremium()) {
                // For non-premium users the AdManager interstitial flag is reset once per song
                // change, before the lyric display mode is chosen.
                AdManager.resetInterstitialFlag();
            }

            PlayerController ctrl = PlayerController.getInstance();
            Lyrics lyr = ctrl.getLyrics();
            // Only lyrics that loaded without error pick the mode: synced lyrics show the original
            // text, unsynced ones show the translation. With no lyrics or an error, the previous
            // mode stays.
            if (lyr != null && !lyr.isError()) {
                ctrl.setShowTranslation(!lyr.isSynced());
            }
            // Hides the edit panel on every song change so an edit in progress does not carry over
            // to the next track.
            FullScreenPlayerActivity.this.lyricsEditPanel.setVisible(false);
        }

        // May be called off the UI thread, so both views are refreshed through runOnUiThread;
        // onStart also calls it directly to refresh lyrics each time the screen becomes visible.
        @Override
        public void onLyricsChanged() {
            // Refresh the lyrics views whenever lyrics are loaded.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (FullScreenPlayerActivity.this.lyricsEditPanel != null) {
                        FullScreenPlayerActivity.this.lyricsEditPanel.onResume();
                    }
                    if (FullScreenPlayerActivity.this.lyricsPainter != null) {
                        FullScreenPlayerActivity.this.lyricsPainter.reload();
                    }
                }
            });
        }
    };
    private ImageView backgroundImage;

    private Drawable pauseDrawable;
    private Drawable playDrawable;
    private ImageView playPauseButton;
    private TextView startTimeText;
    private TextView endTimeText;
    private SeekBar seekBar;
    private TextView titleText;
    private TextView subtitleText;
    private TextView castText;
    private ImageView nextButton;
    private ImageView prevButton;
    private View controllersView;
    private ProgressBar progressBar;

    private ImageView shuffleButton;
    private ImageView favoriteButton;
    private ImageView repeatButton;

    /**
     * URI of the most recently requested album art; async image loads compare against it so a late
     * result for an earlier track is dropped.
     */
    private String currentIconUri;
    /**
     * Last non-null state passed to updatePlaybackState; updateProgress extrapolates the seek bar
     * position from it.
     */
    private PlaybackStateCompat playbackState;
    private LyricsPainter lyricsPainter;
    private LyricsEditPanel lyricsEditPanel;

    private AdTask adTask;
    private ShowcaseTutorial tutorialManager;

    /**
     * Created in onCreate, connected in onStart and disconnected in onStop; connectionCallback
     * builds the controller once it connects.
     */
    private MediaBrowserCompat mediaBrowser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tutorialManager = new TutorialManager(this);

        TutorialUtils.applyTheme(this);
        setContentView(R.layout.activity_full_player);

        initializeToolbar();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }

        // Must run before handleIntent and before any controller callback, because
        // updateMediaDescription and updatePlaybackState call lyricsPainter without a null check.
        setupLyrics();

        backgroundImage = (ImageView) findViewById(R.id.background_image);

        pauseDrawable = ContextCompat.getDrawable(this, R.drawable.uamp_ic_pause_white_48dp);
        playDrawable = ContextCompat.getDrawable(this, R.drawable.uamp_ic_play_arrow_white_48dp);

        playPauseButton = (ImageView) findViewById(R.id.play_pause);
        nextButton = (ImageView) findViewById(R.id.next);
        prevButton = (ImageView) findViewById(R.id.prev);
        startTimeText = (TextView) findViewById(R.id.startText);
        endTimeText = (TextView) findViewById(R.id.endText);
        seekBar = (SeekBar) findViewById(R.id.seekBar1);
        titleText = (TextView) findViewById(R.id.line1);
        subtitleText = (TextView) findViewById(R.id.line2);
        castText = (TextView) findViewById(R.id.line3);
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        controllersView = findViewById(R.id.controllers);


        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Transport commands go through the controller that connectController installed on
                // this activity.
                MediaControllerCompat.getMediaController(FullScreenPlayerActivity.this).getTransportControls().skipToNext();
            }
        });

        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MediaControllerCompat.getMediaController(FullScreenPlayerActivity.this).getTransportControls().skipToPrevious();
            }
        });

        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the live state from the controller rather than the cached playbackState.
                // It starts or stops the ticker at once instead of waiting for the state callback,
                // and states such as error or connecting are only logged.
                PlaybackStateCompat stateObj = MediaControllerCompat.getMediaController(FullScreenPlayerActivity.this).getPlaybackState();
                if (stateObj != null) {
                    MediaControllerCompat.TransportControls controls = MediaControllerCompat.getMediaController(FullScreenPlayerActivity.this).getTransportControls();
                    switch (stateObj.getState()) {
                        case PlaybackStateCompat.STATE_NONE:
                        case PlaybackStateCompat.STATE_STOPPED:
                        case PlaybackStateCompat.STATE_PAUSED:
                            controls.play();
                            startPositionUpdates();
                            break;
                        case PlaybackStateCompat.STATE_PLAYING:
                        case PlaybackStateCompat.STATE_BUFFERING:
                            controls.pause();
                            stopPositionUpdates();
                            break;
                        default:
                            Log.debug(TAG, "onClick with state ", stateObj.getState());
                    }
                }
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // formatElapsedTime takes seconds while progress is in milliseconds, so 83500
                // becomes 83 and displays as "01:23".
                startTimeText.setText(DateUtils.formatElapsedTime(progress / 1000));
                PlayerController pctrl = PlayerController.getInstance();
                pctrl.setShowTranslation(pctrl.isShowingTranslation());
                // Fires for user drags and for every ticker update, so the highlighted lyric line
                // follows the seek bar either way.
                lyricsPainter.postUpdate();

                // Because this runs on every progress change, including the 300 ms ticks, the
                // interstitial conditions are checked repeatedly during playback.
                if (!Premium.isPremium()) {
                    maybeShowInterstitial();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops the ticker while dragging so updateProgress does not pull the thumb back
                // under the finger.
                stopPositionUpdates();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The seek is sent once, on release, using the millisecond progress value; the
                // ticker then resumes from the new position.
                MediaControllerCompat.getMediaController(FullScreenPlayerActivity.this)
                        .getTransportControls()
                        .seekTo(seekBar.getProgress());
                startPositionUpdates();
            }
        });

        // Applies the launching intent's description only on first creation; after recreation, the
        // controller callbacks restore the title and art.
        if (savedInstanceState == null) {
            handleIntent(getIntent());
        }
        // Connect a media browser just to get the media session token.
        mediaBrowser = new MediaBrowserCompat(this,
                new ComponentName(this, MusicService.class),
                connectionCallback,
                null);

        shuffleButton = (ImageView) findViewById(R.id.shuffle);
        // Set from stored preferences before the controller connects; onShuffleModeChanged and
        // onQueueChanged keep it in sync afterwards.
        updateShuffleIcon(PlayerPrefs.getInstance().isShuffle());

        favoriteButton = (ImageView) findViewById(R.id.favorite);
        repeatButton = (ImageView) findViewById(R.id.repeat);

        shuffleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the stored preference, then sets the session's shuffle mode to ALL or NONE
                // to match, then shows a toast for the new state.
                boolean isShuffle = !PlayerPrefs.getInstance().isShuffle();
                updateShuffleIcon(isShuffle);
                PlayerPrefs.getInstance().setShuffle(isShuffle);
                if (isShuffle) {
                    MediaControllerCompat.getMediaController(FullScreenPlayerActivity.this).getTransportControls().setShuffleMode(PlaybackStateCompat.SHUFFLE_MODE_ALL);
                } else {
                    MediaControllerCompat.getMediaController(FullScreenPlayerActivity.this).getTransportControls().setShuffleMode(PlaybackStateCompat.SHUFFLE_MODE_NONE);
                }
                Toaster.show(FullScreenPlayerActivity.this, isShuffle ? R.string.shuffle_enabled : R.string.shuffle_disabled);

            }
        });

        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MediaControllerCompat controller = MediaControllerCompat.getMediaController(FullScreenPlayerActivity.this);
                // Optimistic update: the icon flips based on current library membership before the
                // thumbs-up custom action is sent. The toast uses the old value, and
                // onPlaybackStateChanged later recomputes the icon from the library.
                boolean wasFavorite = isFavorite();
                updateFavoriteIcon(!wasFavorite);
                controller.getTransportControls().sendCustomAction(MusicService.CUSTOM_ACTION_THUMBS_UP, null);

                Toaster.show(FullScreenPlayerActivity.this, wasFavorite ? R.string.favorite_disabled : R.string.favorite_enabled);
            }
        });

        repeatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // adTask exists only when the user is not premium at creation. Every later use is
        // guarded by the same isPremium check.
        if (!Premium.isPremium()) {
            // Only the BANNER flag is set here; interstitials and reward videos are shown on
            // demand through the configured placements.
            adTask = new AdTask(this)
                    .setBanner(R.id.adView, "ADDS_DEFAULT_BANNER")
                    .setInterstitialPlacement("ADDS_DEFAULT_INTERSTITIAL")
                    .setVideoPlacement("ADDS_DEFAULT_VIDEO_REWARD")
                    .setFlags(AdTask.BANNER);

            // A finished reward video refills the download count to its default, then asks the
            // edit panel to retry the download.
            adTask.setEventListener(new AdEventListener() {
                @Override
                public void onRewarded() {
                    PlayerPrefs.getInstance()
                            .setAvailableDownloads(PlayerPrefs.getInstance().getDefaultDownloads());
                    lyricsEditPanel.requestDownload();
                }

            });

            // Starts the ad task after its listener is attached, so a reward is never delivered
            // without a handler.
            adTask.execute();
        }
    }

    private void updateShuffleIcon(boolean isShuffle) {
        // The guard covers calls arriving before the view is looked up. The off state shows the
        // downward-arrow drawable instead of the shuffle icon.
        if (shuffleButton == null) {
            return;
        }

        shuffleButton.setImageResource(isShuffle ? R.drawable.ic_shuffle_white_48dp : R.drawable.ic_arrow_downward_white_48dp);
    }


    /*
     * Favorites
     */
    private boolean isFavorite() {
        // A track counts as a favorite when the media ID of the controller's current metadata is
        // in MediaLibrary; with no controller or no metadata the answer is false.
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(this);
        if (controller == null) {
            return false;
        }

        MediaMetadataCompat metadata = controller.getMetadata();
        if (metadata == null) {
            return false;
        }
        return MediaLibrary.from(this).contains(metadata.getDescription().getMediaId());
    }


    private void updateFavoriteIcon(boolean isFavorite) {
        // The guard covers callbacks arriving before the button is looked up.
        if (favoriteButton == null) {
            return;
        }

        favoriteButton.setImageResource(isFavorite ? R.drawable.ic_star_white_48dp : R.drawable.ic_star_border_white_48dp);
    }


    private void maybeShowInterstitial() {
        // Shows an interstitial only for synced lyrics in original-text mode once playback is more
        // than 5 × Lyrics.SECOND past the first lyric. For example, lyrics starting at 10 s with
        // time at 16 s qualify. Callers must check premium status first, since adTask exists only
        // for non-premium users.
        PlayerController pctrl = PlayerController.getInstance();
        Lyrics lyr = pctrl.getLyrics();
        if (lyr != null && lyr.isSynced() && !pctrl.isShowingTranslation() &&
                pctrl.getTime() > (lyr.getStartTime() + 5.0 * Lyrics.SECOND)) {
            adTask.showInterstitial();
        }
    }


    /**
     * Asks the session to prepare when it has no metadata yet, so there is something to show. The
     * controller is installed on the activity so click handlers can find it, and the callback is
     * registered. Since callbacks report only later changes, the current state and metadata are
     * then pulled once to fill the screen.
     */
    private void connectController(MediaSessionCompat.Token token) throws RemoteException {
        MediaControllerCompat mediaController = new MediaControllerCompat(this, token);
        if (mediaController.getMetadata() == null) {
            mediaController.getTransportControls().prepare();
        }
        MediaControllerCompat.setMediaController(this, mediaController);
        mediaController.registerCallback(controllerCallback);

        // Finish building the UI
        PlaybackStateCompat stateObj = mediaController.getPlaybackState();
        updatePlaybackState(stateObj);
        MediaMetadataCompat info = mediaController.getMetadata();
        if (info != null) {
            updateMediaDescription(info.getDescription());
            updateDuration(info);
        }
        updateProgress();
        if (stateObj != null
                && (stateObj.getState() == PlaybackStateCompat.STATE_PLAYING
                || stateObj.getState() == PlaybackStateCompat.STATE_BUFFERING)) {
            // The ticker may already have been started by updatePlaybackState for PLAYING;
            // startPositionUpdates cancels any previous task, so only one runs.
            startPositionUpdates();
        }
    }

    private void handleIntent(Intent intent) {
        // Shows the description handed over by the caller so the title and art appear before the
        // session connects.
        if (intent == null) {
            return;
        }
        MediaDescriptionCompat description =
                intent.getParcelableExtra("co.com.exampledev.bestmusicplayer.CURRENT_MEDIA_DESCRIPTION");
        if (description != null) {
            updateMediaDescription(description);
        }
    }

    /**
     * Handle to the current repeating tick; replaced on each start and cancelled on each stop.
     */
    private ScheduledFuture<?> positionUpdateTask;
    /**
     * Runs on the UI thread via mHandler; the scheduler thread only posts it.
     */
    private final Runnable positionUpdater = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };

    private void startPositionUpdates() {
        // Cancelling first keeps at most one repeating task. The isShutdown check avoids
        // scheduling after onDestroy has shut the executor down, where scheduling would throw
        // RejectedExecutionException. Ticks begin after 100 ms and repeat every 300 ms.
        stopPositionUpdates();
        if (!scheduler.isShutdown()) {
            positionUpdateTask = scheduler.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    mHandler.post(positionUpdater);
                }
            }, 100L, 300L, TimeUnit.MILLISECONDS);
        }
    }

    private void stopPositionUpdates() {
        // cancel(false) lets a tick already running finish; the future is not cleared, so a second
        // cancel is harmless.
        if (positionUpdateTask != null) {
            positionUpdateTask.cancel(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mediaBrowser != null) {
            // Connecting triggers connectionCallback.onConnected, which builds a fresh controller
            // each time the screen becomes visible.
            mediaBrowser.connect();
        }
        FloatingComponentManager.getInstance().onActivityResumed(this);

        // Reuses the listener callback to reload the lyrics painter and edit panel when the screen
        // becomes visible.
        playbackListener.onLyricsChanged();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mediaBrowser != null) {
            // Disconnecting and unregistering stops controller updates while the screen is hidden;
            // onStart reconnects later.
            mediaBrowser.disconnect();
        }
        MediaControllerCompat controllerCompat = MediaControllerCompat.getMediaController(this);
        if (controllerCompat != null) {
            controllerCompat.unregisterCallback(controllerCallback);
        }

        // With auto-show enabled the floating component is told the activity paused; otherwise it
        // is reset.
        if (PlayerPrefs.getInstance().isAutoShowComponent()) {
            FloatingComponentManager.getInstance().onActivityPaused(this);
        } else {
            FloatingComponentManager.getInstance().reset();
        }
    }

    @Override
    public void onDestroy() {
        // Ad cleanup runs before super.onDestroy. The PlayerController listener is removed so the
        // controller stops calling into this activity, and the scheduler is shut down, after which
        // startPositionUpdates does nothing.
        if (!Premium.isPremium()) {
            adTask.onDestroy(this);
        }
        super.onDestroy();
        PlayerController.getInstance().removeListener(playbackListener);
        stopPositionUpdates();
        scheduler.shutdown();
    }

    @Override
    public void onPause() {
        // Forwards the pause to the ad task for non-premium users before the activity itself
        // pauses.
        if (!Premium.isPremium()) {
            adTask.onPause(this);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // For non-premium users each resume re-shows the banner and re-checks the interstitial
        // conditions.
        if (!Premium.isPremium()) {
            adTask.showBanner();
            adTask.onResume(this);
            maybeShowInterstitial();
        }
        super.onResume();

        // Starts the tutorial only while it still has pages left to show.
        if (tutorialManager.hasPendingPages()) {
            Log.info(TAG, "Showing tutorial");
            tutorialManager.start();
        }
    }

    private void loadAlbumArt(MediaDescriptionCompat description) {
        // With no icon URI, the previous art and currentIconUri are left unchanged. Otherwise art
        // comes from the image cache, then from the bitmap in the description, and only then from
        // an async load.
        if (description.getIconUri() == null) {
            return;
        }
        String uri = description.getIconUri().toString();
        currentIconUri = uri;
        ImageLoader loader = ImageLoader.getInstance();
        Bitmap result = loader.getCached(uri);
        if (result == null) {
            result = description.getIconBitmap();
        }
        if (result != null) {
            backgroundImage.setImageBitmap(result);
        } else {
            // The async result is applied only if no newer track has changed currentIconUri
            // meanwhile. An error passes a null bitmap, which clears the background if the request
            // is still current.
            loader.load(uri, new ImageLoader.Callback() {
                @Override
                public void onLoaded(String uri, Bitmap result, Bitmap fullSize) {
                    // If the original request is still the one we want.
                    if (uri.equals(currentIconUri)) {
                        backgroundImage.setImageBitmap(result);
                    }
                }

                @Override
                public void onError(String uri, Exception e) {
                    this.onLoaded(uri, null, null);
                }
            });
        }
    }

    private void updateMediaDescription(MediaDescriptionCompat description) {
        // Refreshes the title, subtitle, art and lyrics, and recomputes the favorite icon because
        // the track may have changed.
        if (description == null) {
            return;
        }
        Log.debug(TAG, "updateMediaDescription called ");
        titleText.setText(description.getTitle());
        subtitleText.setText(description.getSubtitle());
        loadAlbumArt(description);

        lyricsPainter.reload();

        updateFavoriteIcon(isFavorite());
    }

    private void updateDuration(MediaMetadataCompat metadata) {
        // Duration is in milliseconds and becomes the seek bar maximum, so progress stays in
        // milliseconds throughout. For example, 215000 sets the max to 215000 and the end label to
        // "03:35". A missing key reads as 0.
        if (metadata == null) {
            return;
        }
        Log.debug(TAG, "updateDuration called ");
        int duration = (int) metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION);
        seekBar.setMax(duration);
        endTimeText.setText(DateUtils.formatElapsedTime(duration / 1000));
    }

    private void updatePlaybackState(PlaybackStateCompat stateObj) {
        if (stateObj == null) {
            return;
        }
        playbackState = stateObj;

        MediaControllerCompat controller = MediaControllerCompat.getMediaController(this);
        // The cast line comes from the controller extras under the given key and is cleared when
        // the key is absent; if the controller or its extras are missing, the cast line is left as
        // is.
        if (controller != null && controller.getExtras() != null) {
            String castName = controller.getExtras().getString("co.com.exampledev.bestmusicplayer.CAST_NAME");
            String line3Text = castName == null ? "" :
                    getResources().getString(R.string.casting_to_device, castName);
            castText.setText(line3Text);
        }

        // PLAYING shows the pause icon and starts the ticker. PAUSED and NONE show the play icon
        // and stop the ticker. STOPPED does the same but leaves controllersView's visibility as it
        // was. BUFFERING swaps the button for the spinner, replaces the cast line with the loading
        // text and stops ticking.
        switch (stateObj.getState()) {
            case PlaybackStateCompat.STATE_PLAYING:
                progressBar.setVisibility(View.INVISIBLE);
                playPauseButton.setVisibility(View.VISIBLE);
                playPauseButton.setImageDrawable(pauseDrawable);
                controllersView.setVisibility(View.VISIBLE);
                startPositionUpdates();
                break;
            case PlaybackStateCompat.STATE_PAUSED:
            case PlaybackStateCompat.STATE_NONE:
                controllersView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                playPauseButton.setVisibility(View.VISIBLE);
                playPauseButton.setImageDrawable(playDrawable);
                stopPositionUpdates();
                break;
            case PlaybackStateCompat.STATE_STOPPED:
                progressBar.setVisibility(View.INVISIBLE);
                playPauseButton.setVisibility(View.VISIBLE);
                playPauseButton.setImageDrawable(playDrawable);
                stopPositionUpdates();
                break;
            case PlaybackStateCompat.STATE_BUFFERING:
                playPauseButton.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                castText.setText(R.string.loading);
                stopPositionUpdates();
                break;
            default:
                Log.debug(TAG, "Unhandled state ", stateObj.getState());
        }

        // Each skip button is visible only when its action bit is set in the state's actions
        // bitmask.
        nextButton.setVisibility(
                (stateObj.getActions() & PlaybackStateCompat.ACTION_SKIP_TO_NEXT) == 0
                        ? View.INVISIBLE : View.VISIBLE);
        prevButton.setVisibility(
                (stateObj.getActions() & PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS) == 0
                        ? View.INVISIBLE : View.VISIBLE);

        // Lets the lyrics painter update its keep-screen-on request after each state change.
        lyricsPainter.postKeepScreenOn();
    }

    private void updateProgress() {
        // Returns until the first non-null playback state arrives. While playing, the position is
        // extrapolated from the last report: a position of 60000 ms reported 1000 ms ago at speed
        // 1.0 gives 61000. In other states the reported position is used as is.
        if (playbackState == null) {
            return;
        }
        long currentPosition = playbackState.getPosition();
        if (playbackState.getState() == PlaybackStateCompat.STATE_PLAYING) {
            // Calculate the elapsed time between the last position update and now;
            // (delta * speed) + last position is approximately the current position.
            long timeDelta = SystemClock.elapsedRealtime() -
                    playbackState.getLastPositionUpdateTime();
            currentPosition += (int) timeDelta * playbackState.getPlaybackSpeed();
        }
        seekBar.setProgress((int) currentPosition);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        menu.findItem(R.id.action_search).setVisible(false);
        menu.findItem(R.id.action_change_window_status).setVisible(true);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Settings also resets the floating component before super handles it. If super does not
        // consume the window-status item, it shows the floating component and closes this screen.
        if (item.getItemId() == R.id.action_settings) {
            FloatingComponentManager.getInstance().reset();
        }

        if (super.onOptionsItemSelected(item)) {
            return true;
        }

        if (item.getItemId() == R.id.action_change_window_status) {
            FloatingComponentManager.getInstance().showComponent();
            this.finish();
            return true;
        }

        return false;
    }

    private void setupLyrics() {
        // Tapping a line seeks only for synced lyrics: the line time in seconds becomes seek bar
        // milliseconds, so 42.5 becomes 42500, and the seek goes through the controller. The
        // styles passed are normal, highlighted and edit text plus a black color.
        ListView listView = (ListView) findViewById(R.id.lyrics_content);
        lyricsPainter = new LyricsPainter(this);

        lyricsPainter.init(listView, R.layout._lyrics_view_item, R.id.lyrics_native, R.id.lyrics_translation,
                null, new LyricClickListener() {
                    @Override
                    public void onLyricClicked(int position) {
                        Log.debug(TAG, "Line " + position + " clicked");
                        PlayerController controller = PlayerController.getInstance();
                        if (!controller.getLyrics().isSynced()) {
                            return;
                        }
                        double progress = controller.getLyrics().getLineTime(position);
                        seekBar.setProgress((int) (progress * 1000));
                        MediaControllerCompat.getMediaController(FullScreenPlayerActivity.this).getTransportControls()
                                .seekTo(seekBar.getProgress());
                    }
                });
        lyricsPainter.setStyles(TutorialUtils.createTextStyle(this, R.style.LyricsText),
                TutorialUtils.createTextStyle(this, R.style.LyricsText_Highlighted),
                TutorialUtils.createTextStyle(this, R.style.LyricsText_Edit),
                getResources().getColor(android.R.color.black));

        // The edit panel asks isEditing before downloading. Registering the player listener here
        // ties it to this activity until onDestroy, and floating components are hidden while the
        // full-screen player is open.
        lyricsEditPanel = new LyricsEditPanel(this);
        lyricsEditPanel.setEditStateChecker(this);
        PlayerController.getInstance().addListener(playbackListener);

        FloatingComponentManager.getInstance().hideAll();
    }

    @Override
    public void onBackPressed() {
        // Resets the floating component before the default back handling closes the screen.
        FloatingComponentManager.getInstance().reset();
        super.onBackPressed();
    }

    /*
     * Callbacks
     */
    @Override
    public boolean isEditing() {
        // Gate for lyric downloads. Premium always passes. Otherwise one credit is spent per call,
        // so a count of 2 leaves 1 and returns true. At 0 the reward dialog is shown and false is
        // returned, and onRewarded later refills the credits.
        if (Premium.isPremium()) {
            return true;
        }
        if (PlayerPrefs.getInstance().getAvailableDownloads() > 0) {
            PlayerPrefs.getInstance()
                    .setAvailableDownloads(PlayerPrefs.getInstance().getAvailableDownloads() - 1);
            return true;
        }

        new AlertDialog.Builder(this).setMessage(getString(R.string.video_reward_message))
                .setPositiveButton(R.string.view_video_reward, rewardDialogListener)
                .setNegativeButton(R.string.buy_paid, rewardDialogListener)
                .setNeutralButton(android.R.string.cancel, rewardDialogListener)
                .show();
        return false;
    }


    /*
     * Callbacks
     */
    private final MediaBrowserCompat.ConnectionCallback connectionCallback =
            new MediaBrowserCompat.ConnectionCallback() {
                @Override
                public void onConnected() {
                    // The session token is only available after the browser connects. A
                    // RemoteException is logged and the screen keeps what handleIntent showed.
                    Log.debug(TAG, "onConnected");
                    try {
                        connectController(mediaBrowser.getSessionToken());
                    } catch (RemoteException ex) {
                        Log.logError(TAG, ex, "could not connect media controller");
                    }
                }
            };

    private final MediaControllerCompat.Callback controllerCallback =
            new MediaControllerCompat.Callback() {
                @Override
                public void onMetadataChanged(MediaMetadataCompat metadata) {
                    // Null metadata skips the text and duration refresh but still re-shows the
                    // banner for non-premium users.
                    if (metadata != null) {
                        FullScreenPlayerActivity.this.updateMediaDescription(metadata.getDescription());
                        FullScreenPlayerActivity.this.updateDuration(metadata);
                    }
                    if (!Premium.isPremium()) {
                        FullScreenPlayerActivity.this.adTask.showBanner();
                    }
                }

                @Override
                public void onPlaybackStateChanged(PlaybackStateCompat stateObj) {
                    // The favorite icon is recomputed on each state change because the thumbs-up
                    // action may have changed library membership.
                    Log.debug(TAG, "onPlaybackstate changed", stateObj);
                    updatePlaybackState(stateObj);
                    updateFavoriteIcon(isFavorite());
                }

                @Override
                public void onQueueChanged(List<MediaSessionCompat.QueueItem> queue) {
                    // Reads shuffle from preferences rather than the session, since queue changes
                    // carry no shuffle mode.
                    updateShuffleIcon(PlayerPrefs.getInstance().isShuffle());
                }

                @Override
                public void onShuffleModeChanged(int shuffleMode) {
                    // Only SHUFFLE_MODE_ALL counts as on; other modes show the off icon.
                    updateShuffleIcon(shuffleMode == PlaybackStateCompat.SHUFFLE_MODE_ALL);
                }
            };

    /**
     * One worker thread per activity instance, shut down in onDestroy; it only posts ticks to
     * mHandler and never touches views itself.
     */
    private final ScheduledExecutorService scheduler =
            Executors.newSingleThreadScheduledExecutor();
}
