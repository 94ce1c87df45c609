/*
 * Turns raw touch events on a view into tap, double tap, long press, move and fling callbacks that
 * a subclass implements. onTouch keeps the pointer state in fields. The tap counter, the tap times
 * and the doubleTapped and longPressed flags are shared with the timer thread. That thread holds
 * back each short tap for 410 ms and reports a single tap only if neither flag was set in the
 * meantime. Movement within 15 pixels of the down point, in raw screen coordinates, counts as
 * staying still.
 */
package co.com.prilania.player;

import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import co.com.prilania.tutorial.Log;

import java.util.Timer;
import java.util.TimerTask;

public abstract class TouchGestureListener implements View.OnTouchListener {

    /**
     * Raw screen position of the latest event, updated on every call to onTouch.
     */
    private float x;
    private float y;

    /**
     * Position of the down event relative to the view, passed to onMove and onFling and reset to 0
     * on up.
     */
    private float downX;
    private float downY;

    private float downRawX;
    private float downRawY;

    /**
     * -1 until the first down, so an up that arrives before any down is ignored.
     */
    private long downTime = -1;
    private long upTime = -1;

    private long tapTimeout = 250;

    private volatile long firstTapTime = 0;
    private volatile long secondTapTime = 0;
    private volatile int tapCount;
    /**
     * Read by the single-tap task. The double-tap branch clears this again at once, so only
     * longPressed actually stops a pending single tap from firing.
     */
    private volatile boolean doubleTapped = false;
    private volatile boolean longPressed = false;

    // One thread for the listener's taps, where each single tap waits for a second one.
    private final Timer timer = new Timer(true);

    public abstract boolean onDoubleTap(View view, MotionEvent event, int tapCount);

    public abstract void onMove(float x, float y, float downX, float downY);

    public abstract void onFling(float x, float y, float downX, float downY);

    public abstract void onLongPress();

    public abstract void onSingleTap();

    @Override
    public boolean onTouch(final View view, MotionEvent event) {
        x = event.getRawX();
        y = event.getRawY();

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downRawX = x;
                downRawY = y;
                downTime = event.getEventTime();

                Log.info("MultiTouchListener", "onTouch   ACTION_DOWN");
                // Counts downs: the first opens a tap window, the second is checked for a double
                // tap, and any other count resets the state.
                tapCount++;
                if (tapCount == 1) {
                    firstTapTime = System.currentTimeMillis();
                    longPressed = false;
                } else if (tapCount == 2) {
                    secondTapTime = System.currentTimeMillis();
                    // Example: downs at 1000 and 1300 ms differ by 300, which is under 400, so
                    // onDoubleTap runs. Downs 500 ms apart only reset the counter.
                    if (Math.abs(firstTapTime - secondTapTime) < 400) {
                        doubleTapped = true;
                        // Setting longPressed keeps the task scheduled by the first tap's up from
                        // reporting a single tap when its sleep ends.
                        longPressed = true;
                        onDoubleTap(view, event, 2);
                    }
                    doubleTapped = false;
                    tapCount = 0;
                    firstTapTime = 0;
                    secondTapTime = 0;
                } else {
                    doubleTapped = false;
                    tapCount = 0;
                    firstTapTime = 0;
                    secondTapTime = 0;
                }
                break;

            case MotionEvent.ACTION_UP:
                Log.info("MultiTouchListener", "onTouch   ACTION_UP");
                upTime = event.getEventTime();

                // An up within 15 pixels of the down point on both axes is a tap or a long press;
                // anything farther away is a fling.
                if (Math.abs(x - downRawX) < 15 && Math.abs(y - downRawY) < 15) {

                    if (downTime == -1) {
                        return true;
                    }

                    // A press held longer than 450 ms, measured by event times, counts as a long
                    // press and clears the tap state.
                    if (Math.abs(upTime - downTime) > 450) {
                        onLongPress();
                        doubleTapped = false;
                        longPressed = false;
                        tapCount = 0;
                        firstTapTime = 0;
                        secondTapTime = 0;
                    } else {

                        // Waits for a possible second tap before reporting a single tap
                        TimerTask timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                try {
                                    // The 410 ms wait is just over the 400 ms double-tap window,
                                    // so a second down that comes in time has already set
                                    // longPressed when this check runs.
                                    Thread.sleep(410);
                                    if (!doubleTapped && !longPressed) {
                                        Message message = new Message();
                                        message.what = 1;
                                        Log.info("MultiTouchListener", "Sending message to handler");
                                        // onSingleTap runs on the timer thread, not on the thread
                                        // that called onTouch.
                                        onSingleTap();
                                        doubleTapped = false;
                                        longPressed = false;
                                        tapCount = 0;
                                        firstTapTime = 0;
                                        secondTapTime = 0;
                                    }
                                } catch (InterruptedException e) {
                                }
                            }
                        };
                        // The delay is zero, but the timer runs tasks one after another on its
                        // single thread, so each task's sleep delays any task queued behind it.
                        timer.schedule(timerTask, 0);
                    }
                } else {
                    onFling(x, y, downX, downY);
                }

                downX = 0;
                downY = 0;
                break;

            case MotionEvent.ACTION_MOVE:
                Log.debug("MultiTouchListener", "onTouch   ACTION_MOVE");
                // onMove fires only once the pointer has left the 15-pixel area, and then on every
                // later move event.
                if (Math.abs(x - downRawX) >= 15 || Math.abs(y - downRawY) >= 15) {
                   onMove(x, y, downX, downY);
                }
                break;
        }
        return true;
    }
}
