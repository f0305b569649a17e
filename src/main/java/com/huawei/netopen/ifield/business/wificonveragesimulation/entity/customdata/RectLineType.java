/*
 * Line styles for a side: drawn solid, or no line.
 */
package com.huawei.netopen.ifield.business.wificonveragesimulation.entity.customdata;

public enum RectLineType {
    SOLID,
    NO_LINE
}
