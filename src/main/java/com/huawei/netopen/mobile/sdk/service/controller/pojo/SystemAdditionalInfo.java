/*
 * Holds five text fields: the last offline reason, the last reset reason and terminal, the time
 * zone offset and the supported UNI ports. It is carried between Android components as a
 * Parcelable. writeToParcel and the protected Parcel constructor mirror each other field by field,
 * and CREATOR simply calls that constructor.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class SystemAdditionalInfo implements Parcelable {
    private String lastOfflineReason;

    private String lastResetReason;

    private String lastResetTerminal;

    /**
     * The offset is kept as raw text, and nothing here parses it.
     */
    private String timeZoneOffset;

    /**
     * The supported ports are stored as one string, and nothing here splits it into a list.
     */
    private String supportedUniPorts;

    public String getLastOfflineReason() {
        return lastOfflineReason;
    }

    public void setLastOfflineReason(String lastOfflineReason) {
        this.lastOfflineReason = lastOfflineReason;
    }

    public String getLastResetReason() {
        return lastResetReason;
    }

    public void setLastResetReason(String lastResetReason) {
        this.lastResetReason = lastResetReason;
    }

    public String getLastResetTerminal() {
        return lastResetTerminal;
    }

    public void setLastResetTerminal(String lastResetTerminal) {
        this.lastResetTerminal = lastResetTerminal;
    }

    public String getTimeZoneOffset() {
        return timeZoneOffset;
    }

    public void setTimeZoneOffset(String timeZoneOffset) {
        this.timeZoneOffset = timeZoneOffset;
    }

    public String getSupportedUniPorts() {
        return supportedUniPorts;
    }

    public void setSupportedUniPorts(String supportedUniPorts) {
        this.supportedUniPorts = supportedUniPorts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The five strings go out in a fixed order that the Parcel constructor reads back, so a
        // new field must be appended in both places.
        dest.writeString(this.lastOfflineReason);
        dest.writeString(this.lastResetReason);
        dest.writeString(this.lastResetTerminal);
        dest.writeString(this.timeZoneOffset);
        dest.writeString(this.supportedUniPorts);
    }

    public static final Parcelable.Creator<SystemAdditionalInfo> CREATOR
            = new Parcelable.Creator<SystemAdditionalInfo>() {
        @Override
        public SystemAdditionalInfo createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor.
            return new SystemAdditionalInfo(source);
        }

        @Override
        public SystemAdditionalInfo[] newArray(int size) {
            return new SystemAdditionalInfo[size];
        }
    };

    /**
     * Reads in the order writeToParcel writes. A mismatch would put values into the wrong fields
     * without any error, because every field is a string.
     */
    protected SystemAdditionalInfo(Parcel in) {
        this.lastOfflineReason = in.readString();
        this.lastResetReason = in.readString();
        this.lastResetTerminal = in.readString();
        this.timeZoneOffset = in.readString();
        this.supportedUniPorts = in.readString();
    }

    /**
     * Used when building an instance by hand through setters, and every field starts null.
     */
    public SystemAdditionalInfo() {
    }
}
