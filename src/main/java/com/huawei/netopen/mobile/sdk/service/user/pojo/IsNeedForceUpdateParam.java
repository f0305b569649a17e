/*
 * Parcelable request for checking whether an app must be force-updated, carrying the app id and
 * the caller's terminal type. CREATOR delegates to the protected Parcel constructor, which reads
 * the two strings back in the order writeToParcel wrote them.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.Setter;

/**
 * <p>
 * 检查是否需要强制更新
 * </p>
 * 
 */
@Getter
@Setter
@NoArgsConstructor
public class IsNeedForceUpdateParam implements Parcelable {
    
    public static final Creator<IsNeedForceUpdateParam> CREATOR = new Creator<IsNeedForceUpdateParam>() {
        @Override
        public IsNeedForceUpdateParam createFromParcel(Parcel source) {
            return new IsNeedForceUpdateParam(source);
        }
        
        @Override
        public IsNeedForceUpdateParam[] newArray(int size) {
            return new IsNeedForceUpdateParam[size];
        }
    };
    
    /**
     * appId
     */
    private String appId;
    
    /**
     * 调用服务的终端类型
     */
    private String phoneType;
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appId);
        dest.writeString(this.phoneType);
    }
    
    /**
     * Fields must be read appId first, then phoneType; swapping the order on either side would
     * silently exchange the two values.
     */
    protected IsNeedForceUpdateParam(@NonNull Parcel in) {
        this.appId = in.readString();
        this.phoneType = in.readString();
    }
}
