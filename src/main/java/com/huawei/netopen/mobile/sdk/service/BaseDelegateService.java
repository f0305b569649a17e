/*
 * Base for services that send network requests and turn the responses into callback results.
 * sendRequest first rewrites transmission requests, which may move them to a local gateway over
 * TCP. It then builds the final URL or checks the body according to the method, adds the request
 * to the injected RequestQueue and starts the queue. doResponse sorts each response: transport
 * errors, empty or special replies and failed status codes go to callback.exception, while
 * successful data goes to the subclass's processResult. Dependencies are field-injected and must
 * be set before any request is sent.
 */
package com.huawei.netopen.mobile.sdk.service;

import androidx.annotation.VisibleForTesting;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.Base64Util;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.common.util.Util;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.network.IService;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.network.RequestQueue;
import com.huawei.netopen.mobile.sdk.network.Response;

import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;

/**
 * 封装网络请求接口
 */
@Setter(onMethod_ = {@VisibleForTesting})
public abstract class BaseDelegateService implements IService {

    // Service number whose cloud responses go to processResult whatever their error code, unless
    // the code is 0, or 167 with a return_Parameter.
    private static final int QUERY_OMUSER = 30001;

    // Service number for which error code 250 is handed to processResult instead of being reported
    // as a failure.
    private static final int OSGI_INSTALL_UPDATE_BUNDLE = 3002;

    private static final String TAG = BaseDelegateService.class.getName();

    /**
     * 请求队列
     */
    @Inject
    protected RequestQueue requestQueue;

    /**
     * 通用信息获取
     */
    @Getter
    @Inject
    public MobileSDKInitialCache mobileSDKInitialCache;

    /**
     * REST请求工具
     */
    @Inject
    protected RestUtil restUtil;

    /**
     * 本地token管理类，用于获取本地token等信息
     */
    @Inject
    protected LocalTokenManager localTokenManager;

    @Inject
    protected BaseSharedPreferences baseSharedPreferences;

    /**
     * 处理请求
     *
     * @param request
     */
    public void sendRequest(@NonNull Request<?> request) {
        // This must run first. It can rename the body's MAC field, or switch a transmission
        // request to TCP with a new body, and the method branches below then act on the rewritten
        // request.
        dealTransOntReq(request);
        String path = request.getUrl();
        String body = request.getBody();
        Callback<?> callback = request.getCallback();

        // 执行网络请求
        if (request.getMethod() == Request.Method.POST || request.getMethod() == Request.Method.PUT) {

            // 获取请求参数
            if (body == null) {
                // The callback is used without a null check, so POST, PUT and TCP requests need
                // one when their body may be missing.
                callback.exception(new ActionException("-7", "no request body"));
                return;
            }
            // For POST and PUT only the URL is rewritten, through restUtil.postUrl; the body is
            // sent unchanged.
            final String postUrl = restUtil.postUrl(path);
            request.setUrl(postUrl);
            request.setBody(body);
        } else if (request.getMethod() == Request.Method.GET) {
            // 执行参数拼接
            try {
                // For GET the body is a JSON object that is turned into query parameters. If it
                // fails to parse, the error is logged and the request is still queued with its
                // original URL.
                JSONObject data = FastJsonAdapter.parseObject(body);
                final String queryUrl = restUtil.getUrl(path, data);
                request.setUrl(queryUrl);
            } catch (JSONException e) {
                Logger.error(TAG, "sendRequest is fail");
            }
        } else if (request.getMethod() == Request.Method.TCP) {
            // TCP/local请求
            if (body == null) {
                callback.exception(new ActionException("-7", "no request body"));
                return;
            }
            request.setBody(body);
        }
        requestQueue.add(request);
        requestQueue.start();
    }

    /**
     * 执行请求处理
     *
     * @param request
     */
    @Override
    public void doResponse(Request<?> request, Response<?> response) {
        String result = response.getResponseStr();
        Exception exception = response.getException();
        Callback<?> callback = request.getCallback();
        // Checks run in this order: a transport exception first, then an empty or "{}" body (-6),
        // then the literal reply "911" (-1). Only after these is the text parsed as JSON.
        if (exception != null) {
            processExceptionCallback(exception, callback);
        } else if (StringUtils.isEmpty(result) || "{}".equals(result)) {
            callback.exception(new ActionException("-6"));
        } else if ("911".equals(result)) {
            callback.exception(new ActionException("-1", "This ONT not support SSL"));
        } else {
            // 获取return-parameter中的数据
            try {
                JSONObject json = FastJsonAdapter.parseObject(result);
                // TCP replies are read as they are. Others first go through parseCloudResponse,
                // which returns null once it has already answered the callback.
                if (Request.Method.TCP != request.getMethod()) {
                    json = parseCloudResponse(request, callback, json);
                }
                if (json == null) {
                    return;
                }
                String statusCode = JsonUtil.optString(json, "Status");
                // Status "0" means success. Any other value is an error with FailReason as its
                // text, and an empty Status or "1" is reported as -1; for example, Status "3"
                // gives ActionException("3", FailReason).
                if ("0".equals(statusCode)) {
                    processResult(request, json, callback);
                } else {
                    String errDesc = JsonUtil.optString(json, "FailReason");
                    JsonUtil.optString(json, "FailCode");
                    if (!StringUtils.isNotEmpty(statusCode) || statusCode.equals("1")) {
                        statusCode = "-1";
                    }
                    callback.exception(new ActionException(statusCode, errDesc));
                }
            } catch (Exception e) {
                // Parse errors, and anything thrown by processResult, end here as -7 with the
                // exception message.
                Logger.error(TAG, "", e);
                callback.exception(new ActionException("-7", e.getMessage()));
            }
        }
    }

    private void processExceptionCallback(Exception e, Callback<?> callback) {
        // ActionExceptions are passed on unchanged so that their codes survive; any other
        // exception is wrapped as -7.
        if (e instanceof ActionException) {
            callback.exception((ActionException) e);
        } else {
            callback.exception(new ActionException("-7", e.getMessage()));
        }
    }

    private JSONObject parseCloudResponse(Request<?> request, Callback<?> callback, JSONObject json)
            throws JSONException {
        // Returns the JSON whose Status is checked next, or null when the callback has already
        // been answered. Error code 0 with a return_Parameter yields its Base64-decoded JSON,
        // while error code 0 without one sends the whole reply to processResult.
        String errorcode = RestUtil.getErrorCode(json);
        if ("0".equals(errorcode)) {
            // 获取return-parameter中的数据
            String returnParams;
            if (json.containsKey("return_Parameter")) {
                returnParams = JsonUtil.optString(json, "return_Parameter");
                if (StringUtils.isEmpty(returnParams)) {
                    callback.exception(new ActionException("-4"));
                    return null;
                }
                json = FastJsonAdapter.parseObject(Base64Util.decodeToString(returnParams));
            } else {
                processResult(request, json, callback);
                return null;
            }
        } else if ("167".equals(errorcode) && json.containsKey("return_Parameter")) {
            // Code 167 with a return_Parameter always ends as an error. The decoded Status and
            // FailReason are reported, with an empty Status or "1" mapped to -1, and even a
            // decoded Status of 0 goes to callback.exception.
            String returnParams;
            returnParams = JsonUtil.optString(json, "return_Parameter");
            if (StringUtils.isEmpty(returnParams)) {
                callback.exception(new ActionException("-4"));
            } else {
                json = FastJsonAdapter.parseObject(Base64Util.decodeToString(returnParams));
                String statusCode = JsonUtil.optString(json, "Status");
                String errDesc = JsonUtil.optString(json, "FailReason");
                if (StringUtils.isEmpty(statusCode) || "1".equals(statusCode)) {
                    callback.exception(new ActionException("-1", errDesc));

                } else {
                    callback.exception(new ActionException(statusCode, errDesc));
                }
            }
            return null;
        } else if (request.getServiceNumber() == QUERY_OMUSER) {
            processResult(request, json, callback);
            return null;
        } else if ("250".equals(errorcode) && OSGI_INSTALL_UPDATE_BUNDLE == request.getServiceNumber()) {
            processResult(request, json, callback);
            return null;
        } else {
            // Any other code is reported with the reply's errDesc; for example, code 5 gives
            // ActionException("5", errDesc).
            String errDesc = JsonUtil.optString(json, "errDesc");
            callback.exception(new ActionException(errorcode, errDesc));
            return null;
        }
        return json;
    }

    // Receives the success JSON; each subclass turns it into the callback's result.
    public abstract void processResult(Request<?> request, JSONObject returnJson, Callback<?> callback);

    /**
     * 处理走网关/走ont转发 请求参数格式化
     *
     * @param request
     */
    public void dealTransOntReq(Request<?> request) {
        // 已指定端口的TCP请求
        if (request.getPort() != 0 && request.getMethod() == Request.Method.TCP) {
            // A TCP request with a port already set only has its MAC field renamed and skips the
            // local token routing.
            replaceTransmissonBody(request, request.getBody());
            return;
        }
        if (StringUtils.isEmpty(request.getUrl())) {
            return;
        }
        // 判断ont转发请求
        if (request.getUrl().contains("smartgateway/transmissionOnt")
                || request.getUrl().contains("ponmgmt/smartgateway/transmission")) {
            // Only the two transmission endpoints are redirected, and only when a local token
            // exists for the device and either local login is active or the request is already
            // TCP. Otherwise the request stays a cloud request, with MAC renamed to deviceID.
            replaceTransmissonBody(request, request.getBody());
            String token = localTokenManager.getLocalToken(request.getDeviceId());
            if (StringUtils.isEmpty(token) || (!localTokenManager.isLocalLogin() && request.getMethod() != Request.Method.TCP)) {
                Logger.info(TAG, "local login status is false");
                return;
            }
            transRequestToLocal(request, token);
        }
    }

    // 将body中的MAC字段替换为deviceID
    private void replaceTransmissonBody(Request<?> request, String body) {
        // Example: {"MAC":"m1","a":1} becomes {"a":1,"deviceID":"m1"}. A body without MAC, or one
        // that fails to parse, is left as it is.
        if (null != body) {
            JSONObject jsonObj;
            try {
                jsonObj = FastJsonAdapter.parseObject(body);
                String key = "MAC";
                if (jsonObj.containsKey(key)) {
                    String mac = JsonUtil.getString(jsonObj, key);
                    jsonObj.remove(key);
                    jsonObj.put("deviceID", mac);
                    request.setBody(jsonObj.toString());
                }
            } catch (JSONException e) {
                Logger.error(TAG, "replaceTransmissonBody error");
            }
        }
        Logger.info(TAG, "dealTransOntReq method: %s", request.getMethod().name());
    }

    private void transRequestToLocal(Request<?> request, String token) {
        try {
            // Switching to TCP makes sendRequest take its TCP branch, which keeps the URL and
            // needs a body.
            request.setMethod(Request.Method.TCP);
            JSONObject requestJson = FastJsonAdapter.parseObject(request.getBody());
            // clientId, token and pluginName are dropped from the body, and the local token goes
            // into the capitalised Token field further down.
            requestJson.remove("clientId");
            requestJson.remove("token");
            requestJson.remove("pluginName");
            // KERNAL类型的本地token走网关内核插件端口
            if (localTokenManager.getLocalInfoEntity(request.getDeviceId()).getLocalTokenType() == LocalTokenManager.LocalTokenType.KERNAL) {
                // For a KERNAL local token the request goes to port 27998, and RPCMethod and
                // Plugin_Name are filled in only when the body lacks them.
                request.setPort(27998);
                if (StringUtils.isEmpty(JsonUtil.optString(requestJson, "RPCMethod"))) {
                    requestJson.put("RPCMethod", "SetPlug-inParameterValues");
                }
                if (StringUtils.isEmpty(JsonUtil.optString(requestJson, "Plugin_Name"))) {
                    requestJson.put("Plugin_Name", "com.huawei.smarthome.kernel");
                }
            } else {
                Logger.error(TAG, "mobile ONT is no longer supported");
            }
            // Token, ID and Version are added only when missing or empty, so any values already in
            // the body are kept; ID comes from Util.createID.
            if (StringUtils.isEmpty(JsonUtil.optString(requestJson, "Token"))) {
                requestJson.put("Token", token);
            }
            if (StringUtils.isEmpty(JsonUtil.optString(requestJson, "ID"))) {
                requestJson.put("ID", Util.createID());
            }
            if (StringUtils.isEmpty(JsonUtil.optString(requestJson, "Version"))) {
                requestJson.put("Version", "1.0");
            }
            request.setBody(requestJson.toString());
        } catch (JSONException e) {
            Logger.error(TAG, "sendTransRequest is fail");
        }
    }
}
