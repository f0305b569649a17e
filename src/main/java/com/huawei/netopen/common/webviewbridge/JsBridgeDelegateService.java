/*
 * Turns network responses for requests made from the web view bridge into callback results or
 * error codes. doResponse checks for transport errors and empty bodies, then picks a path. TCP
 * bodies, and REST successes when requestType is TRANS, go through processTransResult, which
 * checks a second, plugin-level Status. Other REST successes go straight to processResult.
 * processResult shapes the payload by service number: the raw JSON text, a device array filtered
 * by getDeviceJsonArray, or the whole object. The requestType given at construction is the only
 * per-instance state, and it fixes which success path a REST response takes.
 */
package com.huawei.netopen.common.webviewbridge;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.Base64Util;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.network.Response;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService;

import org.apache.commons.lang3.StringUtils;

import dagger.assisted.AssistedInject;
import dagger.assisted.Assisted;

/**
 * 与JS交互
 */
public class JsBridgeDelegateService extends BaseDelegateService {
    private static final String TAG = JsBridgeDelegateService.class.getName();

    /**
     * Plugin status that is not passed on as is: processOntPluginErr reports it as the generic
     * code "-1".
     */
    private static final String ONT_FAILED = "1";

    /**
     * The service numbers below are matched against request.getServiceNumber() in processResult to
     * choose the payload shape.
     */
    private static final int TRANSMISSION_PLUGIN_AUTH = 13011;

    private static final int SMARTDEVICE_DO_ACTION = 13006;

    private static final int SMARTDEVICE_DO_CONFIG = 13005;

    private static final int GET_SMARTDEVICE_BY_SN_LIST = 13000;

    private static final int GET_SMARTDEVICE_BY_SN = 13004;

    private static final int GET_SMARTDEVICE_BY_CLASSES = 13002;

    private static final int GET_SMARTDEVICE_BY_CLASS = 13001;

    private static final int GET_SMARTDEVICE_LIST = 13003;

    private static final String ZIGBEE_TYPE = "zigbeeHub";

    private static final String ZWAVE_TYPE = "zwaveHub";

    /**
     * Set once at construction; read only in processResultOk, where TRANS routes an errCode "0"
     * REST reply through the plugin Status check.
     */
    private final JsBridgeDelegate.RequstType requestType;

    /**
     * requestType comes from the caller through JsBridgeDelegateServiceFactory; the base-class
     * members are set by the factory after this constructor runs.
     */
    @AssistedInject

    protected JsBridgeDelegateService(@Assisted JsBridgeDelegate.RequstType requestType) {
        this.requestType = requestType;
    }

    private void callbackRedirectAuthURL(JSONObject jsonObject, Callback<String> cb) {
        // The callback receives JSON text rather than the JSONObject itself.
        cb.handle(jsonObject.toString());
    }

    private void processOntPluginErr(Callback callback, String failStatus, String failReason, String ontFail) {
        // Example: Status "" or "1" gives ActionException("-1", reason); Status "12" gives
        // ActionException("12", reason).
        if (StringUtils.isEmpty(failStatus) || ontFail.equals(failStatus)) {
            callback.exception(new ActionException("-1", failReason));
        } else {
            callback.exception(new ActionException(failStatus, failReason));
        }
    }

    private void processResultOk(Request<?> request, Callback cb, JSONObject resp) throws JSONException {
        // Only reached after the outer errCode was "0", so the TRANS path adds the inner plugin
        // Status check on top of it.
        if (JsBridgeDelegate.RequstType.TRANS == requestType) {
            processTransResult(request, cb, resp);
            return;
        }
        processResult(request, resp, cb);
    }

    /**
     * Non-TCP responses wrap the plugin reply as Base64 JSON in "return_Parameter"; TCP responses
     * already are the plugin reply. A JSONException here is logged and reported to the callback
     * as error code "-7".
     */
    private void processTransResult(Request<?> request, Callback cb, JSONObject resp) throws JSONException {
        try {
            // TCP bodies reach this method from doResponse already parsed, so only REST bodies
            // need the Base64 field decoded and parsed again.
            if (!Request.Method.TCP.equals(request.getMethod())) {
                resp = FastJsonAdapter.parseObject(Base64Util.decodeToString(JsonUtil.getParameter(resp, "return_Parameter")));
            }
            Logger.info(TAG, "[request_ServiceNumber]:: + %s [return_Parameter]::", String.valueOf(request.getServiceNumber()));
            String ontStatus = JsonUtil.getParameter(resp, "Status");
            // Only the exact string "0" counts as success; a missing or other Status goes to
            // processOntPluginErr.
            if ("0".equals(ontStatus)) {
                processResult(request, resp, cb);
            } else {
                processOntPluginErr(cb, ontStatus, JsonUtil.getParameter(resp, "FailReason"), ONT_FAILED);
            }
        } catch (JSONException e) {
            Logger.error(TAG, "processTransResult failed", e);
            cb.exception(new ActionException("-7"));
        }
    }

    /**
     * Every path ends in exactly one callback call, including a parse error inside
     * processTransResult, which is reported as "-7".
     */
    @Override
    public void doResponse(Request<?> request, Response<?> response) {
        String responseStr = response.getResponseStr();
        Logger.info(TAG, "[Response]::[ %s ]::", String.valueOf(request.getServiceNumber()));

        Exception exception = response.getException();
        Callback<?> cb = request.getCallback();
        // A transport ActionException wins even when a body is present, so the body is never
        // parsed in that case.
        if (exception instanceof ActionException) {
            cb.exception((ActionException) exception);
        } else if (StringUtils.isEmpty(responseStr) || "{}".equals(responseStr)) {
            cb.exception(new ActionException("-6"));
        } else {
            try {
                JSONObject resp = FastJsonAdapter.parseObject(response.getResponseStr());
                // TCP replies carry no REST errCode; the plugin Status is their only result code.
                if (Request.Method.TCP == request.getMethod()) {
                    processTransResult(request, cb, resp);
                } else {
                    String errCode = RestUtil.getErrorCode(resp);
                    // CODE 0 ,service call success
                    if ("0".equals(errCode)) {
                        processResultOk(request, cb, resp);
                    } else if ("167".equals(errCode) && resp.containsKey("return_Parameter")) {
                        String parameter = JsonUtil.optString(resp, "return_Parameter");
                        if (StringUtils.isEmpty(parameter)) {
                            cb.exception(new ActionException("-4"));
                            return;
                        }
                        JSONObject paramObject = FastJsonAdapter.parseObject(Base64Util.decodeToString(parameter));
                        processOntPluginErr(cb, JsonUtil.optString(paramObject, "Status"), JsonUtil.optString(paramObject, "FailReason"), ONT_FAILED);
                    } else {
                        // Any other code is passed through with the server's errDesc as the
                        // reason.
                        String parameter = JsonUtil.getParameter(resp, "errDesc");
                        cb.exception(new ActionException(errCode, parameter));
                    }
                }
            } catch (Exception e) {
                cb.exception(new ActionException("-7"));
            }
        }
    }

    /**
     * 过滤去掉非外置HUB后的设备json数组
     *
     * @param response response
     * @return JSONArray
     */

    public JSONArray getDeviceJsonArray(JSONObject response) {
        JSONArray deviceJsonArray = JsonUtil.getArrayParameter(response, "deviceList");
        // Builds a new array, so the response's own deviceList is left as it was.
        JSONArray filterJsonArray = new JSONArray();
        int size = deviceJsonArray.size();
        for (int i = 0; i < size; i++) {
            // An element that cannot be read as an object is logged and skipped, and the loop goes
            // on with the rest.
            JSONObject object = null;
            try {
                object = deviceJsonArray.getJSONObject(i);
            } catch (JSONException e) {
                Logger.error(TAG, "JSONException in processResult ");
            }
            if (object != null) {
                // 排除ZIGBEE为非外置的HUB
                if (!object.containsKey(ZIGBEE_TYPE) || "external".equals(JsonUtil.getParameter(JsonUtil.getJobParam(object, ZIGBEE_TYPE), "type"))) {
                    // 排除ZWAVE为非外置的HUB
                    if (!object.containsKey(ZWAVE_TYPE) || "external".equals(JsonUtil.getParameter(JsonUtil.getJobParam(object, ZWAVE_TYPE), "type"))) {
                        // Kept when each hub key is absent or its type is "external". For example,
                        // {"zigbeeHub":{"type":"internal"}} is dropped, while
                        // {"zwaveHub":{"type":"external"}} and an object with neither key are
                        // kept.
                        filterJsonArray.add(object);
                    }
                }
            }
        }
        return filterJsonArray;
    }

    /**
     * 对设备数据的特殊处理 过滤去掉非外置的HUB 对透传的数据处理
     */
    @Override
    public void processResult(Request request, JSONObject response, Callback cb) {

        // The service number alone picks the shape handed to the callback, so callers for these
        // numbers must expect a String or a JSONArray instead of a JSONObject.
        int number = request.getServiceNumber();
        switch (number) {
            case TRANSMISSION_PLUGIN_AUTH:
                // 透传接口鉴权的返回数据
                callbackRedirectAuthURL(response, cb);
                break;
            case GET_SMARTDEVICE_LIST:
            case GET_SMARTDEVICE_BY_SN:
            case GET_SMARTDEVICE_BY_CLASSES:
            case GET_SMARTDEVICE_BY_CLASS:
            case GET_SMARTDEVICE_BY_SN_LIST:
                // These five queries return a JSONArray of devices, with hubs that are not
                // external removed.
                cb.handle(getDeviceJsonArray(response));
                break;
            default:
                cb.handle(response);
        }
    }
}
