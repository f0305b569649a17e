/*
 * Runs one HTTP request described by an HttpRequest and turns the reply into an HttpResponse.
 * execute first rewrites GET requests through RequestUrlUtil and opens the connection through
 * CommonUtil with the request's timeouts. processConnection then applies headers, method and body,
 * connects, and reads either the error stream or the input stream through getResponse. Success
 * bodies pass through processResponseJSONString, which adds errCode "0" to JSON objects that carry
 * no error code, while error bodies are kept as read. Each instance is bound to one request, and
 * the GET rewrite changes that request object in place.
 */
package com.huawei.netopen.mobile.sdk.network.http;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.CommonUtil;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.RequestUrlUtil;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.common.util.rest.RequestUrlParam;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedInject;

/**
 * http连接
 */
public class HwHttpUrlConnection {

    /**
     * 成功结果
     */
    private static final String SUCCESS = "0";

    private static final String GZIP = "gzip";

    private static final String PROTOCOL_CHARSET = "utf-8";

    private static final String HEADER_CONTENT_TYPE = "Content-Type";

    /**
     * 最大是13MB
     */
    private static final int MAX_READ_TIME = 13 * 1024;

    /**
     * 读取buffer大小
     */
    private static final int BUFFER_SIZE = 1024;

    private static final String TAG = HwHttpUrlConnection.class.getName();

    private final CommonUtil commonUtil;

    private final BaseSharedPreferences baseSharedPreferences;

    private final LocalTokenManager localTokenManager;

    private final HttpRequest<?> request;

    @AssistedInject
    protected HwHttpUrlConnection(@NonNull CommonUtil commonUtil, @NonNull BaseSharedPreferences baseSharedPreferences,
            @NonNull LocalTokenManager localTokenManager, @Assisted @NonNull HttpRequest<?> req) {
        this.commonUtil = commonUtil;
        this.baseSharedPreferences = baseSharedPreferences;
        this.localTokenManager = localTokenManager;
        request = req;
    }

    /**
     * Sends the body encoded as UTF-8 under the given Content-Type. setDoOutput must come before
     * getOutputStream, and opening the output stream already starts the connection. A write
     * failure is only logged, and the caller still goes on to read the response code.
     */
    private static void addBodyIfExists(HttpURLConnection conn, String body, String contentType) {
        byte[] postStr = null;
        try {
            postStr = body.getBytes(PROTOCOL_CHARSET);
        } catch (UnsupportedEncodingException e) {
            Logger.error(TAG, "Unsupported Encoding error");
        }

        if (postStr != null) {
            conn.setDoOutput(true);
            conn.setRequestProperty(HEADER_CONTENT_TYPE, contentType);
            try (DataOutputStream dos = new DataOutputStream(conn.getOutputStream())) {
                dos.write(postStr);
                dos.flush();
            } catch (IOException e) {
                Logger.error(TAG, "httpurlconnection addBodyIfExist error");
            }
        }
    }

    /**
     * Headers are applied first because writing the body opens the connection, and request
     * properties can no longer be set after that. POST, DELETE and PUT send the body and GET sends
     * none. Any other method value leaves HttpURLConnection's default of GET in place.
     */
    @SuppressWarnings("deprecation")
    protected static void addConnectionParameters(HttpURLConnection connection, HttpRequest<?> request)
            throws ProtocolException {
        // add headers
        addHeaderIfExist(connection, request.getHeaders());
        switch (request.getMethod()) {
            case POST:
                connection.setRequestMethod("POST");
                addBodyIfExists(connection, request.getBody(), request.getContentType());
                break;
            case GET:
                connection.setRequestMethod("GET");
                break;
            case DELETE:
                connection.setRequestMethod("DELETE");
                addBodyIfExists(connection, request.getBody(), request.getContentType());
                break;
            case PUT:
                connection.setRequestMethod("PUT");
                addBodyIfExists(connection, request.getBody(), request.getContentType());
                break;
            default:
                break;
        }
    }

    /**
     * A null map adds nothing; setRequestProperty replaces an earlier value under the same key
     * rather than adding a second one.
     */
    private static void addHeaderIfExist(HttpURLConnection connection, Map<String, String> headers) {

        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Tolerates null and logs and swallows IOException, so it can sit in a finally block without
     * hiding the exception already in flight.
     */
    protected static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                Logger.error(TAG, "closeable close");
            }
        }
    }

    /**
     * Replaces the request's base URL and headers with those returned by
     * RequestUrlUtil.putParamToHeader; execute must call this before it builds the URL, which is
     * read from the rewritten base URL.
     */
    private void perpareGetRequest() {
        RequestUrlParam param = RequestUrlUtil.putParamToHeader(request.getBaseUrl(), request.getHeaders());
        request.setBaseUrl(param.getUrl());
        request.setHeaders(param.getHeader());
    }

    /**
     * Status and headers are recorded before the body is read. A non-success status reads the
     * error stream, which may be null and then yields an empty body. Only a success body is
     * normalized by processResponseJSONString.
     */
    @NonNull
    private HttpResponse processConnection(HttpURLConnection connection) throws IOException {
        addConnectionParameters(connection, request);

        // connect
        connection.connect();

        HttpResponse response = new HttpResponse();
        int statusCode = connection.getResponseCode();
        response.setStatusCode(statusCode);
        response.setHeaders(connection.getHeaderFields());

        String responseString;
        if (!CommonUtil.isHTTPSuccessCode(statusCode)) {

            responseString = getResponse(connection, connection.getErrorStream());
        } else {

            responseString = getResponse(connection, connection.getInputStream());

            responseString = processResponseJSONString(responseString);
        }

        response.setHttpContent(responseString);
        return response;
    }

    /**
     * A null body becomes {"errCode":"0"}. A parsed object with no error code gains errCode "0",
     * so {"a":1} becomes {"a":1,"errCode":"0"}. An object that already has an error code, or text
     * that fails to parse, is returned unchanged.
     */
    private String processResponseJSONString(@Nullable String responseString) {
        try {
            if (responseString == null) {
                JSONObject responseJSON = new JSONObject();
                responseJSON.put("errCode", SUCCESS);
                return responseJSON.toString();
            }
            JSONObject responseJSON = FastJsonAdapter.parseObject(responseString);
            if (RestUtil.getErrorCode(responseJSON, null) == null) {
                responseJSON.put("errCode", SUCCESS);
                return responseJSON.toString();
            }
        } catch (JSONException e) {
            Logger.error(TAG, "Failed to parse response string.");
        }
        return responseString;
    }

    /**
     * Opens through the URL's own handler with no timeouts set; the cast throws ClassCastException
     * for a non-HTTP URL.
     */
    protected HttpURLConnection createConnection(URL url) throws IOException {
        return (HttpURLConnection) url.openConnection();
    }

    /**
     * HwHttpUrlConnection执行函数
     */
    public HttpResponse execute() throws IOException {

        if (HttpMethod.GET.equals(request.getMethod())) {
            perpareGetRequest();
        }
        URL url = new URL(request.getBaseUrl());

        HttpURLConnection connection =
                commonUtil.openConnection(url, request.getConnectTimeout(), request.getReadTimeout());
        try {

            return processConnection(connection);
        } finally {

            // Runs whether processConnection returns or throws, after the body has been read and
            // its stream closed.
            connection.disconnect();
        }
    }

    /**
     * Buffers the whole stream in memory and decodes it as UTF-8; a null stream gives an empty
     * string, and the stream is closed in the finally block in every case.
     */
    protected String getResponse(HttpURLConnection conn, InputStream is) throws IOException {
        if (is == null) {
            return "";
        }

        boolean isGZIP = false;
        // Gzip is assumed only when Content-Encoding equals gzip, ignoring case; a null conn or a
        // missing header reads the bytes as they are.
        if (conn != null && StringUtils.isNotBlank(conn.getHeaderField("Content-Encoding"))) {
            isGZIP = GZIP.equalsIgnoreCase(conn.getHeaderField("Content-Encoding"));
        }

        try {
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            int len;
            int totalLen = 0;
            byte[] content = new byte[BUFFER_SIZE];

            if (isGZIP) {

                try (GZIPInputStream gzipInputStream = new GZIPInputStream(is)) {

                    len = gzipInputStream.read(content);
                    // totalLen counts read calls, not bytes. With MAX_READ_TIME at 13312 the loop
                    // runs at most 13313 times and keeps up to 13313 × 1024 bytes, roughly 13 MB.
                    // Any further data is left unread.
                    while (len != -1 && totalLen <= MAX_READ_TIME) {
                        totalLen++;
                        data.write(content, 0, len);
                        len = gzipInputStream.read(content);
                    }
                }

            } else {
                len = is.read(content);
                while (len != -1 && totalLen <= MAX_READ_TIME) {
                    totalLen++;
                    data.write(content, 0, len);
                    len = is.read(content);
                }
            }
            data.close();
            return data.toString(PROTOCOL_CHARSET);
        } finally {
            close(is);
        }
    }

}
