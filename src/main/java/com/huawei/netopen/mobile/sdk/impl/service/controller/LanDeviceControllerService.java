/*
 * Implements the LAN device controller interface for a gateway identified by deviceId, covering
 * connected devices, blacklists, access points (APs), OKC lists, DHCP static IPs and WLAN
 * switches. Most methods forward their arguments unchanged to one of five delegates and append the
 * shared controllerDelegateService, so the delegate does the work and the result reaches the
 * caller only through the callback. Five methods build their own requests. Each of these rejects
 * an empty deviceId with ActionException "-5", builds a JSON body with cmdWrapper and POSTs it to
 * the transmission URL taken from controllerDelegateService's initial cache. Each then attaches a
 * listener that turns the reply into a result object, and finally calls sendRequest. Two parsing
 * listeners report ActionException "-7" when fastjson fails on the reply.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.CommonUtil;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.ReportAppFunctionSdkUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.service.auto.pojo.SetVipSTAResult;
import com.huawei.netopen.mobile.sdk.service.controller.ILanDeviceControllerService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.APSystemInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AddLanDeviceToBlackListResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApChannelInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApLanInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApLanPortInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApStbModel;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApTrafficInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApUpgradeInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApUpgradeParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApUpgradeResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApWlanNeighborInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DHCPIpInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeleteDHCPStaticIPResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeleteLanDeviceFromBlackListResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeviceTypeInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GetWlanHardwareSwitchParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.IsApNeededUpgradeParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDeviceBandWidth;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDeviceCount;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDeviceLevel;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDeviceName;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDeviceTraffic;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.OKCDevInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.OKCWhiteInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.OKCWhiteListResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RebootApResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RenameLanDeviceResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetApChannelAutoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetAttachParentControlResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetLanDeviceBandWidthLimitResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetOrAddDHCPStaticIPResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWlanHardwareSwitchParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWlanHardwareSwitchResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WirelessAccessPoint;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WlanHardwareSwitchInfo;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StaBaseInfo;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.NonNull;

import unnamed.Checked;
import unnamed.ExceptionHandledAnnotation;
import javax.inject.Inject;

@AllArgsConstructor(onConstructor = @__(@Inject))
public class LanDeviceControllerService implements ILanDeviceControllerService {

    /**
     * Receives the OKC list and OKC white list calls: query, add, set and delete.
     */
    @NonNull
    private final OKCDeviceControllerDelegate okcDeviceControllerDelegate;
    /**
     * Receives the connected-device calls: lists, counts, levels, names, bandwidth limits,
     * traffic, manufacturing info and the VIP station list read.
     */
    @NonNull
    private final LanDeviceControllerDelegate lanDeviceControllerDelegate;

    /**
     * Receives every blacklist call, whether it queries, adds, removes or sets a batch of devices.
     */
    @NonNull
    private final BlackListControllerDelegate blackListControllerDelegate;

    /**
     * Passed as the last argument to every delegate call, and used directly by this class to read
     * the transmission URL and to send the requests it builds itself.
     */
    @NonNull
    private final ControllerDelegateService controllerDelegateService;

    /**
     * Receives offline device removal, WLAN neighbor queries, DHCP static IP management and the
     * WLAN hardware switch calls.
     */
    @NonNull
    private final GatewayExpansionControllerDelegate gatewayExpansionControllerDelegate;

    /**
     * Receives the AP calls for traffic, channel setting, AP lists, upgrade checks and upgrades,
     * reboot and system info.
     */
    @NonNull
    private final ApManageControllerDelegate apManageControllerDelegate;

    /**
     * Builds the JSON message bodies for the requests assembled in this class. Each body is keyed
     * by a message type string such as "SET_VIP_STA".
     */
    @NonNull
    private final CmdWrapper cmdWrapper;

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void queryLanDeviceList(String deviceId,
            Callback<List<LanDevice>> callback) {
        // The list arrives only through the callback. This method returns nothing and does no
        // checking of its own before handing off to the delegate.
        lanDeviceControllerDelegate.queryLanDeviceList(deviceId, callback, controllerDelegateService);
    }

    @Override
    public void queryLanDeviceListEx(String deviceId,
            boolean isCanUseCache,
            Callback<List<LanDevice>> callback) {
        // The cache flag moves from the second position to the last when passed on. This overload
        // calls queryLanDeviceListExCanUseCache, while the two-argument overload below calls a
        // different delegate method.
        lanDeviceControllerDelegate.queryLanDeviceListExCanUseCache(deviceId,
                callback,
                controllerDelegateService,
                isCanUseCache);
    }

    @Checked
    @ExceptionHandledAnnotation
    @Override
    public void queryLanDeviceLevel(String deviceId, StaBaseInfo staBaseInfo,
            Callback<List<LanDeviceLevel>> callback) {
        lanDeviceControllerDelegate.queryLanDeviceLevel(deviceId,
                staBaseInfo,
                callback,
                controllerDelegateService);
    }

    @Checked
    @ExceptionHandledAnnotation
    @Override
    public void queryLanDeviceCount(String deviceId, Callback<LanDeviceCount> callback) {
        lanDeviceControllerDelegate.queryLanDeviceCount(deviceId, callback, controllerDelegateService);
    }

    @Checked
    @ExceptionHandledAnnotation
    @Override
    public void getLanDeviceBlackList(String deviceId, Callback<List<LanDevice>> callback) {
        // The public name says "get", but the delegate method called is queryLanDeviceBlackList.
        blackListControllerDelegate.queryLanDeviceBlackList(deviceId, callback, controllerDelegateService);
    }

    @Checked
    @ExceptionHandledAnnotation
    @Override
    public void addLanDeviceToBlackList(String deviceId, LanDevice lanDevice,
            Callback<AddLanDeviceToBlackListResult> callback) {
        blackListControllerDelegate.addLanDeviceToBlackList(deviceId, lanDevice, callback, controllerDelegateService);
    }

    @Checked
    @ExceptionHandledAnnotation
    @Override
    public void deleteLanDeviceFromBlackList(String deviceId, LanDevice lanDevice,
            Callback<DeleteLanDeviceFromBlackListResult> callback) {
        blackListControllerDelegate.deleteLanDeviceFromBlackList(deviceId, lanDevice, callback, controllerDelegateService);
    }

    @Checked
    @ExceptionHandledAnnotation
    @Override
    public void renameLanDevice(String deviceId, LanDevice lanDevice,
            Callback<RenameLanDeviceResult> callback) {
        lanDeviceControllerDelegate.renameLanDevice(deviceId, lanDevice, callback, controllerDelegateService);
    }

    @Checked
    @ExceptionHandledAnnotation
    @Override
    public void getLanDeviceName(String deviceId, List<String> lanDeviceMacList, Callback<Map<String, LanDeviceName>> callback) {
        // The callback receives a map. What it is keyed by is decided by the delegate, not here.
        lanDeviceControllerDelegate.queryLanDeviceName(deviceId, lanDeviceMacList, callback, controllerDelegateService);
    }

    @Checked
    @ExceptionHandledAnnotation
    @Override
    public void getLanDeviceBandWidthLimit(String deviceId, LanDevice lanDevice,
            Callback<LanDeviceBandWidth> callback) {
        lanDeviceControllerDelegate.queryLanDeviceBandWidthLimit(deviceId, lanDevice, callback, controllerDelegateService);
    }

    @Checked
    @ExceptionHandledAnnotation
    @Override
    public void setLanDeviceBandWidthLimit(String deviceId, LanDeviceBandWidth lanDeviceBandWidth,
            Callback<SetLanDeviceBandWidthLimitResult> callback) {
        lanDeviceControllerDelegate.setLanDeviceBandWidthLimit(deviceId, lanDeviceBandWidth, callback, controllerDelegateService);
    }

    @Checked
    @ExceptionHandledAnnotation
    @Override
    public void queryWifiDeviceList(String deviceId, Callback<List<WifiDevice>> callback) {
        lanDeviceControllerDelegate.queryWifiDeviceList(deviceId, callback, controllerDelegateService);
    }

    @Checked
    @ExceptionHandledAnnotation
    @Override
    public void queryLanDeviceListEx(String deviceId, Callback<List<LanDevice>> callback) {
        // Unlike the cache-flag overload above, this one carries the @Checked and
        // @ExceptionHandledAnnotation annotations and takes no cache flag.
        lanDeviceControllerDelegate.queryLanDeviceListEx(deviceId, callback, controllerDelegateService);
    }

    @Checked
    @ExceptionHandledAnnotation
    @Override
    public void setLanDeviceToBlackList(String deviceId, List<LanDevice> deviceList, Boolean isAdd,
            Callback<AddLanDeviceToBlackListResult> callback) {
        // isAdd is a boxed Boolean and is passed on unchanged, so what happens for a null value
        // rests with the delegate.
        blackListControllerDelegate.setLanDeviceToBlackList(deviceId, deviceList, isAdd, callback, controllerDelegateService);
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void removeOfflineDevList(String deviceId,
            List<LanDevice> removeList, Callback<SetAttachParentControlResult> callback) {
        // This call goes to the gateway expansion delegate, not the LAN device delegate, and it
        // answers with a SetAttachParentControlResult.
        gatewayExpansionControllerDelegate.removeOfflineDevList(deviceId, removeList, callback, controllerDelegateService);
    }

    @ExceptionHandledAnnotation
    @Checked
    @Override
    public void queryLanDeviceManufacturingInfoList(String deviceId, List<String> macList, Callback<List<DeviceTypeInfo>> callback) {
        lanDeviceControllerDelegate.queryLanDeviceManufacturingInfoList(deviceId, macList, callback, controllerDelegateService);
    }

    @ExceptionHandledAnnotation
    @Checked
    @Override
    public void getVipSta(String deviceId, Callback<List<String>> callback) {
        // Reading the VIP station list is delegated, while setVipSta below builds its own request.
        lanDeviceControllerDelegate.getVipStaList(deviceId, callback, controllerDelegateService);
    }

    @ExceptionHandledAnnotation
    @Checked
    @Override
    public void setVipSta(String deviceId, List<String> staList, Callback<SetVipSTAResult> callback) {
        // An empty deviceId fails at once with ActionException "-5". No request is built, nothing
        // is reported to ReportAppFunctionSdkUtil and nothing is sent.
        if (CommonUtil.isParamsEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        // The body comes from cmdWrapper for message type "SET_VIP_STA" with the station list. The
        // request is tagged with the device id and the service name "setVipSta", and the callback
        // is handed to the Request itself as well as to the listener below.
        Request request = new Request<>(controllerDelegateService,
                Request.Method.POST,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                cmdWrapper.createSetVipStaPacket("SET_VIP_STA", deviceId, staList),
                callback)
                .addDeviceId(deviceId)
                .addServiceName("setVipSta");

        // Records use of this function under the message type name before the request is sent, so
        // it is recorded even if the request later fails.
        ReportAppFunctionSdkUtil.getInstance().cacheUsedFunctionInfo("SET_VIP_STA");
        // The reply content is never read. Reaching this listener alone produces a result with
        // success set to true.
        request.setResponseListener(object -> {
            SetVipSTAResult setVipSTAResult = new SetVipSTAResult();
            setVipSTAResult.setSuccess(true);
            callback.handle(setVipSTAResult);
        });
        // Sending must come after setResponseListener, or the request would go out with no
        // listener to build the result.
        controllerDelegateService.sendRequest(request);
    }

    @Checked
    @ExceptionHandledAnnotation
    @Override
    public void getApTrafficInfo(String deviceId, String apMac, Callback<List<ApTrafficInfo>> callback) {
        apManageControllerDelegate.queryApTrafficInfo(deviceId, apMac, callback, controllerDelegateService);
    }

    @Checked
    @ExceptionHandledAnnotation
    @Override
    public void setApChannelAuto(String deviceId, ApChannelInfo apChannelInfo,
            Callback<SetApChannelAutoResult> callback) {
        apManageControllerDelegate.setApChannelAuto(deviceId, apChannelInfo, callback, controllerDelegateService);
    }

    @Checked
    @ExceptionHandledAnnotation
    @Override
    public void getWirelessAccessPointList(String deviceId, Callback<List<WirelessAccessPoint>> callback) {
        apManageControllerDelegate.queryWirelessAccessPointList(deviceId, callback, controllerDelegateService);
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void getSpecifiedAPList(String deviceId, boolean isNeedRadioInfo, List<String> apMacList,
            Callback<List<WirelessAccessPoint>> callback) {
        // Only the AP MAC list and the radio-info flag go to the delegate, which decides which APs
        // are returned.
        apManageControllerDelegate.querySpecifiedAPList(deviceId, isNeedRadioInfo, apMacList, callback,
                controllerDelegateService);
    }

    @Override
    public void getSpecifiedAPList(String deviceId, List<String> apMacList,
            Callback<List<WirelessAccessPoint>> callback) {
        // Defaults isNeedRadioInfo to true and calls the four-argument overload on this object.
        // That way the annotated method handles the call even though this overload has no @Checked
        // or @ExceptionHandledAnnotation.
        this.getSpecifiedAPList(deviceId, true, apMacList, callback);
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void isApNeededUpgrade(String deviceId, IsApNeededUpgradeParam isApNeededUpgradeParam,
            Callback<List<ApUpgradeInfo>> callback) {
        // The upgrade check and the upgrade itself are separate delegate calls. The caller decides
        // whether to call apUpgrade based on the ApUpgradeInfo list returned here.
        apManageControllerDelegate.isApNeededUpgrade(deviceId, isApNeededUpgradeParam, callback, controllerDelegateService);
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void apUpgrade(String deviceId, ApUpgradeParam apUpgradeParam, Callback<ApUpgradeResult> callback) {
        apManageControllerDelegate.apUpgrade(deviceId, apUpgradeParam, callback, controllerDelegateService);
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void getApWlanNeighborInfo(String deviceId, ApChannelInfo apChannelInfo,
            Callback<ApWlanNeighborInfo> callback) {
        // Looks up neighbor info for the AP described by apChannelInfo, the same parameter type
        // setApChannelAuto uses.
        gatewayExpansionControllerDelegate.queryApWlanNeighborInfo(deviceId, apChannelInfo, callback,
                controllerDelegateService);
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void queryWlanNeighborInfoList(String deviceId, List<String> macList,
            Callback<List<ApWlanNeighborInfo>> callback) {
        gatewayExpansionControllerDelegate.queryWlanNeighborInfoList(deviceId, macList, callback,
                controllerDelegateService);
    }

    @Checked
    @ExceptionHandledAnnotation
    @Override
    public void rebootAp(String deviceId, String apMac, Callback<RebootApResult> callback) {
        // The reboot is identified only by deviceId and apMac. Any checks on either value happen
        // in the delegate.
        apManageControllerDelegate.rebootAp(deviceId, apMac, callback, controllerDelegateService);
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void getAPSystemInfo(String deviceId, List<String> macList, Callback<List<APSystemInfo>> callback) {
        apManageControllerDelegate.queryApSystemInfo(deviceId, macList, callback, controllerDelegateService);
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void setApStbPort(String deviceId, List<ApStbModel> apStbModels, Callback<BaseResult> callback) {
        // Same guard as setVipSta: an empty deviceId fails with "-5" before any body is built or
        // any use is recorded.
        if (CommonUtil.isParamsEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        // The request body comes from cmdWrapper.createSetApStbPort with message type
        // "SET_AP_STB_PORT" and the given AP STB models, tagged with service name "setApStbPort".
        Request request = new Request<>(controllerDelegateService,
                Request.Method.POST,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                cmdWrapper.createSetApStbPort("SET_AP_STB_PORT", deviceId, apStbModels),
                callback)
                .addDeviceId(deviceId)
                .addServiceName("setApStbPort");

        ReportAppFunctionSdkUtil.getInstance().cacheUsedFunctionInfo("SET_AP_STB_PORT");
        // As in setVipSta, any reply that reaches this listener is turned into a BaseResult with
        // success true, without looking at the reply fields.
        request.setResponseListener(object -> {
            BaseResult baseResult = new BaseResult();
            baseResult.setSuccess(true);
            callback.handle(baseResult);
        });
        controllerDelegateService.sendRequest(request);
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void getAllApStbPort(String deviceId, Callback<List<ApStbModel>> callback) {
        // Both STB port queries share queryApStbModel and differ only in message type. This one
        // sends "GET_AP_STB_PORT_INFO", and its reply is parsed by the same
        // "List"/"DestMac"/"StbPort" rules.
        queryApStbModel(deviceId, "GET_AP_STB_PORT_INFO", callback);
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void getValidApStbPort(String deviceId, Callback<List<ApStbModel>> callback) {
        // Sends "GET_AP_STB_PORT_STATUS" and is parsed exactly like getAllApStbPort.
        queryApStbModel(deviceId, "GET_AP_STB_PORT_STATUS", callback);
    }

    @Checked
    @ExceptionHandledAnnotation
    @Override
    public void getApLanInfo(String deviceId, Callback<List<ApLanInfo>> callback) {
        // An empty deviceId is rejected with "-5" before cmdWrapper is called.
        if (CommonUtil.isParamsEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // The generic getCommand builder needs only the message type and device id. No extra
        // parameters go into this body.
        JSONObject msgBodyObject = cmdWrapper.getCommand("GET_LAN_PORT_INFO_LIST", deviceId);
        Request request = new Request<>(controllerDelegateService,
                Request.Method.POST,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                msgBodyObject,
                callback)
                .addDeviceId(deviceId)
                .addServiceName("getApLanInfo");

        // The result starts as an empty mutable list. If the reply lacks "PortInfoList" or holds
        // an empty array, the callback gets an empty list rather than null.
        request.setResponseListener(result -> {
            List<ApLanInfo> apLanInfos = new ArrayList<>();
            try {
                JSONArray portInfoList = result.getJSONArray("PortInfoList");
                if (portInfoList != null && portInfoList.size() != 0) {
                    // The array is written back to text and parsed again as ApLanInfo objects, so
                    // field mapping follows fastjson's rules for that class.
                    apLanInfos = JSON.parseArray(portInfoList.toString(), ApLanInfo.class);
                }
            } catch (JSONException e) {
                // On a parse failure the error is logged, the callback gets "-7", and the return
                // stops handle from also being called with a partial list.
                Logger.error(LanDeviceControllerService.class.getName(), "getApLanInfo parse json error");
                callback.exception(new ActionException("-7"));
                return;
            }
            callback.handle(apLanInfos);
        });

        // Sent after the listener is set, like the other requests built here.
        controllerDelegateService.sendRequest(request);

    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void getOKCList(String deviceId, Callback<List<OKCDevInfo>> callback) {
        // All five OKC methods pass through unchanged to okcDeviceControllerDelegate. They use
        // this.controllerDelegateService, which is the same field the other methods pass.
        this.okcDeviceControllerDelegate.queryOKCList(deviceId, callback, this.controllerDelegateService);
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void addOKCWhiteList(String deviceId, List<OKCWhiteInfo> okcWhiteInfoList,
            Callback<OKCWhiteListResult> callback) {
        // Adding and setting the OKC white list take the same list type and result type. They
        // differ only in which delegate method runs.
        this.okcDeviceControllerDelegate.addOKCWhiteList(deviceId, okcWhiteInfoList, callback,
                this.controllerDelegateService);
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void setOKCWhiteList(String deviceId, List<OKCWhiteInfo> okcWhiteInfoList,
            Callback<OKCWhiteListResult> callback) {
        this.okcDeviceControllerDelegate.setOKCWhiteList(deviceId, okcWhiteInfoList, callback,
                this.controllerDelegateService);
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void getOKCWhiteList(String deviceId, Callback<List<OKCWhiteInfo>> callback) {
        this.okcDeviceControllerDelegate.queryOKCWhiteList(deviceId, callback, this.controllerDelegateService);
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void deleteOKCList(String deviceId, String[] macList,
            Callback<OKCWhiteListResult> callback) {
        // The MACs to delete arrive as an array, not the List used by most other methods here.
        this.okcDeviceControllerDelegate.deleteOKCList(deviceId, macList, callback,
                this.controllerDelegateService);
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void getDeviceTraffic(String deviceId, List<String> macList,
            Callback<Map<String, LanDeviceTraffic>> callback) {
        // The callback receives a map of LanDeviceTraffic built by the delegate for the given MAC
        // list.
        this.lanDeviceControllerDelegate.queryDeviceTraffic(deviceId, macList, callback, controllerDelegateService);
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void getDHCPStaticIPList(String deviceId, List<String> macList,
            Callback<List<DHCPIpInfo>> callback) {
        this.gatewayExpansionControllerDelegate.queryDHCPStaticIPList(deviceId, macList, callback, controllerDelegateService);
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void setOrAddDHCPStaticIp(String deviceId, DHCPIpInfo dhcpIpInfo,
            Callback<SetOrAddDHCPStaticIPResult> callback) {
        // A single DHCPIpInfo is used both to add a new entry and to change an existing one. The
        // delegate decides which applies.
        this.gatewayExpansionControllerDelegate.setOrAddDHCPStaticIp(deviceId, dhcpIpInfo, callback, controllerDelegateService);
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void deleteDHCPStaticIp(String deviceId, List<String> macList,
            Callback<DeleteDHCPStaticIPResult> callback) {
        // Deletion is driven by MAC addresses only. The IP values are not needed here.
        this.gatewayExpansionControllerDelegate.deleteDHCPStaticIp(deviceId, macList, callback, controllerDelegateService);
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void getWlanHardwareSwitch(String deviceId,
            GetWlanHardwareSwitchParam getWlanHardwareSwitchParam,
            Callback<List<WlanHardwareSwitchInfo>> callback) {
        // Reading and setting the WLAN hardware switch each take their own param type and both go
        // to the gateway expansion delegate.
        this.gatewayExpansionControllerDelegate.queryWlanHardwareSwitch(deviceId, getWlanHardwareSwitchParam, callback, controllerDelegateService);
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void setWlanHardwareSwitch(String deviceId,
            SetWlanHardwareSwitchParam setWlanHardwareSwitchParam,
            Callback<SetWlanHardwareSwitchResult> callback) {
        this.gatewayExpansionControllerDelegate.setWlanHardwareSwitch(deviceId, setWlanHardwareSwitchParam, callback, controllerDelegateService);
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void queryApLanPortInfo(@NonNull String deviceId, @NonNull String apMac, @NonNull Callback<ApLanPortInfo> callback) {
        // Lombok's parameter @NonNull checks run first and throw NullPointerException for a null
        // deviceId, apMac or callback. After that, this check catches an empty deviceId and
        // reports "-5". An empty apMac is not rejected here.
        if (CommonUtil.isParamsEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject msgBodyObject = this.cmdWrapper.createQueryApLanPortInfoPacket("GET_AP_LAN_PORT_INFO", deviceId, apMac);
        // Unlike the other requests built in this class, no service name is added. The request
        // carries only the device id.
        Request request = new Request<>(controllerDelegateService,
                Request.Method.POST,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                msgBodyObject,
                callback)
                .addDeviceId(deviceId);
        // The whole reply object is turned back into text and mapped onto ApLanPortInfo by
        // FastJsonAdapter. Unlike getApLanInfo, there is no try/catch here, so a parse failure
        // does not produce "-7".
        request.setResponseListener(result -> callback.handle(
                FastJsonAdapter.parseObject(result.toString(), ApLanPortInfo.class)));
        controllerDelegateService.sendRequest(request);
    }

    private void queryApStbModel(String deviceId,
            String messageType,
            Callback<List<ApStbModel>> callback) {
        // Guards both public STB port queries: an empty deviceId gets "-5" and nothing is sent.
        if (CommonUtil.isParamsEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject msgBodyObject = cmdWrapper.getCommand(messageType, deviceId);
        Request request = new Request<>(controllerDelegateService,
                Request.Method.POST,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                msgBodyObject,
                callback)
                .addDeviceId(deviceId)
                .addServiceName("queryApStbModel");
        // Every request from this helper carries the service name "queryApStbModel", whichever
        // message type was passed in.
        request.setResponseListener(obj -> {
            List<ApStbModel> apStbModels = new ArrayList<>();
            try {
                JSONArray list = obj.getJSONArray("List");
                // A missing "List" key returns Collections.emptyList(), which is immutable. A
                // present but empty array instead falls through and returns the empty ArrayList
                // built above.
                if (list == null) {
                    callback.handle(Collections.emptyList());
                    return;
                }
                for (int i = 0; i < list.size(); i++) {
                    ApStbModel apStbModel = new ApStbModel();
                    // Each array element becomes one ApStbModel, whose AP MAC is taken from the
                    // element's "DestMac" field.
                    apStbModel.setApMac(JsonUtil.optString(list.getJSONObject(i), "DestMac"));
                    // StbPort holds a comma-separated list of port names
                    apStbModel.setStbPortList(
                            Arrays.asList(JsonUtil.optString(list.getJSONObject(i), "StbPort").split(",")));
                    // Arrays.asList over the split result gives a fixed-size list. For example,
                    // "LAN1,LAN2" becomes [LAN1, LAN2], and an empty StbPort string becomes a
                    // one-element list holding an empty string, since splitting "" yields [""].
                    apStbModels.add(apStbModel);
                }
            } catch (com.alibaba.fastjson.JSONException e) {
                // Only fastjson's JSONException is caught here. On that error the models already
                // collected are dropped and the callback gets "-7".
                Logger.error(LanDeviceControllerService.class.getName(), "LanDeviceControllerService parse json error");
                callback.exception(new ActionException("-7"));
                return;
            }
            // Reached only when the "List" array was present and every element parsed, so the
            // callback gets one model per element in the original order.
            callback.handle(apStbModels);
        });
        controllerDelegateService.sendRequest(request);

    }

    @Override
    public String getName() {
        // Returns the fully qualified class name, so renaming or moving this class changes the
        // name it reports.
        return LanDeviceControllerService.class.getName();
    }

    @Override
    public String getDescription() {
        // A fixed description that does not depend on any field or on the gateway.
        return "Lan Device Controller Service";
    }
}
