/*
 * Picks which ad network serves banners, interstitials and rewarded video for one placement,
 * rotating among the configured networks and remembering each choice in AdStorage. The static
 * configuration and init must be in place before forPlacement builds a manager, whose constructor
 * creates the networks and restores the last-used network for each ad type. A request goes to that
 * default network unless none is stored or five minutes have passed since it was chosen; in those
 * cases the next network in the list is tried. Networks report back through networkListener: a
 * failure passes the request to the following network, a successful load makes that network the
 * new default, and a click pushes the next allowed ad time further out.
 */
package co.com.prilania.ads.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import co.com.prilania.tutorial.Log;

public class AdManager {

    /**
     * Insertion order is the rotation order used by nextNetwork. DefaultAdNetwork is always
     * appended last, so the list is never empty and the modulo in nextNetwork never divides by
     * zero.
     */
    private List<AdNetwork> adNetworks = new ArrayList<>();
    private String placement;
    /**
     * These three fields hold the network currently used for each ad type. Each is null until a
     * stored name matches a configured network or a network reports a successful load.
     */
    private AdNetwork defaultBannerNetwork;
    private AdNetwork defaultInterstitialNetwork;
    private AdNetwork defaultVideoNetwork;
    /**
     * Listener supplied by the app. It may be null, and every forward checks it first.
     */
    private AdEventListener listener;

    /**
     * The static network configuration is read only here, so the setters must be called before
     * forPlacement; a later setter call does not change managers already built. networkListener is
     * an instance field initializer and has run before this body, so every network receives a
     * non-null listener.
     */
    private AdManager(Context context, String placement) {
        String timingToken = Log.startTiming(AdManager.TAG, "Constructor");
        this.placement = placement;
        if (unityGameId != null) {
            adNetworks.add(new UnityAdsNetwork(context, unityGameId, unityPlacements, networkListener));
        }
        if (secondaryAppId != null){
            adNetworks.add(new ContextMappedAdNetwork(context, secondaryAppId, secondaryPlacements, networkListener));
        }
        if (tappxAppKey != null){
            adNetworks.add(new TappxNetwork(tappxAppKey, networkListener));
        }
        if (mopubUnitIds != null){
            adNetworks.add(new MappedAdNetwork(mopubUnitIds , networkListener));
        }

        adNetworks.add(new DefaultAdNetwork(networkListener));

        // Defaults are restored only after the list is filled, because loadDefaultNetwork matches
        // stored names against it.
        defaultBannerNetwork = loadDefaultNetwork(placement, "ADDS_DEFAULT_BANNER");
        defaultInterstitialNetwork = loadDefaultNetwork(placement, "ADDS_DEFAULT_INTERSTITIAL");
        defaultVideoNetwork = loadDefaultNetwork(placement, "ADDS_DEFAULT_VIDEO_REWARD");

        Log.logElapsed(timingToken);
    }

    /**
     * Returns the network whose getName equals the name stored for this placement and key. It
     * returns null when nothing is stored, or when the stored name matches no configured network,
     * for example after that network's config was dropped.
     */
    private AdNetwork loadDefaultNetwork(String placement, String key) {
        String name = storage.getLastImplementation(placement, key);
        if (name == null) {
            return null;
        }
        for (AdNetwork network : adNetworks) {
            if (network.getName().equals(name)) {
                return network;
            }
        }
        return null;
    }

    public void createInterstitial(Activity activity, String key) {
        String timingToken = Log.startTiming(AdManager.TAG, "createInterstitial");

        // Rotates when there is no default yet or the last switch is older than five minutes;
        // otherwise the current default reloads. Rotation only sends the load request: the default
        // itself changes only when a network reports onInterstitialLoaded.
        if (defaultInterstitialNetwork == null || isIntervalElapsed(storage.getLastSwitchedTime(placement, "ADDS_DEFAULT_INTERSTITIAL"))) {
            nextNetwork(defaultInterstitialNetwork).loadInterstitial(activity, key);
        } else {
            defaultInterstitialNetwork.loadInterstitial(activity, key);
        }

        Log.logElapsed(timingToken);
    }

    public void createVideoReward(Activity activity, String videoCode) {
        String timingToken = Log.startTiming(AdManager.TAG, "createVideoReward");

        // Same rotation rule as for interstitials, keyed on the video-reward entry.
        if (defaultVideoNetwork == null || isIntervalElapsed(storage.getLastSwitchedTime(placement, "ADDS_DEFAULT_VIDEO_REWARD"))) {
            nextNetwork(defaultVideoNetwork).loadRewarded(activity, videoCode);
        } else {
            defaultVideoNetwork.loadRewarded(activity, videoCode);
        }

        Log.logElapsed(timingToken);
    }

    public void showBannerById(Activity activity, int bannerId, String placement) {
        showBanner(activity.findViewById(bannerId), placement);
    }

    public void showBanner(View view, String placement) {
        // Banners are suppressed while the click back-off set by updateNextAdTime is still
        // running.
        if (!isAdAllowed()) {
            return;
        }

        String timingToken = Log.startTiming(AdManager.TAG, "checkAndShowBanner");

        // Storage is keyed by this manager's placement field, while the placement argument is
        // passed through to the network and comes back in its callbacks.
        if (defaultBannerNetwork == null || isIntervalElapsed(storage.getLastSwitchedTime(this.placement, "ADDS_DEFAULT_BANNER"))) {
            nextNetwork(defaultBannerNetwork).showBanner(view, placement);
        } else {
            defaultBannerNetwork.showBanner(view, placement);
        }

        Log.logElapsed(timingToken);
    }

    /**
     * This flag is static, so one shown interstitial blocks every AdManager instance. It stays set
     * until resetInterstitialFlag is called or a load failure clears it in onInterstitialFailed.
     */
    private static boolean interstitialShown;
    
    public static void resetInterstitialFlag() {
        interstitialShown = false;
    }

    public void showInterstitialIfAllowed() {
        if (interstitialShown) {
            return;
        }
        if (defaultInterstitialNetwork == null) {
            return;
        }
        if (!isAdAllowed()) {
            return;
        }

        String timingToken = Log.startTiming(AdManager.TAG, "checkAndShowInterstitial");

        defaultInterstitialNetwork.showInterstitial();
        // The flag is set right after the call, without waiting for any network callback.
        interstitialShown = true;

        Log.logElapsed(timingToken);
    }

    /**
     * Shows only on the current default. If that network cannot show, its onAdFailed callback
     * passes the request along the rotation.
     */
    public void showVideoReward(String placement) {
        if (defaultVideoNetwork == null) {
            return;
        }
        defaultVideoNetwork.showRewarded(placement);
    }

    public void onResume(Activity activity) {
        if (defaultVideoNetwork == null) {
            return;
        }
        defaultVideoNetwork.resumeRewarded(activity);
    }

    public void onPause(Activity activity) {
        if (defaultVideoNetwork == null) {
            return;
        }
        defaultVideoNetwork.pauseRewarded(activity);
    }

    /**
     * Releases the ads held by each current default; the banner is hidden before it is destroyed.
     */
    public void onDestroy(Activity activity) {
        if (defaultVideoNetwork != null) {
            defaultVideoNetwork.destroyRewarded(activity);
        }
        if (defaultBannerNetwork != null) {
            defaultBannerNetwork.hideBanner();
            defaultBannerNetwork.destroyBanner();
        }
        if (defaultInterstitialNetwork != null) {
            defaultInterstitialNetwork.destroyInterstitial();
        }
    }

    private boolean isIntervalElapsed(long lastSwitched) {
        // With lastSwitched at 0, meaning never stored, this is always true.
        return System.currentTimeMillis() > lastSwitched + minIntervalMillis;
    }

    /**
     * Returns the entry after current, wrapping around, or the first entry when current is null.
     * With [Unity, Tappx, Default], Tappx at index 1 gives index 2, which is Default, and Default
     * at index 2 gives 3 % 3 = 0, which is Unity. A network not in the list has indexOf -1, which
     * yields index 0.
     */
    private AdNetwork nextNetwork(AdNetwork current) {
        int next = 0;
        if (current != null) {
            int index = adNetworks.indexOf(current);
            next = (index + 1) % adNetworks.size();
        }
        return adNetworks.get(next);
    }

    /**
     * Receives every callback from the networks this manager created. Failures move the request to
     * the next network in the rotation, and successful loads adopt the reporting network as the
     * new default.
     */
    private AdEventListener networkListener = new AdEventListener() {
        @Override
        public void onLeftApplication() {
            Log.debug(TAG, "onBannerClicked");
            // A click starts the growing back-off before the event is forwarded to the app.
            updateNextAdTime();
            if (listener != null) {
                listener.onLeftApplication();
            }
        }

        @Override
        public void onBannerFailed(View view, String placement, AdNetwork network) {
            Log.debug(TAG, "onBannerShowError");
            nextNetwork(network).showBanner(view, placement);
        }

        @Override
        public void onInterstitialLeftApplication() {
            Log.debug(TAG, "onInterstitialClicked");
            updateNextAdTime();
            if (listener != null) {
                listener.onInterstitialLeftApplication();
            }
        }

        @Override
        public void onInterstitialFailed(Activity activity, String placement, AdNetwork network) {
            Log.debug(TAG, "onInterstitialCreateError");
            // Clears the shared flag so that an interstitial from the next network can still be
            // shown.
            interstitialShown = false;
            nextNetwork(network).loadInterstitial(activity, placement);
        }

        @Override
        public void onRewarded() {
            Log.debug(TAG, "onVideoRewarded");
            // A completed reward is saved as paid options enabled before the app listener hears
            // about it.
            storage.setPaidOptionsEnabled(true);
            if (listener != null) {
                listener.onRewarded();
            }
        }

        @Override
        public void onRewardFailed(Activity activity, String placement, AdNetwork network) {
            Log.debug(TAG, "onVideoLoadError");
            nextNetwork(network).loadRewarded(activity, placement);
        }

        @Override
        public void onAdFailed(String placement, AdNetwork network) {
            Log.debug(TAG, "onVideoShowError");
            nextNetwork(network).showRewarded(placement);
        }

        @Override
        public void onBannerLoaded(View view, String placement, AdNetwork network) {
            // The old default's banner is hidden and released only when a different network was
            // already the default. isDifferent is false for a null default, so the first load
            // releases nothing.
            if (isDifferent(defaultBannerNetwork, network)) {
                defaultBannerNetwork.hideBanner();
                defaultBannerNetwork.destroyBanner();
            }
            // Adopting a new default saves its name and the current time, which restarts the
            // five-minute window checked by isIntervalElapsed. A reload from the same network
            // leaves the stored time unchanged.
            if (!network.equals(defaultBannerNetwork)) {
                defaultBannerNetwork = network;
                storage.setLastImplementation(AdManager.this.placement, "ADDS_DEFAULT_BANNER", network.getName());
                storage.setLastSwitchedTime(AdManager.this.placement, "ADDS_DEFAULT_BANNER", System.currentTimeMillis());
            }
        }

        @Override
        public void onInterstitialLoaded(Activity activity, String placement, AdNetwork network) {
            if (isDifferent(defaultInterstitialNetwork, network)) {
                defaultInterstitialNetwork.destroyInterstitial();
            }
            if (!network.equals(defaultInterstitialNetwork)) {
                defaultInterstitialNetwork = network;
                storage.setLastImplementation(AdManager.this.placement, "ADDS_DEFAULT_INTERSTITIAL", network.getName());
                storage.setLastSwitchedTime(AdManager.this.placement, "ADDS_DEFAULT_INTERSTITIAL", System.currentTimeMillis());
            }
            if (listener != null) {
                listener.onInterstitialLoaded(activity, placement, network);
            }
        }

        @Override
        public void onRewardLoaded(Activity activity, String placement, AdNetwork network) {
            if (isDifferent(defaultVideoNetwork, network)) {
                defaultVideoNetwork.destroyRewarded(activity);
            }
            if (!network.equals(defaultVideoNetwork)) {
                defaultVideoNetwork = network;
                storage.setLastImplementation(AdManager.this.placement, "ADDS_DEFAULT_VIDEO_REWARD", network.getName());
                storage.setLastSwitchedTime(AdManager.this.placement, "ADDS_DEFAULT_VIDEO_REWARD", System.currentTimeMillis());
            }
            if (listener != null) {
                listener.onRewardLoaded(activity, placement, network);
            }
        }

        private boolean isDifferent(AdNetwork current, AdNetwork network) {
            if (current == null) {
                return false;
            }
            return !current.equals(network);
        }
    };

    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    private final static String TAG = "TimeManagedAds";
    /**
     * Five minutes, or 300000 ms. A default switched at time T is kept until strictly after T +
     * 300000.
     */
    private static final long minIntervalMillis = TimeUnit.MINUTES.toMillis(5);

    /**
     * Both are set only by init. Storage access and forPlacement depend on them, so init must run
     * first.
     */
    private static Context appContext;
    private static AdStorage storage;

    private static boolean timeLimitEnabled = true;
    /**
     * Earliest time in ms at which banners and interstitials may show. It is shared by all
     * instances and saved through storage.
     */
    private static long nextAdTime;

    private static boolean isAdAllowed() {
        return System.currentTimeMillis() >= nextAdTime;
    }

    // Every ad click pushes the next ad one more minute further out
    private static void updateNextAdTime() {
        if (!timeLimitEnabled) {
            return;
        }
        // Example: a stored increment of 2 gives 3 minutes, so nextAdTime = now + 180000 ms and
        // the stored increment becomes 3 for the next click.
        int minutes = storage.getNextIncrement() + 1;
        nextAdTime = System.currentTimeMillis() + (minutes * 1000 * 60);
        storage.setNextShowTime(nextAdTime);
        storage.setNextIncrement(minutes);
    }

    public static void init(Context context) {
        appContext = context;
        storage = new AdStorage(appContext);
        // Restores a pending back-off after a restart. A stored time already in the past resolves
        // to now, so ads are allowed at once.
        nextAdTime = Math.max(System.currentTimeMillis(), storage.getNextShowTime());
    }

    private static String unityGameId;
    private static Map<String, String> unityPlacements;

    private static String tappxAppKey;

    private static Map<String, String> mopubUnitIds;

    private static String secondaryAppId;
    private static Map<String, String> secondaryPlacements;

    public static void setSecondaryConfig(String secondaryAppId, Map<String, String> secondaryPlacements) {
        AdManager.secondaryAppId = secondaryAppId;
        AdManager.secondaryPlacements = secondaryPlacements;
    }

    public static void setTappxAppKey(String tappxAppKey) {
        AdManager.tappxAppKey = tappxAppKey;
    }

    /**
     * Each call builds a new manager with its own networks and defaults; only the interstitial
     * flag and the back-off are shared between managers.
     */
    public static AdManager forPlacement(String placement) {
        if (appContext == null) {
            throw new NullPointerException("Ads has not being initialized. Use initAds first!");
        }
        return new AdManager(appContext, placement);
    }

}
