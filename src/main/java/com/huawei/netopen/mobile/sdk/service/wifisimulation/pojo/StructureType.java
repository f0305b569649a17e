/*
 * Thirteen kinds of floor-plan element, from walls and openings to furniture, ONT and ROOM.
 */
package com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo;

/**
 * 开三模型的户型类型
 *
 */
public enum StructureType
{
    NONBEARINGWALL, BEARINGWALL, WINDOW, DOOR, SOFA, KITCHEN, DESK, TEAPOY, TOILETS,

    BED, TV, ONT, ROOM
}
