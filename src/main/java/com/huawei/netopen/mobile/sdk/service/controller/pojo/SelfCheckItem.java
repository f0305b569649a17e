/*
 * Describes one check item by three string IDs: the check item, the optimized item and the
 * description. It serializes two ways: toJSONObject builds a fastjson JSONObject, and
 * writeToParcel fills an Android Parcel that CREATOR and the protected Parcel constructor read
 * back.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.mobile.sdk.IJSONObject;

/**
 * 检测项
 */
public class SelfCheckItem implements Parcelable, IJSONObject {
    private static final String TAG = SelfCheckItem.class.getSimpleName();

    /**
     * 检测项ID
     */
    private String checkItemId;

    /**
     * 优化项ID
     */
    private String optimizedItemId;

    /**
     * 描述ID
     */
    private String descriptionId;

    public static final Creator<SelfCheckItem> CREATOR = new Creator<SelfCheckItem>() {
        @Override
        public SelfCheckItem createFromParcel(Parcel in) {
            return new SelfCheckItem(in);
        }

        @Override
        public SelfCheckItem[] newArray(int size) {
            return new SelfCheckItem[size];
        }
    };

    public String getCheckItemId() {
        return this.checkItemId;
    }

    public String getDescriptionId() {
        return this.descriptionId;
    }

    public String getOptimizedItemId() {
        return this.optimizedItemId;
    }

    public void setCheckItemId(String checkItemId) {
        this.checkItemId = checkItemId;
    }

    public void setDescriptionId(String descriptionId) {
        this.descriptionId = descriptionId;
    }

    public void setOptimizedItemId(String optimizedItemId) {
        this.optimizedItemId = optimizedItemId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();
        // The JSON keys equal the field names, so a reader of this object must look up exactly
        // checkItemId, optimizedItemId and descriptionId.
        jsonObject.put("checkItemId", checkItemId);
        jsonObject.put("optimizedItemId", optimizedItemId);
        jsonObject.put("descriptionId", descriptionId);
        return jsonObject;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is checkItemId, optimizedItemId, descriptionId; the Parcel constructor
        // must read in that same order, or the values land in the wrong fields.
        dest.writeString(checkItemId);
        dest.writeString(optimizedItemId);
        dest.writeString(descriptionId);
    }

    protected SelfCheckItem(Parcel in) {
        checkItemId = in.readString();
        optimizedItemId = in.readString();
        descriptionId = in.readString();
    }

    /**
     * The no-argument constructor leaves all three IDs null until the setters run.
     */
    public SelfCheckItem() {}
}
