/*
 * Describes a broadband account for Wi-Fi diagnosis: the account name, the contracted bandwidth as
 * text, an IP address as text, and upstream and downstream bandwidth as ints. It converts to a
 * flat JSON object, and to and from an Android Parcel through writeToParcel and CREATOR.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.mobile.sdk.IJSONObject;

public class WifiBroadbandAccount implements Parcelable, IJSONObject {
    private String account;

    private String contractedBandwidth;

    private String ip;

    /**
     * Int fields default to 0 when never set, and that 0 is what both the parcel and the JSON
     * output carry.
     */
    private int bandwidthUp;

    private int bandwidthDown;

    /**
     * Reads three strings and then two ints, in the order writeToParcel writes them. Reading the
     * ints before the strings would misalign the parcel and fill the fields with the wrong data.
     */
    public static final Parcelable.Creator<WifiBroadbandAccount> CREATOR = new Parcelable.Creator<WifiBroadbandAccount>() {
        @Override
        public WifiBroadbandAccount createFromParcel(Parcel source) {
            WifiBroadbandAccount wifiBroadbandAccount = new WifiBroadbandAccount();
            wifiBroadbandAccount.setAccount(source.readString());
            wifiBroadbandAccount.setContractedBandwidth(source.readString());
            wifiBroadbandAccount.setIp(source.readString());
            wifiBroadbandAccount.setBandwidthUp(source.readInt());
            wifiBroadbandAccount.setBandwidthDown(source.readInt());
            return wifiBroadbandAccount;
        }

        @Override
        public WifiBroadbandAccount[] newArray(int size) {
            return new WifiBroadbandAccount[size];
        }
    };

    public String getAccount() {
        return account;
    }

    public int getBandwidthDown() {
        return bandwidthDown;
    }

    public int getBandwidthUp() {
        return bandwidthUp;
    }

    public String getContractedBandwidth() {
        return contractedBandwidth;
    }

    public String getIp() {
        return ip;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setBandwidthDown(int bandwidthDown) {
        this.bandwidthDown = bandwidthDown;
    }

    public void setBandwidthUp(int bandwidthUp) {
        this.bandwidthUp = bandwidthUp;
    }

    public void setContractedBandwidth(String contractedBandwidth) {
        this.contractedBandwidth = contractedBandwidth;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * Every field is put, even when null or zero, so the map always holds the same five keys.
     * contractedBandwidth stays a string, while the two bandwidth values are stored as numbers.
     */
    @Override
    public JSONObject toJSONObject() {
        JSONObject object = new JSONObject();
        object.put("account", account);
        object.put("contractedBandwidth", contractedBandwidth);
        object.put("ip", ip);
        object.put("bandwidthUp", bandwidthUp);
        object.put("bandwidthDown", bandwidthDown);
        return object;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(account);
        dest.writeString(contractedBandwidth);
        dest.writeString(ip);
        dest.writeInt(bandwidthUp);
        dest.writeInt(bandwidthDown);
    }
}
