package com.tappx.sdk.android;

/**
 * Why an ad load failed, as reported to the banner and interstitial listeners.
 */
public enum TappxAdError {
    /**
     * Same names as ErrorCode except TIMEOUT, which has no match here.
     */
    NO_FILL,
    NETWORK_ERROR,
    INTERNAL_ERROR,
    DEVELOPER_ERROR,
    SERVER_ERROR,
    UNSPECIFIED
}
