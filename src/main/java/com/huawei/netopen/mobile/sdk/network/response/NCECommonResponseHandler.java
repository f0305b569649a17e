/*
 * Decides what happens to an HTTP response from the NCE side before normal parsing. Business
 * errors in the body and non-2xx statuses are delivered to the request as errors, while 5xx
 * statuses may instead re-send the request to a replacement host. The mutable isBackUpTest flag
 * links these calls together: it turns true when a 5xx triggers a re-send, and it decides whether
 * a later 5xx or timeout may retry again. Token checks compare the stored token and clientId with
 * the request headers, and read the response's 403 sub-code. Re-sent requests run on
 * ResponseHandlerUtil's worker thread with the same ResponseHandler.
 */
package com.huawei.netopen.mobile.sdk.network.response;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.CommonUtil;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.NotificationUtil;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.network.http.HttpRequest;
import com.huawei.netopen.mobile.sdk.network.http.HttpResponse;

import java.net.HttpURLConnection;
import java.util.Map;

import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;

/**
 * The type Nce common response handler.
 *
 */
public class NCECommonResponseHandler {
    /**
     * The constant TOKEN_INVALID_STATUS_CODE.
     */
    protected static final int TOKEN_INVALID_STATUS_CODE = 403;

    /**
     * The constant TOKEN_INVALID.
     */
    protected static final String TOKEN_INVALID = "HomeGatewayService.token.invalid";

    /**
     * The constant ACCESS_DENIED.
     */
    protected static final String ACCESS_DENIED = "access_denied";

    /**
     * True while a request is being retried on the replacement host. It is shared by every request
     * this instance handles, so in that state a second 5xx fails and a timeout is not retried.
     */
    @Getter
    @Setter
    private boolean isBackUpTest;

    @NonNull
    private final BaseSharedPreferences baseSharedPreferences;

    @NonNull
    private final LocalTokenManager localTokenManager;

    @NonNull
    private final RestUtil restUtil;

    @NonNull
    private final ResponseHandlerUtil responseHandlerUtil;

    private static final String TAG = NCECommonResponseHandler.class.getCanonicalName();

    @Inject
    public NCECommonResponseHandler(@NonNull BaseSharedPreferences baseSharedPreferences,
        @NonNull LocalTokenManager localTokenManager, @NonNull RestUtil restUtil, @NonNull ResponseHandlerUtil responseHandlerUtil) {
        this.baseSharedPreferences = baseSharedPreferences;
        this.localTokenManager = localTokenManager;
        this.restUtil = restUtil;
        this.responseHandlerUtil = responseHandlerUtil;
    }

    /**
     * Has processed NCE error response boolean.
     *
     * @param request         the http request
     * @param response        the response
     * @param responseHandler the response handler
     * @param <T>             the type parameter
     * @return the boolean
     */
    protected <T> boolean hasProcessedNCEErrorResponse(@NonNull HttpRequest<T> request, @NonNull HttpResponse response,
                                                    @NonNull ResponseHandler responseHandler) {
        final String httpResponse = response.getHttpContent();
        final int statusCode = response.getStatusCode();
        // Every response's status code is logged at error level, including successful ones.
        Logger.error(TAG, "ResponseCode= %s" , String.valueOf(statusCode));
        // The body check runs before the status check, so a JSON body with a non-zero errCode,
        // error_code or exceptionId is treated as a business error even when the status is 2xx.
        // The delegate delivers that error itself.
        if (StringUtils.isNotBlank(httpResponse) && isBusinessErrorResponse(request, httpResponse)) {
            return true;
        }

        if (!CommonUtil.isHTTPSuccessCode(statusCode)) {
            // Example: a 503 goes to the host-replacement path, while a 404 is delivered at once
            // as an ActionException with code "404" and the raw body.
            if (response.getStatusCode() >= HttpURLConnection.HTTP_INTERNAL_ERROR) {
                // The result becomes the new flag. It is true after a re-send to the replacement
                // host and false once the error has been delivered, so the next 5xx for the
                // re-sent request fails instead of looping.
                isBackUpTest = hasProcessedReplaceHostError(request, response, isBackUpTest, responseHandler);

            } else {
                request.deliverError(new ActionException(String.valueOf(statusCode), httpResponse));
            }
            // Returning true tells the caller the response is finished, whether an error was
            // delivered or a re-send is pending.
            return true;
        }

        process189Error(httpResponse);
        // A success while the flag is set means the replacement host answered, so its base URL is
        // handed to RestUtil. The flag itself is left set here.
        if (isBackUpTest) {
            restUtil.replaceServerIp(request.getBaseUrl());
        }
        // Returning false lets the caller go on to parse the successful response.
        return false;
    }

    /**
     * A top-level errCode of "189" (case-insensitive) only raises a notification, and the response
     * is still treated as a success. Unparseable JSON is logged and ignored.
     */
    private void process189Error(String httpResponse) {
        if (StringUtils.isBlank(httpResponse)) {
            return;
        }
        try {
            JSONObject responseJson = FastJsonAdapter.parseObject(httpResponse);
            String errorMsg = JsonUtil.optString(responseJson, "errCode");
            if ("189".equalsIgnoreCase(errorMsg)) {
                Logger.error(TAG, "notify 189 error");
                NotificationUtil.callbackHandleNotificationMessage("189");
            }
        } catch (JSONException e) {
            Logger.error(TAG, "JSONException: failed to process 189 error");
        }

    }

    /**
     * The boolean parameter shadows the field and carries the same value. Retrying happens at most
     * once: if host replacement is off or this is already a backup attempt, a network error is
     * delivered and false is returned, which clears the flag.
     */
    private <T> boolean hasProcessedReplaceHostError(@NonNull HttpRequest<T> httpRequest,
        @NonNull HttpResponse response, boolean isBackUpTest, @NonNull ResponseHandler responseHandler) {
        if (!restUtil.isReplaceHostIp() || isBackUpTest) {
            httpRequest.deliverNetworkError(new ActionException(String.valueOf(response.getStatusCode()), response.getHttpContent()));
            return false;
        }
        // The base URL is rewritten in place on the same request object, which is then re-sent
        // through the overridable sendNewRequest.
        httpRequest.setBaseUrl(restUtil.replaceHostIpFromUrl(httpRequest.getBaseUrl()));
        sendNewRequest(httpRequest, responseHandler);
        return true;
    }

    private <T> boolean isBusinessErrorResponse(@NonNull HttpRequest<T> request, @NonNull String httpResp) {
        return responseHandlerUtil.isBusinessErrorResponse(request, httpResp);
    }

    /**
     * Has processed timeout error boolean.
     *
     * @param httpRequest     the http request
     * @param responseHandler the response handler
     * @param <T>             the type parameter
     * @return the boolean
     */
    protected <T> boolean hasProcessedTimeoutError(@NonNull HttpRequest<T> httpRequest,
                                                   @NonNull ResponseHandler responseHandler) {
        // This uses the same guard as the 5xx path, but returning false here delivers nothing, so
        // the caller must handle the timeout. This path calls ResponseHandlerUtil directly and
        // leaves isBackUpTest unchanged.
        if (!restUtil.isReplaceHostIp() || isBackUpTest) {
            return false;
        }
        httpRequest.setBaseUrl(restUtil.replaceHostIpFromUrl(httpRequest.getBaseUrl()));
        responseHandlerUtil.sendNewRequest(httpRequest, responseHandler);
        return true;
    }

    /**
     * Can send token invalid message boolean.
     *
     * @param <T>     the type parameter
     * @param request the request
     * @return the boolean
     */
    protected <T> boolean canSendTokenInvalidMessage(@NonNull HttpRequest<T> request) {
        // All three conditions must hold: the session is not a local login, the request carries
        // the currently stored credentials, and an error-message listener is registered.
        if (!localTokenManager.isLocalLogin() && isNeedSend403ErrorMessage(request) && NotificationUtil.isErrorMessageRegistered()) {
            Logger.info(TAG, "Token invalid scenarios");
            return true;
        }
        return false;
    }

    /**
     * Is need send 403 error message boolean.
     *
     * @param request the http request
     * @param <T>     the type parameter
     * @return the boolean
     */
    protected <T> boolean isNeedSend403ErrorMessage(@NonNull HttpRequest<T> request) {
        final Map<String, String> headers = request.getHeaders();
        // Both comparisons ignore case. An absent header gives null, and equalsIgnoreCase(null) is
        // false, so the method then returns false.
        return baseSharedPreferences.getString("token").equalsIgnoreCase(headers.get("token"))
                && baseSharedPreferences.getString("clientId").equalsIgnoreCase(headers.get("clientId"));
    }

    /**
     * Is 403 token invalid scenarios boolean.
     *
     * @param response the response
     * @return the boolean
     */
    protected boolean is403TokenInvalidScenarios(@NonNull HttpResponse response) throws JSONException {
        // The body is parsed before the status code is checked, so parsing runs for any status.
        JSONObject jsonObject = FastJsonAdapter.parseObject(response.getHttpContent());
        String subErrorCode = RestUtil.getExceptionInfo(jsonObject);
        int responseCode = response.getStatusCode();
        if (responseCode != TOKEN_INVALID_STATUS_CODE) {
            return false;
        }
        // Example: a 403 whose sub-code is "access_denied" returns true, while the same sub-code
        // with a 401 returns false. The sub-code match is case-sensitive.
        return TOKEN_INVALID.equals(subErrorCode) || ACCESS_DENIED.equals(subErrorCode);
    }

    /**
     * Send new request.
     *
     * @param httpRequest     the http request
     * @param responseHandler the response handler
     * @param <T>             the type parameter
     */
    protected <T> void sendNewRequest(@NonNull HttpRequest<T> httpRequest, @NonNull ResponseHandler responseHandler) {
        // Being protected, this can be overridden by a subclass. The 5xx retry goes through it,
        // but the timeout retry does not; by default it queues the request on
        // ResponseHandlerUtil's single worker thread.
        responseHandlerUtil.sendNewRequest(httpRequest, responseHandler);
    }
}
