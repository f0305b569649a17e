/*
 * Groups shared pieces used across the app: a progress dialog factory, a login-type enum, regular
 * expressions for input checks, and the keys and status strings used with PreferenceStore. Two
 * constants are computed during class initialisation, so their values depend on state that exists
 * when the class is first loaded.
 */
package com.huawei.netopen.homenetwork.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.wefttr.assistant.R;

import unnamed.PreferenceStore;

public final class RestUtil {
    public static final String CHARSET_UTF8 = "UTF-8";

    /**
     * Read from the application's resources when RestUtil is first loaded, so BaseApplication's
     * instance must already exist by then. As a static final field, it keeps that first value for
     * the life of the process.
     */
    public static final String APP_PORT_NAME =
            BaseApplication.getInstance().getResources().getString(R.string.APP_PORT);

    private RestUtil() {
    }

    /**
     * Builds, but does not show, a cancelable dialog with the loading_dialog style that displays
     * the given tip text; the caller shows and dismisses it.
     */
    public static Dialog createProgressDialog(Context context, String string) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // dialog_view is the layout's root, so it has no parent and can be the content view.
        View activityMain = inflater.inflate(R.layout.progressdialog_no_deal, null);
        LinearLayout dialogView = activityMain.findViewById(R.id.dialog_view);
        TextView tipText = activityMain.findViewById(R.id.tipTextView);
        tipText.setText(string);

        // 创建自定义样式的Dialog
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);

        loadingDialog.setCancelable(true);

        // MATCH_PARENT in both directions lets the content fill the dialog window.
        loadingDialog.setContentView(dialogView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        return loadingDialog;
    }

    /**
     * Login modes as string codes: MOBILE is "0" and ACCOUNT is "1".
     */
    public enum LoginType {
        MOBILE("0"), ACCOUNT("1");

        private final String value;

        LoginType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public static final class RegexPatterns {
        /**
         * Three alternatives: a + or 00 prefix followed by 8 to 14 digits starting 1-9; a 0
         * followed by 6 to 10 digits starting 1-9; or 7 to 11 digits starting 1-9. Each
         * alternative is anchored only at the start, so matches() checks the whole string while
         * find() would also accept trailing characters.
         */
        public static final String PHONE_REGEX = "(^(\\+|00)[1-9]\\d{7,13})|(^0[1-9]\\d{5,9})|(^[1-9]\\d{6,10})";

        public static final String EMAIL_REGEX = "^[A-Za-z0-9_\\.-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$";

        /**
         * Exactly 11 digits: a 1, then one of the listed continuations, then 8 more digits. For
         * example, 13 followed by 9 digits passes, while 12 followed by 9 digits fails.
         */
        public static final String MOBILE_REGEX =
            "^(1[358][0-9]|17[678]|19[89]|166|14[57])[0-9]{8}$";

        /**
         * 8-digit numbers: a 3 followed by any digit except 1, or a 6 followed by 3 or 5 to 9,
         * then 6 more digits. Only start anchors are used.
         */
        public static final String SPECIAL_PHONE_REGEX = "^(3)(0|2|3|4|5|6|7|8|9)\\d{6}|^(6)(3|5|6|7|8|9)\\d{6}";

        /**
         * A single bracketed character class, so a find() hit means the input contains at least
         * one listed ASCII or full-width punctuation character. matches() would accept only a
         * single such character.
         */
        public static final String SPECIAL_CHARS_REGEX =
            "[`~!@#$%^&*()=|{}':;',\\[\\].<>/?~！@#\uffe5%……&*（）——+|{}【】‘；：”“’。，、？-]";
    }

    /**
     * String constants used as PreferenceStore keys, plus a few values stored under keys, such as
     * the Pending and Done statuses. The feature-flag keys written by CloudFeatureUtil must keep
     * their current values, since the stored flags are read back by these exact strings.
     */
    public static final class PreferenceKeys {
        public static final String INPUT_SERVER_IP = "INPUT_SERVER_IP";

        /**
         * This and DONE_STATUS are values rather than key names.
         */
        public static final String PENDING_STATUS = "Pending";

        public static final String DONE_STATUS = "Done";

        public static final String TOKEN_KEY = "token";

        public static final String INIT_CONFIG_STATUS = "initConfigStatus;";

        public static final String TENANT_INFO_KEY = "KEY_TENANT_INFO";

        public static final String PLAT_CONN_STATUS = "PlatConnStatus";

        public static final String CLIENT_ID = "clientId";

        public static final String DEVICE_MANUFACTURING_INFO = "DeviceManufacturingInfo";

        public static final String FAMILY_ID = "familyID";

        public static final String TOPO_MANUFACTURING_INFO = "TopoManufacturingInfo";

        public static final String FAMILY_NAME = "familyName";

        public static final String PLAT_MODEL = "platModel";

        public static final String IS_DEFAULT_ACCOUNT = "isDefaultAccount";

        public static final String SUPPORT_PRIVACY = "supportPrivacy";

        public static final String REMOTE_SELECTED_FAMILY_DATA = "remoteSelectedFamilyData";

        public static final String BARCODE_INFO = "barcode_info";

        public static final String NEW_SWITCH_ACCOUNT_ID = "new_switch_account_id";

        public static final String WIFI_SSID_NAME = "wifiSsidName";

        public static final String CREATE_USER_ACCOUNT = "createUserAccount";

        public static final String WIFI_SSID_PSD = "wifiSsidPsd";

        public static final String IS_USER_MANAGER = "isUserManger";

        public static final String TRANSPORT_NAME = "transportName";

        public static final String PPPOE_ACCOUNT = "PPPoEAccount";

        public static final String LOG_COLLECT = "logCollect";

        public static final String BEFORE_FAMILY_ID = "beforeFamilyID";

        public static final String SUPPORT_APP_FORCIBLE_UPGRADE = "supportAppForcibleUpgrade";

        public static final String ACCOUNT_ID = "accountID";

        public static final String USER_ACCOUNT = "userAccount";

        public static final String USER_ID = "userId";

        public static final String LOGIN_USER_NAME = "loginUserName";

        public static final String NICKNAME_KEY = "NIKE_NAME";

        public static final String MAC_KEY = "MAC";

        public static final String COMMON_KEY = "COMMON";

        public static final String MODEL = "Model";

        public static final String NAME = "name";

        public static final String BIND_FAMILY_LIST = "bindFamilyList";

        public static final String BIND_ONT_LIST = "bindONTList";

        public static final String CURRENT_ONT_TYPE = "currentOntType";

        public static final String BIND_PPPOE_LIST = "bindPPPoEList";

        public static final String DEVICE_MAC = "mac";

        public static final String SERIAL_NUMBER = "sn";

        public static final String ACCOUNT = "account";

        public static final String ACCESS_TOKEN = "accessToken";

        public static final String LAST_CLOUD_MAC = "last_cloud_mac";

        public static final String TY_ACCOUNT = "tyAccount";

        public static final String LOCAL_ONT_MAC = "LOCAL_ONT_MAC";

        public static final String APP_SECRET = "appSecret";

        public static final String ONT_NAME = "ontName";

        public static final String SESSION_ALIVE = "sessionAlive";

        public static final String SERVER_IP = "SERVERIP";

        public static final String SSID_5G_INDEX = "5gSsidIndex";

        public static final String SERVER_NAME = "ServerName";

        public static final String IS_OPENED = "isopened";

        public static final String SUPPORT_THRESHOLD = "supportThreshold";

        public static final String CHALLENGE_CODE = "ChallengeCode";

        public static final String IS_NEW_NCE_PLATFORM = "isNewNcePlatform";

        public static final String HEAD_IMAGE_URL = "headImageUrl";

        /**
         * Some keys differ from the cloud response field they mirror; for example, this flag is
         * stored from the whitelistSwitch field.
         */
        public static final String NCE_WHITE_LIST_SWITCH = "nceWhiteListSwitch";

        public static final String BIND_ACCOUNT = "bindAccount";

        public static final String NCE_SUPPORT_SCAN_INPUT = "nceSupportScanInput";

        public static final String PHONE = "phone";

        public static final String NCE_SUPPORT_BACKUP_RESTORE = "nceSupportBackupRestore";

        public static final String EMAIL = "email";

        public static final String NCE_SUPPORT_UPDATE_SUBNET = "nceSupportUpdateSubnet";

        public static final String CLOUD_FAMILY_DATA = "CLOUD_FAMILY_DATA";

        public static final String CHECK_GATEWAY_IN_WHITE_LIST = "checkGatewayExistInWhiteList";

        public static final String CLOUD_DATA_APP = "CLOUD_DATA_APP";

        public static final String BUILT_IN_HOUSE_COVERAGE_SIMULATION = "builtInHouseCoverageSimulation";

        public static final String IS_ALWAYS_UP_DOWN = "IS_ALWAYS_UP_DOWN";

        public static final String SUPPORT_UPLOAD_HOUSE_MODEL = "supportUploadHouseModel";

        public static final String LOGIN_TYPE = "LOGIN_TYPE";

        public static final String SUPPORT_FUZZY_SEARCH = "supportFuzzySearch";

        public static final String LOCAL_LOGIN = "LOCAL_LOGIN";

        public static final String SUPPORT_AP_FUZZY_SEARCH = "supportApFuzzySearch";

        public static final String LOCAL_MODE = "LOCAL_MODE";

        public static final String PORTAL_ENABLE = "portalEnable";

        public static final String LOCAL_TOKEN = "local_token";

        public static final String SUPPORT_ONT_AP_UPGRADE = "supportOntApUpgrade";

        public static final String WEBSOCKET_SERVICE_ACTION =
            "com.huawei.netopen.homenetwork.common.service.WEBSOCKETSERVICE";

        public static final String SUPPORT_PRE_RECORD_DEVICE_V2 = "supportPreRecordDeviceV2";

        public static final String IS_SUPPORT_NO_VERIFY_BIND_ONT = "isSupportNoVerifyBindOnt";

        // 是否支持光纤自检
        public static final String SUPPORT_OPTICAL_SOCKET_ACCEPTANCE = "supportOpticalSocketAcceptance";

        public static final String IS_PWD_AUTH = "isPwdAuth";

        public static final String SUPPORT_HOUSE_MODEL_V2 = "supportHouseModelV2";

        public static final String IS_FROM_LOGIN = "isFromLogin";

        /**
         * Built once, when PreferenceKeys is first loaded, by appending the USER_ACCOUNT
         * preference as read at that moment. Later account changes do not change this key for the
         * life of the process.
         */
        public static final String REGISTER_STEP_KEY = "register_step" + PreferenceStore.getString(USER_ACCOUNT);

        public static final String SUPPORT_GESTURE_LOGIN = "supportGestureLogin";

        public static final String ONLY_RESET_PASSWORD = "onlyResetPassword";

        public static final String THRESHOLD_DATA = "thresholdData";

        public static final String OLD_SERVER_IP = "OLD_SERVERIP";
    }
}
