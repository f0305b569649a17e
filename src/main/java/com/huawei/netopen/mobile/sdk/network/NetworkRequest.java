/*
 * Contract for requests passed to DeliveryQueue, exposing replaceable headers and whether the
 * request is remote or local.
 */
package com.huawei.netopen.mobile.sdk.network;

import java.util.Map;

public interface NetworkRequest<T> {
    enum RequestType {
        REMOTE("remote"),
        LOCAL("local");
        String value;

        RequestType(String value) {
            this.value = value;
        }
    }

    Map<String, String> getHeader();

    void setHeader(Map<String, String> header);

    RequestType getRequestType();
}
