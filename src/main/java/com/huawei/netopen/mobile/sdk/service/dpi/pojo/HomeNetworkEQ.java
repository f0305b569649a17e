/*
 * Models one gateway network-quality sample and moves it between a JSON response and an Android
 * Parcel. The JSON constructor copies seven string fields by key and keeps the whole source object
 * in allNetworkEQ, so keys without a field of their own stay reachable. writeToParcel and the
 * Parcel constructor must handle the same fields in the same order, because a Parcel is read back
 * by position. The no-argument constructor plus setters build an instance by hand.
 */
package com.huawei.netopen.mobile.sdk.service.dpi.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.JsonUtil;

public class HomeNetworkEQ implements Parcelable {
    private String timePoint;

    private String gatewayMac;

    private String txBytes;

    private String rxBytes;

    private String averTxRate;

    private String averRxRate;

    private String onlineTime;

    private String txTraffic;

    private String rxTraffic;

    /**
     * Holds the full JSON object the instance was built from, or whatever a caller set. After
     * unparcelling it is a new object parsed from the written text.
     */
    private JSONObject allNetworkEQ;

    public HomeNetworkEQ() {
    }

    public JSONObject getAllNetworkEQ() {
        return allNetworkEQ;
    }

    public String getAverRxRate() {
        return averRxRate;
    }

    public String getAverTxRate() {
        return averTxRate;
    }

    public String getGatewayMac() {
        return gatewayMac;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public String getRxBytes() {
        return rxBytes;
    }

    public String getRxTraffic() {
        return rxTraffic;
    }

    public String getTimePoint() {
        return timePoint;
    }

    public String getTxBytes() {
        return txBytes;
    }

    public String getTxTraffic() {
        return txTraffic;
    }

    public void setAllNetworkEQ(JSONObject allNetworkEQ) {
        this.allNetworkEQ = allNetworkEQ;
    }

    public void setAverRxRate(String averRxRate) {
        this.averRxRate = averRxRate;
    }

    public void setAverTxRate(String averTxRate) {
        this.averTxRate = averTxRate;
    }

    public void setGatewayMac(String gatewayMac) {
        this.gatewayMac = gatewayMac;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }

    public void setRxBytes(String rxBytes) {
        this.rxBytes = rxBytes;
    }

    public void setRxTraffic(String rxTraffic) {
        this.rxTraffic = rxTraffic;
    }

    public void setTimePoint(String timePoint) {
        this.timePoint = timePoint;
    }

    public void setTxBytes(String txBytes) {
        this.txBytes = txBytes;
    }

    public void setTxTraffic(String txTraffic) {
        this.txTraffic = txTraffic;
    }

    /**
     * Zero means the parcel contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The seven strings are written in exactly the order the Parcel constructor reads them. A
        // new field must go at the same position on both sides.
        dest.writeString(timePoint);
        dest.writeString(gatewayMac);
        dest.writeString(txBytes);
        dest.writeString(rxBytes);
        dest.writeString(averTxRate);
        dest.writeString(averRxRate);
        dest.writeString(onlineTime);
        // allNetworkEQ is written as JSON text and parsed back into a JSON object when read.
        dest.writeString(allNetworkEQ == null ? null : allNetworkEQ.toJSONString());
    }

    /**
     * Android calls this creator to rebuild single instances or arrays from a Parcel.
     */
    public static final Creator<HomeNetworkEQ> CREATOR = new Creator<HomeNetworkEQ>() {
        @Override
        public HomeNetworkEQ createFromParcel(Parcel in) {
            return new HomeNetworkEQ(in);
        }

        @Override
        public HomeNetworkEQ[] newArray(int size) {
            return new HomeNetworkEQ[size];
        }
    };

    /**
     * The keys read here are the six HomeNetWorkShowOption values plus gatewayMac. The source
     * object is kept by reference, not copied, so later changes to it show through
     * getAllNetworkEQ.
     */
    public HomeNetworkEQ(JSONObject jsonObject) {
        timePoint = JsonUtil.optString(jsonObject, "timePoint");
        gatewayMac = JsonUtil.optString(jsonObject, "gatewayMac");
        txBytes = JsonUtil.optString(jsonObject, "txBytes");
        rxBytes = JsonUtil.optString(jsonObject, "rxBytes");
        averTxRate = JsonUtil.optString(jsonObject, "averTxRate");
        averRxRate = JsonUtil.optString(jsonObject, "averRxRate");
        onlineTime = JsonUtil.optString(jsonObject, "onlineTime");
        allNetworkEQ = jsonObject;
    }


    protected HomeNetworkEQ(Parcel in) {
        timePoint = in.readString();
        gatewayMac = in.readString();
        txBytes = in.readString();
        rxBytes = in.readString();
        averTxRate = in.readString();
        averRxRate = in.readString();
        onlineTime = in.readString();
        // A null string here means no JSON object was written, so the field stays null instead of
        // being parsed.
        String allNetworkEQText = in.readString();
        allNetworkEQ = allNetworkEQText == null ? null : JSONObject.parseObject(allNetworkEQText);
    }
}
