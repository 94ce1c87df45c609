/*
 * Declares a banner AdManager that reports to one listener; the listener supplies the Context and
 * is told when a banner is ready, loaded with its view, failed, clicked or counted as an
 * impression.
 */
package com.tappx.a.a.a.network;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.tappx.a.a.a.model.AdData;
import com.tappx.internal.ads.core.model.ErrorCode;

public interface BannerManager extends AdManager {

    void setListener(Listener listener);

    interface Listener {

        Context getContext();

        void onReady(@NonNull AdData data);

        void onLoaded(@NonNull AdData data, @NonNull View view);

        void onFailed(@NonNull ErrorCode error);

        void onClicked(@NonNull AdData data);

        void onImpression(@NonNull AdData data);

    }

}
