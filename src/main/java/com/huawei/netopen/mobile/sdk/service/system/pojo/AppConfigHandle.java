/*
 * Callback pair that receives a tag string and the app configuration as a fastjson JSONObject.
 */
package com.huawei.netopen.mobile.sdk.service.system.pojo;

import com.alibaba.fastjson.JSONObject;

/**
 * App配置信息处理接口
 */
public interface AppConfigHandle {
    void handlerTag(String tag);

    void handlerAppConfigInfo(JSONObject appConfigInfo);
}
