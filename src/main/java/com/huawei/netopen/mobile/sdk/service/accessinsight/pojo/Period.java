/*
 * Enumerates three aggregation periods, each carrying the string that the Lombok-generated
 * getValue returns, such as 1DAY for DAY.
 */
package com.huawei.netopen.mobile.sdk.service.accessinsight.pojo;

import lombok.Getter;

/**
 * Period
 *
 */
public enum Period {
    /**
     * DAY
     */
    DAY("1DAY"),

    /**
     * WEEK
     */
    WEEK("1WEEK"),

    /**
     * MONTH
     */
    MONTH("1MONTH");

    @Getter
    private final String value;

    Period(String value) {
        this.value = value;
    }
}
