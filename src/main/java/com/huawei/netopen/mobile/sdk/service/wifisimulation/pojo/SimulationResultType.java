package com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo;

/**
 * Names the two kinds of simulation result, DEVICES and RESULT.
 */
public enum SimulationResultType {
    DEVICES, RESULT;
}
