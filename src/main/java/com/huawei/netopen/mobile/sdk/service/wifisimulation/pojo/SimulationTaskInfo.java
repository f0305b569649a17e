/*
 * Mutable bean of five string fields describing a simulation task. Lombok @Data generates its
 * accessors.
 */
package com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo;

import lombok.Data;

@Data
public class SimulationTaskInfo {

    private String taskId;
    private String name;
    private String imageInfo;
    private String oldTaskId;
    private String manualHouseModel;
}
