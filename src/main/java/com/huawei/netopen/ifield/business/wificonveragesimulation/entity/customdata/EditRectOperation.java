/*
 * Records one rectangle edit as an operation type plus either rectangles keyed by integer id or a
 * start and end float value, depending on which constructor built it.
 */
package com.huawei.netopen.ifield.business.wificonveragesimulation.entity.customdata;

import java.util.HashMap;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class EditRectOperation {

    private RectOperationType operationType;

    /**
     * Starts empty, and the id constructor puts exactly one entry in it.
     */
    private Map<Integer, SimulationRect> rectsById = new HashMap<>();

    private float startValue;

    private float endValue;

    public EditRectOperation(RectOperationType rectOperationType, int id, SimulationRect simulationRect) {
        this.operationType = rectOperationType;
        rectsById.put(id, simulationRect);
    }

    public EditRectOperation(RectOperationType operationType, float startValue, float endValue) {
        this.operationType = operationType;
        this.startValue = startValue;
        this.endValue = endValue;
    }

}
