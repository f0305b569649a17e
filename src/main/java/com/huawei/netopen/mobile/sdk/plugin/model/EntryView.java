/*
 * Holds the display strings for a device: online and offline icons, the status, control and guide
 * entries, status info with its resource, and a password entry. Each value is a plain string set
 * through setters after the no-argument constructor. getMetadata exposes only five of the eight
 * fields, under hyphenated keys, while the Parcel form carries all eight in declaration order.
 */
package com.huawei.netopen.mobile.sdk.plugin.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.IMetadata;

/**
 * The <em>view</em> element contains the icons and entry points that clients use to display the device UI.
 *
 */
public class EntryView implements IMetadata, Parcelable {
    /**
     * Static creator required by Parcelable; it rebuilds an EntryView through the private Parcel
     * constructor.
     */
    public static final Parcelable.Creator<EntryView> CREATOR = new Parcelable.Creator<EntryView>() {
        @Override
        public EntryView createFromParcel(Parcel in) {
            return new EntryView(in);
        }

        @Override
        public EntryView[] newArray(int size) {
            return new EntryView[size];
        }
    };

    private static final String TAG = EntryView.class.getName();

    private String icon;

    private String iconOffline;

    private String deviceStatusEntry;

    private String deviceControlEntry;

    private String deviceGuideEntry;

    private String deviceStatusInfo;

    private String deviceStatusInfoResource;

    /**
     * Read and written through getAdddingDevicePassword and setAddingDevicePassword, whose names
     * differ from the field's.
     */
    private String devicePasswordEntry;

    public String getAdddingDevicePassword() {
        return devicePasswordEntry;
    }

    public String getDeviceControlEntry() {
        return deviceControlEntry;
    }

    public String getDeviceGuideEntry() {
        return deviceGuideEntry;
    }

    public String getDeviceStatusEntry() {
        return deviceStatusEntry;
    }

    public String getDeviceStatusInfo() {
        return deviceStatusInfo;
    }

    public String getDeviceStatusInfoResource() {
        return deviceStatusInfoResource;
    }

    public String getIcon() {
        return icon;
    }

    public String getIconOffline() {
        return iconOffline;
    }

    /**
     * Keys are hyphenated; for example, iconOffline becomes icon-offline. deviceStatusInfo,
     * deviceStatusInfoResource and devicePasswordEntry are left out.
     */
    @Override
    public JSONObject getMetadata() {
        JSONObject json = new JSONObject();
        json.put("icon", icon);
        json.put("icon-offline", iconOffline);
        json.put("device-status-entry", deviceStatusEntry);
        json.put("device-control-entry", deviceControlEntry);
        json.put("device-guide-entry", deviceGuideEntry);
        return json;
    }

    public void setAddingDevicePassword(String devicePasswordEntry) {
        this.devicePasswordEntry = devicePasswordEntry;
    }

    public void setDeviceControlEntry(String deviceControlEntry) {
        this.deviceControlEntry = deviceControlEntry;
    }

    public void setDeviceGuideEntry(String deviceGuideEntry) {
        this.deviceGuideEntry = deviceGuideEntry;
    }

    public void setDeviceStatusEntry(String deviceStatusEntry) {
        this.deviceStatusEntry = deviceStatusEntry;
    }

    public void setDeviceStatusInfo(String deviceStatusInfo) {
        this.deviceStatusInfo = deviceStatusInfo;
    }

    public void setDeviceStatusInfoResource(String deviceStatusInfoResource) {
        this.deviceStatusInfoResource = deviceStatusInfoResource;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIconOffline(String iconOffline) {
        this.iconOffline = iconOffline;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor reads the strings back in this same order. Because every entry is a
     * string, swapping two lines on only one side would silently swap those field values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(icon);
        dest.writeString(iconOffline);
        dest.writeString(deviceStatusEntry);
        dest.writeString(deviceControlEntry);
        dest.writeString(deviceGuideEntry);
        dest.writeString(deviceStatusInfo);
        dest.writeString(deviceStatusInfoResource);
        dest.writeString(devicePasswordEntry);
    }

    /**
     * The public no-argument constructor leaves every field null; the private one below serves
     * only CREATOR.
     */
    public EntryView() {
    }

    private EntryView(Parcel in) {
        icon = in.readString();
        iconOffline = in.readString();
        deviceStatusEntry = in.readString();
        deviceControlEntry = in.readString();
        deviceGuideEntry = in.readString();
        deviceStatusInfo = in.readString();
        deviceStatusInfoResource = in.readString();
        devicePasswordEntry = in.readString();
    }
}
