/*
 * Holds a device's MAC, alias, serial number, auth mode and credential fields, and moves them
 * through an Android Parcel. Lombok @Data supplies the accessors and equality, while the
 * hand-written toString replaces the generated one.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class DeviceName implements Parcelable {
    private String mac;

    private String alias;

    private String sn;

    private int authMode;

    private String loid;

    private String checkCode;

    private String password;

    public DeviceName() {
    }

    /**
     * Leaves loid, checkCode and password null; they can be set afterwards through the generated
     * setters.
     */
    public DeviceName(String mac, String alias, String sn, int authMode) {
        this.mac = mac;
        this.alias = alias;
        this.sn = sn;
        this.authMode = authMode;
    }

    @Override
    public String toString() {
        // Lists every field except password.
        return "DeviceName{" + "mac='"
                + mac + '\'' + "alias='"
                + alias + '\'' + "sn='"
                + sn + '\'' + "authMode='"
                + authMode + '\'' + "loid='"
                + loid + '\'' + "checkCode='"
                + checkCode + '\'' + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor below: three strings, the int
        // authMode, then three more strings.
        dest.writeString(mac);
        dest.writeString(alias);
        dest.writeString(sn);
        dest.writeInt(authMode);
        dest.writeString(loid);
        dest.writeString(checkCode);
        dest.writeString(password);
    }

    /**
     * Reads the fields in the order writeToParcel writes them. Any mismatch would shift every
     * later value.
     */
    protected DeviceName(Parcel in) {
        mac = in.readString();
        alias = in.readString();
        sn = in.readString();
        authMode = in.readInt();
        loid = in.readString();
        checkCode = in.readString();
        password = in.readString();
    }

    public static final Creator<DeviceName> CREATOR = new Creator<DeviceName>() {
        @Override
        public DeviceName createFromParcel(Parcel in) {
            return new DeviceName(in);
        }

        @Override
        public DeviceName[] newArray(int size) {
            return new DeviceName[size];
        }
    };
}
