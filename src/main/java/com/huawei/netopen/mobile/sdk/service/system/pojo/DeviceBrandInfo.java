/*
 * Describes a terminal device by gateway MAC, station MAC, device type and vendor.
 */
package com.huawei.netopen.mobile.sdk.service.system.pojo;

import lombok.Data;

/**
 * 终端设备型号信息
 *
 */
@Data
public class DeviceBrandInfo {

    /**
     * type，vendor 默认值
     */
    private static final String DEFAULT_TYPE_OR_VENDOR = "";

    /**
     * gatewayMac
     */
    private String gatewayMac;

    /**
     * staMac
     */
    private String staMac;

    /**
     * 设备类型
     */
    private String deviceType;

    /**
     * 厂商
     */
    private String vendor;

    /**
     * 构造函数
     */
    public DeviceBrandInfo() {
        // Type and vendor start as empty strings, not null, while both MAC fields stay null until
        // set.
        deviceType = DEFAULT_TYPE_OR_VENDOR;
        vendor = DEFAULT_TYPE_OR_VENDOR;
    }

}
