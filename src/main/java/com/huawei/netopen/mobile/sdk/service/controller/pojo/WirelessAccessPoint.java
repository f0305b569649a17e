/*
 * Describes a wireless access point by adding radio, channel, link and naming state to the
 * hardware fields inherited from ApHardWareInfo. toJSONObject flattens the inherited and own
 * fields into one fastjson object and writes enum fields by constant name. Parcel transfer chains
 * through the parent. writeToParcel lets the superclass write first, and the Parcel constructor
 * lets it read first. Both then walk the own fields in one fixed order, so the two lists must stay
 * in step, and CREATOR rebuilds instances through that constructor.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.mobile.sdk.IJSONObject;

import lombok.Getter;
import lombok.Setter;

/**
 * 无线ap
 **/
@Getter
@Setter
public class WirelessAccessPoint extends ApHardWareInfo implements Parcelable, IJSONObject {
    private static final String TAG = WirelessAccessPoint.class.getSimpleName();

    /**
     * *
     * 软件版本号
     **/
    private String softwareVersion;

    /**
     * *
     * 信号强度
     **/
    private SignalIntensity signalIntensity;

    /**
     * *
     * 当前信道
     **/
    private String currentChannel;

    /**
     * *
     * 2.4g当前信道
     **/
    private String p24GCurrentChannel;

    /**
     * *
     * 5g当前信道
     **/
    private String p5GCurrentChannel;

    /**
     * *
     * 父ApMAC
     **/
    private String parentApMac;

    /**
     * *
     * PLC ApMAC
     **/
    private String plcApMac;

    /**
     * *
     * Ap名称
     **/
    private String apName;

    /**
     * *
     * 在线状态
     **/
    private String onlineState;

    /**
     * *
     * 下行链路协商速率
     **/
    private int downLinkNegotiationRate;

    /**
     * *
     * 上行链路协商速率
     **/
    private int upLinkNegotiationRate;

    /**
     * *
     * 2.4G开关
     **/
    private boolean radioType24gSwitch;

    /**
     * *
     * 5G开关
     **/
    private boolean radioType5gSwitch;

    /**
     * 是否拥有wifi功能，
     */
    private boolean isWiFiEnable;

    /**
     * Placed after the 5G channel and before parentApMac in both the JSON and the Parcel order,
     * not where it is declared.
     */
    private String mac;

    private ApType apType;

    /**
     * Android calls this to rebuild instances from a Parcel; it delegates to the protected Parcel
     * constructor, so the read order there is the one that must match writeToParcel.
     */
    public static final Parcelable.Creator<WirelessAccessPoint> CREATOR = new Parcelable.Creator<WirelessAccessPoint>() {
        @Override
        public WirelessAccessPoint createFromParcel(Parcel in) {
            return new WirelessAccessPoint(in);
        }

        @Override
        public WirelessAccessPoint[] newArray(int size) {
            return new WirelessAccessPoint[size];
        }
    };
    public static final int IS_WIFI_ENABLE_INDEX = 12;

    /**
     * Leaves every own field at its Java default (null, 0 or false) for callers that fill it
     * through the Lombok setters.
     */
    public WirelessAccessPoint() {

    }

    /**
     * Declared by hand, and Lombok does not generate an accessor whose name is already declared;
     * the setter below drops the is prefix from the field name.
     */
    public boolean isWiFiEnable() {
        return isWiFiEnable;
    }

    public void setWiFiEnable(boolean WiFiEnable) {
        isWiFiEnable = WiFiEnable;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject object = new JSONObject();
        object.put("uuid", getUuid());
        object.put("manufacturerOUI", getManufacturerOUI());
        object.put("serialNumber", getSerialNumber());
        object.put("hardwareVersion", getHardwareVersion());
        object.put("softwareVersion", softwareVersion);
        object.put("deviceStatus", getDeviceStatus());
        object.put("upTime", getUpTime());
        // A null signal intensity becomes an empty string rather than a missing value; otherwise
        // the enum constant name is written, for example the name() of the constant, not any
        // display text.
        object.put("signalIntensity", signalIntensity == null ? "" :
                signalIntensity.name());
        object.put("currentChannel", currentChannel);
        object.put("p24GCurrentChannel", p24GCurrentChannel);
        object.put("p5GCurrentChannel", p5GCurrentChannel);
        object.put("mac", mac);
        // Same rule as the signal intensity: an unset type becomes an empty string, a set one its
        // constant name.
        object.put("apType", apType == null ? "" : apType.name());
        object.put("deviceType", getDeviceType());
        object.put("parentApMac", parentApMac);
        object.put("plcApMac", plcApMac);
        object.put("apName", apName);
        object.put("onlineState", onlineState);
        // Rates are primitive ints, so an unset rate appears as 0 rather than being absent.
        object.put("downLinkNegotiationRate", downLinkNegotiationRate);
        object.put("upLinkNegotiationRate", upLinkNegotiationRate);
        object.put("radioType24gSwitch", radioType24gSwitch);
        object.put("radioType5gSwitch", radioType5gSwitch);
        object.put("isWiFiEnable", isWiFiEnable);
        return object;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields must come first, because the Parcel constructor calls super(in)
        // before it reads anything else.
        super.writeToParcel(dest, flags);
        dest.writeString(this.softwareVersion);
        // writeValue tags the value with its type, so a null enum travels too and readValue
        // returns null for it.
        dest.writeValue(this.signalIntensity);
        dest.writeString(this.currentChannel);
        dest.writeString(this.p24GCurrentChannel);
        dest.writeString(this.p5GCurrentChannel);
        dest.writeString(this.mac);
        dest.writeValue(this.apType);
        dest.writeString(this.parentApMac);
        dest.writeString(this.plcApMac);
        dest.writeString(this.apName);
        dest.writeString(this.onlineState);
        dest.writeInt(this.downLinkNegotiationRate);
        dest.writeInt(this.upLinkNegotiationRate);
        // Booleans travel as single bytes, 1 for true and 0 for false; the read side treats any
        // nonzero byte as true.
        dest.writeByte((byte) (this.radioType24gSwitch ? 1 : 0));
        dest.writeByte((byte) (this.radioType5gSwitch ? 1 : 0));
        dest.writeByte((byte) (this.isWiFiEnable ? 1 : 0));
    }

    /**
     * Reads in exactly the order writeToParcel writes; a field added to only one side would shift
     * every later read.
     */
    protected WirelessAccessPoint(Parcel in) {
        super(in);
        this.softwareVersion = in.readString();
        // The class loader lets readValue resolve the enum class that was tagged on write.
        this.signalIntensity = (SignalIntensity) in.readValue(SignalIntensity.class.getClassLoader());
        this.currentChannel = in.readString();
        this.p24GCurrentChannel = in.readString();
        this.p5GCurrentChannel = in.readString();
        this.mac = in.readString();
        this.apType = (ApType) in.readValue(ApType.class.getClassLoader());
        this.parentApMac = in.readString();
        this.plcApMac = in.readString();
        this.apName = in.readString();
        this.onlineState = in.readString();
        this.downLinkNegotiationRate = in.readInt();
        this.upLinkNegotiationRate = in.readInt();
        this.radioType24gSwitch = in.readByte() != 0;
        this.radioType5gSwitch = in.readByte() != 0;
        this.isWiFiEnable = in.readByte() != 0;
    }

}
