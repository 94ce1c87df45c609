/*
 * Decodes local image files on one background thread and hands each result to the caller on the
 * main thread, where successful bitmaps also go into a small shared cache. The instance is a
 * lazily created process-wide singleton, so all callers share one queue and one cache.
 */
package co.com.prilania.images;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.io.FileNotFoundException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads local images (a path or a file: URI) off the main thread and keeps the recent ones.
 * Callbacks run on the main thread.
 */
public class ImageLoader {

    public interface Callback {
        void onLoaded(String uri, Bitmap result, Bitmap fullSize);

        void onError(String uri, Exception e);
    }

    private static ImageLoader instance;
    /**
     * Holds at most 16 bitmaps, counted per entry, and drops the least recently used first.
     */
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(16);
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    /**
     * Only looks in the cache; it never starts a load.
     */
    public Bitmap getCached(String uri) {
        return cache.get(uri);
    }

    public void load(final String uri, final Callback callback) {
        // Each call decodes again, even for a uri already cached; requests run one at a time in
        // call order.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Uri parsed = Uri.parse(uri);
                final Bitmap bitmap = BitmapFactory.decodeFile(parsed.getScheme() == null ? uri : parsed.getPath());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap == null) {
                            callback.onError(uri, new FileNotFoundException(uri));
                        } else {
                            // The cache is written only on the main thread and only when decoding
                            // succeeded.
                            cache.put(uri, bitmap);
                            // The same bitmap is passed as both the result and the full-size
                            // image.
                            callback.onLoaded(uri, bitmap, bitmap);
                        }
                    }
                });
            }
        });
    }
}
