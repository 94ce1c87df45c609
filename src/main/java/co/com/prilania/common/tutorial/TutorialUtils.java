package co.com.prilania.common.tutorial;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.style.TextAppearanceSpan;

import co.com.prilania.bestmusicplayer.R;

/**
 * Small helpers for the screens: the app theme, text styles for spans and the store listing.
 */
public final class TutorialUtils {

    private TutorialUtils() {
    }

    /**
     * Gives the activity the app's theme; call before setContentView.
     */
    public static void applyTheme(Activity activity) {
        // Views inflated before this call keep the previous theme.
        activity.setTheme(R.style.AppTheme);
    }

    public static TextAppearanceSpan createTextStyle(Context context, int styleRes) {
        return new TextAppearanceSpan(context, styleRes);
    }

    /**
     * Opens the store's page of the package, in the store app or else in the browser.
     */
    public static void openStoreListing(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // Needed when context is not an Activity, such as a service or the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Used when no app handles market: links. A second ActivityNotFoundException is not
            // caught and reaches the caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
