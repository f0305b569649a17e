/*
 * Pairs a received and a transmitted power reading, both kept as strings, with a time value.
 */
package com.huawei.netopen.mobile.sdk.service.accessinsight.pojo;

import lombok.Getter;
import lombok.Setter;

/**
 * 历史光功率
 */
@Getter
@Setter
public class PowerData {
    private String rxPower;

    private long time;

    private String txPower;
}
