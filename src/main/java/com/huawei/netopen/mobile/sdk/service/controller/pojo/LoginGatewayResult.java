/*
 * Extends BaseResult with one string device id. The id is read and written through getters and
 * setters that Lombok generates.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import com.huawei.netopen.mobile.sdk.BaseResult;

import lombok.Getter;
import lombok.Setter;

/**
 * 登录网关结果
 */
@Getter
@Setter
public class LoginGatewayResult extends BaseResult {
    private String deviceId;
}
