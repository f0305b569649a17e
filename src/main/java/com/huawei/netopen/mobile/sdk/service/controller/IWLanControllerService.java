package com.huawei.netopen.mobile.sdk.service.controller;

import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.Service;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AddWlanSsidResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApUplinkInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeleteWlanSsidResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanPONPhysicalInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioOptimizeResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ScenarioConfig;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ScenarioType;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetRadioOptimizeResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetSteeringSensitivityResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWanInformationResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SteeringSensitivity;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WanBindRelation;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WanDetailList;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WanInformation;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WanInterfaceInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WanManagerInfor;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WanNameListInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WanRoutePolicy;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WlanMode;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WlanRadioInfo;

import java.util.List;

/**
 * WLAN 信息管理
 */
public interface IWLanControllerService extends Service {

    /**
     * Reads the current radio optimization scenario configuration of the device identified by
     * devSN and delivers it to cb as a ScenarioConfig.
     */
    void queryRadioOptimize(String devSN, Callback<ScenarioConfig> cb);

    /**
     * Applies scenarioType as the device's radio optimization scenario. The outcome arrives
     * asynchronously in cb as a SetRadioOptimizeResult rather than as a return value.
     */
    void setRadioOptimize(String devSN, ScenarioType scenarioType, Callback<SetRadioOptimizeResult> cb);

    /**
     * Fetches the result of radio optimization for devSN. This is separate from
     * queryRadioOptimize, which returns the configured scenario rather than its outcome.
     */
    void queryRadioOptimizeResult(String devSN, Callback<RadioOptimizeResult> cb);

    /**
     * 查询WLAN和AP无线模块列表 用于查询规格
     *
     * @param devSN devSN 设备 SN
     */
    void queryWlanRadioList(String devSN, Callback<List<WlanRadioInfo>> cb);

    /**
     * 查询PON业务口是否在线
     *
     * @param devSN devSN 设备 SN
     */
    void queryLanPONPhysicalInfo(String devSN, List<Integer> lanIdList, Callback<List<LanPONPhysicalInfo>> cb);

    /**
     * 查询无线模式支持列表
     *
     * @param devSN devSN 设备 SN
     */
    void queryWlanModeList(String devSN, Callback<List<String>> cb);

    /**
     * 启用/禁用wan负载均衡
     *
     * @param devSN devSN 设备 SN
     */
    void setWanLoadBalanceEnable(String devSN, int status, Callback<BaseResult> cb);

    /**
     * 添加 wan接口
     *
     * @param devSN devSN 设备 SN
     */
    void addWanInterface(String devSN, WanInterfaceInfo wanInterfaceInfo, int mibVersion, Callback<String> cb);

    /**
     * 删除 wan接口
     *
     * @param devSN    devSN 设备 SN
     * @param ifIndexs 索引号
     */
    void deleteWanInterFace(String devSN, String ifIndexs, Callback<BaseResult> cb);

    /**
     * 添加 wan路由策略
     */
    void addWanRoutePolicy(String devSN, WanRoutePolicy wanRoutePolicy, Callback<String> cb);

    /**
     * 删除 wan路由策略
     */
    void deleteWanRoutePolicy(String devSN, List<String> ruleIndexList, Callback<BaseResult> cb);

    /**
     * 设置无线模式
     *
     * @param devSN devSN 设备 SN
     */
    void setWlanMode(String devSN, WlanMode wlanMode, Callback<BaseResult> cb);

    /**
     * 查询 wan捆绑关系
     *
     * @param devSN devSN 设备 SN
     */
    void queryWanBindList(String devSN, int id, Callback<List<String>> cb);

    /**
     * 设置 wan捆绑关系
     *
     * @param devSN devSN 设备 SN
     */
    void setWanBindRelation(String devSN, WanBindRelation wanBindRelation, Callback<BaseResult> cb);

    /**
     * 查询 wan名称列表
     *
     * @param devSN     devSN 设备 SN
     * @param wanBindId bindId
     */
    void queryWanListInfo(String devSN, String wanBindId, Callback<WanNameListInfo> cb);

    /**
     * 查询 AP上联信息
     *
     * @param devSN devSN 设备 SN
     */
    void queryApUplinkInfo(String devSN, List<String> mac, Callback<List<ApUplinkInfo>> cb);

    /**
     * 查询WAN 负载均衡使能状态
     *
     * @param devSN devSN 设备 SN
     */
    void queryWanLoadBalanceEnable(String devSN, Callback<Integer> cb);

    /**
     * 查询 wan接口列表
     *
     * @param devSN devSN 设备 SN
     */
    void queryWanList(String devSN, Callback<List<WanDetailList>> cb);

    /**
     * 查询 wan接口信息
     *
     * @param devSN   设备 SN
     * @param ifIndex wan接口索引
     */
    void queryWanInformation(String devSN, String ifIndex, Callback<WanManagerInfor> cb);

    /**
     * 查询 wan路由策略列表
     *
     * @param devSN devSN 设备 SN
     */
    void queryWanRoutePolicyList(String devSN, Callback<List<WanRoutePolicy>> cb);
    /**
     * 修改 wan接口信息
     *
     * @param devSN          设备 SN
     * @param wanInformation wan接口信息
     */
    void setWanInformation(String devSN, WanInformation wanInformation, Callback<SetWanInformationResult> cb);

    /**
     * 添加 wlan
     *
     * @param devSN    设备 SN
     * @param wifiInfo wlan 信息
     */
    void addWlanSsid(String devSN, WifiInfo wifiInfo, Callback<AddWlanSsidResult> cb);

    /**
     * 删除 wlan
     *
     * @param devSN   设备 SN
     * @param ifIndex 索引
     */
    void deleteWlanSsid(String devSN, int ifIndex, Callback<DeleteWlanSsidResult> cb);

    /**
     * Reads the device's band steering sensitivity. The returned SteeringSensitivity has the same
     * type that setSteeringSensitivity accepts, so a read value can be modified and written back.
     */
    void querySteeringSensitivity(String devSN, Callback<SteeringSensitivity> cb);

    /**
     * Writes steeringSensitivity to the device identified by devSN and reports the outcome through
     * cb as a SetSteeringSensitivityResult.
     */
    void setSteeringSensitivity(String devSN,SteeringSensitivity steeringSensitivity,Callback<SetSteeringSensitivityResult> cb);
}
