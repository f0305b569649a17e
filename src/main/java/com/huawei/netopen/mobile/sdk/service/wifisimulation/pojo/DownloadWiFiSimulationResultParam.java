/*
 * Names the task whose simulation result is requested and the result file type to fetch.
 */
package com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo;

import lombok.Data;

/**
 * 获取户型图仿真结果参数
 *
 */
@Data
public class DownloadWiFiSimulationResultParam {
    private String taskId;
    private SimulationResultType fileType;
}
