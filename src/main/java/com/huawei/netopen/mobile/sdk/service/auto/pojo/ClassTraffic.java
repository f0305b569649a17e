/*
 * Groups per-class traffic entries under the Period they cover.
 */
package com.huawei.netopen.mobile.sdk.service.auto.pojo;

import java.util.List;

/**
 * 分类流量统计
 */
public class ClassTraffic {
    private List<DeviceTrafficStatistics> list;

    private Period period;

    public List<DeviceTrafficStatistics> getList() {
        return list;
    }

    public Period getPeriod() {
        return period;
    }

    public void setList(List<DeviceTrafficStatistics> list) {
        this.list = list;
    }

    public void setPeriod(Period period) {
        this.period = period;
    }

    /**
     * Although its constants match ClassOnlineTime.Period, this is a separate enum type, so the
     * two cannot be assigned to each other.
     */
    public enum Period {
        TODAY, WEEK, YESTERDAY;
    }
}
