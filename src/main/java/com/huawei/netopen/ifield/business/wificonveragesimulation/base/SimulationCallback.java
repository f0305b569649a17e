/*
 * Receives the outcome of a simulation request: either the downloaded SimulationResult or an SDK
 * error code.
 */
package com.huawei.netopen.ifield.business.wificonveragesimulation.base;

import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.SimulationResult;

public interface SimulationCallback {
    void onResult(SimulationResult simulationResult);

    void onError(String errorCode);
}
