package com.tappx.a.a.a.network;

import android.os.Handler;
import android.os.Looper;

/**
 * Calls its listener once, on the main thread, when a scheduled time passes without a cancel.
 */
public class TimeoutScheduler {

    public interface TimeoutListener {
        void onTimeout();
    }

    /**
     * Bound to the main looper, so onTimeout runs there whichever thread called schedule.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TimeoutListener listener;

    private final Runnable fire = new Runnable() {
        @Override
        public void run() {
            // The listener is read when the time passes, so one set after schedule still gets
            // called.
            if (listener != null) {
                listener.onTimeout();
            }
        }
    };

    public void setListener(TimeoutListener listener) {
        this.listener = listener;
    }

    /**
     * A new schedule replaces the pending one.
     */
    public void schedule(long millis) {
        handler.removeCallbacks(fire);
        handler.postDelayed(fire, millis);
    }

    public void cancel() {
        handler.removeCallbacks(fire);
    }
}
