/*
 * Holds download and upload URL and port strings plus a URL type. Instances are built either from
 * a fastjson JSONObject by key or from a Parcel, and are written to a Parcel as five strings in a
 * fixed order.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.JsonUtil;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class InternetTestUrlInfo implements Parcelable {
    private String downloadUrl;

    private String downloadPort;

    private String uploadUrl;

    private String uploadPort;

    private String urlType;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.downloadUrl);
        dest.writeString(this.downloadPort);
        dest.writeString(this.uploadUrl);
        dest.writeString(this.uploadPort);
        dest.writeString(this.urlType);
    }

    public InternetTestUrlInfo() {}

    /**
     * Reads each field by its JSON key through JsonUtil.optString. The keys are literal strings
     * equal to the field names, so renaming a field leaves its key unchanged.
     */
    public InternetTestUrlInfo(JSONObject jsonObject) {
        this.downloadUrl = JsonUtil.optString(jsonObject, "downloadUrl");
        this.downloadPort = JsonUtil.optString(jsonObject, "downloadPort");
        this.uploadUrl = JsonUtil.optString(jsonObject, "uploadUrl");
        this.uploadPort = JsonUtil.optString(jsonObject, "uploadPort");
        this.urlType = JsonUtil.optString(jsonObject, "urlType");
    }

    /**
     * Reads the five strings in the order writeToParcel writes them, so any change to one side
     * must be made to the other.
     */
    protected InternetTestUrlInfo(Parcel in) {
        this.downloadUrl = in.readString();
        this.downloadPort = in.readString();
        this.uploadUrl = in.readString();
        this.uploadPort = in.readString();
        this.urlType = in.readString();
    }

    public static final Parcelable.Creator<InternetTestUrlInfo> CREATOR =
        new Parcelable.Creator<InternetTestUrlInfo>() {
            @Override
            public InternetTestUrlInfo createFromParcel(Parcel source) {
                return new InternetTestUrlInfo(source);
            }

            @Override
            public InternetTestUrlInfo[] newArray(int size) {
                return new InternetTestUrlInfo[size];
            }
        };
}
