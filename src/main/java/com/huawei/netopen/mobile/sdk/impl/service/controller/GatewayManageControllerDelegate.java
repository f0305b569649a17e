/*
 * Turns gateway management actions (factory reset, reboot, rename, LED control, scheduled restart,
 * and queries for CPU, memory, uptime, WAN, uplink and system data) into POST requests sent to the
 * transmission URL held in the service's initial cache. Every public method runs the same steps in
 * the same order. It checks its arguments and reports error "-5" through callback.exception, asks
 * the wrapper for the JSON body, and builds a Request tagged with the device ID and a service
 * name. It then attaches a response listener that maps the reply into a result for
 * callback.handle, and finally calls service.sendRequest. The helper parses uplink and WAN-detail
 * replies, and the header builder adds cache and experience flags to the system-info request only.
 * Apart from its three injected collaborators, the delegate keeps no state between calls.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.ErrorCode;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.ReportAppFunctionSdkUtil;
import com.huawei.netopen.common.util.StringSDKUtils;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.GatewayManageHelper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.MinifttoCacheRequestHeaderBuilderHelper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.GatewayManageWrapper;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.CpuInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.FactoryResetResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GatewayTimeDurationInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LedInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LedStatus;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.MemoryInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RebootResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RenameResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ScheduledRestartInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetLedStatusResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SystemInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.UpLinkInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WanBasicInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WanDetailInfo;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;

/**
 * Delegate that implements the gateway management actions.
 */
@AllArgsConstructor(onConstructor = @__(@Inject))
public class GatewayManageControllerDelegate {
    /**
     * Log tag, used only when parsing the uplink reply throws a JSONException.
     */
    private static final String TAG = GatewayManageControllerDelegate.class.getName();

    @NonNull
    private final GatewayManageHelper helper;

    /**
     * Builds the JSON request body for every action; each public method calls its matching
     * ...Packet method after its argument check passes.
     */
    @NonNull
    private final GatewayManageWrapper wrapper;

    /**
     * Used only by querySystemInfoCanUseCache, which writes flags into that request's header
     * before sending it.
     */
    @NonNull
    private final MinifttoCacheRequestHeaderBuilderHelper minifttoCacheRequestHeaderBuilderHelper;

    /**
     * 恢复出厂设置
     *
     * @param deviceId device ID
     * @param callback callback
     * @param service  service
     */
    public void factoryReset(String deviceId, Callback<FactoryResetResult> callback, BaseDelegateService service) {
        // parameter check
        if (StringUtils.isEmpty(deviceId)) {
            // The three-argument form carries the code twice plus the ErrorCode text; other
            // methods here use the one-argument form, so callers can get "-5" errors with
            // different message content.
            callback.exception(new ActionException("-5", "-5", ErrorCode.getErrorMessage("-5")));
            // Returning here means no body is built and nothing is sent when the device ID is null
            // or empty.
            return;
        }

        JSONObject requestBody = wrapper.factoryResetPacket(deviceId);

        // create and send request
        Request<FactoryResetResult> factoryResetResultRequest = new Request<>(service, Request.Method.POST,
                service.getMobileSDKInitialCache().getTransmissionUrl(),
                requestBody, callback).addDeviceId(deviceId).addServiceName("factoryReset");

        // The reply body is not inspected: reaching this listener is treated as success, so the
        // result handed on always has success set to true.
        factoryResetResultRequest.setResponseListener(response -> {
            FactoryResetResult factoryResetResult = new FactoryResetResult();
            factoryResetResult.setSuccess(true);
            callback.handle(factoryResetResult);
        });
        // The listener is attached before the request is sent, so it is already in place when the
        // request goes out.
        service.sendRequest(factoryResetResultRequest);
    }

    /**
     * 获取网关定时重启
     *
     * @param deviceId device ID
     * @param callback callback
     * @param service  service
     */
    public void getScheduledRestart(String deviceId, Callback<ScheduledRestartInfo> callback,
            BaseDelegateService service) {

        if (StringUtils.isEmpty(deviceId)) {
            // One-argument "-5" form, without the ErrorCode message used by factoryReset.
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject requestBody = wrapper.getScheduledRestartPacket(deviceId);
        Request<ScheduledRestartInfo> scheduledRestartRequest = new Request<>(service, Request.Method.POST,
                service.getMobileSDKInitialCache().getTransmissionUrl(),
                requestBody, callback).addDeviceId(deviceId).addServiceName("getScheduledRestart");

        scheduledRestartRequest.setResponseListener(response -> {
            ScheduledRestartInfo scheduledRestartInfo = new ScheduledRestartInfo();
            // fastjson's getIntValue yields 0 for a missing key, so a reply without Enable,
            // ForceActive or ForceFlow reads as 0 for that field rather than failing.
            scheduledRestartInfo.setEnable(response.getIntValue("Enable"));
            scheduledRestartInfo.setDay(JsonUtil.optString(response, "Day"));
            scheduledRestartInfo.setTime(JsonUtil.optString(response, "Time"));
            scheduledRestartInfo.setForceActive(response.getIntValue("ForceActive"));
            scheduledRestartInfo.setForceFlow(response.getIntValue("ForceFlow"));
            callback.handle(scheduledRestartInfo);
        });
        service.sendRequest(scheduledRestartRequest);
    }

    /**
     * 查询所有的Wan基本信息列表
     *
     * @param deviceId device ID
     * @param callback callback
     * @param service  service
     */
    public void queryAllWanBasicInfo(String deviceId, Callback<List<WanBasicInfo>> callback,
            BaseDelegateService service) {

        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject requestBody = wrapper.queryAllWanBasicInfoPacket(deviceId);

        // create and send request
        Request<List<WanBasicInfo>> mathchedTargetDeviceRequest = new Request<>(service, Request.Method.POST,
                service.getMobileSDKInitialCache().getTransmissionUrl(), requestBody, callback)
                .addDeviceId(deviceId).addServiceName("queryAllWanBasicInfo");

        mathchedTargetDeviceRequest.setResponseListener(response -> {

            List<WanBasicInfo> targetDeviceIdList = new ArrayList<>();
            // Description holds several WAN entries joined by "/", each starting with a numeric
            // index before its first underscore. For example, "1_A/2_B" yields two entries with
            // index 1 and 2 and descriptions "1_A" and "2_B".
            String wanInfoCombined = JsonUtil.getParameter(response, "Description");
            String[] wanDescriptionList = wanInfoCombined.split("/");
            for (String wanDescription : wanDescriptionList) {
                // Empty pieces, from a leading, trailing or doubled "/", are skipped, so an empty
                // Description gives an empty list.
                if (StringUtils.isNotEmpty(wanDescription)) {
                    // If an entry has no underscore, indexOf returns -1 and the substring call
                    // below throws StringIndexOutOfBoundsException inside the listener.
                    int index = wanDescription.indexOf('_');
                    String indexStr = wanDescription.substring(0, index);
                    WanBasicInfo wanBasicInfo = new WanBasicInfo();
                    wanBasicInfo.setIndex(StringSDKUtils.stringToInt(indexStr));
                    // The stored description is the whole entry, index prefix included.
                    wanBasicInfo.setWanDescription(wanDescription);
                    targetDeviceIdList.add(wanBasicInfo);
                }
            }

            callback.handle(targetDeviceIdList);
        });

        service.sendRequest(mathchedTargetDeviceRequest);
    }

    /**
     * 查询CPU利用率
     *
     * @param deviceId device ID
     * @param callback callback
     * @param service  service
     */
    public void queryCpuPercent(String deviceId, Callback<CpuInfo> callback, BaseDelegateService service) {

        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject requestBody = wrapper.queryCpuPercentPacket(deviceId);

        // create and send request
        Request<CpuInfo> cpuPercentRequest = new Request<>(service, Request.Method.POST,
                service.getMobileSDKInitialCache().getTransmissionUrl(),
                requestBody, callback).addDeviceId(deviceId).addServiceName("queryCpuPercent");

        cpuPercentRequest.setResponseListener(response -> {
            CpuInfo cpuInfo = new CpuInfo();
            // Percent is passed on exactly as returned by getParameter, without any numeric
            // parsing here.
            cpuInfo.setPercent(JsonUtil.getParameter(response, "Percent"));
            callback.handle(cpuInfo);
        });
        service.sendRequest(cpuPercentRequest);
    }

    /**
     * 查询网关别名, 别名为空时使用Name字段
     *
     * @param deviceId device ID
     * @param callback callback
     * @param service  service
     */
    public void queryGatewayName(String deviceId, Callback<String> callback, BaseDelegateService service) {
        // parameter check
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5", "-5", ErrorCode.getErrorMessage("-5")));
            return;
        }

        JSONObject requestBody = wrapper.queryGatewayNamePacket(deviceId);

        // create and send request
        Request<String> deviceNameRequest = new Request<>(service, Request.Method.POST,
                service.getMobileSDKInitialCache().getTransmissionUrl(), requestBody, callback)
                .addDeviceId(deviceId).addServiceName("getGatewayName");

        deviceNameRequest.setResponseListener(response -> {
            // The alias is preferred. StringUtils.isEmpty treats both null and "" as empty, so a
            // missing or blank DevAliasName falls back to the Name field.
            String deviceName = JsonUtil.optString(response, "DevAliasName");
            callback.handle(StringUtils.isEmpty(deviceName) ? JsonUtil.getParameter(response, "Name") : deviceName);
        });

        service.sendRequest(deviceNameRequest);
    }


    /**
     * 查询网关启动时长
     *
     * @param deviceId device ID
     * @param callback callback
     * @param service  service
     */
    public void queryGatewayTimeDuration(String deviceId, Callback<GatewayTimeDurationInfo> callback,
            BaseDelegateService service) {

        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject requestBody = wrapper.queryGatewayTimeDurationPacket(deviceId);

        // create and send request
        Request<GatewayTimeDurationInfo> gwTimeDurationRequest = new Request<>(service, Request.Method.POST,
                service.getMobileSDKInitialCache().getTransmissionUrl(),
                requestBody, callback).addDeviceId(deviceId).addServiceName("queryGatewayTimeDuration");

        gwTimeDurationRequest.setResponseListener(response -> {
            GatewayTimeDurationInfo gatewayTimeDurationInfo = new GatewayTimeDurationInfo();
            // The reply keys use mixed casing (SYSDuration, PONDuration). Any absent key reads as
            // 0 through getIntValue.
            gatewayTimeDurationInfo.setSysDuration(response.getIntValue("SYSDuration"));
            gatewayTimeDurationInfo.setPPPoEDuration(response.getIntValue("PPPoEDuration"));
            gatewayTimeDurationInfo.setPonDuration(response.getIntValue("PONDuration"));
            callback.handle(gatewayTimeDurationInfo);
        });
        service.sendRequest(gwTimeDurationRequest);
    }

    /**
     * 查询灯状态
     *
     * @param deviceId device ID
     * @param callback callback
     * @param service  service
     */
    public void queryLedStatus(String deviceId, Callback<LedInfo> callback, BaseDelegateService service) {
        // parameter check
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5", "-5", ErrorCode.getErrorMessage("-5")));
            return;
        }

        JSONObject requestBody = wrapper.queryLedStatusPacket(deviceId);

        // create and send request
        Request<LedInfo> queryLedRequest = new Request<>(service, Request.Method.POST,
                service.getMobileSDKInitialCache().getTransmissionUrl(), requestBody, callback)
                .addDeviceId(deviceId).addServiceName("queryLedStatus");

        queryLedRequest.setResponseListener(response -> {
            LedInfo ledInfo = new LedInfo();
            // The raw LEDStatus string is converted by LedStatus.getLedStatus; this method does no
            // checking of its own on the value.
            ledInfo.setLedStatus(LedStatus.getLedStatus(JsonUtil.getParameter(response, "LEDStatus")));
            callback.handle(ledInfo);
        });

        service.sendRequest(queryLedRequest);
    }

    /**
     * 查询内存利用率
     *
     * @param deviceId device ID
     * @param callback callback
     * @param service  service
     */
    public void queryMemoryPercent(String deviceId, Callback<MemoryInfo> callback, BaseDelegateService service) {

        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject requestBody = wrapper.queryMemoryPercentPacket(deviceId);

        // create and send request
        Request<MemoryInfo> memoryPercentRequest = new Request<>(service, Request.Method.POST,
                service.getMobileSDKInitialCache().getTransmissionUrl(),
                requestBody, callback).addDeviceId(deviceId).addServiceName("queryMemoryPercent");

        memoryPercentRequest.setResponseListener(response -> {
            MemoryInfo memoryInfo = new MemoryInfo();
            // Same mapping as queryCpuPercent: Percent is copied through as a string.
            memoryInfo.setPercent(JsonUtil.getParameter(response, "Percent"));
            callback.handle(memoryInfo);
        });

        service.sendRequest(memoryPercentRequest);
    }

    /**
     * 查询网关系统信息
     *
     * @param deviceId device ID
     * @param callback callback
     * @param service  service
     */
    public void querySystemInfo(String deviceId, Callback<SystemInfo> callback, BaseDelegateService service) {
        // The plain query always passes canUseCache as false.
        querySystemInfoCanUseCache(deviceId, callback, service, false);
    }

    /**
     * 查询网关系统信息, 支持使用缓存
     *
     * @param deviceId    device ID
     * @param callback    callback
     * @param service     service
     * @param canUseCache whether the cache may be used
     */
    public void querySystemInfoCanUseCache(String deviceId, Callback<SystemInfo> callback,
            BaseDelegateService service, boolean canUseCache) {

        // The check runs before any header work, so an empty device ID reaches neither the wrapper
        // nor the header builder.
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject requestBody = wrapper.querySystemInfoPacket(deviceId);

        Request<SystemInfo> systemInfoRequest = new Request<>(service, Request.Method.POST,
                service.getMobileSDKInitialCache().getTransmissionUrl(),
                requestBody, callback).addDeviceId(deviceId).addServiceName("querySystemInfo");

        // 设置是否走缓存
        minifttoCacheRequestHeaderBuilderHelper.appendCacheFlag2Head(canUseCache, systemInfoRequest.getHeader());
        // The experience flag is appended whatever the value of canUseCache. Both header edits
        // happen before sendRequest, so they apply to this request.
        minifttoCacheRequestHeaderBuilderHelper.appendExperienceFlag2Head(systemInfoRequest.getHeader());

        systemInfoRequest.setResponseListener(response -> {
            // The whole reply is serialised again and bound by fastjson onto SystemInfo's
            // properties by name. Keys with no matching property are dropped, and properties with
            // no key keep their defaults.
            SystemInfo systemInfo = JSONObject.parseObject(response.toString(), SystemInfo.class);
            callback.handle(systemInfo);
        });

        service.sendRequest(systemInfoRequest);
    }

    /**
     * 查询外联网口（WAN）的运行状态
     *
     * @param deviceId device ID
     * @param callback callback
     * @param service  service
     */
    public void queryUplinkInfo(String deviceId, Callback<UpLinkInfo> callback, BaseDelegateService service) {

        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject requestBody = wrapper.queryUplinkInfoPacket(deviceId);

        Request<UpLinkInfo> cpuPercentRequest = new Request<>(service, Request.Method.POST,
                service.getMobileSDKInitialCache().getTransmissionUrl(),
                requestBody, callback).addDeviceId(deviceId).addServiceName("queryUplinkInfo");

        cpuPercentRequest.setResponseListener(response -> {
            // Only JSONException from the helper is caught. It is logged and turned into error
            // "-7", and any other exception leaves the listener uncaught.
            try {
                callback.handle(helper.getUpLinkInfo(response));
            } catch (JSONException e) {
                Logger.error(TAG, "callbackGetUplinkInfo failed");
                callback.exception(new ActionException("-7", "callbackGetUplinkInfo failed"));
            }
        });

        service.sendRequest(cpuPercentRequest);
    }

    /**
     * 根据外联网口的名字查询外联口详细信息
     *
     * @param deviceId device ID
     * @param wanName  wan name
     * @param callback callback
     * @param service  service
     */
    public void queryWanDetailInfoByName(String deviceId, String wanName, Callback<WanDetailInfo> callback,
            BaseDelegateService service) {

        // Both the device ID and the WAN name are required; either one null or empty yields "-5"
        // with nothing sent.
        if (StringUtils.isEmpty(deviceId) || StringUtils.isEmpty(wanName)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject requestBody = wrapper.queryWanDetailInfoByNamePacket(deviceId, wanName);

        Request<WanDetailInfo> cpuPercentRequest = new Request<>(service, Request.Method.POST,
                service.getMobileSDKInitialCache().getTransmissionUrl(),
                requestBody, callback).addDeviceId(deviceId).addServiceName("queryWanDetailInfoByName");

        // Unlike queryUplinkInfo, no exception handling wraps the helper call here, so a parse
        // failure leaves the listener uncaught.
        cpuPercentRequest.setResponseListener(response -> callback.handle(helper.getWanDetailInfo(response)));

        service.sendRequest(cpuPercentRequest);
    }

    /**
     * 重启ONT
     *
     * @param deviceId device ID
     * @param callback callback
     * @param service  service
     */
    public void reboot(String deviceId, Callback<RebootResult> callback, BaseDelegateService service) {
        // parameter check
        if (StringUtils.isEmpty(deviceId)) {
            // Two-argument form: code "-5" with the ErrorCode message as its second argument.
            callback.exception(new ActionException("-5", ErrorCode.getErrorMessage("-5")));
            return;
        }

        JSONObject requestBody = wrapper.rebootPacket(deviceId);

        // create and send request
        Request<RebootResult> rebootRequest = new Request<>(service, Request.Method.POST,
                service.getMobileSDKInitialCache().getTransmissionUrl(), requestBody, callback)
                .addDeviceId(deviceId).addServiceName("reboot");

        // The use of the reboot function is recorded before the request is sent. It is therefore
        // recorded even if the request later fails.
        ReportAppFunctionSdkUtil.getInstance().cacheUsedFunctionInfo("HG_COMMAND_REBOOT");

        // As with factoryReset, the reply is not read and success is always true.
        rebootRequest.setResponseListener(response -> {
            RebootResult refreshResult = new RebootResult();
            refreshResult.setSuccess(true);
            callback.handle(refreshResult);
        });

        service.sendRequest(rebootRequest);
    }

    /**
     * 重命名ONT别名
     *
     * @param deviceId device ID
     * @param nickName nick name
     * @param callback callback
     * @param service  service
     */
    public void rename(String deviceId, String nickName, Callback<RenameResult> callback,
            BaseDelegateService service) {
        // parameter check
        if (StringUtils.isEmpty(deviceId) || StringUtils.isEmpty(nickName)) {
            // A null or empty nickname is rejected, just like a missing device ID.
            callback.exception(new ActionException("-5", "-5", ErrorCode.getErrorMessage("-5")));
            return;
        }

        JSONObject requestBody = wrapper.renamePacket(deviceId, nickName);

        // create and send request
        Request<RenameResult> request = new Request<>(service, Request.Method.POST,
                service.getMobileSDKInitialCache().getTransmissionUrl(), requestBody, callback)
                .addDeviceId(deviceId).addServiceName("rename");

        // The function use is recorded before sending, regardless of the outcome.
        ReportAppFunctionSdkUtil.getInstance().cacheUsedFunctionInfo("SET_ONT_NAME");

        request.setResponseListener(response -> {
            RenameResult renameResult = new RenameResult();
            renameResult.setSuccess(true);
            callback.handle(renameResult);
        });

        service.sendRequest(request);
    }

    /**
     * 设置灯状态
     *
     * @param deviceId   device ID
     * @param ledInfo    led status
     * @param callback   callback
     * @param baseServer base server
     */
    public void setLedStatus(String deviceId, LedInfo ledInfo, Callback<SetLedStatusResult> callback,
            BaseDelegateService baseServer) {
        // parameter check
        if (StringUtils.isEmpty(deviceId) || (ledInfo == null) || (ledInfo.getLedStatus() == null)) {
            // The status is checked for null because getValue is called on it below when building
            // the body.
            callback.exception(new ActionException("-5", "-5", ErrorCode.getErrorMessage("-5")));
            return;
        }

        // The wrapper receives the status's value from getValue, not the LedStatus object itself.
        JSONObject requestBody = wrapper.setLedStatusPacket(deviceId, ledInfo.getLedStatus().getValue());

        // create and send request
        Request<SetLedStatusResult> request = new Request<>(baseServer, Request.Method.POST,
                baseServer.getMobileSDKInitialCache().getTransmissionUrl(), requestBody, callback)
                .addDeviceId(deviceId).addServiceName("setLedStatus");

        // The LED function use is recorded before sending, regardless of the outcome.
        ReportAppFunctionSdkUtil.getInstance().cacheUsedFunctionInfo("SET_LED_STATUS");

        request.setResponseListener(response -> {
            SetLedStatusResult setLedStatusResult = new SetLedStatusResult();
            setLedStatusResult.setSuccess(true);
            callback.handle(setLedStatusResult);
        });

        baseServer.sendRequest(request);
    }

    /**
     * 设置重启时间
     *
     * @param deviceId          device ID
     * @param scheduledRestartInfo scheduled restart info
     * @param callback          callback
     * @param service           service
     */
    public void setScheduledRestart(String deviceId, ScheduledRestartInfo scheduledRestartInfo,
            Callback<BaseResult> callback, BaseDelegateService service) {

        // Only the device ID is checked. scheduledRestartInfo goes to the wrapper unchecked, even
        // when it is null.
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject requestBody = wrapper.setScheduledRestartPacket(deviceId, scheduledRestartInfo);
        Request<BaseResult> scheduledRestartRequest = new Request<>(service, Request.Method.POST,
                service.getMobileSDKInitialCache().getTransmissionUrl(),
                requestBody, callback).addDeviceId(deviceId).addServiceName("setScheduledRestart");

        scheduledRestartRequest.setResponseListener(response -> {
            BaseResult baseResult = new BaseResult();
            // Success needs both errCode and errorCode to be 0, and an absent key reads as 0. For
            // example, {"errCode":0,"errorCode":1} gives false, while a reply with neither key
            // gives true.
            boolean success = response.getIntValue("errCode") == 0 && response.getIntValue("errorCode") == 0;
            baseResult.setSuccess(success);
            callback.handle(baseResult);
        });
        service.sendRequest(scheduledRestartRequest);
    }
}
