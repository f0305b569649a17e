/*
 * Builds and sends REST requests for H5 pages: three speed-test calls that query the
 * configuration, query history and save a record, and one pass-through call that runs an
 * application action on a device. Each method creates a Request and fills in its method, callback,
 * service number, URL and body. It then gets a BaseDelegateService from the factory for the
 * request kind and hands the request to that service's sendRequest, so results reach the caller
 * only through the Callback. The speed-test paths switch between a consumer and an om prefix by
 * the app type held in MobileSDKInitialCache. The pass-through call uses that cache's transmission
 * URL and a command built by DeviceWrapper.
 */
package com.huawei.netopen.common.webviewbridge;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.AppType;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService;
import com.huawei.netopen.mobile.sdk.wrapper.DeviceWrapper;

import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;

import org.apache.commons.lang3.StringUtils;

import unnamed.ExceptionHandledAnnotation;
import unnamed.Checked;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * H5调用应用开放API接口服务
 *
 */
@Singleton
public class JsBridgeDelegate {
    private static final String TAG = JsBridgeDelegate.class.getName();

    /**
     * Keys shared by the incoming H5 parameters and the outgoing body or header; the same name is
     * used on both sides.
     */
    private static final String DIMENSION = "dimension";

    private static final String DIMENSION_DEVICE_ID = "dimensionDeviceId";

    private static final String TEST_TYPE = "testType";

    /**
     * Service numbers set on each Request through setServiceNumber; each method uses exactly one
     * of them.
     */
    private static final int TEST_HISTORY_RECORD = 13016;

    private static final int SAVE_TEST_RECORD = 13017;

    private static final int TEST_CONFIG_MANAGEMENT = 13015;

    private static final int APPLICATION_DO_ACTION = 13007;

    /**
     * Selects which service the factory builds: TRANS for applicationDoAction and COMMON for all
     * three speed-test methods.
     */
    protected enum RequstType {
        /**
         * 第三方请求方式
         */
        TRANS,
        /**
         * 通用请求
         */
        COMMON
    }

    @NonNull
    private final DeviceWrapper deviceWrapper;

    @NonNull
    private final JsBridgeDelegateServiceFactory jsBridgeDelegateServiceFactory;

    @NonNull
    private final MobileSDKInitialCache mobileSDKInitialCache;

    /**
     * Marked volatile so that a value set on one thread is seen by other threads that read it
     * through the Lombok getter.
     */
    @Getter
    @Setter
    private volatile String defaultUrl;

    @Inject
    public JsBridgeDelegate(final DeviceWrapper deviceWrapper, final JsBridgeDelegateServiceFactory jsBridgeDelegateServiceFactory,
        final MobileSDKInitialCache mobileSDKInitialCache) {
        super();
        // Each dependency is checked here, so a missing one fails at construction with the
        // parameter's name instead of later inside a request.
        if (deviceWrapper == null) {
            throw new IllegalArgumentException("deviceWrapper is marked non-null but is null");
        }
        if (jsBridgeDelegateServiceFactory == null) {
            throw new IllegalArgumentException("jsBridgeDelegateServiceFactory is marked non-null but is null");
        }
        if (mobileSDKInitialCache == null) {
            throw new IllegalArgumentException("mobileSDKInitialCache is marked non-null but is null");
        }
        this.deviceWrapper = deviceWrapper;
        this.jsBridgeDelegateServiceFactory = jsBridgeDelegateServiceFactory;
        this.mobileSDKInitialCache = mobileSDKInitialCache;
    }

    /**
     * 查询速度测试配置方案
     *
     * @param callback 查询配置管理
     */
    @ExceptionHandledAnnotation
    @Checked
    public void querySegmentSpeedTestConfigManagement(final Callback<JSONObject> callback) {
        final Request<JSONObject> request = new Request<>();
        request.setMethod(Request.Method.GET);
        request.setCallback(callback);
        // The service comes from the factory on each call and is both attached to the request and
        // used to send it.
        final BaseDelegateService service = jsBridgeDelegateServiceFactory.create(RequstType.COMMON);
        request.setService(service);
        request.setServiceNumber(TEST_CONFIG_MANAGEMENT);
        JSONObject jsonObject = new JSONObject();
        // The GENERIC app type selects the consumer path, and any other type, including null,
        // selects the om path. The body is an empty JSON object even though the method is GET.
        String path = AppType.GENERIC
            .equals(mobileSDKInitialCache.getAppType()) ? "rest/home-network/consumer/app/v1/speed-test/config-management"
                : "rest/home-network/om/app/v1/speed-test/config-management";
        request.setUrl(path);
        request.setBody(jsonObject.toString());
        service.sendRequest(request);
    }

    /**
     * 查询速度测试记录
     *
     * @param params 测试记录request信息
     * @param callback 查询配置历史记录
     */
    @ExceptionHandledAnnotation
    @Checked
    public void querySegmentSpeedTestHistoryRecord(final String params, final Callback<JSONObject> callback) {
        final Request<JSONObject> request = new Request<>();
        request.setMethod(Request.Method.GET);
        request.setCallback(callback);
        final BaseDelegateService service = jsBridgeDelegateServiceFactory.create(RequstType.COMMON);
        request.setService(service);
        request.setServiceNumber(TEST_HISTORY_RECORD);
        final JSONObject jsonObject = new JSONObject();
        String testType;
        try {
            final com.alibaba.fastjson.JSONObject paramsJSON = FastJsonAdapter.parseObject(params);
            final String mac = JsonUtil.getParameter(paramsJSON, "mac");
            final String startTime = JsonUtil.getParameter(paramsJSON, "startDate");
            final String endTime = JsonUtil.getParameter(paramsJSON, "endDate");
            final String limit = JsonUtil.getParameter(paramsJSON, "limitCount");
            final String offset = JsonUtil.getParameter(paramsJSON, "offset");
            final String dimension = JsonUtil.getParameter(paramsJSON, DIMENSION);
            final String dimensionDeviceId = JsonUtil.getParameter(paramsJSON, DIMENSION_DEVICE_ID);
            // Some H5 keys are renamed for the server: startDate becomes startTime, endDate
            // becomes endTime and limitCount becomes limit. The keys mac, offset, both dimension
            // keys and testOwner keep their names.
            jsonObject.put("mac", mac);
            jsonObject.put("startTime", startTime);
            jsonObject.put("endTime", endTime);
            jsonObject.put(DIMENSION, dimension);
            jsonObject.put(DIMENSION_DEVICE_ID, dimensionDeviceId);
            jsonObject.put("limit", limit);
            jsonObject.put("offset", offset);
            jsonObject.put("testOwner", JsonUtil.getParameter(paramsJSON, "testOwner"));
            testType = JsonUtil.getParameter(paramsJSON, TEST_TYPE);
            // testType goes in a request header, not in the body. An empty or missing value is
            // sent as "0", so "" gives "0" while "2" stays "2".
            request.getHeader()
                .put(TEST_TYPE, StringUtils.isEmpty(testType) ? "0" : testType);
        } catch (JSONException e) {
            // A parse failure is only logged, and the request still goes out with whatever fields
            // were put before the failure. If the failure came before testType was read, no
            // testType header is sent.
            Logger.error(TAG, "querySegmentSpeedTestHistoryRecord is fail");
        }
        String path = AppType.GENERIC
            .equals(mobileSDKInitialCache.getAppType()) ? "rest/home-network/consumer/app/v1/speed-test/record"
                : "rest/home-network/om/app/v1/speed-test/record";
        request.setUrl(path);
        request.setBody(jsonObject.toString());
        service.sendRequest(request);
    }

    /**
     * 保存测速结果
     *
     * @param info 测速结果
     * @param callback 保存测速结果
     */
    @ExceptionHandledAnnotation
    @Checked
    public void saveSegmentSpeedTestRecord(final String info, final Callback<JSONObject> callback) {
        final Request<JSONObject> request = new Request<>();
        request.setMethod(Request.Method.PUT);
        request.setCallback(callback);
        final BaseDelegateService service = jsBridgeDelegateServiceFactory.create(RequstType.COMMON);
        request.setService(service);
        request.setServiceNumber(SAVE_TEST_RECORD);
        // Same record path as the history query, but sent with PUT and with info passed unchanged
        // as the body.
        String path = AppType.GENERIC
            .equals(mobileSDKInitialCache.getAppType()) ? "rest/home-network/consumer/app/v1/speed-test/record"
                : "rest/home-network/om/app/v1/speed-test/record";
        request.setUrl(path);
        request.setBody(info);
        service.sendRequest(request);
    }

    /**
     * 用于访问第三方应用服务
     *
     * @param params 应用调用信息
     * @param parameters 请求参数
     * @param deviceId 设备id
     * @param callback 回调
     */
    @ExceptionHandledAnnotation
    @Checked
    public void applicationDoAction(final String params, final String parameters, final String deviceId, final Callback<JSONObject> callback) {
        final Request<JSONObject> request = new Request<>();
        request.setMethod(Request.Method.POST);
        request.setCallback(callback);
        // TRANS selects the third-party service kind, unlike the COMMON service used by the
        // speed-test methods.
        final BaseDelegateService service = jsBridgeDelegateServiceFactory.create(RequstType.TRANS);
        request.setService(service);
        request.setServiceNumber(APPLICATION_DO_ACTION);
        final JSONObject command;
        try {
            final com.alibaba.fastjson.JSONObject paramsJSON = FastJsonAdapter.parseObject(params);
            final String applicationName = JsonUtil.getParameter(paramsJSON, "applicationName");
            final String serviceName = JsonUtil.getParameter(paramsJSON, "serviceName");
            final String action = JsonUtil.getParameter(paramsJSON, "action");
            // An empty, null or literal "undefined" parameters string is replaced by "{}" before
            // it enters the command.
            final String transParameters = StringUtils.isEmpty(parameters) || "undefined"
                .equals(parameters) ? new JSONObject().toString() : parameters;
            // The device id goes both into the command here and onto the request through
            // setDeviceId below.
            command = deviceWrapper.getCommond("applicationManager.doAction", deviceId, applicationName, serviceName, action, transParameters);
        } catch (JSONException e) {
            Logger.error(TAG, "applicationDoAction is fail");
            // Unlike the history query, a parse failure ends the call here: the callback gets code
            // "-5" and no request is sent.
            callback.exception(new ActionException("-5"));
            return;
        }
        // The URL is the cache's transmission URL rather than a fixed path.
        request.setUrl(mobileSDKInitialCache.getTransmissionUrl());
        request.setBody(command.toString());
        request.setDeviceId(deviceId);
        service.sendRequest(request);
    }

}
