/*
 * Holds a log collection state, ON or OFF, with its creation time as a string.
 */
package com.huawei.netopen.mobile.sdk.service.system.maintenancepojo;

import lombok.Data;

@Data

public class CollectLogStatusData {
    private CollectLogStatus state;

    private String createTime;

    public enum CollectLogStatus {
        ON,
        OFF
    }
}
