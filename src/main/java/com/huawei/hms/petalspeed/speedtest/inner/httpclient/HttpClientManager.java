/*
 * Lazily created singleton owning one shared HTTP client with QUIC enabled and TLS settings taken
 * from a helper. Each request passes first through an inline interceptor that adds client identity
 * headers, plus device and trace headers when sEnableUDID is set. It then goes through the token
 * interceptor and then the network log interceptor. httpAsyn and httpSyn convert a PetalRequest
 * into a client request and decode a successful body either as UTF-8 text or via Gson into the
 * requested type. Other responses become a PetalException built from the parsed error body or from
 * the code and message.
 */
package com.huawei.hms.petalspeed.speedtest.inner.httpclient;

import com.huawei.hms.network.httpclient.Callback;
import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.httpclient.Interceptor;
import com.huawei.hms.network.httpclient.Request;
import com.huawei.hms.network.httpclient.RequestFinishedInfo;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;
import com.huawei.hms.network.httpclient.Submit;
import com.huawei.hms.petalspeed.speedtest.common.http.HttpSSLSocketFactoryHelper;
import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;
import com.huawei.hms.petalspeed.speedtest.common.utils.ContextHolder;
import com.huawei.hms.petalspeed.speedtest.common.utils.DeviceUtil;
import com.huawei.hms.petalspeed.speedtest.common.utils.GsonUtil;
import com.huawei.hms.petalspeed.speedtest.common.version.Version;
import com.huawei.hms.petalspeed.speedtest.inner.HttpCallBack;
import com.huawei.hms.petalspeed.speedtest.inner.PetalErrorBody;
import com.huawei.hms.petalspeed.speedtest.inner.PetalException;
import com.huawei.hms.petalspeed.speedtest.inner.PetalRequest;
import com.huawei.hms.petalspeed.speedtest.inner.TokenGetFactory;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpClientManager {

    public static final String TAG = "HttpClientManager";

    /**
     * Static and read inside the interceptor as each request runs, so a change through
     * setEnableUDID applies from the next intercepted request on.
     */
    public static boolean sEnableUDID = false;

    public final HttpClient httpClient;

    /**
     * Counter for trace ids; incrementAndGet keeps the numbers distinct across concurrent
     * requests.
     */
    public final AtomicInteger atomicInteger = new AtomicInteger();

    public final CheckTokenInterceptor tokenInterceptor = new CheckTokenInterceptor();

    public volatile static HttpClientManager instance = null;

    public HttpClientManager() {
        // The default factory is registered before the client is built, so requests tagged with
        // its name get tokens from the first call.
        tokenInterceptor.addTokenGetFactory(new PetalTokenGetFactory());
        JSONObject jsonObject = new JSONObject();
        try {
            // Client-wide options are passed as a JSON string; if the put fails, it is only logged
            // and the options go out as an empty object.
            jsonObject.put("smallPkt-fec", true);
        } catch (JSONException e) {
            LogManager.w(TAG, "parames catch exception.", e);
        }
        httpClient = new HttpClient.Builder()
            .options(jsonObject.toString())
            .enableQuic(true)
            .sslSocketFactory(HttpSSLSocketFactoryHelper.getInstance().getSslSocketFactory(),
                    HttpSSLSocketFactoryHelper.getInstance().getTrustManager())
            .hostnameVerifier(HttpSSLSocketFactoryHelper.getInstance().getHostnameVerifier())
            .addInterceptor(new Interceptor() {
                @Override
                public Response<ResponseBody> intercept(Chain chain) throws IOException {
                    // The builder starts from the incoming request, so its url, method, body and
                    // existing headers carry over.
                    Request.Builder builder = chain.request().newBuilder();
                    builder.addHeader("x-client-version", Version.getVersionName())
                           .addHeader("x-os-type", "android")
                           .addHeader("x-pkg-name", ContextHolder.getContext().getPackageName());
                    if (sEnableUDID) {
                        // One trace id per request is reused for x-trace-id, net-msg-id and the
                        // metrics option, so all three match.
                        String traceId = getTraceId();
                        builder.addHeader("x-udid", DeviceUtil.getUniqueID())
                               .addHeader("x-trace-id", traceId);
                        builder.addHeader("net-msg-id", traceId);
                        // Produces per-request options shaped like
                        // {"metrics_data":{"trace_id":"U-7"}} for a unique id U and counter value
                        // 7.
                        JSONObject jsonObject = new JSONObject();
                        try {
                            JSONObject metricObject = new JSONObject();
                            metricObject.put("trace_id", traceId);
                            jsonObject.put("metrics_data", metricObject);
                        } catch (JSONException e) {
                            LogManager.w(TAG, "metrics_data parames catch exception.", e);
                        }
                        builder.options(jsonObject.toString());
                    }
                    return chain.proceed(builder.build());
                }
            })
            .addInterceptor(tokenInterceptor)
            .addNetworkInterceptor(new HttpLogInterceptor())
            .build();
    }

    public static HttpClientManager getInstance() {
        if (instance == null) {
            synchronized (HttpClientManager.class) {
                if (instance == null) {
                    instance = new HttpClientManager();
                }
            }
        }
        return instance;
    }

    private String getTraceId() {
        // With unique id U, successive calls give "U-1", "U-2" and so on; the counter lasts as
        // long as the singleton.
        return DeviceUtil.getUniqueID() + "-" + atomicInteger.incrementAndGet();
    }

    private void printRequestFinishedInfo(RequestFinishedInfo finfo) {
        LogManager.i(TAG, "connectIP = " + finfo.getMetrics().getSuccessIp());
        LogManager.i(TAG, "connectIPs = " + finfo.getMetrics().getConnectIps());
        try {
            // Resolves the host again just for logging; a failed lookup logs a warning and is
            // otherwise ignored.
            LogManager.i(TAG, "all Ip = " + Arrays.toString(InetAddress.getAllByName(finfo.getHost())));
        } catch (UnknownHostException e) {
            LogManager.w(TAG, "UnknownHostException");
        }
    }

    public static void setEnableUDID(boolean enableUDID) {
        sEnableUDID = enableUDID;
    }

    public void addTokenGetFactory(TokenGetFactory factory) {
        tokenInterceptor.addTokenGetFactory(factory);
    }

    public <T> void httpAsyn(PetalRequest request, final HttpCallBack<T> callBack,
                            final Class<T> responseType) {
        // parseToRequest fills a fresh client request from the PetalRequest before it is
        // submitted.
        httpClient.newSubmit(request.parseToRequest(httpClient.newRequest())).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Submit<ResponseBody> task, Throwable e) {
                LogManager.w(TAG, "httpAsyn onFail", e);
                if (callBack != null) {
                    // Any Throwable reported by the client is wrapped in PetalException before the
                    // caller sees it.
                    callBack.onFail(new PetalException(e));
                }
            }
            @Override
            public void onResponse(Submit<ResponseBody> task, Response<ResponseBody> response) throws IOException {
                printRequestFinishedInfo(task.getRequestFinishedInfo());
                // Without a callback or a target type there is nothing to deliver, so the response
                // is dropped after logging.
                if (callBack == null || responseType == null) {
                    return;
                }
                if (response.isOK()) {
                    if (responseType.equals(String.class)) {
                        // String is special-cased: the raw bytes are decoded as UTF-8 instead of
                        // parsed as JSON.
                        callBack.onSuccess((T) new String(response.getBody().bytes(), StandardCharsets.UTF_8));
                        return;
                    }
                    callBack.onSuccess(GsonUtil.fromReaderToBean(response.getBody().charStream(), responseType));
                } else {
                    LogManager.i(TAG, "httpAsyn response code is: " + response.getCode());
                    PetalException exception;
                    // A present error body gives a PetalException carrying the parsed server error
                    // fields; otherwise only the HTTP code and message are kept.
                    if (response.getErrorBody() != null) {
                        exception = new PetalException(response.getCode(), GsonUtil.fromReaderToBean(response.getErrorBody().charStream(), PetalErrorBody.class));
                    } else {
                        exception = new PetalException(response.getCode(), response.getMessage());
                    }
                    LogManager.w(TAG, "httpAsyn onFail", exception);
                    callBack.onFail(exception);
                }
            }
        });
    }

    public <T> T httpSyn(PetalRequest request, Class<T> responseType) throws IOException {
        try {
            Submit<ResponseBody> task = httpClient.newSubmit(request.parseToRequest(httpClient.newRequest()));
            Response<ResponseBody> response = task.execute();
            if (response.isOK()) {
                if (responseType.equals(String.class)) {
                    return (T) new String(response.getBody().bytes(), StandardCharsets.UTF_8);
                }
                // Connection details are logged only on the Gson path; the String return above
                // skips them.
                printRequestFinishedInfo(task.getRequestFinishedInfo());
                return GsonUtil.fromReaderToBean(response.getBody().charStream(), responseType);
            } else {
                LogManager.i(TAG, "httpSyn response code is :" + response.getCode());
                if (response.getErrorBody() != null) {
                    throw new PetalException(response.getCode(), GsonUtil.fromReaderToBean(response.getErrorBody().charStream(), PetalErrorBody.class));
                }
                throw new PetalException(response.getCode(), response.getMessage());
            }
        } catch (IOException e) {
            LogManager.w(TAG, "httpSyn exception", e);
            // PetalException is itself an IOException, so the ones thrown above land here and are
            // rethrown unchanged. Other I/O errors, including the token interceptor's 401 failure,
            // are wrapped.
            if (!(e instanceof PetalException)) {
                throw new PetalException(e);
            } else {
                throw e;
            }
        }
    }

}
