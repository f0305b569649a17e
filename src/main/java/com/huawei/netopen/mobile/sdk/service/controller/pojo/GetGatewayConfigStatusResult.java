package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * gateway config status result
 *
 */
public class GetGatewayConfigStatusResult {
    private GatewayConfigStatus configStatus;

    /**
     * get current config status
     * @return config status
     */
    public GatewayConfigStatus getConfigStatus() {
        return configStatus;
    }

    /**
     * get current init config status
     * @return init config status
     */
    @JSONField(name = "InitConfigStatus")
    public String getInitConfigStatus() {
        // A null status is reported as an empty string rather than null, so serialization under
        // InitConfigStatus always yields a string.
        if (configStatus != null) {
            return configStatus.getValue();
        } else {
            return "";
        }
    }

    /**
     * set current config status
     * @param configStatus config status
     */
    public void setConfigStatus(GatewayConfigStatus configStatus) {
        this.configStatus = configStatus;
    }

    /**
     * set init config status
     * @param initConfigStatus init config status
     */
    @JSONField(name = "InitConfigStatus")
    public void setInitConfigStatus(String initConfigStatus) {
        // Unknown or null text leaves configStatus null, and the getter then returns "". Matching
        // is case-insensitive through GatewayConfigStatus.
        this.configStatus = GatewayConfigStatus.createGatewayConfigStatus(initConfigStatus);
    }
}
