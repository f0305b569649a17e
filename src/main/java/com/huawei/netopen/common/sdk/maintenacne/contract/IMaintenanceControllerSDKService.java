package com.huawei.netopen.common.sdk.maintenacne.contract;

import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.ReplaceEdgeOntInfo;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.ReplaceEdgeOntResult;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.SetPublicIpAddrParam;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.SetPublicIpAddrResult;

import java.util.List;

/**
 * Covers the controller operations on a gateway: replacing AP tasks, the IPv6 switch and the
 * public IP.
 */
public interface IMaintenanceControllerSDKService {
    /**
     * 删除替换AP任务信息
     * @param sn 网关Sn码
     * @param recordId 待删除的任务表中的ID
     * @param callback 删除结果
     */
    void deleteReplaceApTask(String sn,String recordId, Callback<BaseResult> callback);

    /**
     * 查询IPv6状态
     * @param sn 设备的sn号
     * @param callback 查询IPv6状态结果
     */
    void queryIPv6SwitchStatus(String sn, Callback<Integer> callback);

    /**
     * 查询边缘设备替换AP任务的状态
     * @param sn 网关Sn码
     * @param recordIds 具体的任务表中的ID
     * @param callback 任务状态的返回结果
     */
    void queryReplaceApState(String sn,List<Integer> recordIds,Callback<List<ReplaceEdgeOntInfo>> callback);


    /**
     * 设置IPv6开关
     * @param sn 设备的sn码
     * @param status IPv6的状态参数
     * @param callback 开关结果
     */
    void setIPv6SwitchStatus(String sn, int status, Callback<BaseResult> callback);

    /**
     * 设置网关公网IP地址
     * @param sn 网关Sn码
     * @param globalAddress 公网IP地址参数
     * @param callback 设置网关公网IP地址结果
     */
    void setPublicIpAddrForGateway(String sn, SetPublicIpAddrParam globalAddress, Callback<SetPublicIpAddrResult> callback);

    /**
     * 开启替换AP任务
     * @param sn 网关Sn码
     * @param oldEdgeOntSn 旧边缘设备sn
     * @param newEdgeOntSn 新边缘设备sn
     * @param callback 替换AP结果
     */
    void startReplaceApTask(String sn,String oldEdgeOntSn,String newEdgeOntSn,Callback<ReplaceEdgeOntResult> callback);

}
