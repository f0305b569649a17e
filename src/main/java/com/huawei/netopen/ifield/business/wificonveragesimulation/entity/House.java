/*
 * Serializable house record with Lombok-generated accessors, equality and toString. It can be
 * built empty or from an SDK house info object.
 */
package com.huawei.netopen.ifield.business.wificonveragesimulation.entity;

import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.WiFiSimulationHouseInfo;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class House implements Serializable {
    private static final long serialVersionUID = -662553986009660649L;

    private String id;

    private String name;

    private String type;

    private String area;

    private String imageInfo;

    private String address;

    private int ontNum;

    private int apNum;

    /**
     * Copies only uid, area and imageInfo; area is stored as its String.valueOf text, and name,
     * type, address and both counts keep their defaults.
     */
    public House(WiFiSimulationHouseInfo houseInfo) {
        id = houseInfo.getUid();
        area = String.valueOf(houseInfo.getArea());
        imageInfo = houseInfo.getImageInfo();
    }
}
