package com.huawei.netopen.mobile.sdk.service.controller;

import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.Service;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApChannelInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApLedInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApNativeVlanInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LotApInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.PortVlanIsolateInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.QueryApChannelInfoParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetOrAddApNativeVlanInfoResult;

import java.util.List;

/**
 * AP功能接口
 */
public interface
IApDeviceControllerService extends Service {
    /**
     * 查询VLAN Isolate开关
     *
     * @param oltId    OLT设备ID
     * @param callback 回调接口
     */
    void queryVlanIsolationEnable(String oltId, Callback<Integer> callback);

    /**
     * 设置VLAN Isolate开关
     *
     * @param oltId       OLT设备ID
     * @param enableModel VLAN Isolate使能
     * @param callback    回调接口
     */
    void setVlanIsolationEnable(String oltId, int enableModel, Callback<BaseResult> callback);

    /**
     * 查询固网终端到网状态
     *
     * @param oltId    OLT设备ID
     * @param callback 回调接口
     */
    void queryLotApInfo(String oltId, List<String> mac, Callback<List<LotApInfo>> callback);

    /**
     * 添加或修改固网终端到网信息
     *
     * @param oltId    OLT设备ID
     * @param callback 回调接口
     */
    void setOrAddLotApInfo(String oltId, LotApInfo lotApInfo, Callback<SetOrAddApNativeVlanInfoResult> callback);

    /**
     * 查询PVI绑定信息
     *
     * @param oltId    OLT设备ID
     * @param portType 端口类型
     * @param callback 回调接口
     */
    void queryPortVlanIsolate(String oltId, List<Integer> portType, Callback<List<PortVlanIsolateInfo>> callback);

    /**
     * 配置PVI绑定信息
     *
     * @param oltId    OLT设备ID
     * @param portId   端口ID
     * @param callback 回调接口
     */
    void setPortVlanIsolate(String oltId, List<Integer> portId, int enableModel, Callback<BaseResult> callback);

    /**
     * 查询AP灯的状态
     *
     * @param oltId    OLT设备ID
     * @param apName   AP名称
     * @param callback 回调接口
     */
    void getApLedStatus(String oltId, List<String> apName, Callback<List<ApLedInfo>> callback);

    /**
     * 设置AP灯的状态
     *
     * @param oltId      OLT设备ID
     * @param apLedInfos AP信息
     * @param callback   回调接口
     */
    void setApLedStatus(String oltId, ApLedInfo apLedInfos, Callback<BaseResult> callback);

    /**
     * 计量AP用户信息
     *
     * @param oltId    OLT设备ID
     * @param apNames  AP名称
     * @param callback 回调接口
     */
    void queryApNativeVlanInfo(String oltId, List<String> apNames, Callback<List<ApNativeVlanInfo>> callback);

    /**
     * 计量AP获取AP
     *
     * @param oltId    OLT设备ID
     * @param apInfo   AP信息
     * @param callback 回调接口
     */
    void queryApChannel(String oltId, QueryApChannelInfoParam apInfo, Callback<List<ApChannelInfo>> callback);

    /**
     * 计量AP设置AP
     *
     * @param oltId    OLT设备ID
     * @param apInfos  AP信息
     * @param callback 回调接口
     */
    void setApChannel(String oltId, ApChannelInfo apInfos, Callback<BaseResult> callback);

}
