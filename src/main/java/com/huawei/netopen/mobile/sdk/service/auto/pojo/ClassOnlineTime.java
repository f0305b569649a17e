/*
 * Groups per-class online-time entries under the Period they cover.
 */
package com.huawei.netopen.mobile.sdk.service.auto.pojo;

import java.util.List;

/**
 * 设备分类在线时长
 */
public class ClassOnlineTime {
    private List<DeviceOnlineTimeStatistics> list;

    private Period period;

    public List<DeviceOnlineTimeStatistics> getList() {
        return list;
    }

    public Period getPeriod() {
        return period;
    }

    public void setList(List<DeviceOnlineTimeStatistics> list) {
        this.list = list;
    }

    public void setPeriod(Period period) {
        this.period = period;
    }

    /**
     * Although its constants match ClassTraffic.Period, this is a separate enum type, so the two
     * cannot be assigned to each other.
     */
    public enum Period {
        TODAY, WEEK, YESTERDAY;
    }
}
