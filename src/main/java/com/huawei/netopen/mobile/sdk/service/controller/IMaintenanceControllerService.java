package com.huawei.netopen.mobile.sdk.service.controller;

import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.Service;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.GatewayHistoryTrafficInfo;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.QueryGatewayHistoryTrafficConditionParam;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.ReplaceEdgeOntInfo;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.ReplaceEdgeOntResult;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.SetPublicIpAddrParam;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.SetPublicIpAddrResult;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.WifiInterfaceInfo;

import java.util.List;

/**
 * Gateway maintenance operations: history traffic, the IPv6 switch, Mesh AP replacement tasks, the
 * public address and the PASSWD authentication mode. Every method is asynchronous through
 * Callback. The IPv6 switch is an int on the way in (setIPv6SwitchStatus) and an Integer on the
 * way out (queryIPv6SwitchStatus), so both sides must agree on the same numeric encoding.
 * Replacement task ids differ in type between calls: queryReplaceApState takes a List of Integer,
 * while deleteReplaceApTask takes a single String. A caller therefore has to convert an id between
 * the query form and the delete form.
 */
public interface IMaintenanceControllerService extends Service {

    /**
     * 查询网关历史流量
     *
     * @param deviceUUid                          设备ID
     * @param queryGatewayHistoryTrafficCondition 查询条件
     * @param callback                            返回结果
     */
    void getGatewayHistoryTraffic(String deviceUUid,
            QueryGatewayHistoryTrafficConditionParam queryGatewayHistoryTrafficCondition,
            Callback<GatewayHistoryTrafficInfo> callback);

    /**
     * 获取Wifi模式信息
     * @param deviceUUid
     * @param callback
     */
    void getWifiInterfaceInfo(String deviceUUid, Callback<WifiInterfaceInfo> callback);

    /**
     * 设置IPV6使能开关
     *
     * @param deviceId 设备ID
     * @param enable   开启或关闭
     * @param callback 设置结果回调
     */
    void setIPv6SwitchStatus(String deviceId, int enable, Callback<BaseResult> callback);

    /**
     * 查询IPV6使能状态
     *
     * @param deviceId 设备ID
     * @param callback 查询结果回调
     */
    void queryIPv6SwitchStatus(String deviceId, Callback<Integer> callback);

    /**
     * 开始对Mesh组网设备进行替换
     *
     * @param deviceUUid 设备ID
     * @param apId       AP的ID
     * @param ontId      废弃的ONT的ID
     * @param callback   返回结果
     */
    void startReplaceApTask(String deviceUUid, String apId, String ontId,
            Callback<ReplaceEdgeOntResult> callback);

    /**
     * 查询替换任务进度
     *
     * @param deviceId 设备ID
     * @param taskIds  任务ID
     * @param callback 返回结果
     */
    void queryReplaceApState(String deviceId, List<Integer> taskIds,
            Callback<List<ReplaceEdgeOntInfo>> callback);

    /**
     * 删除任务
     *
     * @param deviceId 设备ID
     * @param taskId   任务ID
     * @param callback 返回结果
     */
    void deleteReplaceApTask(String deviceId, String taskId, Callback<BaseResult> callback);

    /**
     * 网关上设置公网地址
     *
     * @param deviceId                           设备ID
     * @param setPublicIpAddrForGatewayCondition 公网地址信息
     * @param callback                           返回结果
     */
    void setPublicIpAddrForGateway(String deviceId, SetPublicIpAddrParam setPublicIpAddrForGatewayCondition,
            Callback<SetPublicIpAddrResult> callback);

    /**
     * 设置PASSWD认证模式
     *
     * @param deviceId   设备ID
     * @param passwdAuth 认证模式
     * @param callback   返回结果
     */
    void setOntPasswdAuth(String deviceId, String passwdAuth, Callback<BaseResult> callback);

}
