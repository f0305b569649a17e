/*
 * Sends AP management commands and queries for a gateway device and converts the replies. Each
 * public method first checks its arguments; on bad input it reports ActionException "-5" to the
 * callback without sending anything. Otherwise it builds a JSON body, a Request and a response
 * listener. The body is either CommonWrapper's basic head for the two fixed REST endpoints or an
 * ApManageWrapper packet for the transmission URL held in MobileSDKInitialCache. The listener
 * turns the reply into result objects, often through ApManageHelper. Finally the method hands the
 * request to the delegate service to send.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.ErrorCode;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.ReportAppFunctionSdkUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.ApManageHelper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.ApManageWrapper;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.APSystemInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApChannelInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApTrafficInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApUpgradeInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApUpgradeParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApUpgradeResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.IsApNeededUpgradeParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioType;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioWifiInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RebootApResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetApChannelAutoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WirelessAccessPoint;
import com.huawei.netopen.mobile.sdk.wrapper.CommonWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;

/**
 * AP管理模块逻辑层.
 *
 */
@AllArgsConstructor(onConstructor_ = @Inject)
public class ApManageControllerDelegate {
    /**
     * Tag passed to Logger in apUpgrade and in the parse-failure paths.
     */
    private static final String TAG = ApManageControllerDelegate.class.getCanonicalName();

    @NonNull
    private final ApManageHelper helper;

    /**
     * Builds the request packets sent to the transmission URL.
     */
    @NonNull
    private final ApManageWrapper wrapper;

    /**
     * Supplies the basic JSON head that the two fixed REST endpoints start from.
     */
    @NonNull
    private final CommonWrapper commonWrapper;

    /**
     * Ap软件更新
     *
     * @param deviceId 设备ID
     * @param upgradeParam {@link ApUpgradeParam}
     * @param callback {@link Callback <ApUpgradeResult>}
     * @param delegateService {@link BaseDelegateService}
     */
    public void apUpgrade(String deviceId, ApUpgradeParam upgradeParam, final Callback<ApUpgradeResult> callback,
        BaseDelegateService delegateService) {
        // An empty device ID, a null parameter or an empty AP MAC fails here, so the callback gets
        // "-5" and no request is queued.
        if (StringUtils.isEmpty(deviceId) || upgradeParam == null || StringUtils.isEmpty(upgradeParam.getApMac())) {
            callback.exception(new ActionException("-5"));
            return;
        }
        Logger.info(TAG, "apUpgrade: ");
        // The device ID goes into the body under "Mac", next to the target AP's MAC under "apMac".
        JSONObject params = commonWrapper.getBasicHead();
        params.put("Mac", deviceId);
        params.put("apMac", upgradeParam.getApMac());
        // Unlike the transmission-URL methods, this POST goes to a fixed REST path and sets no
        // device ID on the request.
        Request request = new Request<>(delegateService, Request.Method.POST,
            "rest/hgservice/app/v1/device-management/ap-version/upgrade", params, callback)
            .addServiceName("apUpgrade");
        // The reply body is not read; any response that reaches this listener is reported as a
        // successful upgrade.
        request.setResponseListener(object -> {
            ApUpgradeResult result = new ApUpgradeResult();
            result.setSuccess(true);
            callback.handle(result);
        });
        delegateService.sendRequest(request);
    }

    /**
     * 查询Ap软件更新
     *
     * @param deviceId 设备ID
     * @param param {@link IsApNeededUpgradeParam}
     * @param callback {@link Callback < ApUpgradeInfo > }
     * @param delegateService {@link BaseDelegateService}
     */
    public void isApNeededUpgrade(final String deviceId, final IsApNeededUpgradeParam param,
        final Callback<List<ApUpgradeInfo>> callback, final BaseDelegateService delegateService) {
        // A null or empty MAC list is rejected as well, since the query needs at least one AP.
        if (StringUtils.isEmpty(deviceId) || param == null || param.getApMacList() == null
            || param.getApMacList().isEmpty()) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject params = commonWrapper.getBasicHead();
        params.put("Mac", deviceId);
        // Each MAC becomes its own object, e.g. ["A","B"] gives [{"mac":"A"},{"mac":"B"}] under
        // "apInfo".
        JSONArray arrayInfo = new JSONArray();
        for (String apMac : param.getApMacList()) {
            JSONObject apInfo = new JSONObject();
            apInfo.put("mac", apMac);
            arrayInfo.add(apInfo);
        }
        params.put("apInfo", arrayInfo);
        Request request = new Request<>(delegateService, Request.Method.GET,
            "rest/hgservice/app/v1/device-management/ap-version/query", params, callback)
            .addServiceName("isApNeededUpgrade");
        request.setResponseListener(object -> {
            List<ApUpgradeInfo> apUpgradeInfoList = new ArrayList<>();
            // upgradeInfo arrives as a string holding a JSON array. When it is missing or empty,
            // the callback receives an empty list, not an error.
            String upgradeInfo = JsonUtil.getParameter(object, "upgradeInfo");
            if (StringUtils.isNotEmpty(upgradeInfo)) {
                try {
                    JSONArray jsonArray = JSON.parseArray(upgradeInfo);
                    // Each element is passed to ApUpgradeInfo's constructor as a JSON object, in
                    // reply order.
                    for (int i = 0; i < jsonArray.size(); i++) {
                        apUpgradeInfoList.add(new ApUpgradeInfo(jsonArray.getJSONObject(i)));
                    }
                } catch (JSONException e) {
                    // Text that does not parse as an array of objects ends here with "-7". The
                    // return keeps handle from also being called, so the callback sees one
                    // outcome.
                    Logger.error(TAG, "callbackApVersion is fail");
                    callback.exception(new ActionException("-7", "callbackApVersion is fail"));
                    return;
                }
            }
            callback.handle(apUpgradeInfoList);
        });
        delegateService.sendRequest(request);
    }

    /**
     * 查询AP系统信息
     *
     * @param deviceId 设备ID
     * @param apMacList AP的MAC地址列表
     * @param callback {@link Callback < List <APSystemInfo> >}
     * @param delegateService {@link BaseDelegateService}
     */
    public void queryApSystemInfo(final String deviceId, final List<String> apMacList,
        final Callback<List<APSystemInfo>> callback, final BaseDelegateService delegateService) {
        if (StringUtils.isEmpty(deviceId) || apMacList == null || apMacList.isEmpty()) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // The packet carries the "QUERY_AP_SYSTEM_INFO" command together with the device ID and
        // all requested MACs.
        JSONObject params = wrapper.getApSystemPacket("QUERY_AP_SYSTEM_INFO", deviceId, apMacList);
        Request request = new Request<>(delegateService, Request.Method.POST,
            delegateService.getMobileSDKInitialCache().getTransmissionUrl(), params, callback).addDeviceId(deviceId)
            .addServiceName("queryApSystemInfo");
        request.setResponseListener(object -> {
            JSONArray list;
            // getJSONArray throws when "List" holds something that is not an array, while a
            // missing key returns null below; both cases end in "-7".
            try {
                list = object.getJSONArray("List");
            } catch (JSONException e) {
                callback.exception(new ActionException("-7"));
                return;
            }
            if (list == null) {
                callback.exception(new ActionException("-7"));
                return;
            }
            // The array is serialised back to text so fastjson can bind each element to
            // APSystemInfo by field name.
            List<APSystemInfo> apSystemInfoList = JSON.parseArray(list.toString(), APSystemInfo.class);
            callback.handle(apSystemInfoList);
        });
        delegateService.sendRequest(request);
    }

    public void queryApTrafficInfo(String deviceId, String apMac, Callback<List<ApTrafficInfo>> callback,
        BaseDelegateService delegateService) {
        // Only a null apMac is rejected here, so an empty string is sent on. The "-5" error also
        // carries the message ErrorCode maps to it.
        if (StringUtils.isEmpty(deviceId) || apMac == null) {
            callback.exception(new ActionException("-5", "-5", ErrorCode.getErrorMessage("-5")));
            return;
        }
        JSONObject jsonObject = wrapper.queryApTrafficInfoPacket(deviceId, apMac);
        Request request = new Request<>(delegateService, Request.Method.POST,
            delegateService.getMobileSDKInitialCache().getTransmissionUrl(), jsonObject, callback)
            .addDeviceId(deviceId).addServiceName("queryApTrafficInfo");
        // deviceId and apMac are attached to the request as tour parameters alongside the body.
        Map<Object, Object> tourParams = new HashMap<>();
        tourParams.put("deviceId", deviceId);
        tourParams.put("apMac", apMac);
        request.setTourParams(tourParams);
        request.setResponseListener(object -> {
            // Parsing is left to ApManageHelper, and whatever list it returns goes straight to the
            // callback.
            List<ApTrafficInfo> apTrafficInfoList = helper.getApTrafficInfoList(object);
            callback.handle(apTrafficInfoList);
        });
        delegateService.sendRequest(request);
    }

    public void queryApWifiInfo(String deviceId, String apMac, Callback<Map<RadioType, RadioWifiInfo>> callback,
        BaseDelegateService delegateService) {
        // Both IDs must be non-empty here, which is stricter than the traffic query.
        if (StringUtils.isEmpty(deviceId) || StringUtils.isEmpty(apMac)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject jsonObject = wrapper.queryApWifiInfoPacket(deviceId, apMac);
        Request request = new Request<>(delegateService, Request.Method.POST,
            delegateService.getMobileSDKInitialCache().getTransmissionUrl(), jsonObject, callback)
            .addDeviceId(deviceId).addServiceName("queryApWifiInfo");
        request.setResponseListener(object -> {
            // On success the callback gets the helper's map from radio type to Wi-Fi info. A
            // JSONException on the way is logged and reported as "-7".
            try {
                callback.handle(helper.getApWiFiInfo(object));
            } catch (JSONException e) {
                Logger.error(TAG, "callbackApWifiInfo failed");
                callback.exception(new ActionException("-7", "callbackApWifiInfo failed"));
            }
        });
        delegateService.sendRequest(request);
    }

    public void querySpecifiedAPList(String deviceId, boolean isOnline, List<String> apMacList,
        Callback<List<WirelessAccessPoint>> callback, BaseDelegateService delegateService) {
        // Only the device ID is required; apMacList may be null.
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // At most one MAC may be given. For example, a list of two fails with "-5" and an
        // explanatory message, while null, empty or single-entry lists pass.
        if (apMacList != null) {
            if (apMacList.size() > 1) {
                callback.exception(new ActionException("-5", "apMacList.size should not more than 1"));
                return;
            }
        }
        // isOnline is forwarded to the packet builder together with the optional MAC list.
        JSONObject jsonObject = wrapper.getSpecifiedAPList(deviceId, apMacList, isOnline);
        Request request = new Request<>(delegateService, Request.Method.POST,
            delegateService.getMobileSDKInitialCache().getTransmissionUrl(), jsonObject, callback)
            .addDeviceId(deviceId).addServiceName("querySpecifiedAPList");
        request.setResponseListener(object -> {
            // Uses the same helper parsing as queryWirelessAccessPointList.
            List<WirelessAccessPoint> apInfoList = helper.getApInfoList(object);
            callback.handle(apInfoList);
        });
        delegateService.sendRequest(request);
    }

    public void queryWirelessAccessPointList(@NonNull String deviceId, @NonNull Callback<List<WirelessAccessPoint>> callback,
        @NonNull BaseDelegateService delegateService) {
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject jsonObject = wrapper.queryWirelessAccessPointListPacket(deviceId);
        Request request = new Request<>(delegateService, Request.Method.POST,
            delegateService.getMobileSDKInitialCache().getTransmissionUrl(), jsonObject, callback)
            .addDeviceId(deviceId).addServiceName("queryWirelessAccessPointList");
        request.setResponseListener(object -> {
            List<WirelessAccessPoint> apInfoList = helper.getApInfoList(object);
            callback.handle(apInfoList);
        });
        delegateService.sendRequest(request);
    }

    public void rebootAp(String deviceId, String apMac, Callback<RebootApResult> callback, BaseDelegateService delegateService) {
        // As in queryApTrafficInfo, only a null apMac is rejected.
        if (StringUtils.isEmpty(deviceId) || apMac == null) {
            callback.exception(new ActionException("-5", "-5", ErrorCode.getErrorMessage("-5")));
            return;
        }
        JSONObject jsonObject = wrapper.rebootApPacket(deviceId, apMac);
        Request request = new Request<>(delegateService, Request.Method.POST,
            delegateService.getMobileSDKInitialCache().getTransmissionUrl(), jsonObject, callback)
            .addDeviceId(deviceId).addServiceName("rebootAp");
        // Usage is recorded before sending, so it is cached even if the reboot request later
        // fails.
        ReportAppFunctionSdkUtil.getInstance().cacheUsedFunctionInfo("SET_EXTAP_REBOOT");
        // Any reply reaching this listener counts as a successful reboot; the body is not
        // inspected.
        request.setResponseListener(object -> {
            RebootApResult result = new RebootApResult();
            result.setSuccess(true);
            callback.handle(result);
        });
        delegateService.sendRequest(request);
    }

    public void setApChannelAuto(String deviceId, ApChannelInfo apChannelInfo,
        Callback<SetApChannelAutoResult> callback, BaseDelegateService delegateService) {
        // The radio type and the mode must both be set.
        if (StringUtils.isEmpty(deviceId) || apChannelInfo == null || apChannelInfo.getRadioType() == null
            || apChannelInfo.getMode() == null) {
            callback.exception(new ActionException("-5", "-5", ErrorCode.getErrorMessage("-5")));
            return;
        }
        // The AP MAC is not validated and is passed as given. Radio type and mode are sent as
        // their getValue() codes.
        JSONObject jsonObject = wrapper.setApChannelAutoPacket(deviceId, apChannelInfo.getApMac(),
            apChannelInfo.getRadioType().getValue(), apChannelInfo.getMode().getValue());
        Request request = new Request<>(delegateService, Request.Method.POST,
            delegateService.getMobileSDKInitialCache().getTransmissionUrl(), jsonObject, callback)
            .addDeviceId(deviceId).addServiceName("setApChannelAuto");
        // As with reboot, reaching this listener is treated as success.
        request.setResponseListener(object -> {
            SetApChannelAutoResult result = new SetApChannelAutoResult();
            result.setSuccess(true);
            callback.handle(result);
        });
        delegateService.sendRequest(request);
    }
}
