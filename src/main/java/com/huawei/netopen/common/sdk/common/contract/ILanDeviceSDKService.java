/*
 * Declares the contract for gateway-scoped LAN device and access point operations. It covers
 * listing attached and Wi-Fi devices, per-device traffic, bandwidth limits, blacklist and names,
 * OKC and VIP station lists, STB port settings, and AP system info and reboot. Every method takes
 * the gateway identifier first, returns void and hands its outcome to the Callback passed last,
 * which is typed by the expected result. Reads and writes come in pairs, such as getVipSta and
 * setVipSta or getAllApStbPort and setApStbPort, and the writes report through their own result
 * types.
 */
package com.huawei.netopen.common.sdk.common.contract;

import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.auto.pojo.SetVipSTAResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.APSystemInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AddLanDeviceToBlackListResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApChannelInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApLanInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApStbModel;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApTrafficInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApWlanNeighborInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeleteLanDeviceFromBlackListResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeviceTypeInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GetWlanHardwareSwitchParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDeviceBandWidth;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDeviceName;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDeviceTraffic;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.OKCDevInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.OKCWhiteInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.OKCWhiteListResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RebootApResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RenameLanDeviceResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetAttachParentControlResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetLanDeviceBandWidthLimitResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WirelessAccessPoint;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WlanHardwareSwitchInfo;

import java.util.List;
import java.util.Map;

public interface ILanDeviceSDKService {
    
    /**
     * Yields the device list as List<LanDevice>. The LanDevice type is also the input for the
     * bandwidth, blacklist, rename and offline-removal methods below.
     */
    void queryLanDeviceListEx(String gatewayId, Callback<List<LanDevice>> lanDeviceCallback);
    
    void queryWifiDeviceList(String gatewayId, Callback<List<WifiDevice>> wifiDeviceCallback);
    
    void getApLanInfo(String gatewayId, Callback<List<ApLanInfo>> apLanInfoCallback);
    
    /**
     * Targets one AP by a single MAC string, yet still yields a list of ApTrafficInfo.
     */
    void getApTrafficInfo(String gatewayId, String macAddress, Callback<List<ApTrafficInfo>> apTrafficInfoCallback);
    
    /**
     * This overload and the next differ only in the boolean refresh argument between the gateway
     * and the MAC list. Both yield the same List<WirelessAccessPoint>.
     */
    void getSpecifiedAPList(String gatewayId, List<String> macAddressList,
        Callback<List<WirelessAccessPoint>> accessPointCallback);
    
    void getSpecifiedAPList(String gatewayId, boolean refresh, List<String> macAddressList,
        Callback<List<WirelessAccessPoint>> accessPointCallback);
    
    /**
     * Batch lookup that takes a list of MAC strings and yields a Map from String to
     * LanDeviceTraffic rather than a list, so callers look results up by key.
     */
    void getDeviceTraffic(String gatewayId, List<String> macAddressList,
        Callback<Map<String, LanDeviceTraffic>> deviceTrafficCallback);
    
    void queryLanDeviceManufacturingInfoList(String gatewayId, List<String> macAddressList,
        Callback<List<DeviceTypeInfo>> deviceTypeInfoCallback);
    
    /**
     * Reads the limit for one LanDevice. The returned LanDeviceBandWidth is the same type
     * setLanDeviceBandWidthLimit accepts, so a read value can be edited and passed back.
     */
    void getLanDeviceBandWidthLimit(String gatewayId, LanDevice lanDevice,
        Callback<LanDeviceBandWidth> lanDeviceBandWidthCallback);
    
    void setLanDeviceBandWidthLimit(String gatewayId, LanDeviceBandWidth lanDeviceBandWidth,
        Callback<SetLanDeviceBandWidthLimitResult> setLanDeviceBandWidthLimitCallback);
    
    /**
     * Blacklist add and delete both take a single LanDevice and report through separate result
     * types.
     */
    void addLanDeviceToBlackList(String gatewayId, LanDevice lanDevice,
        Callback<AddLanDeviceToBlackListResult> addLanDeviceToBlackListCallback);
    
    void deleteLanDeviceFromBlackList(String gatewayId, LanDevice lanDevice,
        Callback<DeleteLanDeviceFromBlackListResult> deleteLanDeviceFromBlackListCallback);
    
    /**
     * Like getDeviceTraffic, takes a list of MAC strings and yields a String-keyed map.
     */
    void getLanDeviceName(String gatewayId, List<String> macAddressList,
        Callback<Map<String, LanDeviceName>> lanDeviceNameCallback);
    
    void renameLanDevice(String gatewayId, LanDevice lanDevice,
        Callback<RenameLanDeviceResult> renameLanDeviceResultCallback);
    
    /**
     * Takes a whole list of LanDevice and reports through SetAttachParentControlResult, a result
     * type not named after removal.
     */
    void removeOfflineDevList(String gatewayId, List<LanDevice> offlineDeviceList,
        Callback<SetAttachParentControlResult> removeOfflineDevCallback);
    
    void getOKCList(String gatewayId, Callback<List<OKCDevInfo>> okcDevInfoCallback);
    
    /**
     * VIP stations are plain String lists in both directions: getVipSta yields them and setVipSta
     * takes them.
     */
    void getVipSta(String gatewayId, Callback<List<String>> vipMacListCallback);
    
    void setVipSta(String gatewayId, List<String> vipMacList, Callback<SetVipSTAResult> setVipSTAResultCallback);
    
    void getOKCWhiteList(String gatewayId, Callback<List<OKCWhiteInfo>> okcWhiteInfoCallback);
    
    /**
     * Deletion takes a String array of ids, while addOKCWhiteList takes a List of OKCWhiteInfo.
     * Both report OKCWhiteListResult.
     */
    void deleteOKCList(String gatewayId, String[] idsArray, Callback<OKCWhiteListResult> okcWhiteListResultCallback);
    
    void addOKCWhiteList(String gatewayId, List<OKCWhiteInfo> okcWhiteInfo,
                         Callback<OKCWhiteListResult> okcWhiteListResultCallback);

    void getWlanHardwareSwitch(String gatewayId, GetWlanHardwareSwitchParam param,
        Callback<List<WlanHardwareSwitchInfo>> listHardwareSwitchInfoCallback);

    /**
     * getAllApStbPort and getValidApStbPort both yield List<ApStbModel>, the type setApStbPort
     * takes back. The write outcome is a plain BaseResult.
     */
    void getAllApStbPort(String gatewayId, Callback<List<ApStbModel>> callback);

    void getValidApStbPort(String gatewayId, Callback<List<ApStbModel>> callback);

    void setApStbPort(String gatewayId,List<ApStbModel> apStbModels, Callback<BaseResult> callback);

    /**
     * Takes an ApChannelInfo describing the query and yields a single ApWlanNeighborInfo rather
     * than a list.
     */
    void getApWlanNeighborInfo(String gatewayId, ApChannelInfo apChannelInfo, Callback<ApWlanNeighborInfo> callback);

    void getAPSystemInfo(String gatewayId, List<String> macAddressList, Callback<List<APSystemInfo>> callback);

    /**
     * Targets one AP by MAC string, unlike getAPSystemInfo, which takes a list of MACs.
     */
    void rebootAp(String gatewayId, String macAddress, Callback<RebootApResult> callback);
}
