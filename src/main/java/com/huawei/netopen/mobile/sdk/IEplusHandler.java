/*
 * App-supplied hooks for the EPLUS app type; MobileSDKInitialCache takes the transmission path
 * from here when a handler is set.
 */
package com.huawei.netopen.mobile.sdk;

import java.util.Map;

public interface IEplusHandler {
    boolean isSupportOffload();

    boolean refreshCookie(Map<String, String> headerMap);

    Map<String, String> getHeaderMap();

    String getEplusTransmissionUrl();

    String getAppKey();

    String getSecretKey();

    char[] getKeyStorePassword();
}
