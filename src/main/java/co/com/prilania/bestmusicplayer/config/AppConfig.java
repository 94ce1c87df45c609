package co.com.prilania.bestmusicplayer.config;

/**
 * Build-wide settings. This build is the free, ad-supported edition; the paid edition is another
 * package.
 */
public final class AppConfig {

    /**
     * Constant false, so isAdFree() always returns false in this build.
     */
    private static final boolean AD_FREE = false;

    private AppConfig() {
    }

    public static boolean isAdFree() {
        return AD_FREE;
    }
}
