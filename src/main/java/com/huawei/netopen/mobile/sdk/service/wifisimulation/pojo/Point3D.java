/*
 * Holds a float x, y and z coordinate on a house plan.
 */
package com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo;

import lombok.Data;

/**
 * 户型图3D点坐标所需要的数据结构
 *
 */
@Data
public class Point3D {
    private float pointX;
    private float pointY;
    private float poinyZ;
}
