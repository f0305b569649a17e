/*
 * Contract for objects that can render themselves as a cloud-facing fastjson JSONObject.
 */
package com.huawei.netopen.mobile.sdk;

import com.alibaba.fastjson.JSONObject;

public interface ICloudJSONObject {

    JSONObject toCloudJSONObject();
}
