/*
 * Holds the settings for one HTTP request in fluent form: each setter is named after its field and
 * returns the builder for chaining. The method defaults to GET, the timeouts to 0 and the other
 * fields to null until they are set. restUtil is fixed at construction and produces the request
 * URLs.
 */
package com.huawei.netopen.mobile.sdk.network.http;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.RestUtil;

import java.util.Map;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Accessors(fluent = true)
public class HttpRequestBuilder<T> {
    @Setter(onMethod_ = @NonNull)
    @Getter(AccessLevel.PUBLIC)
    private int connectTimeOut;

    @Setter(onMethod_ = @NonNull)
    @Getter
    private Map<String, String> headers;

    @Setter(onMethod_ = @NonNull)
    @Getter(AccessLevel.PUBLIC)
    private String host;

    @Setter(onMethod_ = @NonNull)
    @Getter(AccessLevel.PUBLIC)
    private Response.Listener<T> listener;

    @Setter(onMethod_ = @NonNull)
    @Getter
    private HttpMethod method = HttpMethod.GET;

    @Setter(onMethod_ = @NonNull)
    @Getter(AccessLevel.PUBLIC)
    private JSONObject parameters;

    @Setter(onMethod_ = @NonNull)
    @Getter
    private String path;

    @Setter(onMethod_ = @NonNull)
    @Getter
    private int readTimeout;

    @Getter
    private final RestUtil restUtil;

    /**
     * Lombok's NonNull makes this throw NullPointerException when restUtil is null.
     */
    public HttpRequestBuilder(@lombok.NonNull RestUtil restUtil) {
        this.restUtil = restUtil;
    }
}
