/*
 * Declares the Wi-Fi simulation operations: starting a simulation in either parameter form, saving
 * task information, querying house models, floor plan lists, devices and history records,
 * downloading results, and deleting a history record. Every method takes a request object or an id
 * plus a callback typed to its result, and returns nothing itself. Queries that can yield many
 * items deliver a List, while the house model and downloaded result arrive as single objects.
 * Deletion takes only the primary key id of one history record, while the other operations take
 * parameter objects.
 */
package com.huawei.netopen.common.sdk.maintenacne.contract;

import com.huawei.netopen.mobile.sdk.Callback;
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
 * The two start methods differ only in their parameter type and share one result type, so callers
 * handle both versions the same way. MaintenanceSDKService does not override any of these methods,
 * so their implementation must come from its superclass chain.
 */
public interface IWiFiSimulationSDKService {

    /**
     * 删除某个实例的Wi-Fi 拟真历史记录
     * @param id 拟真历史记录的主键ID
     * @param callback 删除拟真历史任务回调的结果
     */
    void deleteWiFiSimulationHistoryRecord(String id, Callback<DeleteWiFiSimulationHistoryRecordResult> callback);

    /**
     * 下载拟真结果
     * @param param 下载拟真结果的请求参数
     * @param callback 下载拟真结果的回调
     */
    void downloadWiFiSimulationResult(DownloadWiFiSimulationResultParam param, Callback<SimulationResult> callback);

    /**
     * 查询WiFi拟真的房屋模型
     * @param param 查询WiFi拟真房屋模型的请求参数
     * @param callback 查询WiFi拟真房屋模型的结果
     */
    void queryHouseModel(QueryHouseModelParam param, Callback<HouseData> callback);

    /**
     * 查询对应实例的户型图列表数据
     * @param param 查询对应实例的户型图列表的请求参数
     * @param callback 查询户型图列表的结果
     */
    void queryHouseTypeMap(QueryHouseTypeMapParam param, Callback<List<WiFiSimulationHouseInfo>> callback);

    /**
     * 查询指定环境中所有WiFi拟真的设备列表数据
     * @param param 查询指定环境中所有WiFi拟真设备列表的请求参数
     * @param callback 指定环境中所有WiFi拟真设备列表数据
     */
    void queryWiFiSimulationDevices(QueryWiFiSimulationDevicesParam param, Callback<List<WiFiSimulationDeviceData>> callback);

    /**
     * 查询WiFi 拟真历史任务的结果数据列表的实例
     * @param param 查询WiFi 拟真历史任务结果数据列表的请求参数
     * @param callback 查询到的历史任务列表数据
     */
    void queryWiFiSimulationHistoryRecord(QueryWiFiSimulationHistoryRecordParam param, Callback<List<SimulationTaskResult>> callback);

    /**
     * 保存拟真的任务相关信息
     * @param taskInfo WiFi拟真的任务相关参数集合
     * @param callback 保存任务信息结果的回调
     */
    void saveWiFiSimulationTaskInfo(SimulationTaskInfo taskInfo, Callback<SaveWiFiSimulationTaskInfoResult> callback);

    /**
     * 创建WiFi拟真
     * @param param 创建WiFi拟真的参数集合
     * @param callback 创建WiFi拟真的结果的回调
     */
    void startWiFiSimulation(StartWiFiSimulationParam param, Callback<StartWiFiSimulationResult> callback);

    /**
     * 创建WiFi拟真（V2参数）
     * @param param 创建WiFi拟真的参数集合
     * @param callback 创建WiFi拟真的结果的回调
     */
    void startWiFiSimulationV2(StartWiFiSimulationParamV2 param, Callback<StartWiFiSimulationResult> callback);
}
