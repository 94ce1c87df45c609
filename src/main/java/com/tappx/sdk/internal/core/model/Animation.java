package com.tappx.sdk.internal.core.model;

/**
 * How an ad enters the banner.
 */
public enum Animation {
    NONE,
    LEFT_TO_RIGHT,
    LEFT_TO_RIGHT_BOUNCE,
    RIGHT_TO_LEFT,
    RIGHT_TO_LEFT_BOUNCE,
    RANDOM
}
