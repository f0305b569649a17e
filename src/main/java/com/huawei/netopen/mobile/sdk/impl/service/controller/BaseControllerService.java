package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.CommonUtil;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService;
import com.huawei.netopen.mobile.sdk.service.controller.IBaseControllerService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AddPortMappingResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.CpuInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeletePortMappingResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.EaiInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.FactoryResetResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GatewaySpeed;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GatewayTimeDurationInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GatewayTraffic;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GetGatewayConfigStatusResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GetWlanRadioInfoParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.InternetWanInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.IpPingDiagnosticsInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.IpPingDiagnosticsResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanEdgeOntInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LedInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayResultInner;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.MemoryInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.PPPoEAccount;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.PortMappingInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.PortMappingSwitchInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.PortProperty;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RebootResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RefreshTopoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RenameResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ScheduledRestartInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetGatewayAcsStartParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetGatewayAcsStartResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetGatewayConfigStatusParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetGatewayConfigStatusResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetInternetWanInfoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetLedStatusResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetPPPoEAccountResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetPortMappingSwitchResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWlanRadioInfoParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWlanRadioInfoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SinglePortMapping;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.StartIpPingDiagnosticsResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SuspectedRubbingLanDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SystemInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.UpLinkInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WanBasicInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WanDetailInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WlanRadioInfo;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lombok.NonNull;
import lombok.RequiredArgsConstructor;

import unnamed.ExceptionHandledAnnotation;
import unnamed.Checked;
import javax.inject.Inject;

@RequiredArgsConstructor(onConstructor_ = @Inject)
public class BaseControllerService implements IBaseControllerService {

    /**
     * Used as the log tag by the methods that log here.
     */
    private static final String TAG = BaseDelegateService.class.getSimpleName();

    @NonNull
    private final GatewayManageControllerDelegate gatewayManageControllerDelegate;

    @NonNull
    private final InternetControllerDelegate internetControllerDelegate;

    @NonNull
    private final WlanRadioControllerDelegate wlanRadioControllerDelegate;

    @NonNull
    private final GatewayTrafficControllerDelegate gatewayTrafficControllerDelegate;

    @NonNull
    private final IpPingDelegate ipPingDelegate;

    /**
     * Shared by every call: delegates receive it to send their requests, and the hand-built
     * requests use it both as their context and as their sender.
     */
    @NonNull
    private final ControllerDelegateService controllerDelegateService;

    @NonNull
    private final LocalGatewayControllerDelegate localGatewayControllerDelegate;

    @NonNull
    private final GatewayExpansionControllerDelegate gatewayExpansionControllerDelegate;

    @NonNull
    private final HKCustomDelegate hkCustomDelegate;

    /**
     * Builds the JSON commands only for the methods in this class that create requests themselves.
     */
    @NonNull
    private final CmdWrapper cmdWrapper;

    @Override
    public String getName() {
        return BaseControllerService.class.getName();
    }

    @Override
    public String getDescription() {
        return "Base Controller Service.";
    }

    /**
     * Passed straight to the local gateway delegate together with the shared
     * controllerDelegateService. isResource is not looked at here.
     */
    public void loginAssignedGateway(String deviceId, LoginGatewayParam loginGatewayParam, boolean isResource,
                                     Callback<LoginGatewayResultInner> callback) {
        localGatewayControllerDelegate.loginAssignedGateway(deviceId, loginGatewayParam, isResource, callback,
                controllerDelegateService);
    }

    /**
     * Handled by the local gateway delegate, which receives the shared controllerDelegateService
     * for sending.
     */
    public void queryOntSecurityCode(String deviceId, Callback<String> callback) {
        localGatewayControllerDelegate.queryOntSecurityCode(deviceId, callback, controllerDelegateService);
    }

    /**
     * Reboot the gateway
     *
     * @param deviceId device ID
     * @param callback null body, write as void
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void reboot(String deviceId, Callback<RebootResult> callback) {
        gatewayManageControllerDelegate.reboot(deviceId, callback, controllerDelegateService);
    }

    /**
     * Refresh and network topology
     *
     * @param deviceId device ID
     * @param callback null body, write as void
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void refreshTopo(String deviceId, Callback<RefreshTopoResult> callback) {
        gatewayExpansionControllerDelegate.refreshTopo(deviceId, callback, controllerDelegateService);
    }

    /**
     * Rename the gateway
     *
     * @param deviceId       device ID
     * @param gatewayNewName gateway new name
     * @param callback       null body, write as void
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void rename(String deviceId, String gatewayNewName, Callback<RenameResult> callback) {
        gatewayManageControllerDelegate.rename(deviceId, gatewayNewName, callback,
                controllerDelegateService);
    }

    /**
     * Query the LED status of the gateway
     *
     * @param deviceId device ID
     * @param callback body is {@link LedInfo}
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void getLedStatus(String deviceId, Callback<LedInfo> callback) {
        gatewayManageControllerDelegate.queryLedStatus(deviceId, callback, controllerDelegateService);
    }

    /**
     * Set LED status
     *
     * @param deviceId device ID
     * @param ledInfo  LedInfo
     * @param callback body is {@link SetLedStatusResult}
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void setLedStatus(String deviceId, LedInfo ledInfo, Callback<SetLedStatusResult> callback) {
        gatewayManageControllerDelegate.setLedStatus(deviceId, ledInfo, callback, controllerDelegateService);
    }

    /**
     * Query system information about the gateway
     *
     * @param deviceId device ID
     * @param callback body is {@link SystemInfo}
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void getSystemInfo(String deviceId, Callback<SystemInfo> callback) {
        gatewayManageControllerDelegate.querySystemInfo(deviceId, callback, controllerDelegateService);
    }

    /**
     * Query system information about the gateway
     *
     * @param deviceId    device ID
     * @param useCache    true, using cached data; false,query data remotely
     * @param callback    body is {@link SystemInfo}
     */
    @Override
    public void getSystemInfo(String deviceId, boolean useCache, Callback<SystemInfo> callback) {
        // Unlike the overload above, this one has no exception-handling or checked annotations.
        // The useCache flag goes to the delegate as its last argument.
        gatewayManageControllerDelegate.querySystemInfoCanUseCache(deviceId,callback,controllerDelegateService,useCache);
    }

    /**
     * Restore the factory Settings of the gateway
     *
     * @param deviceId device ID
     * @param callback null body, write as void
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    @Deprecated
    public void factoryReset(String deviceId, Callback<FactoryResetResult> callback) {
        gatewayManageControllerDelegate.factoryReset(deviceId, callback, controllerDelegateService);
    }

    /**
     * Query the scheduled restart configurations of the gateway
     *
     * @param deviceId device ID
     * @param callback body is {@link ScheduledRestartInfo}
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void getScheduledRestart(String deviceId, Callback<ScheduledRestartInfo> callback) {
        gatewayManageControllerDelegate.getScheduledRestart(deviceId, callback, controllerDelegateService);
    }

    /**
     * Set scheduled restart configurations of the gateway
     *
     * @param deviceId          device ID
     * @param scheduledRestartInfo ScheduledRestartInfo
     * @param callback             null body, write as void
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void setScheduledRestart(String deviceId, ScheduledRestartInfo scheduledRestartInfo,
                                    Callback<BaseResult> callback) {
        gatewayManageControllerDelegate.setScheduledRestart(deviceId, scheduledRestartInfo, callback,
                controllerDelegateService);
    }

    /**
     * Query the duration that the gateway runs continuously
     *
     * @param deviceId device ID
     * @param callback body is {@link GatewayTimeDurationInfo}
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void getGatewayTimeDuration(String deviceId, Callback<GatewayTimeDurationInfo> callback) {
        gatewayManageControllerDelegate.queryGatewayTimeDuration(deviceId, callback, controllerDelegateService);
    }

    /**
     * Query the CPU usage of the gateway
     *
     * @param deviceId device ID
     * @param callback body is {@link CpuInfo}
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void getCpuPercent(String deviceId, Callback<CpuInfo> callback) {
        gatewayManageControllerDelegate.queryCpuPercent(deviceId, callback, controllerDelegateService);
    }

    /**
     * Query the memory usage of the gateway
     *
     * @param deviceId device ID
     * @param callback body is {@link MemoryInfo}
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void getMemoryPercent(String deviceId, Callback<MemoryInfo> callback) {
        gatewayManageControllerDelegate.queryMemoryPercent(deviceId, callback, controllerDelegateService);
    }

    /**
     * Query the cumulative traffic data of the gateway
     *
     * @param deviceId device ID
     * @param callback body is {@link GatewayTraffic}
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void getGatewayTraffic(String deviceId, Callback<GatewayTraffic> callback) {
        gatewayTrafficControllerDelegate.queryGatewayTraffic(deviceId, callback, controllerDelegateService);
    }

    /**
     * Query the PPPoE account and password information of the gateway
     *
     * @param deviceId device ID
     * @param wanName  WAN name
     * @param callback body is {@link PPPoEAccount}
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void getPPPoEAccount(String deviceId, String wanName, Callback<PPPoEAccount> callback) {
        internetControllerDelegate.queryPPPoEAccount(deviceId, wanName, callback, controllerDelegateService);
    }

    /**
     * Query the uplink status of the gateway
     *
     * @param deviceId device ID
     * @param callback body is {@link UpLinkInfo}
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void getUplinkInfo(String deviceId, Callback<UpLinkInfo> callback) {
        gatewayManageControllerDelegate.queryUplinkInfo(deviceId, callback, controllerDelegateService);
    }

    /**
     * Query basic information about all network segments of the gateway
     *
     * @param deviceId device ID
     * @param callback body is {@link java.util.List<WanBasicInfo>}
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void queryAllWanBasicInfo(String deviceId, Callback<List<WanBasicInfo>> callback) {
        gatewayManageControllerDelegate.queryAllWanBasicInfo(deviceId, callback, controllerDelegateService);
    }

    /**
     * Query detailed information about the specified LAN segment
     *
     * @param deviceId device ID
     * @param wanName  LAN segment name
     * @param callback body is {@link WanDetailInfo}
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void queryWanDetailInfoByName(String deviceId, String wanName, Callback<WanDetailInfo> callback) {
        gatewayManageControllerDelegate.queryWanDetailInfoByName(deviceId, wanName, callback,
                controllerDelegateService);
    }

    /**
     * Set the PPPoE account and password information of the gateway
     *
     * @param deviceId     device ID
     * @param pppoeAccount the PPPoE account
     * @param callback     null body, write as void
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void setPPPoEAccount(String deviceId, PPPoEAccount pppoeAccount, Callback<SetPPPoEAccountResult> callback) {
        internetControllerDelegate.setPPPoEAccount(deviceId, pppoeAccount, callback, controllerDelegateService);
    }

    /**
     * Query the gateway name
     *
     * @param deviceId device ID
     * @param callback The body is the gateway name
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void getGatewayName(String deviceId, Callback<String> callback) {
        gatewayManageControllerDelegate.queryGatewayName(deviceId, callback, controllerDelegateService);
    }

    /**
     * Remotely detect the internet connection speed of the gateway
     *
     * @param deviceId device ID
     * @param callback The body is com.huawei.netopen.mobile.sdk.service.controller.pojo.GatewaySpeed
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void getGatewaySpeed(String deviceId, Callback<GatewaySpeed> callback) {
        gatewayTrafficControllerDelegate.queryGatewaySpeed(deviceId, callback, controllerDelegateService);
    }

    /**
     * Query the suspected rubbing LAN device list
     *
     * @param deviceId the gateway thin ID of the API object
     * @param callback The body is com.huawei.netopen.mobile.sdk.service.controller.pojo.SuspectedRubbingLanDevice
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void querySuspectedRubbingLanDeviceList(String deviceId, Callback<List<SuspectedRubbingLanDevice>> callback) {
        gatewayExpansionControllerDelegate.querySuspectedRubbingLanDeviceList(deviceId, callback, controllerDelegateService);
    }

    /**
     * Set the ACS start parameters of the gateway
     *
     * @param deviceId         ID of the currently logged-in gateway
     * @param setGatewayAcsStartParam acsstart information
     * @param callback         which stores the SetGatewayAcsStartResult structure
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void setGatewayAcsStart(String deviceId, SetGatewayAcsStartParam setGatewayAcsStartParam,
                                   Callback<SetGatewayAcsStartResult> callback) {
        gatewayExpansionControllerDelegate.setGatewayAcsStart(deviceId, setGatewayAcsStartParam, callback, controllerDelegateService);
    }

    /**
     * Start ping result Diagnostics
     *
     * @param deviceId             ID of the currently logged-in gateway
     * @param ipPingDiagnosticsInfo start ping diagnosis information
     * @param callback             which stores the StartIpPingDiagnosticsResult structure
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void startIpPingDiagnostics(String deviceId, IpPingDiagnosticsInfo ipPingDiagnosticsInfo,
                                       Callback<StartIpPingDiagnosticsResult> callback) {
        ipPingDelegate.startIpPingDiagnostics(deviceId, ipPingDiagnosticsInfo, callback, controllerDelegateService);
    }

    /**
     * Get ping Diagnostics results
     *
     * @param deviceId ID of the currently logged-in gateway
     * @param callback which stores the IpPingDiagnosticsResult structure
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void getIpPingDiagnosticsResult(String deviceId, Callback<IpPingDiagnosticsResult> callback) {
        ipPingDelegate.queryIpPingDiagnosticsResult(deviceId, callback, controllerDelegateService);
    }

    /**
     * Interface request for obtaining port mapping information.
     *
     * @param deviceId device ID
     * @param callback which stores all PortMappingInfo structure
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void getPortMappingInfo(String deviceId, Callback<List<PortMappingInfo>> callback) {
        gatewayExpansionControllerDelegate.queryPortMappingInfo(deviceId, callback, controllerDelegateService);
    }

    /**
     * Add port mapping configuration.
     *
     * @param deviceId          device ID
     * @param singlePortMapping single port mapping configuration information
     * @param callback          which stores the AddPortMappingResult structure
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void addPortMapping(String deviceId, SinglePortMapping singlePortMapping,
                               Callback<AddPortMappingResult> callback) {
        gatewayExpansionControllerDelegate.addPortMapping(deviceId, singlePortMapping, callback, controllerDelegateService);
    }

    /**
     * Delete port mapping configuration.
     *
     * @param deviceId              device ID
     * @param portMappingSwitchInfo port mapping configuration information
     * @param callback              which stores the DeletePortMappingResult structure
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void deletePortMapping(String deviceId, PortMappingSwitchInfo portMappingSwitchInfo,
                                  Callback<DeletePortMappingResult> callback) {
        gatewayExpansionControllerDelegate.deletePortMapping(deviceId, portMappingSwitchInfo, callback, controllerDelegateService);
    }

    /**
     * Setting port mapping switch configuration.
     *
     * @param deviceId              device ID
     * @param portMappingSwitchInfo port mapping configuration information
     * @param callback              which stores the SetPortMappingSwitchResult structure
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void setPortMappingSwitch(String deviceId, PortMappingSwitchInfo portMappingSwitchInfo,
                                     Callback<SetPortMappingSwitchResult> callback) {
        gatewayExpansionControllerDelegate.setPortMappingSwitch(deviceId, portMappingSwitchInfo, callback,
                controllerDelegateService);
    }

    /**
     * WLAN settings.
     *
     * @param deviceId                device ID
     * @param getWlanRadioInfoParam query parameters
     * @param callback                which stores the list of WlanRadioInfo structures
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void getWlanRadioInfo(String deviceId, GetWlanRadioInfoParam getWlanRadioInfoParam,
                                 Callback<List<WlanRadioInfo>> callback) {
        wlanRadioControllerDelegate.queryWlanRadioInfo(deviceId, getWlanRadioInfoParam, callback,
                controllerDelegateService);
    }

    /**
     * WLAN settings.
     *
     * @param deviceId                device ID
     * @param getWlanRadioInfoParam all wlan info
     * @param callback                which stores the SetWlanRadioInfoParam structure
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void getWlanRadioAllInfo(String deviceId, GetWlanRadioInfoParam getWlanRadioInfoParam,
                                    Callback<SetWlanRadioInfoParam> callback) {
        wlanRadioControllerDelegate.queryWlanRadioAllInfo(deviceId, getWlanRadioInfoParam, callback, controllerDelegateService);
    }

    /**
     * WLAN settings.
     *
     * @param deviceId              device ID
     * @param setWlanRadioInfoParam setWlanRadioInfoParam information
     * @param callback              which stores the SetWlanRadioInfoResult structure
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void setWlanRadioInfo(String deviceId, SetWlanRadioInfoParam setWlanRadioInfoParam,
                                 Callback<SetWlanRadioInfoResult> callback) {
        wlanRadioControllerDelegate.setWlanRadioInfo(deviceId, setWlanRadioInfoParam, callback,
                controllerDelegateService);
    }

    /**
     * @param deviceId        device ID
     * @param isNeedLogin     is needed to login
     * @param callback        which stores the GetGatewayConfigStatusResult structure
     * @hide Get gateway config status.
     * Built-in customized interface，used for query the enabled statuses of flow control and blacklist management,
     * and whether WAN access is allowed
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void getGatewayConfigStatus(String deviceId, boolean isNeedLogin,
                                       Callback<GetGatewayConfigStatusResult> callback) {
        // isNeedLogin is passed to the delegate without change. The same applies to the other
        // config-status and WAN-info calls below.
        hkCustomDelegate.queryGatewayConfigStatus(deviceId, isNeedLogin, callback,
                controllerDelegateService);
    }

    /**
     * @param deviceId                 device ID
     * @param isNeedLogin              isNeedLogin to login
     * @param setGatewayConfigStatusParam setGatewayConfigStatusParam information
     * @param callback                 which stores the SetGatewayConfigStatusResult structure
     * @hide Set gateway config status.
     * Built-in customized interface，used for set the enabled statuses of flow control and blacklist management,
     * and WAN access
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void setGatewayConfigStatus(String deviceId, boolean isNeedLogin,
                                       SetGatewayConfigStatusParam setGatewayConfigStatusParam,
                                       Callback<SetGatewayConfigStatusResult> callback) {
        hkCustomDelegate.setGatewayConfigStatus(deviceId, isNeedLogin, setGatewayConfigStatusParam, callback,
                controllerDelegateService);
    }

    /**
     * Get internet Wan info.
     *
     * @param deviceId    device ID
     * @param wanName     wan Name
     * @param isNeedLogin isNeedLogin
     * @param callback    which stores InternetWanInfo structure
     * @hidden Built-in customized interface，used for getting security parameters of the WAN connection,
     * including speed IPv6 MTU priority etc.
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void getInternetWanInfo(String deviceId, String wanName, boolean isNeedLogin, Callback<InternetWanInfo> callback) {
        hkCustomDelegate.queryInternetWanInfo(deviceId, wanName, isNeedLogin, callback,
                controllerDelegateService);
    }

    /**
     * Set internet Wan info.
     *
     * @param deviceId        device ID
     * @param isNeedLogin     isNeedLogin
     * @param internetWanInfo internet Wan info
     * @param callback        which stores SetInternetWanInfoResult structure
     * @hidden Built-in customized interface，used for setting security parameters of the WAN connection,
     * including speed IPv6 MTU priority
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void setInternetWanInfo(String deviceId, boolean isNeedLogin, InternetWanInfo internetWanInfo,
                                   Callback<SetInternetWanInfoResult> callback) {
        hkCustomDelegate.setInternetWanInfo(deviceId, isNeedLogin, internetWanInfo, callback,
                controllerDelegateService);
    }

    /**
     * Get the the statuses of ports of a specified ONT.
     *
     * @param deviceId       device ID
     * @param portIndexArray a port index array. type of value is int
     * @param callback       which stores LanEdgeOntInfo structure
     * @hidden Built-in customized interface，used for getting the statuses of ports of a specified
     * ONT (rate, duplex mode, and enabling status)
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void getLanEdgeOntInfo(String deviceId, List<Integer> portIndexArray, Callback<List<LanEdgeOntInfo>> callback) {
        // The port index list is passed through as given. Any check on it is left to the delegate.
        gatewayExpansionControllerDelegate.queryLanEdgeOntInfo(deviceId, portIndexArray, callback,
                controllerDelegateService);
    }

    /**
     * Set the port property.
     *
     * @param deviceId device ID
     * @param property port property
     * @param callback which stores void structure
     * @hidden Built-in customized interface，used for setting port property.
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void setPortProperty(String deviceId, PortProperty property, Callback<BaseResult> callback) {
        // Runs before any command or request is built, so a blank device ID or missing property
        // reports an ActionException and no request is sent.
        if (CommonUtil.isParamsEmpty(deviceId, property)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // The command name chosen here decides which gateway operation the transmission URL
        // carries out, and the port property travels inside the command body.
        JSONObject cmd = this.cmdWrapper.createSetPortProperty("SET_PORT_PROPERTY", deviceId, property);
        // Every call in this class built by hand posts to the same transmission URL from the SDK's
        // initial cache, and the callback goes to the request so errors can reach the caller.
        Request request = new Request<>(controllerDelegateService, Request.Method.POST,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(), cmd, callback);
        // The response body is never read: whenever this listener runs, the caller receives a
        // BaseResult marked successful, so any failure has to surface through the request's error
        // path rather than through this result.
        request.setResponseListener(json -> {
            BaseResult baseResult = new BaseResult();
            baseResult.setSuccess(true);
            callback.handle(baseResult);
        });
        // The device ID and service name are set before sendRequest, so the request carries both
        // when it is sent.
        request.setDeviceId(deviceId);
        request.setServiceName("setPortProperty");
        controllerDelegateService.sendRequest(request);
    }

    /**
     * Get the port property.
     *
     * @param deviceId device ID
     * @param callback which stores PortProperty structure
     * @hidden Built-in customized interface，used for getting port property.
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void getPortProperty(String deviceId, Callback<PortProperty> callback) {
        // A blank device ID ends the call here through callback.exception, and no request is sent.
        if (CommonUtil.isParamsEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject cmd = this.cmdWrapper.getCommand("GET_PORT_PROPERTY", deviceId);
        Request request = new Request<>(controllerDelegateService, Request.Method.POST,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(), cmd, callback)
                .addDeviceId(deviceId).addServiceName("getPortProperty");
        // Both fields are read by key from the response. IPTVUpPort is passed through unchanged.
        // MutiServicePort is a comma-separated string that becomes the list.
        request.setResponseListener(object -> {
            PortProperty portProperty = new PortProperty();
            String upPort = JsonUtil.optString(object, "IPTVUpPort");
            String mutiServicePort = JsonUtil.optString(object, "MutiServicePort");
            // A value of "1,2" becomes ["1", "2"]. The list comes from Arrays.asList, so it has a
            // fixed size: entries can be replaced but not added or removed. Spaces around commas
            // are kept.
            List<String> mutiServicePortList = Arrays.asList(mutiServicePort.split(","));
            portProperty.setIptvUpPort(upPort);
            portProperty.setMutiServicePort(mutiServicePortList);
            callback.handle(portProperty);
        });
        controllerDelegateService.sendRequest(request);
    }

    /**
     * Query LAN info.
     *
     * @param deviceId device ID
     * @param callback which stores List<LanInfo> structure
     * @hidden Built-in customized interface，used for query LAN info.
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void getGatewayLanInfo(String deviceId, Callback<List<LanInfo>> callback) {
        // Same guard as the other hand-built requests: a blank device ID fails at once and nothing
        // goes out.
        if (CommonUtil.isParamsEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject cmd = this.cmdWrapper.getCommand("GET_ETHERNET_INFO_LIST", deviceId);
        Request request = new Request<>(controllerDelegateService, Request.Method.POST,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(), cmd, callback)
                .addDeviceId(deviceId).addServiceName("getGatewayLanInfo");
        // The callback always gets a list, never null. It is empty when the "List" field is
        // missing or empty, or when reading it throws a JSONException. In each of those cases the
        // caller sees an empty result, not an exception.
        request.setResponseListener(object -> {
            List<LanInfo> lanInfo = new ArrayList<>();
            JSONArray lanInfoList;
            try {
                lanInfoList = object.getJSONArray("List");
                if (lanInfoList != null && lanInfoList.size() != 0) {
                    // Each array element is mapped to a LanInfo by fastjson field matching. The
                    // array is turned back into a string first so parseArray can bind it to the
                    // target type.
                    lanInfo = JSON.parseArray(lanInfoList.toString(), LanInfo.class);
                }
            } catch (JSONException e) {
                // The error is only logged and the empty list set above is still delivered, so a
                // malformed response looks the same to the caller as a gateway with no LAN
                // entries.
                Logger.error(TAG, "getGatewayLanInfo failed");
            }
            callback.handle(lanInfo);
        });
        controllerDelegateService.sendRequest(request);
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void getEaiInfo(String deviceId, Callback<EaiInfo> callback) {
        // A blank device ID is rejected before the command is built.
        if (CommonUtil.isParamsEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject cmd = this.cmdWrapper.getCommand("GET_EAI_INFO", deviceId);
        Request request = new Request<>(controllerDelegateService, Request.Method.POST,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(), cmd, callback)
                .addDeviceId(deviceId).addServiceName("getEaiInfo");
        // The EAIInfo field is read as a string and then parsed again into EaiInfo, so this code
        // expects that field to be a JSON object or JSON text that fastjson can bind.
        request.setResponseListener(object -> {
            EaiInfo eaiInfo = JSON.parseObject(JsonUtil.optString(object, "EAIInfo"), EaiInfo.class);
            callback.handle(eaiInfo);
        });
        controllerDelegateService.sendRequest(request);
    }
}
