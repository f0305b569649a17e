/*
 * Upload and download traffic for one device identified by its MAC, with all three values kept as
 * strings. An instance comes from the no-argument constructor plus setters, from a fastjson
 * JSONObject through the second constructor, or from a Parcel. The parcel format is mac,
 * uploadTraffic, downloadTraffic, in that order, and createFromParcel reads it back through the
 * setters.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.JsonUtil;

/**
 * 用户设备流量实体类
 */
public class HomeNetworkTrafficInfo implements Parcelable {
    private String mac;

    /**
     * Kept as a string rather than a number in JSON parsing and in the parcel, so no unit
     * conversion or numeric parsing happens in this class.
     */
    private String uploadTraffic;

    private String downloadTraffic;

    public HomeNetworkTrafficInfo() {
        super();
    }

    /**
     * @return 返回 downloadTraffic
     */
    public String getDownloadTraffic() {
        return downloadTraffic;
    }

    /**
     * @return 返回 mac
     */
    public String getMac() {
        return mac;
    }

    /**
     * @return 返回 uploadTraffic
     */
    public String getUploadTraffic() {
        return uploadTraffic;
    }

    /**
     * @param downloadTraffic 设置 downloadTraffic
     */
    public void setDownloadTraffic(String downloadTraffic) {
        this.downloadTraffic = downloadTraffic;
    }

    /**
     * @param mac 设置 mac
     */
    public void setMac(String mac) {
        this.mac = mac;
    }

    /**
     * @param uploadTraffic 设置 uploadTraffic
     */
    public void setUploadTraffic(String uploadTraffic) {
        this.uploadTraffic = uploadTraffic;
    }

    public static final Parcelable.Creator<HomeNetworkTrafficInfo> CREATOR = new Creator<HomeNetworkTrafficInfo>() {
        @Override
        public HomeNetworkTrafficInfo createFromParcel(Parcel in) {
            HomeNetworkTrafficInfo homeNetworkTrafficInfo = new HomeNetworkTrafficInfo();
            homeNetworkTrafficInfo.setMac(in.readString());
            homeNetworkTrafficInfo.setUploadTraffic(in.readString());
            homeNetworkTrafficInfo.setDownloadTraffic(in.readString());
            return homeNetworkTrafficInfo;
        }

        @Override
        public HomeNetworkTrafficInfo[] newArray(int size) {
            return new HomeNetworkTrafficInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mac);
        dest.writeString(this.uploadTraffic);
        dest.writeString(this.downloadTraffic);
    }

    /**
     * Reads the keys mac, uploadTraffic and downloadTraffic with JsonUtil.optString. These key
     * names must match the JSON being parsed. Whatever optString returns for a missing key is
     * stored unchanged.
     */
    public HomeNetworkTrafficInfo(JSONObject jsonObject) {
        mac = JsonUtil.optString(jsonObject, "mac");
        uploadTraffic = JsonUtil.optString(jsonObject, "uploadTraffic");
        downloadTraffic = JsonUtil.optString(jsonObject, "downloadTraffic");
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
