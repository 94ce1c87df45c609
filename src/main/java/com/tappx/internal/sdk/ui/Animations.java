/*
 * Maps the SDK's animation type to a half-second TranslateAnimation that slides the view sideways
 * from one parent width off-screen to its resting place, with a bounce for the BOUNCE types.
 */
package com.tappx.internal.sdk.ui;

import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;

import com.tappx.sdk.internal.core.model.Animation;

/**
 * Builds the view animation for a banner entering from one side.
 */
public final class Animations {

    private static final long DURATION_MS = 500;

    /**
     * NONE, RANDOM and null give null, meaning no animation.
     */
    public static android.view.animation.Animation create(Animation type) {
        if (type == null) {
            return null;
        }
        float from;
        switch (type) {
            case LEFT_TO_RIGHT:
            case LEFT_TO_RIGHT_BOUNCE:
                // Starting at x = -1 parent width makes the view enter from the left edge; the
                // value 1 below makes it enter from the right.
                from = -1f;
                break;
            case RIGHT_TO_LEFT:
            case RIGHT_TO_LEFT_BOUNCE:
                from = 1f;
                break;
            default:
                return null;
        }
        // Only x moves, and all four values are fractions of the parent's size, so y stays at 0.
        TranslateAnimation animation = new TranslateAnimation(
                android.view.animation.Animation.RELATIVE_TO_PARENT, from,
                android.view.animation.Animation.RELATIVE_TO_PARENT, 0f,
                android.view.animation.Animation.RELATIVE_TO_PARENT, 0f,
                android.view.animation.Animation.RELATIVE_TO_PARENT, 0f);
        animation.setDuration(DURATION_MS);
        if (type == Animation.LEFT_TO_RIGHT_BOUNCE || type == Animation.RIGHT_TO_LEFT_BOUNCE) {
            // The BounceInterpolator makes the slide bounce as it reaches its end.
            animation.setInterpolator(new BounceInterpolator());
        }
        return animation;
    }
}
