/*
 * Maps each switch state to the text sent for it: on sends TRUE and off sends FALSE.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * 双频合一开关状态，getValue 为下发网关的取值
 */
public enum DualbandCombineStatus {
    DUALBAND_COMBINE_ON("TRUE"), DUALBAND_COMBINE_OFF("FALSE");

    private final String value;

    DualbandCombineStatus(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
