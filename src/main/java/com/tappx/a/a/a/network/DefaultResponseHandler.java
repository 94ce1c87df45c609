/*
 * Runs an interstitial batch through BaseBannerManager. handle calls load, which stops any
 * controller still loading and then offers each ad to start in turn. Each controller gets its own
 * LoadListener: pending marks the load in flight and active marks the one already reported, and
 * callbacks from any other listener are dropped. cancel goes through release, which also cancels
 * the active controller.
 */
package com.tappx.a.a.a.network;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.tappx.a.a.a.model.AdBatch;
import com.tappx.a.a.a.model.AdData;
import com.tappx.internal.ads.core.model.ErrorCode;

import java.util.List;

/**
 * Interstitial counterpart of BannerManagerImpl: the first factory matching an ad loads it; once
 * loaded, its controller is handed on and its later events count, while the next load's do not.
 */
public class DefaultResponseHandler extends BaseBannerManager implements ResponseHandler {

    /**
     * Tried in list order, and the first match wins. With an empty list every ad is skipped and
     * the batch ends as NO_FILL.
     */
    private final List<BaseAdController.Factory> factories;
    private ResponseHandler.Listener listener;
    /**
     * Held only while a load is in flight. It is cleared on ready so that stop never cancels an ad
     * already handed on.
     */
    private BaseAdController controller;
    private LoadListener pending;
    private LoadListener active;

    public DefaultResponseHandler(List<BaseAdController.Factory> factories) {
        this.factories = factories;
    }

    @Override
    public void setListener(ResponseHandler.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void handle(Context context, AdBatch batch) {
        load(context, batch);
    }

    @Override
    public void cancel() {
        release();
    }

    @Override
    protected void stop() {
        if (controller != null) {
            controller.cancel();
            controller = null;
            // Clearing pending makes late callbacks from the cancelled controller fail the
            // identity check.
            pending = null;
        }
    }

    @Override
    protected void onError(@NonNull ErrorCode error) {
        if (listener != null) {
            listener.onFailed(error);
        }
    }

    @Override
    protected boolean start(@NonNull Context context, @NonNull AdData data) {
        for (BaseAdController.Factory factory : factories) {
            if (factory.matches(data)) {
                controller = factory.create();
                // pending is set before load, so a controller that calls back synchronously inside
                // load still passes the check.
                pending = new LoadListener(controller, data);
                controller.load(context, pending, data);
                return true;
            }
        }
        // Returning false makes BaseBannerManager move on to the next ad.
        return false;
    }

    @Override
    protected void hideCurrent() {
        if (active != null) {
            active.controller.cancel();
            active = null;
        }
    }

    private final class LoadListener implements BaseAdController.Listener {

        private final BaseAdController controller;
        private final AdData ad;

        private LoadListener(BaseAdController controller, AdData ad) {
            this.controller = controller;
            this.ad = ad;
        }

        @Override
        public void onReady() {
            // Ignores callbacks from a controller that was replaced or stopped.
            if (this != pending)
                return;
            // clearPending drops the rest of the batch. Nulling controller then hands its
            // cancelling over to hideCurrent through active.
            clearPending();
            DefaultResponseHandler.this.controller = null;
            pending = null;
            active = this;
            if (listener != null) {
                listener.onLoaded(ad, controller);
            }
        }

        @Override
        public void onLoaded(@NonNull View view) {
            // A load that reports a view counts the same as a ready signal.
            onReady();
        }

        @Override
        public void onFailed(@NonNull ErrorCode error) {
            if (this != pending)
                return;
            // Moves on to the next ad. When none is left, the base class reports NO_FILL through
            // onError.
            onLoadFailed();
        }

        @Override
        public void onClicked() {
            if (this == active && listener != null) {
                listener.onClicked(ad);
            }
        }

        @Override
        public void onImpression() {
        }

        @Override
        public void onClosed() {
            // Only the ad already reported as loaded can report a dismissal.
            if (this == active && listener != null) {
                listener.onDismissed(ad);
            }
        }
    }
}
