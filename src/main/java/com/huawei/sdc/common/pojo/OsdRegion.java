/*
 * Mutable holder for where an OSD sits and how tall it is; there is no width field. Setters take
 * any int without a range check, and every field starts at 0 until set.
 */
package com.huawei.sdc.common.pojo;

/*
 * Description: OSD显示的位置和大小
 */
public class OsdRegion {
    // 起始位置（区域编号）
    private int originPos;

    // 起点横坐标
    private int startX;

    // 起点纵坐标
    private int startY;

    // 高度
    private int height;

    public int getOriginPos() {
        return originPos;
    }

    public int getStartX() {
        return startX;
    }

    public int getStartY() {
        return startY;
    }

    public int getHeight() {
        return height;
    }

    public void setOriginPos(int originPos) {
        this.originPos = originPos;
    }

    public void setStartX(int startX) {
        this.startX = startX;
    }

    public void setStartY(int startY) {
        this.startY = startY;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
