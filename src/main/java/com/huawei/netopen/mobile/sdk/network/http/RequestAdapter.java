/*
 * Converts a legacy network Request into an HttpRequest<JSONObject> once, inside the constructor.
 * The header map, URL path and mapped method go into an HttpJsonRequestBuilder, and the body is
 * parsed as JSON parameters. A network Response holding the request's callback, service number and
 * tour params is wrapped in an HttpResponseListener. adapt then returns that same built request on
 * every call.
 */
package com.huawei.netopen.mobile.sdk.network.http;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.network.QueueItemDeliverHelper;
import com.huawei.netopen.mobile.sdk.network.Request;

import lombok.NonNull;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedInject;

/**
 * 将老的request的转换为具体的实现的request对象
 */
public class RequestAdapter {

    private static final String TAG = RequestAdapter.class.getName();

    private final HttpRequest<JSONObject> httpJsonRequest;

    @AssistedInject
    protected RequestAdapter(@NonNull RestUtil restUtil, @NonNull QueueItemDeliverHelper queueItemDeliverHelper,
            @Assisted @NonNull Request request, @NonNull MobileSDKInitialCache mobileSDKInitialCache) {
        HttpJsonRequest.HttpJsonRequestBuilder builder = new HttpJsonRequest.HttpJsonRequestBuilder(restUtil);
        builder.headers(request.getHeader()).path(request.getUrl()).method(adaptMethod(request.getMethod()));
        // A body that fails to parse is logged and the builder gets no parameters; the rest of the
        // request is still built.
        try {
            builder.parameters(FastJsonAdapter.parseObject(request.getBody()));
        } catch (JSONException e) {
            Logger.error(TAG, "failed to parse parameters");
        }
        com.huawei.netopen.mobile.sdk.network.Response response =
                new com.huawei.netopen.mobile.sdk.network.Response<>();
        response.setCallback(request.getCallback());
        response.setServiceNumber(request.getServiceNumber());
        response.setTourParams(request.getTourParams());
        builder.listener(new HttpResponseListener(response, queueItemDeliverHelper, request, mobileSDKInitialCache));
        httpJsonRequest = builder.build();
    }

    /**
     * Maps the legacy method onto HttpMethod; null, or any constant outside the four handled ones,
     * falls back to GET.
     */
    private HttpMethod adaptMethod(Request.Method method) {
        if (method == null) {
            return HttpMethod.GET;
        }
        switch (method) {
            case GET:
                return HttpMethod.GET;
            case DELETE:
                return HttpMethod.DELETE;
            case PUT:
                return HttpMethod.PUT;
            case POST:
                return HttpMethod.POST;
            default:
                return HttpMethod.GET;

        }
    }

    public HttpRequest<JSONObject> adapt() {
        return httpJsonRequest;
    }

}
