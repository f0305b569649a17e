/*
 * Declares WLAN radio and SSID management for a gateway. It covers radio and PON physical port
 * queries, adding and deleting SSIDs, AP uplink info, steering sensitivity and radio optimization.
 * Each method takes the gateway id first and reports through a trailing Callback.
 */
package com.huawei.netopen.common.sdk.common.contract;

import com.huawei.netopen.mobile.sdk.Callback;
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

public interface IWlanSDKService {
    
    void queryWlanRadioList(String gatewayId, Callback<List<WlanRadioInfo>> wlanRadioInfoCallback);
    
    /**
     * Ports are selected by a list of Integer ids.
     */
    void queryLanPONPhysicalInfo(String gatewayId, List<Integer> portIdList,
        Callback<List<LanPONPhysicalInfo>> lanPONPhysicalInfoCallback);
    
    /**
     * Adding an SSID takes a full WifiInfo, while deletion needs only the int ssidIndex.
     */
    void addWlanSsid(String gatewayId, WifiInfo wifiInfo, Callback<AddWlanSsidResult> addWlanSsidResultCallback);
    
    void deleteWlanSsid(String gatewayId, int ssidIndex, Callback<DeleteWlanSsidResult> deleteWlanSsidResultCallback);
    
    /**
     * Yields the index as a String, unlike the int index that deleteWlanSsid takes.
     */
    void wlanGet5GSsidIndex(String gatewayId, Callback<String> Index5GCallback);
    
    void queryApUplinkInfo(String gatewayId, List<String> macAddressList,
        Callback<List<ApUplinkInfo>> apUplinkInfoCallback);

    /**
     * Steering sensitivity uses one type, SteeringSensitivity, for both the read and the write.
     */
    void querySteeringSensitivity(String gatewayId,final Callback<SteeringSensitivity> callback);

    void setSteeringSensitivity(String gatewayId,final SteeringSensitivity sensitivity,final Callback<SetSteeringSensitivityResult> callback);

    /**
     * queryRadioOptimize yields a ScenarioConfig, setRadioOptimize takes only a ScenarioType, and
     * queryRadioOptimizeResult reads a separate RadioOptimizeResult.
     */
    void queryRadioOptimize(String gatewayId,final Callback<ScenarioConfig> callback);

    void setRadioOptimize(String gatewayId,final ScenarioType scenarioType,final Callback<SetRadioOptimizeResult> callback);

    void queryRadioOptimizeResult(String gatewayId,final Callback<RadioOptimizeResult> callback);
}
