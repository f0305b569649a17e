package com.huawei.netopen.mobile.sdk.service.controller;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.Service;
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

/**
 * WIFI 信息管理
 */
public interface IWiFiControllerService extends Service {

    /**
     * 获取全局WiFi信息
     *
     * @param devSN 设备 SN
     */
    void getWiFiPwd(String devSN, Callback<WiFiInfoAll> cb);

    /**
     * 获取所有索引的WiFi信息(免登录)
     *
     * @param devSN 设备 SN
     */
    void getWiFiInfoAllWithoutLogin(String devSN, Callback<WiFiInfoAll> cb);

    /**
     * 获取所有索引的WiFi信息
     *
     * @param devSN 设备 SN
     */
    void getWiFiInfoAll(String devSN, Callback<WiFiInfoAll> cb);

    /**
     * 开启2.4G或者5G Wifi
     *
     * @param devSN   设备 SN
     * @param ifIndex
     */
    void enableWifi(String devSN, int ifIndex, Callback<EnableWifiResult> cb);

    /**
     * 关闭2.4G或者5G Wifi
     *
     * @param devSN   设备 SN
     * @param ifIndex
     */
    void disableWifi(String devSN, int ifIndex, Callback<DisableWifiResult> cb);

    /**
     * 根据用户需求手动设置WiFi的特定索引号信息
     *
     * @param wifiInfo Wifi网络的具体设置信息
     */
    void setWifiInfo(String devSN, int ifIndex, WifiInfo wifiInfo, Callback<SetWifiInfoResult> cb);

    /**
     * 获取灵活组网Ap下WiFi的信息
     *
     * @param devSN APRootDN 所属灵活组网下任一设备的SN
     * @param mac   APMac Mac地址
     */
    void getApWifiInfo(String devSN, String mac, Callback<Map<RadioType, RadioWifiInfo>> cb);

    /**
     * 根据用户需求手动设置WiFi的特定索引号（免登录）
     *
     * @param devSN  设备 SN
     * @param wifiId WiFi 索引
     */
    void setWifiInfoWithoutLogin(String devSN, int wifiId, WifiInfo wifiConfig, Callback<SetWifiInfoResult> cb);

    /**
     * 获取WiFi信息
     *
     * @param devSN   设备 SN
     * @param ifIndex
     */
    void getWifiInfo(String devSN, int ifIndex, Callback<WifiInfo> cb);

    /**
     * 获取WiFi开关状态
     *
     * @param devSN   设备 SN
     * @param ifIndex
     * @deprecated 使用 {@link IWiFiControllerService#getWifiInfo(String, int, Callback)}
     */
    @Deprecated
    void getWifiStatus(String devSN, int ifIndex, Callback<WifiInfo> cb);

    /**
     * WiFi网络信道自动选择
     *
     * @param devSN 设备 SN
     */
    void triggerWholeNetWifiChannelAutoSelect(String devSN, Callback<TriggerWholeNetWifiChannelAutoSelectResult> cb);

    /**
     * 设置 WiFi 定时
     *
     * @param devSN 设备 SN
     */
    void setWifiTimer(String devSN, WifiTimer wifiTimer, Callback<SetWifiTimerResult> cb);

    /**
     * 获取 WiFi 定时信息
     *
     * @param devSN 设备 SN
     */
    void getWifiTimer(String devSN, Callback<WifiTimer> cb);

    /**
     * 设置 WiFi 发射功率
     *
     * @param devSN 设备 SN
     */
    void setWifiTransmitPowerLevel(String devSN, WifiTransmitPowerLevel wifiTransmitPowerLevel, Callback<SetWifiTransmitPowerLevelResult> cb);

    /**
     * 获取 WiFi 发射功率
     *
     * @param devSN 设备 SN
     */
    void getWifiTransmitPowerLevel(String devSN, Callback<WifiTransmitPowerLevel> cb);

    /**
     * 获取Wi-Fi隐藏SSID
     *
     * @param devSN
     */
    void getWifiHideStatus(String devSN, int wlanIndex, Callback<WifiHideInfo> cb);

    /**
     * 设置Wi-Fi隐藏SSID
     *
     * @param devSN
     */
    void setWifiHideStatus(String devSN, WifiHideInfo wifiHideInfo, Callback<SetWifiHideStatusResult> cb);

    /**
     * 获取 WiFi WPS状态
     *
     * @param devSN 设备 SN
     */
    void getWifiWpsStatus(String devSN, int wan, Callback<WifiWpsStateResult> cb);

    /**
     * 开启 WiFi WPS
     *
     * @param devSN 设备 SN
     */
    void enableWifiWps(String devSN, int wan, Callback<EnableWifiWpsResult> cb);

    /**
     * 关闭 WiFi WPS
     *
     * @param devSN 设备 SN
     */
    void disableWifiWps(String devSN, int wan, Callback<DisableWifiWpsResult> cb);

    /**
     * 设置web用户密码和WiFi信息
     *
     * @param devSN 设备 SN
     */
    void setWebpwdAndWifiInfo(String devSN, boolean setLanguage, WebPwdAndWifiInfo webPwdAndWifiInfo, Callback<WebPwdAndWifiInfoResult> cb);

    /**
     * 获取guest索引wifi密码
     *
     * @param devSN
     */
    void getGuestWifiInfo(String devSN, Callback<GuestWifiInfo> cb);

    /**
     * 按查询参数获取guest索引wifi信息
     *
     * @param queryParam
     */
    void getGuestWifiInfo(String devSN, GetGuestWifiInfoParam queryParam, Callback<GuestWifiInfo> cb);

    /**
     * 设置guest索引信息
     *
     * @param devSN
     * @param guestWifiInfo
     */
    void setGuestWifiInfo(String devSN, GuestWifiInfo guestWifiInfo, Callback<SetGuestWifiInfoResult> cb);

    /**
     * Switches the radios named by the radios string on or off according to status. radios is
     * passed as one string, not a list, so callers must follow the format the implementation
     * expects.
     */
    void setWifiHardwareSwitch(String devSN, String radios, boolean status, Callback<SetWiFiRadioSwtichResult> cb);

    /**
     * Applies several WifiInfo entries in a single call and reports them together through one
     * SetWifiInfoListResult, instead of through one setWifiInfo call per index.
     */
    void setWifiInfoList(String devSN, List<WifiInfo> wifiInfos, Callback<SetWifiInfoListResult> cb);

    /**
     * The same WifiAdvancedInfo type serves as the query input and as the callback result. The
     * argument selects what to read, and the filled-in values come back through cb.
     */
    void getWifiAdvInfo(String devSN, WifiAdvancedInfo wifiAdvancedInfo, Callback<WifiAdvancedInfo> cb);

    /**
     * Looks up the 5G SSID index that corresponds to ssidIndex. Both the input and the result are
     * strings, unlike the int indexes used by enableWifi and getWifiInfo.
     */
    void querySsidIndexFor5G(String devSN, String ssidIndex, Callback<String> cb);

    /**
     * The guest SSID index is delivered as a raw fastjson JSONObject, not as a typed pojo, so
     * callers read its fields by key.
     */
    void queryGuestSsidIndex(String devSN, Callback<JSONObject> cb);

    /**
     * isHashed indicates whether the password in webUserPasswordParam is already hashed, so the
     * implementation can tell whether it still has to hash the value.
     */
    void setWebUserPassword(String devSN, boolean isHashed, SetWebUserPasswordParam webUserPasswordParam, Callback<SetWebUserPasswordResult> cb);

    /**
     * Queries WLAN entries for the listed ssid values on band freq. One WifiInfo is returned for
     * each match through cb.
     */
    void getWlanSsidInfo(String devSN, List<String> ssid, String freq, Callback<List<WifiInfo>> cb);

}
