package com.huawei.netopen.common.sdk.maintenacne;

import com.huawei.netopen.common.sdk.common.ISDKService;
import com.huawei.netopen.common.sdk.maintenacne.contract.IAccessInsightSDKService;
import com.huawei.netopen.common.sdk.maintenacne.contract.IFindSDKService;
import com.huawei.netopen.common.sdk.maintenacne.contract.IMaintenanceApplicationSDKService;
import com.huawei.netopen.common.sdk.maintenacne.contract.IMaintenanceControllerSDKService;
import com.huawei.netopen.common.sdk.maintenacne.contract.IMaintenanceUserSDKService;
import com.huawei.netopen.common.sdk.maintenacne.contract.IWiFiSimulationSDKService;
import com.huawei.netopen.common.sdk.maintenacne.contract.IWiFiTestReportSDKService;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.OntBackOrRecoveryResult;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.UpdateSubnetResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.TriggerRegisterPlatformResult;
import com.huawei.netopen.mobile.sdk.service.system.gesturepojo.GestureStatusData;
import com.huawei.netopen.mobile.sdk.service.system.pojo.BackupRecordInfo;

import java.util.List;

/**
 * Combines all the maintenance contracts into one interface, so one implementation must provide
 * every method of the inherited interfaces as well as the ones declared here.
 */
public interface IMaintenanceSDKService extends ISDKService, IAccessInsightSDKService, IMaintenanceUserSDKService, IMaintenanceApplicationSDKService, IWiFiTestReportSDKService, IFindSDKService, IMaintenanceControllerSDKService, IWiFiSimulationSDKService {

    /**
     * 设备备份
     *
     * @param sn       设备SN
     * @param type     备份类型
     * @param callback 设备备份回调：返回OntBackOrRecoveryResult
     */
    void backupDevice(String sn, int type, Callback<OntBackOrRecoveryResult> callback);

    /**
     * 检查网关序列号和MAC是否在白名单中
     *
     * @param callback 检查网关序列号和MAC是否在白名单中返回的是Boolean
     */
    void checkGatewayExistInWhiteListWithSnMac(String sn, String mac, Callback<Boolean> callback);

    /**
     * 验证用户输入的手势加密校验
     *
     * @param callback 获取相关应用场景下的手势加密配置信息
     */
    void gestureVerifiedCredential(String verifyGesture, Callback<GestureStatusData> callback);

    /**
     * 查询备份记录
     *
     * @param sn       SN号
     * @param type     查询类型，为false时排除物理设备备份记录，为true时包含物理设备备份记录
     * @param callback 备份记录查询回调
     */
    void queryDeviceBackupRecords(String sn, boolean type, Callback<List<BackupRecordInfo>> callback);

    /**
     * 查询设备备份结果
     *
     * @param sn       设备SN
     * @param callback 设备备份结果查询响应：返回OntBackOrRecoveryResult
     */
    void queryDeviceBackupResult(String sn, Callback<OntBackOrRecoveryResult> callback);

    /**
     * 查询设备还原结果
     *
     * @param sn       设备SN
     * @param callback 设备还原结果查询响应：返回OntBackOrRecoveryResult
     */
    void queryDeviceRestoreResult(String sn, Callback<OntBackOrRecoveryResult> callback);

    /**
     * 查询手势加密状态与开关
     *
     * @param callback 获取相关应用场景下的手势加密配置信息
     */
    void queryGestureConfig(Callback<GestureStatusData> callback);

    /**
     * 查询手势加密策略
     *
     * @param callback 获取相关应用场景下的手势加密配置信息
     */
    void queryGestureStrategy(Callback<GestureStatusData> callback);

    /**
     * 设备还原
     *
     * @param sn             设备SN
     * @param backupRecordId 备份记录ID
     * @param type           恢复类型
     * @param callback       设备还原回调：返回OntBackOrRecoveryResult
     */
    void recoveryDevice(String sn, String backupRecordId, int type, Callback<OntBackOrRecoveryResult> callback);

    /**
     * 设置手势加密状态与开关
     *
     * @param gestureStatusData 请求体
     * @param callback          回调
     */
    void setGestureStatus(GestureStatusData gestureStatusData, Callback<BaseResult> callback);

    /**
     * 触发网关注册平台
     *
     * @param sn       网关序列号
     * @param callback 请求回调： 返回TriggerRegisterPlatformResult
     */
    void triggerRegisterPlatform(String sn, Callback<TriggerRegisterPlatformResult> callback);

    /**
     * 按网关序列号更新子网
     *
     * @param sn       网关序列号
     * @param callback 请求回调
     */
    void updateSubnetBySn(String sn, Callback<UpdateSubnetResult> callback);
}
