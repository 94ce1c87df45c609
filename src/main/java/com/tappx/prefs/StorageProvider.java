package com.tappx.prefs;

/**
 * The SDK's stored state; commit writes it out.
 */
public interface StorageProvider {
    /**
     * The StorageFactory version returns before the write has finished.
     */
    void commit();
}
