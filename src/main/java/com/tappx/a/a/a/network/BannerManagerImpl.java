/*
 * Runs banner loads through controllers made by the first matching factory and swaps each loaded
 * banner onto the screen. start creates a controller and a LoaderListener, which becomes pending.
 * When that listener reports a loaded view, it takes over as active, the previous banner is hidden
 * and cancelled, and the manager's listener gets the ad and view. stop drops the pending load, and
 * callbacks from any listener that is no longer pending or active are ignored.
 */
package com.tappx.a.a.a.network;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tappx.a.a.a.model.AdData;
import com.tappx.internal.ads.core.model.ErrorCode;

import java.lang.ref.WeakReference;
import java.util.List;

public class BannerManagerImpl extends BaseBannerManager implements BannerManager {

    private final List<BaseAdController.Factory> factories;

    private BannerManager.Listener listener;

    /**
     * Controller whose load is in progress; it becomes null once its banner loads or the load is
     * stopped.
     */
    @Nullable
    private BaseAdController controller;

    @Nullable
    private LoaderListener pending;

    @Nullable
    private LoaderListener active;

    /**
     * Controller of the banner on screen, paired with the active listener.
     */
    @Nullable
    private BaseAdController shownController;

    public BannerManagerImpl(List<BaseAdController.Factory> factories) {
        this.factories = factories;
    }

    @NonNull
    private LoaderListener createListener(BaseAdController loader) {
        return new LoaderListener(loader);
    }

    /**
     * Does nothing when the view has no parent or its parent is not a ViewGroup.
     */
    private void removeView(@NonNull View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    @Override
    protected void stop() {
        if(controller != null) {
            controller.cancel();
            controller = null;
            // Clearing pending makes late load callbacks from the cancelled controller stale.
            pending = null;
        }
    }

    @Override
    public void setListener(BannerManager.Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onError(@NonNull ErrorCode error) {
        if (listener != null) {
            listener.onFailed(error);
        }
    }

    @Override
    protected boolean start(@NonNull Context context, @NonNull AdData data) {
        // Factories are tried in list order and only the first match is used; false means no
        // factory accepts the data.
        for (BaseAdController.Factory factory : factories) {
            if (factory.matches(data)) {
                controller = factory.create();
                // The listener is made pending before load runs, so a callback fired synchronously
                // during load is not treated as stale.
                pending = createListener(controller);
                controller.load(context, pending, data);
                return true;
            }
        }
        return false;
    }

    @Override
    protected void hideCurrent() {
        if (shownController != null) {
            // Reads the old view through the active listener, which is why onLoaded calls this
            // before replacing active.
            View prevView = active.getView();
            if (prevView != null) {
                removeView(prevView);
            }
            shownController.cancel();
            shownController = null;
            active = null;
        }
    }


    /*
     * Load callbacks only count while this listener is the pending one;
     * display callbacks only count while it belongs to the banner on screen.
     */
    private final class LoaderListener implements BaseAdController.Listener {

        private final BaseAdController controller;

        private WeakReference<View> viewRef;

        private LoaderListener(BaseAdController controller) {
            this.controller = controller;
        }

        /**
         * Compares by identity: each start creates a new listener, so only the latest load's
         * listener can match.
         */
        private boolean isStalePending() {
            return this != pending;
        }

        private boolean isStaleActive() {
            return this != active;
        }

        @NonNull
        public BaseAdController getController() {
            return controller;
        }

        @NonNull
        public AdData getAd() {
            return controller.getAd();
        }

        @Override
        public void onReady() {
            if (isStalePending())
                return;
            listener.onReady(getAd());
        }

        @Override
        public void onLoaded(@NonNull View view) {
            if (isStalePending())
                return;

            clearPending();

            // Clears the loading state so a later stop cannot cancel this controller, which is
            // about to become the shown one.
            BannerManagerImpl.this.controller = null;
            pending = null;

            // Hides the old banner first; hideCurrent works on active, so assigning active before
            // this call would remove and cancel the new banner instead.
            hideCurrent();

            // Held weakly, so this listener does not keep the view alive; getView returns null
            // once the view has been collected.
            viewRef = new WeakReference<>(view);
            active = this;
            shownController = getController();

            listener.onLoaded(getAd(), view);
        }

        @Override
        public void onFailed(@NonNull ErrorCode error) {
            if (isStalePending())
                return;
            // The failure goes on to onLoadFailed without its error code.
            onLoadFailed();
        }

        @Override
        public void onClicked() {
            if (isStaleActive())
                return;
            listener.onClicked(getAd());
        }

        @Override
        public void onImpression() {
            if (isStaleActive())
                return;
            listener.onImpression(getAd());
        }

        @Override
        public void onClosed() {
            if (isStaleActive())
                return;

        }

        @Nullable
        protected View getView() {
            return viewRef != null ? viewRef.get() : null;
        }
    }

}
