package com.huawei.netopen.mobile.sdk.service.controller;

import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.Service;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.EdgeOnuIsolateParam;

import java.util.List;

/**
 * VLAN接口
 */
public interface IVlanControllerService extends Service {

    /**
     * 查询VLAN的隔离情况
     *
     * @param deviceId 设备ID
     * @param onuId    ONU的ID
     * @param callback 回调
     */
    void queryEdgeOnuIsolate(String deviceId, String onuId, Callback<List<EdgeOnuIsolateParam>> callback);

    /**
     * 设置VLAN隔离配置
     *
     * @param deviceId
     * @param callback
     */
    void setEdgeOnuIsolateStatus(String deviceId, EdgeOnuIsolateParam edgeOnuIsolateParam, Callback<BaseResult> callback);

}
