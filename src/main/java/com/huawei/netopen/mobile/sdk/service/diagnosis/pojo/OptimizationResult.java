/*
 * Holds the outcome of one optimization operation: its id, an OptimizationStatus value and a
 * failure reason. It moves these between setters, a fastjson JSONObject and an Android Parcel.
 * toJSONObject and the JSONObject constructor use the same three keys. The Parcel form writes id,
 * status and reason in that order, and CREATOR reads them back in the same order.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.mobile.sdk.IJSONObject;

/******************************************************************** 
 @ClassName: OptimizationResult 
 @Description: 操作返回结果
 
******************************************************************/
public class OptimizationResult implements Parcelable, IJSONObject
{
    /**
     * 优化操作id
     */
    private String optimizationId;
    
    /**
     * 优化操作状态
     */
    private OptimizationStatus optimizationStatus;
    
    /**
     * 优化操作失败原因
     */
    private String failReason;
    
    public OptimizationResult()
    {
        super();
    }

    
    public String getFailReason()
    {
        return failReason;
    }

    
    public String getOptimizationId()
    {
        return optimizationId;
    }

    
    public OptimizationStatus getOptimizationStatus()
    {
        return optimizationStatus;
    }

    
    public void setFailReason(String failReason)
    {
        this.failReason = failReason;
    }

    
    public void setOptimizationId(String optimizationId)
    {
        this.optimizationId = optimizationId;
    }

    
    public void setOptimizationStatus(OptimizationStatus optimizationStatus)
    {
        this.optimizationStatus = optimizationStatus;
    }

    @Override
    public JSONObject toJSONObject()
    {
        JSONObject object = new JSONObject();
        object.put("optimizationId", optimizationId);
        object.put("optimizationStatus", optimizationStatus);
        object.put("failReason", failReason);
        return object;
    }
    

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * On the reading side, readValue returns null for a null status, so an unset status survives
     * the round trip. Any reordering of these writes needs the same change in createFromParcel.
     */
    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeString(optimizationId);
        out.writeValue(optimizationStatus);
        out.writeString(failReason);
    }

    public static final Creator<OptimizationResult> CREATOR = new Creator<OptimizationResult>()
    {
        public OptimizationResult createFromParcel(Parcel in)
        {
            OptimizationResult optimizationResult = new OptimizationResult();
            optimizationResult.setOptimizationId(in.readString());
            optimizationResult.setOptimizationStatus((OptimizationStatus)in.readValue(OptimizationStatus.class
                .getClassLoader()));
            optimizationResult.setFailReason(in.readString());
            return optimizationResult;
        }
        
        public OptimizationResult[] newArray(int size)
        {
            return new OptimizationResult[size];
        }
    };
    
    /**
     * The status is matched by comparing each constant's name with the "optimizationStatus" string
     * rather than calling valueOf. As a result, a missing, empty or unknown name leaves
     * optimizationStatus null instead of throwing. For example, a value equal to no constant name
     * runs the loop to its end with no assignment.
     */
    public OptimizationResult(JSONObject jsonObject)
    {
        optimizationId = JsonUtil.optString(jsonObject, "optimizationId");
        for (OptimizationStatus obj : OptimizationStatus.values())
        {
            if (obj.name().equals(JsonUtil.optString(jsonObject, "optimizationStatus")))
            {
                optimizationStatus = obj;
                // Stops at the first match; enum constant names are unique, so at most one
                // constant can match.
                break;
            }
        }
        failReason = JsonUtil.optString(jsonObject, "failReason");
    }
}
