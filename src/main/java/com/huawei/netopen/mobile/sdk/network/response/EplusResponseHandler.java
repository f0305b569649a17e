/*
 * Handles responses for requests signed by EplusSigner. Statuses of 500 and above are delivered to
 * the request as ActionException errors, and non-blank bodies with lower statuses go to
 * ResponseHandlerUtil for business-error detection. A 401 or 403 whose JSON "message" contains an
 * authentication-failed text asks the cached IEplusHandler to refresh the cookie from the request
 * headers. A 403 whose message equals one of three JWT texts starts a gateway JWT refresh, and
 * RefreshJWTCallback then retries or fails the request. Socket exceptions are never handled here.
 */
package com.huawei.netopen.mobile.sdk.network.response;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.IEplusHandler;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.NceFanAppSDK;
import com.huawei.netopen.mobile.sdk.network.http.HttpRequest;
import com.huawei.netopen.mobile.sdk.network.http.HttpResponse;
import com.huawei.netopen.mobile.sdk.network.security.EplusSigner;

import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;
import javax.inject.Provider;

public class EplusResponseHandler implements ResponseHandler {

    private static final String TAG = EplusResponseHandler.class.getName();

    /**
     * Texts compared with the "message" field of an error body: the three JWT texts by exact
     * equality in isJWTInvalid, and the two authentication texts by substring in isCookieInvalid.
     */
    private static final String JWT_EXPIRE = "Access Token is expried";

    private static final String JWT_INVALID = "Get User Profile Fail";

    private static final String SSO_AUTHENTICATION_FAILED = "SSO authentication failed.";

    private static final String AUTHENTICATION_FAILED = "Authentication failed";

    private static final String MESSAGE = "message";

    /**
     * Lowest status delivered directly as an error: 500 and 503 take that path, while 403 falls
     * through to the business-error check.
     */
    private static final int ERROR_CODE_500 = 500;

    private static final String JWT_NOT_CORRECT = "Access Token is not correct";

    @NonNull
    private final ResponseHandlerUtil responseHandlerUtil;

    @NonNull
    private final RestUtil restUtil;

    private final EplusSigner eplusSigner;

    private final Provider<NceFanAppSDK> nceFanAppSDKProvider;

    private final MobileSDKInitialCache mobileSDKInitialCache;

    @Inject
    public EplusResponseHandler(@NonNull ResponseHandlerUtil responseHandlerUtil, @NonNull RestUtil restUtil, EplusSigner eplusSigner,
        Provider<NceFanAppSDK> nceFanAppSDKProvider, MobileSDKInitialCache mobileSDKInitialCache) {
        this.responseHandlerUtil = responseHandlerUtil;
        this.restUtil = restUtil;
        this.eplusSigner = eplusSigner;
        this.nceFanAppSDKProvider = nceFanAppSDKProvider;
        this.mobileSDKInitialCache = mobileSDKInitialCache;
    }

    @Override
    public <T> boolean isCookieInvalid(@NonNull HttpRequest<T> request, @NonNull HttpResponse response) {
        // The status becomes the exception's error code as a string (403 -> "403") and the raw
        // body its message, so the private check can compare codes as strings.
        return isCookieInvalid(new ActionException(String.valueOf(response.getStatusCode()), response.getHttpContent()), request);
    }

    @Override
    public <T> boolean isJWTorTokenInvalid(@NonNull HttpRequest<T> request, @NonNull HttpResponse response) {
        return isJWTInvalid(new ActionException(String.valueOf(response.getStatusCode()), response.getHttpContent()), request);
    }

    @Override
    public <T> boolean hasProcessedSocketException(HttpRequest<T> request) {
        return false;
    }

    @Override
    public <T> void signRequest(HttpRequest<T> request) {
        eplusSigner.signRequest(request);
    }

    @Override
    public <T> boolean hasProcessedErrorResponse(@NonNull HttpRequest<T> request, @NonNull HttpResponse response) {
        // 500之类的错误码才需要回调errorResponse
        if (response.getStatusCode() >= ERROR_CODE_500) {
            // Returning true marks the response as handled, because the error has already been
            // delivered to the request.
            final ActionException exception = new ActionException(String.valueOf(response.getStatusCode()), response.getHttpContent());
            request.deliverError(exception);
            return true;
        }
        String httpContent = response.getHttpContent();
        // A blank body skips the business-error check and gives false. A non-blank body counts as
        // handled only when ResponseHandlerUtil reports a business error.
        if (StringUtils.isNotBlank(httpContent) && responseHandlerUtil.isBusinessErrorResponse(request, httpContent)) {
            return true;
        }

        return false;
    }

    private <T> boolean isCookieInvalid(@NonNull ActionException exception, @NonNull HttpRequest<T> request) {
        if ("403".equals(exception.getErrorCode())
            || "401".equals(exception.getErrorCode())) {
            try {
                // If parsing throws JSONException, it is logged and the method returns false.
                JSONObject errorMessageJsonObj = FastJsonAdapter.parseObject(exception.getErrorMessage());
                String errorMessage = JsonUtil.optString(errorMessageJsonObj, MESSAGE);
                // Substring matching, so a message such as "Authentication failed: session" also
                // triggers the cookie refresh.
                if (errorMessage.contains(SSO_AUTHENTICATION_FAILED) || errorMessage.contains(AUTHENTICATION_FAILED)) {
                    IEplusHandler ieplusHandler = mobileSDKInitialCache.getIEplusHandler();
                    // True only when an IEplusHandler is cached and its refreshCookie returns true
                    // for the request headers; refreshCookieSuc just logs before returning true. A
                    // missing handler or a refused refresh gives false.
                    return ieplusHandler != null && ieplusHandler.refreshCookie(request.getHeader()) ? refreshCookieSuc() : false;
                }
            } catch (JSONException e1) {
                Logger.error(TAG, "wrong response content format");
            }
        }
        return false;
    }

    private boolean refreshCookieSuc() {
        Logger.debug(TAG, "cookie refreshed");
        return true;
    }

    /**
     * Only a 403 is checked here; a 401 never starts a JWT refresh.
     */
    private <T> boolean isJWTInvalid(@NonNull ActionException exception, @NonNull HttpRequest<T> request) {
        if ("403".equals(exception.getErrorCode())) {
            try {
                JSONObject errorMessageJsonObj = FastJsonAdapter.parseObject(exception.getErrorMessage());
                String errorMessage = JsonUtil.optString(errorMessageJsonObj, MESSAGE);
                // Exact match, so any extra text around a message skips the refresh. On a match,
                // true is returned right after the refresh call, and RefreshJWTCallback settles
                // the request's outcome.
                if (JWT_NOT_CORRECT.equals(errorMessage) || JWT_EXPIRE.equals(errorMessage) || JWT_INVALID.equals(errorMessage)) {
                    // 刷新JWT
                    nceFanAppSDKProvider.get().refreshAPIGatewayJWT(new RefreshJWTCallback<>(request));
                    Logger.info(TAG, "Start refresh jwt");
                    return true;
                }
            } catch (JSONException e1) {
                Logger.error(TAG, "wrong response content format");
            }
        }
        return false;
    }

    /**
     * 刷新JWT回调
     */
    protected class RefreshJWTCallback<T> implements Callback<Boolean> {
        /**
         * The request that hit the JWT error; this callback either resends it or delivers an error
         * to it.
         */
        private final HttpRequest<T> request;

        RefreshJWTCallback(HttpRequest<T> request) {
            this.request = request;
        }

        @Override
        public void exception(ActionException e) {
            // A refresh that throws gives the request the refresh's own exception.
            request.deliverError(e);
            Logger.error(TAG, "RefreshJWTCallback failed %s", e.toString());
        }

        @Override
        public void handle(Boolean result) {
            if (result) {
                // The request's header map is changed in place before resending, so the retry
                // carries the JWT that RestUtil now holds.
                request.getHeader().put("X-HW-TOKEN", restUtil.getJWT());
                responseHandlerUtil.sendNewRequest(request, EplusResponseHandler.this);
                Logger.info(TAG, "jwt refreshed");
            } else {
                // A false result gives the request a generic error instead of a retry.
                request.deliverError(new ActionException("RefreshJWTCallback failed"));
            }
        }
    }
}
