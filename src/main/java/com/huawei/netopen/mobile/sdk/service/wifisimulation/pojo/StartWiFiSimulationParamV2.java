/*
 * Second form of the start request: house data, a GridSize object and an int house area replace
 * the area info and int grid size.
 */
package com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo;

import java.util.List;

import lombok.Data;

@Data
public class StartWiFiSimulationParamV2 {

    private String houseUid;
    private HouseData houseData;
    private GridSize gridSize;
    private int houseArea;
    private List<SimulationDeviceInfo> deviceInfoList;

}
