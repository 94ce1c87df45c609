package co.com.prilania.bestmusicplayer.playback;

import android.os.SystemClock;

import co.com.prilania.player2.PlayerController;

import java.util.TimerTask;

/**
 * The player controller the application installs. The playback service feeds it the playing state
 * and the position; its timer task keeps the controller's time in step while playing.
 */
public class PlayerDelegate extends PlayerController {
	// No initializers: the base constructor starts the timer before they would run.
	private long positionMs;
	/**
	 * The elapsedRealtime at which positionMs was reported; the timer task counts from it.
	 */
	private long positionAt;

	/**
	 * Called by the playback service whenever playback starts, pauses, stops, seeks or changes song.
	 */
	public void setPlaybackState(boolean playing, long positionMs) {
		this.positionMs = positionMs;
		this.positionAt = SystemClock.elapsedRealtime();
		// The controller works in seconds: 90500 ms becomes 90.5.
		setTime(positionMs / 1000.0);
		setPlaying(playing);
		fireTimeChanged();
	}

	@Override
	public TimerTask createTimerTask() {
		return new TimerTask() {
			@Override
			public void run() {
				// While paused, the time stays at the last reported position.
				if (!isPlaying())
					return;
				// Extrapolates from the last report. For example, 10000 ms reported 2500 ms ago
				// gives 12.5 s.
				setTime((positionMs + SystemClock.elapsedRealtime() - positionAt) / 1000.0);
				fireTimeChanged();
			}
		};
	}
}
