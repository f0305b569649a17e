/*
 * Describes one gateway in a list: its device id, nickname, managing account, service state and
 * tenant data. It can be sent across Android components as a Parcelable. writeToParcel and CREATOR
 * must handle the fields in the same order: three strings first, then the service state and tenant
 * info as generic values. The nested ServiceState enum turns a status string into a constant
 * through createServiceState, matching without regard to case.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import org.apache.commons.lang3.StringUtils;

/**
 * <p>
 * param: 网关列表信息
 * </p>
 * 
 */
public class GatewayInfo implements Parcelable {
    /**
     * 网关Id（设备id）
     */
    private String deviceId;
    
    /**
     * 网关备注名称
     */
    private String gatewayNickname;
    
    /**
     * 管理账号
     */
    private String managerAccount;
    
    /**
     * 服务状态
     */
    private ServiceState serviceState;
    
    /**
     * 租户信息
     */
    private TenantInfo tenantInfo;
    
    /**
     * Builds a fresh instance through the no-arg constructor and setters, reading each field in
     * the order writeToParcel wrote it; a mismatch would shift every later field.
     */
    public static final Creator<GatewayInfo> CREATOR = new Creator<GatewayInfo>() {
        @Override
        public GatewayInfo createFromParcel(Parcel in) {
            GatewayInfo param = new GatewayInfo();
            param.setDeviceId(in.readString());
            param.setGatewayNickname(in.readString());
            param.setManagerAccount(in.readString());
            // readValue returns Object, so these casts rely on the writer having stored exactly
            // these types. A null written by writeValue reads back as null.
            param.setServiceState((ServiceState)in.readValue(ServiceState.class.getClassLoader()));
            param.setTenantInfo((TenantInfo)in.readValue(TenantInfo.class.getClassLoader()));
            return param;
        }
        
        @Override
        public GatewayInfo[] newArray(int size) {
            return new GatewayInfo[size];
        }
    };
    
    /**
     * @return deviceId
     */
    public String getDeviceId() {
        return deviceId;
    }
    
    /**
     * @return gatewayNickname
     */
    public String getGatewayNickname() {
        return gatewayNickname;
    }
    
    /**
     * @return managerAccount
     */
    public String getManagerAccount() {
        return managerAccount;
    }
    
    /**
     * @return serviceState
     */
    public ServiceState getServiceState() {
        return serviceState;
    }
    
    /**
     * @return tenantInfo
     */
    public TenantInfo getTenantInfo() {
        return tenantInfo;
    }
    
    /**
     * @param deviceId deviceId
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
    
    /**
     * @param gatewayNickname gatewayNickname
     */
    public void setGatewayNickname(String gatewayNickname) {
        this.gatewayNickname = gatewayNickname;
    }
    
    /**
     * @param managerAccount managerAccount
     */
    public void setManagerAccount(String managerAccount) {
        this.managerAccount = managerAccount;
    }
    
    /**
     * @param serviceState serviceState
     */
    public void setServiceState(ServiceState serviceState) {
        this.serviceState = serviceState;
    }
    
    /**
     * @param tenantInfo tenantInfo
     */
    public void setTenantInfo(TenantInfo tenantInfo) {
        this.tenantInfo = tenantInfo;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceId);
        dest.writeString(gatewayNickname);
        dest.writeString(managerAccount);
        // The object fields use writeValue rather than writeString, which pairs them with the
        // readValue calls in CREATOR.
        dest.writeValue(serviceState);
        dest.writeValue(tenantInfo);
    }
    
    /**
     * ServiceState：服务状态
     */
    public enum ServiceState {
                              /**
                               * 激活
                               */
                              ACTIVE("active"),
                              
                              /**
                                * 设备停用
                                */
                              DEACTIVE("deactive"),
                              
                              /**
                               * 欠费
                               */
                              OVERDUE("Overdue");
        
        /**
         * Holds the status text that createServiceState compares against. OVERDUE keeps a capital
         * first letter, which shows only through getName because matching ignores case.
         */
        private String name;
        
        private ServiceState(String name) {
            this.name = name;
        }
        
        /**
         * 创建服务状态实体对象，忽略大小写，未匹配时返回null
         * 
         * @param name 状态名称
         * @return 服务状态
         */
        public static ServiceState createServiceState(String name) {
            // StringUtils.isNotEmpty is false for both null and an empty string, so those inputs
            // skip the loop and yield null.
            if (StringUtils.isNotEmpty(name)) {
                for (ServiceState serviceState : ServiceState.values()) {
                    // Constants are checked in declaration order and the first case-insensitive
                    // match wins. For example, "overdue" matches OVERDUE (name "Overdue") and
                    // "ACTIVE" matches ACTIVE, while "inactive" matches none and falls through to
                    // null.
                    if (serviceState.getName().equalsIgnoreCase(name)) {
                        return serviceState;
                    }
                }
            }
            return null;
        }
        
        /**
         * 获取name
         * 
         * @return 状态名称
         */
        public String getName() {
            return name;
        }
    }
}
