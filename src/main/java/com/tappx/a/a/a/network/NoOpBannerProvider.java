/*
 * Serves no ads: configure and destroy do nothing, getView returns null, and load fails at once.
 */
package com.tappx.a.a.a.network;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tappx.internal.ads.core.log.Logger;
import com.tappx.internal.ads.core.model.ErrorCode;

public class NoOpBannerProvider implements BannerProvider {

    private BaseAdController.Listener listener;

    @Override
    public void destroy() {
        return;
    }

    @Override
    public void setListener(@Nullable BaseAdController.Listener listener, @Nullable Runnable onLoad) {
        // The onLoad runnable is not stored, so no load tracking URL is ever reported.
        this.listener = listener;
    }

    @Override
    public void configure(@NonNull String adUnit, int adWidth, int adHeight) {
        return;
    }

    @Override
    public void load() {
        Logger.error("SyJEeamIvXo6jZGlpdpYpGO7H438xLYCEY+fXoyOV1b0gi3Wf6WoWhTnMXM5wBKF");
        // The failure is reported synchronously, inside load, as DEVELOPER_ERROR to the listener
        // that was set last.
        this.listener.onFailed(ErrorCode.DEVELOPER_ERROR);
    }

    @Nullable
    @Override
    public View getView() {
        return null;
    }
}
