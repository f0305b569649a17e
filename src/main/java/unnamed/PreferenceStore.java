package unnamed;

import android.content.Context;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.CipherUtil;
import com.huawei.netopen.homenetwork.common.utils.DeviceAccessUtils;

/**
 * AppSharedPreferences Description: This class provides static helpers to manage
 * SharedPreferences data
 */
public final class PreferenceStore {

    /** PREFERENCES TAGS ******************************************** */
    public static final String     VERSION_UPDATE_MSG_HAS_READ = "version_update_msg_has_read";

    /**
     * File name used by saveLong and hasCommonKey, which bypass sharedPrefs.
     */
    public static final String     COMMON_PREFS_NAME                = "common";

    public static final String SUPPORT_AP_REPLACE_CMD = "IS_SUPPORT_AP_REPLACE_CMD";

    public static final String     HOME_PUBLIC_IP_ADDR              = "home_public_ip_addr";

    public static final String   REBOOT_DEVICE              = "rebootDevice";

    public static final String   WIFI_SETTING              = "wifiSetting";

    public static final String   SUPPORT_GESTURE_STATUS              = "supportGestureStatus";

    public static final String     SUPPORT_GESTURE_ACCOUNT          = "supportGestureAccount";

    private static final String    ONT_NEED_UPDATE_KEY              = "isOntNeedUpdate";

    private static final String    EMPTY_STRING                                  = "";



    // 备用地址
    public static final String   BACKUP_IP                = "backup_ip";

    public static final String     LANGUAGE_TYPE                    = "LanguageType";

    public static final String     FIRST_COMING                     = "firstComing";

    public static final String ONT_SUPPORT_SSL = "OntSupportSSL";

    public static final String     MOBILE_ONT                       = "MobileOnt";

    public static final String     INSTALL_MARKET_PLUGINS  = "IsInstallMarketPlugins";

    // 设备数量
    public static final String     DEVICE_NUM                       = "DEVICE_NUM";

    public static final String PHONE_AREA_ID = "phone_area_id";

    public static final String     AREA_ID                          = "area_id";


    public static final String     COUNTRY_NAME                     = "country_name";

    public static final String     SHOW_GUIDE                       = "show_guide";


    public static final String     IS_GUIDED                        = "isGuided";


    // 本地是否存在巡检、topo、知识库离线包
    public static final String     LOCAL_ZIP_APINSTALL              = "local_zip_apinstall";

    public static final String     LOCAL_ZIP_TOPO                   = "local_zip_topo";

    public static final String     LOCAL_ZIP_KNOWLEDGE              = "local_zip_knowledge";

    public static final String     LOCAL_ZIP_QUOTE                  = "local_zip_quote";

    public static final String     LOCAL_ZIP_AP_SEARCH              = "local_zip_apSearch";

    public static final String     LOCAL_ZIP_WIFI_SIMULATION        = "local_zip_wifiSimulation";

    public static final String     PRESET_PLUGIN                    = "presetPlugin";

    public static final String     VERSION_CODE                     = "versionCode";



    public static final String    VERSION_UPDATE_INFO        = "version_update_info";

    public static final String     LAST_UPDATE_TIME_SUFFIX         = "_lastUpdateTime";

    public static final String     LAST_OPTIMIZATION_TIME_SUFFIX         = "_lastOptimizationTime";

    public static final String     VERSION_UPDATE_RECEIVE_TIME      = "version_update_receive_time";

    public static final String     VERSION_UPDATE_END_TIME          = "version_update_end_time";

    /**
     * Resolved once when the class is first initialized, so the SDK service must be available
     * before any method here is called.
     */
    private static final BaseSharedPreferences sharedPrefs = ModuleFactory.getSDKService().getBaseSharedPreferences();

    /**
     * Static helpers only; never instantiated.
     */
    private PreferenceStore() {
    }

    /**
     * Gets string.
     *
     * @param key the key
     * @param defaultVal the default val
     * @return the string
     */
    public static String getStringWithDefault(String key, String defaultVal) {
        return sharedPrefs.getStringByName(key, defaultVal);
    }

    /**
     * Save boolean.
     *
     * @param name the name
     * @param isTrue the is true
     */
    public static void saveBoolean(String name, boolean isTrue) {
        sharedPrefs.setBoolean(name,isTrue);
    }

    /**
     * Save encrypt string.
     *
     * @param name the name
     * @param item the item
     */
    public static void saveEncryptedString(String name,String item) {
        // Only the encrypted form of item is stored.
        sharedPrefs.setString(name, com.huawei.netopen.homenetwork.common.utils.AesEncryptUtils.encryptString(item));
    }
    /**
     * Gets long.
     *
     * @param name the name
     * @return the long
     */
    public static long getLongValue(String name){
        return sharedPrefs.getLong(name);
    }

    public static String getStringIfLoggedIn(String key) {
        // Without a context in the SDK's initial cache, returns an empty string instead of reading
        // the store.
        if (ModuleFactory.getSDKService().getMobileSDKInitialCache().getCtx() == null) {
            return EMPTY_STRING;
        }
        return sharedPrefs.getString(key);
    }

    /**
     * Gets boolean.
     *
     * @param name the name
     * @return the boolean
     */
    public static boolean getBooleanFlag(String name){
        // A missing key reads as false.
        return sharedPrefs.isTrue(name, false);
    }

    /**
     * Remove string.
     *
     * @param key the key
     */
    public static void removeKey(String key){
        sharedPrefs.remove(key);
    }

    /**
     * Clear login.
     */
    public static void clearLogin() {
        // Blanks or resets login-related keys rather than removing them; removeTokens is the
        // variant that deletes keys.
        Logger.info("AppSharedPreferences", "clearLogin");

        clearLoginInfo();
        clearToken();
        clearSessionData();
        clearUpdateState();
        clearOntData();
        clearCloudData();
        clearSwitchAccount();
        clearClientInfo();
        clearLoginType();
        clearLocalMode();
    }

    /**
     * Clear token.
     */
    private static void clearToken() {
        // Keeps the key with an empty value, unlike removeTokens, which deletes it.
        sharedPrefs.setString("token", EMPTY_STRING);
    }

    /**
     * 清除 token、clientId 和 accessToken
     */
    public static void removeTokens() {
        // Deletes the keys outright instead of blanking them as clearLogin does.
        sharedPrefs.remove("token");
        sharedPrefs.remove("clientId");
        sharedPrefs.remove("accessToken");
    }

    /**
     * Clear session data.
     */
    private static void clearSessionData() {
        // Session strings are blanked, not removed.
        sharedPrefs.setString("accessToken", "");
        sharedPrefs.setString("tyAccount", "");
        sharedPrefs.setString("appSecret", "");
        // Goes through saveLong, so this value lands in the common preferences file, not in
        // sharedPrefs.
        saveLong("sessionAlive", 0L);
        saveInt("5gSsidIndex", 0);
    }

    /**
     * Clear update state
     */
    private static void clearUpdateState() {
        // Uses the three-argument setStringByName, clearing with an empty value.
        sharedPrefs.setStringByName("isUpdate", "isCheckUpdate", "");
        // Reset to the string "false", not removed, so readers still find the key.
        sharedPrefs.setString(ONT_NEED_UPDATE_KEY, "false");
        sharedPrefs.setString("IS_ALWAYS_UP_DOWN", "");
    }

    /**
     * Save boolean.
     *
     * @param sharedPefsName the shared pefs name
     * @param key            the key
     * @param isTrue         the is true
     */
    public static void saveBooleanInPrefs(String sharedPefsName, String key, boolean isTrue) {
        // apply() updates memory at once but writes to disk asynchronously, so a crash right after
        // may lose the value.
        BaseApplication.getInstance().getSharedPreferences(sharedPefsName,Context.MODE_PRIVATE).edit().putBoolean(key, isTrue).apply();
    }

    /**
     * Gets boolean.
     *
     * @param seredPrefsName the sered prefs name
     * @param key            the key
     * @return the boolean
     */
    public static boolean getBooleanFromPrefs(String seredPrefsName, String key) {
        // A missing key reads as false.
        return BaseApplication.getInstance().getSharedPreferences(seredPrefsName,Context.MODE_PRIVATE).getBoolean(key, false);
    }

    /**
     * Gets int.
     *
     * @param key the key
     * @return the int
     */
    public static int getIntValue(String key) {
        // A missing key reads as 0.
        return sharedPrefs.getInt(key, 0);
    }

    /**
     * Save string.
     *
     * @param key the key
     * @param value the value
     */
    public static void saveString(String key, String value) {
        sharedPrefs.setString(key, value);
    }

    /**
     * Clear login info.
     */
    private static void clearLoginInfo() {
        // Resets the application's login state before blanking the bound-device and account
        // strings.
        BaseApplication.getInstance().setLoginState(1);
        sharedPrefs.setString("bindONTList", "");
        sharedPrefs.setString("bindFamilyList", "");
        sharedPrefs.setString("bindPPPoEList", "");
        sharedPrefs.setString("familyName", "");
        sharedPrefs.setString("PPPoEAccount", "");
        sharedPrefs.setString("mac", "");
        sharedPrefs.setString("sn", "");
        sharedPrefs.setString("Model", "");
        sharedPrefs.setString("ChallengeCode", "");
        sharedPrefs.setString("isUserManger", "");
        sharedPrefs.setString("ontName", "");
        sharedPrefs.setString("feed_back_detail", "");
        sharedPrefs.setString("bindAccount", "");
        sharedPrefs.setString("currentOntType", "");
        DeviceAccessUtils.refresh5gSsidIndex(null);
    }

    /**
     * Clear local mode
     */
    private static void clearLocalMode() {
        sharedPrefs.setString("LOCAL_MODE", "");
    }

    /**
     * Clear cloud data.
     */
    private static void clearCloudData() {
        sharedPrefs.setString("CLOUD_FAMILY_DATA", "");
        sharedPrefs.setString("CLOUD_DATA_APP", "");
    }

    /**
     * clear login type
     */
    private static void clearLoginType() {
        sharedPrefs.setString("LOGIN_TYPE", "");
    }

    /**
     * Clear ont data.
     */
    private static void clearOntData() {
        sharedPrefs.setString("OntLength", "");
        sharedPrefs.setString("CustomSceneList", "");
    }

    /**
     * Gets decoded string
     *
     * @param key the key
     * @return decoded string
     */
    public static String getDecodedString(String key) {
        String raw = sharedPrefs.getString(key);
        // Decrypts whatever is stored under key with CipherUtil; unlike getStringIfLoggedIn, there
        // is no context check.
        return CipherUtil.decryptString(raw);
    }

    /**
     * Save int.
     *
     * @param key the key
     * @param value the value
     */
    public static void saveInt(String key, int value) {
        sharedPrefs.setInt(key, value);
    }

    /**
     * Save string by name.
     *
     * @param bindID           the bind id
     * @param bindAccount      the bind account
     * @param preference       the preference
     */
    public static void saveStringByName(String bindID, String bindAccount, String preference) {
        sharedPrefs.setStringByName(bindID, bindAccount, preference);
    }

    /**
     * Save string by name.
     *
     * @param des       the des
     * @param user      the user
     * @param passwpord the passwpord
     */
    public static void saveNamedString(String des, String user, String passwpord) {
        sharedPrefs.setStringByName(des, user, passwpord);
    }


    public static int getIntWithDefault(String key, int defaultVal) {
        return sharedPrefs.getInt(key, defaultVal);
    }

    /**
     * Clear client info.
     */
    private static void clearClientInfo() {
        sharedPrefs.setString("clientId", EMPTY_STRING);
        // Key kept with an empty value, as in clearToken.
        sharedPrefs.setString("headImageUrl", EMPTY_STRING);
    }

    /**
     * Gets boolean.
     *
     * @param name the name
     * @param defaultValue the default value
     * @return the boolean
     */
    public static boolean getBooleanWithDefault(String name, boolean defaultValue) {
        return sharedPrefs.isTrue(name, defaultValue);
    }

    /**
     * Save long.
     *
     * @param key the key
     * @param value the value
     */
    public static void saveLong(String key,long value){
        // Writes to the common file with apply(), so the disk write is asynchronous.
        BaseApplication.getInstance().getSharedPreferences(COMMON_PREFS_NAME, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }

    public static boolean hasCommonKey(String key) {
        // Checks only the common file; keys written through sharedPrefs are seen here only if that
        // store uses the same file.
        return BaseApplication.getInstance().getSharedPreferences(COMMON_PREFS_NAME, Context.MODE_PRIVATE).contains(key);
    }

    /**
     * 清除切换账号ID和白名单开关
     */
    private static void clearSwitchAccount() {
        sharedPrefs.setString("new_switch_account_id", EMPTY_STRING);
        // The switch is stored as false, not removed.
        sharedPrefs.setBoolean("nceWhiteListSwitch", false);
    }

    public static String getString(String key) {
        return sharedPrefs.getString(key);
    }

    /**
     * Reads from the common file that saveLong writes to; a missing key reads as 0.
     */
    public static long getLong(String key) {
        return BaseApplication.getInstance().getSharedPreferences(COMMON_PREFS_NAME, Context.MODE_PRIVATE).getLong(key, 0L);
    }
}
