/*
 * Validates each public request's arguments, builds a JSON body, wraps it in a Request carrying
 * the HTTP method, REST path, a service number and the caller's callback, and hands it to the
 * inherited sendRequest. Results arrive only through the callback, never as return values. When
 * validation fails, the callback gets an ActionException with code "-5" and nothing is sent. The
 * feedback bodies come from the inherited systemWrapper, while the acceleration-strategy bodies
 * are built inline. Each feedback call is split into a public checking method and a protected
 * send...Inner method that subclasses may override or call.
 */
package com.huawei.netopen.mobile.sdk.impl.service.system;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.CommonUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.service.system.ISystemService;
import com.huawei.netopen.mobile.sdk.service.system.pojo.DeviceAccState;
import com.huawei.netopen.mobile.sdk.service.system.pojo.DeviceAccStrategy;
import com.huawei.netopen.mobile.sdk.service.system.pojo.EvaluateParam;
import com.huawei.netopen.mobile.sdk.service.system.pojo.EvaluateResult;
import com.huawei.netopen.mobile.sdk.service.system.pojo.GetFeedbackDetailParam;
import com.huawei.netopen.mobile.sdk.service.system.pojo.GetFeedbackParam;
import com.huawei.netopen.mobile.sdk.service.system.pojo.GetUserFeedbacksResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.UserFeedback;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

import unnamed.ExceptionHandledAnnotation;
import unnamed.FailedInQuiet;

/**
 * System service requests: user feedback and device acceleration strategies.
 */
public abstract class SystemService extends BaseSystemService implements ISystemService {

    @Override
    @ExceptionHandledAnnotation
    @FailedInQuiet
    public void getUserFeedbacks(final GetFeedbackParam getFeedbackParam,
            final Callback<GetUserFeedbacksResult> getUserFeedbacksCallback) {
        // A null parameter or a missing query type fails fast through the callback, and the method
        // returns before any request is built.
        if (getFeedbackParam == null || getFeedbackParam.getQueryType() == null) {
            getUserFeedbacksCallback.exception(new ActionException("-5"));
            return;
        }

        sendGetUserFeedbacksReqInner(getFeedbackParam, getUserFeedbacksCallback);
    }

    @Override
    @ExceptionHandledAnnotation
    @FailedInQuiet
    public void evaluate(final EvaluateParam evaluateParam, final Callback<EvaluateResult> evaluateCallback) {
        // This is the same guard as in getUserFeedbacks, keyed on the evaluate type.
        if (evaluateParam == null || evaluateParam.getEvaluateType() == null) {
            evaluateCallback.exception(new ActionException("-5"));
            return;
        }
        sendEvaluateReqInner(evaluateParam, evaluateCallback);
    }

    @Override
    @ExceptionHandledAnnotation
    @FailedInQuiet
    public void getFeedbackDetail(final GetFeedbackDetailParam getFeedbackDetailParam,
            final Callback<UserFeedback> getFeedbackDetailCallback) {
        // StringUtils.isEmpty treats both null and "" as missing, so an empty feedback id is
        // rejected like an absent one, while an id made only of spaces still passes.
        if (getFeedbackDetailParam == null || StringUtils.isEmpty(getFeedbackDetailParam.getFeedbackId())) {
            getFeedbackDetailCallback.exception(new ActionException("-5"));
            return;
        }
        sendGetFeedbackDetailInner(getFeedbackDetailParam, getFeedbackDetailCallback);
    }

    /**
     * This builds the body with systemWrapper and POSTs it without any null checks of its own, so
     * callers must pass a parameter already checked as in evaluate.
     */
    protected void sendEvaluateReqInner(EvaluateParam evaluateParam, Callback<EvaluateResult> evaluateCallback) {
        JSONObject jsonObject = systemWrapper.createFeedbackEvaluatePack(evaluateParam);

        Request<EvaluateResult> request = new Request<EvaluateResult>(this, Request.Method.POST,
                "rest/app/1.0/feedback/action/evaluate", jsonObject, evaluateCallback).addServiceNumber(15006);

        sendRequest(request);
    }

    protected void sendGetFeedbackDetailInner(GetFeedbackDetailParam getFeedbackDetailParam,
            Callback<UserFeedback> getFeedbackDetailCallback) {
        JSONObject jsonObject = systemWrapper.createGetFeedbackDetailPack(getFeedbackDetailParam);
        // This request carries service number 15007, distinct from the list call (15005) and the
        // evaluate call (15006).
        Request<UserFeedback> request = new Request<UserFeedback>(this, Request.Method.GET,
                "rest/app/1.0/feedback/feedback-detail", jsonObject, getFeedbackDetailCallback)
                        .addServiceNumber(15007);

        sendRequest(request);
    }

    protected void sendGetUserFeedbacksReqInner(GetFeedbackParam getFeedbackParam,
            Callback<GetUserFeedbacksResult> getUserFeedbacksCallback) {
        JSONObject jsonObject = systemWrapper.createQueryFeedbacksPack(getFeedbackParam);

        Request<GetUserFeedbacksResult> request = new Request<GetUserFeedbacksResult>(this, Request.Method.GET,
                "rest/app/1.0/feedback/feedback-list", jsonObject, getUserFeedbacksCallback).addServiceNumber(15005);

        sendRequest(request);
    }

    @Override
    @ExceptionHandledAnnotation
    @FailedInQuiet
    public void setConsumerAccStrategy(final String mac, final List<DeviceAccStrategy> deviceAccStrategies,
            final Callback<BaseResult> callback) {

        JSONObject jsonObject = new JSONObject();
        // If CommonUtil.isParamsEmpty flags the mac or the strategy list, the call ends with code
        // "-5" and the JSONObject stays unsent.
        if (CommonUtil.isParamsEmpty(mac, deviceAccStrategies)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        // The list is serialised to a JSON string with fastjson and parsed back, turning each
        // DeviceAccStrategy into a plain JSON object inside a JSONArray for the body. If parsing
        // yields null, an empty array is sent, so the accStrategyList key is always present.
        String strategiesJson = JSON.toJSONString(deviceAccStrategies);
        JSONArray array = JSON.parseArray(strategiesJson);
        jsonObject.put("mac", mac);
        jsonObject.put("accStrategyList", array == null ? new JSONArray() : array);
        // PUT here and GET in getAccStrategyState share one path, so only the HTTP method and the
        // service number (15011 here, 15010 for the read) tell setting and reading apart.
        Request<BaseResult> request = new Request<BaseResult>(this, Request.Method.PUT,
                "rest/home-network/consumer/app/v1/device-inventory/acc-strategy", jsonObject, callback)
                        .addServiceNumber(15011);
        sendRequest(request);
    }

    @Override
    @ExceptionHandledAnnotation
    @FailedInQuiet
    public void getAccStrategyState(final String mac, final Callback<List<DeviceAccState>> callback) {

        // Only the mac is checked; a null or empty mac ends with code "-5".
        if (StringUtils.isEmpty(mac)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("mac", mac);
        Request<List<DeviceAccState>> request = new Request<List<DeviceAccState>>(this, Request.Method.GET,
                "rest/home-network/consumer/app/v1/device-inventory/acc-strategy", jsonObject, callback)
                        .addServiceNumber(15010);
        sendRequest(request);
    }

}
