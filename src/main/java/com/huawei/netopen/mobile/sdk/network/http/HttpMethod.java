package com.huawei.netopen.mobile.sdk.network.http;

/**
 * HTTP methods the SDK sends; the name is the method as written on the wire.
 */
public enum HttpMethod {
    GET,
    POST,
    PUT,
    DELETE;

    /**
     * Looks the method up by name, ignoring case; null when the value names none.
     */
    public static HttpMethod createHttpMethodByValue(String value) {
        for (HttpMethod method : values()) {
            // equalsIgnoreCase is false for null, so a null value returns null without throwing;
            // "post" gives POST.
            if (method.name().equalsIgnoreCase(value)) {
                return method;
            }
        }
        return null;
    }
}
