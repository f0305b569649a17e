/*
 * Answers feature-capability queries for a gateway device and turns the replies into maps of
 * DeviceFeature keyed by feature name. getFeatureList chooses the route. If the device has a local
 * token and the session is a local login, a KERNAL-type token sends an encoded transmission
 * command, and any other local token is answered from the built-in default table with no network
 * call. Otherwise a cloud GET carries the requested names in the URL. Replies tagged with
 * GET_DEVICE_FEATURE are parsed in processResult, while AP queries install a response listener
 * that reads the first "apFeatures" entry. parseDeviceFeature is the shared rule that turns each
 * raw string into a flag and a value.
 */
package com.huawei.netopen.mobile.sdk.impl.service.devicefeature;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.Base64Util;
import com.huawei.netopen.common.util.CommonUtil;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.SecurityUtils;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService;
import com.huawei.netopen.mobile.sdk.service.devicefeature.IDeviceFeatureService;
import com.huawei.netopen.mobile.sdk.service.devicefeature.pojo.DeviceFeature;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;
import com.huawei.netopen.mobile.sdk.wrapper.CommonWrapper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import unnamed.Checked;
import unnamed.ExceptionHandledAnnotation;
import javax.inject.Inject;

public abstract class DeviceFeatureService extends BaseDelegateService implements IDeviceFeatureService {
    /**
     * 获取AP特性列表
     */
    private static final String GET_AP_FEATURE_LIST = "deviceFeatureService.getApFeatureList";
    /**
     * 获取设备支持的接口项
     */
    protected static final int GET_DEVICE_FEATURE = 16001;

    /**
     * 日志标签
     */
    private static final String TAG = DeviceFeatureService.class.getName();

    /**
     * Wifi支持获取邻居Wifi
     */
    private static final String SUPPORT_NEIGHBOUR_WIFI = "SUPPORT_NEIGHBOUR_WIFI";

    @Inject
    protected CmdWrapper cmdWrapper;

    @Inject
    protected CommonWrapper commonWrapper;

    /**
     * 非内核本地登录时返回的默认特性值
     */
    private static final Map<String, String> HUAWEI_FEATURE_MAP = new HashMap<String, String>();

    static {
        // Values stay as strings and go through parseDeviceFeature when served. "true"/"false"
        // become a boolean flag, while "HUAWEI" and "2" keep their text with the flag false.
        HUAWEI_FEATURE_MAP.put("SUPPORT_CHIP_SELF_CHECK", "false");
        HUAWEI_FEATURE_MAP.put("SUPPORT_WIFI_FREQUENCY_WIDTH", "false");
        HUAWEI_FEATURE_MAP.put("SUPPORT_WIFI_STANDARD", "false");
        HUAWEI_FEATURE_MAP.put("SUPPORT_WIFI_ADVERTISEMENT", "false");
        HUAWEI_FEATURE_MAP.put("SUPPORT_WIFI_HARDWARESWITCH", "false");
        HUAWEI_FEATURE_MAP.put("SUPPORT_WIFI_AUTO_CHANNEL_TRIGGER", "false");
        HUAWEI_FEATURE_MAP.put("SUPPORT_WIFI_GET_ALL", "false");
        HUAWEI_FEATURE_MAP.put("SUPPORT_SPEC", "HUAWEI");
        HUAWEI_FEATURE_MAP.put("SUPPORT_SPEC_VERSION", "2");
        HUAWEI_FEATURE_MAP.put(SUPPORT_NEIGHBOUR_WIFI, "true");
        HUAWEI_FEATURE_MAP.put("SUPPORT_CHANNEL_SERVICE", "false");
        HUAWEI_FEATURE_MAP.put("SUPPORT_CHANNEL_PLUGIN", "false");
        HUAWEI_FEATURE_MAP.put("SUPPORT_PLUGIN_KERNEL", "false");
        HUAWEI_FEATURE_MAP.put("SUPPORT_PLUGIN_IMPLEMENT_SERVICE", "false");
        HUAWEI_FEATURE_MAP.put("SUPPORT_AP", "true");
        HUAWEI_FEATURE_MAP.put("SUPPORT_AP_REBOOT", "false");
        HUAWEI_FEATURE_MAP.put("SUPPORT_LAN_SPEEDUP", "true");
        HUAWEI_FEATURE_MAP.put("SUPPORT_AP_NEIGHBOUR_WIFI", "false");
        HUAWEI_FEATURE_MAP.put("SUPPORT_AP_NEIGHBOUR_WIFI_ONLY_ALL", "false");
        HUAWEI_FEATURE_MAP.put("SUPPORT_AP_WIFI_AUTO_CHANNEL_TRIGGER", "false");
        HUAWEI_FEATURE_MAP.put("SUPPORT_PLUGIN_SELF_HEALTH_CHECK", "false");
        HUAWEI_FEATURE_MAP.put("SUPPORT_PING_TEST", "false");
        HUAWEI_FEATURE_MAP.put("SUPPORT_TRACEROUTE_TEST", "false");
        HUAWEI_FEATURE_MAP.put("SUPPORT_HG_LOCAL_RECOVERY", "true");
        HUAWEI_FEATURE_MAP.put("SUPPORT_GET_WAN_INFO", "true");
        HUAWEI_FEATURE_MAP.put("SUPPORT_GUEST_WIFI", "true");
        HUAWEI_FEATURE_MAP.put("SUPPORT_AP_GET_WIFI_LIST", "false");
        HUAWEI_FEATURE_MAP.put("SUPPORT_LOG", "false");
        HUAWEI_FEATURE_MAP.put("SUPPORT_RESTART_OSGI", "false");

    }

    /**
     * Hands back the "features" object of the first apFeatures entry and ignores any further
     * entries. If that entry has no "features" key, fastjson's getJSONObject gives null and handle
     * receives null. A null parameter, a non-object first entry or a JSON error all end in
     * ActionException "-7".
     */
    protected void callbackAPFeatureList(final Callback<JSONObject> callback, final JSONObject parameter) {
        if (parameter == null) {
            callback.exception(new ActionException("-7"));
            return;
        }
        try {
            JSONArray apFeatures = parameter.getJSONArray("apFeatures");
            if (apFeatures != null && !apFeatures.isEmpty()) {
                // An empty apFeatures array falls through and is reported as "-7" like a missing one.
                Object obj = apFeatures.get(0);
                if (obj instanceof JSONObject) {
                    JSONObject apFeature = (JSONObject) obj;
                    callback.handle(apFeature.getJSONObject("features"));
                    return;
                }
            }
        } catch (JSONException e) {
            Logger.error(TAG, "failed to get ap feature");
        }
        callback.exception(new ActionException("-7"));
    }

    /**
     * Builds the map from the reply's "features" object and drops entries whose parsed value is
     * null. For example {"SUPPORT_AP":"true","X":"null"} keeps only SUPPORT_AP, with flag true. A
     * reply without "features" gives an empty map, not an error. parameter must be non-null, since
     * the catch covers only JSONException.
     */
    private void callbackGetFeatureList(final JSONObject parameter, final Callback<Map<String, DeviceFeature>> callback) {
        Map<String, DeviceFeature> featureMap = new HashMap<>();
        try {
            JSONObject features = parameter.getJSONObject("features");
            if (features != null) {
                for (Object key : features.keySet()) {
                    String keyStr = key.toString();
                    DeviceFeature feature = parseDeviceFeature(keyStr, JsonUtil.optString(features, keyStr));
                    if (feature.getFeatureValue() != null) {
                        featureMap.put(keyStr, feature);
                    }
                }
            }
        } catch (JSONException e) {
            // A parse failure discards the entries already collected and reports "-7" instead of a
            // partial map.
            Logger.error(TAG, "getFeatureList error");
            callback.exception(new ActionException("-7"));
            return;
        }
        callback.handle(featureMap);
    }

    /**
     * Serves answers from HUAWEI_FEATURE_MAP. A null or empty list returns every default.
     * Otherwise each requested name is returned, including names the table lacks. Unlike
     * callbackGetFeatureList, entries with a null value are kept.
     */
    private void callbackGetLocalFeatureList(final List<String> featureList, final Callback<Map<String, DeviceFeature>> callback) {
        Map<String, DeviceFeature> ontFeatureMap = new HashMap<>();
        if (featureList == null || featureList.isEmpty()) {
            Set<Entry<String, String>> entrySet = HUAWEI_FEATURE_MAP.entrySet();
            for (Entry<String, String> entry : entrySet) {
                String key = entry.getKey();
                ontFeatureMap.put(key, parseDeviceFeature(key, entry.getValue()));
            }
        } else {
            for (String feature : featureList) {
                String value = null;
                if (HUAWEI_FEATURE_MAP.containsKey(feature)) {
                    value = HUAWEI_FEATURE_MAP.get(feature);
                }
                // An unknown name is parsed from null, which gives value null and flag false,
                // except that SUPPORT_RADIO_OPTIMIZE still gets flag true.
                ontFeatureMap.put(feature, parseDeviceFeature(feature, value));
            }
        }
        callback.handle(ontFeatureMap);
    }

    /**
     * 设备有本地令牌且当前为本地登录时走近端通道
     */
    private boolean checkNearWay(final String deviceId) {
        return StringUtils.isNotEmpty(this.localTokenManager.getLocalToken(deviceId)) && this.localTokenManager.isLocalLogin();
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void getFeatureList(final String deviceId, final List<String> featureList, final Callback<Map<String, DeviceFeature>> callback) {
        if (StringUtils.isEmpty(deviceId)) {
            Logger.error(TAG, "invalid param");
            callback.exception(new ActionException("-5"));
            return;
        }
        // A local token alone is not enough; without a local login the request takes the cloud
        // route.
        if (checkNearWay(deviceId)) {
            LocalTokenManager.LocalTokenType localTokenType = this.localTokenManager.getLocalInfoEntity(deviceId).getLocalTokenType();
            // featureList is not sent on this route, so the reply holds whatever features the
            // device reports.
            if (LocalTokenManager.LocalTokenType.KERNAL == localTokenType) {
                JSONObject jsonBody = this.cmdWrapper.jsonHead(deviceId);
                try {
                    jsonBody.put("Parameter", Base64Util.encode(
                            CmdWrapper.getOntCommonParam("deviceFeatureService.getFeatureList").toString()));
                } catch (JSONException e) {
                    // The error is only logged, and the request is still sent without a Parameter
                    // field.
                    Logger.error(TAG, "failed to getFeatureList");
                }
                Request<Map<String, DeviceFeature>> request =
                        new Request<>(this, Request.Method.POST, mobileSDKInitialCache.getTransmissionUrl(), jsonBody, callback);
                // The service number routes the reply through processResult into
                // callbackGetFeatureList.
                request.addServiceNumber(GET_DEVICE_FEATURE).addDeviceId(deviceId);
                sendRequest(request);
            } else {
                callbackGetLocalFeatureList(featureList, callback);
            }
        } else {
            sendGetFeatureListReq(deviceId, featureList, callback);
        }
    }

    /**
     * "true"/"false", in any case, give a boolean flag and keep the original text. Any other
     * string gets flag true only when it is exactly "1" or the feature is SUPPORT_RADIO_OPTIMIZE,
     * and "null" in any case becomes a null value. Examples: ("A","TRUE") gives true,"TRUE";
     * ("A","1") gives true,"1"; ("SUPPORT_RADIO_OPTIMIZE","0") gives true,"0"; ("A","NULL") gives
     * false,null.
     */
    private DeviceFeature parseDeviceFeature(final String featureName, final String featureStr) {
        DeviceFeature deviceFeature;
        final String radioOptimize = "SUPPORT_RADIO_OPTIMIZE";
        if ("true".equalsIgnoreCase(featureStr) || "false".equalsIgnoreCase(featureStr)) {
            deviceFeature = new DeviceFeature(Boolean.parseBoolean(featureStr), featureName, featureStr);
        } else {
            final String one = "1";
            deviceFeature = new DeviceFeature(radioOptimize.equals(featureName) || one.equals(featureStr), featureName,
                    "null".equalsIgnoreCase(featureStr) ? null : featureStr);
        }

        return deviceFeature;
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void processResult(Request request, JSONObject returnParameter, Callback callback) {
        // The cast below holds for the requests built in this class, each of which pairs
        // GET_DEVICE_FEATURE with a Map callback.
        if (GET_DEVICE_FEATURE == request.getServiceNumber()) {
            Callback<Map<String, DeviceFeature>> feaCallback = (Callback<Map<String, DeviceFeature>>) callback;
            callbackGetFeatureList(returnParameter, feaCallback);
        }

        // This runs independently of the branch above, so a request with both a service number and
        // a listener notifies twice. queryAPFeatureList sets no service number itself and gets its
        // result only through here.
        if (request.getResponseListener() != null) {
            request.postMainThreadSuccess(request.getResponseListener(), returnParameter);
        }
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void queryAPFeatureList(final String deviceId, final String apMac, final Callback<JSONObject> callback) {
        // Both deviceId and apMac are required.
        if (CommonUtil.isParamsEmpty(deviceId, apMac)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject reqJsonObject = this.cmdWrapper.jsonHead(deviceId);
        JSONObject jsonObject = new JSONObject();
        // The command object is built here rather than by cmdWrapper.getCommand so that the mac
        // field can be added before base64 encoding.
        jsonObject.put("SequenceId", SecurityUtils.getSequenceId());
        jsonObject.put("CmdType", "deviceFeatureService.getApFeatureList");
        jsonObject.put("mac", apMac);
        reqJsonObject.put("Parameter", Base64Util.encode(jsonObject.toString()));
        Request<JSONObject> request =
                new Request<>(this, Request.Method.POST, mobileSDKInitialCache.getTransmissionUrl(), reqJsonObject, callback);
        // The reply goes to the listener, which extracts the first AP entry, instead of through
        // the GET_DEVICE_FEATURE parsing.
        request.setResponseListener(response -> callbackAPFeatureList(callback, response));
        request.setDeviceId(deviceId);
        sendRequest(request);
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void queryFeatureListByTransmission(@NonNull final String deviceId, @NonNull final Callback<Map<String, DeviceFeature>> callback) {
        // Lombok's @NonNull already rejects null with a NullPointerException, so this check
        // catches only an empty id. The request below always uses the transmission channel and
        // asks for the full list, whatever the login mode.
        if (StringUtils.isEmpty(deviceId)) {
            Logger.error(TAG, "invalid param");
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject reqJsonObject = cmdWrapper.getCommand("deviceFeatureService.getFeatureList", deviceId);
        Request<Map<String, DeviceFeature>> request =
                new Request<>(this, Request.Method.POST, mobileSDKInitialCache.getTransmissionUrl(), reqJsonObject, callback);
        request.setServiceNumber(GET_DEVICE_FEATURE);
        request.setDeviceId(deviceId);

        sendRequest(request);
    }

    /**
     * Used on the cloud route. Names are joined with commas and URL-encoded into one path segment,
     * so [SUPPORT_AP, SUPPORT_LOG] gives "SUPPORT_AP,SUPPORT_LOG", which is sent as
     * "SUPPORT_AP%2CSUPPORT_LOG". A null or empty list leaves the segment empty, and the URL ends
     * with "device-features/".
     */
    protected void sendGetFeatureListReq(final String deviceId, final List<String> featureList, Callback<Map<String, DeviceFeature>> callback) {
        Request<Map<String, DeviceFeature>> request = new Request<>();
        request.setMethod(Request.Method.GET);
        request.setCallback(callback);
        request.setService(this);
        request.setServiceNumber(GET_DEVICE_FEATURE);

        StringBuilder url = new StringBuilder();
        String featureListParam = "";
        if (featureList != null && !featureList.isEmpty()) {
            for (String feature : featureList) {
                url.append(feature).append(',');
            }
            // Drops the trailing comma left by the loop.
            featureListParam = url.substring(0, url.length() - 1);
        }
        Logger.info(TAG, "featureList: %s", featureListParam);
        try {
            featureListParam = URLEncoder.encode(featureListParam, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.error(TAG, "sendGetFeatureListReq fail", e);
            callback.exception(new ActionException("-7"));
            return;
        }

        // Only the feature segment is encoded; deviceId goes into the path as given.
        request.setUrl(String
                .format(Locale.ENGLISH, "rest/home-gateway-proxy/v1/gateway-devices/%s/device-features/%s", deviceId,
                                        featureListParam));
        // The basic head is attached as a body even though the method is GET.
        request.setBody(this.commonWrapper.getBasicHead().toString());
        sendRequest(request);
    }

}
