/*
 * Extends BaseResult with one error-message string, whose accessors Lombok generates.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

import com.huawei.netopen.mobile.sdk.BaseResult;

import lombok.Getter;
import lombok.Setter;

public class StopServerSpeedTestResult extends BaseResult {

    @Getter
    @Setter
    private String errMsg;

}
