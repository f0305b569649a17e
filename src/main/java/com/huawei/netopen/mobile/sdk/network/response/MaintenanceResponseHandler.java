/*
 * Handles responses for maintenance requests, with no request signing and no cookie check. Error
 * responses and socket timeouts go to the injected NCE handler, whose backup flag is set from the
 * timeout result and then returned. A token is treated as invalid on a 403 that the NCE handler
 * reports as token-invalid and allowed to notify, or on a 400 whose error code is "028". Either
 * case starts a gateway JWT refresh with RefreshTokenCallback, which resends the request with
 * fresh credentials or fails it.
 */
package com.huawei.netopen.mobile.sdk.network.response;

import androidx.annotation.VisibleForTesting;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.NotificationUtil;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.NceFanAppSDK;
import com.huawei.netopen.mobile.sdk.network.http.HttpRequest;
import com.huawei.netopen.mobile.sdk.network.http.HttpResponse;

import java.util.Map;

import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;
import javax.inject.Provider;

public class MaintenanceResponseHandler implements ResponseHandler {
    private static final String TAG = MaintenanceResponseHandler.class.getName();

    /**
     * Compared with the code RestUtil.getExceptionInfo reads from the body; both this code and
     * status 400 must match.
     */
    @VisibleForTesting
    protected static final String CLIENT_ID_INVALID_ERROR_CODE = "028";

    @VisibleForTesting
    protected static final int CLIENT_ID_INVALID_STATUS_CODE = 400;

    @NonNull
    private final NCECommonResponseHandler nceCommonResponseHandler;

    @NonNull
    private final Provider<NceFanAppSDK> nceFanAppSDKProvider;

    @NonNull
    private final BaseSharedPreferences baseSharedPreferences;

    @Inject
    public MaintenanceResponseHandler(@NonNull NCECommonResponseHandler nceCommonResponseHandler,
        @NonNull Provider<NceFanAppSDK> nceFanAppSDKProvider, @NonNull BaseSharedPreferences baseSharedPreferences) {
        this.nceCommonResponseHandler = nceCommonResponseHandler;
        this.nceFanAppSDKProvider = nceFanAppSDKProvider;
        this.baseSharedPreferences = baseSharedPreferences;
    }

    @Override
    public <T> boolean isCookieInvalid(HttpRequest<T> request, HttpResponse response) {
        return false;
    }

    @Override
    public <T> void signRequest(HttpRequest<T> request) {
        // 空实现
    }

    @Override
    public <T> boolean hasProcessedErrorResponse(@NonNull HttpRequest<T> request, @NonNull HttpResponse response) {
        return nceCommonResponseHandler.hasProcessedNCEErrorResponse(request, response, this);
    }

    @Override
    public <T> boolean hasProcessedSocketException(@NonNull HttpRequest<T> request) {
        nceCommonResponseHandler.setBackUpTest(nceCommonResponseHandler.hasProcessedTimeoutError(request, this));
        return nceCommonResponseHandler.isBackUpTest();
    }

    @Override
    public <T> boolean isJWTorTokenInvalid(@NonNull HttpRequest<T> request, @NonNull HttpResponse response) {
        try {
            // A JSONException from any check is logged and gives false, so no refresh starts.
            if ((nceCommonResponseHandler.is403TokenInvalidScenarios(response)
                    && nceCommonResponseHandler.canSendTokenInvalidMessage(request))
                || is400TokenInvalidScenarios(response)) {
                nceFanAppSDKProvider.get().refreshAPIGatewayJWT(new RefreshTokenCallback<>(request));
                return true;
            }
        } catch (JSONException e) {
            Logger.error(TAG, "JSONException:Failed to check isJWTorTokenInvalid");
        }
        return false;
    }

    /**
     * A blank body becomes an empty JSON object, so getExceptionInfo always gets an object. The
     * body is parsed before the status is compared, so a non-JSON body raises JSONException for
     * any status. Examples: status 400 with code "028" gives true, and status 401 with code "028"
     * gives false.
     */
    private boolean is400TokenInvalidScenarios(@NonNull HttpResponse response) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        String code = RestUtil.getExceptionInfo(StringUtils.isBlank(response.getHttpContent()) ? jsonObject
                : FastJsonAdapter.parseObject(response.getHttpContent()));
        if (response.getStatusCode() != CLIENT_ID_INVALID_STATUS_CODE) {
            return false;
        }
        return CLIENT_ID_INVALID_ERROR_CODE.equals(code);
    }

    /**
     * Completes a request after the gateway JWT refresh, using the token and clientId now stored
     * in shared preferences.
     */
    private class RefreshTokenCallback<T> implements Callback<Boolean> {
        private final HttpRequest<T> request;

        public RefreshTokenCallback(HttpRequest<T> request) {
            this.request = request;
        }

        @Override
        public void exception(ActionException e) {
            callbackError();
            Logger.error(TAG, "RefreshTokenCallback failed %s", e.toString());
        }

        @Override
        public void handle(Boolean object) {
            if (object) {
                // The request's header map is updated in place, so the resend carries the stored
                // token and clientId.
                Map<String, String> headers = request.getHeader();
                headers.put("token", baseSharedPreferences.getString("token"));
                headers.put("clientId", baseSharedPreferences.getString("clientId"));
                JSONObject jsonObject = null;
                try {
                    jsonObject = FastJsonAdapter.parseObject(request.getBody());
                    // The body is rewritten only when it is a JSON object that already has a token
                    // key. A parse failure is logged, and the request is still resent with its
                    // body unchanged.
                    if (jsonObject.containsKey("token")) {
                        jsonObject.put("token", baseSharedPreferences.getString("token"));
                        request.setBody(jsonObject.toString());
                    }
                } catch (JSONException e) {
                    Logger.error(TAG, "JSONException: Failed to parse request body.");
                }
                // The resend goes through the NCE handler with this handler, so the retry's
                // response passes through the same checks.
                nceCommonResponseHandler.sendNewRequest(request, MaintenanceResponseHandler.this);
            } else {
                callbackError();
            }
        }

        private void callbackError() {
            // When a token-invalid notification is allowed for this request, the app gets a "403"
            // notification and the request receives no error. Otherwise the request gets a generic
            // error.
            if (nceCommonResponseHandler.canSendTokenInvalidMessage(request)) {
                NotificationUtil.callbackHandleNotificationMessage("403");
                Logger.info(TAG, "notify token invalid");
            } else {
                request.deliverError(new ActionException("RefreshTokenCallback failed"));
            }
        }
    }
}
