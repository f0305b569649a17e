package com.huawei.netopen.mobile.sdk.service.gateway;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.Service;
import com.huawei.netopen.mobile.sdk.service.gateway.pojo.GatewayDevice;
import com.huawei.netopen.mobile.sdk.service.gateway.pojo.SubnetInfo;

import java.util.List;
import java.util.Map;

/**
 * Gateway lookup, replacement and subnet queries; every result arrives through the supplied
 * callback rather than as a return value.
 */
public interface IFindService extends Service {
    /**
     * 容灾换机接口
     * 
     * @param gatewayDevice gatewayDevice
     * @param newGatewaySn newGatewaySn
     * @param callback callback
     */
    void replaceGatewaySn(GatewayDevice gatewayDevice, String newGatewaySn, Callback<GatewayDevice> callback);
    
    /**
     * 搜索设备信息
     * 
     * @param params params
     * @param callback callback
     */
    void find(Map<String, String> params, Callback<GatewayDevice> callback);
    
    /**
     * 查询域列表接口
     * 
     * @param callback 查询域结果回调
     */
    void querySubnetList(Callback<SubnetInfo> callback);
    
    /**
     * 根据域查询设备列表接口
     * 
     * @param param 筛选条件
     * @param callback 查询域结果回调
     */
    void querySubnetListByFilter(JSONObject param, Callback<List<GatewayDevice>> callback);
}
