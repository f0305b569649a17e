/*
 * Serializable daily-duration settings: a list of per-day configs plus the reward time and today's
 * remaining time as strings, with Lombok-generated accessors.
 */
package com.huawei.netopen.mobile.sdk.service.auto.pojo;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 定时上下网配置
 */
@Setter
@Getter
public class TimeDurationCfg implements Serializable {
    private static final long serialVersionUID = -8822185268765135L;

    private List<SingleDayTimeDurationConfig> cfg;

    /**
     * 次日生效配置时间
     */
    private String rewardTime;

    /**
     * 当日剩余时长
     */
    private String todayRemains;

}
