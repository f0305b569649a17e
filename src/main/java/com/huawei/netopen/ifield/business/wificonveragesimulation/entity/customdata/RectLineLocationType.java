/*
 * The four sides of a rectangle that a line can lie on.
 */
package com.huawei.netopen.ifield.business.wificonveragesimulation.entity.customdata;

public enum RectLineLocationType {
    UP,
    LEFT,
    DOWN,
    RIGHT
}
