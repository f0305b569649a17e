/*
 * Per-time traffic sample. fastjson fills the long counters from the keys DsStats and UsStats, and
 * Lombok supplies the accessors.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import lombok.Getter;
import lombok.Setter;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 设备流量统计
 */
@Getter
@Setter
public class DeviceTrafficStats {
    private String time;

    @JSONField(name = "DsStats")
    private long dsStats;

    @JSONField(name = "UsStats")
    private long usStats;
}
