/*
 * Declares Wi-Fi configuration operations on a gateway. It covers reading all Wi-Fi info,
 * per-network info by index, WPS, timers, transmit power, guest Wi-Fi, enabling and disabling,
 * hidden status, the web user password, and AP radio settings. Most methods take the gateway id
 * first, but getWiFiInfoAllWithoutLogin takes a web IP string instead. Per-network methods select
 * the network by an int wifiIndex, and each write reports through its own result type on the
 * trailing Callback.
 */
package com.huawei.netopen.common.sdk.common.contract;

import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DisableWifiResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.EnableWifiResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.EnableWifiWpsResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GuestWifiInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioType;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioWifiInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetGuestWifiInfoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWebUserPasswordParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWebUserPasswordResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWiFiRadioSwtichResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWifiHideStatusResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWifiInfoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWifiTimerResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWifiTransmitPowerLevelResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WebPwdAndWifiInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WebPwdAndWifiInfoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WiFiInfoAll;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiHideInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiTimer;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiTransmitPowerLevel;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiWpsStateResult;

import java.util.Map;

public interface IWiFiSDKService {
    
    void getWiFiInfoAll(String gatewayId, Callback<WiFiInfoAll> wiFiInfoAllCallBack);
    
    /**
     * Yields the same WiFiInfoAll as getWiFiInfoAll, but is addressed by a web IP string rather
     * than a gateway id.
     */
    void getWiFiInfoAllWithoutLogin(String wifiWebIp, Callback<WiFiInfoAll> wiFiInfoAllCallBack);

    /**
     * The boolean isWebID is passed alongside the parameter object; setWebpwdAndWifiInfo below
     * takes the same flag.
     */
    void setWebUserPassword(String gatewayId, boolean isWebID, SetWebUserPasswordParam setWebUserPasswordParam,
        Callback<SetWebUserPasswordResult> setWebUserPasswordResultCallback);
    
    /**
     * getWifiInfo and setWifiInfo share WifiInfo, so a read value can be edited and written back
     * under the same index.
     */
    void getWifiInfo(String gatewayId, int wifiIndex, Callback<WifiInfo> wifiInfoCallback);
    
    void setWifiInfo(String gatewayId, int wifiIndex, WifiInfo wifiInfo,
        Callback<SetWifiInfoResult> setWifiInfoResultCallback);
    
    void setWebpwdAndWifiInfo(String gatewayId, boolean isWebID, WebPwdAndWifiInfo webPwdAndWifiInfo,
        Callback<WebPwdAndWifiInfoResult> webPwdAndWifiInfoCallback);
    
    /**
     * Reading WPS status and enabling WPS both address one network by wifiIndex.
     */
    void getWifiWpsStatus(String gatewayId, int wifiIndex, Callback<WifiWpsStateResult> wifiWpsStateResultCallback);
    
    void enableWifiWps(String gatewayId, int wifiIndex, Callback<EnableWifiWpsResult> enableWifiWpsResultCallback);
    
    /**
     * Timer and transmit power follow the same get/set shape: the read yields the config type and
     * the write takes it back.
     */
    void getWifiTimer(String gatewayId, Callback<WifiTimer> wifiTimerCallback);
    
    void setWifiTimer(String gatewayId, WifiTimer wifiTimer, Callback<SetWifiTimerResult> setWifiTimerResultCallback);
    
    void getWifiTransmitPowerLevel(String gatewayId,
        Callback<WifiTransmitPowerLevel> wifiTransmitPowerLevelCallback);
    
    void setWifiTransmitPowerLevel(String gatewayId, WifiTransmitPowerLevel wifiTransmitPowerLevel,
        Callback<SetWifiTransmitPowerLevelResult> setWifiTransmitPowerLevelResultCallback);
    
    void getGuestWifiInfo(String gatewayId, Callback<GuestWifiInfo> guestWifiInfoCallback);
    
    void setGuestWifiInfo(String gatewayId, GuestWifiInfo guestWifiInfo,
        Callback<SetGuestWifiInfoResult> setGuestWifiInfoResultCallback);
    
    /**
     * enableWifi and disableWifi each address one network by index and have separate result types.
     */
    void enableWifi(String gatewayId, int wifiIndex, Callback<EnableWifiResult> enableWifiResultCallback);
    
    void disableWifi(String gatewayId, int wifiIndex, Callback<DisableWifiResult> disableWifiResultCallback);
    
    /**
     * The hidden status is carried inside WifiHideInfo rather than selected by an index argument.
     */
    void setWifiHideStatus(String gatewayId, WifiHideInfo wifiHideInfo,
        Callback<SetWifiHideStatusResult> setWifiHideStatusResultCallback);

    /**
     * Targets one AP by MAC and yields a map keyed by RadioType, holding one RadioWifiInfo per
     * radio type.
     */
    void getApWifiInfo(String gatewayId, String macAddress, Callback<Map<RadioType, RadioWifiInfo>> callback);

    /**
     * Turns the switch on or off for one AP, chosen by MAC, through the boolean enable.
     */
    void setWifiHardwareSwitch(String gatewayId, String macAddress, boolean enable,
        Callback<SetWiFiRadioSwtichResult> callback);
}
