package com.huawei.netopen.mobile.sdk.service.system.pojo;

import java.util.List;

import lombok.Data;

/**
 * 终端设备设备型号集合
 *
 */
@Data
public class DeviceBrandCollection {

    /**
     * 设备类型
     */
    private String deviceType;

    /**
     * 坑位设备的厂商信息集合
     */
    private List<String> vendorList;

}
