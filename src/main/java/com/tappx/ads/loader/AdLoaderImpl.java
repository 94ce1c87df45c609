/*
 * Wraps each load in a network request built by one of two factories, adds it to a shared request
 * queue and returns a handle around that request. Response listeners pass the parsed result
 * straight to the caller's callback. Error listeners log the failure type and message, then
 * convert it to the loader's coarser error type through mapError. Both factories get the same base
 * URL, and cancel acts only on handles this class created.
 */
package com.tappx.ads.loader;

import com.tappx.core.Callback;
import com.tappx.sdk.internal.core.ErrorCallback;
import com.tappx.sdk.internal.core.loader.http.NetworkError;
import com.tappx.sdk.internal.core.loader.http.NetworkRequest;
import com.tappx.sdk.internal.core.loader.http.NetworkResponse;
import com.tappx.sdk.internal.core.loader.http.RequestQueue;
import com.tappx.internal.ads.core.log.Logger;
import com.tappx.a.a.a.model.AdBatch;
import com.tappx.a.a.a.model.AdConfig;
import com.tappx.a.a.a.model.AdResource;
import com.tappx.a.a.a.model.UserProfile;
import com.tappx.prefs.StorageProvider;

public class AdLoaderImpl implements AdLoader {

    private final RequestQueue requestQueue;
    private final ConfigRequest.Factory configRequestFactory;
    private final AdRequest.AdRequestFactory requestFactory;
    private final StorageProvider storageProvider;
    private String baseUrl;

    public AdLoaderImpl(
            RequestQueue requestQueue,
            ConfigRequest.Factory configRequestFactory,
            AdRequest.AdRequestFactory requestFactory,
            StorageProvider storageProvider,
            String baseUrl) {
        this.requestQueue = requestQueue;
        this.configRequestFactory = configRequestFactory;
        this.requestFactory = requestFactory;
        this.storageProvider = storageProvider;
        this.baseUrl = baseUrl;
    }

    /**
     * Collapses network failure types into loader errors: server and parse failures both become
     * SERVER_ERROR, no-fill stays NO_FILL, and every other type becomes NETWORK_ERROR.
     * DEVELOPER_ERROR is never produced here.
     */
    ErrorType mapError(NetworkError error) {
        switch (error.getType()) {
            case SERVER_ERROR:
            case PARSE_ERROR:
                return ErrorType.SERVER_ERROR;
            case NO_FILL:
                return ErrorType.NO_FILL;
            default:
                return ErrorType.NETWORK_ERROR;
        }
    }

    @Override
    public LoadHandle loadAd(AdResource adResource, final Callback<AdConfig> callback, final ErrorCallback<ErrorType> errorCallback) {

        // The factory takes the base URL as the request URL and the resource's URL as the request
        // body, which AdRequest sends as UTF-8 in a POST.
        AdRequest request = requestFactory.create(baseUrl, adResource.getUrl(), new NetworkResponse.ResponseListener<AdConfig>() {

            @Override
            public void onResponse(AdConfig adConfig) {
                Logger.debug("V9phVxKrcXEDF77sPeEZ/dF9JRpSMlvHHilybwmEyBU");
                callback.onResult(adConfig);
            }

        }, new NetworkResponse.ErrorListener() {

            @Override
            public void onError(NetworkError error) {
                Logger.debug("FWGWHZ4OBckRrdjRRrg6ylbpK8bwypbnWDp2Ub3JlmZv1qhnv0aEUTwxZ47cBuXf", String.valueOf(error.getType()), error.message);
                errorCallback.onError(mapError(error));
            }

        });

        requestQueue.add(request);

        // The handle wraps the same request object that was queued, and cancel later hands that
        // object back to the queue.
        return new RequestHandle(request);
    }

    @Override
    public LoadHandle loadAdList(UserProfile userProfile, final Callback<AdBatch> callback, final ErrorCallback<ErrorType> errorCallback) {

        ConfigRequest request = configRequestFactory.create(baseUrl, userProfile, new NetworkResponse.ResponseListener<AdBatch>() {

            @Override
            public void onResponse(AdBatch adBatch) {
                Logger.debug("fJEn84KmwvZBU/LB1EqGXUHxXMbKxT69JqFZ4kn4c0YGNRfA2U8910HFBVus9cX+", adBatch.getAds().size());
                callback.onResult(adBatch);
            }

        }, new NetworkResponse.ErrorListener() {

            @Override
            public void onError(NetworkError error) {
                Logger.debug("kn/g1egCsNHnJ+8YBgvQdWdHoryLuPo7IbuBVfSiZ1Us9vp/cfMUOWOokPhF4Vxs", String.valueOf(error.getType()), error.message);
                errorCallback.onError(mapError(error));
            }

        });

        Logger.debug("XatF7vOWQSnu4ATcxQTsEOU2lkNHy2sVC0xo4IH/PkgwLYLZjdc+LWxYRri+Ym+LMzbykhqCBZbqiogtxCFa4w");

        requestQueue.add(request);

        // The commit runs on every call, right after the list request is queued, whatever the
        // request's outcome.
        storageProvider.commit();

        return new RequestHandle(request);
    }

    @Override
    public void cancel(LoadHandle handle) {

        // Handles not made by this class, and null, fail the instanceof test and are ignored, so
        // cancel does nothing for them.
        if (!(handle instanceof RequestHandle)) {
            return;
        }

        RequestHandle requestHandle = (RequestHandle)handle;
        requestQueue.cancel(requestHandle.getRequest());
    }

    /**
     * Carries the queued request so cancel can find it. The private constructor means only
     * AdLoaderImpl creates these.
     */
    protected static final class RequestHandle extends LoadHandle {

        private final NetworkRequest<?> request;

        private RequestHandle(NetworkRequest<?> request) {
            this.request = request;
        }

        public NetworkRequest<?> getRequest() {
            return request;
        }

    }
}
