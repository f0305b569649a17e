/*
 * Holds the user identifier of a Wi-Fi test setting so it can be parcelled and written out as
 * JSON.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.mobile.sdk.IJSONObject;

public class WiFiTestUserSetting implements Parcelable, IJSONObject {
    private String userId;

    public static final Parcelable.Creator<WiFiTestUserSetting> CREATOR = new Parcelable.Creator<WiFiTestUserSetting>() {
        @Override
        public WiFiTestUserSetting createFromParcel(Parcel in) {
            return new WiFiTestUserSetting(in);
        }

        @Override
        public WiFiTestUserSetting[] newArray(int size) {
            return new WiFiTestUserSetting[size];
        }
    };

    /**
     * Because this is the only declared constructor, Java generates no default one. Outside this
     * package and its subclasses, an instance can therefore only come from CREATOR reading a
     * parcel. It reads the single string that writeToParcel writes.
     */
    protected WiFiTestUserSetting(Parcel in) {
        userId = in.readString();
    }

    public String getUserId() {

        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject object = new JSONObject();
        object.put("userId", userId);
        return object;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
    }
}
