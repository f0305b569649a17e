/*
 * Shared HTTP header names, the JSON media type, timeouts and the platform value for the
 * speed-test requests.
 */
package com.huawei.hms.petalspeed.speedtest.inner;

public final class HttpConstants {
    public static final int AUTHENTICATION_FAILED_CODE = 401;
    public static final String AUTHORIZATION = "Authorization";
    /**
     * Connect, read and write timeouts are each 10000 ms, that is 10 s.
     */
    public static final int CONNECT_TIMEOUT = 10000;
    public static final String HWID_TOKEN = "hwid_token";
    /**
     * PetalRequest uses this as the media type of every non-empty body.
     */
    public static final String MEDIA_TYPE = "application/json;charset=utf-8";
    public static final String NET_MSG_ID = "net-msg-id";
    public static final int READ_TIMEOUT = 10000;
    public static final String TOKEN_TYPE = "token_type";
    public static final int WRITE_TIMEOUT = 10000;
    public static final String X_CLIENT_VERSION = "x-client-version";
    public static final String X_OS_TYPE = "x-os-type";
    public static final String X_PKG_NAME = "x-pkg-name";
    public static final String X_TRACE_ID = "x-trace-id";
    public static final String X_UDID = "x-udid";
    /**
     * requestAccessToken sends this as the payload's platform value.
     */
    public static final String ANDROID = "android";
}
