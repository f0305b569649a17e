/*
 * Response body with a code, a message and the raw access token string. The token's middle
 * dot-separated segment is decoded from base64url JSON into an AccessToken on every request.
 * Nothing is cached.
 */
package com.huawei.hms.petalspeed.speedtest.inner.response;

import android.text.TextUtils;

import com.huawei.hms.petalspeed.speedtest.common.utils.GsonUtil;
import com.huawei.hms.petalspeed.speedtest.common.utils.StringUtil;

public class AccessTokenBean {
    /**
     * 错误码
     */
    public String code;

    /**
     * 错误码解释
     */
    public String msg;

    /**
     * accessToken内容
     */
    public String accessToken;

    /**
     * Splits on literal dots and decodes segment 1, for example "a.b.c" decodes "b". Returns null
     * for an empty or null string, or one without a dot.
     */
    private AccessToken parseToken(String jwtToken) {
        if (TextUtils.isEmpty(jwtToken)) {
            return null;
        }

        String[] split = jwtToken.split("\\.");
        if (split.length > 1) {
            return GsonUtil.fromStringToBean(
                StringUtil.base64UrlDecode(split[1]),
                AccessToken.class);
        }
        return null;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /**
     * Parses again on every call, so two calls give separate objects. The result is null whenever
     * parseToken returns null.
     */
    public AccessToken getAccessTokenBean() {
        return parseToken(this.accessToken);
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
