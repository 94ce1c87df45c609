package com.tappx.prefs;

import android.content.Context;

/**
 * Builds the StorageProvider for a context: it keeps, in the default preferences, the time of the
 * last ad list request, written off the main thread.
 */
public final class StorageFactory {

    static final String LAST_REQUEST_KEY = "tappx_last_request";

    public static StorageProvider create(final Context context) {
        return new StorageProvider() {
            @Override
            public void commit() {
                // The time is taken when commit is called, not when the background write runs, so
                // a slow write doesn't shift it.
                final String now = String.valueOf(System.currentTimeMillis());
                new BackgroundTask(context) {
                    @Override
                    protected void doWork() {
                        // Stored as the decimal string of milliseconds.
                        PrefsHelper.writeString(context, LAST_REQUEST_KEY, now);
                    }
                }.execute();
            }
        };
    }
}
