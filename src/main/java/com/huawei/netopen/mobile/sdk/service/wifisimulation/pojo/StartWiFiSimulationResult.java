/*
 * Carries the task id returned when a simulation starts. Lombok generates only getters and
 * setters, with no equals or toString.
 */
package com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class StartWiFiSimulationResult {

    String taskId;

}
