/*
 * Implements the maintenance SDK facade by forwarding each call to a backing service. Every method
 * looks up the registered component, takes its service repository, fetches the interface for the
 * topic (device backup, maintenance system or local gateway controller) and hands over its
 * arguments and callback unchanged. No method returns a value or keeps state in this class;
 * results reach the caller only through the callback. Interface methods not overridden here must
 * come from the superclass chain, since this class is not abstract.
 */
package com.huawei.netopen.common.sdk.maintenacne;

import com.huawei.netopen.common.sdk.maintenacne.impl.MaintenanceUserSDKService;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.DaggerMaintenanceComponentRegister;
import com.huawei.netopen.mobile.sdk.service.controller.ILocalGatewayControllerService;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.OntBackOrRecoveryResult;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.UpdateSubnetResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.TriggerRegisterPlatformResult;
import com.huawei.netopen.mobile.sdk.service.system.IDeviceBackupService;
import com.huawei.netopen.mobile.sdk.service.system.IMaintenanceSystemService;
import com.huawei.netopen.mobile.sdk.service.system.gesturepojo.GestureStatusData;
import com.huawei.netopen.mobile.sdk.service.system.pojo.BackupRecordInfo;

import java.util.List;

public class MaintenanceSDKService extends MaintenanceUserSDKService implements IMaintenanceSDKService {

    @Override
    public void backupDevice(String sn, int type, Callback<OntBackOrRecoveryResult> callback) {
        // The component and service are looked up again on every call, so nothing is cached
        // between requests.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IDeviceBackupService.class).backupDevice(sn, type, callback);
    }

    @Override
    public void checkGatewayExistInWhiteListWithSnMac(String sn, String mac, Callback<Boolean> callback) {
        // The serial number and MAC are checked together by the maintenance system service, not by
        // the backup service.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IMaintenanceSystemService.class).checkGatewayExistInWhiteListWithSnMac(sn, mac, callback);
    }

    @Override
    public void gestureVerifiedCredential(String verifyGesture, Callback<GestureStatusData> callback) {
        // The gesture methods here (verify, query config, query strategy, set status) all route to
        // the same maintenance system service.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IMaintenanceSystemService.class).gestureVerifiedCredential(verifyGesture, callback);
    }


    @Override
    public void queryDeviceBackupRecords(String sn, boolean type, Callback<List<BackupRecordInfo>> callback) {
        // The boolean passes through as is: per the interface, false leaves out physical device
        // backup records and true includes them.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IDeviceBackupService.class).queryDeviceBackupRecords(sn, type, callback);
    }

    @Override
    public void queryDeviceBackupResult(String sn, Callback<OntBackOrRecoveryResult> callback) {
        // Only reads the backup outcome for the serial number; starting a backup is the separate
        // backupDevice call.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IDeviceBackupService.class).queryDeviceBackupResult(sn, callback);
    }

    @Override
    public void queryDeviceRestoreResult(String sn, Callback<OntBackOrRecoveryResult> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IDeviceBackupService.class).queryDeviceRestoreResult(sn, callback);
    }

    @Override
    public void queryGestureConfig(Callback<GestureStatusData> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IMaintenanceSystemService.class).queryGestureConfig(callback);
    }

    @Override
    public void queryGestureStrategy(Callback<GestureStatusData> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IMaintenanceSystemService.class).queryGestureStrategy(callback);
    }

    @Override
    public void recoveryDevice(String sn, String backupRecordId, int type, Callback<OntBackOrRecoveryResult> callback) {
        // Restores from the given backup record id; queryDeviceRestoreResult reads the restore
        // outcome for the same serial number.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IDeviceBackupService.class).recoveryDevice(sn, backupRecordId, type, callback);
    }

    @Override
    public void setGestureStatus(GestureStatusData gestureStatusData, Callback<BaseResult> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IMaintenanceSystemService.class).setGestureStatus(gestureStatusData, callback);
    }

    @Override
    public void triggerRegisterPlatform(String sn, Callback<TriggerRegisterPlatformResult> callback) {
        // This is the only method that uses the local gateway controller service.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(ILocalGatewayControllerService.class).triggerRegisterPlatform(sn,callback);
    }

    @Override
    public void updateSubnetBySn(String sn, Callback<UpdateSubnetResult> callback) {
        // Subnet updates are keyed by gateway serial number alone and handled by the maintenance
        // system service.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IMaintenanceSystemService.class).updateSubnetBySn(sn, callback);
    }
}
