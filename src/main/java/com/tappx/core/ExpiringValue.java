/*
 * Holds one value that reads as null once it is older than a fixed time-to-live measured with
 * Clock.now(). Writes record the time and reads compare against it.
 */
package com.tappx.core;

public class ExpiringValue<T> implements Expirable<T> {

    private final long ttl;
    private T value;
    private long storedAt;

    public ExpiringValue(long ttl) {
        // A negative ttl is clamped to 0.
        this.ttl = ttl < 0 ? 0 : ttl;
    }

    private long currentTime() {
        return Clock.now();
    }

    @Override
    public T getValue() {
        T local;
        long time;

        synchronized (this) {
            local = value;
            time = storedAt;
        }

        // The value is stale if it is null, was never set, or lies further than ttl from now in
        // either direction. With ttl 1000 and storedAt 5000, a read at 5900 returns the value and
        // a read at 6001 returns null.
        boolean isStale = local == null || time == 0 || Math.abs(currentTime() - time) > ttl;
        return isStale ? null : local;
    }

    @Override
    public void setValue(T newValue) {
        synchronized (this) {
            value = newValue;
            storedAt = currentTime();
        }
    }
}
