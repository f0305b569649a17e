/*
 * Record of one LAN device by MAC, with a retry count and a last retry time, built from a JSON
 * object or unpacked from a Parcel. The stored Date is copied whenever it is read or set, so
 * callers never share it. The JSON path and the Parcel path treat a missing time differently.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.JsonUtil;

import java.util.Date;

public class SuspectedRubbingLanDevice implements Parcelable {
    /**
     * 终端mac
     */
    private String mac;

    /**
     * 重试次数
     */
    private int retryCount;

    /**
     * 上次重试时间
     */
    private Date lastRetryTime;

    public Date getLastRetryTime() {
        // Returns a copy, so a caller changing the result cannot alter the stored time.
        return lastRetryTime == null ? null : new Date(lastRetryTime.getTime());
    }

    public String getMac() {
        return mac;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setLastRetryTime(Date lastRetryTime) {
        // A null argument is ignored, so once a time is set this setter cannot clear it.
        if (lastRetryTime != null) {
            this.lastRetryTime = new Date(lastRetryTime.getTime());
        }
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mac);
        dest.writeInt(this.retryCount);
        // A presence flag is written first; when set, the time follows as epoch milliseconds.
        dest.writeByte((byte) (this.lastRetryTime == null ? 0 : 1));
        if (this.lastRetryTime != null) {
            dest.writeLong(this.lastRetryTime.getTime());
        }
    }

    public static final Parcelable.Creator<SuspectedRubbingLanDevice> CREATOR
            = new Parcelable.Creator<SuspectedRubbingLanDevice>() {
        @Override
        public SuspectedRubbingLanDevice createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which reads the fields in write order.
            return new SuspectedRubbingLanDevice(source);
        }

        @Override
        public SuspectedRubbingLanDevice[] newArray(int size) {
            return new SuspectedRubbingLanDevice[size];
        }
    };

    /**
     * Reads mac, retryCount, a presence flag, then the time in milliseconds if present, matching writeToParcel.
     */
    protected SuspectedRubbingLanDevice(Parcel in) {
        this.mac = in.readString();
        this.retryCount = in.readInt();
        this.lastRetryTime = in.readByte() != 0 ? new Date(in.readLong()) : null;
    }

    public SuspectedRubbingLanDevice(JSONObject jsonObject) {
        this.mac = JsonUtil.optString(jsonObject, "MAC");
        // getIntValue yields 0 when RetryCount is absent.
        this.retryCount = jsonObject.getIntValue("RetryCount");
        // getLongValue yields 0 for a missing key, so a missing LastRetryTime becomes epoch time 0
        // rather than null, unlike the Parcel path.
        this.lastRetryTime = new Date(jsonObject.getLongValue("LastRetryTime"));
    }

    /**
     * All fields start empty: mac and lastRetryTime are null and retryCount is 0.
     */
    public SuspectedRubbingLanDevice() {
    }
}
