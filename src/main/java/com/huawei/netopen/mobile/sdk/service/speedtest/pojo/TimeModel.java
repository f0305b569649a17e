/*
 * Serializable pair of start and end times held as strings. No format is checked here, and no
 * order between the two is enforced.
 */
package com.huawei.netopen.mobile.sdk.service.speedtest.pojo;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * 起止时间
 */
@Getter
@Setter
public class TimeModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String startTime;

    private String endTime;
}
