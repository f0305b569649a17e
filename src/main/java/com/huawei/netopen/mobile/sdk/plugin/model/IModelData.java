/*
 * Implemented by model types that export their current values as JSON.
 */
package com.huawei.netopen.mobile.sdk.plugin.model;

import com.alibaba.fastjson.JSONObject;

public interface IModelData {
    JSONObject getModelData();
}
