/*
 * Sends one HTTP request inside run and repeats it a bounded number of times. run signs the
 * request through the response handler and opens a connection through the factory. It then either
 * stops early when the handler has dealt with a token, cookie or error response, or parses the
 * reply and delivers it through the request. SSL failures and other I/O failures are retried and
 * reported only on the last attempt, while timeouts and connect failures are reported at once.
 */
package com.huawei.netopen.mobile.sdk.network.http;

import androidx.annotation.VisibleForTesting;

import com.huawei.netopen.common.util.CommonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.AppType;
import com.huawei.netopen.mobile.sdk.network.response.ResponseHandler;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLException;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;

/**
 * The generated constructor takes restUtil, hwHttpUrlConnectionFactory, req and responseHandler in
 * that order. It skips the executor because that field is initialised, and it rejects null for the
 * two fields marked NonNull.
 */
@AllArgsConstructor
public class HttpNetwork<T> implements Runnable {
    /**
     * Counts total attempts, not extra retries: with 2, a request is sent at most twice.
     */
    protected static final int TRY_TIMES = 2;

    private static final String TAG = HttpNetwork.class.getName();

    @Getter(value = AccessLevel.PROTECTED, onMethod_ = @VisibleForTesting)
    private final ExecutorService fixedExecutorService =
            Executors.newFixedThreadPool(1, Executors.defaultThreadFactory());

    @Getter(value = AccessLevel.PROTECTED, onMethod_ = @VisibleForTesting)
    @NonNull
    private final RestUtil restUtil;

    @Getter(value = lombok.AccessLevel.PROTECTED, onMethod_ = @VisibleForTesting)
    @NonNull private final HwHttpUrlConnectionFactory hwHttpUrlConnectionFactory;

    @Getter(onMethod_ = @VisibleForTesting)
    @Setter
    private HttpRequest<T> req;

    @Getter(value = AccessLevel.PROTECTED, onMethod_ = @VisibleForTesting)
    private final ResponseHandler responseHandler;

    @NonNull
    private HttpResponse getHttpResponse(HttpRequest<T> req) throws IOException {
        return hwHttpUrlConnectionFactory.create(req).execute();
    }

    /**
     * Before the last attempt the failure is only logged, so the loop can retry; on the last
     * attempt it is reported as a network error with code -3.
     */
    private void processIOError(HttpRequest<T> req, int tryTime, Throwable e) {
        Logger.error(TAG, "deal request via httpnetwork to server, trytime = %s", String.valueOf(tryTime));
        if (tryTime < TRY_TIMES) {
            return;
        }
        req.deliverNetworkError(new ActionException("-3", e));
    }

    private void processSSLError(HttpRequest<T> req, int tryTime, SSLException e) {
        Logger.error(TAG, "SSL verify failed:", e);
        if (tryTime < TRY_TIMES) {
            return;
        }
        ActionException actionException = new ActionException(e.getMessage(), e);
        req.deliverError(actionException);
    }

    /**
     * If the response handler has already handled the socket exception, nothing is delivered.
     * Otherwise EPLUS apps get -2 for a read timeout and -3 for a connect failure, and every other
     * app type gets -3 for both.
     */
    private void processTimeOutException(HttpRequest<T> req, Throwable e) {
        if (responseHandler.hasProcessedSocketException(req)) {
            return;
        }
        Logger.error(TAG, "HTTP SocketTimeoutException");
        if (AppType.EPLUS.equals(restUtil.getMobileSDKInitialCache().getAppType())) {
            String errorCode = "-3";
            if (e instanceof SocketTimeoutException) {
                errorCode = "-2";
            }
            req.deliverNetworkError(new ActionException(errorCode, e));
            return;
        }
        req.deliverNetworkError(new ActionException("-3", e));
    }

    @Override
    public void run() {
        int tryTime = 0;

        if (req == null) {
            Logger.error(TAG, "request is null");
            return;
        }

        // Signing happens once, before the loop, so a retry sends the request as it was signed for
        // the first attempt.
        responseHandler.signRequest(req);

        // an invalid cookie, an SSL failure or an I/O failure is retried until TRY_TIMES attempts are made
        do {
            HttpResponse response = null;
            boolean isRetry = false;
            tryTime++;
            try {
                response = getHttpResponse(req);
                if (!CommonUtil.isHTTPSuccessCode(response.getStatusCode())) {
                    if (responseHandler.isJWTorTokenInvalid(req, response)) {
                        return;
                    }
                    // An invalid cookie leads to a retry only while attempts remain; on the last
                    // attempt the failed response falls through to the error check and parsing
                    // below.
                    isRetry = responseHandler.isCookieInvalid(req, response) && tryTime < TRY_TIMES;
                }
                if (!isRetry) {
                    if (responseHandler.hasProcessedErrorResponse(req, response)) {
                        return;
                    }
                    final Response<T> responses = req.parseResponse(response);
                    final T result = responses.getResult();
                    req.deliverResponse(result);
                }
            } catch (SSLException e) {
                processSSLError(req, tryTime, e);
                isRetry = true;
            } catch (SocketTimeoutException | ConnectException e) {
                processTimeOutException(req, e);
                return;
            } catch (IOException e) {
                processIOError(req, tryTime, e);
                isRetry = true;
            }
            // The loop ends once TRY_TIMES attempts are used or the attempt needs no retry.
            if (TRY_TIMES <= tryTime || !isRetry) {
                return;
            }
        } while (true);
    }
}
