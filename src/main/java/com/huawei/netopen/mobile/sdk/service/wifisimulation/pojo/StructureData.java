/*
 * Lombok bean for one floor-plan element: an id, a StructureType, a list of points, a direction
 * and a room name.
 */
package com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * json structureData
 *
 */
@Data
@NoArgsConstructor
public class StructureData {

    private String id;

    private StructureType type;

    private List<Point> points;

    private HouseObjectDirection direction;

    private String roomName;

}
