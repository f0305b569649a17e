/*
 * Extends BaseResult with a local token and a device id, each held as a plain string with its own
 * getter and setter.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import com.huawei.netopen.mobile.sdk.BaseResult;

public class CheckGatewayPwdResultInnner extends BaseResult {
    private String localToken;
    
    private String deviceId;
    
    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getLocalToken() {
        return localToken;
    }
    
    public void setLocalToken(String localToken) {
        this.localToken = localToken;
    }
}
