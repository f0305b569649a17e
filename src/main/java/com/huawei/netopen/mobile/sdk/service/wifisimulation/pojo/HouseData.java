/*
 * Carries one queried house plan: its id, structure list, a 3D ONT position, integer bounding
 * points and a manual data string.
 */
package com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo;

import java.util.List;

import lombok.Data;

/**
 * 查询的户型图所需要的数据结构
 *
 */
@Data
public class HouseData {
    private String houseId;

    private List<StructureData> structureDataList;

    private Point3D ontPos;

    private Point maxPoint;

    private Point minPoint;

    private String manualHouseData;

}
