/*
 * Describes a device placed on a plan: its type, float x and y coordinates, a score and whether it
 * is an ONT device.
 */
package com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo;

import java.io.Serializable;

import lombok.Data;

/**
 * 设备位置信息
 *
 */
@Data
public class DevicePosition implements Serializable {
    /**
     * A fixed version id keeps serialized instances readable after the class is recompiled.
     */
    private static final long serialVersionUID = 6489231518546142725L;

    /**
     * 设备类型
     */
    private String deviceType;

    /**
     * x坐标
     */
    private float xCoordinate;

    /**
     * y坐标
     */
    private float yCoordinate;

    /**
     * 得分
     */
    private int score;

    /**
     * 是否ont设备
     */
    private boolean ont;
}
