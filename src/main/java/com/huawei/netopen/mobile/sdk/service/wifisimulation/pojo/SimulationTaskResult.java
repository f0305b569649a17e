/*
 * Serializable bean describing a simulation task: ids, area, counts of rooms, halls and devices,
 * plus name, image info and house type. Lombok @Data supplies its accessors.
 */
package com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo;

import java.io.Serializable;

import lombok.Data;

@Data
public class SimulationTaskResult implements Serializable {

    private static final long serialVersionUID = 5270156068542916387L;
    private String taskId;
    private String houseUid;
    /**
     * The int fields read as 0 when never set.
     */
    private int area;
    private int roomNum;
    private int hallNum;
    private int ontNum;
    private int apNum;
    private String name;
    private String imageInfo;
    private String houseType;
}
