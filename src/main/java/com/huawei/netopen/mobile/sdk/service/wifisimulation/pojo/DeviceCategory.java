package com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo;

/**
 * 仿真任务的包含的设备类型
 *
 */
public enum DeviceCategory {
    /**
     * 仿真任务的包含Ont端设备
     */
    ONT,
    /**
     * 仿真任务的包含AP端设备
     */
    AP

}
