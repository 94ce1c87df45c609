package com.tappx.a.a.a.network;

import com.tappx.a.a.a.model.UserProfile;
import com.tappx.internal.ads.core.model.AdFormat;
import com.tappx.sdk.android.AdRequest;

/**
 * Turns a load's request into the user profile sent with the ad list request.
 */
public class Settings {

    /**
     * AdRequest carries no user data, so the profile is left with its unset values.
     */
    public UserProfile buildProfile(String publisherId, AdFormat adFormat, String appId, AdRequest adRequest) {
        // A new profile on every call, so callers may change it without affecting others.
        return new UserProfile();
    }
}
