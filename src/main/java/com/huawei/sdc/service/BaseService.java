/*
 * Keeps the target device's IP and MAC plus a map of tokens keyed by MAC, and turns a relative API
 * path into a queued JSON HTTP request for that device. Callers set the IP and MAC before sending;
 * sendJsonRequest reads both fields at call time, so changing them later only affects requests
 * sent afterwards. Results come back only through the listener passed in.
 */
package com.huawei.sdc.service;

import android.text.TextUtils;

import com.huawei.sdc.common.network.OkHttpQueue;
import com.huawei.sdc.common.network.http.HttpJsonRequest;
import com.huawei.sdc.common.network.http.HttpMethod;
import com.huawei.sdc.common.network.http.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * BaseService Base API
 *
 */
public class BaseService {

    public static final String HEADER_MAC = "MAC";
    public static final String HEADER_TOKEN = "Cookie";
    private static final String HEADER_ENCODING = "Accept-Encoding";
    private static final String HEADER_ENCODING_VALUE = "gzip";
    private static final String REST_PORT = "";

    /**
     * The request path is this prefix, then deviceIp, then the relative url, with no port or
     * separator added, so every url passed in must start with a slash.
     */
    private String URL_PREFIX = "https://";
    private String deviceIp = "";
    private String deviceMac = "";
    /**
     * Only the entry stored under the current deviceMac is sent; a token saved under any other key
     * is ignored until the MAC is switched to that key.
     */
    private Map<String, String> tokenMap = new HashMap<>();//以设备MAC为key保存token

    private String token = "";


    /**
     * 获取设备Mac地址
     *
     * @return 设备Mac地址
     */
    public String getDeviceMac() {
        return deviceMac;
    }

    /**
     * 获取token
     *
     * @return token
     */
    public String getToken() {
        return token;
    }

    /**
     * 保存token
     *
     * @param key   token对应的key
     * @param token token内容
     */
    public void saveToken(String key, String token) {
        // Overwrites any token already saved under the same key.
        tokenMap.put(key, token);
    }

    /**
     * 发送JSON格式请求
     *
     * @param url        URL
     * @param httpMethod 请求HTTP方式
     * @param parameters 请求参数
     * @param listener   请求返回监听
     */
    protected void sendJsonRequest(String url, HttpMethod httpMethod, JSONObject parameters,
                                   Response.Listener<JSONObject> listener) {
        HttpJsonRequest.HttpJsonRequestBuilder builder = new HttpJsonRequest.HttpJsonRequestBuilder();
        builder.path(URL_PREFIX + deviceIp + url);
        builder.method(httpMethod);
        builder.parameters(parameters);
        builder.listener(listener);
        Map<String, String> headers = new HashMap<>();
        headers.put(HEADER_MAC, deviceMac);

        // TextUtils.isEmpty treats null and empty alike, so no Cookie header goes out when
        // nothing, or an empty string, is stored for the current MAC.
        if (!TextUtils.isEmpty(tokenMap.get(deviceMac))) {
            headers.put(HEADER_TOKEN, tokenMap.get(deviceMac));
        }
        headers.put(HEADER_ENCODING, HEADER_ENCODING_VALUE);
        builder.headers(headers);
        OkHttpQueue.getInstance().add(builder.build());
    }

    public void setDeviceIp(String ip) {
        this.deviceIp = ip;
    }

    public void setDeviceMac(String mac) {
        this.deviceMac = mac;
    }
    public void setToken(String token){
        this.token = token;
    }

}
