/*
 * Sends gateway search requests over TCP and turns the replies into result objects for the
 * caller's callback. searchGateway, seachGatewayForNear and bindSearchOriginal each queue a
 * Request tagged with a service number and this service. doResponse rejects failed, empty or
 * unsupported replies, parses the JSON and calls processResult, which routes by service number to
 * callbackBindSearch or callbackBindSearchOriginal. Those handlers also save the challenge code,
 * SN or gateway MAC into the shared preferences. The protected sendRequest helper adds the stored
 * token and clientId as headers.
 */
package com.huawei.netopen.mobile.sdk.impl.service.user;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.common.util.TCPUtils;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.network.Response;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService;
import com.huawei.netopen.mobile.sdk.service.user.pojo.BindSearchResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SearchedUserGateway;
import com.huawei.netopen.mobile.sdk.wrapper.OntWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.NoArgsConstructor;

import org.apache.commons.lang3.StringUtils;

import unnamed.Checked;
import unnamed.ExceptionHandledAnnotation;
import javax.inject.Inject;

/**
 * 用户设备业务相关
 *
 */
@NoArgsConstructor(onConstructor = @__({@Inject}))
public class BaseUserDelegateService extends BaseDelegateService {

    private static final String TAG = BaseUserDelegateService.class.getName();

    // Service numbers tag each request and later select the reply handling in doResponse and
    // processResult; replies to all three of these search services skip the error-code check.
    private static final int SEARCH_GATEWAY_NEAR = 5047;

    private static final int SERVICE_BINDSEARCH = 5001;

    private static final int ORIGINAL_BIND_SEARCH = 5007;

    private static final String SERIAL_NUMBER = "SerialNumber";

    /**
     * Method searchGateway
     *
     * @param callback callback
     */
    @ExceptionHandledAnnotation
    @Checked
    public void searchGateway(Callback<List<SearchedUserGateway>> callback) {
        // Queues a bind search with both bind flags set under service 5001; the body comes from
        // OntWrapper.getBindSearchPacket() and the reply reaches callbackBindSearch.
        Request request = new Request();
        request.setBindSearchFlag(true);
        request.setBindOrSearchOntFlag(true);
        request.setMethod(Request.Method.TCP);
        request.setCallback(callback);
        request.setService(this);
        request.setServiceNumber(SERVICE_BINDSEARCH);
        request.setBody(OntWrapper.getBindSearchPacket().toString());
        this.requestQueue.add(request);
        this.requestQueue.start();
    }

    /**
     * Method seachGatewayForNear
     *
     * @param callback callback
     */
    @ExceptionHandledAnnotation
    @Checked
    public void seachGatewayForNear(Callback<List<SearchedUserGateway>> callback) {
        // Uses the same packet and reply parsing as searchGateway, but under service 5047 and
        // without setBindOrSearchOntFlag.
        final Request request = new Request();
        request.setBindSearchFlag(true);
        request.setMethod(Request.Method.TCP);
        request.setCallback(callback);
        request.setService(this);
        request.setServiceNumber(SEARCH_GATEWAY_NEAR);
        request.setBody(OntWrapper.getBindSearchPacket().toString());
        this.requestQueue.add(request);
        this.requestQueue.start();
    }

    /**
     * Method callbackBindSearch
     *
     * @param resultJsonObject result
     * @param callback callback
     */
    protected void callbackBindSearch(JSONObject resultJsonObject, Callback<List<SearchedUserGateway>> callback) {
        // Records in TCPUtils whether the gateway reports long-connection support before the
        // result is built; an absent key reads as false.
        TCPUtils.setSupportLongConnect(resultJsonObject.getBooleanValue("SupportLongConnect"));
        SearchedUserGateway bindSearchResult = new SearchedUserGateway();
        bindSearchResult.setDeviceMac(JsonUtil.optString(resultJsonObject, "MAC"));
        bindSearchResult.setVendor(JsonUtil.optString(resultJsonObject, "Vendor"));
        bindSearchResult.setModel(JsonUtil.optString(resultJsonObject, "Model"));
        bindSearchResult.setOnlyPwdAuth(resultJsonObject.getBooleanValue("OnlyPwdAuth"));
        bindSearchResult.setSupportNoVerifyBindOnt(resultJsonObject.getBooleanValue("NoVerifyBindOntEnable"));
        bindSearchResult.setPlatConnStatus(JsonUtil.optString(resultJsonObject, "PlatConnStatus"));
        bindSearchResult.setConnFailReason(JsonUtil.optString(resultJsonObject, "ConnFailReason"));
        bindSearchResult.setInitConfigStatus(JsonUtil.optString(resultJsonObject, "InitConfigStatus"));
        bindSearchResult.setDeviceSn(JsonUtil.optString(resultJsonObject, "SN"));
        bindSearchResult.setSerialNumber(JsonUtil.optString(resultJsonObject, SERIAL_NUMBER));
        // MultiPack here and BindStatus below count as true only for the exact string "1".
        bindSearchResult.setMultiPack(JsonUtil.optString(resultJsonObject, "MultiPack").equals("1"));
        List<SearchedUserGateway> bindSearchResults = new ArrayList<>();
        bindSearchResults.add(bindSearchResult);
        // ChallengeCode and SN are saved to preferences only when non-empty, so an earlier stored
        // value survives a reply that lacks them.
        if (StringUtils
                .isNotEmpty(JsonUtil.optString(resultJsonObject, "ChallengeCode"))) {
            this.baseSharedPreferences
                    .setString("ChallengeCode", JsonUtil.optString(resultJsonObject, "ChallengeCode"));
        }
        if (StringUtils
                .isNotEmpty(JsonUtil.optString(resultJsonObject, "SN"))) {
            this.baseSharedPreferences.setString("SN", JsonUtil.optString(resultJsonObject, "SN"));
        }
        bindSearchResult.setPhoneAppUrl(JsonUtil.optString(resultJsonObject, "PhoneAppUrl"));
        bindSearchResult.setPhoneAppUrlIpV6(JsonUtil.optString(resultJsonObject, "PhoneAppUrlIpV6"));
        bindSearchResult.setBindStatus(JsonUtil.optString(resultJsonObject, "BindStatus").equals("1"));
        // The callback always receives a one-element list holding this single gateway.
        callback.handle(bindSearchResults);
    }

    /**
     * 原BindSearch终端
     *
     * @param callback 回调接口
     */
    @ExceptionHandledAnnotation
    @Checked
    public void bindSearchOriginal(Callback<BindSearchResult> callback) {
        // Built through the constructor with an empty URL and the bind search packet, and tagged
        // 5007 so the reply goes to callbackBindSearchOriginal.
        Request<BindSearchResult> request =
            new Request<>(this, Request.Method.TCP, "", OntWrapper.getBindSearchPacket(), callback)
                .addServiceNumber(ORIGINAL_BIND_SEARCH);
        request.setBindSearchFlag(true);
        // 设置调用的父服务是否为绑定终端
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        // Walks the current call stack. If any frame is a bindGateway method in a class whose name
        // contains UserService, the request is flagged as part of binding; otherwise the flag
        // stays unset and the request is a plain search.
        for (StackTraceElement element : elements) {
            if (element.getClassName().contains("UserService") && element.getMethodName().contains("bindGateway")) {
                request.setBindOrSearchOntFlag(true);
            }
        }
        sendRequest(request);
    }

    /**
     * Method doResponse
     *
     * @param request request
     * @param response response
     */
    @Override
    public void doResponse(Request request, Response response) {
        // Checks run in order, and each failure ends the call after one callback.exception. The
        // order is: an ActionException carried by the response, then an empty or "{}" body (code
        // -6), then the literal body "911" (code -1).
        final String responseStr = response.getResponseStr();
        Logger.info(TAG, "[Response]::[%s]", String.valueOf(request.getServiceNumber()));

        Exception exception = response.getException();
        // Only an ActionException is passed straight to callback.exception; any other exception
        // type falls through to the body checks below.
        @SuppressWarnings("unchecked") Callback<Object> callback = request.getCallback();
        // Response is exception?
        if (exception instanceof ActionException) {
            callback.exception((ActionException) exception);
            return;
        }

        if (StringUtils.isEmpty(responseStr) || "{}".equals(responseStr)) {
            callback.exception(new ActionException("-6"));
            return;
        }
        if ("911".equals(responseStr)) {
            callback.exception(new ActionException("-1", "This ONT not support SSL"));
            return;
        }

        // Parsing and handling share one try, so a parse failure or an exception thrown by
        // processResult or the callback becomes code -7 with the exception's message.
        try {
            // Search services go straight to processResult. Any other service number must carry
            // error code "0"; otherwise the callback gets that code with errDesc as the message.
            final JSONObject resultObject = FastJsonAdapter.parseObject(responseStr);

            // 搜索类业务不校验错误码
            if (SERVICE_BINDSEARCH == request.getServiceNumber() || ORIGINAL_BIND_SEARCH == request.getServiceNumber()
                    || SEARCH_GATEWAY_NEAR == request.getServiceNumber()) {
                processResult(request, resultObject, callback);
            } else {
                String errorCode = RestUtil.getErrorCode(resultObject);
                if ("0".equals(errorCode)) {
                    processResult(request, resultObject, callback);
                } else {
                    String info = JsonUtil.getParameter(resultObject, "errDesc");
                    callback.exception(new ActionException(errorCode, info));
                }
            }
        } catch (Exception e) {
            Logger.error(TAG, "", e);
            callback.exception(new ActionException("-7", e.getMessage()));
        }
    }

    /**
     * Method processResult
     *
     * @param request request
     * @param result result
     * @param callback callback
     */
    @SuppressWarnings("unchecked")
    @Override
    public void processResult(Request request, JSONObject result, Callback callback) {
        // Service numbers other than the three search ones are ignored here, so the callback is
        // never called for them.
        switch (request.getServiceNumber()) {
        case ORIGINAL_BIND_SEARCH:
            callbackBindSearchOriginal(result, callback);
            break;
        case SEARCH_GATEWAY_NEAR:
        case SERVICE_BINDSEARCH:
            callbackBindSearch(result, callback);
            break;
        default:
            break;
        }
    }

    /**
     * Method sendRequest
     *
     * @param url url
     * @param method method
     * @param serviceNumber serviceNumber
     * @param callback callback
     * @param jsonObject jsonObject
     */
    protected void sendRequest(String url, Request.Method method, int serviceNumber, Callback callback,
        JSONObject jsonObject) {
        Request request = new Request();
        request.setMethod(method);
        request.setCallback(callback);
        request.setService(this);
        request.setServiceNumber(serviceNumber);
        request.setUrl(url);

        // Headers copy the token and clientId stored in preferences at send time.
        Map<String, String> headerMap = new HashMap<>(16);

        headerMap.put("token", this.baseSharedPreferences.getString("token"));
        headerMap.put("clientId", this.baseSharedPreferences.getString("clientId"));
        request.setHeader(headerMap);
        // Only POST and PUT need a body. For them, a null jsonObject reports -7 and returns before
        // anything is queued, while other methods ignore jsonObject.
        if (method == Request.Method.POST || method == Request.Method.PUT) {
            if (jsonObject == null) {
                callback.exception(new ActionException("-7", "POST method no body"));
                return;
            }
            request.setBody(jsonObject.toString());
        }

        this.requestQueue.add(request);
        this.requestQueue.start();
    }

    /**
     * 原BindSearch终端结果处理
     *
     * @param resultJsonObject 返回消息体
     * @param callback 回调接口
     */
    private void callbackBindSearchOriginal(JSONObject resultJsonObject, Callback<BindSearchResult> callback) {
        BindSearchResult bindSearchResult = new BindSearchResult();
        // Fields are read with JsonUtil.getParameter, and the app URL key here is PhoneAppURL,
        // unlike PhoneAppUrl in callbackBindSearch.
        bindSearchResult.setStatus(JsonUtil.getParameter(resultJsonObject, "Status"));
        bindSearchResult.setDeviceMac(JsonUtil.getParameter(resultJsonObject, "MAC"));
        bindSearchResult.setChallengeCode(JsonUtil.getParameter(resultJsonObject, "ChallengeCode"));
        bindSearchResult.setPhoneAppUrl(JsonUtil.getParameter(resultJsonObject, "PhoneAppURL"));
        bindSearchResult.setVendor(JsonUtil.getParameter(resultJsonObject, "Vendor"));
        bindSearchResult.setModel(JsonUtil.getParameter(resultJsonObject, "Model"));

        // The challenge code and MAC are stored only when non-empty. The MAC goes under
        // LINK_ONT_MAC, unlike callbackBindSearch, which stores SN instead.
        if (StringUtils.isNotEmpty(bindSearchResult.getChallengeCode())) {
            this.baseSharedPreferences.setString("ChallengeCode", bindSearchResult.getChallengeCode());
        }

        String deviceMac = JsonUtil.getParameter(resultJsonObject, "MAC");
        if (StringUtils.isNotEmpty(deviceMac)) {
            this.baseSharedPreferences.setString("LINK_ONT_MAC", deviceMac);
        }

        callback.handle(bindSearchResult);
    }
}
