/*
 * Runs one HttpRequest on the calling thread as a Runnable and reports the outcome through the
 * request's deliver callbacks. Each attempt derives a client from the shared static OkHttpClient,
 * with digest credentials for the camera named by the request's MAC header and the request's own
 * timeouts. run retries SSL and general I/O failures up to TRY_TIMES attempts, but ends at once on
 * a timeout, a refused connection, an authorization failure or any other non-success status. On
 * success, the first Set-Cookie value is saved as that camera's token before the parsed result is
 * delivered.
 */
package com.huawei.sdc.common.network.http;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.sdc.common.network.ActionException;
import com.huawei.sdc.common.network.ErrorCode;
import com.huawei.sdc.common.network.okhttp.Credentials;
import com.huawei.sdc.common.network.okhttp.DigestAuthenticator;
import com.huawei.sdc.common.network.okhttp.SslSocketFactory;
import com.huawei.sdc.common.network.okhttp.TrustCerManager;
import com.huawei.sdc.service.impl.SdcService;
import com.huawei.sdc.utils.CommonUtil;
import com.huawei.sdc.utils.EncryUtils;
import com.huawei.sdc.utils.MyLogUtils;
import com.huawei.sdc.utils.SharedPrefUtils;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLException;

import okhttp3.Call;
import okhttp3.ConnectionPool;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.apache.http.conn.ssl.AllowAllHostnameVerifier;

/**
 * 网络请求类
 */
public class HttpNetwork<T> implements Runnable {

    /**
     * Attempt limit for run. SSL or other I/O failures on attempts 1 and 2 only log and retry. A
     * failure on attempt 3 is delivered, and the loop stops because tryTime is then 3.
     */
    protected static final int TRY_TIMES = 3;

    private static final String RESPONSE_COOKIE_HEADER = "Set-Cookie";

    private static final String SLL_ERR = "sslSocketFactory is null";

    private static final int TIMEOUT = 5;

    private HttpRequest<T> req;

    /**
     * Only the user name is reused per request, because getHttpResponse builds a fresh Credentials
     * with the decrypted stored password for the target MAC.
     */
    private static Credentials credentials = new Credentials("ApiAdmin", "");

    /**
     * Shared by every instance. Requests derive copies through newBuilder, so the connection pool
     * and socket factory are shared while the authenticator and timeouts are replaced per call.
     * The pool keeps at most one idle connection, for three seconds.
     */
    private static OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
            .connectionPool(new ConnectionPool(1, 3, TimeUnit.SECONDS))
            .hostnameVerifier(new AllowAllHostnameVerifier())
            .authenticator(new DigestAuthenticator(credentials))
            .sslSocketFactory(SslSocketFactory.getSocketFactory(), new TrustCerManager())
            .build();

    public HttpNetwork(HttpRequest<T> req) {
        this.req = req;
    }

    /**
     * Entries with a null or empty key or value are skipped rather than sent, and a null map adds
     * nothing.
     */
    private void addHeaderIfExist(Request.Builder builder, Map<String, String> headers) {
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                    builder.addHeader(entry.getKey(), entry.getValue());
                }
            }
        }
    }

    @NonNull
    private Request getHttpRequest(HttpRequest<T> httpRequest) {
        Request.Builder builder = new Request.Builder().url(httpRequest.baseUrl);
        addHeaderIfExist(builder, httpRequest.getHeaders());
        // PUT and POST send getBody as a JSON body. Every other method, GET included, becomes a
        // bodyless GET.
        switch (httpRequest.getMethod()) {
            case PUT:
                return builder.put(RequestBody.create(MediaType.get("application/json"), httpRequest.getBody())).build();
            case POST:
                return builder.post(RequestBody.create(MediaType.get("application/json"), httpRequest.getBody())).build();
            case GET:
                return builder.get().build();
            default:
            return builder.get().build();
        }
    }

    @Nullable
    private HttpResponse getHttpResponse(HttpRequest<T> httpRequest) throws IOException {
        Request request = getHttpRequest(httpRequest);

        HttpResponse httpResponse = new HttpResponse();
        // Without a socket factory, no call is made. The returned response carries
        // ERROR_CONNECT_FAILED, parsed as an int, as its status code instead of an exception.
        if (okHttpClient.sslSocketFactory() != null) {
            // Each request logs in with the password of the camera it is sent to (its own MAC header),
            // not of whichever camera was last set on the shared service.
            Credentials own = new Credentials(credentials.getUserName(), EncryUtils.getInstance().decrypt(
                    null == SharedPrefUtils.getInstance() ? "": SharedPrefUtils.
                            getInstance().getDeviceLivePd(request.header(SdcService.HEADER_MAC))));
            // Only the copied builder gets the per-camera authenticator, so the shared client
            // keeps its original credentials for other requests.
            OkHttpClient.Builder client = okHttpClient.newBuilder().authenticator(new DigestAuthenticator(own));
            // A request's own timeouts (milliseconds) replace the five seconds; 0 leaves them.
            if (httpRequest.getConnectTimeout() > 0) {
                // Example: a connect timeout of 8000 gives 8 seconds here, while the write timeout
                // always stays at five seconds.
                client.connectTimeout(httpRequest.getConnectTimeout(), TimeUnit.MILLISECONDS);
            }
            if (httpRequest.getReadTimeout() > 0) {
                client.readTimeout(httpRequest.getReadTimeout(), TimeUnit.MILLISECONDS);
            }
            Call call = client.build().newCall(request);

            try {
                // execute is synchronous, so the running thread waits here for up to the
                // configured timeouts.
                okhttp3.Response response = call.execute();

                httpResponse.setStatusCode(response.code());
                httpResponse.setHeaders(response.headers().toMultimap());
                // Reading the body as a string consumes it, so the content is kept only in
                // httpResponse.
                httpResponse.setHttpContent(response.body().string());
            } catch (IOException e) {
                e.printStackTrace();
                MyLogUtils.processLog("getHttpsResponse info IOException, " + e.getMessage());
                // Rethrown so that run's catch clauses can choose between retrying and delivering
                // by exception type.
                throw e;
            }
        } else {
            MyLogUtils.processLog(SLL_ERR);
            httpResponse.setStatusCode(Integer.parseInt(ErrorCode.ERROR_CONNECT_FAILED));
        }

        return httpResponse;
    }


    /**
     * Called on every failed attempt, but delivers a network error only once tryTime reaches
     * TRY_TIMES. Earlier calls just log, and the loop tries again.
     */
    private void processIOError(HttpRequest<T> httpRequest, int tryTime, Throwable e) {
        MyLogUtils.processLog("deal request via httpNetwork to server, tryTime = " + tryTime);

        if (tryTime >= TRY_TIMES) {
            // 如果已请求3次还有问题，直接返回错误
            httpRequest.deliverNetworkError(new ActionException(ErrorCode.ERROR_CONNECT_FAILED, e));
        }
    }

    /**
     * Same attempt rule as processIOError, but it reports through deliverError and uses the SSL
     * message as the error code.
     */
    private void processSSLError(HttpRequest<T> httpRequest, int tryTime, SSLException e) {
        MyLogUtils.processLog("SSL verify failed: " + e.getMessage());
        if (tryTime >= TRY_TIMES) {
            // 如果已请求3次还有问题，直接返回错误
            httpRequest.deliverError(new ActionException(e.getMessage(), e));
        }
    }

    /**
     * Stores only the first Set-Cookie value, keyed by this request's MAC header. With no cookies,
     * nothing is saved.
     */
    private void saveToken(HttpResponse httpResponse) {
        List<String> cookies = httpResponse.getHeaders().get(RESPONSE_COOKIE_HEADER);
        if (cookies != null && !cookies.isEmpty()) {
            SdcService.getInstance().saveToken(req.getHeaders().get(SdcService.HEADER_MAC), cookies.get(0));
        }
    }

    @Override
    public void run() {
        // A null request gets no callback at all; it is only logged.
        if (this.req == null) {
            MyLogUtils.processLog("HttpRequest is null.");
            return;
        }
        int tryTime = 0;
        boolean hasError = false;
        HttpRequest<T> httpRequest = this.req;
        HttpResponse httpResponse = null;

        // Runs again only while the last attempt set hasError and fewer than TRY_TIMES attempts
        // have been made.
        do {
            tryTime ++;

            try {
                // 请求头和响应头中含有会话令牌，不写入日志
                MyLogUtils.processLog("network, req " + tryTime + "  " + req.getBaseUrl()
                    + "\n  " + req.getBody());
                httpResponse = getHttpResponse(httpRequest);
                MyLogUtils.processLog("network, resp " + tryTime + "  " + req.getBaseUrl()
                    + "\n  " + httpResponse.getHttpContent());
                if (httpResponse == null) {
                    httpRequest.deliverError(new ActionException("", "empty response"));
                    MyLogUtils.processLog("HttpNetwork run, response is null");
                    return;
                }
                else if (httpResponse.getStatusCode() == ErrorCode.AUTHORIZE_ERROR) {
                    httpRequest.deliverError(new ActionException(String.valueOf(ErrorCode.AUTHORIZE_ERROR),
                            httpResponse.getHttpContent()));
                    CommonUtil.getInstance().showLoginPage();
                    MyLogUtils.processLog("HttpNetwork run, to login page");
                    return;
                }
                else if (!CommonUtil.isHTTPSuccessCode(httpResponse.getStatusCode())) {
                    httpRequest.deliverError(new ActionException(String.valueOf(httpResponse.getStatusCode()),
                            httpResponse.getHttpContent(), httpResponse.getHttpContent()));
                    MyLogUtils.processLog("HttpNetwork run, is not suc code, " + httpResponse.getStatusCode());
                    return;
                }
                // The token is stored before the parsed result is delivered.
                saveToken(httpResponse);
                httpRequest.deliverResponse(httpRequest.parseResponse(httpResponse).getResult());
                // Cleared so the loop exits after a successful delivery.
                hasError = false;
            } catch (SSLException e) {
                MyLogUtils.processLog("HttpNetwork run, ssl ex, " + e.getMessage());
                processSSLError(httpRequest, tryTime, e);
                hasError = true;
            } catch (SocketTimeoutException | ConnectException e) {
                MyLogUtils.processLog("HttpNetwork run, timeout ex or conn ex, " + e.getMessage());
                httpRequest.deliverNetworkError(new ActionException(ErrorCode.ERROR_CONNECT_FAILED, e.getMessage()));
                return;
            } catch (IOException e) {
                // Any other I/O failure, including the one rethrown by getHttpResponse, goes
                // through the attempt-count rule in processIOError.
                MyLogUtils.processLog("HttpNetwork run, io ex, " + e.getMessage());
                processIOError(httpRequest, tryTime,e);
                hasError = true;
            }
        } while (tryTime < TRY_TIMES && hasError);
    }
}
