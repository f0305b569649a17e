/*
 * Holds one simulation outcome: two min/max float pairs, the list of simulated data points and the
 * device positions. Lombok @Data generates accessors, equals, hashCode and toString.
 */
package com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class SimulationResult implements Serializable {

    /**
     * Fixed so that serialized instances stay readable while the field layout stays compatible.
     */
    private static final long serialVersionUID = 5155468220862691065L;

    private float g2P4MinValue;
    private float g2P4MaxValue;
    private float g5MinValue;
    private float g5MaxValue;
    private List<SimulationData> dataList;
    private List<DevicePosition> devicePositions;
}
