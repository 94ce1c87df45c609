/*
 * State is kept in the running and paused flags beside one posted runnable. start clears any
 * pending post and posts again, and pause removes the post only while the timer runs. resume
 * restarts with the full current delay, not the time that was left. setEnabled(false) stops the
 * timer and makes start a no-op until the timer is enabled again.
 */
package com.tappx.core.util;

import android.os.Handler;
import android.os.Looper;

/**
 * One-shot timer on the main thread: the delay is kept between a minimum and a maximum and starts
 * at a default; start runs it anew, pause and resume hold and restart a running timer.
 */
public class RequestConfig {

    public interface Listener {
        void onTimeout();
    }

    private final long minDelay;
    private final long maxDelay;
    private final long defaultDelay;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private Listener listener;
    private long delay;
    private boolean enabled = true;
    private boolean running;
    private boolean paused;

    private final Runnable fire = new Runnable() {
        @Override
        public void run() {
            // Cleared before the listener runs, so a start called from onTimeout leaves running
            // true.
            running = false;
            if (listener != null) {
                listener.onTimeout();
            }
        }
    };

    public RequestConfig(long minDelay, long maxDelay, long defaultDelay) {
        this.minDelay = minDelay;
        this.maxDelay = maxDelay;
        this.defaultDelay = defaultDelay;
        this.delay = defaultDelay;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setDelay(long delay) {
        // The delay is clamped to the range: with a minimum of 10000 and a maximum of 60000,
        // setDelay(5000) gives 10000 and setDelay(90000) gives 60000.
        this.delay = Math.max(minDelay, Math.min(maxDelay, delay));
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!enabled) {
            stop();
        }
    }

    public void start() {
        if (!enabled) {
            return;
        }
        handler.removeCallbacks(fire);
        running = true;
        paused = false;
        handler.postDelayed(fire, delay);
    }

    public void startDelayed(int seconds) {
        // Seconds become long milliseconds before clamping, so 30 becomes 30000 without int
        // overflow.
        setDelay(seconds * 1000L);
        start();
    }

    public void startImmediate() {
        start();
    }

    public void stop() {
        handler.removeCallbacks(fire);
        running = false;
        paused = false;
    }

    public void reset() {
        stop();
        // Besides stopping, reset returns the delay to the constructor's default.
        delay = defaultDelay;
    }

    public void pause() {
        // Only a running timer can pause, and paused then marks that resume should restart it.
        if (running) {
            handler.removeCallbacks(fire);
            running = false;
            paused = true;
        }
    }

    public void resume() {
        if (paused) {
            // A disabled timer stays stopped here too, because start returns early.
            start();
        }
    }
}
