/*
 * Serializable holder for one rectangle's bounds, the list of its side line models, a line style
 * and a name. Every field stays null until its setter runs, including the side list, which has no
 * default.
 */
package com.huawei.netopen.ifield.business.wificonveragesimulation.entity.customdata;

import android.graphics.RectF;

import java.io.Serializable;
import java.util.List;

public class RectModel implements Serializable {

    private static final long serialVersionUID = -5338163111945278695L;

    private RectF rect;

    /**
     * Neither copied on set nor on get, so callers share the same list.
     */
    private List<RectLineModel> rectLine;

    private RectLineType rectLineType;

    private String rectName;

    public RectModel() {
    }

    public RectF getRect() {
        return rect;
    }

    public List<RectLineModel> getRectLine() {
        return rectLine;
    }

    public RectLineType getRectLineType() {
        return rectLineType;
    }

    public String getRectName() {
        return rectName;
    }

    public void setRect(RectF rect) {
        this.rect = rect;
    }

    public void setRectLine(List<RectLineModel> rectLine) {
        this.rectLine = rectLine;
    }

    public void setRectLineType(RectLineType rectLineType) {
        this.rectLineType = rectLineType;
    }

    public void setRectName(String rectName) {
        this.rectName = rectName;
    }
}
