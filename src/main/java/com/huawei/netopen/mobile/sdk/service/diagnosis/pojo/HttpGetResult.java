/*
 * Reduces an HttpResult to the cloud form of an HTTP GET test, which carries only the inherited
 * connection delay.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.mobile.sdk.ICloudJSONObject;

public class HttpGetResult extends HttpResult implements ICloudJSONObject {

    @Override
    public JSONObject toCloudJSONObject() {
        JSONObject result = new JSONObject();
        result.put("connection-delay", connectionDelay);
        return result;
    }
}
