/*
 * Single-method callback that receives one result of type T.
 */
package com.tappx.core;

public interface Callback<T> {
    void onResult(T result);
}
