package com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Status of a WiFi simulation task
 */
@Data
@NoArgsConstructor
public class WiFiSimulationStatus {

    private String taskId;

    /**
     * Kept as free text; no fixed set of states is enforced here.
     */
    private String status;
}
