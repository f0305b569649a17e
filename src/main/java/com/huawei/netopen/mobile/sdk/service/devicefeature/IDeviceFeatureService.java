package com.huawei.netopen.mobile.sdk.service.devicefeature;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.Service;
import com.huawei.netopen.mobile.sdk.service.devicefeature.pojo.DeviceFeature;

import java.util.List;
import java.util.Map;

/**
 * Service interface for querying device feature lists by ESN; results are always delivered through
 * the callback, never returned.
 */
public interface IDeviceFeatureService extends Service {

    /**
     * queryFeatureListByTransmission接口
     *
     * @param esn esn
     * @param callback 回调函数
     */
    void queryFeatureListByTransmission(String esn, Callback<Map<String, DeviceFeature>> callback);

    /**
     * queryAPFeatureList接口
     *
     * @param esn esn
     * @param id 设备id
     * @param callback 回调函数
     */
    void queryAPFeatureList(String esn, String id, Callback<JSONObject> callback);

    /**
     * getFeatureList接口
     *
     * @param esn esn
     * @param featureList featureList
     * @param callback 回调函数
     */
    void getFeatureList(String esn, List<String> featureList, Callback<Map<String, DeviceFeature>> callback);
}
