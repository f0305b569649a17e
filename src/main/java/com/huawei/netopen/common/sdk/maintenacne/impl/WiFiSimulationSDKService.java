/*
 * Forwards WiFi simulation calls to the IWiFiSimulationService found in the registered maintenance
 * component's service repository. These calls query house type maps and house models, list
 * devices, start a simulation with either of two parameter forms, save task info, download
 * results, and read or delete history records. Each method resolves the service on every call and
 * hands its parameter object and callback over unchanged, and no ordering between calls is checked
 * here. The class extends MaintenanceControllerSDKService and is itself extended by
 * MaintenanceApplicationSDKService.
 */
package com.huawei.netopen.common.sdk.maintenacne.impl;

import com.huawei.netopen.common.sdk.maintenacne.contract.IWiFiSimulationSDKService;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.DaggerMaintenanceComponentRegister;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.IWiFiSimulationService;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.DeleteWiFiSimulationHistoryRecordResult;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.DownloadWiFiSimulationResultParam;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.HouseData;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.QueryHouseModelParam;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.QueryHouseTypeMapParam;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.QueryWiFiSimulationDevicesParam;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.QueryWiFiSimulationHistoryRecordParam;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.SaveWiFiSimulationTaskInfoResult;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.SimulationResult;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.SimulationTaskInfo;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.SimulationTaskResult;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.StartWiFiSimulationParam;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.StartWiFiSimulationParamV2;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.StartWiFiSimulationResult;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.WiFiSimulationDeviceData;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.WiFiSimulationHouseInfo;

import java.util.List;

/**
 * Every method here follows one pattern: look up IWiFiSimulationService, then delegate with
 * identical arguments. A new simulation method that follows the same pattern keeps the lookup per
 * call.
 */
public class WiFiSimulationSDKService extends MaintenanceControllerSDKService implements IWiFiSimulationSDKService{
    @Override
    public void deleteWiFiSimulationHistoryRecord(String sgn, Callback<DeleteWiFiSimulationHistoryRecordResult> callback) {
        // History deletion takes only the sgn string, forwarded as given, and the outcome arrives
        // as a DeleteWiFiSimulationHistoryRecordResult through the callback.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IWiFiSimulationService.class)
                .deleteWiFiSimulationHistoryRecord(sgn, callback);
    }

    @Override
    public void downloadWiFiSimulationResult(DownloadWiFiSimulationResultParam param, Callback<SimulationResult> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IWiFiSimulationService.class)
                .downloadWiFiSimulationResult(param, callback);
    }

    @Override
    public void queryHouseModel(QueryHouseModelParam param, Callback<HouseData> callback) {
        // queryHouseModel yields a single HouseData, while queryHouseTypeMap below yields a list
        // of WiFiSimulationHouseInfo; both forward their parameter object unchanged.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IWiFiSimulationService.class)
                .queryHouseModel(param, callback);
    }

    @Override
    public void queryHouseTypeMap(QueryHouseTypeMapParam param, Callback<List<WiFiSimulationHouseInfo>> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IWiFiSimulationService.class)
                .queryHouseTypeMap(param, callback);
    }

    @Override
    public void queryWiFiSimulationDevices(QueryWiFiSimulationDevicesParam param, Callback<List<WiFiSimulationDeviceData>> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IWiFiSimulationService.class)
                .queryWiFiSimulationDevices(param, callback);
    }

    @Override
    public void queryWiFiSimulationHistoryRecord(QueryWiFiSimulationHistoryRecordParam param, Callback<List<SimulationTaskResult>> callback) {
        // The history query returns a list of SimulationTaskResult, which is the source for the
        // sgn values that deleteWiFiSimulationHistoryRecord accepts only if the service defines
        // them that way; this layer does not link the two.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IWiFiSimulationService.class)
                .queryWiFiSimulationHistoryRecord(param, callback);
    }

    @Override
    public void saveWiFiSimulationTaskInfo(SimulationTaskInfo param, Callback<SaveWiFiSimulationTaskInfoResult> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IWiFiSimulationService.class)
                .saveWiFiSimulationTaskInfo(param, callback);
    }

    @Override
    public void startWiFiSimulation(StartWiFiSimulationParam param, Callback<StartWiFiSimulationResult> callback) {
        // startWiFiSimulation and startWiFiSimulationV2 share StartWiFiSimulationResult but take
        // different parameter classes and call different service methods, so the caller picks one
        // by the parameter object it builds.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IWiFiSimulationService.class)
                .startWiFiSimulation(param, callback);
    }

    @Override
    public void startWiFiSimulationV2(StartWiFiSimulationParamV2 param, Callback<StartWiFiSimulationResult> callback) {
        // The V2 form is forwarded exactly like the first; no conversion between the two parameter
        // classes happens here.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IWiFiSimulationService.class)
                .startWiFiSimulationV2(param, callback);
    }
}
