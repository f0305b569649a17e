/*
 * Sends configuration and query commands for a gateway identified by deviceId, and hands each
 * outcome to the caller's Callback. Each public method first checks its arguments and, if they
 * fail, reports error code "-5" through callback.exception without sending anything. Otherwise it
 * builds a JSON body through the injected helper or wrapper and wraps it in a POST Request to the
 * transmission URL held in the service's initial cache. It installs a response listener, then
 * passes the request to the supplied service's sendRequest. Command-style methods report a new
 * success result without reading the response, while query methods parse it and turn a
 * JSONException into error "-7".
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSON;
import com.huawei.netopen.common.util.CommonUtil;
import com.huawei.netopen.common.util.ErrorCode;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.ReportAppFunctionSdkUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.GatewayExpansionHelper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.GatewayExpansionWrapper;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AddPortMappingResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApChannelInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApWlanNeighborInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DHCPIpInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeleteDHCPStaticIPResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeletePortMappingResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GetWlanHardwareSwitchParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanEdgeOntInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.PortMappingInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.PortMappingSwitchInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RefreshTopoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetAttachParentControlResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetGatewayAcsStartParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetGatewayAcsStartResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetOrAddDHCPStaticIPResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetPortMappingSwitchResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWlanHardwareSwitchParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWlanHardwareSwitchResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SinglePortMapping;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SuspectedRubbingLanDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.TriggerWholeNetWifiChannelAutoSelectResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WlanHardwareSwitchInfo;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;

/**
 * The controller delegate.
 */
@AllArgsConstructor(onConstructor = @__(@Inject))
public class GatewayExpansionControllerDelegate {
    /**
     * Log tag for the parse-failure messages written by some query listeners.
     */
    private static final String TAG = GatewayExpansionControllerDelegate.class.getName();

    /**
     * Compared against the radio type value in setWlanHardwareSwitch, where only this value or
     * "2.4G" is accepted.
     */
    private static final String WIFI_5G = "5G";

    @NonNull
    private final GatewayExpansionHelper helper;
    /**
     * Builds request bodies for the operations the helper does not cover; it is likewise rejected
     * as null at construction.
     */
    @NonNull
    private final GatewayExpansionWrapper wrapper;

    /**
     * 添加端口映射
     *
     * @param deviceId                 终端的唯一标识
     * @param singlePortMapping        单个端口映射扩展信息
     * @param callback                 回调函数
     * @param controllerDelegateService 需要使用的请求队列
     */
    public void addPortMapping(String deviceId, SinglePortMapping singlePortMapping, Callback<AddPortMappingResult> callback,
                               BaseDelegateService controllerDelegateService) {
        // Both the device id and the mapping are required; a null or empty id, or a null mapping,
        // fails at once and nothing reaches the network.
        if (StringUtils.isEmpty(deviceId) || singlePortMapping == null) {
            callback.exception(new ActionException("-5"));
            return;
        }

        // 入参JSONObject
        JSONObject jsonObject = helper.setPortMappingPacket("ADD_PORT_MAPPING", deviceId, singlePortMapping);

        // The callback is handed to the Request as well as to the listener, so the request can
        // report transport-level failures through it; the device id and service name tag the
        // request for routing.
        Request request = new Request<>(controllerDelegateService, Request.Method.POST,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(), jsonObject, callback).addDeviceId(deviceId)
                .addServiceName("addPortMapping");

        // The response body is ignored: any response that reaches this listener counts as success.
        // The raw Callback cast is needed because baseResult is typed as BaseResult rather than
        // AddPortMappingResult.
        request.setResponseListener(response -> {
            BaseResult baseResult = new AddPortMappingResult();
            baseResult.setSuccess(true);
            ((Callback) callback).handle(baseResult);
        });

        // Sending must come after setResponseListener, or the response would arrive with no
        // listener to report success.
        controllerDelegateService.sendRequest(request);
    }

    /**
     * 删除DHCP静态IP列表
     *
     * @param deviceId                  deviceId
     * @param macArray                  macArray
     * @param callback                  callback
     * @param controllerDelegateService controllerDelegateService
     */
    public void deleteDHCPStaticIp(String deviceId, List<String> macArray, Callback<DeleteDHCPStaticIPResult> callback,
                                   BaseDelegateService controllerDelegateService) {
        // Only the device id is checked; macArray goes to the helper as given, whether null or
        // empty.
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        // 入参JSONObject
        JSONObject jsonObject = helper.setDHCPStaticIPPacket("DELETE_DHCP_STATIC_IP", deviceId, macArray);

        // The same helper packet builder serves the query in queryDHCPStaticIPList; only the
        // command string differs.
        Request request = new Request<>(controllerDelegateService, Request.Method.POST,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(), jsonObject, callback)
                .addDeviceId(deviceId).addServiceName("deleteDHCPStaticIp");
        // Deletion is reported as successful without inspecting what the gateway returned.
        request.setResponseListener(response -> {
            BaseResult baseResult = new DeleteDHCPStaticIPResult();
            baseResult.setSuccess(true);
            ((Callback) callback).handle(baseResult);

        });

        controllerDelegateService.sendRequest(request);
    }

    /**
     * 删除端口映射
     *
     * @param deviceId                 终端的唯一标识
     * @param portMappingSwitchInfo    端口映射开关实体
     * @param callback                 回调函数
     * @param controllerDelegateService 需要使用的请求队列
     */
    public void deletePortMapping(String deviceId, PortMappingSwitchInfo portMappingSwitchInfo,
                                  Callback<DeletePortMappingResult> callback, BaseDelegateService controllerDelegateService) {
        // The mapping is identified by WAN name plus index; the numeric index is sent as text, so
        // index 3 becomes "3".
        if (StringUtils.isEmpty(deviceId) || portMappingSwitchInfo == null) {
            callback.exception(new ActionException("-5"));
            return;
        }

        // 入参JSONObject
        JSONObject jsonObject = wrapper.deletePortMappingPacket(deviceId, portMappingSwitchInfo.getWanName(),
                String.valueOf(portMappingSwitchInfo.getPortMappingIndex()));

        // The request is tagged "deletePortMapping" for the same transmission URL that every
        // method here posts to.
        Request request = new Request<>(controllerDelegateService, Request.Method.POST,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(), jsonObject, callback)
                .addDeviceId(deviceId).addServiceName("deletePortMapping");
        request.setResponseListener(response -> {
            BaseResult baseResult = new DeletePortMappingResult();
            baseResult.setSuccess(true);
            ((Callback) callback).handle(baseResult);
        });

        controllerDelegateService.sendRequest(request);
    }

    /**
     * 查询AP周边WLAN信号邻居信息
     *
     * @param deviceId                 终端的唯一标识
     * @param apChannelInfo            查询 AP 周边WLAN信号邻居参数实体
     * @param callback                 回调函数
     * @param controllerDelegateService 需要使用的请求队列
     */
    public void queryApWlanNeighborInfo(String deviceId, ApChannelInfo apChannelInfo,
                                        Callback<ApWlanNeighborInfo> callback, BaseDelegateService controllerDelegateService) {
        // The radio type must be present because its value is read when the body is built; the AP
        // MAC is passed on unchecked.
        if (StringUtils.isEmpty(deviceId) || apChannelInfo == null || apChannelInfo.getRadioType() == null) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // 入参JSONObject
        JSONObject jsonObject = wrapper.queryApWlanNeighborInfoPacket(deviceId, apChannelInfo.getRadioType().getValue(),
                apChannelInfo.getApMac());

        // Tagged "queryApWlanNeighborInfo"; the typed callback receives the parsed object
        // directly, so no cast is needed.
        Request request = new Request<>(controllerDelegateService, Request.Method.POST,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(), jsonObject, callback)
                .addDeviceId(deviceId).addServiceName("queryApWlanNeighborInfo");

        // The helper turns the response into an ApWlanNeighborInfo; a JSONException becomes error
        // "-7", while other exceptions are not caught here.
        request.setResponseListener(response -> {
            try {
                callback.handle(helper.getApWlanNeighborInfo(response));
            } catch (JSONException e) {
                callback.exception(new ActionException("-7", "queryApWlanNeighborInfo error"));
            }
        });

        controllerDelegateService.sendRequest(request);
    }

    /**
     * 查询DHCP静态IP列表
     *
     * @param deviceId                  deviceId
     * @param macArray                  macArray
     * @param callback                  callback
     * @param controllerDelegateService controllerDelegateService
     */
    public void queryDHCPStaticIPList(String deviceId, List<String> macArray, Callback<List<DHCPIpInfo>> callback,
                                      BaseDelegateService controllerDelegateService) {
        // macArray is not checked, so the helper decides how a null or empty list narrows the
        // query.
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        // 入参JSONObject
        JSONObject jsonObject = helper.setDHCPStaticIPPacket("GET_DHCP_STATIC_IP", deviceId, macArray);

        // The service name "getDHCPStaticIPList" differs from the method name.
        Request request = new Request<>(controllerDelegateService, Request.Method.POST,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(), jsonObject, callback)
                .addDeviceId(deviceId).addServiceName("getDHCPStaticIPList");

        // The result list starts empty so that a response without a "List" array yields an empty
        // list rather than an error.
        request.setResponseListener(response -> {
            JSONArray resultArray;
            List<DHCPIpInfo> dhcpIpInfoArray = new ArrayList<>();
            try {
                // A missing "List" key gives null and skips the loop; a value that is not an array
                // throws JSONException and is reported as "-7".
                resultArray = response.getJSONArray("List");
                if (resultArray != null) {
                    int userIpInfoSize = resultArray.size();
                    // Each array element becomes one DHCPIpInfo in response order; for example, a
                    // two-element list produces two entries, each with its Mac and IpAddr read by
                    // JsonUtil.getParameter.
                    for (int i = 0; i < userIpInfoSize; i++) {
                        DHCPIpInfo dhcpIpInfo = new DHCPIpInfo();
                        dhcpIpInfo.setMac(JsonUtil.getParameter(resultArray.getJSONObject(i), "Mac"));
                        dhcpIpInfo.setIpAddr(JsonUtil.getParameter(resultArray.getJSONObject(i), "IpAddr"));
                        dhcpIpInfoArray.add(dhcpIpInfo);
                    }

                }
            } catch (JSONException e) {
                Logger.error(TAG, "callbackGetDHCPStaticIPList error");
                callback.exception(new ActionException("-7", "callbackGetDHCPStaticIPList error"));
                // Returning here keeps handle from also being called after the exception was
                // reported.
                return;
            }
            // Reached only when parsing finished, so the caller gets exactly one of handle or
            // exception.
            callback.handle(dhcpIpInfoArray);

        });

        controllerDelegateService.sendRequest(request);
    }

    /**
     * 查询LAN侧边缘ONT信息
     *
     * @param deviceId                 终端的唯一标识
     * @param gatewaySnArr             查询参数列表
     * @param callback                 回调函数
     * @param controllerDelegateService 需要使用的请求队列
     */
    public void queryLanEdgeOntInfo(String deviceId, List<Integer> gatewaySnArr, Callback<List<LanEdgeOntInfo>> callback,
                                    BaseDelegateService controllerDelegateService) {
        // This method, like the two WLAN hardware switch methods, uses the three-argument
        // ActionException whose message comes from ErrorCode for "-5".
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5", "-5", ErrorCode.getErrorMessage("-5")));
            return;
        }

        // 入参JSONObject
        JSONObject jsonObject = helper.getLanEdgeOntInfo("GET_LAN_EDGE_ONT_INFO", deviceId, gatewaySnArr);
        // gatewaySnArr is passed to the helper unchecked and may be null or empty.
        Request request = new Request<>(controllerDelegateService, Request.Method.POST,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(), jsonObject, callback)
                .addDeviceId(deviceId).addServiceName("queryLanEdgeOntInfo");

        // An empty list is prepared first, so a missing "List" still gives the caller an empty
        // list.
        request.setResponseListener(response -> {
            List<LanEdgeOntInfo> lanEdgeOntInfoList = new ArrayList<>();
            JSONArray lanEdgeOntInfoArray;
            try {
                lanEdgeOntInfoArray = response.getJSONArray("List");
                // an absent or empty list is reported as an empty result
                if (lanEdgeOntInfoArray != null && lanEdgeOntInfoArray.size() != 0) {
                    // The array is serialized back to text and parsed again by fastjson into
                    // LanEdgeOntInfo objects, so fields are mapped by JSON key name rather than
                    // copied by hand.
                    lanEdgeOntInfoList = JSON.parseArray(lanEdgeOntInfoArray.toString(), LanEdgeOntInfo.class);
                }
            } catch (JSONException e) {
                // Parse failures are logged under TAG before error "-7" goes to the caller.
                Logger.error(TAG, "callbackQueryLanEdgeOntInfo error");
                callback.exception(new ActionException("-7", "callbackQueryLanEdgeOntInfo error"));
                return;
            }
            callback.handle(lanEdgeOntInfoList);
        });

        controllerDelegateService.sendRequest(request);
    }

    /**
     * 端口映射信息查询
     *
     * @param deviceId                 终端的唯一标识
     * @param callback                 回调函数
     * @param controllerDelegateService 需要使用的请求队列
     */
    public void queryPortMappingInfo(String deviceId, Callback<List<PortMappingInfo>> callback,
                                     BaseDelegateService controllerDelegateService) {
        // Only the device id is needed because the query returns every port mapping of the
        // gateway.
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // 入参JSONObject
        JSONObject jsonObject = wrapper.queryPortMappingInfoPacket(deviceId);
        Request request = new Request<>(controllerDelegateService, Request.Method.POST,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(), jsonObject, callback)
                .addDeviceId(deviceId).addServiceName("queryPortMappingInfo");

        // The helper builds the list of PortMappingInfo; only a JSONException is turned into "-7".
        request.setResponseListener(response -> {
            try {
                callback.handle(helper.getPortMappingInfoList(response));
            } catch (JSONException e) {
                Logger.error(TAG, "callbackGetPortMappingInfo error");
                callback.exception(new ActionException("-7", "callbackGetPortMappingInfo error"));
            }
        });
        // Sent after the listener is in place, as in every method here.
        controllerDelegateService.sendRequest(request);
    }

    /**
     * 查询疑似蹭网设备列表
     *
     * @param deviceId                 终端唯一标识
     * @param callback                 回调函数
     * @param controllerDelegateService 需要使用的请求队列
     */
    public void querySuspectedRubbingLanDeviceList(String deviceId, Callback<List<SuspectedRubbingLanDevice>> callback,
                                                   BaseDelegateService controllerDelegateService) {
        // An empty device id fails with "-5" and no request is built.
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // 入参JSONObject
        JSONObject jsonObject = wrapper.querySuspectedRubbingLanDeviceListPacket(deviceId);
        Request request = new Request<>(controllerDelegateService, Request.Method.POST,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(), jsonObject, callback)
                .addDeviceId(deviceId).addServiceName("querySuspectedRubbingLanDeviceList");

        // Parsing of the suspected device list is left to the helper; a JSONException is logged
        // and reported as "-7".
        request.setResponseListener(response -> {
            try {
                callback.handle(helper.getSuspectedRubbingLanDeviceList(response));
            } catch (JSONException e) {
                Logger.error(TAG, "querySuspectedRubbingLanDeviceList is fail");
                callback.exception(new ActionException("-7", "querySuspectedRubbingLanDeviceList is fail"));
            }
        });
        controllerDelegateService.sendRequest(request);
    }

    /**
     * 查询WLAN硬件开关状态列表
     *
     * @param deviceId                 deviceId
     * @param getWlanHardwareSwitchParam   查询参数
     * @param callback                 callback
     * @param controllerDelegateService controllerDelegateService
     */
    public void queryWlanHardwareSwitch(String deviceId, GetWlanHardwareSwitchParam getWlanHardwareSwitchParam,
                                        Callback<List<WlanHardwareSwitchInfo>> callback, BaseDelegateService controllerDelegateService) {
        // The radio type must be set; its allowed values are not checked here, unlike in
        // setWlanHardwareSwitch.
        if (StringUtils.isEmpty(deviceId) || getWlanHardwareSwitchParam == null || getWlanHardwareSwitchParam.getRadioType() == null) {
            callback.exception(new ActionException("-5", "-5", ErrorCode.getErrorMessage("-5")));
            return;
        }

        // 入参JSONObject
        JSONObject jsonObject = helper.getWlanHardwareSwitchPacket("GET_WLAN_HARDWARE_SWITCH", deviceId, getWlanHardwareSwitchParam);

        Request request = new Request<>(controllerDelegateService, Request.Method.POST,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(), jsonObject, callback)
                .addDeviceId(deviceId).addServiceName("queryWlanHardwareSwitch");

        // The helper returns one WlanHardwareSwitchInfo per entry in the response; a parse error
        // becomes "-7".
        request.setResponseListener(response -> {
            try {
                callback.handle(helper.getWlanHardwareSwitchInfoList(response));
            } catch (JSONException je) {
                callback.exception(new ActionException("-7", "queryWlanHardwareSwitch error"));
            }
        });

        controllerDelegateService.sendRequest(request);
    }

    /**
     * 查询AP周边WLAN信号邻居信息列表
     *
     * @param deviceId                 终端的唯一标识
     * @param macAddressList           MAC地址列表
     * @param callback                 回调函数
     * @param controllerDelegateService 需要使用的请求队列
     */
    public void queryWlanNeighborInfoList(String deviceId, List<String> macAddressList,
                                          Callback<List<ApWlanNeighborInfo>> callback, ControllerDelegateService controllerDelegateService) {
        // This method takes a ControllerDelegateService rather than a BaseDelegateService;
        // macAddressList is not checked.
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // 入参JSONObject
        JSONObject jsonObject = wrapper.queryWlanNeighborInfoListPacket(deviceId, macAddressList);
        // Unlike the other requests, no service name is attached to this one.
        Request request = new Request<>(controllerDelegateService, Request.Method.POST,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(), jsonObject, callback)
                .addDeviceId(deviceId);

        // A JSONException from the helper's list parsing becomes error "-7"; otherwise the list
        // goes to the caller.
        request.setResponseListener(response -> {
            try {
                callback.handle(helper.getWlanNeighborInfoList(response));
            } catch (JSONException e) {
                callback.exception(new ActionException("-7", "queryWlanNeighborInfoList error"));
            }
        });

        controllerDelegateService.sendRequest(request);
    }

    /**
     * 拓扑信息刷新
     *
     * @param deviceId                 终端的唯一标识
     * @param callback                 回调函数
     * @param controllerDelegateService 需要使用的请求队列
     */
    public void refreshTopo(String deviceId, Callback<RefreshTopoResult> callback,
                            BaseDelegateService controllerDelegateService) {
        // Refreshing the topology needs only the device id.
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // 入参JSONObject
        JSONObject jsonObject = wrapper.refreshTopoPacket(deviceId);
        Request request = new Request<>(controllerDelegateService, Request.Method.POST,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(), jsonObject, callback)
                .addDeviceId(deviceId).addServiceName("refreshTopo");

        // Completion is reported once the response arrives; the refreshed topology itself is not
        // returned.
        request.setResponseListener(response -> {
            BaseResult baseResult = new RefreshTopoResult();
            baseResult.setSuccess(true);
            ((Callback) callback).handle(baseResult);
        });
        controllerDelegateService.sendRequest(request);
    }

    /**
     * 移除离线设备
     *
     * @param deviceId                 终端的唯一标识
     * @param pallas                   设备列表
     * @param callback                 回调函数
     * @param controllerDelegateService 需要使用的请求队列
     */
    public void removeOfflineDevList(String deviceId, List<LanDevice> pallas,
                                     Callback<SetAttachParentControlResult> callback, BaseDelegateService controllerDelegateService) {
        // CommonUtil.isParamsEmpty checks the device id and the device list together, and a true
        // result fails with "-5".
        if (CommonUtil.isParamsEmpty(deviceId, pallas)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        // 入参JSONObject
        JSONObject jsonObject = helper.setRemoveOfflineDevList("REMOVE_OFFLINE_DEVICE", pallas, deviceId);

        // Tagged "removeOfflineDevList"; the body comes from the helper with the list before the
        // device id.
        Request request = new Request<>(controllerDelegateService, Request.Method.POST,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(), jsonObject, callback)
                .addDeviceId(deviceId).addServiceName("removeOfflineDevList");
        // Usage is recorded when the request is built, before sending, so it is counted even if
        // the request later fails.
        ReportAppFunctionSdkUtil.getInstance().cacheUsedFunctionInfo("REMOVE_OFFLINE_DEVICE");

        // Success is reported through a SetAttachParentControlResult, the type the callback
        // declares.
        request.setResponseListener(response -> {
            BaseResult baseResult = new SetAttachParentControlResult();
            baseResult.setSuccess(true);
            ((Callback) callback).handle(baseResult);
        });

        controllerDelegateService.sendRequest(request);
    }

    /**
     * 启动网关ACS
     *
     * @param deviceId                 终端的唯一标识
     * @param apSwitchInfo             ACS启动参数
     * @param callback                 回调函数
     * @param controllerDelegateService 需要使用的请求队列
     */
    public void setGatewayAcsStart(String deviceId, SetGatewayAcsStartParam apSwitchInfo,
                                   Callback<SetGatewayAcsStartResult> callback, BaseDelegateService controllerDelegateService) {
        // The radio type is required because only its value is sent to the gateway.
        if (StringUtils.isEmpty(deviceId) || apSwitchInfo == null || apSwitchInfo.getRadioType() == null) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // 入参JSONObject
        JSONObject jsonObject = wrapper.setGatewayAcsStartPacket(deviceId, apSwitchInfo.getRadioType().getValue());

        // Tagged "setGatewayAcsStart" for routing through the shared transmission URL.
        Request request = new Request<>(controllerDelegateService, Request.Method.POST,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(), jsonObject, callback)
                .addDeviceId(deviceId).addServiceName("setGatewayAcsStart");
        // The usage label recorded here is "SET_ONT_ACS_START", not the service name set on the
        // request.
        ReportAppFunctionSdkUtil.getInstance().cacheUsedFunctionInfo("SET_ONT_ACS_START");

        // Any response counts as a successful ACS start.
        request.setResponseListener(response -> {
            BaseResult baseResult = new SetGatewayAcsStartResult();
            baseResult.setSuccess(true);
            ((Callback) callback).handle(baseResult);
        });

        controllerDelegateService.sendRequest(request);
    }

    /**
     * 添加或设置DHCP静态IP列表
     *
     * @param deviceId                 终端的唯一标识
     * @param staticInfo               静态IP信息
     * @param callback                 回调函数
     * @param controllerDelegateService 需要使用的请求队列
     */
    public void setOrAddDHCPStaticIp(String deviceId, DHCPIpInfo staticInfo, Callback<SetOrAddDHCPStaticIPResult> callback,
                                     BaseDelegateService controllerDelegateService) {
        // Only the DHCPIpInfo object is checked; its MAC and IP address go to the wrapper
        // unchecked.
        if (StringUtils.isEmpty(deviceId) || staticInfo == null) {
            callback.exception(new ActionException("-5"));
            return;
        }

        // 入参JSONObject
        JSONObject jsonObject = wrapper.setOrAddDHCPStaticIpPacket(deviceId, staticInfo.getMac(), staticInfo.getIpAddr());

        // One request sets or adds a single static binding; the wrapper packet carries just that
        // one MAC and IP pair.
        Request request = new Request<>(controllerDelegateService, Request.Method.POST,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(), jsonObject, callback)
                .addDeviceId(deviceId).addServiceName("setOrAddDHCPStaticIp");

        // Success is reported without reading the gateway's response.
        request.setResponseListener(response -> {
            BaseResult baseResult = new SetOrAddDHCPStaticIPResult();
            baseResult.setSuccess(true);
            ((Callback) callback).handle(baseResult);
        });

        controllerDelegateService.sendRequest(request);
    }

    /**
     * 开启/关闭端口映射开关状态
     *
     * @param deviceId                 终端的唯一标识
     * @param portMappingSwitchInfo    端口映射开关实体
     * @param callback                 回调函数
     * @param controllerDelegateService 需要使用的请求队列
     */
    public void setPortMappingSwitch(String deviceId, PortMappingSwitchInfo portMappingSwitchInfo,
                                     Callback<SetPortMappingSwitchResult> callback, BaseDelegateService controllerDelegateService) {
        // Both the device id and the switch info are required before the flag is read.
        if (StringUtils.isEmpty(deviceId) || portMappingSwitchInfo == null) {
            callback.exception(new ActionException("-5"));
            return;
        }

        // The gateway expects the switch state as text: enabled becomes "1" and disabled becomes
        // "0".
        String enable = portMappingSwitchInfo.isEnable() ? "1" : "0";

        // 入参JSONObject
        JSONObject jsonObject = wrapper.setPortMappingSwitchPacket(deviceId, portMappingSwitchInfo.getWanName(),
                String.valueOf(portMappingSwitchInfo.getPortMappingIndex()), enable);

        // The mapping is again identified by WAN name and the text form of its index.
        Request request = new Request<>(controllerDelegateService, Request.Method.POST,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(), jsonObject, callback)
                .addDeviceId(deviceId).addServiceName("setPortMappingSwitch");

        // Any response counts as the switch having been applied.
        request.setResponseListener(response -> {
            BaseResult baseResult = new SetPortMappingSwitchResult();
            baseResult.setSuccess(true);
            ((Callback) callback).handle(baseResult);
        });

        controllerDelegateService.sendRequest(request);
    }

    /**
     * 设置WLAN硬件开关
     *
     * @param deviceId                 deviceId
     * @param setWlanHardwareSwitchParam   设置参数
     * @param callback                 callback
     * @param controllerDelegateService controllerDelegateService
     */
    public void setWlanHardwareSwitch(String deviceId, SetWlanHardwareSwitchParam setWlanHardwareSwitchParam,
                                      Callback<SetWlanHardwareSwitchResult> callback, BaseDelegateService controllerDelegateService) {
        // The radio type is null-checked before the value check below reads it.
        if (setWlanHardwareSwitchParam == null || setWlanHardwareSwitchParam.getRadioType() == null || StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5", "-5", ErrorCode
                    .getErrorMessage("-5")));
            return;
        }

        // Only an exact "5G" or "2.4G" is accepted; for example "5g" or a null value matches
        // neither and is rejected with "-5".
        if (!TextUtils.equals(setWlanHardwareSwitchParam.getRadioType().getValue(), WIFI_5G)
                && !TextUtils.equals(setWlanHardwareSwitchParam.getRadioType().getValue(), "2.4G")) {
            callback.exception(new ActionException("-5", "-5", ErrorCode.getErrorMessage("-5")));
            return;
        }

        // 入参JSONObject
        JSONObject jsonObject = helper.setWlanHardwareSwitchPacket("SET_WLAN_HARDWARE_SWITCH", deviceId, setWlanHardwareSwitchParam);

        // The helper builds the body from the whole parameter object, not only the radio type.
        Request request = new Request<>(controllerDelegateService, Request.Method.POST,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(), jsonObject, callback)
                .addDeviceId(deviceId).addServiceName("setWlanHardwareSwitch");
        // Usage is recorded only after both validation steps have passed.
        ReportAppFunctionSdkUtil.getInstance().cacheUsedFunctionInfo("SET_WLAN_HARDWARE_SWITCH");

        // Success is reported without inspecting the response.
        request.setResponseListener(response -> {
            BaseResult baseResult = new SetWlanHardwareSwitchResult();
            baseResult.setSuccess(true);
            ((Callback) callback).handle(baseResult);
        });
        controllerDelegateService.sendRequest(request);
    }

    /**
     * 触发全网wifi信道选择
     *
     * @param deviceId                 终端的唯一标识
     * @param callback                 回调函数
     * @param controllerDelegateService 需要使用的请求队列
     */
    public void triggerWholeNetWifiChannelAutoSelect(String deviceId,
                                                     Callback<TriggerWholeNetWifiChannelAutoSelectResult> callback, BaseDelegateService controllerDelegateService) {
        // Channel selection for the whole network is triggered by device id alone.
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // 入参JSONObject
        JSONObject jsonObject = wrapper.triggerWholeNetWifiChannelAutoSelectPacket(deviceId);

        // Tagged "triggerWholeNetWifiChannelAutoSelect" for routing.
        Request request = new Request<>(controllerDelegateService, Request.Method.POST,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(), jsonObject, callback)
                .addDeviceId(deviceId).addServiceName("triggerWholeNetWifiChannelAutoSelect");

        // The result only confirms that the trigger was accepted; it carries no channel data.
        request.setResponseListener(response -> {
            BaseResult baseResult = new TriggerWholeNetWifiChannelAutoSelectResult();
            baseResult.setSuccess(true);
            ((Callback) callback).handle(baseResult);
        });

        // The listener is set before sending, so the callback is ready when the response arrives.
        controllerDelegateService.sendRequest(request);
    }
}
