/*
 * Builds a Volley request queue that caches responses on disk in a "volley" subfolder of the app
 * cache directory, sends requests through a basic network over an HTTP stack, and starts the queue
 * before returning it.
 */
package com.tappx.net.volley;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.http.AndroidHttpClient;
import android.os.Build;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpClientStack;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

public class RequestQueues {
    private static final String CACHE_DIR_NAME = "volley";

    /**
     * Delegates with a null stack, so the HTTP stack is picked by API level in the overload below.
     */
    public static RequestQueue newRequestQueue(Context context) {
        return newRequestQueue(context, null);
    }

    public static RequestQueue newRequestQueue(Context context, HttpStack stack) {
        File cacheDir = new File(context.getCacheDir(), CACHE_DIR_NAME);

        String userAgent = "volley/0";
        try {
            String packageName = context.getPackageName();
            // The user agent becomes the package name, a slash and the versionCode, so versionCode
            // 12 gives "<package>/12"; only the HttpClientStack branch for API levels below 9 uses
            // it.
            userAgent = packageName + "/" + context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // keep the default user agent
        }

        if (stack == null) {
            if (Build.VERSION.SDK_INT >= 9) {
                stack = new HurlStack();
            } else {
                stack = new HttpClientStack(AndroidHttpClient.newInstance(userAgent));
            }
        }

        BasicNetwork network = new BasicNetwork(stack);
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network);
        // The queue is started here, so callers can add requests at once; each call builds a
        // separate queue with its own cache and dispatcher threads.
        queue.start();

        return queue;
    }
}
