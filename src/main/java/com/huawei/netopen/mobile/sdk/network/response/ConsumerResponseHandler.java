/*
 * Handles responses for requests that are neither signed nor checked for cookie expiry. Error
 * responses and socket timeouts are passed to the injected NCE handler, with this instance given
 * as the handler to use. A token-invalid 403 only raises a "403" notification; nothing is
 * refreshed or resent here.
 */
package com.huawei.netopen.mobile.sdk.network.response;

import com.alibaba.fastjson.JSONException;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.NotificationUtil;
import com.huawei.netopen.mobile.sdk.network.http.HttpRequest;
import com.huawei.netopen.mobile.sdk.network.http.HttpResponse;

import lombok.NonNull;

import javax.inject.Inject;

public class ConsumerResponseHandler implements ResponseHandler {
    private static final String TAG = ConsumerResponseHandler.class.getName();

    @NonNull
    private final NCECommonResponseHandler nceCommonResponseHandler;

    @Inject
    public ConsumerResponseHandler(@NonNull NCECommonResponseHandler nceCommonResponseHandler) {
        this.nceCommonResponseHandler = nceCommonResponseHandler;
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
    public <T> boolean hasProcessedErrorResponse(HttpRequest<T> request, HttpResponse response) {
        return nceCommonResponseHandler.hasProcessedNCEErrorResponse(request, response, this);
    }

    @Override
    public <T> boolean hasProcessedSocketException(HttpRequest<T> request) {
        // The timeout result is stored on the NCE handler's backup flag first and then read back,
        // so the returned value and that flag always match after this call.
        nceCommonResponseHandler.setBackUpTest(nceCommonResponseHandler.hasProcessedTimeoutError(request, this));
        return nceCommonResponseHandler.isBackUpTest();
    }

    @Override
    public <T> boolean isJWTorTokenInvalid(HttpRequest<T> request, HttpResponse response) {
        try {
            // Both checks must pass. A JSONException from either is logged and turns into false,
            // so a body that cannot be parsed is never reported as token-invalid.
            if (nceCommonResponseHandler.is403TokenInvalidScenarios(response)
                && nceCommonResponseHandler.canSendTokenInvalidMessage(request)) {
                NotificationUtil.callbackHandleNotificationMessage("403");
                return true;
            }
        } catch (JSONException e) {
            Logger.error(TAG, "JSONException:Failed to check isJWTorTokenInvalid");
        }
        return false;
    }
}
