/*
 * Base for AsyncTasks that run doWork on a background thread, with a static flag that cancels any
 * task started while another is still running.
 */
package com.tappx.prefs;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

abstract class BackgroundTask extends AsyncTask<Intent, Void, Void> {
    private final Context context;

    /**
     * Ensures only one task at a time.
     */
    private static volatile boolean running;

    public BackgroundTask(Context context) {
        this.context = context;
    }

    @Override
    protected Void doInBackground(Intent[] intents) {
        try {
            doWork();
        } finally {
            // Kept in finally so a throwing doWork still frees the slot for the next task.
            running = false;
        }
        return null;
    }

    protected abstract void doWork();

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (running) {
            // A task cancelled here never reaches doWork, so clearing the flag is left to the task
            // that set it.
            cancel(false);
        } else {
            running = true;
        }
    }
}
