/*
 * Adds a device MAC plus source object and user UUIDs to the inherited time range for a device
 * data query.
 */
package com.huawei.netopen.mobile.sdk.service.accessinsight.pojo;

import lombok.Getter;
import lombok.Setter;

/**
 * GetDeviceDataParam
 *
 */
@Getter
@Setter
public class GetDeviceDataParam extends TimeFilter {
    private String mac;

    private String sourceObjUuid;

    private String userUuid;

}
