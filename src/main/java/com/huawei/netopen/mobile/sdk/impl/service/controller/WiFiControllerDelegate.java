/*
 * Validates the arguments of each WiFi operation, builds its command packet through the wrapper,
 * wraps that packet in a Request aimed at the service's transmission URL, and turns the reply into
 * a result object inside a response listener. When a check fails, the error goes to the callback
 * as an ActionException with code "-5" and nothing is sent; queryGuestSsidIndex is the exception
 * and throws instead. Replies are parsed either inline, by reading single fields with JsonUtil, or
 * by passing them to the helper. setWifiInfo asks the token manager whether to take the helper's
 * near or far path, while setWifiInfoList hands each entry to the thread pool. The delegate keeps
 * no per-call state, only its injected collaborators.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.ErrorCode;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.ReportAppFunctionSdkUtil;
import com.huawei.netopen.common.util.ThreadUtils;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.MinifttoCacheRequestHeaderBuilderHelper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.SetWifiInfoListRunnable;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.WiFiControllerHelper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.WiFiWrapper;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DisableWifiResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.EnableWifiResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.EncryptMode;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.FrequencyWidth;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWifiInfoListResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWifiInfoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WiFiInfoAll;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiAdvancedInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiInfo;

import java.util.List;

import lombok.NonNull;
import lombok.RequiredArgsConstructor;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;

/**
 * WiFi控制功能模块
 */
@RequiredArgsConstructor(onConstructor_ = @Inject)
public class WiFiControllerDelegate {
    /**
     * Parses replies for the password, full-info and SSID-list queries and carries out both set
     * paths. Lombok makes the generated constructor reject a null value for this field and for
     * every other field marked NonNull.
     */
    @NonNull
    private final WiFiControllerHelper helper;

    /**
     * Builds the JSON command packet for every operation from the device ID and that operation's
     * arguments.
     */
    @NonNull
    private final WiFiWrapper wrapper;

    /**
     * Used only in setWifiInfo, to pick the near or far set path for a given gateway.
     */
    @NonNull
    private final LocalTokenManager localTokenManager;

    /**
     * Runs one SetWifiInfoListRunnable for each entry passed to setWifiInfoList.
     */
    @NonNull
    private final ThreadUtils threadUtils;

    /**
     * Used only by queryWiFiInfoAll to add an experience flag to the request header; the
     * without-login variant never calls it.
     */
    @NonNull
    private final MinifttoCacheRequestHeaderBuilderHelper minifttoCacheRequestHeaderBuilderHelper;

    /**
     * Shared by both full-info queries, so the logged-in and without-login forms reject a bad
     * gateway ID the same way before any packet is built.
     */
    private boolean isQueryWiFiInfoAllParamError(String deviceId, Callback<WiFiInfoAll> callback) {
        // When StringUtils.j rejects the device ID, the callback gets the "-5" error with its looked-up
        // message and the caller must stop. The return value only tells the caller whether to
        // return early.
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5", "-5", ErrorCode.getErrorMessage("-5")));
            return true;
        }
        return false;
    }

    /**
     * Returns true after reporting the first check that fails, so the callback gets exactly one
     * exception. The ID error carries the looked-up message, while the WifiInfo error carries only
     * the bare code. Being static, it needs no delegate instance.
     */
    public static boolean isSetWiFiInfoError(String deviceId, WifiInfo wifiInfo, Callback<SetWifiInfoResult> callback) {
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5", "-5", ErrorCode.getErrorMessage("-5")));
            return true;
        }
        // This check runs only after the device ID passes, so an empty ID never reaches this
        // second error. A WifiInfo with no encrypt mode, an SSID that StringUtils.j rejects, or a negative
        // power level is refused. Power level 0 is accepted.
        if (null == wifiInfo || null == wifiInfo.getEncrypt() || StringUtils.isEmpty(wifiInfo.getSsid()) || wifiInfo.getPowerLevel() < 0) {
            callback.exception(new ActionException("-5"));
            return true;
        }
        return false;
    }

    /**
     * disableWifi
     * 接口说明:设备关闭或开启无线网络
     * 接口功能描述: 设备关闭或开启无线网络
     *
     * @param deviceId 设备ID
     * @param ssidIndex SSID索引
     * @param callback 关闭结果回调
     * @param service 请求发送服务
     */

    public void disableWifi(String deviceId, int ssidIndex, Callback<DisableWifiResult> callback, BaseDelegateService service) {
        // An empty ID is reported before any packet is built. ssidIndex is not range-checked and
        // goes into the packet as its decimal string, so 5 becomes "5".
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5", "-5", ErrorCode.getErrorMessage("-5")));
            return;
        }
        JSONObject disableWifiPacket = wrapper.disableWifiPacket(deviceId, String.valueOf(ssidIndex));

        // The request is sent to the transmission URL held in the service's initial cache and is
        // tagged with the device ID and a service name.
        Request<DisableWifiResult> request = new Request<>(service, Request.Method.POST, service.getMobileSDKInitialCache().getTransmissionUrl(), disableWifiPacket, callback).addDeviceId(deviceId).addServiceName(
                "disableWifi");
        // Usage is recorded before the request is sent, so the call is counted whatever reply
        // comes back.
        ReportAppFunctionSdkUtil.getInstance().cacheUsedFunctionInfo("SET_WLAN_SSID_DISABLE");
        // The reply body is never read: reaching this listener is enough to produce a result with
        // success set to true.
        request.setResponseListener(response -> {
            DisableWifiResult disableWifiResult = new DisableWifiResult();
            disableWifiResult.setSuccess(true);
            callback.handle(disableWifiResult);
        });
        service.sendRequest(request);
    }


    /**
     * enableWifi
     * 接口说明:设备关闭或开启无线网络
     * 接口功能描述: 设备关闭或开启无线网络
     *
     * @param deviceId 设备ID
     * @param ssidIndex SSID索引
     * @param callback 开启结果回调
     * @param service 请求发送服务
     */

    public void enableWifi(String deviceId, int ssidIndex, Callback<EnableWifiResult> callback, BaseDelegateService service) {
        // Mirrors disableWifi step for step; only the packet builder, the service name and the
        // usage key differ.
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5", "-5", ErrorCode.getErrorMessage("-5")));
            return;
        }
        JSONObject enableWifiPacket = wrapper.enableWifiPacket(deviceId, String.valueOf(ssidIndex));

        Request<EnableWifiResult> request = new Request<>(service, Request.Method.POST, service.getMobileSDKInitialCache().getTransmissionUrl(), enableWifiPacket, callback).addDeviceId(deviceId).addServiceName(
                "enableWifi");
        ReportAppFunctionSdkUtil.getInstance().cacheUsedFunctionInfo("SET_WLAN_SSID_ENABLE");
        // As in disableWifi, success is set without looking at the reply.
        request.setResponseListener(response -> {
            EnableWifiResult enableWifiResult = new EnableWifiResult();
            enableWifiResult.setSuccess(true);
            callback.handle(enableWifiResult);
        });
        service.sendRequest(request);
    }

    /**
     * 获取WiFi密码信息
     * 接口功能描述：获取WiFi密码
     * 接口说明： 传递网关ID，请求设备关联的WiFi密码
     *
     * @param gatewaySn：String  设备ID
     * @param callback：Callback<WiFiInfoAll> WiFi信息回调
     */
    public void getWiFiPwd(String gatewaySn, Callback<WiFiInfoAll> callback, BaseDelegateService service) {

        // Unlike its siblings, this method checks no arguments, and the request gets no service
        // name; the gateway ID goes into the packet as given.
        JSONObject queryWiFiPwdPacket = wrapper.queryWiFiPwdPacket(gatewaySn);
        Request<WiFiInfoAll> request = new Request(service, Request.Method.POST, service.getMobileSDKInitialCache().getTransmissionUrl(), queryWiFiPwdPacket, callback).
                addDeviceId(gatewaySn);
        // The helper receives the callback itself, so both parsing the reply and reporting the
        // outcome happen there.
        request.setResponseListener(response -> helper.callbackWifiInfo(response, callback));
        service.sendRequest(request);
    }

    /**
     * 查询访客SSID索引
     *
     * @param deviceId 设备ID
     * @param callback 返回原始响应
     * @param controllerDelegateService 请求发送服务
     */
    public void queryGuestSsidIndex(@NonNull String deviceId, @NonNull Callback<JSONObject> callback,
            @NonNull ControllerDelegateService controllerDelegateService) {
        // This method throws rather than reporting through the callback, as the other methods do.
        // A caller must be ready to catch IllegalArgumentException for an ID that StringUtils.j rejects.
        if (StringUtils.isEmpty(deviceId)) {
            throw new IllegalArgumentException("queryGuestSsidIndex invalid param");
        }
        // Lombok's NonNull on the parameters makes a null argument throw before this point, while
        // an empty ID is caught by the check above.
        JSONObject queryGuestSsidIndexPacket = wrapper.createQueryGuestSsidIndexPacket(deviceId);
        // This request gets no service name, and the device ID is set through setDeviceId rather
        // than the chained addDeviceId.
        Request<JSONObject> request = new Request<>(controllerDelegateService, Request.Method.POST, controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(), queryGuestSsidIndexPacket, callback);
        request.setDeviceId(deviceId);
        // The raw reply is passed through unchanged, so the caller has to read the index out of
        // it.
        request.setResponseListener(callback::handle);
        controllerDelegateService.sendRequest(request);
    }

    /**
     * 查询5G的SSID索引
     *
     * @param deviceId 设备ID
     * @param ssidIndex SSID索引
     * @param callback 返回SsidIndex
     * @param service 请求发送服务
     */
    public void querySsidIndexFor5G(String deviceId, String ssidIndex, Callback<String> callback, BaseDelegateService service) {
        // Neither argument is checked; both IDs go into the packet exactly as given.
        JSONObject querySsidIndexPacket = wrapper.querySsidIndexFor5GByDevice(deviceId, ssidIndex);
        Request<String> request = new Request<>(service, Request.Method.POST, service.getMobileSDKInitialCache().getTransmissionUrl(), querySsidIndexPacket, callback).
                addDeviceId(deviceId).addServiceName("querySsidIndexFor5G");
        // Only the SsidIndex field is delivered, as the string JsonUtil returns for it.
        request.setResponseListener(response -> callback.handle(JsonUtil.getParameter(response, "SsidIndex")));
        service.sendRequest(request);
    }


    /**
     * 获取WIFI信息
     * 接口功能描述：获取WIFI信息，包括2.4G,5G等频率SSid数，以及加密等方式
     * 接口说明： 传递网关ID，请求设备关联的WIFI信息
     *
     * @param gatewayId：String  设备ID
     * @param callback：Callback<WiFiInfoAll> WiFi信息回调
     */
    public void queryWiFiInfoAll(String gatewayId, Callback<WiFiInfoAll> callback, BaseDelegateService service) {
        if (isQueryWiFiInfoAllParamError(gatewayId, callback)) {
            return;
        }
        JSONObject queryWiFiInfoAllPacket = wrapper.queryWiFiInfoAllPacket(gatewayId);
        Request<WiFiInfoAll> request = new Request<>(service, Request.Method.POST, service.getMobileSDKInitialCache().getTransmissionUrl(), queryWiFiInfoAllPacket, callback).
                addDeviceId(gatewayId).addServiceName("queryWiFiInfoAll");
        // The header is amended before sendRequest, because the request is dispatched inside that
        // call.
        minifttoCacheRequestHeaderBuilderHelper.appendExperienceFlag2Head(request.getHeader());
        request.setResponseListener(response -> helper.callbackWiFiInfoAll(response, callback));
        service.sendRequest(request);
    }

    /**
     * 获取WIFI信息
     * 接口功能描述：获取WIFI信息，包括2.4G,5G等频率SSid数，以及加密等方式
     * 接口说明： 传递网关ID，请求设备关联的WIFI信息
     *
     * @param gatewayId：String  设备ID
     * @param callback：Callback<WiFiInfoAll> WiFi信息回调
     */
    public void queryWiFiInfoAllWithoutLogin(String gatewayId, Callback<WiFiInfoAll> callback, BaseDelegateService service) {
        if (isQueryWiFiInfoAllParamError(gatewayId, callback)) {
            return;
        }
        JSONObject queryWiFiInfoAllPacket = wrapper.queryWiFiInfoAllPacket(gatewayId);
        // Builds the same packet as queryWiFiInfoAll, but sends it with Method.TCP together with
        // an explicit port and SSL flag, where the other methods use POST to the URL alone. No
        // experience flag is added.
        Request<WiFiInfoAll> request =
                new Request<>(service, Request.Method.TCP, service.getMobileSDKInitialCache().getTransmissionUrl(), queryWiFiInfoAllPacket, callback).addDeviceId(gatewayId).addServiceName(
                "queryWiFiInfoAllWithoutLogin");
        // 免登录时通过TCP直连网关的SSL端口
        request.setPort(27998);
        request.setSupportSSLFlag(true);
        // The reply goes through the same helper parser as the logged-in query, so both variants
        // produce WiFiInfoAll the same way.
        request.setResponseListener(event -> {
            helper.callbackWiFiInfoAll(event, callback);
        });
        service.sendRequest(request);
    }

    /**
     * 获取WIFI高级信息(频宽)
     *
     * @param gatewayId，wifiAdvancedInfo 设备ID及带频段类型的高级信息
     * @param callback 频宽信息回调
     */
    public void queryWifiAdvInfo(String gatewayId, WifiAdvancedInfo wifiAdvancedInfo, Callback<WifiAdvancedInfo> callback, BaseDelegateService service) {
        // All three conditions are checked together and fail with the bare "-5" code, without the
        // looked-up message that the ID-only checks attach.
        if (StringUtils.isEmpty(gatewayId) || wifiAdvancedInfo == null || wifiAdvancedInfo.getRadioType() == null) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // Only the radio type's value is sent; every other field of the passed WifiAdvancedInfo is
        // ignored.
        JSONObject queryWiFiInfoAllPacket = wrapper.queryWifiAdvInfoPacket(gatewayId, wifiAdvancedInfo.getRadioType().getValue());
        Request<WifiAdvancedInfo> request = new Request<>(service, Request.Method.POST, service.getMobileSDKInitialCache().getTransmissionUrl(), queryWiFiInfoAllPacket, callback).
                addDeviceId(gatewayId)
                .addServiceName("queryWifiAdvInfo");
        request.setResponseListener(response -> {
            // A fresh object is returned rather than the one passed in, so the result holds only
            // the frequency width and does not carry the radio type over.
            WifiAdvancedInfo advancedInfo = new WifiAdvancedInfo();
            advancedInfo.setFrequencyWidth(FrequencyWidth.createFrequencyWidth(JsonUtil.getParameter(response, "FrequencyWidth")));
            callback.handle(advancedInfo);
        });
        service.sendRequest(request);
    }

    /**
     * 获取设备单个WIFI信息（2.4G,5G）
     *
     * @param gatewayId，ssidIndex 设备ID及SSID索引
     * @param callback WiFi信息回调
     */
    public void queryWifiInfo(String gatewayId, int ssidIndex, Callback<WifiInfo> callback, BaseDelegateService service) {
        if (StringUtils.isEmpty(gatewayId)) {
            callback.exception(new ActionException("-5", "-5", ErrorCode.getErrorMessage("-5")));
            return;
        }
        // Uses the same packet as queryWifiStatus; the two methods differ only in how they read
        // the reply.
        JSONObject queryWifiInfoPacket = wrapper.queryWifiInfoPacket(gatewayId, String.valueOf(ssidIndex));
        Request<WifiInfo> request = new Request<>(service, Request.Method.POST, service.getMobileSDKInitialCache().getTransmissionUrl(), queryWifiInfoPacket, callback).
                addDeviceId(gatewayId)
                .addServiceName("queryWifiInfo");
        // The helper maps the whole reply into a WifiInfo, which is then passed to the callback.
        request.setResponseListener(response -> callback.handle(helper.getWifiInfo(response)));
        service.sendRequest(request);
    }

    /**
     * 获取设备单个WIFI状态(2.4G,5G)
     *
     * @param gatewayId，ssidIndex 设备ID及SSID索引
     * @param callback WiFi状态回调
     */
    public void queryWifiStatus(String gatewayId, int ssidIndex, Callback<WifiInfo> callback, BaseDelegateService service) {
        if (StringUtils.isEmpty(gatewayId)) {
            callback.exception(new ActionException("-5", "-5", ErrorCode.getErrorMessage("-5")));
            return;
        }
        JSONObject queryWifiInfoPacket = wrapper.queryWifiInfoPacket(gatewayId, String.valueOf(ssidIndex));
        Request<WifiInfo> request = new Request<>(service, Request.Method.POST, service.getMobileSDKInitialCache().getTransmissionUrl(), queryWifiInfoPacket, callback).
                addDeviceId(gatewayId).addServiceName("queryWifiStatus");
        request.setResponseListener(response -> {
            WifiInfo wifiInfo = new WifiInfo();
            // Only the Enable field is read. Exactly "1" means enabled, and any other value, null
            // included, gives false.
            wifiInfo.setEnable("1".equals(JsonUtil.getParameter(response, "Enable")));
            callback.handle(wifiInfo);
        });
        service.sendRequest(request);
    }

    /**
     * 获取WIFI信息列表
     * 接口功能描述：获取一个设备的ssid信息
     * 接口说明： 传递网关ID,flag标识,ssidname,其中flag标识命令字类型
     *
     * @param gatewaySn：String  设备ID
     * @param callback：Callback<List<WifiInfo>> SSID信息列表回调
     */
    public void queryWlanSsidInfo(String gatewaySn, List<String> flag, String ssidName, Callback<List<WifiInfo>> callback, BaseDelegateService service) {
        if (StringUtils.isEmpty(gatewaySn)) {
            callback.exception(new ActionException("-5", "-5", ErrorCode.getErrorMessage("-5")));
            return;
        }
        // flag and ssidName go to the wrapper unchecked; only the gateway ID is validated.
        JSONObject queryWlanSsidInfoPacket = wrapper.queryWlanSsidInfoPacket(gatewaySn, flag, ssidName);
        Request<List<WifiInfo>> request = new Request(service, Request.Method.POST, service.getMobileSDKInitialCache().getTransmissionUrl(), queryWlanSsidInfoPacket, callback).
                addDeviceId(gatewaySn).addServiceName("queryWlanSsid");
        request.setResponseListener(response -> helper.callbackWiFiSsidInfo(response, callback));
        service.sendRequest(request);
    }


    /**
     * 设置WiFi信息
     * 接口功能描述：设置WiFi名称，密码，加密
     * 接口说明： 传递网关ID，WiFi信息
     *
     * @param gatewayId：  String  设备ID
     * @param ssidIndex：int SSID索引
     * @param wifiInfo：用户填写的WiFi信息
     * @param callback：Callback<SetWifiInfoResult> 设置WiFi信息回调
     */
    public void setWifiInfo(String gatewayId, int ssidIndex, WifiInfo wifiInfo, Callback<SetWifiInfoResult> callback, BaseDelegateService service) {
        if (isSetWiFiInfoError(gatewayId, wifiInfo, callback)) {
            return;
        }
        // An open network is sent with an empty password, while every other encrypt mode keeps the
        // given one. This changes the caller's WifiInfo object, and the check above guarantees
        // getEncrypt is non-null here.
        wifiInfo.setPassword(EncryptMode.OPEN == wifiInfo.getEncrypt() ? "" : wifiInfo.getPassword());
        // checkNearWay decides the path for each gateway: true selects the near path and false the
        // far path. Both paths receive the wifiInfo already adjusted above.
        if (!localTokenManager.checkNearWay(gatewayId)) {
            helper.setWifiInfoFarWay(gatewayId, ssidIndex, wifiInfo, callback, service);

        } else {
            helper.setWifiInfoNearWay(gatewayId, ssidIndex, wifiInfo, callback, service);

        }
    }

    /**
     * 设置多个WIFI信息接口（2.4G，5G）
     *
     * @param gatewaySn，wifiInfoList 设备ID及WiFi信息集合
     * @param callback 设置结果回调
     */
    public void setWifiInfoList(String gatewaySn, List<WifiInfo> wifiInfoList, Callback<SetWifiInfoListResult> callback, BaseDelegateService service) {
        if (StringUtils.isEmpty(gatewaySn)) {
            callback.exception(new ActionException("-5", "-5", ErrorCode.getErrorMessage("-5")));
            return;
        }

        // A null or empty list fails with the same error as an empty ID, so no task is ever queued
        // for it.
        if (null == wifiInfoList || wifiInfoList.isEmpty()) {
            callback.exception(new ActionException("-5", "-5", ErrorCode.getErrorMessage("-5")));
            return;
        }

        // One task is queued per entry, and each is given the total size, this delegate and the
        // result they share. The tasks run in parallel, so no order between entries is guaranteed.
        // Collecting the single result for the callback is left to SetWifiInfoListRunnable.
        SetWifiInfoListResult setWifiInfoListResult = new SetWifiInfoListResult();
        for (WifiInfo wifiInfo : wifiInfoList) {
            // Every task receives the full list size, for example 2 for a 2.4G and 5G pair, along
            // with this delegate. The entries themselves are not validated before they are queued.
            threadUtils.execute(new SetWifiInfoListRunnable(wifiInfoList.size(), gatewaySn, wifiInfo, callback, service, this, setWifiInfoListResult));
        }
    }
}
