/*
 * Wraps a single optimization id string and carries it through a fastjson JSONObject under the key
 * "optimizationId" and through an Android Parcel. There is no JSON constructor, so values arrive
 * only through setOptimizationId or CREATOR.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.mobile.sdk.IJSONObject;

/******************************************************************** 
 @ClassName: OptimizationInfo 
 @Description: 优化操作信息
 
******************************************************************/
public class OptimizationInfo implements IJSONObject, Parcelable {
    private static final String TAG = OptimizationInfo.class.getSimpleName();

    private String optimizationId;

    public String getOptimizationId() {
        return optimizationId;
    }

    public void setOptimizationId(String optimizationId) {
        this.optimizationId = optimizationId;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject object = new JSONObject();
        object.put("optimizationId", optimizationId);
        return object;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This is the only value written. createFromParcel reads it back with readString, and a
        // null id comes back as null.
        out.writeString(optimizationId);
    }

    /**
     * Builds an empty instance and sets the single id read from the Parcel.
     */
    public static final Creator<OptimizationInfo> CREATOR = new Creator<OptimizationInfo>() {
        public OptimizationInfo createFromParcel(Parcel in) {
            OptimizationInfo info = new OptimizationInfo();
            info.setOptimizationId(in.readString());
            return info;
        }

        public OptimizationInfo[] newArray(int size) {
            return new OptimizationInfo[size];
        }
    };
}
