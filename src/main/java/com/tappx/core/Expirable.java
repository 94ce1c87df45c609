package com.tappx.core;

/**
 * A value holder whose value may lapse.
 */
public interface Expirable<T> {
    /**
     * Lapse rules belong to each implementation; this interface sets none.
     */
    T getValue();

    void setValue(T value);
}
