package com.huawei.netopen.mobile.sdk.network.response;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.network.http.HttpNetwork;
import com.huawei.netopen.mobile.sdk.network.http.HttpRequest;
import com.huawei.netopen.mobile.sdk.network.http.HwHttpUrlConnectionFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Shared helper that re-sends requests and turns JSON error bodies into delivered
 * ActionExceptions.
 */
@Singleton
public class ResponseHandlerUtil {
    private static final String TAG = ResponseHandlerUtil.class.getCanonicalName();

    private static final String ERROR_MSG = "errorMsg";

    @NonNull
    private final HwHttpUrlConnectionFactory hwHttpUrlConnectionFactory;

    @NonNull
    private final RestUtil restUtil;

    /**
     * Single worker thread that runs re-sent requests.
     */
    private final ExecutorService fixedExecutorService = Executors.newFixedThreadPool(1, Executors.defaultThreadFactory());

    @Inject
    public ResponseHandlerUtil(@NonNull HwHttpUrlConnectionFactory hwHttpUrlConnectionFactory, @NonNull RestUtil restUtil) {
        this.hwHttpUrlConnectionFactory = hwHttpUrlConnectionFactory;
        this.restUtil = restUtil;
    }

    /**
     * Begins a new request running on the worker thread.
     * The same {@link ResponseHandler} is used for the new {@link HttpRequest}.
     *
     * @param httpRequest     the http request
     * @param responseHandler the response handler
     */
    protected <T> void sendNewRequest(@NonNull HttpRequest<T> httpRequest, @NonNull ResponseHandler responseHandler) {
        // With one worker thread, re-sent requests run one at a time in submission order.
        fixedExecutorService.execute(new HttpNetwork<>(restUtil, hwHttpUrlConnectionFactory, httpRequest, responseHandler));
    }

    /**
     * Is business error response.
     *
     * @param httpRequest the http request
     * @param httpResp    the http resp
     * @return the boolean
     */
    protected <T> boolean isBusinessErrorResponse(@NonNull HttpRequest<T> httpRequest, @NonNull String httpResp) {
        final JSONObject jsonObject;
        try {
            jsonObject = FastJsonAdapter.parseObject(httpResp);
        } catch (JSONException e) {
            Logger.info(TAG, "non json response");
            return false;
        }

        // A body without errCode, error_code or exceptionId is treated as a normal payload.
        if (!jsonObject.containsKey("errCode") && !jsonObject.containsKey("error_code") && !jsonObject
                .containsKey("exceptionId")) {
            return false;
        }

        final String errCode = RestUtil.getErrorCode(jsonObject);
        final String exceptionId = RestUtil.getExceptionId(jsonObject);
        final String errorMsg = JsonUtil.optString(jsonObject, ERROR_MSG);
        // A "0" in either the error code or the exception id means success, even when the other
        // field is set.
        if ("0".equals(errCode) || "0".equals(exceptionId)) {
            return false;
        }
        // Use the exceptionId when the error code is only the generic -99999
        if ("-99999".equals(errCode) && !"-99999".equals(exceptionId)) {
            httpRequest.deliverError(new ActionException(String.valueOf(exceptionId), httpResp));
        } else {
            // With no errorMsg, the whole JSON object becomes the message, so the caller still
            // gets some detail.
            httpRequest.deliverError(new ActionException(String.valueOf(errCode),
                StringUtils.isBlank(errorMsg) ? jsonObject.toString() : errorMsg));
        }
        // True means an error has already been delivered to the request and the caller must not
        // deliver it again.
        return true;
    }
}
