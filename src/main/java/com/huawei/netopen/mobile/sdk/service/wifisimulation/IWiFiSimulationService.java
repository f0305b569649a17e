package com.huawei.netopen.mobile.sdk.service.wifisimulation;

import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.Service;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.DeleteWiFiSimulationHistoryRecordResult;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.DownloadWiFiSimulationResultParam;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.HouseData;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.QueryHouseModelParam;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.QueryHouseTypeMapParam;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.QueryWiFiSimulationDevicesParam;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.QueryWiFiSimulationHistoryRecordParam;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.SaveWiFiSimulationTaskInfoResult;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.SimulationResult;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.SimulationTaskInfo;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.SimulationTaskResult;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.StartWiFiSimulationParam;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.StartWiFiSimulationParamV2;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.StartWiFiSimulationResult;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.WiFiSimulationDeviceData;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.WiFiSimulationHouseInfo;

import java.util.List;

/**
 * WiFi仿真service
 *
 */
public interface IWiFiSimulationService extends Service {
    /**
     * 保存WiFi仿真任务信息
     *
     * @param param    用于保存WiFi仿真任务信息参数
     * @param callback 保存WiFi仿真任务信息回调
     */
    void saveWiFiSimulationTaskInfo(SimulationTaskInfo param, Callback<SaveWiFiSimulationTaskInfoResult> callback);

    /**
     * 启动WiFi仿真
     *
     * @param param    启动WiFi仿真任务参数
     * @param callback 启动WiFi仿真任务回调
     */
    void startWiFiSimulation(StartWiFiSimulationParam param, Callback<StartWiFiSimulationResult> callback);

    /**
     * 启动WiFi仿真V2
     *
     * @param param    启动WiFi仿真任务参数V2
     * @param callback 启动WiFi仿真任务回调
     */
    void startWiFiSimulationV2(StartWiFiSimulationParamV2 param,
        Callback<StartWiFiSimulationResult> callback);

    /**
     * 查询历史仿真记录
     *
     * @param param    查询仿真任务的参数
     * @param callback 查询仿真任务的回调
     */
    void queryWiFiSimulationHistoryRecord(QueryWiFiSimulationHistoryRecordParam param,
        Callback<List<SimulationTaskResult>> callback);

    /**
     * 获取仿真结果
     *
     * @param param    查询仿真结果的参数
     * @param callback 查询仿真结果的回调
     */
    void downloadWiFiSimulationResult(DownloadWiFiSimulationResultParam param, Callback<SimulationResult> callback);

    /**
     * 删除历史仿真记录
     *
     * @param param    删除记录的参数
     * @param callback 删除记录的回调
     */
    void deleteWiFiSimulationHistoryRecord(String param, Callback<DeleteWiFiSimulationHistoryRecordResult> callback);

    /**
     * 查询户型图
     *
     * @param param    查询户型图参数
     * @param callback 查询户型图回调
     */
    void queryHouseModel(QueryHouseModelParam param, Callback<HouseData> callback);

    /**
     * 查询户型图列表
     *
     * @param param    查询户型图列表参数
     * @param callback 查询户型图列表回调
     */
    void queryHouseTypeMap(QueryHouseTypeMapParam param, Callback<List<WiFiSimulationHouseInfo>> callback);

    /**
     * 查询WiFi仿真设备
     *
     * @param param    查询设备参数
     * @param callback 查询设备回调
     */
    void queryWiFiSimulationDevices(QueryWiFiSimulationDevicesParam param, Callback<List<WiFiSimulationDeviceData>> callback);
}
