/*
 * Forwards WiFi configuration requests to IWiFiControllerService, which every method here targets.
 * These cover enabling and disabling an SSID by index, WPS, guest WiFi, timers, transmit power,
 * hide status, the web password and the radio switch. Each method repeats the same lookup chain on
 * every call, from the registered component through its service repository to the service found by
 * interface class. It passes its arguments and callback along untouched, so results reach the
 * caller only via the callback. The class keeps no state of its own. It inherits the system and
 * maintenance forwarding methods from SystemSDKService and is in turn extended by WlanSDKService.
 */
package com.huawei.netopen.common.sdk.common.impl;

import com.huawei.netopen.common.sdk.common.contract.IWiFiSDKService;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.DaggerMaintenanceComponentRegister;
import com.huawei.netopen.mobile.sdk.service.controller.IWiFiControllerService;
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

/**
 * Extending SystemSDKService lets one instance serve both the system methods and these WiFi
 * methods; none of the methods declared here shares a name with one in SystemSDKService.
 */
public class WIFISDKService extends SystemSDKService implements IWiFiSDKService {

    /**
     * wifiIndex is a plain int forwarded without range checking, so a negative or out-of-range
     * index is dealt with, if at all, by the controller service.
     */
    @Override
    public void disableWifi(String deviceId, int wifiIndex, Callback<DisableWifiResult> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IWiFiControllerService.class).disableWifi(deviceId, wifiIndex, callback);
    }

    @Override
    public void enableWifi(String deviceId, int wifiIndex, Callback<EnableWifiResult> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IWiFiControllerService.class).enableWifi(deviceId, wifiIndex, callback);
    }

    @Override
    public void enableWifiWps(String deviceId, int wifiIndex, Callback<EnableWifiWpsResult> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IWiFiControllerService.class).enableWifiWps(deviceId, wifiIndex, callback);
    }

    /**
     * Addresses the target by both deviceId and a serial number. The callback gets a map keyed by
     * RadioType, so each radio's settings arrive as a separate RadioWifiInfo entry.
     */
    @Override
    public void getApWifiInfo(String deviceId, String sn, Callback<Map<RadioType, RadioWifiInfo>> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IWiFiControllerService.class).getApWifiInfo(deviceId, sn, callback);
    }

    @Override
    public void getGuestWifiInfo(String deviceId, Callback<GuestWifiInfo> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IWiFiControllerService.class).getGuestWifiInfo(deviceId, callback);
    }

    @Override
    public void getWiFiInfoAll(String deviceId, Callback<WiFiInfoAll> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IWiFiControllerService.class).getWiFiInfoAll(deviceId, callback);
    }

    /**
     * Takes the same parameters and yields the same WiFiInfoAll type as getWiFiInfoAll; the two
     * differ only in which controller method they call, so any difference in behaviour lies in
     * that service.
     */
    @Override
    public void getWiFiInfoAllWithoutLogin(String deviceId, Callback<WiFiInfoAll> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IWiFiControllerService.class).getWiFiInfoAllWithoutLogin(deviceId, callback);
    }

    @Override
    public void getWifiInfo(String deviceId, int wifiIndex, Callback<WifiInfo> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IWiFiControllerService.class).getWifiInfo(deviceId, wifiIndex, callback);
    }

    @Override
    public void getWifiTimer(String deviceId, Callback<WifiTimer> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IWiFiControllerService.class).getWifiTimer(deviceId, callback);

    }

    @Override
    public void getWifiTransmitPowerLevel(String deviceId, Callback<WifiTransmitPowerLevel> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IWiFiControllerService.class).getWifiTransmitPowerLevel(deviceId, callback);
    }

    @Override
    public void getWifiWpsStatus(String deviceId, int wifiIndex, Callback<WifiWpsStateResult> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IWiFiControllerService.class).getWifiWpsStatus(deviceId, wifiIndex, callback);
    }

    @Override
    public void setGuestWifiInfo(String deviceId, GuestWifiInfo guestWifiInfo, Callback<SetGuestWifiInfoResult> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IWiFiControllerService.class).setGuestWifiInfo(deviceId, guestWifiInfo, callback);
    }

    /**
     * The random-password flag and the parameter object are both forwarded as given; this class
     * does not reconcile them, so how the flag interacts with values in the parameter object is
     * decided by the service.
     */
    @Override
    public void setWebUserPassword(String deviceId, boolean isRandomWebPassword, SetWebUserPasswordParam setWebUserPasswordParam, Callback<SetWebUserPasswordResult> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IWiFiControllerService.class).setWebUserPassword(deviceId, isRandomWebPassword, setWebUserPasswordParam, callback);
    }

    /**
     * Bundles web password and WiFi settings into one forwarded request and carries the same
     * random-password flag as setWebUserPassword.
     */
    @Override
    public void setWebpwdAndWifiInfo(String deviceId, boolean isRandomWebPassword, WebPwdAndWifiInfo webPwdAndWifiInfo, Callback<WebPwdAndWifiInfoResult> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IWiFiControllerService.class).setWebpwdAndWifiInfo(deviceId, isRandomWebPassword, webPwdAndWifiInfo, callback);
    }

    /**
     * Like getApWifiInfo, this targets a device by both deviceId and serial number; the enable
     * flag is passed through unchanged.
     */
    @Override
    public void setWifiHardwareSwitch(String deviceId, String sn, boolean enable, Callback<SetWiFiRadioSwtichResult> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IWiFiControllerService.class).setWifiHardwareSwitch(deviceId, sn, enable, callback);
    }

    /**
     * Hide settings travel in a WifiHideInfo object rather than as an index and a flag, so which
     * SSIDs are affected is carried inside that object.
     */
    @Override
    public void setWifiHideStatus(String deviceId, WifiHideInfo hideWifiInfo, Callback<SetWifiHideStatusResult> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IWiFiControllerService.class).setWifiHideStatus(deviceId, hideWifiInfo, callback);
    }

    /**
     * Uses the same deviceId and wifiIndex pair as getWifiInfo and accepts the WifiInfo type that
     * call returns, so a read, modify and write round trip needs no conversion here.
     */
    @Override
    public void setWifiInfo(String deviceId, int wifiIndex, WifiInfo wifiInfo, Callback<SetWifiInfoResult> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IWiFiControllerService.class).setWifiInfo(deviceId, wifiIndex, wifiInfo, callback);
    }

    /**
     * Accepts the same WifiTimer type that getWifiTimer returns.
     */
    @Override
    public void setWifiTimer(String deviceId, WifiTimer wifiTimer, Callback<SetWifiTimerResult> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IWiFiControllerService.class).setWifiTimer(deviceId, wifiTimer, callback);

    }

    /**
     * Takes the same WifiTransmitPowerLevel type returned by getWifiTransmitPowerLevel.
     */
    @Override
    public void setWifiTransmitPowerLevel(String deviceId, WifiTransmitPowerLevel level, Callback<SetWifiTransmitPowerLevelResult> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IWiFiControllerService.class).setWifiTransmitPowerLevel(deviceId, level, callback);
    }

}
