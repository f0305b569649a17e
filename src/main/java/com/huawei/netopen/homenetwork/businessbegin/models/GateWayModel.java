/*
 * Holds seven gateway values as Strings with getters and setters, and moves them between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * exactly the same order, because a Parcel stores values by position, not by name.
 */
package com.huawei.netopen.homenetwork.businessbegin.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Gateway details read from the gateway's QR code: Wi-Fi names and password, admin account,
 * model and serial number.
 */
public class GateWayModel implements Parcelable {
    /**
     * Rebuilds a model by reading the strings in the order writeToParcel wrote them: ssid, ssid5G,
     * password, username, adminPassword, model, serialNumber. A new field must go in at the same
     * position in both methods, or every later field will be read into the wrong slot.
     */
    public static final Creator<GateWayModel> CREATOR = new Creator<GateWayModel>() {
        @Override
        public GateWayModel createFromParcel(Parcel in) {
            GateWayModel model = new GateWayModel();
            model.ssid = in.readString();
            model.ssid5G = in.readString();
            model.password = in.readString();
            model.username = in.readString();
            model.adminPassword = in.readString();
            model.model = in.readString();
            model.serialNumber = in.readString();
            return model;
        }

        @Override
        public GateWayModel[] newArray(int size) {
            return new GateWayModel[size];
        }
    };

    private String ssid;

    private String ssid5G;

    private String password;

    private String username;

    private String adminPassword;

    private String model;

    private String serialNumber;

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getSsid5G() {
        return ssid5G;
    }

    public void setSsid5G(String ssid5G) {
        this.ssid5G = ssid5G;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAdminPassword() {
        return adminPassword;
    }

    public void setAdminPassword(String adminPassword) {
        this.adminPassword = adminPassword;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    @Override
    public int describeContents() {
        // Zero, since the parcel carries only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is written as a null string and comes back as null when createFromParcel
        // reads it.
        dest.writeString(ssid);
        dest.writeString(ssid5G);
        dest.writeString(password);
        dest.writeString(username);
        dest.writeString(adminPassword);
        dest.writeString(model);
        dest.writeString(serialNumber);
    }
}
