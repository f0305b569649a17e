/*
 * Holds one adapter rule, keyed by serviceNumber, that XCAdapter uses to resend a request. The
 * rule carries the destination HTTP method and path, either a field-rename map or a JSON
 * transformer for the body, the destination body once computed, a listener for one send, and
 * optional extra headers. Every field can be changed through its setter.
 */
package com.huawei.netopen.mobile.sdk.impl.xcservice.adapter;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.network.http.HttpMethod;
import com.huawei.netopen.mobile.sdk.network.http.Response;

import java.util.HashMap;
import java.util.Map;

public class AdapterEntity {

    /**
     * When set, XCAdapter.getDestJson uses this transformer instead of fieldMap, and it may be
     * passed null if copying the source body failed.
     */
    public interface IJsonTransfer {
        JSONObject transferJson(JSONObject paramJson);
    }

    private int serviceNumber;

    private Request.Method srcMethod;

    private HttpMethod destMethod;

    private String destPath;

    /**
     * Filled by XCAdapter.transferParams only while still null, so the first computed body is
     * reused for every later send with this entity.
     */
    private JSONObject destJson;

    /**
     * Maps source field names to destination names, and an empty name drops the field;
     * XCAdapter.replaceField removes each matched entry from this same map while it works.
     */
    private Map<String, String> fieldMap;

    /**
     * XCAdapter.sendRequest reads this and then sets it to null, so a listener serves one send
     * unless it is set again.
     */
    private Response.Listener<JSONObject> responseListener;

    private Map<String, String> headerMap;

    private IJsonTransfer jsonBuilder;


    public AdapterEntity(int serviceNumber, Request.Method srcMethod, HttpMethod destMethod,
            String destPath) {
        this.serviceNumber = serviceNumber;
        this.srcMethod = srcMethod;
        this.destMethod = destMethod;
        this.destPath = destPath;
    }

    public AdapterEntity(int serviceNumber, Map<String, String> fieldMap, Request.Method srcMethod,
            HttpMethod destMethod, String destPath) {
        this.serviceNumber = serviceNumber;

        this.fieldMap = fieldMap;
        this.srcMethod = srcMethod;
        this.destMethod = destMethod;
        this.destPath = destPath;
    }

    /**
     * Creates the header map on first use; a repeated key replaces the earlier value.
     */
    public void addHeader(String headerKey, String headerValue) {
        if (headerMap == null) {
            headerMap = new HashMap<>();
        }
        headerMap.put(headerKey, headerValue);
    }

    public JSONObject getDestJson() {
        return this.destJson;
    }

    public HttpMethod getDestMethod() {
        return this.destMethod;
    }

    public String getDestPath() {
        return this.destPath;
    }

    public Map<String, String> getFieldMap() {
        return this.fieldMap;
    }

    public Map<String, String> getHeaderMap() {
        return this.headerMap;
    }

    public IJsonTransfer getJsonBuilder() {
        return this.jsonBuilder;
    }

    public Response.Listener<JSONObject> getResponseListener() {
        return this.responseListener;
    }

    public int getServiceNumber() {
        return this.serviceNumber;
    }

    public Request.Method getSrcMethod() {
        return this.srcMethod;
    }

    public void setDestJson(JSONObject destJson) {
        this.destJson = destJson;
    }

    public void setDestMethod(HttpMethod destMethod) {
        this.destMethod = destMethod;
    }

    public void setDestPath(String destPath) {
        this.destPath = destPath;
    }

    public void setFieldMap(Map<String, String> fieldMap) {
        this.fieldMap = fieldMap;
    }

    public void setHeaderMap(Map<String, String> headerMap) {
        this.headerMap = headerMap;
    }

    public void setJsonBuilder(IJsonTransfer jsonBuilder) {
        this.jsonBuilder = jsonBuilder;
    }

    public void setResponseListener(Response.Listener<JSONObject> responseListener) {
        this.responseListener = responseListener;
    }

    public void setServiceNumber(int serviceNumber) {
        this.serviceNumber = serviceNumber;
    }

    public void setSrcMethod(Request.Method srcMethod) {
        this.srcMethod = srcMethod;
    }


}
