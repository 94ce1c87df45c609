package com.tappx.a.a.a.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.tappx.a.a.a.model.AdBatch;
import com.tappx.a.a.a.model.AdData;
import com.tappx.a.a.a.model.MediaAd;
import com.tappx.a.a.a.model.UserProfile;
import com.tappx.a.a.a.network.AdLoader;
import com.tappx.a.a.a.network.BannerManager;
import com.tappx.a.a.a.network.BannerManagerImpl;
import com.tappx.a.a.a.network.BaseAdController;
import com.tappx.a.a.a.network.SessionProvider;
import com.tappx.a.a.a.network.Settings;
import com.tappx.core.Callback;
import com.tappx.core.ComponentRegistry;
import com.tappx.core.CoreComponents;
import com.tappx.core.RequestComponents;
import com.tappx.internal.ads.core.model.AdFormat;
import com.tappx.internal.ads.core.model.ErrorCode;
import com.tappx.request.UrlCallback;
import com.tappx.sdk.android.TappxAdError;
import com.tappx.sdk.android.TappxBanner;
import com.tappx.sdk.android.TappxBannerListener;
import com.tappx.sdk.android.TappxInterstitial;
import com.tappx.sdk.android.TappxInterstitialListener;
import com.tappx.sdk.internal.core.ErrorCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's rules that run without its hidden strings: the error mapping, and a batch whose only ad
 * (a Google Mobile Ads one, which finds no ad here) ends at the listener's load failure. The
 * session loader that would need the hidden strings is replaced through CoreComponents.setInstance.
 */
@RunWith(RobolectricTestRunner.class)
public class TappxSdkRulesTest {

    private Activity activity;
    private final List<Object> failures = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        CoreComponents.setInstance(new CoreComponents(activity.getApplicationContext()) {
            @Override
            public com.tappx.ads.loader.AdLoader getAdLoader() {
                return null;
            }

            @Override
            public SessionProvider createSessionManager() {
                return new AdLoader(null, new Settings());
            }

            @Override
            public UrlCallback getApiClient() {
                return url -> { };
            }
        });
    }

    @After
    public void tearDown() {
        CoreComponents.setInstance(null);
        ComponentRegistry.setInstance(null);
        RequestComponents.setInstance(null);
    }

    private static AdBatch batchWithGoogleAd() {
        MediaAd ad = new MediaAd();
        ad.setAdUnitId("unit");
        AdBatch batch = new AdBatch();
        batch.getAds().add(ad);
        return batch;
    }

    @Test
    public void loadErrorsMapToPublicErrors() {
        AdController controller = BannerAdController.BannerFactory.getInstance().create(new TappxBanner(activity, "key"));
        assertEquals(TappxAdError.NO_FILL, controller.toTappxError(ErrorCode.NO_FILL));
        assertEquals(TappxAdError.NETWORK_ERROR, controller.toTappxError(ErrorCode.NETWORK_ERROR));
        assertEquals(TappxAdError.INTERNAL_ERROR, controller.toTappxError(ErrorCode.INTERNAL_ERROR));
        assertEquals(TappxAdError.DEVELOPER_ERROR, controller.toTappxError(ErrorCode.DEVELOPER_ERROR));
        assertEquals(TappxAdError.SERVER_ERROR, controller.toTappxError(ErrorCode.SERVER_ERROR));
        assertEquals(TappxAdError.UNSPECIFIED, controller.toTappxError(ErrorCode.TIMEOUT));
        assertEquals(TappxAdError.UNSPECIFIED, controller.toTappxError(ErrorCode.UNSPECIFIED));
    }

    @Test
    public void bannerBatchWithoutFillEndsAtLoadFailed() {
        TappxBanner banner = new TappxBanner(activity, "key");
        BannerAdController controller = BannerAdController.BannerFactory.getInstance().create(banner);
        controller.setListener(new TappxBannerListener() {
            public void onBannerLoaded(TappxBanner b) { failures.add("loaded"); }
            public void onBannerLoadFailed(TappxBanner b, TappxAdError error) { failures.add(error); }
            public void onBannerExpanded(TappxBanner b) { }
            public void onBannerClicked(TappxBanner b) { }
            public void onBannerCollapsed(TappxBanner b) { }
        });
        controller.render(batchWithGoogleAd());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(TappxAdError.NO_FILL), failures);
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void interstitialBatchWithoutFillEndsAtLoadFailed() {
        InterstitialAdLoader loader = new InterstitialAdLoader(new TappxInterstitial(activity, "key"), activity);
        loader.setListener(new TappxInterstitialListener() {
            public void onInterstitialLoaded(TappxInterstitial i) { failures.add("loaded"); }
            public void onInterstitialLoadFailed(TappxInterstitial i, TappxAdError error) { failures.add(error); }
            public void onInterstitialShown(TappxInterstitial i) { }
            public void onInterstitialClicked(TappxInterstitial i) { }
            public void onInterstitialDismissed(TappxInterstitial i) { }
        });
        loader.render(batchWithGoogleAd());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(TappxAdError.NO_FILL), failures);
        assertFalse(loader.isReady());
    }

    @Test
    public void sessionReportsEmptyBatchAsNoFillAndMapsLoaderErrors() {
        final List<Callback<AdBatch>> results = new ArrayList<>();
        final List<ErrorCallback<com.tappx.ads.loader.AdLoader.ErrorType>> errors = new ArrayList<>();
        AdLoader session = new AdLoader(new com.tappx.ads.loader.AdLoader() {
            public LoadHandle loadAd(com.tappx.a.a.a.model.AdResource r, Callback<com.tappx.a.a.a.model.AdConfig> c,
                                     ErrorCallback<ErrorType> e) { return null; }
            public LoadHandle loadAdList(UserProfile p, Callback<AdBatch> c, ErrorCallback<ErrorType> e) {
                results.add(c);
                errors.add(e);
                return null;
            }
            public void cancel(LoadHandle handle) { }
        }, new Settings());
        session.setListener(new SessionProvider.Listener() {
            public void onAdLoaded(AdBatch batch) { failures.add("loaded"); }
            public void onError(ErrorCode error) { failures.add(error); }
        });

        session.load("key", null, AdFormat.BANNER, null);
        results.get(0).onResult(new AdBatch());
        session.load("key", null, AdFormat.BANNER, null);
        errors.get(1).onError(com.tappx.ads.loader.AdLoader.ErrorType.DEVELOPER_ERROR);
        session.load("key", null, AdFormat.BANNER, null);
        results.get(2).onResult(batchWithGoogleAd());

        assertEquals(List.of(ErrorCode.NO_FILL, ErrorCode.DEVELOPER_ERROR, "loaded"), failures);
    }

    @Test
    public void bannerManagerPassesOnTheLoadingBannersReady() {
        final List<AdData> ready = new ArrayList<>();
        BaseAdController.Factory<MediaAd> readyAtLoad = new BaseAdController.Factory<MediaAd>() {
            public BaseAdController<MediaAd> create() {
                return new BaseAdController<MediaAd>(url -> { }) {
                    protected void doLoad(Context context, Listener listener, MediaAd data) {
                        listener.onReady();
                    }
                    protected void doRelease() { }
                };
            }
            public boolean matches(AdData data) { return true; }
        };
        BannerManagerImpl manager = new BannerManagerImpl(List.<BaseAdController.Factory>of(readyAtLoad));
        manager.setListener(new BannerManager.Listener() {
            public Context getContext() { return activity; }
            public void onReady(AdData data) { ready.add(data); }
            public void onLoaded(AdData data, View view) { }
            public void onFailed(ErrorCode error) { failures.add(error); }
            public void onClicked(AdData data) { }
            public void onImpression(AdData data) { }
        });
        AdBatch batch = batchWithGoogleAd();

        manager.load(activity, batch);
        assertEquals(batch.getAds(), ready);
    }
}
