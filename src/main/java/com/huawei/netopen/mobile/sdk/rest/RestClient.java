/*
 * Sends REST calls described by a RestRequest. Each call checks the request's parameters, then
 * copies its path, method, parameters, timeouts, headers and listener into an HTTP request builder
 * and adds the built request to the injected OkHttpQueue. rest delivers the reply as a JSONObject
 * and restWithStringCallback as a String. Both report rejected input to the listener with error
 * code -5 and queue nothing.
 */
package com.huawei.netopen.mobile.sdk.rest;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.CommonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.network.OkHttpQueue;
import com.huawei.netopen.mobile.sdk.network.http.HttpJsonRequest;
import com.huawei.netopen.mobile.sdk.network.http.HttpStringRequest;
import com.huawei.netopen.mobile.sdk.network.http.Response;
import com.huawei.netopen.mobile.sdk.network.http.XCHttpJsonRequest;

import lombok.AllArgsConstructor;
import lombok.NonNull;

import javax.inject.Inject;

@AllArgsConstructor(onConstructor_ = {@Inject})
public class RestClient {

    private static final String TAG = RestClient.class.getName();

    @NonNull
    private final RestUtil restUtil;

    @NonNull
    private final OkHttpQueue okHttpQueue;

    private boolean isParamsIllegal(RestRequest restRequest) {
        // For a plain RestRequest, getHeader creates an empty map when none is set, so this branch
        // is not taken and the check through CommonUtil.isParamsNull runs.
        if (restRequest.getHeader() == null) {
            return false;
        }
        return CommonUtil.isParamsNull(restRequest.getParameters(), restRequest.getMethod(), restRequest.getUri());
    }

    public void rest(@NonNull RestRequest restRequest, Response.Listener<JSONObject> listener) {
        if (isParamsIllegal(restRequest)) {
            Logger.error(TAG, "Param is empty, please check");
            // A null listener is allowed; the rejection is then only logged.
            if (null != listener) {
                listener.onError(new ActionException("-5"));

            }
            return;
        }

        HttpJsonRequest.HttpJsonRequestBuilder httpRequestBuilder = new HttpJsonRequest.HttpJsonRequestBuilder(restUtil);
        // Timeouts are passed on as stored; they are clamped only when the RestRequest was built
        // from JSON.
        httpRequestBuilder.path(restRequest.getUri()).method(restRequest.getMethod())
            .parameters(restRequest.getParameters()).connectTimeOut(restRequest.getConnectTimeout())
            .readTimeout(restRequest.getReadTimeout()).listener(listener);

        httpRequestBuilder.headers(restRequest.getHeader());

        // The JSON variant wraps the builder in an XCHttpJsonRequest, while the String variant
        // uses HttpStringRequest.
        XCHttpJsonRequest request = new XCHttpJsonRequest(httpRequestBuilder);
        okHttpQueue.add(request);
    }

    public void restWithStringCallback(@NonNull RestRequest restRequest, Response.Listener<String> listener) {

        if (isParamsIllegal(restRequest)) {
            Logger.error(TAG, "Param is empty, please check");
            if (null != listener) {
                listener.onError(new ActionException("-5"));

            }
            return;
        }
        HttpStringRequest.HttpStringRequestBuilder httpStringRequestBuilder =
            new HttpStringRequest.HttpStringRequestBuilder(restUtil);
        httpStringRequestBuilder.path(restRequest.getUri()).method(restRequest.getMethod())
            .parameters(restRequest.getParameters()).connectTimeOut(restRequest.getConnectTimeout())
            .readTimeout(restRequest.getReadTimeout()).listener(listener);
        httpStringRequestBuilder.headers(restRequest.getHeader());
        HttpStringRequest httpStringRequest = new HttpStringRequest(httpStringRequestBuilder);
        okHttpQueue.add(httpStringRequest);
    }
}
