package com.tappx.core;

/**
 * The SDK's time source, in milliseconds.
 */
public final class Clock {

    public static long now() {
        // Wall-clock time, so it jumps when the device clock changes.
        return System.currentTimeMillis();
    }
}
