package co.com.prilania.bestmusicplayer.utils;

/**
 * Purchase check: whether the user bought the premium (ad-free) version. The app-store billing
 * service is not part of this build; its stand-in answers unpaid, so every user is a free user.
 */
public final class Premium {

    /**
     * False by default and set only by setPurchasedForTest, so isPremium() stays false unless a
     * test sets it.
     */
    private static boolean purchased;

    private Premium() {
    }

    public static boolean isPremium() {
        return purchased;
    }

    /**
     * Billing stand-in for tests only: nothing in the app calls it, and no key, setting or start
     * option reaches it.
     */
    public static void setPurchasedForTest(boolean value) {
        purchased = value;
    }
}
