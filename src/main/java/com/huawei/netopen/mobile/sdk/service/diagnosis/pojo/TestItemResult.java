/*
 * Carries one test item's total, score and appraisal text between Parcels and JSON. The Parcel
 * order is total, score, appraise in both writeToParcel and createFromParcel. The cloud and local
 * JSON forms are identical because toCloudJSONObject delegates to toJSONObject. The JSONObject
 * constructor reads the same three keys back.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.mobile.sdk.ICloudJSONObject;
import com.huawei.netopen.mobile.sdk.IJSONObject;

public class TestItemResult implements Parcelable, IJSONObject, ICloudJSONObject
{
    public static final Creator<TestItemResult> CREATOR = new Creator<TestItemResult>()
    {
        @Override
        public TestItemResult createFromParcel(Parcel source)
        {
            // Reads in writeToParcel's order: total, score, then the appraisal string.
            TestItemResult candidate = new TestItemResult();
            candidate.setTotal(source.readInt());
            candidate.setScore(source.readInt());
            candidate.setAppraise(source.readString());
            return candidate;
        }
        
        @Override
        public TestItemResult[] newArray(int size)
        {
            return new TestItemResult[size];
        }
    };
    
    private int total;
    
    /**
     * 分数
     */
    private int score;
    
    /**
     * 评价
     */
    private String appraise;
    
    public String getAppraise()
    {
        return appraise;
    }
    
    public int getScore()
    {
        return score;
    }
    
    public int getTotal()
    {
        return total;
    }
    
    public void setAppraise(String appraise)
    {
        this.appraise = appraise;
    }
    
    public void setScore(int score)
    {
        this.score = score;
    }
    
    public void setTotal(int total)
    {
        this.total = total;
    }
    
    @Override
    public JSONObject toCloudJSONObject()
    {
        // Shares its keys with toJSONObject, so a change to one JSON form changes both.
        return this.toJSONObject();
    }
    
    @Override
    public JSONObject toJSONObject()
    {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("total", total);
        jsonObject.put("score", score);
        jsonObject.put("appraise", appraise);
        return jsonObject;
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(total);
        dest.writeInt(score);
        dest.writeString(appraise);
    }
    
    public TestItemResult()
    {
    }
    
    public TestItemResult(JSONObject jsonObject)
    {
        // getIntValue gives 0 for an absent total or score, so a missing value reads as zero.
        this.total = jsonObject.getIntValue("total");
        this.score = jsonObject.getIntValue("score");
        this.appraise = JsonUtil.optString(jsonObject, "appraise");
    }
}
