/*
 * Request bean for starting a simulation: house id, area info, an integer grid size and the device
 * list.
 */
package com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo;

import java.util.List;

import lombok.Data;

@Data
public class StartWiFiSimulationParam {

    private String houseUid;
    private AreaInfo areaInfo;
    private int gridSize;
    private List<SimulationDeviceInfo> deviceInfoList;

}
