package co.com.prilania.ads.tutorial;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a promo's store listing. The promo strings (*_url) hold the promoted app's package name.
 */
public class UrlOpener {

    private static final String STORE_LISTING = "https://play.google.com/store/apps/details?id=";

    public static void open(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_LISTING + url));
        // The banner may hand in a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
