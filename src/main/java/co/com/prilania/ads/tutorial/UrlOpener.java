package co.com.prilania.ads.tutorial;

import android.content.Context;

import co.com.prilania.common.tutorial.TutorialUtils;

/**
 * Opens a house ad's promo. The promo strings (*_url) hold the promoted app's package name, so
 * this opens that app's store listing.
 */
public class UrlOpener {

    /**
     * The package name is appended to the store query unchanged.
     */
    public static void open(Context context, String packageName) {
        TutorialUtils.openStoreListing(context, packageName);
    }
}
