/*
 * Holds an error code and description as plain strings, without extending BaseResult.
 */
package com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo;

import lombok.Data;

@Data
public class UpdateSubnetResult {
    private String errCode;
    private String errDesc;
}
