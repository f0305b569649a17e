/*
 * Stores the bounds of an area as minimum and maximum x and y coordinates.
 */
package com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo;

import lombok.Data;

/**
 * 区域：记录区域的上下边界坐标
 */
@Data
public class AreaInfo {
    private float xMin;

    private float xMax;

    private float yMin;

    private float yMax;
}
