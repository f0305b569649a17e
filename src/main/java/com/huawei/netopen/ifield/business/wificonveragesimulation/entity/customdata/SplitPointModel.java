/*
 * Lombok data point at float x and y with touch and enable flags. RectLineModel builds these for a
 * side's end points and sorts them along the side.
 */
package com.huawei.netopen.ifield.business.wificonveragesimulation.entity.customdata;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class SplitPointModel implements Serializable {

    private static final long serialVersionUID = 7545595593192519559L;

    private float pointX;

    private float pointY;

    private boolean isTouch;

    private boolean isEnable;

    public SplitPointModel(float pointX, float pointY, boolean isTouch, boolean isEnable) {
        this.pointX = pointX;
        this.pointY = pointY;
        this.isTouch = isTouch;
        this.isEnable = isEnable;
    }
}
