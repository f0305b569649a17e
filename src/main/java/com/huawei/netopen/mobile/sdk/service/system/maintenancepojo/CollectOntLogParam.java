/*
 * Identifies a device by MAC, plus a list of AP MACs, for an ONT log collection.
 */
package com.huawei.netopen.mobile.sdk.service.system.maintenancepojo;

import java.util.List;

import lombok.Data;

@Data

public class CollectOntLogParam {
    private String mac;

    private List<String> apMacList;

    /**
     * A new instance is anonymous until it is set to false.
     */
    private boolean anonymous = true;
}
