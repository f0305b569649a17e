/*
 * Extends the generic login-check result with maintenance details and makes it Parcelable: domain,
 * user ID, backup server address, tenant type, a black-privilege string and a MaintainAgent.
 * CREATOR rebuilds the object field by field through setters, so its read sequence must mirror
 * writeToParcel exactly: the success byte, login info, agent and tenant type, then the four
 * strings.
 */
package com.huawei.netopen.mobile.sdk.service.user.maintenancepojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.mobile.sdk.service.user.pojo.IsLoginedResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.LoginInfo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MaintenanceIsLoginResult extends IsLoginedResult implements Parcelable {
    private String domain; // 域名
    private String userId; // 用户ID
    private String backupServerIp; // 备用小维系统
    private TenantType tenantType; // 租户类型
    private String blackPrivilege; // 黑权限
    /**
     * Starts non-null, so a freshly built result returns an empty MaintainAgent rather than null;
     * unparcelling replaces it with whatever was written, which may be null.
     */
    private MaintainAgent maintainAgent = new MaintainAgent();

    /**
     * CREATOR is typed to the parent IsLoginedResult, but its methods return the subclass, so
     * unparcelling yields MaintenanceIsLoginResult instances.
     */
    public static final Parcelable.Creator<IsLoginedResult> CREATOR = new Parcelable.Creator<IsLoginedResult>() {
        @Override
        public MaintenanceIsLoginResult createFromParcel(Parcel source) {
            MaintenanceIsLoginResult result = new MaintenanceIsLoginResult();
            // Any non-zero byte reads as success.
            result.setSuccess(source.readByte() != 0);
            result.setLoginInfo((LoginInfo) source.readValue(LoginInfo.class.getClassLoader()));
            result.setMaintainAgent((MaintainAgent) source.readValue(MaintainAgent.class.getClassLoader()));
            result.setTenantType((TenantType) source.readValue(TenantType.class.getClassLoader()));
            result.setDomain(source.readString());
            result.setBackupServerIp(source.readString());
            result.setBlackPrivilege(source.readString());
            result.setUserId(source.readString());
            return result;
        }

        @Override
        public MaintenanceIsLoginResult[] newArray(int size) {
            return new MaintenanceIsLoginResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isSuccess() ? (byte) 1 : (byte) 0);
        dest.writeValue(this.getLoginInfo());
        dest.writeValue(this.maintainAgent);
        dest.writeValue(this.tenantType);
        dest.writeString(this.domain);
        dest.writeString(this.backupServerIp);
        dest.writeString(this.blackPrivilege);
        dest.writeString(this.userId);
    }
}
