package com.tappx.sdk.android;

import android.content.Context;
import android.graphics.Rect;
import android.widget.FrameLayout;

import com.tappx.a.a.a.ads.BannerAdController;
import com.tappx.internal.ads.util.ViewUtils;

/**
 * Banner view: the app adds it to a layout, sets its size and listener, and loads it; the ad is
 * loaded and shown by a BannerAdController made through the BannerFactory.
 */
public class TappxBanner extends FrameLayout {

    public enum AdSize {
        SMART_BANNER(0, 0);

        private final int width;
        private final int height;

        AdSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    private final String appKey;
    private AdSize adSize = AdSize.SMART_BANNER;
    private TappxBannerListener listener;
    private BannerAdController controller;

    public TappxBanner(Context context, String appKey) {
        super(context);
        this.appKey = appKey;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        // Before loadAd the size is only kept; loadAd hands it to the controller it creates.
        if (controller != null) {
            controller.setAdSize(adSize);
        }
    }

    public void setListener(TappxBannerListener listener) {
        this.listener = listener;
        if (controller != null) {
            controller.setListener(listener);
        }
    }

    /**
     * The SDK's own strings (URLs, keys, headers) are hidden and can't be read here, so the load
     * stops where it first needs one and ends, like any failed load, at onBannerLoadFailed.
     */
    public void loadAd() {
        // LinkageError is caught too, so a class that can't be loaded at run time also ends at
        // onBannerLoadFailed.
        try {
            if (controller == null) {
                controller = BannerAdController.BannerFactory.getInstance().create(this);
                controller.setAdUnitId(appKey);
                controller.setAdSize(adSize);
                controller.setListener(listener);
                // The window may already be visible before the controller exists, so the current
                // state is passed on now.
                updateVisibility(getWindowVisibility());
            }
            controller.load(null);
        } catch (RuntimeException | LinkageError e) {
            if (listener != null) {
                listener.onBannerLoadFailed(this, TappxAdError.INTERNAL_ERROR);
            }
        }
    }

    /**
     * Tells the controller whether the banner is on screen and how much of it shows, which its
     * refresh timer and impression rule need.
     */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        updateVisibility(visibility);
    }

    private void updateVisibility(int visibility) {
        if (controller != null) {
            Rect shown = new Rect();
            // A 320×50 banner with its top half shown gives 320×25×100 / 16000 = 50 percent. A
            // zero area gives 0, avoiding a division by zero.
            int area = getWidth() * getHeight();
            // getGlobalVisibleRect is false when no part of the view is on screen.
            boolean visible = visibility == VISIBLE && getGlobalVisibleRect(shown);
            controller.setViewablePercent(visible && area > 0 ? shown.width() * shown.height() * 100 / area : 0);
            controller.setVisible(visible);
        }
    }

    /**
     * Stops the controller and takes the banner out of its layout; a destroyed banner is not
     * loaded again.
     */
    public void destroy() {
        if (controller != null) {
            controller.destroy();
            controller = null;
        }
        // The app's listener is dropped so it isn't held after destroy.
        listener = null;
        ViewUtils.removeFromParent(this);
    }
}
