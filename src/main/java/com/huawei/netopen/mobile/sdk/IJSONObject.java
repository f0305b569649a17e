/*
 * Contract for objects that can convert themselves into a fastjson JSONObject.
 */
package com.huawei.netopen.mobile.sdk;

import com.alibaba.fastjson.JSONObject;

public interface IJSONObject {

    JSONObject toJSONObject();

}
