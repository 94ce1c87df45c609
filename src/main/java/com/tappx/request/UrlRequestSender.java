/*
 * Sends a fire-and-forget GET for each non-null URL it receives and retries failures with growing
 * delays. Each request gets its own BackoffRetryListener, whose attempt counter persists across
 * reschedules of the same request object.
 */
package com.tappx.request;

import com.tappx.internal.ads.core.log.Logger;
import com.tappx.sdk.internal.core.loader.http.NetworkError;
import com.tappx.sdk.internal.core.loader.http.NetworkResponse;
import com.tappx.sdk.internal.core.loader.http.RequestQueue;

public class UrlRequestSender implements UrlCallback {

    /**
     * After this many rescheduled attempts the next error gives up; with 4, the fifth error ends
     * retrying.
     */
    private static final int maxRetries = 4;

    private final RequestQueue requestQueue;

    public UrlRequestSender(RequestQueue requestQueue) {
        this.requestQueue = requestQueue;
    }

    @Override
    public void onUrl(String url) {
        if (url == null) {
            return;
        }

        Logger.error("xFbKstOlvhxGPSj1stx4/A", url);
        UrlGetRequest request = new UrlGetRequest(url, null, null);
        request.setErrorListener(new BackoffRetryListener(request));
        requestQueue.add(request);
    }

    private final class BackoffRetryListener implements NetworkResponse.ErrorListener {
        private final UrlGetRequest request;
        private int attempts = 0;

        private BackoffRetryListener(UrlGetRequest request) {
            this.request = request;
        }

        // Exponential backoff in milliseconds: 2^(1.5 * attempt) seconds
        private int backoffDelay(final int attempt) {
            // Attempt 1 gives 2828 ms, 2 gives 8000, 3 gives 22627 and 4 gives 64000; the int cast
            // truncates fractions.
            return (int) (1000 * Math.pow(2.0, 1.5f * attempt));
        }

        @Override
        public void onError(NetworkError error) {
            ++attempts;
            if (attempts > maxRetries) {
                // Logs attempts - 1, the number of retries already made, here 4.
                Logger.error("nIPFGC/UOxXPG6APYdm/fljqXPbWltn8AqkxomumxiVHyONR3hg90wc+XsqPZ5ig", (attempts - 1));
                return;
            }
            int delay = backoffDelay(attempts);
            Logger.error("mWQsl6J/R9J6hzG2JYEsn3/P+A5OxbHxsMdceeNi8Go", String.valueOf(delay));
            requestQueue.schedule(request, delay);
        }
    }
}
