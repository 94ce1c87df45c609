/*
 * Base controller for one ad placement. loadAd checks the ad unit id and connectivity, then asks a
 * session loader to fetch a batch for the stored ad unit id, token and format. The loader reports
 * back through this object as its listener. Results land in onAdLoaded, which hands the batch to
 * the subclass's render, or in onError, which maps the code and calls onLoadFailed. The destroyed
 * flag, set by destroy, makes both callbacks do nothing from then on. Subclasses supply render and
 * onLoadFailed, and may hook onBeforeLoad, which runs just before each loader request.
 */
package com.tappx.a.a.a.ads;

import android.content.Context;

import com.tappx.core.AesCipher;
import com.tappx.core.CoreComponents;
import com.tappx.request.UrlCallback;
import com.tappx.internal.ads.core.log.Logger;
import com.tappx.a.a.a.model.AdBatch;
import com.tappx.internal.ads.core.model.AdFormat;
import com.tappx.internal.ads.core.model.ErrorCode;
import com.tappx.a.a.a.network.DeviceInfo;
import com.tappx.a.a.a.network.SessionProvider;
import com.tappx.sdk.android.AdRequest;
import com.tappx.sdk.android.TappxAdError;

public abstract class AdController implements SessionProvider.Listener {

    protected AdRequest request;
    /**
     * Package-visible so subclass callbacks can also drop results that arrive after destroy.
     */
    boolean destroyed;
    private final Context context;
    private final AdFormat format;
    private final SessionProvider loader;
    private final DeviceInfo connectionChecker;
    private final UrlCallback eventSender;

    private String adUnitId;
    /**
     * Passed unchanged to the loader with each request; BannerAdController sets it from the banner
     * size.
     */
    private String token;

    AdController(Context context, AdFormat format) {
        this.context = context;
        this.format = format;

        CoreComponents sdk = getSdk();
        this.loader = sdk.createSessionManager();
        this.connectionChecker = sdk.createDeviceInfo();
        // Registering here is what routes onAdLoaded and onError back to this controller.
        this.loader.setListener(this);
        this.eventSender = sdk.getApiClient();
    }

    private CoreComponents getSdk() {
        return CoreComponents.getInstance(context);
    }

    /**
     * Only a missing ad unit id fails. The failure is reported through onLoadFailed as
     * DEVELOPER_ERROR before throwing, so loadAd just stops.
     */
    private void validate() throws ValidationException {
        boolean invalid = false;

        if (adUnitId == null) {
            Logger.error(AesCipher.decryptWithDefault("0cMsHSEx0bt8YFFqdNBH7il7aAcTseNthfoCxCnTR1py9yAEXKpT5c3c23rtVqZ5"));
            invalid = true;
        }

        if (invalid) {
            onLoadFailed(TappxAdError.DEVELOPER_ERROR);
            throw new ValidationException();
        }
    }

    public Context getContext() {
        return context;
    }

    @Override
    public final void onAdLoaded(final AdBatch batch) {
        if (destroyed) {
            return;
        }
        Logger.info(AesCipher.decryptWithDefault("jyXrs8epK8ZEyBifXuBAAIkwpMyh9TnUWM1OPDxOzlk"), new Object[0]);
        Logger.debug("x771q9eCihq2iY9x60PKxYYrBy70TSR9GnxNjlz7Cig");
        render(batch);
    }

    @Override
    public final void onError(final ErrorCode loadError) {
        if (destroyed) {
            return;
        }
        TappxAdError error = toTappxError(loadError);
        Logger.info(AesCipher.decryptWithDefault("Y0mm08c0UTpnRzXDznEBrfdqkbTqfe36glIUipixzYg") + error, new Object[0]);
        Logger.debug("Io4ypdn+mC9UxK4mrp+ku79ZPsQWQ/Uw1v9wQ+E6BM0", String.valueOf(error));
        onLoadFailed(error);
    }

    public void load(AdRequest request) {
        loadAd(request);
    }

    protected abstract void onLoadFailed(TappxAdError error);

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Maps each loader code to the public error of the same name; any other code becomes
     * UNSPECIFIED.
     */
    TappxAdError toTappxError(ErrorCode loadError) {
        switch (loadError) {
            case NO_FILL:
                return TappxAdError.NO_FILL;
            case NETWORK_ERROR:
                return TappxAdError.NETWORK_ERROR;
            case INTERNAL_ERROR:
                return TappxAdError.INTERNAL_ERROR;
            case DEVELOPER_ERROR:
                return TappxAdError.DEVELOPER_ERROR;
            case SERVER_ERROR:
                return TappxAdError.SERVER_ERROR;
        }
        return TappxAdError.UNSPECIFIED;
    }

    public void destroy() {
        destroyed = true;
        // The flag is set before cancelling, so any callback that still arrives is ignored by the
        // destroyed checks.
        loader.cancel();
    }

    protected abstract void render(AdBatch ads);

    protected void loadAd(AdRequest request) {
        Logger.info(AesCipher.decryptWithDefault("GZLit2zy9WW/csrnZQPPWg"), new Object[0]);
        Logger.debug("bf/j5JPsq+Lme5li1VZOHg");
        // The caller's request is stored before the null check, so refresh reuses exactly what was
        // passed. When that is null, each load sends a new default AdRequest instead.
        this.request = request;

        if (request == null) {
            request = new AdRequest();
        }

        try {
            validate();
        } catch (ValidationException ignored) {
            return;
        }

        // An offline device fails at once with NETWORK_ERROR and never reaches onBeforeLoad or the
        // loader.
        if (!connectionChecker.isOnline()) {
            onLoadFailed(TappxAdError.NETWORK_ERROR);
            return;
        }

        onBeforeLoad();
        loader.load(this.adUnitId, this.token, this.format, request);
    }

    void setToken(String token) {
        this.token = token;
    }

    public void refresh() {
        loadAd(request);
    }

    void trackEvent(String url) {
        if (url == null) {
            return;
        }
        eventSender.onUrl(url);
    }

    protected void onBeforeLoad() {}

    void retry() {
        refresh();
    }

    private static final class ValidationException extends Exception {}
}
