package com.tappx.sdk.internal.core;

/**
 * Single-method failure callback, the counterpart of Callback.
 */
public interface ErrorCallback<T> {
    /**
     * Receives the failure; T is whatever error type the caller reports.
     */
    void onError(T error);
}
