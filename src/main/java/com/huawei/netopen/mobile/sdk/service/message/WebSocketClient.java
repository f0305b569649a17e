/*
 * Keeps one push connection open to a socket.io WebSocket endpoint and passes the messages it
 * acknowledges to an Android Handler. init drops any earlier connection. setConn then builds the
 * request with its credential headers and a TLS OkHttpClient, and opens the socket. A Timer
 * heartbeat reopens the socket when a send fails, and the listener reopens it on failure after
 * reloading credentials from shared preferences. serverUrl, clientId and token must be set before
 * init, because setConn reads them. The timer thread and the OkHttp callbacks both use request,
 * okHttpClient, webSocketService and the listener.
 */
package com.huawei.netopen.mobile.sdk.service.message;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.CommonUtil;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.network.HwHostnameVerifier;
import com.huawei.netopen.mobile.sdk.network.SSLCertificateManager;
import com.huawei.netopen.mobile.sdk.service.message.pojo.DestAccountType;

import java.util.Timer;
import java.util.TimerTask;

import javax.net.ssl.SSLContext;

import lombok.NonNull;
import lombok.Setter;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * webSocket服务端操作类
 */
@Singleton
public final class WebSocketClient {
    private static final String TAG = WebSocketClient.class.getName();

    /**
     * Delay before the first heartbeat, in milliseconds (10 s).
     */
    private static final int HEART_BEAT_DELAY = 10 * 1000;

    /**
     * Heartbeat period in milliseconds: every 30 s the timer checks that the socket still accepts
     * a send.
     */
    private static final int HEART_BEAT_INTERVAL = 30 * 1000;

    /**
     * Appended directly to serverUrl with no separator, so serverUrl must end with a slash for the
     * path to be well formed.
     */
    private static final String WEB_SOCKET_URL_SUFFIX = "socket.io/?transport=websocket";

    /**
     * A frame is handled only if it carries at least an event name and a payload.
     */
    private static final int MESSAGE_ARRAY_LENGTH = 2;

    /**
     * Last request built. Before a failure reconnect, its clientId and token headers are compared
     * with the stored credentials.
     */
    private Request request;

    /**
     * Receives each acknowledged payload string. init sets it before the socket opens.
     */
    private Handler mHandler;

    private OkHttpClient okHttpClient;

    private WebSocket webSocketService;

    private WebSocketListener webSocketListener;

    @Setter
    private String serverUrl;

    @Setter
    private String clientId;

    @Setter
    private String token;

    private Timer timer;

    private TimerTask timerTask;

    @NonNull
    private final BaseSharedPreferences baseSharedPreferences;

    @NonNull
    private final SSLCertificateManager sslCertificateManager;

    @NonNull
    private final Provider<HwHostnameVerifier> hwHostnameVerifierProvider;

    /**
     * Lombok inserts null checks for the annotated parameters, so a null dependency fails here
     * with NullPointerException.
     */
    @Inject
    public WebSocketClient(@NonNull BaseSharedPreferences baseSharedPreferences,
        @NonNull SSLCertificateManager sslCertificateManager,
        @NonNull Provider<HwHostnameVerifier> hwHostnameVerifierProvider) {
        this.baseSharedPreferences = baseSharedPreferences;
        this.sslCertificateManager = sslCertificateManager;
        this.hwHostnameVerifierProvider = hwHostnameVerifierProvider;
    }

    /**
     * Compares the credentials on the current request with those now in shared preferences. If the
     * token or the client id differs, the request is rebuilt with the stored values so the next
     * connection uses them. Only onFailure calls this, just before it reopens the socket.
     */
    private void checkTokenValidity() {
        String savedToken = request.header("token");
        String savedClientId = request.header("clientId");
        String newToken = baseSharedPreferences.getString("token");
        String newClientId = baseSharedPreferences.getString("clientId");
        if (!newToken.equals(savedToken) || !newClientId.equals(savedClientId)) {
            Logger.error(TAG, "User credentials refreshed, reset request");
            Request.Builder builder = new Request.Builder().url(serverUrl + WEB_SOCKET_URL_SUFFIX);
            builder.addHeader("clientId", newClientId);
            builder.addHeader("token", newToken);
            builder.addHeader("role", DestAccountType.CONSUMER.getValue());
            request = builder.build();
        }
    }

    /**
     * Parses the payload as a JSON object and reads msgId from its parameter object. Only a
     * non-empty msgId gets a reply of prefix + ["refreshMsgBack", msgId] on the same socket,
     * followed by a post of the raw payload to mHandler. Payloads without a msgId are neither
     * acknowledged nor forwarded. With prefix "42" and msgId "7", the reply is
     * 42["refreshMsgBack","7"].
     */
    private void processMessage(WebSocket webSocket, String prefix, String message) throws JSONException {
        JSONObject jsonObject = FastJsonAdapter.parseObject(message);
        String msgId = JsonUtil.getParameter(jsonObject.getJSONObject("parameter"), "msgId");
        if (StringUtils.isNotEmpty(msgId)) {
            JSONArray msgBack = new JSONArray();
            msgBack.add("refreshMsgBack");
            msgBack.add(msgId);
            Logger.info(TAG, prefix + msgBack);
            webSocket.send(prefix + msgBack);

            Message msg = mHandler.obtainMessage();
            msg.obj = message;
            mHandler.sendMessage(msg);
        }
    }

    private void setUpWebSocketClient() {
        webSocketListener = new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                Logger.info(TAG, "onOpen");
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable throwable, Response response) {
                // Reconnects unless the helper reports one of these empty. The request is
                // refreshed first so that changed credentials are used, and passing this keeps the
                // same listener on the new socket.
                if (!CommonUtil.isParamsEmpty(webSocketService, request, okHttpClient)) {
                    checkTokenValidity();
                    webSocketService = okHttpClient.newWebSocket(request, this);
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                try {
                    // Frames with no JSON array are ignored.
                    if (!text.contains("[")) {
                        return;
                    }
                    // The text before the first bracket is kept as the prefix for the
                    // acknowledgement. For 42["refreshMsg","{...}"], the prefix is "42" and the
                    // array has two elements.
                    int start = text.indexOf('[');
                    String prefix = text.substring(0, start);
                    JSONArray msgArray = JSONArray.parseArray(text.substring(start));
                    if (msgArray.size() < MESSAGE_ARRAY_LENGTH) {
                        return;
                    }
                    // 第一个元素是消息标识， 第二个元素发那个是消息内容
                    String message = msgArray.getString(1);
                    if (StringUtils.isEmpty(message)) {
                        return;
                    }
                    Logger.info(TAG, "onMessage: refreshMsg");
                    // 往前端返回消息时使用与收到socket消息一样的prefix返回
                    processMessage(webSocket, prefix, message);
                } catch (JSONException e) {
                    // Malformed arrays or payloads are logged and dropped without an
                    // acknowledgement.
                    Logger.error(TAG, "Parse message error");
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {}

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {}
        };
        // OkHttp connects asynchronously and reports the result through the listener.
        webSocketService = okHttpClient.newWebSocket(request, webSocketListener);
    }

    /**
     * Cancels the socket at once and stops the heartbeat. Each field is nulled after cancelling,
     * so repeated calls do nothing further.
     */
    public void disconnect() {
        Logger.info(TAG, "disconnect webSocket");
        if (webSocketService != null) {
            Logger.info(TAG, "cancel webSocketService");
            webSocketService.cancel();
            webSocketService = null;
        }
        if (timer != null) {
            Logger.info(TAG, "cancel timer");
            timer.cancel();
            timer = null;
        }
        
        if (timerTask != null) {
            Logger.info(TAG, "cancel timerTask");
            timerTask.cancel();
            timerTask = null;
        }
    }

    public void init(Handler mHandler) {
        // Clears the existing socket and timer so that repeated init calls never leave a second
        // connection or heartbeat running.
        disconnect();
        this.mHandler = mHandler;
        setConn();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (webSocketService != null) {
                    if (!CommonUtil.isParamsEmpty(webSocketService, okHttpClient, request, webSocketListener)) {
                        // OkHttp's send returns false when the socket is closing or closed or its
                        // queue is full, and that is treated as a lost connection. Unlike
                        // onFailure, this path reuses the current request without rechecking the
                        // stored credentials.
                        if (!webSocketService.send("connection check")) {
                            webSocketService = okHttpClient.newWebSocket(request, webSocketListener);
                            Logger.info(TAG, "onCheck connection reconnect");
                        }
                    }
                }
            }
        };
        timer = new Timer();
        if (webSocketService != null) {
            timer.schedule(timerTask, HEART_BEAT_DELAY, HEART_BEAT_INTERVAL);
        }
    }

    /**
     * Builds the request with the clientId, token and consumer role headers from the setters. Then
     * it builds a fresh OkHttpClient from the certificate manager's SSL context and trust manager
     * and a newly provided hostname verifier, and opens the socket. A direct call opens a socket
     * without any heartbeat.
     */
    public void setConn() {
        Request.Builder builder = new Request.Builder().url(serverUrl + WEB_SOCKET_URL_SUFFIX);
        builder.addHeader("clientId", clientId);
        builder.addHeader("token", token);
        builder.addHeader("role", DestAccountType.CONSUMER.getValue());
        request = builder.build();

        SSLContext sslContext = sslCertificateManager.getSslContext();

        okHttpClient = new OkHttpClient.Builder().hostnameVerifier(hwHostnameVerifierProvider.get())
                .sslSocketFactory(sslContext.getSocketFactory(), sslCertificateManager.getTrustManager())
                .build();
        setUpWebSocketClient();
    }
}
