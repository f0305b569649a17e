/*
 * Models one detail line of a diagnosis check: the checked object, a description and an
 * optimization id. It converts to and from fastjson objects and Android parcels. CheckResult
 * builds and serializes its detail list through these same methods.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.mobile.sdk.IJSONObject;

/**
 * CheckResultDetail 检查项返回信息
 */
public class CheckResultDetail implements IJSONObject, Parcelable {

    /** checkObject **/
    private String checkObject;
    /** description **/
    private String description;
    /** optimizationId **/
    private String optimizationId;

    /**
     * getCheckObject 获取CheckObject
     *
     * @return CheckObject
     */
    public String getCheckObject() {
        return checkObject;
    }

    /**
     * getDescription 获取Description
     *
     * @return Description
     */
    public String getDescription() {
        return description;
    }

    /**
     * getOptimizationId 获取OptimizationId
     *
     * @return OptimizationId
     */
    public String getOptimizationId() {
        return optimizationId;
    }

    /**
     * setCheckObject 设置checkObject
     *
     * @param checkObject checkObject
     */
    public void setCheckObject(String checkObject) {
        this.checkObject = checkObject;
    }

    /**
     * setDescription 设置Description
     *
     * @param description Description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * setOptimizationId 设置OptimizationId
     *
     * @param optimizationId OptimizationId
     */
    public void setOptimizationId(String optimizationId) {
        this.optimizationId = optimizationId;
    }

    /**
     * toJSONObject 转JSONObject
     *
     * @return JSONObject
     * @see IJSONObject#toJSONObject()
     */
    @Override
    public JSONObject toJSONObject() {

        // Fields are put even when null, so the keys are present in the map with null values.
        JSONObject checkResultDetail = new JSONObject();
        checkResultDetail.put("checkObject", checkObject);
        checkResultDetail.put("descriptions", description);
        checkResultDetail.put("optimizationId", optimizationId);

        return checkResultDetail;
    }

    /**
     * Used by CREATOR, which fills the fields through the setters after construction.
     */
    public CheckResultDetail() {
    }

    /**
     * Reads each field by key through JsonUtil.optString. CheckResult calls this for each non-null
     * element of its detail array.
     */
    public CheckResultDetail(JSONObject jsonObject) {
        this.checkObject = JsonUtil.optString(jsonObject, "checkObject");
        this.description = JsonUtil.optString(jsonObject, "description");
        this.optimizationId = JsonUtil.optString(jsonObject, "optimizationId");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the reads in createFromParcel: checkObject, description,
        // optimizationId. Because all three are strings, a swap on either side would put values in
        // the wrong fields without any error.
        dest.writeString(this.checkObject);
        dest.writeString(this.description);
        dest.writeString(this.optimizationId);
    }

    public static final Creator<CheckResultDetail> CREATOR = new Creator<CheckResultDetail>() {
        @Override
        public CheckResultDetail createFromParcel(Parcel source) {
            // Rebuilds an entry in the write order. A null string that was written is read back as
            // null.
            CheckResultDetail checkResultDetail = new CheckResultDetail();
            checkResultDetail.setCheckObject(source.readString());
            checkResultDetail.setDescription(source.readString());
            checkResultDetail.setOptimizationId(source.readString());
            return checkResultDetail;
        }

        @Override
        public CheckResultDetail[] newArray(int size) {
            return new CheckResultDetail[size];
        }
    };

}
