/*
 * A schedule entry that inherits whatever TimeModel holds and adds an enabled flag and a
 * repeat-day value. Both are strings, so their formats are whatever the sender supplies.
 */
package com.huawei.netopen.mobile.sdk.service.auto.pojo;

import com.huawei.netopen.mobile.sdk.service.speedtest.pojo.TimeModel;

import java.io.Serializable;

/**
 * 周期计划
 */
public class TimePeriodCfg extends TimeModel implements Serializable {
    private static final long serialVersionUID = -4214297050025532810L;

    private String enabled;

    private String repeatDay;

    public String getEnabled() {
        return enabled;
    }

    public String getRepeatDay() {
        return repeatDay;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public void setRepeatDay(String repeatDay) {
        this.repeatDay = repeatDay;
    }
}
