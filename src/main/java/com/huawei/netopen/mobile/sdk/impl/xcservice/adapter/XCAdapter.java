/*
 * Keeps a list of AdapterEntity rules and uses them to resend SDK requests as XC HTTP JSON
 * requests through OkHttpQueue. sendRequest(Request) finds the rule for the request's service
 * number and parses the body. The entity-based sendRequest then lets transferParams build the
 * destination body once, takes the entity's one-shot listener, and queues the request with the
 * basic XC headers from CommonWrapper. Rules stay in adapterEntityList for the life of this
 * singleton, at most one per service number when added through put. The sendXCRequest and
 * sendStringRequest overloads queue requests directly without any rule.
 */
package com.huawei.netopen.mobile.sdk.impl.xcservice.adapter;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.network.OkHttpQueue;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.network.http.HttpJsonRequest;
import com.huawei.netopen.mobile.sdk.network.http.HttpMethod;
import com.huawei.netopen.mobile.sdk.network.http.HttpStringRequest;
import com.huawei.netopen.mobile.sdk.network.http.Response;
import com.huawei.netopen.mobile.sdk.network.http.XCHttpJsonRequest;
import com.huawei.netopen.mobile.sdk.wrapper.CommonWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import lombok.NonNull;
import lombok.RequiredArgsConstructor;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
@RequiredArgsConstructor(onConstructor_ = @Inject)
public class XCAdapter {
    private static final String TAG = XCAdapter.class.getSimpleName();

    private final List<AdapterEntity> adapterEntityList = new ArrayList<>();

    @NonNull
    private final CommonWrapper commonWrapper;

    @NonNull
    private final OkHttpQueue okHttpQueue;

    @NonNull
    private final RestUtil restUtil;

    /**
     * Linear scan that returns the first rule with this service number, or null when none is
     * registered.
     */
    public AdapterEntity get(int serviceNumber) {
        for (AdapterEntity item : adapterEntityList) {
            if (serviceNumber == item.getServiceNumber()) {
                return item;
            }
        }
        return null;
    }

    public JSONObject getDestJson(@NonNull AdapterEntity adapterEntity, @NonNull JSONObject srcJsonData, String url) {
        JSONObject copySrcJson = null;
        try {
            // Round-tripping through text gives a separate JSONObject, so the rename or transform
            // below works on its own object rather than on srcJsonData. If parsing throws, the
            // copy stays null, so a jsonBuilder then receives null and otherwise null is returned.
            copySrcJson = FastJsonAdapter.parseObject(srcJsonData.toString());
        } catch (JSONException e) {
            Logger.error(TAG, "copy JSONdata failed");
        }
        if (adapterEntity.getJsonBuilder() != null) {
            copySrcJson = adapterEntity.getJsonBuilder().transferJson(copySrcJson);
        } else {
            Map<String, String> fieldRelationMap = adapterEntity.getFieldMap();
            if (fieldRelationMap != null && copySrcJson != null) {
                copySrcJson = replaceField(copySrcJson, fieldRelationMap);
            }
        }
        return copySrcJson;

    }

    /**
     * Null is ignored; a rule with an already registered service number replaces the old one,
     * which is removed before the new one is appended at the end.
     */
    public void put(@Nullable AdapterEntity adapterEntity) {
        if (adapterEntity == null) {
            return;
        }
        AdapterEntity item = get(adapterEntity.getServiceNumber());
        if (item != null) {
            adapterEntityList.remove(item);
        }
        adapterEntityList.add(adapterEntity);
    }

    /**
     * Returns srcJsonData itself when the map is null or empty, otherwise a new object. Example:
     * source {a:1, b:2, c:3} with map {a:x, b:"", d:v} gives {x:1, c:3, d:v}, because a is
     * renamed, b is dropped for its empty name, and c passes through unchanged.
     */
    public JSONObject replaceField(@NonNull JSONObject srcJsonData, @Nullable Map<String, String> fieldRelationMap) {

        if (fieldRelationMap == null || fieldRelationMap.isEmpty()) {
            return srcJsonData;
        }
        Iterator<?> keys = srcJsonData.keySet().iterator();
        JSONObject jsonObject = new JSONObject();
        while (keys.hasNext()) {
            String key = keys.next().toString();
            Object value = srcJsonData.get(key);
            if (fieldRelationMap.containsKey(key)) {
                String newKey = fieldRelationMap.get(key);
                // Removing the entry marks it as used, so the loop below adds only unmatched
                // entries. It also empties the caller's map, so a second call with the same map no
                // longer renames these fields.
                fieldRelationMap.remove(key);
                if (StringUtils.isEmpty(newKey)) {
                    continue;
                }
                jsonObject.put(newKey, value);
            } else {
                jsonObject.put(key, value);
            }
        }
        // mapped fields missing from the source are added with their mapped value
        for (Map.Entry<String, String> entry : fieldRelationMap.entrySet()) {
            jsonObject.put(entry.getKey(), entry.getValue());
        }
        return jsonObject;
    }

    /**
     * A body that is empty or fails to parse is sent on as null, which skips transferParams.
     */
    public void sendRequest(@NonNull AdapterEntity adapterEntity, @NonNull Request request) {
        JSONObject JSONbody = null;
        try {
            if (StringUtils.isNotEmpty(request.getBody())) {
                JSONbody = FastJsonAdapter.parseObject(request.getBody());
            }
        } catch (JSONException e) {
            Logger.error(TAG, "sendRequest failed");
        }
        sendRequest(adapterEntity, request.getUrl(), JSONbody);
    }

    /**
     * Queues a string-response request with the basic XC headers and no adapter rule.
     */
    public void sendStringRequest(String destPath, HttpMethod method, JSONObject params, Response.Listener<String> listener) {
        HttpStringRequest.HttpStringRequestBuilder builder = new HttpStringRequest.HttpStringRequestBuilder(restUtil);
        builder.headers(commonWrapper.getBasicXcMap());
        builder.path(destPath);
        builder.method(method);
        builder.parameters(params);
        builder.listener(listener);
        HttpStringRequest request = new HttpStringRequest(builder);
        okHttpQueue.add(request);
    }

    /**
     * Headers are passed on as given, so callers that want the basic XC headers must supply them.
     */
    public void sendXCRequest(@Nullable Map<String, String> headers, @NonNull String path, @NonNull HttpMethod method,
                              @Nullable JSONObject parameters, Response.Listener listener) {
        HttpJsonRequest.HttpJsonRequestBuilder builderJSon = new HttpJsonRequest.HttpJsonRequestBuilder(restUtil);
        builderJSon.path(path);
        builderJSon.method(method);
        builderJSon.parameters(parameters);
        builderJSon.headers(headers);
        builderJSon.listener(listener);
        XCHttpJsonRequest request = new XCHttpJsonRequest(builderJSon);
        okHttpQueue.add(request);
    }

    /**
     * Does nothing once the entity already has a destination body, so a later request's body is
     * ignored for this entity.
     */
    public void transferParams(@NonNull AdapterEntity adapterEntity, @NonNull JSONObject srcJsonData, String url) {
        if (adapterEntity.getDestJson() != null) {
            return;
        }
        adapterEntity.setDestJson(getDestJson(adapterEntity, srcJsonData, url));
    }

    /**
     * With a null param, the entity's stored destJson is sent as it stands, which may be null or
     * left from an earlier call.
     */
    public void sendRequest(@NonNull AdapterEntity adapterEntity, @NonNull String url, @Nullable JSONObject param) {

        if (param != null) {
            transferParams(adapterEntity, param, url);
        }
        Response.Listener<JSONObject> listener = adapterEntity.getResponseListener();
        adapterEntity.setResponseListener(null);
        sendXCRequest(adapterEntity.getDestPath(), adapterEntity.getDestMethod(), adapterEntity.getDestJson(),
                listener);
    }

    /**
     * Default form that adds the basic XC header map from CommonWrapper.
     */
    public void sendXCRequest(@NonNull String path, @NonNull HttpMethod method, @Nullable JSONObject parameters,
                              Response.Listener<JSONObject> listener) {
        sendXCRequest(commonWrapper.getBasicXcMap(), path, method, parameters, listener);
    }

    public void sendXCRequest(@NonNull String path, @NonNull HttpMethod method, @Nullable JSONObject parameters,
                              Response.Listener<JSONObject> listener, @Nullable Map<String, String> headers) {
        sendXCRequest(headers, path, method, parameters, listener);
    }

    /**
     * Returns false and sends nothing when no rule exists for the service number or the rule has
     * no destination method; true means the request was queued.
     */
    public boolean sendRequest(@NonNull Request<?> request) {
        AdapterEntity adapterEntity = get(request.getServiceNumber());
        if (adapterEntity == null || adapterEntity.getDestMethod() == null) {
            return false;
        }
        JSONObject JSONbody = null;
        if (StringUtils.isNotEmpty(request.getBody())) {
            try {
                JSONbody = FastJsonAdapter.parseObject(request.getBody());
            } catch (JSONException e) {
                Logger.error(TAG, "sendRequest failed");
            }
        }
        sendRequest(adapterEntity, request.getUrl(), JSONbody);
        return true;
    }

    /**
     * Unlike the other overloads, this one also sets the host from baseURL, along with the basic
     * XC headers.
     */
    public void sendXCRequest(String baseURL, String destPath, HttpMethod method, JSONObject params,
                              Response.Listener<JSONObject> listener) {
        HttpJsonRequest.HttpJsonRequestBuilder builderJSon = new HttpJsonRequest.HttpJsonRequestBuilder(restUtil);
        builderJSon.host(baseURL);
        builderJSon.headers(commonWrapper.getBasicXcMap());
        sendXCRequest(builderJSon, destPath, method, params, listener);
    }

    /**
     * Shared tail that finishes a builder already holding host and headers, then queues it.
     */
    private void sendXCRequest(HttpJsonRequest.HttpJsonRequestBuilder builderJSon, String destPath, HttpMethod method,
                               JSONObject params, Response.Listener<JSONObject> listener) {
        builderJSon.path(destPath);
        builderJSon.method(method);
        builderJSon.parameters(params);
        builderJSon.listener(listener);
        XCHttpJsonRequest request = new XCHttpJsonRequest(builderJSon);
        okHttpQueue.add(request);
    }
}
