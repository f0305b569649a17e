package com.huawei.hms.petalspeed.speedtest.model;

import com.huawei.hms.petalspeed.speedtest.SpeedUtil;

/**
 * 测速过程中的速度采样值
 *
 */
public class SpeedValueBean {
    /**
     * 索引
     */
    public final int index;

    /**
     * 速度值
     */
    public final double speedValue;

    /**
     * 原始速度值
     */
    public final double oriSpeedValue;

    /**
     * 构建一个具有给定索引和值的新速度值对象
     *
     * @param index 索引
     * @param speedValue 速度值
     * @param oriSpeedValue 原始速度值
     */
    public SpeedValueBean(int index, double speedValue, double oriSpeedValue) {
        // speedValue and oriSpeedValue are kept separately so both can be converted to another
        // unit independently.
        this.index = index;
        this.speedValue = speedValue;
        this.oriSpeedValue = oriSpeedValue;
    }

    /**
     * 将速度值转换为新单位后的新速度值Bean
     *
     * @param speedValueBean 速度Bean
     * @param targetUnit 目标速度单位
     * @return 新的速度值bean
     */
    public static SpeedValueBean toSpeedUnitValueBean(
        SpeedValueBean speedValueBean,
        SpeedTestUnit targetUnit) {
        // Returns a new bean and keeps the index; the source must be non-null, and both values go
        // through the same unit conversion.
        int index = speedValueBean.index;
        double value = SpeedUtil.toStandardSpeed(targetUnit, speedValueBean.speedValue);
        double oriValue = SpeedUtil.toStandardSpeed(targetUnit, speedValueBean.oriSpeedValue);
        return new SpeedValueBean(index, value, oriValue);
    }

    /**
     * 默认索引
     *
     * @return index
     */
    public int getIndex() {
        return index;
    }

    /**
     * 原始速度值
     *
     * @return double
     */
    public double getOriSpeedValue() {
        return oriSpeedValue;
    }

    /**
     * 速度值
     *
     * @return double
     */
    public double getSpeedValue() {
        return speedValue;
    }
}
