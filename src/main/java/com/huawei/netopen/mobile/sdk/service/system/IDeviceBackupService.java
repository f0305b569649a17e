package com.huawei.netopen.mobile.sdk.service.system;

import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.Service;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.OntBackOrRecoveryResult;
import com.huawei.netopen.mobile.sdk.service.system.pojo.BackupRecordInfo;

import java.util.List;

/**
 * Backs up and restores a gateway's configuration, identified by its SN. backupDevice and
 * recoveryDevice only start the work. Their outcome is read later through queryDeviceBackupResult
 * or queryDeviceRestoreResult. The int type is passed through as given, with no range checked
 * here. The summary flag chooses a shorter form of each record.
 */
public interface IDeviceBackupService extends Service {

    /**
     * 备份网关配置
     * @param deviceSN 网关sn
     * @param type 备份类型
     * @param callback 备份结果回调
     */
    void backupDevice(String deviceSN, int type, Callback<OntBackOrRecoveryResult> callback);

    /**
     * 恢复网关配置
     * @param deviceSN 网关sn
     * @param backupId 备份Id
     * @param type 恢复类型
     * @param callback 恢复结果回调
     */
    void recoveryDevice(String deviceSN, String backupId, int type, Callback<OntBackOrRecoveryResult> callback);

    /**
     * 查询备份记录
     * @param deviceSN 网关sn
     * @param summary 是否简洁
     * @param callback 备份记录回调
     */
    void queryDeviceBackupRecords(String deviceSN, boolean summary, Callback<List<BackupRecordInfo>> callback);


    /**
     * 查询备份结果
     * @param deviceSN 网关sn
     * @param callback 备份结果回调
     */
    void queryDeviceBackupResult(String deviceSN, Callback<OntBackOrRecoveryResult> callback);

    /**
     * 查询恢复结果
     * @param deviceSN 网关sn
     * @param callback 恢复结果回调
     */
    void queryDeviceRestoreResult(String deviceSN, Callback<OntBackOrRecoveryResult> callback);

}
