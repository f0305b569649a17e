/*
 * Lombok bean for one device in a simulation result: type and name strings, a DeviceCategory and a
 * score.
 */
package com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * json deviceData
 *
 */
@Data
@NoArgsConstructor
public class WiFiSimulationDeviceData {

    private String deviceType;

    private String deviceName;

    private DeviceCategory category;

    /**
     * This is a primitive float, so an unset score reads as 0 rather than null.
     */
    private float score;

}
