package com.huawei.netopen.mobile.sdk.service.controller;

import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.Service;
import com.huawei.netopen.mobile.sdk.service.auto.pojo.BaseInternetControlConfig;
import com.huawei.netopen.mobile.sdk.service.auto.pojo.DeleteInternetControlConfigResult;
import com.huawei.netopen.mobile.sdk.service.auto.pojo.DeviceOnlineTimeInfo;
import com.huawei.netopen.mobile.sdk.service.auto.pojo.DeviceTrafficInfo;
import com.huawei.netopen.mobile.sdk.service.auto.pojo.InternetControlConfig;
import com.huawei.netopen.mobile.sdk.service.auto.pojo.SetInternetControlConfigResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AttachParentControl;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AttachParentControlTemplate;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeletParentControlTemplateListResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeleteAttachParentControlResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeleteAttachParentControlTemplateResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetAttachParentControlResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetAttachParentControlTemplateResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetRewardTimeResult;

import java.util.List;

public interface IParentControllerService extends Service {

    /**
     * 关联家长功能
     *
     * @param deviceUUid          设备uuid
     * @param attachParentControl 家长控制
     * @param callback            返回结果
     */
    void setAttachParentControl(String deviceUUid, AttachParentControl attachParentControl,
            Callback<SetAttachParentControlResult> callback);

    /**
     * 上网设备上线删除关联家长功能
     *
     * @param deviceUUid          设备uuid
     * @param attachParentControl 家长控制
     * @param callback            返回结果
     */
    void deleteAttachParentControl(String deviceUUid, AttachParentControl attachParentControl,
            Callback<DeleteAttachParentControlResult> callback);

    /**
     * 查询关联家长功能
     *
     * @param deviceUUid 设备uuid
     * @param callback   查询结果
     */
    void getAttachParentControlList(String deviceUUid, Callback<List<AttachParentControl>> callback);

    /**
     * 设置家长模板内容
     *
     * @param deviceUUid
     * @param attachParentControlTemplate 家长模板
     * @param callback
     */
    void setAttachParentControlTemplate(String deviceUUid,
            AttachParentControlTemplate attachParentControlTemplate,
            Callback<SetAttachParentControlTemplateResult> callback);

    /**
     * 查询家长模板内容
     *
     * @param deviceUUid
     * @param callback
     */
    void getAttachParentControlTemplateList(String deviceUUid, Callback<List<AttachParentControlTemplate>> callback);

    /**
     * 获取单个Id的家长模板
     *
     * @param deviceUUid
     * @param parentControlTemplateId
     * @param callback
     */
    void getAttachParentControlTemplate(String deviceUUid, String parentControlTemplateId,
            Callback<AttachParentControlTemplate> callback);

    /**
     * 查询多个家长模板列表详细数据
     *
     * @param deviceUUid
     * @param idList
     * @param callback
     */
    void getParentControlTemplateDetailList(String deviceUUid, List<String> idList,
            Callback<List<AttachParentControlTemplate>> callback);

    /**
     * 删除某个家长模板
     *
     * @param deviceUUid
     * @param parentControlTemplateId
     * @param callback
     */
    void deleteAttachParentControlTemplate(String deviceUUid, String parentControlTemplateId,
            Callback<DeleteAttachParentControlTemplateResult> callback);

    /**
     * 删除多个家长模板
     *
     * @param deviceUUid
     * @param parentControlTemplateId
     * @param callback
     */
    void deleteParentControlTemplateList(String deviceUUid, List<String> parentControlTemplateId,
            Callback<DeletParentControlTemplateListResult> callback);

    /**
     * 查询少年模式状态
     * @param deviceUUid
     * @param callback
     */
    void queryAdolescentModeStatus(String deviceUUid, Callback<BaseResult> callback);

    /**
     * 配置管控策略
     *
     * @param deviceId              设备id
     * @param internetControlConfig 策略配置
     * @param callback
     */
    void setInternetControlConfig(String deviceId,
            InternetControlConfig internetControlConfig, Callback<SetInternetControlConfigResult> callback);

    /**
     * 获取管控策略列表
     * @param deviceId 设备id
     * @param callback 获取结果
     */
    void getInternetControlDeviceList(String deviceId, Callback<List<BaseInternetControlConfig>> callback);

    /**
     * 网络管控设备加白
     *
     * @param deviceId 设备id
     * @param mac      拟加白设备的MAC
     * @param callback 执行结果
     */
    void addDeviceToInternetControl(String deviceId, String mac,
            Callback<InternetControlConfig> callback);

    /**
     *删除网络管控策略
     *
     * @param deviceId 设备id
     * @param configId 策略ID
     * @param callback 执行结果
     */
    void deleteInternetControlConfig(String deviceId, String configId, Callback<DeleteInternetControlConfigResult> callback);

    /**
     *  获取网络管控策略
     * @param deviceId 设备id
     * @param configId 策略ID
     * @param callback 执行结果
     */
    void getInternetControlConfig(String deviceId, String configId, Callback<InternetControlConfig> callback);

    /**
     * 设置策略奖励时间
     * @param deviceId 设备id
     * @param mac 需要设置的LAN设备mac
     * @param rewardTime 奖励时间
     * @param callback 执行结果
     */
    void setInternetControlRewardTime(String deviceId, String mac, String rewardTime,
            Callback<SetRewardTimeResult> callback);

    /**
     * 查询设备在线时长信息
     *
     * @param deviceId 设备id
     * @param mac      待查询的设备mac
     * @param callback 查询结果
     */
    void getDeviceOnlineTimeStatistics(String deviceId, String mac,
            Callback<DeviceOnlineTimeInfo> callback);

    /**
     * 查询设备流量统计信息
     *
     * @param deviceId 设备id
     * @param mac 待查询的设备mac
     * @param callback 查询结果
     */
    void getDeviceTrafficStatistics(String deviceId, String mac, Callback<DeviceTrafficInfo> callback);
}
