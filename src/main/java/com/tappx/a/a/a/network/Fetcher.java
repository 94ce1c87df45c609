package com.tappx.a.a.a.network;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tappx.a.a.a.model.AdConfig;

/**
 * Renders an ad's markup in a WebView; the view is reported once the page has loaded, and a link
 * the user follows counts as a click and opens outside the ad.
 */
public class Fetcher {

    private final Context context;
    private WebView webView;

    public Fetcher(Context context) {
        this.context = context;
    }

    public void fetch(AdConfig ad, final BaseAdController.Listener listener) {
        webView = new WebView(context);
        webView.setWebViewClient(new WebViewClient() {
            private boolean loaded;

            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished can fire more than once for one page, so the view is reported
                // only the first time.
                if (!loaded) {
                    loaded = true;
                    listener.onLoaded(view);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                listener.onClicked();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // The context may not be an Activity, and starting an activity from one needs a
                // new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                // Returning true stops the WebView from loading the link itself.
                return true;
            }
        });
        // With a null base URL the markup loads against about:blank.
        webView.loadDataWithBaseURL(null, ad.getHtml(), "text/html", "utf-8", null);
    }

    public void release() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }
}
