/*
 * Pulls the cloud platform's feature switches through the SDK and mirrors them into
 * PreferenceStore as booleans, so other screens can read the switches without sending another
 * request. fetchCloudFeatures makes one asynchronous getCloudFeature call. On success, each listed
 * flag is stored as true only when its response value is exactly the string "true"; then two
 * fuzzy-search events are published and the caller's listener receives the raw map. On failure,
 * the listed flags are written as false, the same two events are published with false, and the
 * listener receives the exception. The listener is optional and is called last on either path.
 */
package com.huawei.netopen.homenetwork.common.utils;

import android.text.TextUtils;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.utils.RestUtil.PreferenceKeys;
import com.huawei.netopen.homenetwork.common.utils.eventhub.EventHub;
import com.huawei.netopen.homenetwork.common.utils.eventhub.EventId;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;

import java.util.Map;

import com.huawei.netopen.common.util.Logger;
import unnamed.PreferenceStore;
import unnamed.ThresholdManager;

public final class CloudFeatureUtil {
    /**
     * Response values are compared to this exact, case-sensitive string, so "TRUE", "1" or a
     * missing key all store false.
     */
    public static final String TRUE_VALUE = "true";

    private static final String TAG = "com.huawei.netopen.homenetwork.common.utils.c0";

    private CloudFeatureUtil() {
    }

    /**
     * Returns at once, and the stored flags change only when the SDK invokes one of the two
     * callback methods. Code that reads the flags before then still sees the values stored
     * earlier. Pass null as the listener to just refresh the stored flags.
     */
    public static void fetchCloudFeatures(Callback<Map<String, String>> listener) {
        Logger.info(TAG, "callback Common getCloudFeature");
        ModuleFactory.getSDKService().getCloudFeature(new Callback<Map<String, String>>() {
            @Override
            public void handle(Map<String, String> resultMap) {
                // Each save derives its flag from one response key. Calling equals on the constant
                // accepts null, so a key absent from the map stores false instead of throwing.
                PreferenceStore.saveBoolean(PreferenceKeys.IS_NEW_NCE_PLATFORM,
                    TRUE_VALUE.equals(resultMap.get("emsAccess")));
                PreferenceStore.saveBoolean(PreferenceKeys.NCE_WHITE_LIST_SWITCH,
                    TRUE_VALUE.equals(resultMap.get("whitelistSwitch")));
                PreferenceStore.saveBoolean(PreferenceKeys.NCE_SUPPORT_SCAN_INPUT,
                    TRUE_VALUE.equals(resultMap.get("preRecordDevice")));
                PreferenceStore.saveBoolean(PreferenceKeys.SUPPORT_PRE_RECORD_DEVICE_V2,
                    TRUE_VALUE.equals(resultMap.get("supportPreRecordDeviceV2")));
                PreferenceStore.saveBoolean(PreferenceKeys.NCE_SUPPORT_BACKUP_RESTORE,
                    TRUE_VALUE.equals(resultMap.get("supportBackupAndRestoreConfigFile")));
                // Kept in a local because the same value sets the stored flag and decides whether
                // thresholds are loaded right away.
                boolean supportThresholdCur = TRUE_VALUE.equals(resultMap.get("evaluationThreshold"));
                PreferenceStore.saveBoolean(PreferenceKeys.SUPPORT_THRESHOLD, supportThresholdCur);
                if (supportThresholdCur) {
                    // A threshold load starts only when the platform reports threshold support,
                    // and the null callback means no result of that load comes back here.
                    ThresholdManager.getInstance().loadThreshold((Callback) null);
                }
                PreferenceStore.saveBoolean(PreferenceKeys.NCE_SUPPORT_UPDATE_SUBNET,
                    TRUE_VALUE.equals(resultMap.get("updateSubnet")));
                PreferenceStore.saveBoolean(PreferenceKeys.CHECK_GATEWAY_IN_WHITE_LIST,
                    TRUE_VALUE.equals(resultMap.get("checkGatewayExistInWhiteList")));
                PreferenceStore.saveBoolean(PreferenceKeys.BUILT_IN_HOUSE_COVERAGE_SIMULATION,
                    TRUE_VALUE.equals(resultMap.get("builtInHouseCoverageSimulation")));
                PreferenceStore.saveBoolean(PreferenceKeys.LOG_COLLECT, TRUE_VALUE.equals(resultMap.get("logCollect")));
                PreferenceStore.saveBoolean(PreferenceKeys.SUPPORT_UPLOAD_HOUSE_MODEL,
                    TRUE_VALUE.equals(resultMap.get("supportUploadHouseModel")));

                PreferenceStore.saveBoolean(PreferenceKeys.SUPPORT_FUZZY_SEARCH,
                    TRUE_VALUE.equals(resultMap.get("supportFuzzySearch")));
                PreferenceStore.saveBoolean(PreferenceKeys.SUPPORT_AP_FUZZY_SEARCH,
                    TRUE_VALUE.equals(resultMap.get("supportApFuzzySearch")));

                PreferenceStore.saveBoolean(PreferenceKeys.PORTAL_ENABLE, TRUE_VALUE.equals(resultMap.get("portalEnable")));

                PreferenceStore.saveBoolean(PreferenceKeys.SUPPORT_ONT_AP_UPGRADE,
                    TRUE_VALUE.equals(resultMap.get("supportOntApUpgrade")));
                // The preference key constant also serves as the response key. Its value is
                // "supportOpticalSocketAcceptance", so changing the constant's value changes which
                // response field is read.
                PreferenceStore.saveBoolean(PreferenceKeys.SUPPORT_OPTICAL_SOCKET_ACCEPTANCE,
                    TRUE_VALUE.equals(resultMap.get(PreferenceKeys.SUPPORT_OPTICAL_SOCKET_ACCEPTANCE)));

                // TextUtils.equals also accepts null, so these three saves behave the same as the
                // equals calls above.
                PreferenceStore.saveBoolean(PreferenceKeys.SUPPORT_HOUSE_MODEL_V2,
                    TextUtils.equals(TRUE_VALUE, resultMap.get("supportHouseModelV2")));
                PreferenceStore.saveBoolean(PreferenceKeys.SUPPORT_GESTURE_LOGIN,
                    TextUtils.equals(TRUE_VALUE, resultMap.get("supportGestureLogin")));

                PreferenceStore.saveBoolean(PreferenceKeys.SUPPORT_APP_FORCIBLE_UPGRADE,
                    TextUtils.equals(TRUE_VALUE, resultMap.get("supportAppForcibleUpgrade")));

                // Published after the saves and read back from the store, so subscribers get the
                // same value they would find in PreferenceStore.
                EventHub.getInstance()
                    .publish(EventId.SUPPORT_SUBNET_NOTIFY,
                        PreferenceStore.getBooleanFlag(PreferenceKeys.SUPPORT_FUZZY_SEARCH));
                EventHub.getInstance()
                    .publish(EventId.SUPPORT_AP_FUZZY_SEARCH,
                        PreferenceStore.getBooleanFlag(PreferenceKeys.SUPPORT_AP_FUZZY_SEARCH));

                // The listener receives the whole response map, including keys that are not stored
                // above.
                if (listener != null) {
                    listener.handle(resultMap);
                }

            }

            @Override
            public void exception(ActionException exception) {
                // Writing false makes the listed features read as off after a failed request,
                // instead of keeping values from an earlier success.
                PreferenceStore.saveBoolean(PreferenceKeys.IS_NEW_NCE_PLATFORM, false);
                PreferenceStore.saveBoolean(PreferenceKeys.NCE_WHITE_LIST_SWITCH, false);
                PreferenceStore.saveBoolean(PreferenceKeys.NCE_SUPPORT_SCAN_INPUT, false);
                PreferenceStore.saveBoolean(PreferenceKeys.SUPPORT_PRE_RECORD_DEVICE_V2, false);
                PreferenceStore.saveBoolean(PreferenceKeys.SUPPORT_THRESHOLD, false);
                PreferenceStore.saveBoolean(PreferenceKeys.CHECK_GATEWAY_IN_WHITE_LIST, false);
                PreferenceStore.saveBoolean(PreferenceKeys.BUILT_IN_HOUSE_COVERAGE_SIMULATION, false);
                PreferenceStore.saveBoolean(PreferenceKeys.SUPPORT_UPLOAD_HOUSE_MODEL, false);
                PreferenceStore.saveBoolean(PreferenceKeys.LOG_COLLECT, false);
                PreferenceStore.saveBoolean(PreferenceKeys.SUPPORT_FUZZY_SEARCH, false);
                // Each fuzzy-search event is published right after its flag is cleared, in the
                // same way as the success path, so subscribers also see false.
                EventHub.getInstance().publish(EventId.SUPPORT_SUBNET_NOTIFY, false);
                PreferenceStore.saveBoolean(PreferenceKeys.SUPPORT_AP_FUZZY_SEARCH, false);
                EventHub.getInstance().publish(EventId.SUPPORT_AP_FUZZY_SEARCH, false);
                PreferenceStore.saveBoolean(PreferenceKeys.PORTAL_ENABLE, false);
                PreferenceStore.saveBoolean(PreferenceKeys.SUPPORT_ONT_AP_UPGRADE, false);
                PreferenceStore.saveBoolean(PreferenceKeys.SUPPORT_OPTICAL_SOCKET_ACCEPTANCE, false);
                PreferenceStore.saveBoolean(PreferenceKeys.SUPPORT_HOUSE_MODEL_V2, false);
                PreferenceStore.saveBoolean(PreferenceKeys.SUPPORT_APP_FORCIBLE_UPGRADE, false);
                PreferenceStore.saveBoolean(PreferenceKeys.SUPPORT_GESTURE_LOGIN, false);
                Logger.error(TAG, "getCloudFeature exception: %s ", exception.toString());
                // Called after the error is logged, so the listener sees the flags already reset.
                if (listener != null) {
                    listener.exception(exception);
                }

            }
        });
    }
}
