/*
 * Base class for ad controllers: load stores the ad, arms a timeout, wraps the caller's listener
 * and hands off to the subclass's doLoad. The wrapper marks the controller completed on a load
 * result or failure, which cancels the timeout. If the timeout fires first, onTimeout reports
 * TIMEOUT through the same wrapper. cancel and release stop the timeout and call doRelease, and
 * show puts a loaded view in a full-screen dialog unless a provider has set its own show action.
 */
package com.tappx.a.a.a.network;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;

import com.tappx.core.config.AppConfig;
import com.tappx.internal.ads.core.log.Logger;
import com.tappx.a.a.a.model.AdData;
import com.tappx.internal.ads.core.model.ErrorCode;
import com.tappx.request.UrlCallback;
import com.tappx.internal.ads.util.ViewUtils;

public abstract class BaseAdController<T extends AdData> implements TimeoutScheduler.TimeoutListener {

    @NonNull
    private final UrlCallback urlCallback;

    /**
     * Calls onTimeout on this controller, which the constructor registers as the scheduler's
     * listener.
     */
    private final TimeoutScheduler timeoutScheduler;

    private ListenerWrapper listenerWrapper;

    private T ad;

    /**
     * True once a load result or failure has been seen; onTimeout does nothing while it is set.
     */
    private boolean completed;

    /**
     * View from the last onLoaded, which show puts on screen.
     */
    private View loadedView;

    private Runnable showAction;

    public BaseAdController(@NonNull UrlCallback urlCallback) {
        this(urlCallback, new TimeoutScheduler());
    }

    protected BaseAdController(@NonNull UrlCallback urlCallback, TimeoutScheduler timeoutScheduler) {
        this.urlCallback = urlCallback;
        this.timeoutScheduler = timeoutScheduler;
        timeoutScheduler.setListener(this);
    }

    /**
     * Subclasses may return a per-ad value; whatever they return still passes through
     * setTimeoutClamped.
     */
    protected long getTimeoutMillis(T ad) {
        return AppConfig.SHORT_TIMEOUT;
    }

    @NonNull
    public UrlCallback getUrlCallback() {
        return urlCallback;
    }

    protected void setTimeoutClamped(long millis) {
        long candidate = millis;
        // Values are clamped to the range from CONNECT_TIMEOUT_FAST to CONNECT_TIMEOUT_SLOW and
        // logged when changed, so a zero or negative input waits for the fast bound instead of
        // firing at once.
        if (candidate < AppConfig.Timeouts.CONNECT_TIMEOUT_FAST) {
            Logger.error(
                    "eWiKn8KCqQNz8vXI2ZDPfGR0FT32CsDwzd5zY8yM3bR6FZI1L5qZWryAABs/iVdD",
                    candidate
            );
            candidate = AppConfig.Timeouts.CONNECT_TIMEOUT_FAST;

        } else if (candidate > AppConfig.Timeouts.CONNECT_TIMEOUT_SLOW) {
            Logger.error(
                    "5KcC9MAS6GagB9ptDOhwOs1vQL1NvdenNU7ueOyZP7znTmXaIMqGi2CV6Jz8tPiu",
                    candidate
            );
            candidate = AppConfig.Timeouts.CONNECT_TIMEOUT_SLOW;
        }
        this.timeoutScheduler.schedule(candidate);
    }

    public void load(
            @NonNull Context context,
            @NonNull Listener listener,
            @NonNull AdData data) {
        try {
            // T is erased, so this cast checks nothing; the try still turns any
            // ClassCastException, such as one from a subclass's cast inside doLoad, into
            // INTERNAL_ERROR.
            ad = (T) data;
            // Reset before scheduling, so a completed flag left over from an earlier load does not
            // silence the new timeout.
            setCompleted(false);
            // The wrapper must exist before the timeout is armed, because onTimeout reports
            // through it; ad is set first because scheduleTimeout reads it.
            listenerWrapper = new ListenerWrapper(listener);
            scheduleTimeout();
            Logger.error("aKccDPiuS9pNwQEccqJotw", getClass().getSimpleName());
            doLoad(context, listenerWrapper, ad);

        } catch (ClassCastException e) {
            listener.onFailed(ErrorCode.INTERNAL_ERROR);
        }
    }


    protected abstract void doLoad(
            @NonNull Context context,
            @NonNull Listener listener,
            @NonNull T data);

    protected abstract void doRelease();


    protected void cancel() {
        timeoutScheduler.cancel();
        doRelease();
    }

    /**
     * Frees the ad for good, even where a subclass's cancel only stops the load.
     */
    public void release() {
        timeoutScheduler.cancel();
        doRelease();
    }

    /**
     * Set by a provider whose ad shows itself; otherwise show() puts the loaded view on screen.
     */
    public void setShowAction(Runnable showAction) {
        this.showAction = showAction;
    }

    /**
     * Shows a loaded interstitial full screen; closing it reports onClosed. Nothing when no ad
     * has loaded.
     */
    public void show() {
        if (showAction != null) {
            showAction.run();
        } else if (loadedView != null && listenerWrapper != null) {
            // A dialog with a full-screen theme hosts the view; the view is taken off its old
            // parent first because Android throws when a view that already has a parent is added
            // again.
            Dialog dialog = new Dialog(loadedView.getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            ViewUtils.removeFromParent(loadedView);
            dialog.setContentView(loadedView);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    // Dismissing the dialog in any way reports onClosed through the wrapper, which
                    // passes it straight on.
                    listenerWrapper.onClosed();
                }
            });
            dialog.show();
        }
    }

    /**
     * Package-private so that BannerManagerImpl's listener can read the ad.
     */
    T getAd() {
        return ad;
    }

    @Override
    public void onTimeout() {
        // A load that has already finished or failed ignores a late timeout.
        if (!completed) {
            Logger.error("fccb9Z/6pMm40f2FI0vPRL356pafLLF+2pj6e/fZtO0c/LqyFGZgdszHrEkO7gBR");
            // Reporting through the wrapper marks the controller completed and cancels the
            // scheduler.
            if (listenerWrapper != null)
                listenerWrapper.onFailed(ErrorCode.TIMEOUT);
        }
    }

    public void setCompleted(boolean status) {
        this.completed = status;
        // Only completion cancels the timer; setting false leaves the timer as it was.
        if (status)
            timeoutScheduler.cancel();
    }

    /**
     * getTimeoutMillis chooses the value, and setTimeoutClamped bounds it and schedules it.
     */
    void scheduleTimeout() {
        setTimeoutClamped(getTimeoutMillis(ad));
    }

    /**
     * This interface provides callbacks for the Ad lifecycle.
     */
    public interface Listener {

        void onReady();

        void onLoaded(@NonNull View view);

        void onFailed(@NonNull ErrorCode error);

        void onClicked();

        void onImpression();

        void onClosed();

    }

    /*
     * Forwards every event; a load result or failure marks the controller completed and stops the timeout.
     */
    private class ListenerWrapper implements Listener {

        private final Listener listener;

        private ListenerWrapper(Listener listener) {
            this.listener = listener;
        }

        @Override
        public void onReady() {
            listener.onReady();
        }

        @Override
        public void onLoaded(@NonNull View view) {
            setCompleted(true);
            // Stored before the caller hears of the load, so show already works from inside the
            // caller's onLoaded.
            loadedView = view;
            listener.onLoaded(view);
        }

        @Override
        public void onFailed(@NonNull ErrorCode error) {
            setCompleted(true);
            listener.onFailed(error);
        }

        @Override
        public void onClicked() {
            listener.onClicked();
        }

        @Override
        public void onImpression() {
            listener.onImpression();
        }

        @Override
        public void onClosed() {
            listener.onClosed();
        }
    }

    /**
     * Makes controllers for the ad data that matches accepts; BannerManagerImpl uses the first
     * factory whose matches returns true.
     */
    public interface Factory<T extends AdData> {

        BaseAdController<T> create();

        boolean matches(@NonNull AdData data);

    }

}
