/*
 * Adapts the callbacks of a JSON HTTP request to the network layer. Each outcome is stored on the
 * shared network response object, and that object is then passed with the originating request to
 * the queue delivery helper. Success stores the JSON text. An error is stored either as an
 * exception or as response text, depending on its error code and the app type.
 */
package com.huawei.netopen.mobile.sdk.network.http;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.Base64Util;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.AppType;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.network.QueueItemDeliverHelper;
import com.huawei.netopen.mobile.sdk.network.Request;

import org.apache.commons.lang3.StringUtils;

public class HttpResponseListener implements Response.Listener<JSONObject> {
    private static final String ERROR_CODE_CERTIFICATES = "Certificates";

    private final com.huawei.netopen.mobile.sdk.network.Response networkResponse;

    private final Request request;

    private final MobileSDKInitialCache mobileSDKInitialCache;

    private final QueueItemDeliverHelper queueItemDeliverHelper;

    public HttpResponseListener(com.huawei.netopen.mobile.sdk.network.Response networkResponse,
            QueueItemDeliverHelper queueItemDeliverHelper, Request request,
            MobileSDKInitialCache mobileSDKInitialCache) {
        this.networkResponse = networkResponse;
        this.queueItemDeliverHelper = queueItemDeliverHelper;
        this.request = request;
        this.mobileSDKInitialCache = mobileSDKInitialCache;
    }

    /**
     * Replaces the Base64 text under return_Parameter with its decoded form and returns the
     * rewritten JSON. The input comes back unchanged if the decoded text is blank or the input
     * fails to parse as JSON.
     */
    private String getResponseJson(String responseStr) {
        String returnValue = "return_Parameter";
        try {
            JSONObject responseJson = FastJsonAdapter.parseObject(responseStr);
            String returnStr = Base64Util.decodeToString(JsonUtil.optString(responseJson, returnValue));
            if (StringUtils.isBlank(returnStr)) {
                return responseStr;
            }
            responseJson.put(returnValue, returnStr);
            return responseJson.toString();
        } catch (JSONException e) {
            Logger.error(HttpResponseListener.class.getName(), "Return Paramter put failed");
            return responseStr;
        }
    }

    @Override
    public void onError(ActionException e) {

        // Code -3, which HttpNetwork uses for I/O and connect failures, and any code containing
        // Certificates keep the original exception. For any other code, EPLUS apps get a new
        // exception whose message has return_Parameter decoded. Other app types receive the error
        // message as an ordinary response string instead.
        if ("-3".equals(e.getErrorCode())
                || e.getErrorCode().contains(ERROR_CODE_CERTIFICATES)) {
            networkResponse.setException(e);
        } else {
            if (AppType.EPLUS.equals(mobileSDKInitialCache.getAppType())) {
                networkResponse.setException(new ActionException(e.getErrorCode(), getResponseJson(e.getErrorMessage())));
            } else {
                networkResponse.setResponseStr(e.getErrorMessage());
            }
        }

        queueItemDeliverHelper.deliveryResponse(request, networkResponse);
    }

    @Override
    public void onSuccess(JSONObject response) {
        networkResponse.setResponseStr(response.toString());
        queueItemDeliverHelper.deliveryResponse(request, networkResponse);
    }
}
