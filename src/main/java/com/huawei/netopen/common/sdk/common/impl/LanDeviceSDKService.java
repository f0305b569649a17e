/*
 * Routes LAN device, access-point, OKC list, blacklist, bandwidth and VIP station operations to
 * the ILanDeviceControllerService in the maintenance register's service repository. Every method
 * has the same shape: it looks up the registered component, fetches the service, and passes the
 * access token, any argument and the callback on unchanged. This layer adds no checks, defaults or
 * conversion. Because the class extends DPISDKService, an instance also answers the
 * network-quality queries, and SegmentTestSpeedSDKService in turn extends this class. It declares
 * no fields, so instances carry no state between calls.
 */
package com.huawei.netopen.common.sdk.common.impl;

import com.huawei.netopen.common.sdk.common.contract.ILanDeviceSDKService;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.DaggerMaintenanceComponentRegister;
import com.huawei.netopen.mobile.sdk.service.auto.pojo.SetVipSTAResult;
import com.huawei.netopen.mobile.sdk.service.controller.ILanDeviceControllerService;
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

public class LanDeviceSDKService extends DPISDKService implements ILanDeviceSDKService {

    /**
     * Hands the given LanDevice to the controller service together with the token. The outcome
     * arrives in the callback as an AddLanDeviceToBlackListResult.
     */
    @Override
    public void addLanDeviceToBlackList(String accessToken, LanDevice lanDeviceToBlackList,
                                        Callback<AddLanDeviceToBlackListResult> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository()
                .getService(ILanDeviceControllerService.class)
                .addLanDeviceToBlackList(accessToken, lanDeviceToBlackList, callback);
    }

    /**
     * Passes the whole OKCWhiteInfo list in a single service call rather than one call per entry.
     * The result arrives as an OKCWhiteListResult.
     */
    @Override
    public void addOKCWhiteList(String accessToken, List<OKCWhiteInfo> okcWhiteInfos,
                                Callback<OKCWhiteListResult> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository()
                .getService(ILanDeviceControllerService.class)
                .addOKCWhiteList(accessToken, okcWhiteInfos, callback);
    }

    /**
     * Mirrors addLanDeviceToBlackList, taking the same LanDevice argument type. It reports through
     * its own DeleteLanDeviceFromBlackListResult.
     */
    @Override
    public void deleteLanDeviceFromBlackList(String accessToken, LanDevice lanDeviceToBlackList,
                                             Callback<DeleteLanDeviceFromBlackListResult> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository()
                .getService(ILanDeviceControllerService.class)
                .deleteLanDeviceFromBlackList(accessToken, lanDeviceToBlackList, callback);
    }

    /**
     * The add method takes OKCWhiteInfo objects, but this method takes a plain String array
     * (macArray). Both report through OKCWhiteListResult.
     */
    @Override
    public void deleteOKCList(String accessToken, String[] macArray, Callback<OKCWhiteListResult> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository()
                .getService(ILanDeviceControllerService.class)
                .deleteOKCList(accessToken, macArray, callback);
    }

    /**
     * Forwards the apSNs list unchanged, and the callback receives a list of APSystemInfo.
     */
    @Override
    public void getAPSystemInfo(String accessToken, List<String> apSNs, Callback<List<APSystemInfo>> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository()
                .getService(ILanDeviceControllerService.class)
                .getAPSystemInfo(accessToken, apSNs, callback);
    }

    /**
     * Both this method and getValidApStbPort take only a token and yield List<ApStbModel>. They
     * differ only in the service method they call.
     */
    @Override
    public void getAllApStbPort(String accessToken, Callback<List<ApStbModel>> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository()
                .getService(ILanDeviceControllerService.class)
                .getAllApStbPort(accessToken, callback);
    }

    /**
     * A token-only query whose callback receives a list of ApLanInfo.
     */
    @Override
    public void getApLanInfo(String accessToken, Callback<List<ApLanInfo>> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository()
                .getService(ILanDeviceControllerService.class)
                .getApLanInfo(accessToken, callback);
    }

    /**
     * Narrows the traffic query to a single apId and gets a list back. getDeviceTraffic, by
     * contrast, takes a list of ids and gets a map.
     */
    @Override
    public void getApTrafficInfo(String accessToken, String apId, Callback<List<ApTrafficInfo>> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository()
                .getService(ILanDeviceControllerService.class)
                .getApTrafficInfo(accessToken, apId, callback);
    }

    /**
     * Passes an ApChannelInfo to the service. The callback receives a single ApWlanNeighborInfo
     * rather than a list.
     */
    @Override
    public void getApWlanNeighborInfo(String accessToken, ApChannelInfo apChannelInfo,
                                      Callback<ApWlanNeighborInfo> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository()
                .getService(ILanDeviceControllerService.class)
                .getApWlanNeighborInfo(accessToken, apChannelInfo, callback);
    }

    /**
     * The result is a Map from String keys to LanDeviceTraffic rather than a list. The deviceIds
     * list goes down as given.
     */
    @Override
    public void getDeviceTraffic(String accessToken, List<String> deviceIds,
                                 Callback<Map<String, LanDeviceTraffic>> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository()
                .getService(ILanDeviceControllerService.class)
                .getDeviceTraffic(accessToken, deviceIds, callback);
    }

    /**
     * Reads a limit for a LanDevice. The callback type, LanDeviceBandWidth, is the same type
     * setLanDeviceBandWidthLimit accepts, so a value read here fits that setter.
     */
    @Override
    public void getLanDeviceBandWidthLimit(String accessToken, LanDevice lanDeviceToBandWidth,
                                           Callback<LanDeviceBandWidth> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository()
                .getService(ILanDeviceControllerService.class)
                .getLanDeviceBandWidthLimit(accessToken, lanDeviceToBandWidth, callback);
    }

    /**
     * Like getDeviceTraffic, this yields a String-keyed map, here with LanDeviceName values.
     */
    @Override
    public void getLanDeviceName(String accessToken, List<String> lanDeviceIdList,
                                 Callback<Map<String, LanDeviceName>> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository()
                .getService(ILanDeviceControllerService.class)
                .getLanDeviceName(accessToken, lanDeviceIdList, callback);
    }

    /**
     * Yields OKCDevInfo entries. getOKCWhiteList below yields OKCWhiteInfo instead, which is the
     * type addOKCWhiteList accepts.
     */
    @Override
    public void getOKCList(String accessToken, Callback<List<OKCDevInfo>> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository()
                .getService(ILanDeviceControllerService.class)
                .getOKCList(accessToken, callback);
    }

    /**
     * Token-only query that returns the OKCWhiteInfo list.
     */
    @Override
    public void getOKCWhiteList(String accessToken, Callback<List<OKCWhiteInfo>> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository()
                .getService(ILanDeviceControllerService.class)
                .getOKCWhiteList(accessToken, callback);
    }

    /**
     * This is the two-argument form. An overload at the end of the class adds a boolean deviceType
     * and reaches the matching four-argument service method.
     */
    @Override
    public void getSpecifiedAPList(String accessToken, List<String> apIDs,
                                   Callback<List<WirelessAccessPoint>> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository()
                .getService(ILanDeviceControllerService.class)
                .getSpecifiedAPList(accessToken, apIDs, callback);
    }

    /**
     * Same shape as getAllApStbPort, but it forwards to getValidApStbPort on the service.
     */
    @Override
    public void getValidApStbPort(String accessToken, Callback<List<ApStbModel>> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository()
                .getService(ILanDeviceControllerService.class)
                .getValidApStbPort(accessToken, callback);
    }

    /**
     * Yields a List<String>, which has the same shape as the macList that setVipSta takes.
     */
    @Override
    public void getVipSta(String accessToken, Callback<List<String>> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository()
                .getService(ILanDeviceControllerService.class)
                .getVipSta(accessToken, callback);
    }

    /**
     * Sends both the token and a GetWlanHardwareSwitchParam. The callback receives a list of
     * WlanHardwareSwitchInfo.
     */
    @Override
    public void getWlanHardwareSwitch(String accessToken,
                                      GetWlanHardwareSwitchParam getWlanHardwareSwitchParam,
                                      Callback<List<WlanHardwareSwitchInfo>> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository()
                .getService(ILanDeviceControllerService.class)
                .getWlanHardwareSwitch(accessToken, getWlanHardwareSwitchParam, callback);
    }

    /**
     * The LanDevice objects delivered here are the type that the blacklist, rename, bandwidth-read
     * and removeOfflineDevList methods accept.
     */
    @Override
    public void queryLanDeviceListEx(String accessToken, Callback<List<LanDevice>> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository()
                .getService(ILanDeviceControllerService.class)
                .queryLanDeviceListEx(accessToken, callback);
    }

    /**
     * Forwards the macs list unchanged, and the callback receives a list of DeviceTypeInfo.
     */
    @Override
    public void queryLanDeviceManufacturingInfoList(String accessToken, List<String> macs,
                                                    Callback<List<DeviceTypeInfo>> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository()
                .getService(ILanDeviceControllerService.class)
                .queryLanDeviceManufacturingInfoList(accessToken, macs, callback);
    }

    /**
     * A token-only query whose callback receives a list of WifiDevice.
     */
    @Override
    public void queryWifiDeviceList(String accessToken, Callback<List<WifiDevice>> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository()
                .getService(ILanDeviceControllerService.class)
                .queryWifiDeviceList(accessToken, callback);
    }

    /**
     * Targets a single AP through apId. The RebootApResult reaches the caller only through the
     * callback.
     */
    @Override
    public void rebootAp(String accessToken, String apId, Callback<RebootApResult> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository()
                .getService(ILanDeviceControllerService.class)
                .rebootAp(accessToken, apId, callback);
    }

    /**
     * Passes the whole LanDevice list in one call. The callback type,
     * SetAttachParentControlResult, matches the service method's callback type.
     */
    @Override
    public void removeOfflineDevList(String accessToken, List<LanDevice> lanDeviceList,
                                     Callback<SetAttachParentControlResult> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository()
                .getService(ILanDeviceControllerService.class)
                .removeOfflineDevList(accessToken, lanDeviceList, callback);
    }

    /**
     * Forwards the LanDevice to renameLanDevice on the service, and the outcome arrives as a
     * RenameLanDeviceResult.
     */
    @Override
    public void renameLanDevice(String accessToken, LanDevice lanDeviceToRenameParam,
                                Callback<RenameLanDeviceResult> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository()
                .getService(ILanDeviceControllerService.class)
                .renameLanDevice(accessToken, lanDeviceToRenameParam, callback);
    }

    /**
     * Takes a List<ApStbModel>, the same type the two StbPort queries return. The callback
     * receives a plain BaseResult.
     */
    @Override
    public void setApStbPort(String accessToken, List<ApStbModel> modelList, Callback<BaseResult> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository()
                .getService(ILanDeviceControllerService.class)
                .setApStbPort(accessToken, modelList, callback);
    }

    /**
     * The argument is a LanDeviceBandWidth rather than a LanDevice. The outcome arrives as a
     * SetLanDeviceBandWidthLimitResult.
     */
    @Override
    public void setLanDeviceBandWidthLimit(String accessToken, LanDeviceBandWidth lanDeviceToBandWidth,
                                           Callback<SetLanDeviceBandWidthLimitResult> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository()
                .getService(ILanDeviceControllerService.class)
                .setLanDeviceBandWidthLimit(accessToken, lanDeviceToBandWidth, callback);
    }

    /**
     * The result type SetVipSTAResult comes from the service.auto package, not the controller
     * package that the other result types here come from.
     */
    @Override
    public void setVipSta(String accessToken, List<String> macList, Callback<SetVipSTAResult> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository()
                .getService(ILanDeviceControllerService.class)
                .setVipSta(accessToken, macList, callback);
    }

    /**
     * This overload inserts the boolean deviceType before the ID list and forwards all four
     * arguments in the same order.
     */
    @Override
    public void getSpecifiedAPList(String accessToken, boolean deviceType, List<String> apIDs,
                                   Callback<List<WirelessAccessPoint>> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository()
            .getService(ILanDeviceControllerService.class)
            .getSpecifiedAPList(accessToken, deviceType, apIDs, callback);
    }
}
