/*
 * Forwards WLAN management requests to IWLanControllerService, taken from the registered
 * component's service repository. These cover adding and deleting SSIDs, radio lists, radio
 * optimization scenarios, steering sensitivity, and uplink or PON physical information. Each call
 * repeats that lookup and passes its arguments and callback on unchanged, with results delivered
 * only through the callback. Sitting below WIFISDKService and SystemSDKService in the inheritance
 * chain, an instance of this class exposes all three groups of forwarding methods.
 */
package com.huawei.netopen.common.sdk.common.impl;

import com.huawei.netopen.common.sdk.common.contract.IWlanSDKService;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.DaggerMaintenanceComponentRegister;
import com.huawei.netopen.mobile.sdk.service.controller.IWLanControllerService;
import com.huawei.netopen.mobile.sdk.service.controller.IWiFiControllerService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AddWlanSsidResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApUplinkInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeleteWlanSsidResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanPONPhysicalInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioOptimizeResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ScenarioConfig;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ScenarioType;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetRadioOptimizeResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetSteeringSensitivityResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SteeringSensitivity;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WlanRadioInfo;

import java.util.List;

public class WlanSDKService extends WIFISDKService implements IWlanSDKService {

    @Override
    public void addWlanSsid(String deviceId, WifiInfo wifiInfo, Callback<AddWlanSsidResult> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IWLanControllerService.class).addWlanSsid(deviceId, wifiInfo, callback);
    }

    /**
     * The index is forwarded as a plain int without any range check, so removing a slot that does
     * not exist is handled, if at all, by the service.
     */
    @Override
    public void deleteWlanSsid(String deviceId, int wifiIndex, Callback<DeleteWlanSsidResult> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IWLanControllerService.class).deleteWlanSsid(deviceId, wifiIndex, callback);
    }

    /**
     * Identifies the target by controllerId rather than deviceId, as queryLanPONPhysicalInfo also
     * does; the uplink MAC list reference is handed over directly without copying.
     */
    @Override
    public void queryApUplinkInfo(String controllerId, List<String> uplinkMacs, Callback<List<ApUplinkInfo>> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IWLanControllerService.class).queryApUplinkInfo(controllerId, uplinkMacs, callback);
    }

    @Override
    public void queryLanPONPhysicalInfo(String controllerId, List<Integer> userId, Callback<List<LanPONPhysicalInfo>> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IWLanControllerService.class).queryLanPONPhysicalInfo(controllerId, userId, callback);
    }

    /**
     * Keyed by a radio id, not a device id, and returns a ScenarioConfig, whereas setRadioOptimize
     * takes a device id and a ScenarioType, so reading and writing use different identifiers and
     * types.
     */
    @Override
    public void queryRadioOptimize(String radioId, Callback<ScenarioConfig> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IWLanControllerService.class).queryRadioOptimize(radioId, callback);
    }

    @Override
    public void queryRadioOptimizeResult(String deviceId, Callback<RadioOptimizeResult> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IWLanControllerService.class).queryRadioOptimizeResult(deviceId, callback);
    }

    @Override
    public void querySteeringSensitivity(String deviceId, Callback<SteeringSensitivity> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IWLanControllerService.class).querySteeringSensitivity(deviceId, callback);
    }

    @Override
    public void queryWlanRadioList(String deviceId, Callback<List<WlanRadioInfo>> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IWLanControllerService.class).queryWlanRadioList(deviceId, callback);
    }

    @Override
    public void setRadioOptimize(String deviceId, ScenarioType scenarioType, Callback<SetRadioOptimizeResult> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IWLanControllerService.class).setRadioOptimize(deviceId, scenarioType, callback);
    }

    /**
     * Accepts the same SteeringSensitivity type that querySteeringSensitivity returns.
     */
    @Override
    public void setSteeringSensitivity(String deviceId, SteeringSensitivity sensitivityInfo, Callback<SetSteeringSensitivityResult> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IWLanControllerService.class).setSteeringSensitivity(deviceId, sensitivityInfo, callback);
    }

    /**
     * Unlike every other method in this class, this one goes to IWiFiControllerService and calls
     * querySsidIndexFor5G, passing a fixed empty string as its second argument, so it depends on
     * the WiFi interface rather than the WLAN one.
     */
    @Override
    public void wlanGet5GSsidIndex(String deviceId, Callback<String> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IWiFiControllerService.class).querySsidIndexFor5G(deviceId,"", callback);
    }
}
