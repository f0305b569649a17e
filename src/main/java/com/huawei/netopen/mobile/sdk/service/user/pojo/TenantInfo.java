/*
 * Describes a tenant by name, description and a custom attribute string, with Lombok supplying the
 * getters and setters. It can be built from a fastjson JSONObject and turned back into one under
 * the keys name, desc and customAttribute. It travels between processes as a Parcelable.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.JsonUtil;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class TenantInfo implements Parcelable {

    public static final Parcelable.Creator<TenantInfo> CREATOR =
            new Parcelable.Creator<TenantInfo>() {
                @Override
                public TenantInfo createFromParcel(final Parcel source) {
                    // Uses the no-argument constructor and the Lombok setters, reading in the
                    // order writeToParcel writes: name, desc, customAttribute.
                    TenantInfo tenantInfo = new TenantInfo();
                    tenantInfo.setName(source.readString());
                    tenantInfo.setDesc(source.readString());
                    tenantInfo.setCustomAttribute(source.readString());
                    return tenantInfo;
                }

                @Override
                public TenantInfo[] newArray(final int size) {
                    return new TenantInfo[size];
                }
            };

    private static final String TAG = TenantInfo.class.getName();

    private String name;

    private String desc;

    private String customAttribute;

    /**
     * Uses the same keys the JSON constructor reads, so a round trip through toJSONObject and new
     * TenantInfo(json) keeps all three fields.
     */
    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("name", name);
        jsonObject.put("desc", desc);
        jsonObject.put("customAttribute", customAttribute);
        return jsonObject;
    }

    @Override
    public String toString() {
        return "TenantInfo{"
                + "name='" + name + '\''
                + ", desc='" + desc + '\''
                + ", customAttribute='" + customAttribute + '\''
                + '}';
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flag) {
        parcel.writeString(name);
        parcel.writeString(desc);
        parcel.writeString(customAttribute);
    }

    public TenantInfo(JSONObject jsonObject) {
        // A key missing from the JSON leaves the field with whatever JsonUtil.optString returns
        // for an absent key.
        this.name = JsonUtil.optString(jsonObject, "name");
        this.desc = JsonUtil.optString(jsonObject, "desc");
        this.customAttribute = JsonUtil.optString(jsonObject, "customAttribute");
    }

    public TenantInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }
}
