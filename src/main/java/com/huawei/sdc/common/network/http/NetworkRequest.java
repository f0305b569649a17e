/*
 * Header access that OkHttpQueue needs to fill in a missing header map.
 */
package com.huawei.sdc.common.network.http;

import java.util.Map;

public interface NetworkRequest<T> {

    Map<String, String> getHeader();

    void setHeader(Map<String, String> header);

}
