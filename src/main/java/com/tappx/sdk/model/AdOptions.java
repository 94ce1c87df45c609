/*
 * Holds ad settings in a fluent builder whose setters return the same instance for chaining, and
 * carries them across Android parcels. writeToParcel and the private Parcel constructor must
 * handle the fields in the same order: timeout, enabled, mode, width, height, muted, skippable,
 * format. Mode and format travel as strings through their asString and fromString conversions.
 */
package com.tappx.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tappx.core.ads.types.Format;
import com.tappx.core.ads.types.Mode;

public class AdOptions implements Parcelable {

    private int timeout;
    private boolean enabled;
    /**
     * Starts as Mode.NONE, and setMode maps a null argument back to NONE.
     */
    private Mode mode = Mode.NONE;
    private int width;
    private int height;
    private boolean muted;
    private boolean skippable;
    private Format format;

    public AdOptions() {
    }

    public int getTimeout() {
        return timeout;
    }

    public AdOptions setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public AdOptions setFormat(Format format) {
        this.format = format;
        return this;
    }

    public AdOptions setMode(Mode mode) {
        this.mode = mode == null ? Mode.NONE : mode;
        return this;
    }

    public AdOptions setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public AdOptions setWidth(int width) {
        this.width = width;
        return this;
    }

    public AdOptions setMuted(boolean muted) {
        this.muted = muted;
        return this;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public Mode getMode() {
        return mode;
    }

    public AdOptions setHeight(int height) {
        this.height = height;
        return this;
    }

    public AdOptions setSkippable(boolean skippable) {
        this.skippable = skippable;
        return this;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public int describeContents() {return 0; }

    public int getHeight() {
        return height;
    }

    public boolean getMuted() {
        return muted;
    }

    public boolean getSkippable() {
        return skippable;
    }

    public Format getFormat() {
        return format;
    }

    private AdOptions(Parcel in) {
        timeout = in.readInt();
        // Booleans travel as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        enabled = in.readByte() != 0;
        // Mode is rebuilt from the string that Mode.asString wrote, and any new field must be read
        // here at the same position where writeToParcel writes it.
        mode = Mode.fromString(in.readString());
        width = in.readInt();
        height = in.readInt();
        muted = in.readByte() != 0;
        skippable = in.readByte() != 0;
        format = Format.fromString(in.readString());
    }

    /**
     * Android uses this creator to rebuild AdOptions from a parcel through the private constructor
     * and to size arrays of them.
     */
    public static final Creator<AdOptions> CREATOR = new Creator<AdOptions>() {
        @Override
        public AdOptions createFromParcel(Parcel in) {
            return new AdOptions(in);
        }

        @Override
        public AdOptions[] newArray(int size) {
            return new AdOptions[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(timeout);
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeString(Mode.asString(mode));
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeByte((byte) (muted ? 1 : 0));
        dest.writeByte((byte) (skippable ? 1 : 0));
        dest.writeString(Format.asString(format));
    }
}
