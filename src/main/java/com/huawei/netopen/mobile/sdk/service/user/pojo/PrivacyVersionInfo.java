/*
 * Carries a signed version string and a signed time stored as a long, and moves them two ways:
 * into a fastjson JSONObject through a JSON string round trip, or across an Android Parcel through
 * writeToParcel and CREATOR. Lombok generates the accessors, equals, hashCode, toString and the
 * public no-arg constructor.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.FastJsonAdapter;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 隐私协议签名与版本信息
 *
 */
@Data
@NoArgsConstructor
public class PrivacyVersionInfo implements Parcelable {

    private String signedVersion;

    private long signedTime;

    public JSONObject createJsonPacket() throws JSONException {
        // Serializes this object to a JSON string and parses that string back into a JSONObject,
        // so the keys follow the bean properties that fastjson finds through the Lombok getters.
        return FastJsonAdapter.parseObject(JSON.toJSONString(this));
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The field order here must match the protected Parcel constructor, which reads the
        // version string first and then the time as a long.
        dest.writeString(signedVersion);
        dest.writeLong(signedTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PrivacyVersionInfo> CREATOR = new Creator<PrivacyVersionInfo>() {
        @Override
        public PrivacyVersionInfo createFromParcel(final Parcel parcel) {

            return new PrivacyVersionInfo(parcel);
        }

        @Override
        public PrivacyVersionInfo[] newArray(final int size) {

            return new PrivacyVersionInfo[size];
        }
    };

    /**
     * CREATOR calls this constructor; it reads the two values in the same order that writeToParcel
     * wrote them.
     */
    protected PrivacyVersionInfo(final Parcel parcel) {
        signedVersion = parcel.readString();
        signedTime = parcel.readLong();
    }
}
