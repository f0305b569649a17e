/*
 * Kinds of edit that an EditRectOperation can record.
 */
package com.huawei.netopen.ifield.business.wificonveragesimulation.entity.customdata;

public enum RectOperationType {
    DELETE,
    ADD,
    SCALE,
    CHANGE,
    CHANGE_TYPE
}
