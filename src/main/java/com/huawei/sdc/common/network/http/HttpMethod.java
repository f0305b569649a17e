package com.huawei.sdc.common.network.http;

/**
 * HTTP methods the camera's REST interface is called with.
 */
public enum HttpMethod {
    /**
     * The constant names equal the HTTP method tokens.
     */
    GET,
    POST,
    PUT,
    DELETE
}
