/*
 * Adds the token and clientId headers, read from shared preferences, to remote requests when the
 * app type is GENERIC or MAINTENANCE. Other request types and app types pass through unchanged
 * with only an info log. Matching requests are changed in place and returned as the same object.
 */
package com.huawei.netopen.mobile.sdk.network.plugin;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.AppType;
import com.huawei.netopen.mobile.sdk.network.NetworkRequest;

import java.util.HashMap;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.NonNull;

import javax.inject.Inject;

/**
 * <p>
 * Generic remote connection request handler who will enrich the request header.
 * </p>
 */
@AllArgsConstructor(onConstructor = @__({@Inject}))
public class GeneralRequestHandler implements RequestHandler {
    private static final String TAG = GeneralRequestHandler.class.getName();

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public <T> NetworkRequest<T> handleRequest(@NonNull NetworkRequest<T> request, @NonNull RequestContext requestContext) {
        // Only REMOTE requests are enriched; a request of any other type returns here with its
        // headers untouched.
        if (request.getRequestType() != NetworkRequest.RequestType.REMOTE) {
            Logger.info(TAG, "Skip handler %s as the input request in type %s is not applicable.", getName(), request.getRequestType());
            return request;
        }

        if (requestContext.getMobileSDKInitialCache().getAppType().equals(AppType.GENERIC) || requestContext.getMobileSDKInitialCache().getAppType().equals(AppType.MAINTENANCE)) {
            Map<String, String> headerMap = request.getHeader();
            // A request with no header map gets a new one attached before the puts, so the headers
            // end up on the request.
            if (null == headerMap) {
                headerMap = new HashMap<>();
                request.setHeader(headerMap);
            }

            // These puts replace any token or clientId the request already carried.
            headerMap.put("token", requestContext.getBaseSharedPreferences().getString("token"));
            headerMap.put("clientId", requestContext.getBaseSharedPreferences().getString("clientId"));
        } else {
            Logger.info(TAG, "Skip handler %s because current context does not support App Type %s.", getName(), AppType.GENERIC.toString());
        }


        return request;
    }

    @Override
    public String getDescription() {
        return "General shared remote connection request handler.";
    }
}
