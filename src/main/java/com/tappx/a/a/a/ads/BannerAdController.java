/*
 * Drives one banner view. It extends the base controller by turning each loaded batch into a view
 * through a display pipeline, placing that view in the banner and telling the banner listener. A
 * refresh timer reloads the ad when it fires, but only while the banner is visible. Its interval
 * comes from setRefreshInterval or, when that is not fixed, from each batch's start position.
 * Visibility and viewable percent, reported from outside, gate both the timer and a one-time
 * impression per ad. Pipeline events pause or resume the timer and forward clicks with click
 * tracking.
 */
package com.tappx.a.a.a.ads;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.tappx.core.AesCipher;
import com.tappx.core.ComponentRegistry;
import com.tappx.internal.ads.core.log.Logger;
import com.tappx.a.a.a.model.AdBatch;
import com.tappx.a.a.a.model.AdData;
import com.tappx.internal.ads.core.model.AdFormat;
import com.tappx.internal.ads.core.model.ErrorCode;
import com.tappx.a.a.a.network.BannerManager;
import com.tappx.internal.sdk.core.util.AnimationTypes;
import com.tappx.core.util.RequestConfig;
import com.tappx.internal.sdk.ui.Animations;
import com.tappx.sdk.android.TappxAdError;
import com.tappx.sdk.android.TappxBanner;
import com.tappx.sdk.android.TappxBannerListener;

public class BannerAdController extends AdController {

    private final TappxBanner banner;
    private final BannerManager displayManager;
    private final RequestConfig refreshTimer;

    private TappxBannerListener listener;

    /**
     * Set only through setVisible; it gates auto refresh, timer start and the impression.
     */
    private boolean visible;
    private boolean refreshIntervalFixed;
    private int viewablePercent;
    /**
     * Reset for every newly loaded ad, so each ad can report its impression once.
     */
    private boolean impressionSent;

    private AdData currentAd;

    /**
     * When Animations.create gives null, no animation is played.
     */
    private void animateIn(final AdData batch) {
        Animation animation = Animations.create(AnimationTypes.resolve(batch.getAnimation()));
        if (animation != null) {
            banner.startAnimation(animation);
        }
    }

    // Smart banners send no size so the server can pick one.
    private String sizeToString(TappxBanner.AdSize size) {
        if (size == TappxBanner.AdSize.SMART_BANNER) {
            return null;
        }
        // For example, a 320 by 50 size yields the token "320x50".
        return "" + size.getWidth() + "x" + size.getHeight();
    }

    private void notifyLoadFailed(final TappxAdError error) {
        if (listener != null) {
            listener.onBannerLoadFailed(this.banner, error);
        }
    }

    /**
     * Zero resets and disables the timer. A positive value enables it and starts it after that
     * many seconds. A negative value, such as a batch start position left at its default of -1,
     * enables the timer and starts it at once.
     */
    private void updateRefreshInterval(int seconds) {
        if (seconds == 0) {
            Logger.debug("37RDvePBUgav8eQPsk91Iv9lkO0XpBQi1Pb5k/++FRi+yJdaFYsvMv5LVHP0sYs1");
            this.refreshTimer.reset();
            this.refreshTimer.setEnabled(false);
        } else {
            this.refreshTimer.setEnabled(true);

            if (seconds > 0) {
                this.refreshTimer.startDelayed(seconds);
            } else {
                this.refreshTimer.startImmediate();
            }
        }
    }

    private final BannerManager.Listener adCallbacks = new BannerManager.Listener() {

        @Override
        public Context getContext() {
            return BannerAdController.this.banner.getContext();
        }

        @Override
        public void onImpression(final AdData batch) {
            // The timer stays paused until onReady resumes it.
            BannerAdController.this.refreshTimer.pause();

            if (BannerAdController.this.listener != null) {
                BannerAdController.this.listener.onBannerExpanded(
                        BannerAdController.this.banner);
            }
        }

        @Override
        public void onLoaded(final AdData batch, final View view) {
            // Results that land after destroy are dropped, so no view is attached to a released
            // banner.
            if (BannerAdController.this.destroyed) {
                return;
            }

            // The flag is cleared and the ad stored before checkImpression runs at the end. A
            // banner that is already visible and viewable therefore counts the new ad's impression
            // right away.
            impressionSent = false;
            currentAd = batch;

            showView(view);
            startRefreshTimer();
            notifyLoaded();
            animateIn(batch);
            checkImpression();
        }

        @Override
        public void onFailed(final ErrorCode loadError) {
            if (BannerAdController.this.destroyed) {
                return;
            }

            // After a failure the timer is still started, so a visible banner loads again on its
            // next timeout.
            notifyLoadFailed(toTappxError(loadError));
            startRefreshTimer();
        }

        @Override
        public void onReady(final AdData batch) {
            BannerAdController.this.refreshTimer.resume();

            if (BannerAdController.this.listener != null) {
                BannerAdController.this.listener.onBannerCollapsed(
                        BannerAdController.this.banner);
            }
        }

        @Override
        public void onClicked(final AdData batch) {
            if (BannerAdController.this.listener != null) {
                BannerAdController.this.listener.onBannerClicked(
                        BannerAdController.this.banner);
            }
            trackEvent(batch.getClickUrl());
        }
    };

    private void notifyLoaded() {
        if (listener != null) {
            listener.onBannerLoaded(this.banner);
        }
    }

    // Fires the impression once per ad, when it is visible and at least half on screen.
    private void checkImpression() {
        // For example, a percent of 49 blocks the impression while 50 lets it through.
        boolean hasViewability = viewablePercent >= 50;

        if (!impressionSent) {
            if (currentAd == null) {
                return;
            }
            if (!visible) {
                return;
            }
            if (!hasViewability) {
                return;
            }

            impressionSent = true;
            // The ad's impression URL is tracked; null is skipped by trackEvent.
            trackEvent(currentAd.getImpressionUrl());
        }
    }

    /**
     * Each timer timeout goes to autoRefresh, which still checks destroyed and visible.
     */
    private final RequestConfig.Listener refreshTimerListener = new RequestConfig.Listener() {

        @Override
        public void onTimeout() {
            autoRefresh();
        }
    };

    BannerAdController(TappxBanner banner) {
        super(banner.getContext(), AdFormat.BANNER);

        this.banner = banner;

        ComponentRegistry registry = ComponentRegistry.getInstance(banner.getContext());
        // The pipeline's events arrive in adCallbacks, and the timer's timeouts arrive in
        // refreshTimerListener.
        this.displayManager = registry.createPipeline();
        this.displayManager.setListener(this.adCallbacks);
        this.refreshTimer = registry.createRefreshTimer();
        this.refreshTimer.setListener(this.refreshTimerListener);
    }

    public void setRefreshInterval(int seconds) {
        // A positive value fixes the refresh interval, so response start positions no longer change
        // it.
        refreshIntervalFixed = seconds > 0;
        // Zero or a negative value leaves the interval open to change by later batches.
        updateRefreshInterval(seconds);
    }

    void showView(View view) {
        // Clearing first keeps only the newest ad view inside the banner.
        this.banner.removeAllViews();
        this.banner.addView(view);
    }

    @Override
    protected void onLoadFailed(TappxAdError error) {
        if (listener != null) {
            listener.onBannerLoadFailed(this.banner, error);
        }
    }

    public void setAdSize(TappxBanner.AdSize size) {
        // A null size falls back to a smart banner, which sends a null token.
        if (size == null) {
            size = TappxBanner.AdSize.SMART_BANNER;
        }
        setToken(sizeToString(size));
    }

    public void setListener(TappxBannerListener listener) {
        this.listener = listener;
    }

    public void setAutoRefreshEnabled(boolean enabled) {
        // Turning the timer off here is undone when a later batch has a non-zero start position
        // and the interval is not fixed, since updateRefreshInterval re-enables the timer.
        this.refreshTimer.setEnabled(enabled);
    }

    @Override
    public void destroy() {
        // The base destroy sets the flag and cancels the session load. Clearing currentAd
        // afterwards makes checkImpression return early.
        super.destroy();

        setListener(null);
        this.displayManager.release();
        this.refreshTimer.reset();
        this.currentAd = null;
    }

    public void setViewablePercent(int percent) {
        viewablePercent = percent;
        checkImpression();
    }

    @Override
    protected void render(final AdBatch batch) {
        // The batch's interval is applied before the pipeline gets the batch.
        applyRefreshInterval(batch);
        this.displayManager.load(this.banner.getContext(), batch);
    }

    public void setVisible(boolean visible) {
        Logger.debug("uwnrlcc2X35NDgvT3jmpXB4Bjxh8uOnyV+3LX9Hscck", String.valueOf(visible));
        this.visible = visible;

        // Becoming visible may complete the impression of an ad that is already loaded and
        // viewable; hiding pauses the timer.
        if (visible) {
            checkImpression();
            this.refreshTimer.resume();
        } else {
            this.refreshTimer.pause();
        }
    }

    void applyRefreshInterval(final AdBatch batch) {
        // Without a fixed interval, the batch's start position drives the refresh timer as in
        // updateRefreshInterval.
        if (!this.refreshIntervalFixed) {
            updateRefreshInterval(batch.getStartPosition());
        }
    }

    @Override
    protected void onBeforeLoad() {
        super.onBeforeLoad();
        // Runs from the base loadAd just before the session request, after validation and the
        // online check pass.
        this.displayManager.reset();
    }

    void autoRefresh() {
        if (this.destroyed) {
            return;
        }

        // Timeouts while hidden are ignored, and no load starts until a later timeout finds the
        // banner visible.
        if (!this.visible) {
            return;
        }

        Logger.info(AesCipher.decryptWithDefault("sIeztGSoHF+tek4X6rlORpLAU4rhQ0V0v2B6FHTbbvc"), new Object[0]);
        Logger.debug("r6YNJbOwC/Q9IBrSo+ws0kp3Se+rr5QJlEhVNfWHQUQ");
        refresh();
    }

    void startRefreshTimer() {
        if (!this.visible) {
            return;
        }
        this.refreshTimer.start();
    }

    public static class BannerFactory {

        private static volatile BannerFactory instance;

        public static BannerFactory getInstance() {
            BannerFactory current = instance;
            if (current == null) {
                synchronized (BannerFactory.class) {
                    current = instance;
                    if (current == null) {
                        current = new BannerFactory();
                    }
                }
            }
            return current;
        }

        @Deprecated
        public static void setInstance(final BannerFactory instance) {
            BannerFactory.instance = instance;
        }

        /**
         * Each call builds a new controller for the given banner.
         */
        public BannerAdController create(final TappxBanner banner) {
            return new BannerAdController(banner);
        }
    }
}
