package com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo;

import java.io.Serializable;

import lombok.Data;

/**
 * 模拟数据
 *
 */
@Data
public class SimulationData implements Serializable {
    /**
     * Keep this value fixed so serialized results still deserialize after the class changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * X坐标
     */
    private float xCoordinate;

    /**
     * y坐标
     */
    private float yCoordinate;

    /**
     * Z坐标
     */
    private float zCoordinate;

    /**
     * g2p4值
     */
    private float g2P4Value;

    /**
     * g5值
     */
    private float g5Value;

    /**
     * 外部
     */
    private boolean exterior;
}
