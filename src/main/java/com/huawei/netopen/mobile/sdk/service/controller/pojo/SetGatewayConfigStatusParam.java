/*
 * Carries one gateway configuration status as a parameter object. The getter and setter are plain
 * and do no checks, so null can be stored.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

public class SetGatewayConfigStatusParam {

    /**
     * configStatus {@link com.huawei.netopen.mobile.sdk.service.controller.pojo.GatewayConfigStatus}
     */
    private GatewayConfigStatus configStatus;

    /**
     * @return 获取配置状态值
     */
    public GatewayConfigStatus getConfigStatus() {
        return configStatus;
    }

    /**
     * @param configStatus 配置状态
     */
    public void setConfigStatus(GatewayConfigStatus configStatus) {
        this.configStatus = configStatus;
    }
}
