/*
 * Runs a WiFi simulation through the maintenance SDK service in two asynchronous steps.
 * startSimulation submits the parameters, stores the returned task id and then calls
 * downloadResult with it, which requests the RESULT file for that task. The caller's
 * SimulationCallback gets onResult with the downloaded SimulationResult, or onError with the SDK
 * error code from whichever step failed. One process-wide instance holds the last task id, so
 * downloadResult can also be called later with getTaskId().
 */
package com.huawei.netopen.ifield.business.wificonveragesimulation.base;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.DownloadWiFiSimulationResultParam;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.SimulationResult;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.SimulationResultType;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.StartWiFiSimulationParamV2;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.StartWiFiSimulationResult;

import com.huawei.netopen.common.util.Logger;

/**
 * WIFI信号模拟结果管理类<br>
 * 1. 调用startSimulation，开始模拟<br>
 * 2. 调用downloadResult，查询模拟结果<br>
 * 3. startSimulation方法会依次回调调用startWiFiSimulation和downloadWiFiSimulationResult<br>
 *
 */
public final class WifiSimulationManager {

    private static final String TAG = WifiSimulationManager.class.getSimpleName();

    /**
     * Holder idiom: INSTANCE is created the first time getInstance touches this class, so the
     * JVM's class initialization makes creation lazy and happen only once.
     */
    private static class InstanceHolder {
        private static final WifiSimulationManager INSTANCE = new WifiSimulationManager();
    }

    /**
     * Task id from the last successful start; it stays null until then and is left unchanged when
     * a start fails.
     */
    private String taskId;

    public static WifiSimulationManager getInstance() {
        return WifiSimulationManager.InstanceHolder.INSTANCE;
    }

    private WifiSimulationManager() {
    }

    public String getTaskId() {
        return taskId;
    }

    public void startSimulation(StartWiFiSimulationParamV2 startWiFiSimulationParamV2, final SimulationCallback callback) {
        ModuleFactory.getMaintenanceSDKService().startWiFiSimulationV2(startWiFiSimulationParamV2, new Callback<StartWiFiSimulationResult>() {
            @Override
            public void handle(StartWiFiSimulationResult startWiFiSimulationResult) {
                Logger.info(TAG, "startWiFiSimulation success");
                // Stored before the download begins, so getTaskId reports this task even if the
                // download step fails.
                taskId = startWiFiSimulationResult.getTaskId();
                downloadResult(taskId, callback);
            }

            @Override
            public void exception(ActionException e) {
                // The start failed, so no download is attempted and the callback sees only the
                // error code.
                callback.onError(e.getErrorCode());
                Logger.error(TAG, "startWiFiSimulation failed", e);
            }
        });
    }

    /**
     * Can be called on its own with a saved task id; it reads only its parameter and never updates
     * the stored taskId.
     */
    public void downloadResult(String taskId, final SimulationCallback callback) {
        final DownloadWiFiSimulationResultParam downloadResultParam = new DownloadWiFiSimulationResultParam();
        downloadResultParam.setTaskId(taskId);
        downloadResultParam.setFileType(SimulationResultType.RESULT);
        ModuleFactory.getMaintenanceSDKService().downloadWiFiSimulationResult(downloadResultParam, new Callback<SimulationResult>() {
            @Override
            public void handle(SimulationResult simulationResult) {
                Logger.info(TAG, "downloadWiFiSimulationResult success");
                callback.onResult(simulationResult);
            }

            @Override
            public void exception(ActionException e) {
                callback.onError(e.getErrorCode());
                Logger.error(TAG, "downloadWiFiSimulationResult failed", e);
            }
        });
    }
}
