/*
 * Lombok-generated accessors hold one custom floor's name, a float area and a structure list that
 * starts empty rather than null.
 */
package com.huawei.netopen.ifield.business.wificonveragesimulation.entity.customdata;

import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.StructureData;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class CustomFloorData {

    private String customHouseName;

    private float houseArea;

    List<StructureData> structureDataList = new ArrayList<>();

}
