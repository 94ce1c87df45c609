/*
 * Abstracts a banner ad source that is configured, given a listener and loaded, and then exposes
 * its view.
 */
package com.tappx.a.a.a.network;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tappx.core.AesCipher;
import com.tappx.internal.ads.core.log.Logger;

public interface BannerProvider {

    void destroy();
    void setListener(@Nullable BaseAdController.Listener listener, @Nullable Runnable onLoaded);
    void configure(@NonNull String adUnit, int adWidth, int adHeight);
    void load();

    @Nullable
    View getView();

    class Factory {

        @NonNull
        public static BannerProvider create(Context context) {
            // Falls back to NoOpBannerProvider when constructing the Google provider throws or its
            // classes are missing at run time, so create never returns null; the fallback fails
            // every load with DEVELOPER_ERROR.
            try {
                return new GoogleAdsProvider(context);

            } catch (Exception | NoClassDefFoundError e) {
                Logger.warn(AesCipher.decryptWithDefault("/dXQbWYOw1Rwsopx0hLJ40WdR28eGQfk9EJvrUgn2SMvFi6kzap5Jc1bqs/6JKVZORL8NAt+NIsOIw0r3FDHsUkaKe3hUkDyLcD/+662tRzpGuMkYZjPKyPW+ZQbYItBKTtfZ22/cMRF40KBGOygKA"));
                return new NoOpBannerProvider();
            }
        }

    }
}
