/*
 * Starts a background task that gets five info-provider singletons for the application context and
 * calls build or collect on each, discarding the returned values. The caller returns as soon as
 * the task is scheduled.
 */
package com.tappx.ads.loader;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.tappx.a.a.a.network.AppInfo;
import com.tappx.a.a.a.network.DeviceInfo;
import com.tappx.a.a.a.network.GeoInfo;
import com.tappx.a.a.a.network.NetworkDetails;
import com.tappx.a.a.a.network.SdkInfo;

public class CacheCleaner {

    private final Context appContext;

    public CacheCleaner(Context context) {
        // Keeps only the application context, so the background task does not hold on to an
        // Activity.
        this.appContext = context.getApplicationContext();
    }

    public void clearCaches() {
        CleanupTask cleanupTask = new CleanupTask(appContext);
        // From Honeycomb on, execute uses a serial executor, so the thread pool is chosen to avoid
        // queuing behind other AsyncTasks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            cleanupTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            cleanupTask.execute();
        }
    }

    /**
     * A static nested class, so the task holds no reference to its CacheCleaner.
     */
    private static final class CleanupTask extends AsyncTask<Void,Void, Void> {

        private final Context appContext;

        public CleanupTask(Context appContext) {
            this.appContext = appContext;
        }

        @Override
        protected Void doInBackground(Void... params) {
            DeviceInfo.DeviceInfoProvider.getInstance(appContext).build();
            SdkInfo.SdkInfoProvider.getInstance(appContext).build();
            NetworkDetails.NetworkDetailsProvider.getInstance(appContext).collect();
            AppInfo.AppInfoProvider.getInstance(appContext).build();
            GeoInfo.GeoInfoProvider.getInstance(appContext).collect();

            return null;
        }

    }

}
