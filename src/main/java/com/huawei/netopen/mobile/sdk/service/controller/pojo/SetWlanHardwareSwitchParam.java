/*
 * Holds a device MAC, a radio type and an on/off flag, and carries them between Android components
 * as a Parcelable. writeToParcel and CREATOR must agree on one field order: mac, then radioType,
 * then enableState as a single byte. The CREATOR builds the object through its setters rather than
 * through a Parcel constructor.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class SetWlanHardwareSwitchParam implements Parcelable {
    private String mac;

    private boolean enableState;
    private RadioType radioType;

    /**
     * mac
     */
    public String getMac() {
        return mac;
    }

    /**
     * 射频类型，wifi频段
     */
    public RadioType getRadioType() {
        return radioType;
    }

    /**
     * 是否启用
     */
    public boolean isEnableState() {
        return enableState;
    }

    /**
     * 是否启用
     */
    public void setEnableState(boolean enableState) {
        this.enableState = enableState;
    }

    /**
     * mac
     */
    public void setMac(String mac) {
        this.mac = mac;
    }

    /**
     * 射频类型，wifi频段
     */
    public void setRadioType(RadioType radioType) {
        this.radioType = radioType;
    }

    public static final Creator<SetWlanHardwareSwitchParam> CREATOR = new Creator<SetWlanHardwareSwitchParam>() {
        @Override
        public SetWlanHardwareSwitchParam createFromParcel(Parcel source) {
            // Fields are read back in the order writeToParcel writes them, because a Parcel holds
            // no field names and a changed order would shift every later value.
            SetWlanHardwareSwitchParam param = new SetWlanHardwareSwitchParam();
            param.setMac(source.readString());
            // readValue returns whatever writeValue stored, including null, and the cast relies on
            // a RadioType having been written there.
            param.setRadioType((RadioType) source.readValue(RadioType.class.getClassLoader()));
            // Any nonzero byte reads as true, while writeToParcel writes only 1 or 0.
            param.setEnableState(source.readByte() != 0);
            return param;
        }

        @Override
        public SetWlanHardwareSwitchParam[] newArray(int size) {
            return new SetWlanHardwareSwitchParam[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mac);
        // writeValue tags the value with its type so that readValue can rebuild it, and a null
        // radioType comes back as null.
        dest.writeValue(radioType);
        // A boolean goes out as one byte, 1 for true and 0 for false, to match the nonzero check
        // on the read side.
        dest.writeByte((byte) (enableState ? 1 : 0));
    }
}
