/*
 * Holds the latest privacy statement version and its download address, filled from a JSON object,
 * from setters or from an Android Parcel. writeToParcel and the Parcel constructor share one fixed
 * order, latestVersion then downloadUrl, and must keep it or each value lands in the other field.
 */
package com.huawei.netopen.mobile.sdk.service.consumerapp.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.JsonUtil;

/**
 * 隐私声明内容查询结果
 */
public class CommonSignPrivacyStatementResult implements Parcelable {

    /**
     * 指定最新版本的隐私声明
     */
    private String latestVersion;

    /**
     * 下载地址
     */
    private String downloadUrl;

    public CommonSignPrivacyStatementResult() {
    }

    /**
     * @return 下载Url
     */
    public String getDownloadUrl() {
        return downloadUrl;
    }

    /**
     * @return 最新版本的隐私声明
     */
    public String getLatestVersion() {
        return latestVersion;
    }

    /**
     * @param downloadUrl downloadUrl
     */
    public void setDownloadUrl(final String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * @param latestVersion latestVersion
     */
    public void setLatestVersion(final String latestVersion) {
        this.latestVersion = latestVersion;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(latestVersion);
        dest.writeString(downloadUrl);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    public CommonSignPrivacyStatementResult(JSONObject jsonObject) {
        // Keys are looked up by the same names as the fields, and only at the top level of the
        // given object.
        this.latestVersion = JsonUtil.optString(jsonObject, "latestVersion");
        this.downloadUrl = JsonUtil.optString(jsonObject, "downloadUrl");
    }

    protected CommonSignPrivacyStatementResult(Parcel in) {
        // Reads in the order writeToParcel wrote, latestVersion first, then downloadUrl.
        this.latestVersion = in.readString();
        this.downloadUrl = in.readString();
    }

    /**
     * Android calls CREATOR to rebuild single instances and arrays from parcel data, for example
     * when SignedPrivacyStatementInfo reads this part back with readParcelable.
     */
    public static final Creator<CommonSignPrivacyStatementResult> CREATOR = new Creator<CommonSignPrivacyStatementResult>() {
        @Override
        public CommonSignPrivacyStatementResult createFromParcel(Parcel source) {
            return new CommonSignPrivacyStatementResult(source);
        }

        @Override
        public CommonSignPrivacyStatementResult[] newArray(int size) {
            return new CommonSignPrivacyStatementResult[size];
        }
    };
}
