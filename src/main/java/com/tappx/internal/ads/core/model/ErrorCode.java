package com.tappx.internal.ads.core.model;

/**
 * Why an ad load inside the SDK failed; AdController turns it into a TappxAdError.
 */
public enum ErrorCode {
    NO_FILL,
    NETWORK_ERROR,
    INTERNAL_ERROR,
    DEVELOPER_ERROR,
    SERVER_ERROR,
    /**
     * TIMEOUT has no TappxAdError of the same name.
     */
    TIMEOUT,
    UNSPECIFIED
}
