/*
 * A SimulationTaskResult with an added view-type code, so task results can be shown as typed list
 * items. One constructor copies a result's fields and marks the item ITEM_TYPE_FIRST.
 * copyWithoutImageInfo produces the same item with no image info.
 */
package com.huawei.netopen.ifield.business.wificonveragesimulation.entity;

import com.huawei.netopen.ifield.business.wificonveragesimulation.base.SimulationKeys;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.SimulationTaskResult;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@NoArgsConstructor
public class SimulationTaskResultRecyclerItem extends SimulationTaskResult {

    private static final long serialVersionUID = -310655143612422225L;

    /**
     * Int view-type code; it is 0 after the no-args constructor and ITEM_TYPE_FIRST after the
     * copying constructor.
     */
    @Getter
    @Setter
    private int type;

    /**
     * Copies only the listed fields from data into this item, then sets type to ITEM_TYPE_FIRST.
     */
    public SimulationTaskResultRecyclerItem(SimulationTaskResult data) {
        setTaskId(data.getTaskId());
        setApNum(data.getApNum());
        setArea(data.getArea());
        setRoomNum(data.getRoomNum());
        setHallNum(data.getHallNum());
        setHouseUid(data.getHouseUid());
        setImageInfo(data.getImageInfo());
        setName(data.getName());
        setOntNum(data.getOntNum());
        setHouseType(data.getHouseType());
        type = SimulationKeys.ITEM_TYPE_FIRST;
    }

    /**
     * Builds a new item with the same fields and type but never sets imageInfo, so the copy's
     * imageInfo keeps its default value.
     */
    public SimulationTaskResultRecyclerItem copyWithoutImageInfo() {
        SimulationTaskResultRecyclerItem cloneItem = new SimulationTaskResultRecyclerItem();
        cloneItem.setTaskId(this.getTaskId());
        cloneItem.setApNum(this.getApNum());
        cloneItem.setArea(this.getArea());
        cloneItem.setRoomNum(this.getRoomNum());
        cloneItem.setHallNum(this.getHallNum());
        cloneItem.setHouseUid(this.getHouseUid());
        cloneItem.setName(this.getName());
        cloneItem.setOntNum(this.getOntNum());
        cloneItem.setHouseType(this.getHouseType());
        cloneItem.setType(this.type);
        return cloneItem;
    }
}
