/*
 * Models one side of a rectangle, identified by its location type, with a line style, a click
 * flag, extra split points and enable flags for the side's two ends. getScaleRect builds a square
 * hit box around the side's midpoint, and getSplitPointModelList merges the side's end points with
 * the stored split points into one list ordered along the side.
 */
package com.huawei.netopen.ifield.business.wificonveragesimulation.entity.customdata;

import android.graphics.RectF;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RectLineModel implements Serializable {

    /**
     * Divisor that halves a side's length to find its midpoint in getScaleRect.
     */
    private static final int DEFAULT_VALUE = 2;

    private static final long serialVersionUID = -5374278811732439620L;

    private RectLineLocationType rectLineLocationType;

    private RectLineType rectLineType;

    /**
     * Points placed along this side besides its two ends, merged with the end points by
     * getSplitPointModelList.
     */
    private List<SplitPointModel> splitLineRectList = new ArrayList<>();

    private boolean isClicked;

    /**
     * Copied into the enable flag of the first end point, left or top, while isEndSplitEnable
     * feeds the second.
     */
    private boolean isStartSplitEnable = true;

    private boolean isEndSplitEnable = true;

    public RectLineModel(){

    }

    public RectLineModel(RectLineType rectLineType, RectLineLocationType rectLineLocationType) {
        this.rectLineType = rectLineType;
        this.rectLineLocationType = rectLineLocationType;
    }

    public RectLineLocationType getRectLineLocationType() {
        return rectLineLocationType;
    }

    public RectLineType getRectLineType() {
        return rectLineType;
    }

    /**
     * 获取以线段中点为中心、向四周扩展 scale 的矩形区域
     *
     * @param oldRect 原始坐标
     * @param scale   扩展距离
     * @return 新坐标
     */
    public RectF getScaleRect(RectF oldRect, int scale) {
        if (RectLineLocationType.DOWN.equals(rectLineLocationType)) {
            // Example: left 10, right 50, bottom 40 and scale 5 give midpoint x 30 and the box 25,
            // 35, 35, 45.
            return new RectF(oldRect.left - scale + (oldRect.right - oldRect.left) / DEFAULT_VALUE, oldRect.bottom - scale,
                    oldRect.left + scale + (oldRect.right - oldRect.left) / DEFAULT_VALUE, oldRect.bottom + scale);
        }
        if (RectLineLocationType.UP.equals(rectLineLocationType)) {
            return new RectF(oldRect.left - scale + (oldRect.right - oldRect.left) / DEFAULT_VALUE, oldRect.top - scale,
                    oldRect.left + scale + (oldRect.right - oldRect.left) / DEFAULT_VALUE, oldRect.top + scale);
        }
        if (RectLineLocationType.LEFT.equals(rectLineLocationType)) {
            return new RectF(oldRect.left - scale, oldRect.top - scale + (oldRect.bottom - oldRect.top) / DEFAULT_VALUE,
                    oldRect.left + scale, oldRect.top + scale + (oldRect.bottom - oldRect.top) / DEFAULT_VALUE);
        }
        if (RectLineLocationType.RIGHT.equals(rectLineLocationType)) {
            return new RectF(oldRect.right - scale, oldRect.top - scale + (oldRect.bottom - oldRect.top) / DEFAULT_VALUE,
                    oldRect.right + scale, oldRect.top + scale + (oldRect.bottom - oldRect.top) / DEFAULT_VALUE);
        }
        // Reached only when the location type is null, since every enum value is handled above.
        return null;
    }

    /**
     * Returns the live list, so a caller's changes alter this model.
     */
    public List<SplitPointModel> getSplitLineRectList() {
        return splitLineRectList;
    }

    /**
     * Builds the side's two end points from rectF, marked untouched and given the start and end
     * enable flags, then adds the stored split points and sorts them all. Example: an UP side from
     * x 0 to 100 with a stored point at x 40 yields 0, 40, 100.
     */
    public List<SplitPointModel> getSplitPointModelList(RectF rectF) {
        List<SplitPointModel> modelList = new ArrayList<>();
        if (RectLineLocationType.UP.equals(rectLineLocationType)) {
            modelList.add(new SplitPointModel(rectF.left, rectF.top, false, isStartSplitEnable));
            modelList.add(new SplitPointModel(rectF.right, rectF.top, false, isEndSplitEnable));
        }
        if (RectLineLocationType.DOWN.equals(rectLineLocationType)) {
            modelList.add(new SplitPointModel(rectF.left, rectF.bottom, false, isStartSplitEnable));
            modelList.add(new SplitPointModel(rectF.right, rectF.bottom, false, isEndSplitEnable));
        }
        if (RectLineLocationType.LEFT.equals(rectLineLocationType)) {
            modelList.add(new SplitPointModel(rectF.left, rectF.top, false, isStartSplitEnable));
            modelList.add(new SplitPointModel(rectF.left, rectF.bottom, false, isEndSplitEnable));
        }
        if (RectLineLocationType.RIGHT.equals(rectLineLocationType)) {
            modelList.add(new SplitPointModel(rectF.right, rectF.top, false, isStartSplitEnable));
            modelList.add(new SplitPointModel(rectF.right, rectF.bottom, false, isEndSplitEnable));
        }
        // The stored point objects are shared, but sorting the new list leaves splitLineRectList's
        // own order unchanged.
        modelList.addAll(splitLineRectList);
        // The sort is stable, so a stored point at an end's coordinate stays after that end point.
        Collections.sort(modelList, (o1, o2) -> {
            // 下上边的线段
            if (RectLineLocationType.DOWN.equals(rectLineLocationType) || RectLineLocationType.UP.equals(rectLineLocationType)) {
                return Float.compare(o1.getPointX(), o2.getPointX());
            } else {
                // Also taken when the location type is null, when the list holds only stored
                // points sorted by y.
                return Float.compare(o1.getPointY(), o2.getPointY());
            }
        });
        return modelList;
    }

    public boolean isClicked() {
        return isClicked;
    }

    public boolean isEndSplitEnable() {
        return isEndSplitEnable;
    }

    public boolean isStartSplitEnable() {
        return isStartSplitEnable;
    }

    public void setClicked(boolean clicked) {
        isClicked = clicked;
    }

    public void setEndSplitEnable(boolean endSplitEnable) {
        isEndSplitEnable = endSplitEnable;
    }

    public void setRectLineLocationType(RectLineLocationType rectLineLocationType) {
        this.rectLineLocationType = rectLineLocationType;
    }

    public void setRectLineType(RectLineType rectLineType) {
        this.rectLineType = rectLineType;
    }

    /**
     * Stores the given list itself, which must be non-null because getSplitPointModelList passes
     * it to addAll.
     */
    public void setSplitLineRectList(List<SplitPointModel> splitLineRectList) {
        this.splitLineRectList = splitLineRectList;
    }

    public void setStartSplitEnable(boolean startSplitEnable) {
        isStartSplitEnable = startSplitEnable;
    }
}
