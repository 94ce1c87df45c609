package com.tappx.core.ads.types;

/**
 * Display mode carried in AdOptions; sent through a Parcel as its name.
 */
public enum Mode {
    NONE;

    /**
     * asString(null) gives null, yet fromString(null) gives NONE, so null comes back as NONE.
     */
    public static String asString(Mode mode) {
        return mode == null ? null : mode.name();
    }

    /**
     * Unknown names and null give NONE.
     */
    public static Mode fromString(String value) {
        for (Mode mode : values()) {
            if (mode.name().equals(value)) {
                return mode;
            }
        }
        return NONE;
    }
}
