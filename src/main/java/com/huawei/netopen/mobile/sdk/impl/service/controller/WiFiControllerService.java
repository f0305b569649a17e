/*
 * Exposes the Wi-Fi controller operations of the SDK interface by forwarding each call, unchanged,
 * to one of seven injected delegates. Plain SSID queries and changes go to wiFiControllerDelegate;
 * power level, timer, radio switch and hide status go to wiFiExpansionDelegate; guest, WPS, AP and
 * login-free operations each have their own delegate. Every forwarding call passes the shared
 * controllerDelegateService as its last argument. None of them returns a value, so results reach
 * the caller only through the Callback it passed in. The class holds no state besides its final
 * delegate references and does no checking of its own on deviceId, ssidIndex or the payload
 * objects.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.IWiFiControllerService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DisableWifiResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DisableWifiWpsResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.EnableWifiResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.EnableWifiWpsResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GetGuestWifiInfoParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GuestWifiInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioType;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioWifiInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetGuestWifiInfoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWebUserPasswordParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWebUserPasswordResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWiFiRadioSwtichResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWifiHideStatusResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWifiInfoListResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWifiInfoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWifiTimerResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWifiTransmitPowerLevelResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.TriggerWholeNetWifiChannelAutoSelectResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WebPwdAndWifiInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WebPwdAndWifiInfoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WiFiInfoAll;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiAdvancedInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiHideInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiTimer;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiTransmitPowerLevel;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiWpsStateResult;

import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.NonNull;

import unnamed.Checked;
import unnamed.ExceptionHandledAnnotation;
import javax.inject.Inject;

/**
 * Real-implementation class for WiFiController
 */
@AllArgsConstructor(onConstructor = @__(@Inject))
public class WiFiControllerService implements IWiFiControllerService {
    @NonNull
    private final ApManageControllerDelegate apManageControllerDelegate;
    /**
     * Used only by triggerWholeNetWifiChannelAutoSelect.
     */
    @NonNull
    private final GatewayExpansionControllerDelegate expansionControllerService; // gateway expansion controller
    /**
     * Receives the three calls that take a login flag or skip login: setWifiInfoWithoutLogin,
     * setWebpwdAndWifiInfo and setWebUserPassword.
     */
    @NonNull
    private final HKCustomDelegate hkCustomDelegate; // hk custom interface feature
    /**
     * Handles both getGuestWifiInfo overloads and setGuestWifiInfo. queryGuestSsidIndex goes to
     * wiFiControllerDelegate, not here.
     */
    @NonNull
    private final GuestWiFiControllerDelegate guestWiFiControllerDelegate;
    /**
     * Receives most calls: single-SSID and list queries and updates, enable and disable, full-info
     * and password reads, and the 5G and guest SSID index lookups.
     */
    @NonNull
    private final WiFiControllerDelegate wiFiControllerDelegate;
    /**
     * Handles transmit power level, the Wi-Fi timer, the hardware radio switch and the SSID hide
     * status, each as a get/set pair except the switch, which is set only.
     */
    @NonNull
    private final WiFiExpansionDelegate wiFiExpansionDelegate;
    /**
     * Handles enableWifiWps, disableWifiWps and getWifiWpsStatus, each keyed by deviceId and
     * ssidIndex.
     */
    @NonNull
    private final WpsControllerDelegate wpsControllerDelegate;
    /**
     * Never called here; it is handed to the delegates as the last argument of every forwarded
     * call.
     */
    @NonNull
    private final ControllerDelegateService controllerDelegateService;

    /**
     * ssidIndex goes to the delegate as given, with no range check in this class.
     */
    @Checked
    @ExceptionHandledAnnotation
    @Override
    public void getWifiInfo(String deviceId, int ssidIndex, Callback<WifiInfo> callback) {
        wiFiControllerDelegate.queryWifiInfo(deviceId, ssidIndex, callback, controllerDelegateService);
    }

    /**
     * The SSID list and mac are passed unchanged, and the callback receives a list of WifiInfo
     * rather than one entry.
     */
    @Checked
    @ExceptionHandledAnnotation
    @Override
    public void getWlanSsidInfo(String deviceId, List<String> ssIdList, String mac, Callback<List<WifiInfo>> callback) {
        wiFiControllerDelegate.queryWlanSsidInfo(deviceId, ssIdList, mac, callback, controllerDelegateService);
    }

    /**
     * Overload that carries a query parameter object; the overload without it, further down, calls
     * a different queryGuestWifiInfo on the same delegate.
     */
    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void getGuestWifiInfo(String deviceId, GetGuestWifiInfoParam getGuestWifiInfoParam, Callback<GuestWifiInfo> callback) {
        guestWiFiControllerDelegate.queryGuestWifiInfo(deviceId, getGuestWifiInfoParam, callback, controllerDelegateService);
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void getWifiTransmitPowerLevel(String deviceId, Callback<WifiTransmitPowerLevel> callback) {
        wiFiExpansionDelegate.queryWifiTransmitPowerLevel(deviceId, callback, controllerDelegateService);
    }

    /**
     * Write half of the power-level pair; the same WifiTransmitPowerLevel type is what
     * getWifiTransmitPowerLevel returns.
     */
    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void setWifiTransmitPowerLevel(String deviceId, WifiTransmitPowerLevel wifiTransmitPowerLevel, Callback<SetWifiTransmitPowerLevelResult> callback) {
        wiFiExpansionDelegate.setWifiTransmitPowerLevel(deviceId, wifiTransmitPowerLevel, callback, controllerDelegateService);
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void getWifiTimer(String deviceId, Callback<WifiTimer> callback) {
        wiFiExpansionDelegate.queryWifiTimer(deviceId, callback, controllerDelegateService);
    }

    /**
     * Write half of the timer pair read by getWifiTimer.
     */
    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void setWifiTimer(String deviceId, WifiTimer wifiTimer, Callback<SetWifiTimerResult> callback) {
        wiFiExpansionDelegate.setWifiTimer(deviceId, wifiTimer, callback, controllerDelegateService);
    }

    /**
     * Forwards the SSID index unchanged; disableWifi below follows the same path with a different
     * result type.
     */
    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void enableWifi(String deviceId, int ssidIndex, Callback<EnableWifiResult> callback) {
        wiFiControllerDelegate.enableWifi(deviceId, ssidIndex, callback, controllerDelegateService);
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void disableWifi(String deviceId, int ssidIndex, Callback<DisableWifiResult> callback) {
        wiFiControllerDelegate.disableWifi(deviceId, ssidIndex, callback, controllerDelegateService);
    }

    /**
     * Marked deprecated, but still forwards to queryWifiStatus and reports through a WifiInfo
     * callback like getWifiInfo.
     */
    @Override
    @Checked
    @ExceptionHandledAnnotation
    @Deprecated
    public void getWifiStatus(String deviceId, int ssidIndex, Callback<WifiInfo> callback) {
        wiFiControllerDelegate.queryWifiStatus(deviceId, ssidIndex, callback, controllerDelegateService);
    }

    /**
     * The WifiAdvancedInfo argument goes to the delegate, and the callback delivers a
     * WifiAdvancedInfo of the same type.
     */
    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void getWifiAdvInfo(String deviceId, WifiAdvancedInfo wifiAdvancedInfo, Callback<WifiAdvancedInfo> callback) {
        wiFiControllerDelegate.queryWifiAdvInfo(deviceId, wifiAdvancedInfo, callback, controllerDelegateService);
    }

    /**
     * The SSID index is reported as a String, not an int as the other methods take it.
     */
    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void querySsidIndexFor5G(String deviceId, String mac, Callback<String> callback) {
        wiFiControllerDelegate.querySsidIndexFor5G(deviceId, mac, callback, controllerDelegateService);
    }

    /**
     * The result map is keyed by RadioType, so one call returns per-radio info for the AP
     * identified by apMac.
     */
    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void getApWifiInfo(String deviceId, String apMac, Callback<Map<RadioType, RadioWifiInfo>> callback) {
        apManageControllerDelegate.queryApWifiInfo(deviceId, apMac, callback, controllerDelegateService);
    }

    /**
     * Delivers a raw fastjson JSONObject with no typed result, and goes through
     * wiFiControllerDelegate even though guest info itself is handled by the guest delegate.
     */
    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void queryGuestSsidIndex(String deviceId, Callback<JSONObject> callback) {
        wiFiControllerDelegate.queryGuestSsidIndex(deviceId, callback, controllerDelegateService);
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void triggerWholeNetWifiChannelAutoSelect(String deviceId, Callback<TriggerWholeNetWifiChannelAutoSelectResult> callback) {
        expansionControllerService.triggerWholeNetWifiChannelAutoSelect(deviceId, callback, controllerDelegateService);
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void getWiFiInfoAll(String deviceId, Callback<WiFiInfoAll> callback) {
        wiFiControllerDelegate.queryWiFiInfoAll(deviceId, callback, controllerDelegateService);
    }

    /**
     * Reports through the same WiFiInfoAll type as getWiFiInfoAll but calls the delegate's
     * separate getWiFiPwd method.
     */
    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void getWiFiPwd(String deviceId, Callback<WiFiInfoAll> callback) {
        wiFiControllerDelegate.getWiFiPwd(deviceId, callback, controllerDelegateService);
    }

    /**
     * radioType is a plain String here, unlike the RadioType enum used by getApWifiInfo, and goes
     * to the delegate verbatim along with enableState.
     */
    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void setWifiHardwareSwitch(String deviceId, String radioType, boolean enableState, Callback<SetWiFiRadioSwtichResult> callback) {
        wiFiExpansionDelegate.setWifiHardwareSwitch(deviceId, radioType, enableState, callback, controllerDelegateService);
    }


    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void getWiFiInfoAllWithoutLogin(String deviceId, Callback<WiFiInfoAll> callback) {
        wiFiControllerDelegate.queryWiFiInfoAllWithoutLogin(deviceId, callback, controllerDelegateService);
    }


    /**
     * Same signature as setWifiInfo below, but routed to hkCustomDelegate instead of
     * wiFiControllerDelegate.
     */
    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void setWifiInfoWithoutLogin(String deviceId, int ssidIndex, WifiInfo wifiInfo, Callback<SetWifiInfoResult> callback) {
        hkCustomDelegate.setWifiInfoWithoutLogin(deviceId, ssidIndex, wifiInfo, callback, controllerDelegateService);
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void disableWifiWps(String deviceId, int ssidIndex, Callback<DisableWifiWpsResult> callback) {
        wpsControllerDelegate.disableWifiWps(deviceId, ssidIndex, callback, controllerDelegateService);
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void getWifiWpsStatus(String deviceId, int ssidIndex, Callback<WifiWpsStateResult> callback) {
        wpsControllerDelegate.queryWifiWpsStatus(deviceId, ssidIndex, callback, controllerDelegateService);
    }


    /**
     * isNeedLogin is passed through untouched; any choice between logged-in and login-free
     * handling is made inside hkCustomDelegate.
     */
    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void setWebpwdAndWifiInfo(String deviceId, boolean isNeedLogin, WebPwdAndWifiInfo webPwdAndWifiInfo, Callback<WebPwdAndWifiInfoResult> callback) {
        hkCustomDelegate.setWebpwdAndWifiInfo(deviceId, isNeedLogin, webPwdAndWifiInfo, callback, controllerDelegateService);
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void setWifiInfo(String deviceId, int ssidIndex, WifiInfo wifiInfo, Callback<SetWifiInfoResult> callback) {
        wiFiControllerDelegate.setWifiInfo(deviceId, ssidIndex, wifiInfo, callback, controllerDelegateService);
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void setWebUserPassword(String deviceId, boolean isNeedLogin, SetWebUserPasswordParam setWebUserPasswordParam, Callback<SetWebUserPasswordResult> callback) {
        hkCustomDelegate.setWebUserPassword(deviceId, isNeedLogin, setWebUserPasswordParam, callback, controllerDelegateService);
    }

    /**
     * Sends the whole list in one delegate call and reports a single SetWifiInfoListResult for it.
     */
    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void setWifiInfoList(String deviceId, List<WifiInfo> wifiInfoList, Callback<SetWifiInfoListResult> callback) {
        wiFiControllerDelegate.setWifiInfoList(deviceId, wifiInfoList, callback, controllerDelegateService);
    }

    /**
     * Read half of the hide-status pair; setWifiHideStatus takes the SSID inside WifiHideInfo
     * instead of a separate ssidIndex.
     */
    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void getWifiHideStatus(String deviceId, int ssidIndex, Callback<WifiHideInfo> callback) {
        wiFiExpansionDelegate.queryWifiHideStatus(deviceId, ssidIndex, callback, controllerDelegateService);
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void setWifiHideStatus(String deviceId, WifiHideInfo wifiHideInfo, Callback<SetWifiHideStatusResult> callback) {
        wiFiExpansionDelegate.setWifiHideStatus(deviceId, wifiHideInfo, callback, controllerDelegateService);
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void enableWifiWps(String deviceId, int ssidIndex, Callback<EnableWifiWpsResult> callback) {
        wpsControllerDelegate.enableWifiWps(deviceId, ssidIndex, callback, controllerDelegateService);
    }

    /**
     * Write half of the guest Wi-Fi pair, reading back through either getGuestWifiInfo overload.
     */
    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void setGuestWifiInfo(String deviceId, GuestWifiInfo guestWifiInfo, Callback<SetGuestWifiInfoResult> callback) {
        guestWiFiControllerDelegate.setGuestWifiInfo(deviceId, guestWifiInfo, callback, controllerDelegateService);
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void getGuestWifiInfo(String deviceId, Callback<GuestWifiInfo> callback) {
        guestWiFiControllerDelegate.queryGuestWifiInfo(deviceId, callback, controllerDelegateService);
    }

    /**
     * Fixed text, not derived from configuration.
     */
    @Override
    public String getDescription() {
        return "WiFi Controller Service";
    }

    /**
     * Returns the fully qualified class name, so moving or renaming the class changes this value.
     */
    @Override
    public String getName() {
        return WiFiControllerService.class.getName();
    }

}
