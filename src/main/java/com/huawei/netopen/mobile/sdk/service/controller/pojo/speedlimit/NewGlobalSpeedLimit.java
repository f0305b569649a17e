/*
 * Extends GlobalSpeedLimit with maximum limit and bandwidth values for both directions.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo.speedlimit;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * callSuper makes equals and hashCode also compare the inherited flag and limits.
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class NewGlobalSpeedLimit extends GlobalSpeedLimit {
    private int uploadMaxLimit;
    private int downloadMaxLimit;
    private int upBandwidth;
    private int downBandwith;
}
