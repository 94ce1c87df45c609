package com.tappx.internal.ads.core.model;

/**
 * The kind of ad a controller asks for.
 */
public enum AdFormat {
    /**
     * Same two kinds as Format, which also carries string names.
     */
    BANNER,
    INTERSTITIAL
}
