/*
 * Carries the status code, header lists and body text of one HTTP reply, all filled in through
 * setters.
 */
package com.huawei.netopen.mobile.sdk.network.http;

import java.util.List;
import java.util.Map;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

public class HttpResponse {
    @Setter
    @Getter
    private Map<String, List<String>> headers;

    @Setter
    @Getter(AccessLevel.PUBLIC)
    private String httpContent;

    @Setter
    @Getter(AccessLevel.PUBLIC)
    private int statusCode;
}
