/*
 * Result of creating or modifying a scene: the scene ID plus the success flag inherited from
 * BaseResult. As a Parcelable it sends only those two values, the ID first and then the flag as a
 * byte.
 */
package com.huawei.netopen.mobile.sdk.service.smarthome.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.mobile.sdk.BaseResult;

/**
 * 修改/新建场景的返回结果
 */
public class ModifySceneResult extends BaseResult implements Parcelable
{
    
    public static final Creator<ModifySceneResult> CREATOR = new Creator<ModifySceneResult>() {
        
        @Override
        public ModifySceneResult createFromParcel(final Parcel in) {
            // Builds a blank result and restores the ID, then the flag, in the order writeToParcel
            // writes them; any nonzero byte means success.
            ModifySceneResult returnobj = new ModifySceneResult();
            returnobj.setSceneId(in.readString());
            returnobj.setSuccess(in.readByte() == 0 ? false : true);
            return returnobj;
        }
        
        @Override
        public ModifySceneResult[] newArray(final int size) {
            return new ModifySceneResult[size];
        }
    };
    
    private String sceneId;
    
    /**
     * @return 场景ID
     */
    public String getSceneId()
    {
        return sceneId;
    }
    
    /**
     * @param sceneId 场景ID
     */
    public void setSceneId(final String sceneId)
    {
        this.sceneId = sceneId;
    }
    
    /** 
     * {@inheritDoc}
     */
    @Override
    public int describeContents() {
        return 0;
    }
    
    /** 
     * {@inheritDoc}
     */
    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        out.writeString(sceneId);
        // isSuccess comes from BaseResult, and no other BaseResult state is written here, so the
        // receiver gets only the ID and this flag.
        out.writeByte((byte)(isSuccess() ? 1 : 0));
    }
}
