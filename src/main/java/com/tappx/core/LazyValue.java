/*
 * Creates a value on the first getValue call and returns that same value afterwards.
 */
package com.tappx.core;

public class LazyValue<E> {

    private final Factory<E> factory;
    private volatile E value;

    public LazyValue(Factory<E> factory) {
        this.factory = factory;
    }

    /**
     * Uses double-checked locking on this instance. If create throws or returns null, nothing is
     * stored and the next call runs the factory again.
     */
    public E getValue() {
        E local = value;
        if (local == null) {
            synchronized (this) {
                local = value;
                if (local == null)
                    value = local = factory.create();
            }
        }
        return local;
    }

    public interface Factory<E> {
        E create();
    }
}
