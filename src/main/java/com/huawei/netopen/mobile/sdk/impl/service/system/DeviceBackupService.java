/*
 * Sends ONT device backup and restore requests and status queries through the injected XCAdapter,
 * and turns the JSON replies into SDK results for the caller's Callback. Each public method builds
 * a JSON body keyed by the device MAC (the deviceId). It hands that body, a path and an HTTP
 * method to xcAdapter.sendXCRequest, together with a listener that owns the callback. Backup,
 * restore and both status queries share one listener that yields an OntBackOrRecoveryResult. The
 * record query uses a second listener, whose parsing depends on the portal flag set in its
 * request. No state is kept between calls beyond the adapter.
 */
package com.huawei.netopen.mobile.sdk.impl.service.system;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter;
import com.huawei.netopen.mobile.sdk.network.http.HttpMethod;
import com.huawei.netopen.mobile.sdk.network.http.Response;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.OntBackOrRecoveryResult;
import com.huawei.netopen.mobile.sdk.service.system.IDeviceBackupService;
import com.huawei.netopen.mobile.sdk.service.system.pojo.BackupRecordInfo;

import java.util.ArrayList;
import java.util.List;

import lombok.NonNull;

import unnamed.Checked;
import unnamed.ExceptionHandledAnnotation;
import javax.inject.Inject;

/**
 * 设备备份恢复相关接口实现
 *
 */
public class DeviceBackupService implements IDeviceBackupService {
    /**
     * Returned by getName and used as the log tag by both listeners, so log lines carry the fully
     * qualified class name.
     */
    private static final String TAG = DeviceBackupService.class.getName();

    private static final String PARAM_OPERATION_OBJECT = "operationObject";

    private static final String PARAM_BACKUP_TIME = "backupTime";

    /**
     * Response key read by QueryDeviceBackupRecordsListener; its value is a JSON array string
     * holding either plain timestamps or whole record objects, depending on the portal flag.
     */
    private static final String BACKUP_TIME_STAMP = "backupTimeStamp";

    /**
     * Request key naming the operation a call concerns; its value is RESTORE_TYPE or BACKUP_TYPE,
     * and it is the only difference between queryDeviceBackupResult and queryDeviceRestoreResult.
     */
    private static final String PARAM_BACKUP_RESTORE_TYPE = "backupOrRestore";

    /**
     * Request key sent only when the caller asks for portal authorization info; its value is the
     * string "true" from SUPPORT_BACKUP_PORTAL_FLAG, not a JSON boolean.
     */
    private static final String PARAM_SUPPORT_BACKUP_PORTAL = "containPortalAuthInfo";

    private static final String RESTORE_TYPE = "restore";

    private static final String BACKUP_TYPE = "backup";

    private static final String SUPPORT_BACKUP_PORTAL_FLAG = "true";

    /**
     * Every request method goes through this adapter; the NonNull on the constructor parameter
     * makes Lombok throw NullPointerException before a null adapter can be stored.
     */
    @NonNull
    private final XCAdapter xcAdapter;

    @Inject
    public DeviceBackupService(@NonNull XCAdapter xcAdapter) {
        this.xcAdapter = xcAdapter;
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    /**
     * 根据输入备份的类型参数operationObject对ont设备进行备份
     * @param deviceId       设备Id
     * @param operationObject  设备备份的类型
     * @param callback       回调函数
     */
    public void backupDevice(String deviceId, int operationObject, Callback<OntBackOrRecoveryResult> callback) {
        // The MAC, the backup type and operationObject go in the POST body, and the MAC and type
        // are repeated in the query string built below, so both places carry the same deviceId.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("mac", deviceId);
        jsonObject.put(PARAM_BACKUP_RESTORE_TYPE, BACKUP_TYPE);
        jsonObject.put(PARAM_OPERATION_OBJECT, operationObject);
        sendBackupOrRecoveryRequest("rest/homegateway/om/app/v1/ont/backup/configFile?mac=" + deviceId + "&"
                + PARAM_BACKUP_RESTORE_TYPE + "=" + BACKUP_TYPE, HttpMethod.POST, callback, jsonObject);
    }

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    /**
     * 根据输入ont设备请求当前备份的记录,查询到的当前设备所有的设备备份的时间戳记录列表
     * @param deviceId       设备Id
     * @param isSupportBackupPortal  是否支持查询远程授权信息
     * @param callback       回调函数
     */
    public void queryDeviceBackupRecords(String deviceId, boolean isSupportBackupPortal,
            Callback<List<BackupRecordInfo>> callback) {
        // Only the MAC is always sent; the portal key is added only when isSupportBackupPortal is
        // true.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("mac", deviceId);
        if (isSupportBackupPortal) {
            jsonObject.put(PARAM_SUPPORT_BACKUP_PORTAL, SUPPORT_BACKUP_PORTAL_FLAG);
        }
        // The same flag goes to the listener, which must parse the reply in the form this request
        // asked for: whole record objects with the flag, bare timestamp strings without it.
        xcAdapter.sendXCRequest("rest/homegateway/om/app/v1/ont/backup/configFile/lastBackupTime", HttpMethod.GET,
                jsonObject, new QueryDeviceBackupRecordsListener(callback, isSupportBackupPortal));
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    /**
     * 根据ont设备ID查询当前备份的结果
     * @param deviceId       设备Id
     * @param callback       回调函数
     */
    public void queryDeviceBackupResult(String deviceId, Callback<OntBackOrRecoveryResult> callback) {
        // Uses the same status path and GET as queryDeviceRestoreResult; only the backupOrRestore
        // value differs, here backup.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("mac", deviceId);
        jsonObject.put(PARAM_BACKUP_RESTORE_TYPE, BACKUP_TYPE);
        sendBackupOrRecoveryRequest("rest/homegateway/om/app/v1/ont/backup/configFile/queryStatus", HttpMethod.GET,
                callback, jsonObject);
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    /**
     * 根据ont设备ID查询当前恢复的结果
     * @param deviceId       设备Id
     * @param callback       回调函数
     */
    public void queryDeviceRestoreResult(String deviceId, Callback<OntBackOrRecoveryResult> callback) {
        // Identical to queryDeviceBackupResult except that backupOrRestore is restore, so the
        // status asked for is that of a restore.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("mac", deviceId);
        jsonObject.put(PARAM_BACKUP_RESTORE_TYPE, RESTORE_TYPE);
        sendBackupOrRecoveryRequest("rest/homegateway/om/app/v1/ont/backup/configFile/queryStatus", HttpMethod.GET,
                callback, jsonObject);
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    /**
     * 根据备份记录时间戳进行设备的恢复操作
     * @param deviceId       设备Id
     * @param backupTime     用户选定的需要恢复设备的时间戳
     * @param operationObject  指定恢复的类型
     * @param callback       回调函数
     */
    public void recoveryDevice(String deviceId, String backupTime, int operationObject,
            Callback<OntBackOrRecoveryResult> callback) {
        // backupTime is put in the body and also, with the MAC and the restore type, in the query
        // string, so one request carries it twice.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("mac", deviceId);
        jsonObject.put(PARAM_BACKUP_RESTORE_TYPE, RESTORE_TYPE);
        jsonObject.put(PARAM_BACKUP_TIME, backupTime);
        jsonObject.put(PARAM_OPERATION_OBJECT, operationObject);
        sendBackupOrRecoveryRequest(
                "rest/homegateway/om/app/v1/ont/backup/configFile?mac=" + deviceId + "&" + PARAM_BACKUP_RESTORE_TYPE
                        + "=" + RESTORE_TYPE + "&" + PARAM_BACKUP_TIME + "=" + backupTime,
                HttpMethod.POST, callback, jsonObject);
    }

    /**
     * Common sender for backup, restore and both status queries; it wraps the caller's callback in
     * SendBackupOrRecoveryRequestListener, so every reply ends as an OntBackOrRecoveryResult or an
     * exception.
     */
    private void sendBackupOrRecoveryRequest(String uri, HttpMethod method,
            Callback<OntBackOrRecoveryResult> callback, JSONObject jsonObject) {
        xcAdapter.sendXCRequest(uri, method, jsonObject, new SendBackupOrRecoveryRequestListener(callback));
    }

    @Override
    public String getDescription() {
        return "Device Backup Service";
    }

    /**
     * Turns the record-query reply into a list of BackupRecordInfo; containPortalAuthInfo must
     * equal the flag sent in the request, since it decides which parse is used.
     */
    private static class QueryDeviceBackupRecordsListener implements Response.Listener<JSONObject> {
        private final Callback<List<BackupRecordInfo>> callback;

        private final boolean containPortalAuthInfo;

        public QueryDeviceBackupRecordsListener(Callback<List<BackupRecordInfo>> callback,
                boolean containPortalAuthInfo) {
            this.callback = callback;
            this.containPortalAuthInfo = containPortalAuthInfo;
        }

        @Override
        public void onError(ActionException actionException) {
            // Errors are only logged and forwarded; no partial list is delivered.
            Logger.error(TAG, "QueryDeviceBackupRecordsListener onError");
            callback.exception(actionException);
        }

        @Override
        public void onSuccess(JSONObject jsonObject) {
            // 含远程授权信息时，记录直接解析为BackupRecordInfo列表
            if (containPortalAuthInfo) {
                callback.handle(FastJsonAdapter
                        .parseArray(JsonUtil.optString(jsonObject, BACKUP_TIME_STAMP), BackupRecordInfo.class));
                // Returning here keeps the timestamp-only branch below from also running and
                // calling the callback a second time.
                return;
            }
            // Without portal info the array holds strings; for example, a backupTimeStamp value of
            // ["a","b"] yields two BackupRecordInfo objects built from a and b, in that order.
            List<String> backupTimeStampList =
                    FastJsonAdapter.parseArray(JsonUtil.optString(jsonObject, BACKUP_TIME_STAMP), String.class);
            List<BackupRecordInfo> backupRecordInfoList = new ArrayList<>();
            for (String backupTimeStamp : backupTimeStampList) {
                BackupRecordInfo backupRecordInfo = new BackupRecordInfo(backupTimeStamp);
                backupRecordInfoList.add(backupRecordInfo);
            }
            callback.handle(backupRecordInfoList);
        }
    }

    /**
     * Shared listener for all four calls that report an OntBackOrRecoveryResult.
     */
    private static class SendBackupOrRecoveryRequestListener implements Response.Listener<JSONObject> {
        private final Callback<OntBackOrRecoveryResult> callback;

        public SendBackupOrRecoveryRequestListener(Callback<OntBackOrRecoveryResult> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException actionException) {
            Logger.error(TAG, "SendBackupOrRecoveryRequestListener onError");
            callback.exception(actionException);
        }

        @Override
        public void onSuccess(JSONObject jsonObject) {
            // Reaching onSuccess is what sets success to true, and the reply's status field is
            // copied unchanged; failures go through onError and never build a result.
            OntBackOrRecoveryResult ontBackOrRecoveryResult = new OntBackOrRecoveryResult();
            ontBackOrRecoveryResult.setSuccess(true);
            ontBackOrRecoveryResult.setStatus(JsonUtil.optString(jsonObject, "status"));
            callback.handle(ontBackOrRecoveryResult);
        }
    }
}
