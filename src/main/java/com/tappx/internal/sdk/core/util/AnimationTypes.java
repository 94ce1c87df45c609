package com.tappx.internal.sdk.core.util;

import com.tappx.sdk.internal.core.model.Animation;

import java.util.Random;

/**
 * Resolves an ad's animation setting to the animation to play.
 */
public final class AnimationTypes {

    /**
     * Only slides are listed, so resolve never returns RANDOM.
     */
    private static final Animation[] CONCRETE = {
            Animation.LEFT_TO_RIGHT,
            Animation.LEFT_TO_RIGHT_BOUNCE,
            Animation.RIGHT_TO_LEFT,
            Animation.RIGHT_TO_LEFT_BOUNCE,
    };

    private static final Random RANDOM = new Random();

    /**
     * RANDOM picks one of the four slides; null gives NONE.
     */
    public static Animation resolve(Animation animation) {
        if (animation == null) {
            return Animation.NONE;
        }
        if (animation == Animation.RANDOM) {
            // Each of the four slides is equally likely.
            return CONCRETE[RANDOM.nextInt(CONCRETE.length)];
        }
        return animation;
    }
}
