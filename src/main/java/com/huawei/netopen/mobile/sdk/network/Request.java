package com.huawei.netopen.mobile.sdk.network;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.mobile.sdk.Callback;

import java.util.HashMap;
import java.util.Map;

import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * Carries one call to a service; the getters and setters come from lombok, and the add methods
 * return the setter's result for chaining.
 */
@Getter
@Setter
@Accessors(chain = true)
@SuppressWarnings("PMD.ExcessivePublicCount")
public class Request<T> implements NetworkRequest<T> {
    private boolean supportSSLFlag;

    private boolean bindOrSearchOntFlag;

    private boolean bindSearchFlag;

    private String deviceId;

    /**
     * Starts empty and non-null; setHeader replaces the whole map instead of merging.
     */
    private Map<String, String> header = new HashMap<>();

    private Method method;

    private String url;

    private String body;

    private Callback<T> callback;

    private IService service;

    private String serviceName;

    private int serviceNumber;

    private SuccessListener responseListener;

    private Map<Object, Object> tourParams;

    private int port;

    public Request() {
    }

    /**
     * constructor
     *
     * @param service IService
     * @param method Method
     * @param url String
     * @param body JSONObject
     * @param callback Callback&lt;T&gt;
     */
    public Request(IService service, Method method, String url, JSONObject body, Callback<T> callback) {
        this.method = method;
        this.url = url;
        this.callback = callback;
        this.service = service;

        // A null body leaves the field null rather than an empty string.
        if (body != null) {
            this.body = body.toString();
        }
    }

    /**
     * Post the response
     *
     * @param listener SuccessListener
     * @param obj JSONObject
     */
    public void postMainThreadSuccess(SuccessListener listener, JSONObject obj) {
        // Runs the listener inline on the main thread, otherwise posts it there, so onSuccess
        // always runs on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(obj));
        } else {
            listener.onSuccess(obj);
        }
    }

    @Override
    public void setHeader(@NonNull Map<String, String> header) {
        this.header = header;
    }

    public Request<T> addDeviceId(@NonNull String mac) {
        return setDeviceId(mac);
    }

    public Request<T> addServiceName(@NonNull String name) {
        return setServiceName(name);
    }

    public Request<T> addServiceNumber(int serviceNumber) {
        return setServiceNumber(serviceNumber);
    }

    public Request<T> addPort(int port) {
        return setPort(port);
    }

    /**
     * Get the proper request type for further distribution
     *
     * @return NetworkRequest.RequestType
     */
    public RequestType getRequestType() {
        // Only TCP counts as LOCAL; GET, POST, PUT and DELETE all go through the remote queue.
        if (this.getMethod() == Method.TCP) {
            return RequestType.LOCAL;
        }
        return RequestType.REMOTE;
    }

    /**
     * methods enum which identify the request type:GET, POST, PUT, TCP, DELETE
     */
    public enum Method {
        // Get Method
        GET,
        // Post Method
        POST,
        // Put Method
        PUT,
        // TCP Method
        TCP,
        // Delete Method
        DELETE
    }
}
