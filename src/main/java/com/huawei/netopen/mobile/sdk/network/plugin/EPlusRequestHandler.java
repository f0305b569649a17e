/*
 * Adds EPlus-specific headers to remote network requests, as one RequestHandler plugin.
 * handleRequest passes non-remote requests and non-EPlus app types through untouched and only logs
 * the skip. For a match, it changes the request's header map in place and returns the same request
 * object. The header values come from the RequestContext: the app type and an optional
 * IEplusHandler from the initial cache, and projectId and the experience flag from shared
 * preferences.
 */
package com.huawei.netopen.mobile.sdk.network.plugin;

import android.annotation.SuppressLint;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.AppType;
import com.huawei.netopen.mobile.sdk.IEplusHandler;
import com.huawei.netopen.mobile.sdk.network.NetworkRequest;

import java.util.HashMap;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.NonNull;

import javax.inject.Inject;

/**
 * <p>
 * EPlus App specific remote connection request handler who will enrich the request header.
 * </p>
 */
@AllArgsConstructor(onConstructor = @__({@Inject}))
public class EPlusRequestHandler implements RequestHandler {
    // Sent as the x-sub-app-id header on every EPlus remote request.
    public static final String X_SUB_APPID = "OptixStarProxy_ms";

    public static final String JWT = "JWT";

    private static final String TAG = EPlusRequestHandler.class.getName();

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    @SuppressLint("VisibleForTests")
    public <T> NetworkRequest<T> handleRequest(@NonNull NetworkRequest<T> request, @NonNull RequestContext requestContext) {
        if (request.getRequestType() != NetworkRequest.RequestType.REMOTE) {
            Logger.info(TAG, "Skip handler %s as the input request in type %s is not applicable.", getName(), request.getRequestType());
            return request;
        }

        if (requestContext.getMobileSDKInitialCache().getAppType().equals(AppType.EPLUS)) {
            // A request without a header map gets a new one before headers are added.
            Map<String, String> header = request.getHeader();
            // The map is created and attached to the request before any put, so every later header
            // write lands on the map the request holds.
            if (header == null) {
                header = new HashMap<>();
                request.setHeader(header);
            }

            // add uniform headers
            header.put("x-sub-app-id", X_SUB_APPID);
            header.put("projectId", requestContext.getBaseSharedPreferences().getString("projectId"));

            // merge the headers supplied by the app's handler
            IEplusHandler eplusHandler = requestContext.getMobileSDKInitialCache().getIEplusHandler();

            if (null != eplusHandler) {
                Map<String, String> appHeaderMap = eplusHandler.getHeaderMap();

                if (null != appHeaderMap) {
                    // Merged after the uniform headers, so an app entry keyed projectId or
                    // x-sub-app-id replaces the value set above.
                    header.putAll(appHeaderMap);
                }
            }

            // mark requests made in experience mode
            if (requestContext.getBaseSharedPreferences().isTrue("EXPERIENCE_FLAG", false)) {
                // Written last, so it replaces any reqType that the app's handler supplied.
                header.put("reqType", "2");
            }
        } else {
            Logger.info(TAG, "Skip handler %s because current context does not support App Type %s.", getName(), AppType.EPLUS.toString());
        }

        return request;
    }

    @Override
    public String getDescription() {
        return "EPlus APP specific remote connection request handler.";
    }
}
