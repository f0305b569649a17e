/*
 * Bundles a URL string with a map of header names to values, and Lombok generates a getter and
 * setter for both fields.
 */
package com.huawei.netopen.common.util.rest;

import java.util.Map;

import lombok.Getter;
import lombok.Setter;

/**
 * 用于传递url和header
 */
@Getter
@Setter
public class RequestUrlParam {

    private String url;

    private Map<String, String> header;

    public RequestUrlParam(String url, Map<String, String> header) {
        this.url = url;
        this.header = header;
    }
}
