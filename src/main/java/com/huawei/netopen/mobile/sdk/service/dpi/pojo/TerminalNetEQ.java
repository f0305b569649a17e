/*
 * Models one network-quality sample for an access point or station and converts it between a JSON
 * response and an Android Parcel. The JSON constructor reads eleven string keys, the same set as
 * the TerminalNetShowOption values, and keeps the source object in allTerminalNetEQ. writeToParcel
 * and the Parcel constructor move the eleven strings and then the JSON text in one fixed order,
 * which both sides must keep.
 */
package com.huawei.netopen.mobile.sdk.service.dpi.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.JsonUtil;

public class TerminalNetEQ implements Parcelable {

    private String timePoint;

    private String gatewayMac;

    /**
     * Read from the JSON key "isAP" and exposed only through getIsAP and setIsAP.
     */
    private String apDeviceOrNot;

    private String mac;

    private String onlineTime;

    private String rBytes;

    private String rRate;

    /**
     * sendBytes and sendRate come from the keys "sBytes" and "sRate" and are exposed as getsBytes
     * and getsRate with matching setters. The accessor names follow the JSON keys rather than the
     * field names.
     */
    private String sendBytes;

    private String sendRate;

    private String status;

    private String deviceName;

    /**
     * Holds the whole JSON object the instance came from, so keys without a field of their own
     * remain reachable.
     */
    private JSONObject allTerminalNetEQ;



    public TerminalNetEQ() {
    }

    public JSONObject getAllTerminalNetEQ() {
        return allTerminalNetEQ;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getGatewayMac() {
        return gatewayMac;
    }

    public String getIsAP() {
        return apDeviceOrNot;
    }

    public String getMac() {
        return mac;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public String getStatus() {
        return status;
    }

    public String getTimePoint() {
        return timePoint;
    }

    public String getrBytes() {
        return rBytes;
    }

    public String getrRate() {
        return rRate;
    }

    public String getsBytes() {
        return sendBytes;
    }

    public String getsRate() {
        return sendRate;
    }

    public void setAllTerminalNetEQ(JSONObject allTerminalNetEQ) {
        this.allTerminalNetEQ = allTerminalNetEQ;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setGatewayMac(String gatewayMac) {
        this.gatewayMac = gatewayMac;
    }

    public void setIsAP(String apDeviceOrNot) {
        this.apDeviceOrNot = apDeviceOrNot;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimePoint(String timePoint) {
        this.timePoint = timePoint;
    }

    public void setrBytes(String rBytes) {
        this.rBytes = rBytes;
    }

    public void setrRate(String rRate) {
        this.rRate = rRate;
    }

    public void setsBytes(String sendBytes) {
        this.sendBytes = sendBytes;
    }

    public void setsRate(String sendRate) {
        this.sendRate = sendRate;
    }

    /**
     * Zero means no file descriptors are in the parcel contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here is bound to position: the Parcel constructor reads timePoint, gatewayMac,
        // apDeviceOrNot and the rest in this same sequence. A field added in only one place shifts
        // every later value.
        dest.writeString(timePoint);
        dest.writeString(gatewayMac);
        dest.writeString(apDeviceOrNot);
        dest.writeString(mac);
        dest.writeString(onlineTime);
        dest.writeString(rBytes);
        dest.writeString(rRate);
        dest.writeString(sendBytes);
        dest.writeString(sendRate);
        dest.writeString(status);
        dest.writeString(deviceName);
        // allTerminalNetEQ is written as its JSON text and parsed back when unparcelling.
        dest.writeString(allTerminalNetEQ == null ? null : allTerminalNetEQ.toJSONString());
    }

    /**
     * Android uses this creator to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<TerminalNetEQ> CREATOR = new Parcelable.Creator<TerminalNetEQ>() {
        @Override
        public TerminalNetEQ createFromParcel(Parcel in) {
            return new TerminalNetEQ(in);
        }

        @Override
        public TerminalNetEQ[] newArray(int size) {
            return new TerminalNetEQ[size];
        }
    };

    /**
     * The object is kept by reference, not copied, so later edits to it show through
     * getAllTerminalNetEQ.
     */
    public TerminalNetEQ(JSONObject jsonObject) {
        timePoint = JsonUtil.optString(jsonObject, "timePoint");
        gatewayMac = JsonUtil.optString(jsonObject, "gatewayMac");
        apDeviceOrNot = JsonUtil.optString(jsonObject, "isAP");
        mac = JsonUtil.optString(jsonObject, "mac");
        onlineTime = JsonUtil.optString(jsonObject, "onlineTime");
        rBytes = JsonUtil.optString(jsonObject, "rBytes");
        rRate = JsonUtil.optString(jsonObject, "rRate");
        sendBytes = JsonUtil.optString(jsonObject, "sBytes");
        sendRate = JsonUtil.optString(jsonObject, "sRate");
        status = JsonUtil.optString(jsonObject, "status");
        deviceName = JsonUtil.optString(jsonObject, "deviceName");
        allTerminalNetEQ = jsonObject;
    }


    protected TerminalNetEQ(Parcel in) {
        timePoint = in.readString();
        gatewayMac = in.readString();
        apDeviceOrNot = in.readString();
        mac = in.readString();
        onlineTime = in.readString();
        rBytes = in.readString();
        rRate = in.readString();
        sendBytes = in.readString();
        sendRate = in.readString();
        status = in.readString();
        deviceName = in.readString();
        // Null text means no JSON object was written, so the field stays null rather than being
        // parsed.
        String allTerminalNetEQJson = in.readString();
        allTerminalNetEQ = allTerminalNetEQJson == null ? null : JSONObject.parseObject(allTerminalNetEQJson);
    }
}
