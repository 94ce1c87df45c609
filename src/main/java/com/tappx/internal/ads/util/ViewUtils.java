package com.tappx.internal.ads.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * View helpers.
 */
public final class ViewUtils {

    /**
     * Null views and views without a ViewGroup parent are left alone.
     */
    public static void removeFromParent(View view) {
        // The parent may be a ViewParent that is not a ViewGroup, which removeView can't take.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
