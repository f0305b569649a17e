package com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 模拟设备信息
 *
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class SimulationDeviceInfo {

    /**
     * 设备id
     */
    private String deviceId;

    /**
     * x坐标
     */
    private float coordinateX;

    /**
     * y坐标
     */
    private float coordinateY;

    /**
     * z坐标
     */
    private float coordinateZ;

}
