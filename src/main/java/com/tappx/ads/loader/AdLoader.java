/*
 * Contract for ad and ad-list loads: each load reports to a success callback or a typed error
 * callback, and returns a handle that cancel accepts.
 */
package com.tappx.ads.loader;

import com.tappx.core.Callback;
import com.tappx.sdk.internal.core.ErrorCallback;
import com.tappx.a.a.a.model.AdBatch;
import com.tappx.a.a.a.model.AdConfig;
import com.tappx.a.a.a.model.AdResource;
import com.tappx.a.a.a.model.UserProfile;

public interface AdLoader {

    enum ErrorType {
        NETWORK_ERROR,
        DEVELOPER_ERROR,
        SERVER_ERROR,
        NO_FILL,
    }

    class LoadHandle {
        /**
         * The constructor is package-private, so only code in this package can create handles.
         */
        LoadHandle() { }
    }

    LoadHandle loadAd(AdResource adResource, Callback<AdConfig> callback, ErrorCallback<ErrorType> errorCallback);
    LoadHandle loadAdList(UserProfile userProfile, Callback<AdBatch> callback, ErrorCallback<ErrorType> errorCallback);
    void cancel(LoadHandle handle);

}
