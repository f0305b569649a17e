package com.huawei.netopen.common.sdk.maintenacne.contract;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.gateway.pojo.GatewayDevice;
import com.huawei.netopen.mobile.sdk.service.gateway.pojo.SubnetInfo;

import java.util.List;
import java.util.Map;

/**
 * Gateway lookup and subnet queries. Subnet data is returned either as a single SubnetInfo or as a
 * list of gateways, depending on the method.
 */
public interface IFindSDKService {

    /**
     * 查询网关
     * @param params 查询网关的过滤信息
     * @param callback 返回查询到的网关
     */
    void find(Map<String, String> params, Callback<GatewayDevice> callback);

    /**
     * 子网列表
     * @param callback 查询子网列表
     */
    void querySubnetList(Callback<SubnetInfo> callback);

    /**
     * 关联子网列表
     * @param where 过滤子网列表条件
     * @param callback 子网列表
     */
    void querySubnetListByFilter(JSONObject where, Callback<List<GatewayDevice>> callback);

    /**
     * 更新网关序列号
     * @param updateParams 请求参数
     * @param callback 请求回调
     */
    void replaceGatewaySn(GatewayDevice updateParams, String urlParam, Callback<GatewayDevice> callback);
}
