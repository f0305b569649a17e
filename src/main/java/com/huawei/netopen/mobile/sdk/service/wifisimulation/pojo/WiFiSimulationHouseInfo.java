/*
 * Lombok bean for house-level data: a uid, floor area, an image info string, and room and hall
 * counts.
 */
package com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * json houseInfo
 *
 */
@Data
@NoArgsConstructor
public class WiFiSimulationHouseInfo {

    private String uid;

    private float area;

    private String imageInfo;

    /**
     * Primitive ints default to 0, so a missing count is indistinguishable from zero.
     */
    private int roomNum;

    private int hallNum;

}
