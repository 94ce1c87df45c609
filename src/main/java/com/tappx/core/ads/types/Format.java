package com.tappx.core.ads.types;

import com.tappx.core.AdConstants;

/**
 * Ad format carried in AdOptions; sent through a Parcel as its format name.
 */
public enum Format {
    BANNER(AdConstants.BANNER_FORMAT),
    INTERSTITIAL(AdConstants.INTERSTITIAL_FORMAT);

    private final String value;

    Format(String value) {
        this.value = value;
    }

    /**
     * fromString(asString(f)) gives back f whenever the two format names differ.
     */
    public static String asString(Format format) {
        return format == null ? null : format.value;
    }

    /**
     * Unknown names and null give null.
     */
    public static Format fromString(String value) {
        for (Format format : values()) {
            // Comparing from the constant's side keeps a null argument from throwing.
            if (format.value.equals(value)) {
                return format;
            }
        }
        return null;
    }
}
