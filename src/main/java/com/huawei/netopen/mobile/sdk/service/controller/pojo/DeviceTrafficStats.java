package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import lombok.Getter;
import lombok.Setter;

import unnamed.JsonField;

/**
 * 设备流量统计
 */
@Getter
@Setter
public class DeviceTrafficStats {
    private String time;

    /**
     * Downstream and upstream counters are long, to hold large byte totals without overflow.
     */
    @JsonField(name = "DsStats")
    private long dsStats;

    @JsonField(name = "UsStats")
    private long usStats;
}
