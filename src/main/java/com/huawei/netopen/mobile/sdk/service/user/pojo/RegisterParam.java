/*
 * Gathers what a registration request can carry: session, account type and credentials, email and
 * phone verification data, MAC, tenant, role and an optional gateway-login parameter. All of it
 * moves across Android Parcels. Lombok supplies the getters and setters, and writeToParcel and
 * createFromParcel must list all fifteen fields in the same order, because a Parcel stores no
 * field names.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayParam;

import lombok.Getter;
import lombok.Setter;

/**
 * 注册信息实体
 *
 */
@Getter
@Setter
public class RegisterParam implements Parcelable {
    
    private String sessionId;
    
    private AccountType accountType;
    
    private String account;
    
    private String password;
    
    private String securityCode;
    
    private String email;
    
    private String emailSecurityCode;
    
    /**
     * The email and phone session and code fields, the MAC and the tenant ID start as empty
     * strings rather than null, while the fields declared above them start as null.
     */
    private String emailSessionID = "";
    
    private String phone = "";
    
    private String phoneSecurityCode = "";
    
    private String phoneSessionID = "";

    private String mac = "";

    /**
     * 租户ID
     */
    private String tenantId = "";
    
    private AcctRole acctRole;

    private LoginGatewayParam loginGatewayParam;
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sessionId);
        // writeValue records a type tag along with the value, so the reader can restore the
        // AccountType with readValue using that class's loader.
        dest.writeValue(this.accountType);
        dest.writeString(this.account);
        dest.writeString(this.password);
        dest.writeString(this.securityCode);
        dest.writeString(this.email);
        dest.writeString(this.emailSecurityCode);
        dest.writeString(this.emailSessionID);
        dest.writeString(this.phone);
        dest.writeString(this.phoneSecurityCode);
        dest.writeString(this.phoneSessionID);
        dest.writeString(this.mac);
        dest.writeString(this.tenantId);
        // acctRole must be non-null before parceling, because it is written as the string returned
        // by getValue(); createFromParcel turns that string back into a role through
        // AcctRole.createAcctRole.
        dest.writeString(this.acctRole.getValue());
        // A null loginGatewayParam is written as a null value, and readValue brings it back as
        // null.
        dest.writeValue(this.loginGatewayParam);
    }
    
    public static final Creator<RegisterParam> CREATOR = new Creator<RegisterParam>() {
        @Override
        public RegisterParam createFromParcel(Parcel source) {
            RegisterParam registerParam = new RegisterParam();
            registerParam.setSessionId(source.readString());
            registerParam.setAccountType((AccountType) source.readValue(AccountType.class.getClassLoader()));
            registerParam.setAccount(source.readString());
            registerParam.setPassword(source.readString());
            registerParam.setSecurityCode(source.readString());
            registerParam.setEmail(source.readString());
            registerParam.setEmailSecurityCode(source.readString());
            registerParam.setEmailSessionID(source.readString());
            registerParam.setPhone(source.readString());
            registerParam.setPhoneSecurityCode(source.readString());
            registerParam.setPhoneSessionID(source.readString());
            registerParam.setMac(source.readString());
            registerParam.setTenantId(source.readString());
            registerParam.setAcctRole(AcctRole.createAcctRole(source.readString()));
            registerParam.setLoginGatewayParam((LoginGatewayParam) source.readValue(LoginGatewayParam.class.getClassLoader()));
            return registerParam;
        }
        
        @Override
        public RegisterParam[] newArray(int size) {
            return new RegisterParam[size];
        }
    };
}
