/*
 * Callback that receives a successful result as a fastjson JSONObject.
 */
package com.huawei.netopen.mobile.sdk.network;

import com.alibaba.fastjson.JSONObject;

public interface SuccessListener {
    void onSuccess(JSONObject jsonObject);
}
