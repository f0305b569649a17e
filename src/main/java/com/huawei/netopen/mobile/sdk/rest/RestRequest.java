/*
 * Describes one REST call: its HTTP method, URI, JSON parameters, headers, and read and connect
 * timeouts. It can be filled through setters or built from a JSON object. When built from JSON,
 * the constructor reads the method and headers and checks both timeouts.
 */
package com.huawei.netopen.mobile.sdk.rest;

import androidx.annotation.VisibleForTesting;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.mobile.sdk.network.http.HttpMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;

import org.apache.commons.lang3.StringUtils;

public class RestRequest {

    @VisibleForTesting
    protected static final String METHOD = "method";

    @VisibleForTesting
    protected static final String TYPE = "type";

    /**
     * A given timeout is accepted only up to TIME_OUT_MAX_MULTIPLY_FACTOR times its default, which
     * means 40000 for reads and 10000 for connects.
     */
    private static final int DEFAULT_READ_TIMEOUT = 20 * 1000;

    private static final int DEFAULT_CONNECT_TIMEOUT = 5 * 1000;

    private static final int TIME_OUT_MAX_MULTIPLY_FACTOR = 2;

    @Getter
    @Setter
    private HttpMethod method;

    @Getter
    @Setter
    private String uri;

    @Getter
    @Setter
    private JSONObject parameters;

    /**
     * 获取header信息
     *
     * @return Map<String, String>
     */
    @Setter
    private Map<String, String> header;

    @Getter
    @Setter
    private int readTimeout;

    /**
     * request连接超时时间
     **/
    @Getter
    @Setter
    private int connectTimeout;

    @NonNull
    protected final String getMethodFromJson(@NonNull JSONObject requestParam) {

        // The "method" key wins; "type" is read only when "method" is empty or absent.
        String method = JsonUtil.optString(requestParam, METHOD);

        if (StringUtils.isEmpty(method)) {
            method = JsonUtil.optString(requestParam, TYPE);
        }

        return method;
    }


    public RestRequest() {
    }

    public RestRequest(JSONObject requestParam) throws JSONException {
        this.method = HttpMethod.createHttpMethodByValue(getMethodFromJson(requestParam));
        this.uri = JsonUtil.optString(requestParam, "url");
        this.parameters = requestParam.getJSONObject("data");
        header = new HashMap<>();
        // Each header entry is an object with one key, such as {"Accept":"text/plain"}. Only the
        // first key of its key set is used, and any other keys are ignored. A missing array leaves
        // the header map empty.
        JSONArray jsonArray = requestParam.getJSONArray("header");
        if (null != jsonArray && jsonArray.size() != 0) {
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject headerItemObj = jsonArray.getJSONObject(i);
                String key = new JSONArray(new ArrayList(headerItemObj.keySet())).getString(0);
                header.put(key, JsonUtil.getString(headerItemObj, key));
            }
        }
        // fastjson's getIntValue returns 0 for a missing key, and 0 falls back to the default.
        this.readTimeout = checkAndSetTimeout(requestParam.getIntValue("readTimeout"), DEFAULT_READ_TIMEOUT);
        this.connectTimeout = checkAndSetTimeout(requestParam.getIntValue("connectTimeout"), DEFAULT_CONNECT_TIMEOUT);
    }

    private int checkAndSetTimeout(int curTimeout, int defaultTimeout) {
        // Example: a readTimeout of 50000 exceeds 40000 and becomes 20000, 30000 is kept, and 0 or
        // a negative value becomes 20000.
        if (curTimeout <= 0 || curTimeout > defaultTimeout * TIME_OUT_MAX_MULTIPLY_FACTOR) {
            return defaultTimeout;
        }
        return curTimeout;
    }

    public Map<String, String> getHeader() {
        // The map is created on first access, so callers never get null, even after
        // setHeader(null).
        if (null == header) {
            header = new HashMap<>();
        }
        return header;
    }

}
