/*
 * Carries the inputs for a password recovery request and lets Android pass them between components
 * as a Parcelable. Lombok's @Data supplies the accessors. CREATOR rebuilds an instance by reading
 * the fields back in exactly the order writeToParcel writes them.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * <p>
 * param: 找回密码参数
 * </p>
 * 
 */
@Data
public class FindPwdParam implements Parcelable {
    /**
     * 找回类型，包含电话，邮箱,和账号登录
     */
    private FindType findType;
    
    /**
     * 会话id
     */
    private String sessionId;
    
    /**
     * 用户登录时输入的电话号码、邮箱地址或账号
     */
    private String account;
    
    /**
     * 新密码
     */
    private String newPassword;
    
    /**
     * 校验码
     */
    private String securityCode;
    
    /**
     * 账号角色
     */
    private AcctRole acctRole;
    
    public static final Creator<FindPwdParam> CREATOR = new Creator<FindPwdParam>() {
        @Override
        public FindPwdParam createFromParcel(Parcel in) {
            FindPwdParam param = new FindPwdParam();
            // Enum values go through readValue, which matches the writeValue call that wrote them,
            // so a null findType that was written comes back as null.
            param.setFindType((FindType)in.readValue(FindType.class.getClassLoader()));
            param.setSessionId(in.readString());
            param.setAccount(in.readString());
            param.setNewPassword(in.readString());
            param.setSecurityCode(in.readString());
            param.setAcctRole((AcctRole)in.readValue(AcctRole.class.getClassLoader()));
            return param;
        }
        
        @Override
        public FindPwdParam[] newArray(int size) {
            return new FindPwdParam[size];
        }
    };
    
    /**
     * 不包含新密码
     */
    @Override
    public String toString() {
        // Because this class defines its own toString, Lombok's @Data does not generate one, so
        // newPassword stays out of the returned text.
        return "FindPwdParam{findType='" + findType + "'sessionId='" + sessionId + "'account='" + account
                + "'securityCode='" + securityCode + "'acctRole='" + acctRole + "'}";
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    /**
     * The write order here is the read order in CREATOR; adding or moving a field means changing
     * both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(findType);
        dest.writeString(sessionId);
        dest.writeString(account);
        dest.writeString(newPassword);
        dest.writeString(securityCode);
        dest.writeValue(acctRole);
    }
    
}
