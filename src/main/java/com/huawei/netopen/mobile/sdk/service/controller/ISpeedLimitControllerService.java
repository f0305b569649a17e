package com.huawei.netopen.mobile.sdk.service.controller;

import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.Service;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.speedlimit.ApSpeedLimit;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.speedlimit.DeleteSpeedLimitPolicyResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.speedlimit.DeleteStaSpeedLimitResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.speedlimit.GlobalSpeedLimit;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.speedlimit.HwGlobalAPSpeedLimit;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.speedlimit.NewGlobalSpeedLimit;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.speedlimit.SetApSpeedLimitParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.speedlimit.SetGlobalSpeedLimitResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.speedlimit.SetNewGlobalSpeedLimitResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.speedlimit.SetStaSpeedLimitResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.speedlimit.SpeedLimit;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.speedlimit.SpeedLimitPolicy;

import java.util.List;

/**
 * Speed limit service covering global limits, per-terminal limits, per-AP limits and named
 * policies. Every method is asynchronous through Callback. There are two generations of the global
 * terminal limit. The new one uses NewGlobalSpeedLimit, and the old one uses GlobalSpeedLimit.
 * They have separate set and query methods that should not be mixed. setGlobalApSpeedLimit also
 * takes a GlobalSpeedLimit, but queryGlobalApSpeedLimit returns a different type,
 * HwGlobalAPSpeedLimit, so a value read back cannot be passed straight to the setter. The
 * per-terminal methods take a List of MAC strings. setStaSpeedLimit applies a single SpeedLimit to
 * every MAC in that list. The per-AP methods address APs by id for deletion but by name for
 * queryApSpeedLimit. setSpeedLimitPolicy returns the SpeedLimitPolicy itself rather than a status
 * result. deleteSpeedLimitPolicy takes the policyId from that policy.
 */
public interface ISpeedLimitControllerService extends Service {

    /**
     * 设置终端全局限速（新）
     *
     * @param deviceUUid     设备uuid
     * @param globalSpeedLim globalSpeedLim
     * @param callback       callback
     */
    void setNewGlobalSpeedLimit(String deviceUUid, NewGlobalSpeedLimit globalSpeedLim,
            Callback<SetNewGlobalSpeedLimitResult> callback);

    /**
     * 查询终端全局限速（新）
     *
     * @param deviceUUid 设备uuid
     * @param callback   callback
     */
    void queryNewGlobalSpeedLimit(String deviceUUid, Callback<NewGlobalSpeedLimit> callback);

    /**
     * 设置终端全局带宽限速（旧）
     *
     * @param deviceUUid     设备uuid
     * @param globalSpeedLim globalSpeedLim
     * @param callback       callback
     */
    void setGlobalSpeedLimit(String deviceUUid, GlobalSpeedLimit globalSpeedLim,
            Callback<SetGlobalSpeedLimitResult> callback);

    /**
     * 查询终端全局带宽限速（旧）
     *
     * @param deviceUUid 设备uuid
     * @param callback   callback
     */
    void queryGlobalSpeedLimit(String deviceUUid, Callback<GlobalSpeedLimit> callback);

    /**
     * 设置AP带宽限速(HW)
     * @param deviceID 设备ID
     */
    void setGlobalApSpeedLimit(String deviceID,GlobalSpeedLimit globalSpeedLim,
            Callback<BaseResult> callback);

    /**
     * 查询AP全局带宽限速(HW)
     * @param deviceID 设备ID
     */
    void queryGlobalApSpeedLimit(String deviceID,Callback<HwGlobalAPSpeedLimit> callback);


    /**
     * 设置终端带宽限速
     *
     * @param deviceUUid     设备uuid
     * @param speedLimit     speedLimit
     * @param lanDeviceMac   lanDeviceMac
     * @param staSpeedLimitC staSpeedLimitC
     */
    void setStaSpeedLimit(String deviceUUid, SpeedLimit speedLimit,
            List<String> lanDeviceMac, Callback<SetStaSpeedLimitResult> staSpeedLimitC);

    /**
     * 查询终端带宽限速
     *
     * @param deviceUUid   设备uuid
     * @param lanDeviceMac lanDeviceMac
     * @param callback     callback
     */
    void queryStaSpeedLimit(String deviceUUid, List<String> lanDeviceMac,
            Callback<List<SpeedLimit>> callback);

    /**
     * 删除终端带宽限速
     *
     * @param deviceUUid   设备uuid
     * @param lanDeviceMac lanDeviceMac
     * @param callback     callback
     */
    void deleteStaSpeedLimit(String deviceUUid, List<String> lanDeviceMac,
            Callback<DeleteStaSpeedLimitResult> callback);

    /**
     * AP接口限速
     *
     * @param deviceId 设备id
     * @param apSpeedLimitParam 设置Ap限速参数
     * @param callback 查询结果
     */
    void setApSpeedLimit(String deviceId, SetApSpeedLimitParam apSpeedLimitParam,
            Callback<BaseResult> callback);

    /**
     * AP接口的限速策略删除
     *
     * @param deviceId 设备id
     * @param apId     APID
     * @param callback 查询结果
     */
    void deleteApSpeedLimit(String deviceId, List<String> apId, Callback<BaseResult> callback);

    /**
     * AP接口的限速策略查询
     *
     * @param deviceId    设备id
     * @param apNameLists 待查AP列表
     * @param callback    查询结果
     */
    void queryApSpeedLimit(String deviceId, List<String> apNameLists,
            Callback<List<ApSpeedLimit>> callback);

    /**
     * 下发限速策略
     *
     * @param deviceId
     * @param speedLimitPolicy
     * @param callback
     */
    void setSpeedLimitPolicy(String deviceId, SpeedLimitPolicy speedLimitPolicy,
            Callback<SpeedLimitPolicy> callback);

    /**
     * 查询限速策略列表
     *
     * @param deviceId
     * @param callback
     */
    void querySpeedLimitPolicy(String deviceId, Callback<List<SpeedLimitPolicy>> callback);

    /**
     * 删除限速策略
     *
     * @param deviceId
     * @param policyId
     * @param callback
     */
    void deleteSpeedLimitPolicy(String deviceId, String policyId,
            Callback<DeleteSpeedLimitPolicyResult> callback);
}
