/*
 * Describes an HTTP request as URL, method, headers and an optional string body. Builder assembles
 * it, and parseToRequest turns it into the network library's Request. Key/value body calls collect
 * into a JSON object that build() serialises; a raw string body is used only when no JSON entry
 * was added. A non-empty body always forces POST with a JSON UTF-8 media type.
 */
package com.huawei.hms.petalspeed.speedtest.inner;

import android.text.TextUtils;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.network.base.common.MediaType;
import com.huawei.hms.network.base.common.RequestBodyProviders;
import com.huawei.hms.network.httpclient.Request;
import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PetalRequest {
    public static final String TAG = "PetalRequest";
    public static final MediaType TYPE = MediaType.parse(HttpConstants.MEDIA_TYPE);
    public final String body;
    /**
     * Same map instance as the builder's headers, not a copy.
     */
    public final HashMap<String, String> header;
    public String method;
    public final String url;

    public static final class Builder {
        public static final String TAG = "Builder";
        public JSONObject body;
        public String bodyString;
        public final HashMap<String, String> headers = new HashMap<>();
        /**
         * Default when method is never called.
         */
        public String method = "GET";
        public String url;

        /**
         * Creates the JSON object on first use; a JSONException is logged, the entry is dropped
         * and the builder is still returned.
         */
        public Builder body(String key, Object value) {
            try {
                if (this.body == null) {
                    this.body = new JSONObject();
                }
                this.body.put(key, value);
            } catch (JSONException unused) {
                LogManager.w(TAG, "add body item exception");
            }
            return this;
        }

        public Builder header(HashMap<String, String> headerMap) {
            // Later values replace earlier ones with the same name.
            this.headers.putAll(headerMap);
            return this;
        }

        public Builder method(String method) {
            this.method = method;
            return this;
        }

        public Builder body(String key, String value) {
            try {
                if (this.body == null) {
                    this.body = new JSONObject();
                }
                this.body.put(key, value);
            } catch (JSONException unused) {
                LogManager.w(TAG, "add body item exception");
            }
            return this;
        }

        public Builder header(String name, String value) {
            this.headers.put(name, value);
            return this;
        }

        public PetalRequest build() {
            // If any JSON entries were added, their text overwrites a string from body(String),
            // whatever the call order.
            JSONObject jsonBody = this.body;
            if (jsonBody != null) {
                this.bodyString = jsonBody.toString();
            }
            return new PetalRequest(this);
        }

        public Builder body(String bodyString) {
            this.bodyString = bodyString;
            return this;
        }

        public Builder tokenType(String tokenType) {
            // Sets the token_type header.
            this.headers.put(HttpConstants.TOKEN_TYPE, tokenType);
            return this;
        }

        public Builder url(String url) {
            // An empty or null URL is only logged and still stored.
            if (TextUtils.isEmpty(url)) {
                LogManager.e(TAG, "add url is null");
            }
            this.url = url;
            return this;
        }

        public Builder body(String key, JSONArray array) {
            try {
                if (this.body == null) {
                    this.body = new JSONObject();
                }
                this.body.put(key, array);
            } catch (JSONException unused) {
                LogManager.w(TAG, "add body item exception");
            }
            return this;
        }
    }

    public PetalRequest(Builder builder) {
        this.url = builder.url;
        this.header = builder.headers;
        this.body = builder.bodyString;
        this.method = builder.method;
    }

    /**
     * Copies all headers, then the stored method, before deciding on the body.
     */
    public Request parseToRequest(Request.Builder builder) {
        for (Map.Entry<String, String> entry : this.header.entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        builder.method(this.method);
        // A non-empty body switches the method to POST: GET with body "{}" is sent as POST.
        if (!TextUtils.isEmpty(this.body)) {
            Logger.d(TAG, "body: " + this.body);
            builder.method("POST").requestBody(RequestBodyProviders.create(TYPE, this.body));
        } else if ("POST".equals(this.method.trim())) {
            builder.requestBody(RequestBodyProviders.create(""));
        }
        return builder.url(this.url).build();
    }
}
