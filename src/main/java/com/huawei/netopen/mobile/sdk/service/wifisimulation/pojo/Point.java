/*
 * Holds an integer x and y coordinate on a house plan, built empty or with both values.
 */
package com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 户型图点坐标所需要的数据结构
 *
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class Point {
    private int pointX;
    private int pointY;
}
