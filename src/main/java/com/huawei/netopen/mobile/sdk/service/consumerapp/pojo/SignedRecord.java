/*
 * Holds when and at which version the user last signed the privacy statement, as two strings read
 * from a JSON object, setters or a Parcel. The fields travel through the Parcel in a fixed order,
 * signedTime then signedVersion, which writeToParcel and the Parcel constructor must share.
 */
package com.huawei.netopen.mobile.sdk.service.consumerapp.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.JsonUtil;

/**
 * 签署隐私声明记录
 */
public class SignedRecord implements Parcelable {

    /**
     * 最后一次签署隐私声明时间
     */
    private String signedTime;

    /**
     * 最后一次签署隐私声明的版本
     */
    private String signedVersion;

    public SignedRecord() {
    }

    /**
     * @return 签署隐私声明时间
     */
    public String getSignedTime() {
        return signedTime;
    }

    /**
     * @return 签署隐私声明的版本
     */
    public String getSignedVersion() {
        return signedVersion;
    }

    /**
     * @param signedTime signedTime
     */
    public void setSignedTime(final String signedTime) {
        this.signedTime = signedTime;
    }

    /**
     * @param signedVersion signedVersion
     */
    public void setSignedVersion(final String signedVersion) {
        this.signedVersion = signedVersion;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(signedTime);
        dest.writeString(signedVersion);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public SignedRecord(JSONObject jsonObject) {
        // Reads from the top level of the given object; SignedPrivacyStatementInfo passes in the
        // same object it gives to CommonSignPrivacyStatementResult.
        this.signedTime = JsonUtil.optString(jsonObject, "signedTime");
        this.signedVersion = JsonUtil.optString(jsonObject, "signedVersion");
    }

    protected SignedRecord(Parcel in) {
        // Must follow writeToParcel's order; swapping these two lines would swap time and version.
        this.signedTime = in.readString();
        this.signedVersion = in.readString();
    }

    /**
     * Used by readParcelable in SignedPrivacyStatementInfo to rebuild a record from its parcel
     * data.
     */
    public static final Creator<SignedRecord> CREATOR = new Creator<SignedRecord>() {
        @Override
        public SignedRecord createFromParcel(Parcel source) {
            return new SignedRecord(source);
        }

        @Override
        public SignedRecord[] newArray(int size) {
            return new SignedRecord[size];
        }
    };
}
