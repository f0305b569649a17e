/*
 * Holds the user id and device id attached to a comprehensive evaluation result, and converts them
 * to a fastjson object under userId and deviceId and to an Android parcel.
 * ComprehensiveEvaluationResult reads these keys back in its JSONObject constructor and reads the
 * ids from hyphenated cloud keys in cloudJson2Instance. It also writes this object whole into its
 * own parcel.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.mobile.sdk.IJSONObject;

/**
 * ComprehensiveEvaluationUserInfo
 */
public class ComprehensiveEvaluationUserInfo implements Parcelable, IJSONObject {
    /** userId **/
    private String userId;
    /** deviceId **/
    private String deviceId;

    /**
     * getDeviceId 获取DeviceId
     *
     * @return DeviceId
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * getUserId 获取UserId
     *
     * @return UserId
     */
    public String getUserId() {
        return userId;
    }

    /**
     * setDeviceId 设置DeviceId
     *
     * @param deviceId String
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * setUserId 更新UserId
     *
     * @param userId String
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * toJSONObject 转JSONObject
     *
     * @return JSONObject
     * @see IJSONObject#toJSONObject()
     */
    @Override
    public JSONObject toJSONObject() {

        JSONObject comprehensiveUserInfo = new JSONObject();
        // Null ids are kept as null values under their keys.
        comprehensiveUserInfo.put("userId", userId);
        comprehensiveUserInfo.put("deviceId", deviceId);
        return comprehensiveUserInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order userId then deviceId must match createFromParcel. Both are plain strings, so a
        // swap would go unnoticed.
        dest.writeString(this.userId);
        dest.writeString(this.deviceId);
    }

    public static final Creator<ComprehensiveEvaluationUserInfo> CREATOR
            = new Creator<ComprehensiveEvaluationUserInfo>() {
        @Override
        public ComprehensiveEvaluationUserInfo createFromParcel(Parcel source) {
            // Built empty and filled through the setters in the written order.
            ComprehensiveEvaluationUserInfo userInfo = new ComprehensiveEvaluationUserInfo();
            userInfo.setUserId(source.readString());
            userInfo.setDeviceId(source.readString());
            return userInfo;
        }

        @Override
        public ComprehensiveEvaluationUserInfo[] newArray(int size) {
            return new ComprehensiveEvaluationUserInfo[size];
        }
    };
}
