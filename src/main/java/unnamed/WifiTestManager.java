/*
 * Stores the data behind the WiFi test, roaming test and evaluation report pages, and samples the
 * live WiFi connection for each test round, returning every answer as a JSON object with an
 * errorCode and usually a data field. Rooms, saved results and the ping setting share one JSON
 * object, which is loaded lazily from wifiTestData.json and written back whole after each change.
 * Roaming results use a second object in wifiRoamTestData.json, and evaluation reports are kept as
 * a JSON array string in PreferenceStore. Keys inside the two files are scoped by the userAccount
 * and mac values from PreferenceStore, so refreshAccountKeys has to run after either of them
 * changes. During a live round, startWifiTest or startRoamTest records the source access point,
 * updateDestMac marks a new BSSID and sets switching, and the next round emits a Switch record and
 * moves the destination into the source fields.
 */
package unnamed;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.WifiTestFileUtil;
import org.apache.commons.lang3.StringUtils;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.HomeFileUtils;
import com.huawei.netopen.homenetwork.common.utils.LanguageResources;
import com.huawei.netopen.homenetwork.common.utils.LocaleUtils;
import com.huawei.netopen.homenetwork.common.utils.NetUtils;
import com.huawei.netopen.homenetwork.ont.device.util.OntDeviceUtil;
import com.huawei.netopen.homenetwork.ont.wifisetting.WifiUtils;
import com.huawei.netopen.homenetwork.plugin.PluginWebViewActivity;
import com.huawei.wefttr.assistant.R;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * WiFi测试、漫游测试及测评报告的数据管理
 */
public final class WifiTestManager {
    private static final String SAVE_TYPE_KEY = "saveType";

    private static final String SSID_KEY = "SSID";

    private static final String BSSID_KEY = "BSSID";

    private static final String ROOM_ID_KEY = "roomId";

    private static final String ROOM_NAME_KEY = "roomName";

    private static final String ROOM_TYPE_KEY = "roomType";

    private static final String TEST_TYPE_KEY = "testType";

    private static final String FREQUENCY_KEY = "frequency";

    /**
     * Result codes are strings here, but deleteRoom and modifyRoom put the integers 0 and -1 into
     * errorCode instead.
     */
    private static final String SUCCESS_CODE = "0";

    private static final String FAILURE_CODE = "-1";

    private static final String PARAM_ERROR_CODE = "-2";

    private static final String STATE_KEY = "state";

    /**
     * The limit is counted per testType, not across the whole room list (see addRoom).
     */
    private static final int MAX_ROOM_COUNT = 20;

    /**
     * Once the account's saved-result array holds this many entries, saveResult drops index 0
     * before appending, so the array never grows past 50.
     */
    private static final int MAX_SAVED_RESULTS = 50;

    /**
     * startRoamTest adds 2 to roamStep each round, and buildRoamResult resets it once it passes
     * this value, so roamStep runs 2, 4, 6 and then 0, 2, 4.
     */
    private static final int ROAM_STEP_LIMIT = 5;

    /**
     * Grace period measured from startTime. buildCurrentWifiInfo reports an empty SSID as
     * disconnected only after more than 10 000 ms have passed.
     */
    private static final int WIFI_DISCONNECT_TIMEOUT_MS = 10 * 1000;

    /**
     * Shared by the disconnected result and by the SSID-changed result from buildChangeNameResult.
     */
    private static final String ERROR_CODE_WIFI_LOST = "100104";

    private static final String ERROR_CODE_NO_DATA = "100101";

    private static final String ERROR_CODE_DUPLICATE_ROOM = "100102";

    private static final int HEX_RADIX = 16;

    private static final String PING_TARGET_KEY = "pingTarget";

    private static final int BYTE_HEX_LENGTH = 2;

    /**
     * Largest allowed value of lastMac minus currentMac in isSameDeviceMac. MAX_MAC_DIFF_5G
     * replaces it when OntDeviceUtil.isDualBandOnt() is true.
     */
    private static final int MAX_MAC_DIFF = 16;

    private static final int MAX_MAC_DIFF_5G = 25;

    /**
     * Number of hex characters in the first MAC byte. MACs compared here are 12 hex digits with no
     * separators.
     */
    private static final int MAC_PREFIX_LENGTH = 2;

    /**
     * Index at which the third byte starts in a 12-digit MAC. isAdjacentMac uses it to splice a
     * replaced second byte back in.
     */
    private static final int BASE_MAC_OFFSET = 4;

    private static final int ZERO = 0;

    /**
     * isSameMac accepts only strings of exactly this length, so colon-separated MACs must have the
     * colons stripped first.
     */
    private static final int MAC_LENGTH = 12;

    /**
     * Inclusive upper bound for mainMac minus the adjusted other MAC in isAdjacentMac.
     */
    private static final int MAX_MAC_ADJACENT_DIFF = 33;

    private static final String BROADCAST_HEX = "FF";

    private static final String ZERO_HEX = "00";

    /**
     * Same value as HEX_RADIX; isAdjacentMac uses it to parse the second byte.
     */
    private static final int HEX_RADIX_ALT = 16;

    /**
     * Cap on roaming results per account. stopRoamTest drops the oldest entry once this many are
     * stored.
     */
    private static final int MAX_RESULT_COUNT = 50;

    private static final String TEST_ID_KEY = "testId";

    private static final String ROAM_RESULT_ID_KEY = "Id";

    private static final String ERROR_CODE_KEY = "errorCode";

    private static final String DATA_KEY = "data";

    private static final String EVALUATION_REPORT_KEY = "evaluationReport";

    private static final String TEST_ID_LIST_KEY = "testIdList";

    private static final String USER_IDENTITY_KEY = "userIdentity";

    private static final String TAG = "fn";

    private static final String ERROR_CODE_WIFI_LOST1 = "100104";

    /**
     * Greedy up to the last dot that still has a slash after it, then lazy to the first slash
     * after that dot. For "/data/app.plugin/www/index.html" the match is "/data/app.plugin/".
     */
    private static final Pattern PATH_PATTERN = Pattern.compile(".*\\.+.*?/{1}");

    /**
     * Built on first use by the synchronized getInstance, so only one instance is ever created.
     */
    private static volatile WifiTestManager INSTANCE;

    private final Context context;

    /**
     * Fallback ping target. It is filled by fetchGatewayAddress or setGatewayAddress and used by
     * getSetting and startWifiTest when no pingTarget is stored.
     */
    private String gatewayAddress;

    /**
     * True from the moment updateDestMac sees a new BSSID until the next Switch record is built.
     * While it is true, live rounds report lastWifiInfo instead of the fresh reading.
     */
    private boolean switching;

    /**
     * Set by updateDestMac when the SSID differs from srcName. Both start methods then return the
     * name-change result, which clears it again.
     */
    private boolean ssidChanged;

    private String settingKey;

    /**
     * In-memory copy of wifiTestData.json holding rooms, settings and saved results. Each mutating
     * method saves the entire object, not just the part it changed.
     */
    private JSONObject dataStore;

    private String roomListKey;

    private String srcName;

    private String destName;

    /**
     * In-memory copy of wifiRoamTestData.json. stopRoamTest reloads it from the file every time it
     * runs.
     */
    private JSONObject roamDataStore;

    private WifiManager wifiManager;

    /**
     * Supplied by callers through setStartTime. It bounds the switch interval used for useTime and
     * getLostBetween, and it anchors the disconnect grace period.
     */
    private long startTime;

    /**
     * Supplied by callers through setEndTime. Switch records report it as "time", and useTime is
     * computed as endTime minus startTime.
     */
    private long endTime;

    /**
     * Set by updateDestMac. It is true when the SSID stayed the same or no source SSID had been
     * recorded yet.
     */
    private boolean ssidSame;

    /**
     * Switch counter for a roaming session. stopRoamTest and resetRoamTest reset it to 0, and
     * startRoamTest increments it on switching rounds.
     */
    private int roamIndex;

    private int roamStep;

    private String destMac;

    /**
     * Key of the roaming results array inside roamDataStore. It is the same string as keyPrefix,
     * but it lives in the other file.
     */
    private String roamResultKey;

    /**
     * RSSI read on the last non-switching roaming round, so a Switch record carries the reading
     * taken just before the hop.
     */
    private int srcRssi;

    /**
     * Last good WiFi snapshot, returned in place of the live reading while switching or when no
     * BSSID is available.
     */
    private JSONObject lastWifiInfo = new JSONObject();

    /**
     * BSSID of the access point the test started on or last switched to. It is null until the
     * first round that reads a BSSID.
     */
    private String srcMac;

    /**
     * Account scope in the form userAccount + "_" + mac, for example "user1_001122334455". Saved
     * WiFi results are stored directly under this key.
     */
    private String keyPrefix;

    /**
     * RSSI read on the round that emits a roaming Switch record.
     */
    private int destRssi;

    /**
     * Raised by updateDestMac when the BSSID changes to a different SSID, and reported inverted as
     * "state" in the name-change result.
     */
    private boolean nameChangePending;

    private WifiTestManager() {

        // All four store keys derive from the same prefix, so the rooms, settings and results of
        // different accounts or gateways never collide in the shared file.
        keyPrefix = PreferenceStore.getString("userAccount") + "_" + PreferenceStore.getString("mac");
        settingKey = keyPrefix + "setting";
        roamResultKey = keyPrefix;
        roomListKey = keyPrefix + "roomList";

        // The application context is kept because this singleton outlives any activity.
        context = BaseApplication.getInstance().getApplicationContext();

    }

    /**
     * 统一处理参数检查
     *
     * @param params 入参
     * @param result 校验结果
     * @return 是否合法
     */
    private boolean checkDeleteRoomParams(JSONObject params, JSONObject result) {
        // A null or empty params object gives the -2 parameter error before anything is loaded.
        if (params == null || params.size() == 0) {
            result.put(ERROR_CODE_KEY, PARAM_ERROR_CODE);
            AppLogger.error(TAG, "deleteRoom failed, param is null");
            return false;
        }
        // A roomId that is missing or reads as an empty string is rejected with the same -2 code.
        if (!params.containsKey(ROOM_ID_KEY) || "".equals(
            JsonUtil.optString(params, ROOM_ID_KEY))) {
            result.put(ERROR_CODE_KEY, PARAM_ERROR_CODE);
            AppLogger.error(TAG, "deleteRoom failed, param no id");
            return false;
        }

        // Loading the store here lets deleteRoom read dataStore directly after a true return.
        if (dataStore == null) {
            dataStore = loadDataStore();
        }
        // Guarantees the caller finds an array under roomListKey, even for an account that has no
        // rooms yet.
        if (!dataStore.containsKey(roomListKey)) {
            dataStore.put(roomListKey, new JSONArray());
        }

        return true;
    }

    /**
     * 统一处理参数检查
     *
     * @param params 入参
     * @param result 校验结果
     * @return 是否合法
     */
    private boolean checkRoomNameUnique(JSONObject params, JSONObject result) {
        // Any existing room with the same name fails, whatever its testType, and that includes the
        // room being renamed. This is stricter than checkAddRoomUnique, which also compares
        // testType.
        try {
            if (!checkModifyRoomParams(params, result)) {
                return false;
            }
            if (dataStore == null) {
                dataStore = loadDataStore();
            }
            if (!dataStore.containsKey(roomListKey)) {
                dataStore.put(roomListKey, new JSONArray());
            }
            JSONArray arr = FastJsonAdapter.optJSONArray(dataStore, roomListKey);

            for (int i = 0; i < arr.size(); i++) {
                JSONObject item = arr.getJSONObject(i);
                if (JsonUtil.optString(item, ROOM_NAME_KEY)
                    .equals(JsonUtil.optString(params, ROOM_NAME_KEY))) {
                    result.put(ERROR_CODE_KEY, "-20003");
                    AppLogger.error(TAG, "modifyRoom failed, roomName exists");
                    return false;
                }
            }
        } catch (JSONException e) {
            // The JSON error is only logged, so the method falls through to true and modifyRoom
            // continues.
            AppLogger.error(TAG, "modifyRoom JSONException");
        }
        return true;
    }

    /**
     * 构建WiFi断开时的返回结果
     *
     * @param jo 当前WiFi信息
     * @return 错误结果
     */
    private JSONObject buildWifiLostResult(JSONObject jo) {
        JSONObject result = new JSONObject();
        AppLogger.warn(TAG, "getWifiDisconnectResult WIFI_LOST_CODE");
        result.put(ERROR_CODE_KEY, ERROR_CODE_WIFI_LOST);
        // Copies the state flag from the WiFi reading, which is false whenever this path is taken.
        result.put(STATE_KEY, jo.getBooleanValue(STATE_KEY));
        return result;
    }

    /**
     * 构建SSID变更时的错误结果
     *
     * @return 错误结果
     */
    private JSONObject buildChangeNameResult() {
        JSONObject result = new JSONObject();
        AppLogger
            .warn(TAG, "getChangeNameResult WIFI_LOST_CODE");
        result.put(ERROR_CODE_KEY, ERROR_CODE_WIFI_LOST);
        // state is the inverse of nameChangePending. Clearing ssidChanged means only the first
        // round after an SSID change gets this result.
        result.put(STATE_KEY, !nameChangePending);
        ssidChanged = false;
        return result;
    }

    /**
     * 加载当前WiFi连接信息
     *
     * @return WiFi信息
     */
    private JSONObject buildCurrentWifiInfo() {
        // Reached only through loadCurrentWifi, which guarantees wifiManager is set before it is
        // used here.
        JSONObject wifiInfo = new JSONObject();
        int wifiState = wifiManager.getWifiState();
        if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
            WifiInfo info = wifiManager.getConnectionInfo();
            if (info == null) {
                return new JSONObject();
            }

            String ssid = info.getSSID();
            if (!TextUtils.isEmpty(ssid)) {
                // The platform wraps named SSIDs in double quotes, so "\"Home\"" becomes "Home".
                // The placeholder "<unknown ssid>" likewise becomes "unknown ssid", which is what
                // the check below compares against.
                ssid = ssid.substring(1, ssid.length() - 1);
            } else {
                // An empty SSID counts as disconnected only after the grace period. Within 10 s of
                // startTime, the method goes on to read BSSID and signal values as usual.
                if (System.currentTimeMillis() - getStartTime() > WIFI_DISCONNECT_TIMEOUT_MS) {
                    AppLogger.warn(TAG, "mWm.getWifiState() wifi is disconnect");
                    wifiInfo.put(STATE_KEY, false);
                    return wifiInfo;
                }
            }

            String bssid = info.getBSSID();
            // The platform's not-connected placeholder with no BSSID means there is no
            // association, so only state=false is returned.
            if ("unknown ssid".equalsIgnoreCase(ssid) && bssid == null) {
                AppLogger.warn(TAG, "mWm.getWifiState() wifi ssid is unknown");
                wifiInfo.put(STATE_KEY, false);
            } else {
                int linkedSpeed = info.getLinkSpeed();
                int rssi = info.getRssi();
                int frequency = info.getFrequency();
                wifiInfo.put(BSSID_KEY, bssid);
                // The stored SSID comes from WifiUtils.resolveSsid applied to the raw quoted
                // value, not from the stripped ssid above.
                wifiInfo.put(SSID_KEY, WifiUtils.resolveSsid(context, info.getSSID(), wifiManager));
                wifiInfo.put("linkedSpeed", linkedSpeed);
                wifiInfo.put("RSSI", rssi);
                wifiInfo.put(FREQUENCY_KEY, frequency);
            }
        } else {
            AppLogger.warn(TAG, "mWm.getWifiState() is disable");
            wifiInfo.put(STATE_KEY, false);
        }
        return wifiInfo;
    }

    /**
     * 获取单例
     *
     * @return WifiTestManager
     */
    public synchronized static WifiTestManager getInstance() {
        // The method is synchronized, so the null check and the construction cannot interleave
        // between threads.
        if (INSTANCE == null) {
            INSTANCE = new WifiTestManager();
        }
        return INSTANCE;
    }

    /**
     * 构建PING统计信息
     *
     * @return 统计信息
     */
    private JSONObject buildPingStatistics() {
        JSONObject ping = new JSONObject();
        // The TTL sentinel check in buildPingInfo is not applied here, so lost is always the raw
        // value from PingResult.
        PingResult result = PingManager.getInstance().getResult();
        ping.put("TTL", result.getTtl());
        ping.put("delay", result.getDelay());
        ping.put("count", result.getCount());
        ping.put("lostNum", result.getLostNum());
        ping.put("lost", String.valueOf(result.getLost()));
        return ping;
    }

    /**
     * 添加房间
     *
     * @param params 入参
     * @return 房间详情
     */
    public JSONObject addRoom(JSONObject params) {
        JSONObject result = new JSONObject();
        // When it returns true, this check has also loaded dataStore and ensured the room array
        // exists, so the lookups below find both.
        if (!checkAddRoomUnique(params, result)) {
            return result;
        }

        try {
            JSONArray arr = FastJsonAdapter.optJSONArray(dataStore, roomListKey);

            // Only rooms with the same testType count. For example, 20 rooms of type A block a
            // 21st type A room, while a type B room can still be added.
            int count = 0;
            for (int i = 0; i < arr.size(); i++) {
                JSONObject item = (JSONObject) arr.get(i);
                if (StringUtils
                    .equals(JsonUtil.optString(params, TEST_TYPE_KEY),
                        JsonUtil.optString(item, TEST_TYPE_KEY))) {
                    count++;
                }
            }
            if (count >= MAX_ROOM_COUNT) {
                result.put(ERROR_CODE_KEY, "100103");
                AppLogger.error(TAG, "addRoom failed, room size exceed the upper limit");
                return result;
            }

            // The default roomId is the current time in milliseconds, a long, which modifyRoom
            // later matches with getLongValue.
            if (!params.containsKey(ROOM_ID_KEY)) {
                params.put(ROOM_ID_KEY, System.currentTimeMillis());
            }
            // The caller's params object itself is stored, and it is also returned as data on
            // success.
            arr.add(params);
            boolean saved = WifiTestFileUtil.saveContentToFile(context, "wifiTestData.json", dataStore);
            if (saved) {
                result.put(ERROR_CODE_KEY, SUCCESS_CODE);
                result.put(DATA_KEY, params);
            } else {
                result.put(ERROR_CODE_KEY, FAILURE_CODE);
                AppLogger.error(TAG, "addRoom failed, save failed");
            }
        } catch (JSONException e) {
            AppLogger.error(TAG, "addRoom JSONException, save failed");
        }
        return result;
    }

    /**
     * 设置开始时间
     *
     * @param startTime 开始时间
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * 获取网关地址
     *
     * @return 网关地址
     */
    public String fetchGatewayAddress() {
        // This local variable shadows the wifiManager field, so the field is neither read nor set
        // here.
        WifiManager wifiManager = (WifiManager) this.context
            .getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        // Without DHCP info the previously stored gateway address is returned unchanged, which may
        // be null.
        if (dhcpInfo != null) {
            // DhcpInfo.gateway is an int-packed IPv4 address, and NetUtils turns it into the
            // string form that PingManager targets.
            gatewayAddress = NetUtils.formatIpAddress(dhcpInfo.gateway);
        }
        return gatewayAddress;
    }

    /**
     * 获取漫游测试结果列表
     *
     * @return 测试结果列表
     */
    public JSONObject getRoamTestResultList() {
        JSONObject result = new JSONObject();
        // Loaded only once; later calls reuse the cached object until stopRoamTest reloads it.
        if (roamDataStore == null) {
            String datas = WifiTestFileUtil
                .getFileContent(context, "wifiRoamTestData.json");
            if (TextUtils.isEmpty(datas)) {
                roamDataStore = new JSONObject();
            } else {
                try {
                    roamDataStore = FastJsonAdapter.parseObject(datas);
                } catch (JSONException e) {
                    AppLogger.error(TAG, "getRoamTestResultList JSONException, file error");
                    roamDataStore = new JSONObject();
                }
            }
        }
        try {
            // The first call for an account creates an empty array and writes the file. If that
            // write fails, errorCode is -1 and no data is returned.
            if (!roamDataStore.containsKey(roamResultKey)) {
                roamDataStore.put(roamResultKey, new JSONArray());
                boolean saved = WifiTestFileUtil.saveContentToFile(context, "wifiRoamTestData.json",
                    roamDataStore);
                if (saved) {
                    result.put(ERROR_CODE_KEY, SUCCESS_CODE);
                    result.put(DATA_KEY, FastJsonAdapter
                        .optJSONArray(roamDataStore, roamResultKey));
                } else {
                    result.put(ERROR_CODE_KEY, FAILURE_CODE);
                    AppLogger.error(TAG, "getRoamTestResultList failed");
                }
            } else {
                result.put(ERROR_CODE_KEY, SUCCESS_CODE);
                result.put(DATA_KEY, FastJsonAdapter.optJSONArray(roamDataStore, roamResultKey));
            }
        } catch (JSONException e) {
            AppLogger.error(TAG, "getRoamTestResultList JSONException");
        }
        return result;
    }

    /**
     * 删除房间
     *
     * @param params 房间ID
     * @return 删除结果
     */
    public JSONObject deleteRoom(JSONObject params) {
        // isSave is reused: first as the parameter check result, then as the result of the last
        // save.
        boolean isSave = false;
        JSONObject result = new JSONObject();
        isSave = checkDeleteRoomParams(params, result);
        if (!isSave) {
            return result;
        }

        try {
            JSONArray arr = FastJsonAdapter.optJSONArray(dataStore, roomListKey);
            for (int i = 0; i < arr.size(); i++) {
                String roomId = JsonUtil.optString(arr.getJSONObject(i), ROOM_ID_KEY);
                String testType = JsonUtil.optString(arr.getJSONObject(i), TEST_TYPE_KEY);
                // Entries are matched on roomId as a string. An entry is removed only when
                // testType also matches, but the file is saved on every roomId match.
                if (StringUtils.equals(roomId, JsonUtil.optString(params, ROOM_ID_KEY))) {
                    if (StringUtils.equals(testType, JsonUtil.optString(params, TEST_TYPE_KEY))) {
                        arr.remove(i);
                    }
                    isSave = WifiTestFileUtil.saveContentToFile(context, "wifiTestData.json", dataStore);
                }
            }
            // If no roomId matched, isSave keeps the true value from the parameter check, so
            // success is reported without a save.
            if (isSave) {
                result.put(ERROR_CODE_KEY, 0);
            } else {
                result.put(ERROR_CODE_KEY, -1);
                AppLogger.error(TAG, "deleteRoom failed, save failed");
            }
        } catch (JSONException e) {
            AppLogger.error(TAG, "deleteRoom JSONException, save failed");
        }
        return result;
    }

    /**
     * 获取开始时间
     *
     * @return 开始时间
     */
    public long getStartTime() {
        return startTime;
    }

    /**
     * 获取测评报告列表
     *
     * @param params 测评报告数据
     * @return 操作结果
     */
    public JSONObject getEvaluationReports(JSONObject params) {
        JSONObject result = new JSONObject();
        try {
            // The evaluation reports are a single JSON array string kept in PreferenceStore, not
            // part of wifiTestData.json.
            JSONArray arr = FastJsonAdapter.parseArray(PreferenceStore.getString(EVALUATION_REPORT_KEY));
            result.put(ERROR_CODE_KEY, "0");
            // An empty store still counts as success, with an empty data array.
            if (arr.size() == 0) {
                result.put(DATA_KEY, new JSONArray());
                return result;
            }
            String type = JsonUtil.optString(params, TEST_TYPE_KEY);
            String user = JsonUtil.optString(params, USER_IDENTITY_KEY);
            JSONArray filter = new JSONArray();
            // A report is kept only when both its testType and its userIdentity equal the
            // requested values.
            for (int i = 0; i < arr.size(); i++) {
                if (type.equals(JsonUtil.optString(arr.getJSONObject(i), TEST_TYPE_KEY))) {
                    if (user.equals(JsonUtil.optString(arr.getJSONObject(i), USER_IDENTITY_KEY))) {
                        filter.add(arr.getJSONObject(i));
                    }
                }
            }
            result.put(DATA_KEY, filter);
        } catch (JSONException e) {
            AppLogger.error(TAG, "getReports JSONException", e);
        }
        return result;
    }

    /**
     * 获取切换状态
     *
     * @return 是否正在切换
     */
    public boolean isSwitching() {
        return switching;
    }

    /**
     * 刷新账号相关键前缀
     */
    public void refreshAccountKeys() {
        // Only the key names change; dataStore and roamDataStore stay in memory and are then read
        // under the new keys.
        keyPrefix = PreferenceStore.getString("userAccount") + "_" + PreferenceStore.getString("mac");
        roamResultKey = keyPrefix;
        roomListKey = keyPrefix + "roomList";
        settingKey = keyPrefix + "setting";

    }

    /**
     * 修改Ping配置
     *
     * @param params Setting
     * @return 操作结果
     */
    public JSONObject modifySetting(JSONObject params) {
        JSONObject result = new JSONObject();
        if (dataStore == null) {
            dataStore = loadDataStore();
        }
        try {
            String target = JsonUtil.optString(params, PING_TARGET_KEY, "");
            // A blank pingTarget is rejected, and nothing is loaded or saved.
            if (StringUtils.isBlank(target)) {
                result.put(ERROR_CODE_KEY, PARAM_ERROR_CODE);
                AppLogger.error(TAG, "modifySetting failed, param error");
                return result;
            }
            // The setting object must already exist under settingKey, as getSetting creates it on
            // its first call.
            dataStore.getJSONObject(settingKey).put(PING_TARGET_KEY, target);
            boolean saved = WifiTestFileUtil.saveContentToFile(context, "wifiTestData.json", dataStore);
            if (saved) {
                result.put(ERROR_CODE_KEY, SUCCESS_CODE);
                // PingManager gets the new target only after the file write succeeds, so the live
                // ping and the stored setting stay in step.
                PingManager.getInstance().setTarget(target);
            } else {
                result.put(ERROR_CODE_KEY, FAILURE_CODE);
                AppLogger.error(TAG, "modifySetting failed");
            }
        } catch (JSONException e) {
            AppLogger.error(TAG, "modifySetting JSONException");
        }
        return result;
    }

    /**
     * 开始测试Ping和WiFi
     *
     * @return 测试结果
     */
    public JSONObject startWifiTest() {
        // Puts PingManager in plain (non-roaming) mode for this round.
        PingManager.getInstance().setRoamTest(false);
        // A pending SSID change short-circuits the round before any WiFi reading is taken.
        if (ssidChanged) {
            return buildChangeNameResult();
        }
        // getWifiInfo returns an empty object when there is no WifiManager. That object has no
        // state key, so it passes the disconnect check below.
        JSONObject wifiInfo = getWifiInfo(context);
        String currentBssid = JsonUtil.optString(wifiInfo, BSSID_KEY);
        String currentSsid = JsonUtil.optString(wifiInfo, SSID_KEY);
        if (wifiInfo.containsKey(STATE_KEY) && !wifiInfo.getBooleanValue(STATE_KEY)) {
            return buildWifiLostResult(wifiInfo);
        }
        // The source access point is captured only on the first round with a BSSID. While
        // switching, the fresh reading is ignored.
        if (currentBssid != null && !"".equals(currentBssid) && !switching) {
            if (srcMac == null) {
                srcMac = currentBssid;
                srcName = currentSsid;
            }
            lastWifiInfo = wifiInfo;
        } else {
            // Falls back to the last good snapshot, so the page keeps showing values during a roam
            // or a brief loss of BSSID.
            if (lastWifiInfo != null && lastWifiInfo.size() != 0) {
                wifiInfo = lastWifiInfo;
            }
        }
        // wifiInfo may be the lastWifiInfo object itself, so this removal also edits the cached
        // snapshot.
        wifiInfo.remove(STATE_KEY);

        // The ping target is re-applied every round. When the setting has no pingTarget,
        // gatewayAddress is used instead.
        if (dataStore != null && dataStore.containsKey(settingKey)) {
            try {
                String pingResult = JsonUtil
                    .optString(dataStore.getJSONObject(settingKey), PING_TARGET_KEY,
                        gatewayAddress);
                PingManager.getInstance().setTarget(pingResult);
            } catch (JSONException e) {
                AppLogger.error(TAG, "startWifiTest JSONException");
            }
        }
        return buildWifiTestResult(PingManager.getInstance().getResult(), currentBssid, wifiInfo, currentSsid);
    }

    /**
     * 保存测试结果
     *
     * @param params 结果数据
     * @return 操作结果
     */
    public JSONObject saveResult(JSONObject params) {
        JSONObject result = new JSONObject();
        if (dataStore == null) {
            dataStore = loadDataStore();
        }
        try {
            // Saved results sit under keyPrefix directly, next to the roomList and setting keys of
            // the same account.
            if (!dataStore.containsKey(keyPrefix)) {
                dataStore.put(keyPrefix, new JSONArray());
            }
            JSONArray arr = FastJsonAdapter.optJSONArray(dataStore, keyPrefix);
            // Works as a FIFO. With 50 stored entries the oldest is removed and the new one
            // appended, leaving 50.
            if (arr.size() >= MAX_SAVED_RESULTS) {
                arr.remove(0);
            }
            arr.add(params);
            boolean saved = WifiTestFileUtil.saveContentToFile(context, "wifiTestData.json", dataStore);
            if (saved) {
                result.put(ERROR_CODE_KEY, SUCCESS_CODE);
            } else {
                result.put(ERROR_CODE_KEY, FAILURE_CODE);
                AppLogger.error(TAG, "saveResult failed");
            }
        } catch (JSONException e) {
            AppLogger.error(TAG, "saveResult JSONException");
        }
        return result;
    }

    /**
     * 重置名称变更
     */
    public void resetNameChangePending() {
        // Cleared by callers once the SSID change has been handled, so the next name-change result
        // reports state=true.
        nameChangePending = false;
    }

    /**
     * 刷新当前连接信息
     */
    public void refreshConnectedWifi() {
        JSONObject wifiInfo = getWifiInfo(context);
        String currentBssid = JsonUtil.optString(wifiInfo, BSSID_KEY);
        String currentSsid = JsonUtil.optString(wifiInfo, SSID_KEY);
        // Re-anchors the source access point to the current connection, or clears it when no BSSID
        // is read, so the next round captures a fresh one.
        if (currentBssid != null && !"".equals(currentBssid)) {
            srcMac = currentBssid;
            srcName = currentSsid;
        } else {
            srcMac = null;
            srcName = null;
        }
    }

    /**
     * 设置切换状态
     *
     * @param switching 是否正在切换
     */
    public void setSwitching(boolean switching) {
        this.switching = switching;
    }

    /**
     * 获取所有结果列表
     *
     * @param params 参数
     * @return 所有结果列表
     */
    public JSONObject getAllResultList(JSONObject params) {
        JSONObject result = new JSONObject();
        JSONArray typeArr;
        if (dataStore == null) {
            dataStore = loadDataStore();
        }
        try {
            String saveType = JsonUtil.optString(params, SAVE_TYPE_KEY);
            // The first call for an account creates and saves an empty array, so the filtered
            // result is also empty.
            if (!dataStore.containsKey(keyPrefix)) {
                dataStore.put(keyPrefix, new JSONArray());
                boolean saved = WifiTestFileUtil.saveContentToFile(context, "wifiTestData.json", dataStore);
                if (saved) {
                    JSONArray arr = FastJsonAdapter.optJSONArray(dataStore, keyPrefix);
                    result.put(ERROR_CODE_KEY, SUCCESS_CODE);
                    typeArr = filterBySaveType(saveType, arr);
                    result.put(DATA_KEY, typeArr);
                } else {
                    result.put(ERROR_CODE_KEY, FAILURE_CODE);
                    AppLogger.error(TAG, "getAllResultList failed");
                }
            } else {
                result.put(ERROR_CODE_KEY, SUCCESS_CODE);
                // Only entries whose saveType equals the requested one are returned.
                typeArr = filterBySaveType(saveType,
                    FastJsonAdapter.optJSONArray(dataStore, keyPrefix));
                result.put(DATA_KEY, typeArr);
            }
        } catch (JSONException e) {
            AppLogger.error(TAG, "getAllResultList JSONException");
        }
        return result;
    }

    /**
     * 获取房间列表
     *
     * @param params 参数
     * @return 房间列表
     */
    public JSONObject getRoomList(JSONObject params) {
        JSONObject result = new JSONObject();
        try {
            // The file is read on every call, even when dataStore is already loaded; only its
            // blankness is checked once the cache exists.
            String datas = WifiTestFileUtil.getFileContent(context, "wifiTestData.json");
            // With a blank or missing file the no-data code is returned and dataStore is left
            // untouched.
            if (StringUtils.isBlank(datas)) {
                result.put(ERROR_CODE_KEY, ERROR_CODE_NO_DATA);
                AppLogger.error(TAG, "getRoomList failed");
                return result;
            }
            if (dataStore == null) {
                dataStore = FastJsonAdapter.parseObject(datas);
            }
            // An account without a room array gets the no-data code together with an empty data
            // array.
            if (!dataStore.containsKey(roomListKey)) {
                dataStore.put(roomListKey, new JSONArray());
                JSONArray arr = FastJsonAdapter.optJSONArray(dataStore, roomListKey);
                result.put(ERROR_CODE_KEY, ERROR_CODE_NO_DATA);
                result.put(DATA_KEY, arr);
            } else {
                JSONArray arr = FastJsonAdapter.optJSONArray(dataStore, roomListKey);
                JSONArray arrType = new JSONArray();
                for (int i = 0; i < arr.size(); i++) {
                    JSONObject item = (JSONObject) arr.get(i);
                    if (StringUtils
                        .equals(JsonUtil.optString(params, TEST_TYPE_KEY),
                            JsonUtil.optString(item, TEST_TYPE_KEY))) {
                        arrType.add(item);
                    }
                }
                // When no room matches testType, the result has the no-data code and no data field
                // at all.
                if (arrType.size() > 0) {
                    result.put(ERROR_CODE_KEY, SUCCESS_CODE);
                    result.put(DATA_KEY, arrType);
                } else {
                    result.put(ERROR_CODE_KEY, ERROR_CODE_NO_DATA);
                    AppLogger.error(TAG, "getRoomList is empty");
                }
            }
        } catch (JSONException e) {
            AppLogger.error(TAG, "getRoomList JSONException");
        }
        return result;
    }

    /**
     * 停止漫游测试
     *
     * @param params 参数
     * @return 停止结果
     */
    public JSONObject stopRoamTest(JSONObject params) {
        JSONObject result = new JSONObject();
        // The switch counter restarts for the next roaming session.
        roamIndex = 0;

        // The file is always re-read, replacing any cached roaming store before the new result is
        // appended.
        String rst = WifiTestFileUtil.getFileContent(context, "wifiRoamTestData.json");
        try {
            if (TextUtils.isEmpty(rst)) {
                roamDataStore = new JSONObject();
            } else {
                roamDataStore = FastJsonAdapter.parseObject(rst);
            }
        } catch (JSONException e) {
            AppLogger.error(TAG, "stopRoamTest failed, file error");
            roamDataStore = new JSONObject();
        }
        try {
            if (!roamDataStore.containsKey(roamResultKey)) {
                roamDataStore.put(roamResultKey, new JSONArray());
            }
            JSONArray arr = FastJsonAdapter.optJSONArray(roamDataStore, roamResultKey);
            // Keeps at most 50 results per account by dropping the oldest first.
            if (arr.size() >= MAX_RESULT_COUNT) {
                arr.remove(0);
            }
            arr.add(params);
            boolean saved = WifiTestFileUtil.saveContentToFile(context, "wifiRoamTestData.json", roamDataStore);
            if (saved) {
                result.put(ERROR_CODE_KEY, SUCCESS_CODE);
            } else {
                result.put(ERROR_CODE_KEY, FAILURE_CODE);
                AppLogger.error(TAG, "stopRoamTest failed");
            }
        } catch (JSONException e) {
            AppLogger.error(TAG, "stopRoamTest JSONException");
        }
        // The source and destination are cleared so the next session captures its own starting
        // access point.
        srcName = null;
        srcMac = null;
        destMac = null;
        destName = null;
        return result;
    }

    /**
     * 获取网关地址
     *
     * @return 网关地址
     */
    public String getGatewayAddress() {
        return gatewayAddress;
    }

    /**
     * 设置网关地址
     *
     * @param gatewayAddress 网关地址
     */
    public void setGatewayAddress(String gatewayAddress) {
        this.gatewayAddress = gatewayAddress;
        // Changing the gateway also retargets the live ping straight away.
        PingManager.getInstance().setTarget(gatewayAddress);
    }

    /**
     * 更新目标MAC地址
     */
    public void updateDestMac() {
        JSONObject wifiInfo = getWifiInfo(context);
        String destMacValue = JsonUtil.optString(wifiInfo, BSSID_KEY);
        String destNameValue = JsonUtil.optString(wifiInfo, SSID_KEY);
        // A null srcName counts as the same SSID, so the first reading can never trigger a name
        // change.
        if (srcName != null && !TextUtils.equals(srcName, destNameValue)) {
            ssidSame = false;
            ssidChanged = true;
        } else {
            ssidChanged = false;
            ssidSame = true;
        }
        // A BSSID change is what marks a roam; the SSID comparison above only decides whether it
        // is also a name change.
        boolean isMacSame = TextUtils.equals(srcMac, destMacValue);
        AppLogger.debug(TAG, "updateDestMac:isMacSame= %s", isMacSame);
        if (!isMacSame) {
            if (!ssidSame) {
                nameChangePending = true;
            }
            // Only a non-empty BSSID starts a switch. For example, with srcMac "aa:.." and a new
            // reading "bb:.." on the same SSID, destMac becomes "bb:.." and switching turns true.
            if (destMacValue != null && !"".equals(destMacValue)) {
                this.destMac = destMacValue;
                this.destName = destNameValue;
                setSwitching(true);
            }
        }
        AppLogger.debug(TAG, "updateDestMac:srcName= %s destName= %s isSwitch= %s isSsiSame= %s",
            srcName, this.destName,
            this.switching, ssidSame);
    }

    /**
     * 统一处理参数检查
     *
     * @param params 入参
     * @param result 处理结果
     * @return 是否合法
     */
    private boolean checkModifyRoomParams(JSONObject params, JSONObject result) {
        // Renaming requires roomId and a non-empty roomName; testType is not checked.
        if (params == null || params.size() == 0) {
            result.put(ERROR_CODE_KEY, PARAM_ERROR_CODE);
            AppLogger.error(TAG, "modifyRoom failed, param is null");
            return false;
        }
        if (!params.containsKey(ROOM_ID_KEY) || "".equals(
            JsonUtil.optString(params, ROOM_ID_KEY))) {
            result.put(ERROR_CODE_KEY, PARAM_ERROR_CODE);
            AppLogger.error(TAG, "modifyRoom failed, param no id");
            return false;
        }

        if (!params.containsKey(ROOM_NAME_KEY) || "".equals(
            JsonUtil.optString(params, ROOM_NAME_KEY))) {
            result.put(ERROR_CODE_KEY, PARAM_ERROR_CODE);
            AppLogger.error(TAG, "modifyRoom failed, param no name");
            return false;
        }
        return true;
    }

    /**
     * 统一处理参数检查
     *
     * @param params 入参
     * @param result 校验结果
     * @return 是否合法
     */
    private boolean checkAddRoomUnique(JSONObject params, JSONObject result) {
        try {
            if (!checkAddRoomParams(params, result)) {
                return false;
            }
            if (dataStore == null) {
                dataStore = loadDataStore();
            }
            if (!dataStore.containsKey(roomListKey)) {
                dataStore.put(roomListKey, new JSONArray());
            }
            JSONArray arr = FastJsonAdapter.optJSONArray(dataStore, roomListKey);
            // A room counts as a duplicate only when both its name and its testType match. The
            // same name under another testType is allowed.
            for (int i = 0; i < arr.size(); i++) {
                JSONObject item = arr.getJSONObject(i);
                String existsName = JsonUtil.optString(item, ROOM_NAME_KEY);
                String existsType = JsonUtil.optString(item, TEST_TYPE_KEY);
                if (existsName.equals(JsonUtil.optString(params, ROOM_NAME_KEY))
                    && existsType.equals(JsonUtil.optString(params, TEST_TYPE_KEY))) {
                    result.put(ERROR_CODE_KEY, ERROR_CODE_DUPLICATE_ROOM);
                    AppLogger.error(TAG, "addRoom failed, roomName exists");
                    return false;
                }
            }
        } catch (JSONException e) {
            AppLogger.error(TAG, "addRoom JSONException");
        }
        return true;
    }

    /**
     * 修改房间
     *
     * @param params 房间参数
     * @return 修改结果
     */
    public JSONObject modifyRoom(JSONObject params) {
        boolean isSave = false;
        JSONObject result = new JSONObject();
        isSave = checkRoomNameUnique(params, result);
        if (!isSave) {
            return result;
        }

        try {
            JSONArray arr = FastJsonAdapter.optJSONArray(dataStore, roomListKey);
            // Reset so that an id with no matching room ends with the -1 result.
            isSave = false;
            for (int i = 0; i < arr.size(); i++) {
                // Ids are compared as longs, matching the millisecond ids that addRoom generates.
                if (arr.getJSONObject(i).getLongValue(ROOM_ID_KEY) == params
                    .getLongValue(ROOM_ID_KEY)) {
                    arr.getJSONObject(i).put(ROOM_NAME_KEY, JsonUtil.optString(params, ROOM_NAME_KEY));
                    isSave = WifiTestFileUtil.saveContentToFile(context, "wifiTestData.json", dataStore);
                    // Only the first room with the id is renamed and saved.
                    break;
                }
            }
            if (isSave) {
                result.put(ERROR_CODE_KEY, 0);
            } else {
                result.put(ERROR_CODE_KEY, -1);
                AppLogger.error(TAG, "modifyRoom failed, save failed");
            }
        } catch (JSONException e) {
            AppLogger.error(TAG, "modifyRoom JSONException, save failed");
        }
        return result;
    }

    /**
     * 删除评估报告
     *
     * @param params 参数
     * @return 操作结果
     */
    public JSONObject deleteEvaluationReports(JSONObject params) {
        JSONObject result = new JSONObject();

        try {
            JSONArray idArr = FastJsonAdapter.optJSONArray(params, "idList");
            // A missing or empty idList is a parameter error; this method never deletes
            // everything.
            if (idArr == null || idArr.size() == 0) {
                result.put(ERROR_CODE_KEY, PARAM_ERROR_CODE);
                AppLogger.error(TAG, "delReportList failed, param error");
                return result;
            }
            JSONArray arr = FastJsonAdapter.parseArray(PreferenceStore.getString(EVALUATION_REPORT_KEY));
            for (int i = 0; i < idArr.size(); i++) {
                for (int j = 0; j < arr.size(); j++) {
                    // Reports are matched on recordId against each id in idList.
                    if (JsonUtil.optString(arr.getJSONObject(j), "recordId")
                        .equals(JsonUtil.optString(idArr, i))) {
                        arr.remove(j);
                    }
                }
            }

            // The whole filtered array is written back as one string.
            PreferenceStore.saveString(EVALUATION_REPORT_KEY, arr.toString());
            result.put(ERROR_CODE_KEY, SUCCESS_CODE);
        } catch (JSONException e) {
            AppLogger.error(TAG, "delReport JSONException", e);
        }
        return result;
    }

    /**
     * 删除结果列表
     *
     * @param params 参数
     * @return 操作结果
     */
    public JSONObject deleteResultList(JSONObject params) {
        if (dataStore == null) {
            dataStore = loadDataStore();
        }
        JSONObject result = new JSONObject();

        try {
            JSONArray idArr = FastJsonAdapter.optJSONArray(params, TEST_ID_LIST_KEY);
            // Only a missing list is an error. An empty list means "delete all of this saveType"
            // (see below).
            if (idArr == null) {
                result.put(ERROR_CODE_KEY, PARAM_ERROR_CODE);
                AppLogger.error(TAG, "deleteResultList failed, param error");
                return result;
            }

            String saveType = JsonUtil.optString(params, SAVE_TYPE_KEY);
            JSONArray arr = FastJsonAdapter.optJSONArray(dataStore, keyPrefix);
            // With an empty idList every entry of the given saveType is dropped. For saveType "A",
            // entries of types A, B, A leave only the B entry.
            if (idArr.size() == 0) {
                JSONArray tempArr = new JSONArray();
                for (int i = 0; i < arr.size(); i++) {
                    JSONObject item = arr.getJSONObject(i);
                    String type = JsonUtil.optString(item, SAVE_TYPE_KEY);
                    if (!saveType.equals(type)) {
                        tempArr.add(item);
                    }
                }
                dataStore.put(keyPrefix, tempArr);
            } else {
                // Otherwise entries are removed by testId, whatever their saveType.
                for (int i = 0; i < idArr.size(); i++) {
                    for (int j = 0; j < arr.size(); j++) {
                        if (JsonUtil.optString(arr.getJSONObject(j), TEST_ID_KEY)
                            .equals(JsonUtil.optString(idArr, i))) {
                            arr.remove(j);
                        }
                    }
                }
            }

            boolean isSave = WifiTestFileUtil.saveContentToFile(context, "wifiTestData.json", dataStore);
            if (isSave) {
                result.put(ERROR_CODE_KEY, SUCCESS_CODE);
            } else {
                result.put(ERROR_CODE_KEY, FAILURE_CODE);
                AppLogger.error(TAG, "deleteResultList failed");
            }
        } catch (JSONException e) {
            AppLogger.error(TAG, "deleteResultList JSONException");
        }
        return result;
    }

    /**
     * A blank or unparsable file yields an empty object, so callers that assign its result to
     * dataStore always get a non-null store.
     */
    private JSONObject loadDataStore() {
        String datas = WifiTestFileUtil.getFileContent(context, "wifiTestData.json");
        if (StringUtils.isBlank(datas)) {
            return new JSONObject();
        }
        try {
            return FastJsonAdapter.parseObject(datas);
        } catch (JSONException e) {
            AppLogger.error(TAG, "loadDataStore JSONException, file error");
            return new JSONObject();
        }
    }

    /**
     * 加载当前WiFi信息
     *
     * @param context 上下文
     * @return WiFi信息
     */
    private JSONObject loadCurrentWifi(Context context) {
        // The WifiManager is fetched once from the application context and cached for every later
        // reading.
        if (wifiManager == null) {
            wifiManager = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        }
        return buildCurrentWifiInfo();
    }

    /**
     * 获取设置
     *
     * @return 设置信息
     */
    public JSONObject getSetting() {
        JSONObject result = new JSONObject();
        if (dataStore == null) {
            dataStore = loadDataStore();
        }
        try {
            // The first call for an account stores a default setting whose pingTarget is the
            // current gatewayAddress, which may still be null.
            if (!dataStore.containsKey(settingKey)) {
                JSONObject setting = new JSONObject();
                setting.put(PING_TARGET_KEY, gatewayAddress);
                dataStore.put(settingKey, setting);
                boolean saved = WifiTestFileUtil.saveContentToFile(context, "wifiTestData.json", dataStore);
                if (saved) {
                    result.put(ERROR_CODE_KEY, SUCCESS_CODE);
                    result.put(DATA_KEY, setting);
                } else {
                    result.put(ERROR_CODE_KEY, FAILURE_CODE);
                    AppLogger.error(TAG, "getSetting failed");
                }
            } else {
                result.put(ERROR_CODE_KEY, SUCCESS_CODE);
                // The stored setting object itself is returned, so later edits to it also change
                // what the next call returns.
                result.put(DATA_KEY, dataStore.getJSONObject(settingKey));
            }
        } catch (JSONException e) {
            AppLogger.error(TAG, "getSetting JSONException");
        }
        return result;
    }

    /**
     * 设备信息
     *
     * @return 设备信息
     */
    public JSONObject getDeviceInfo() {
        JSONObject result = new JSONObject();
        String mac = PreferenceStore.getString("mac");
        JSONObject data = new JSONObject();
        // Only the mac comes from PreferenceStore; pppoeName and sn are always empty strings.
        data.put("pppoeName", "");
        data.put("mac", mac);
        data.put("sn", "");
        result.put(ERROR_CODE_KEY, SUCCESS_CODE);
        result.put(DATA_KEY, data);
        return result;
    }

    /**
     * 重置漫游测试
     *
     * @return 重置结果
     */
    public JSONObject resetRoamTest() {
        JSONObject result = new JSONObject();
        // Same in-memory reset as the end of stopRoamTest, but nothing is saved.
        roamIndex = 0;
        result.put(ERROR_CODE_KEY, SUCCESS_CODE);
        srcName = null;
        srcMac = null;
        destMac = null;
        destName = null;
        return result;
    }

    /**
     * 开始漫游测试
     *
     * @return 测试结果
     */
    public JSONObject startRoamTest() {
        // Puts PingManager in roaming mode for this round.
        PingManager.getInstance().setRoamTest(true);
        if (ssidChanged) {
            return buildChangeNameResult();
        }
        JSONObject result = new JSONObject();
        // Unlike startWifiTest, this reading goes through buildCurrentWifiInfo, so it honours the
        // 10 s grace period for an empty SSID.
        JSONObject wifiInfo = loadCurrentWifi(context);
        if (wifiInfo.containsKey(STATE_KEY) && !wifiInfo.getBooleanValue(STATE_KEY)) {
            AppLogger.warn(TAG, "startRoamTest STATE is false");
            result.put(ERROR_CODE_KEY, ERROR_CODE_WIFI_LOST1);
            result.put(STATE_KEY, wifiInfo.getBooleanValue(STATE_KEY));
        } else {
            String currentBssid = JsonUtil.optString(wifiInfo, BSSID_KEY);
            String currentSsid = JsonUtil.optString(wifiInfo, SSID_KEY);
            if (currentBssid != null && !"".equals(currentBssid) && !switching) {
                if (srcMac == null) {
                    srcMac = currentBssid;
                    srcName = currentSsid;
                }
                lastWifiInfo = wifiInfo;
            } else {
                if (lastWifiInfo != null && lastWifiInfo.size() != 0) {
                    wifiInfo = lastWifiInfo;
                }
            }
            wifiInfo.remove(STATE_KEY);
            // Each round advances roamStep by 2; buildRoamResult wraps it.
            roamStep += 2;
            if (switching) {
                // roamIndex is incremented before the record is built, so the first switch of a
                // session is numbered 1.
                roamIndex++;
            }
            return buildRoamResult(currentBssid, currentSsid, wifiInfo);
        }
        return result;
    }

    /**
     * 检查添加房间参数
     *
     * @param params 参数
     * @param result 结果容器
     * @return 是否有效
     */
    private boolean checkAddRoomParams(JSONObject params, JSONObject result) {
        // Adding a room requires roomName and roomType. testType is not required, but it takes
        // part in the duplicate check and the per-type limit.
        if (params == null || params.size() == 0) {
            result.put(ERROR_CODE_KEY, PARAM_ERROR_CODE);
            AppLogger.error(TAG, "addRoom failed, param is null");
            return false;
        }
        if (!params.containsKey(ROOM_NAME_KEY) || "".equals(
            JsonUtil.optString(params, ROOM_NAME_KEY))) {
            result.put(ERROR_CODE_KEY, PARAM_ERROR_CODE);
            AppLogger.error(TAG, "addRoom failed, param no name");
            return false;
        }

        if (!params.containsKey(ROOM_TYPE_KEY) || "".equals(
            JsonUtil.optString(params, ROOM_TYPE_KEY))) {
            result.put(ERROR_CODE_KEY, PARAM_ERROR_CODE);
            AppLogger.error(TAG, "addRoom failed, param no type");
            return false;
        }
        return true;
    }

    /**
     * 构建WiFi测试结果
     *
     * @param pingResult ping结果
     * @param currentBssid 当前BSSID
     * @param wifiInfo WiFi信息
     * @param currentSsid 当前SSID
     * @return 测试结果
     */
    private JSONObject buildWifiTestResult(PingResult pingResult, String currentBssid,
        JSONObject wifiInfo, String currentSsid) {
        JSONObject result = new JSONObject();
        // Evaluated before buildPingWifiResult clears switching; reversing the two calls would
        // always give "False". A roam to a different SSID also gives "False".
        result.put("switchFlag", switching && ssidSame ? "True" : "False");
        result.put(DATA_KEY,
            buildPingWifiResult(pingResult, currentBssid, wifiInfo, currentSsid));
        result.put(ERROR_CODE_KEY, SUCCESS_CODE);
        return result;
    }

    /**
     * Returns null only when no WifiManager can be obtained.
     */
    private WifiInfo getWifiConnectionInfo(Context context) {
        if (wifiManager == null) {
            wifiManager = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        }
        return wifiManager != null ? wifiManager.getConnectionInfo() : null;
    }

    /**
     * 删除漫游测试结果列表
     *
     * @param params 结果数据
     * @return 删除结果
     */
    public JSONObject deleteRoamTestResultList(JSONObject params) {
        // This method does not read the file. When the store has not been loaded by
        // getRoamTestResultList or stopRoamTest, an empty object is used.
        if (roamDataStore == null) {
            roamDataStore = new JSONObject();
        }
        JSONObject result = new JSONObject();

        try {
            // Ids are read from the "Id" key of params and compared with the "Id" of each stored
            // record.
            JSONArray idArr = FastJsonAdapter.optJSONArray(params, ROAM_RESULT_ID_KEY);
            if (idArr == null) {
                result.put(ERROR_CODE_KEY, PARAM_ERROR_CODE);
                AppLogger.error(TAG, "deleteRoamTestResultList failed, param error");
                return result;
            }

            JSONArray arr = FastJsonAdapter.optJSONArray(roamDataStore, roamResultKey);
            // An empty id list replaces the account's roaming results with an empty array.
            if (idArr.size() == 0) {
                JSONArray tempArr = new JSONArray();
                roamDataStore.put(roamResultKey, tempArr);
            } else {
                for (int i = 0; i < idArr.size(); i++) {
                    for (int j = 0; j < arr.size(); j++) {
                        if (JsonUtil.optString(arr.getJSONObject(j), ROAM_RESULT_ID_KEY)
                            .equals(JsonUtil.optString(idArr, i))) {
                            arr.remove(j);
                        }
                    }
                }
            }
            boolean isSave = WifiTestFileUtil
                .saveContentToFile(context, "wifiRoamTestData.json", roamDataStore);
            if (isSave) {
                result.put(ERROR_CODE_KEY, SUCCESS_CODE);
            } else {
                result.put(ERROR_CODE_KEY, FAILURE_CODE);
                AppLogger.error(TAG, "deleteRoamTestResultList failed");
            }
        } catch (JSONException e) {
            AppLogger.error(TAG, "deleteRoamTestResultList JSONException");
        }
        return result;
    }

    /**
     * 构建漫游切换记录
     *
     * @param currentBssid 当前BSSID
     * @param currentSsid 当前SSID
     * @return 切换记录
     * @throws JSONException JSON异常
     */
    private JSONObject buildRoamSwitchRecord(String currentBssid, String currentSsid)
        throws JSONException {
        JSONObject switchInfo = new JSONObject();
        switchInfo.put("index", roamIndex);
        switchInfo.put("time", endTime);
        // Each endpoint falls back to the current reading when the tracked value is null or empty,
        // so a record is complete even without a prior updateDestMac.
        switchInfo.put("srcMac",
            srcMac == null || srcMac.length() == 0 ? currentBssid : srcMac);
        switchInfo.put("destMac",
            destMac == null || destMac.length() == 0 ? currentBssid : destMac);
        switchInfo
            .put("srcName", srcName == null || srcName.length() == 0 ? currentSsid : srcName);
        switchInfo
            .put("destName", destName == null || destName.length() == 0 ? currentSsid : destName);
        // Duration as a string of milliseconds, for example start 1000 and end 2200 give "1200".
        switchInfo.put("useTime", String.valueOf(endTime - startTime));
        // Lost pings are counted only within the switch interval set through setStartTime and
        // setEndTime.
        switchInfo.put("lost", String.valueOf(PingManager.getInstance().getLostBetween(startTime, endTime)));
        switchInfo.put("srcRSSI", srcRssi);
        switchInfo.put("destRSSI", destRssi);
        // Device names and MACs are looked up only when the tracked MAC is set; otherwise they are
        // empty strings.
        switchInfo.put("srcDevName", srcMac == null ? "" : getDeviceNameByMac(srcMac));
        switchInfo.put("destDevName", destMac == null ? "" : getDeviceNameByMac(destMac));
        switchInfo.put("srcDevMac", srcMac == null ? "" : resolveDeviceMac(srcMac));
        switchInfo.put("destDevMac", destMac == null ? "" : resolveDeviceMac(destMac));
        return switchInfo;
    }

    /**
     * 添加测评报告
     *
     * @param params 测评报告
     * @return 操作结果
     */
    public JSONObject addEvaluationReport(JSONObject params) {
        JSONObject result = new JSONObject();
        String datas = PreferenceStore.getString(EVALUATION_REPORT_KEY);
        JSONArray arr;
        // Missing or empty stored text starts a new array. Reports are appended without any cap,
        // and the whole array is returned.
        if (TextUtils.isEmpty(datas)) {
            arr = new JSONArray();
        } else {
            arr = FastJsonAdapter.parseArray(datas);
        }
        arr.add(params);
        PreferenceStore.saveString(EVALUATION_REPORT_KEY, arr.toString());
        result.put(DATA_KEY, arr);
        result.put(ERROR_CODE_KEY, SUCCESS_CODE);
        return result;
    }

    /**
     * 删除评估报告
     *
     * @param params 参数
     * @return 操作结果
     */
    public JSONObject deleteEvaluationReport(JSONObject params) {
        JSONObject result = new JSONObject();

        try {
            String recordId = JsonUtil.optString(params, "recordId");
            JSONArray arr = FastJsonAdapter.parseArray(PreferenceStore.getString(EVALUATION_REPORT_KEY));
            for (int i = 0; i < arr.size(); i++) {
                // Every report with the matching recordId is targeted, and the array is saved even
                // when nothing matched.
                if (recordId.equals(JsonUtil.optString(arr.getJSONObject(i), "recordId"))) {
                    arr.remove(i);
                }
            }
            PreferenceStore.saveString(EVALUATION_REPORT_KEY, arr.toString());
            result.put(ERROR_CODE_KEY, SUCCESS_CODE);
        } catch (JSONException e) {
            AppLogger.error(TAG, "delReport JSONException", e);
        }
        return result;
    }

    /**
     * 判断是否相邻MAC
     *
     * @param mainMac 主MAC
     * @param otherMac 其他MAC
     * @return 是否相邻
     */
    private boolean isAdjacentMac(String mainMac, String otherMac) {
        // Takes the second byte of otherMac, characters 2 to 3 of a 12-digit MAC.
        String byteStr = otherMac
            .substring(BYTE_HEX_LENGTH, BYTE_HEX_LENGTH + BYTE_HEX_LENGTH);
        boolean result = false;
        long mainMacValue;
        long adjacentMac;
        try {
            String adjacentMacStr;
            // FF wraps to 00 instead of becoming a three-digit value, keeping the MAC 12 digits
            // long.
            if (BROADCAST_HEX.equalsIgnoreCase(byteStr)) {
                adjacentMacStr = otherMac.substring(ZERO, MAC_PREFIX_LENGTH).concat(ZERO_HEX)
                    .concat(otherMac.substring(BASE_MAC_OFFSET));
            } else {
                // 第二个字节加一，保持两位十六进制
                String incHex = String.format(Locale.ROOT, "%02x",
                    Long.parseLong(byteStr, HEX_RADIX_ALT) + 1L);
                // Example: "021122334455" becomes "021222334455". The %02x format writes
                // lowercase, which Long.parseLong still accepts.
                adjacentMacStr = otherMac.substring(ZERO, MAC_PREFIX_LENGTH).concat(incHex)
                    .concat(otherMac.substring(BASE_MAC_OFFSET));
            }
            // Adjacent means mainMac minus the adjusted MAC is between 0 and 33. For example,
            // "021222334460" against the adjusted value above gives 0x0B = 11, which is true.
            mainMacValue = Long.parseLong(mainMac, HEX_RADIX);
            adjacentMac = Long.parseLong(adjacentMacStr, HEX_RADIX);
            long macRange = mainMacValue - adjacentMac;
            result = macRange < 0 ? false : macRange > MAX_MAC_ADJACENT_DIFF ? false : true;
        } catch (NumberFormatException e) {
            // Any non-hex input is logged and the method answers false.
            AppLogger.error(TAG, "isFhSameMac NumberFormatException: %s", e.toString());
        }
        return result;
    }

    /**
     * 获取WiFi连接信息
     *
     * @param context 上下文
     * @return 连接信息
     */
    public JSONObject getWifiInfo(Context context) {
        // Unlike buildCurrentWifiInfo there is no grace period, and with no WifiManager the result
        // is an empty object with no state key.
        if (wifiManager == null) {
            wifiManager = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        }
        JSONObject wifiInfo = new JSONObject();
        if (wifiManager != null) {
            int wifiState = wifiManager.getWifiState();
            if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
                WifiInfo info = wifiManager.getConnectionInfo();
                if (info == null) {
                    return new JSONObject();
                }

                String ssid = info.getSSID();
                if (!TextUtils.isEmpty(ssid)) {
                    // Strips the platform's quotes, also turning "<unknown ssid>" into the
                    // "unknown ssid" compared below.
                    ssid = ssid.substring(1, ssid.length() - 1);
                }

                if ("unknown ssid".equalsIgnoreCase(ssid) && info.getBSSID() == null) {
                    wifiInfo.put(STATE_KEY, false);
                } else {
                    int linkedSpeed = info.getLinkSpeed();
                    int rssi = info.getRssi();
                    int frequency = info.getFrequency();
                    wifiInfo.put(BSSID_KEY, info.getBSSID());
                    wifiInfo.put(SSID_KEY, WifiUtils.resolveSsid(context, info.getSSID(), wifiManager));
                    wifiInfo.put("linkedSpeed", linkedSpeed);
                    wifiInfo.put("RSSI", rssi);
                    wifiInfo.put(FREQUENCY_KEY, frequency);
                }
            } else {
                wifiInfo.put(STATE_KEY, false);
            }
        }
        return wifiInfo;
    }

    /**
     * 构建WiFi断开数据
     *
     * @return WiFi断开数据
     */
    public JSONObject buildWifiDisconnectedData() {
        // Unlike buildWifiLostResult, this result carries an empty data string and no state field.
        JSONObject result = new JSONObject();
        result.put(ERROR_CODE_KEY, ERROR_CODE_WIFI_LOST);
        result.put(DATA_KEY, "");
        return result;
    }

    /**
     * 解析设备MAC
     *
     * @param destMac 目标MAC
     * @return 解析后的MAC
     * @throws JSONException JSON异常
     */
    private String resolveDeviceMac(String destMac) throws JSONException {
        // Colons are stripped so that isSameMac's 12-character length check can pass.
        String destMacNew = destMac.replaceAll(":", "");
        String mac = PreferenceStore.getString("mac");
        // A match against the stored mac returns that stored value.
        if (isSameMac(destMacNew, mac)) {
            return mac;
        } else {
            // Otherwise the keys of the message_device_info JSON object are tried in turn, and the
            // first key judged the same device is returned.
            String macs = PreferenceStore.getString("message_device_info");
            JSONObject macObj = FastJsonAdapter.parseObject(macs);
            Set<String> keys = macObj.keySet();
            for (String key : keys) {
                if (isSameMac(destMacNew, key)) {
                    return key;
                }
            }
        }
        return "";
    }

    /**
     * 删除所有评估报告
     *
     * @param params 参数
     * @return 操作结果
     */
    public JSONObject deleteAllEvaluationReports(JSONObject params) {
        JSONObject result = new JSONObject();

        try {
            String type = JsonUtil.optString(params, TEST_TYPE_KEY);
            String user = JsonUtil.optString(params, USER_IDENTITY_KEY);
            JSONArray arr = FastJsonAdapter.parseArray(PreferenceStore.getString(EVALUATION_REPORT_KEY));
            JSONArray arrNew = new JSONArray();
            // Reports matching both testType and userIdentity are dropped; any report differing in
            // either field is kept.
            if (arr.size() != 0) {
                for (int i = 0; i < arr.size(); i++) {
                    if (!type.equals(JsonUtil.optString(arr.getJSONObject(i), TEST_TYPE_KEY))) {
                        arrNew.add(arr.getJSONObject(i));
                    } else {
                        if (!user.equals(
                            JsonUtil.optString(arr.getJSONObject(i), USER_IDENTITY_KEY))) {
                            arrNew.add(arr.getJSONObject(i));
                        }
                    }
                }
            }
            PreferenceStore.saveString(EVALUATION_REPORT_KEY, arrNew.toString());
            result.put(ERROR_CODE_KEY, SUCCESS_CODE);
        } catch (JSONException e) {
            AppLogger.error(TAG, "delAllReport JSONException", e);
        }
        return result;
    }

    /**
     * 获取资源文件
     *
     * @return 资源文件内容
     */
    public JSONObject getResourceFile() {
        JSONObject result = new JSONObject();
        String currentUrl = PluginWebViewActivity.getCurrentPluginUrl();
        String language = PreferenceStore.getString("LanguageType");
        Locale locale = LocaleUtils.toLocale(language);
        String lang = locale.getLanguage();
        // Cuts the plugin URL back to its directory, as in the PATH_PATTERN example, so resource
        // paths can be appended.
        final Matcher matcher = PATH_PATTERN.matcher(currentUrl);
        if (matcher.find()) {
            currentUrl = matcher.group();
        }
        // LanguageResources picks a language- and country-specific file name under that directory.
        String resourceName = LanguageResources
            .findResourceFile(currentUrl, lang, locale.getCountry());
        String resourceUrl = currentUrl + resourceName;
        File resFile = new File(resourceUrl);
        // Falls back to the default resource.properties when the localized file does not exist.
        if (!resFile.exists()) {
            resourceUrl = currentUrl + "resource/resource.properties";
        }
        try {
            result.put(ERROR_CODE_KEY, SUCCESS_CODE);
            result.put(DATA_KEY, HomeFileUtils.readPropertiesAsJson(resourceUrl));
        } catch (IOException e) {
            AppLogger.error(TAG, "getResource IOException");
            // A read failure replaces the success code with the no-data code.
            result.put(ERROR_CODE_KEY, ERROR_CODE_NO_DATA);
        }
        return result;
    }

    /**
     * 判断是否同一设备MAC
     *
     * @param lastMac 上一个MAC
     * @param currentMac 当前MAC
     * @return 是否同一设备
     */
    private boolean isSameDeviceMac(String lastMac, String currentMac) {
        // This parse runs outside the try, so a non-hex first byte is thrown to the caller rather
        // than caught. Bit 0x02 is tested here; in the MAC format it marks a locally administered
        // address.
        boolean macFlag = ((Long.parseLong(lastMac.substring(ZERO, MAC_PREFIX_LENGTH), HEX_RADIX)
            & 2) == 2);
        long mainMac = 0;
        long otherMac = 0;
        try {
            // With that bit set the first byte is ignored, and only the remaining 10 digits are
            // compared.
            if (macFlag) {
                mainMac = Long.parseLong(lastMac.substring(MAC_PREFIX_LENGTH), HEX_RADIX);
                otherMac = Long.parseLong(currentMac.substring(MAC_PREFIX_LENGTH), HEX_RADIX);
            } else {
                mainMac = Long.parseLong(lastMac, HEX_RADIX);
                otherMac = Long.parseLong(currentMac, HEX_RADIX);

            }

            // The allowed spread is 16 by default, or 25 when OntDeviceUtil reports a wide range.
            // For example, if lastMac ends in 0x20 and currentMac ends in 0x10, the difference is
            // 16, so they match only when the spread is at least 16.
            int macDiff = MAX_MAC_DIFF;
            if (OntDeviceUtil.isDualBandOnt()) {
                macDiff = MAX_MAC_DIFF_5G;
            }
            // The check is one-sided: lastMac must be equal to or above currentMac. For example,
            // 0x20 against 0x30 gives -16, which is false.
            long macRange = mainMac - otherMac;
            if (macRange >= 0 && macRange <= macDiff) {
                return true;
            }
        } catch (NumberFormatException e) {
            AppLogger.error(TAG, "isSameDeviceMac NumberFormatException");
            return false;
        }
        return false;
    }

    /**
     * 获取已连接WiFi信息
     *
     * @return 已连接WiFi信息
     */
    public JSONObject getConnectedWifiInfo() {
        JSONObject result = new JSONObject();
        JSONObject wifiInfo = getWifiInfo(context);
        // Any reading flagged state=false, whether from WiFi being disabled or from the
        // unknown-SSID case, gives the no-WiFi code.
        if (wifiInfo.containsKey(STATE_KEY) && !wifiInfo.getBooleanValue(STATE_KEY)) {
            result.put(ERROR_CODE_KEY, "100105");
            AppLogger.error(TAG, "getConnectWiFi failed, no wifi");
            return result;
        } else {
            int frequency = wifiInfo.getIntValue(FREQUENCY_KEY);
            JSONObject data = new JSONObject();
            data.put(SSID_KEY, JsonUtil.optString(wifiInfo, SSID_KEY));
            // The BSSID is read again straight from wifiManager, which getWifiInfo has already
            // initialised.
            data.put(BSSID_KEY, wifiManager.getConnectionInfo().getBSSID());
            // Frequencies between 4900 and 5900 MHz exclusive are labelled "5G", for example 5180;
            // others, for example 2437, get the localized 2.4G label.
            data.put("RadioType", ((frequency > 4900) && (frequency < 5900)) ? "5G"
                : context.getString(R.string.wifi_24g));
            result.put(ERROR_CODE_KEY, SUCCESS_CODE);
            result.put(DATA_KEY, data);
        }
        return result;
    }

    /**
     * 构建PING WiFi结果
     *
     * @param pingResult ping结果
     * @param currentBssid 当前BSSID
     * @param wifiInfo WiFi信息
     * @param currentSsid 当前SSID
     * @return PING WiFi结果
     */
    private JSONObject buildPingWifiResult(PingResult pingResult, String currentBssid,
        JSONObject wifiInfo, String currentSsid) {
        JSONObject result = new JSONObject();
        // Emits one Switch record and then promotes the destination to be the new source. For
        // example, src "aa" and dest "bb" become src "bb" with dest null.
        if (switching) {
            JSONObject switchInfo = new JSONObject();
            switchInfo.put("index", roamIndex);
            switchInfo.put("time", endTime);
            switchInfo.put("srcMac",
                srcMac == null || srcMac.length() == 0 ? currentBssid : srcMac);
            switchInfo.put("destMac",
                destMac == null || destMac.length() == 0 ? currentBssid : destMac);
            switchInfo.put("srcName",
                srcName == null || srcName.length() == 0 ? currentSsid : srcName);
            switchInfo.put("destName",
                destName == null || destName.length() == 0 ? currentSsid : destName);
            switchInfo.put("useTime", String.valueOf(endTime - startTime));
            switchInfo.put("lost", String.valueOf(PingManager.getInstance().getLostBetween(startTime, endTime)));
            result.put("Switch", switchInfo);
            // Clearing switching here means the next round goes back to live readings and a fresh
            // lastWifiInfo.
            switching = false;
            srcMac = destMac;
            srcName = destName;
            destMac = null;
            destName = null;
        }
        result.put("ping", buildPingInfo(pingResult));
        result.put("wifi", wifiInfo);
        return result;
    }

    /**
     * 构建PING信息
     *
     * @param result PING结果
     * @return PING信息
     */
    private JSONObject buildPingInfo(PingResult result) {
        JSONObject ping = new JSONObject();
        ping.put("TTL", result.getTtl());
        ping.put("delay", result.getDelay());
        // A TTL of -1 forces lost to -1 as well, so the page can tell that no ping data is
        // available yet.
        ping.put("lost", String.valueOf(result.getTtl() == -1 ? -1 : result.getLost()));
        ping.put("count", result.getCount());
        ping.put("lostNum", result.getLostNum());
        return ping;
    }

    /**
     * 设置名称变更标志
     *
     * @param nameChangePending 是否需要名称变更
     */
    public void setNameChangePending(boolean nameChangePending) {
        this.nameChangePending = nameChangePending;
    }

    /**
     * 获取SAVE_TYPE数据
     *
     * @param saveType saveType类型
     * @param arr arr
     * @return JSONArray
     */
    private JSONArray filterBySaveType(String saveType, JSONArray arr) {
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject;
        try {

            // An empty input is returned as the same instance rather than as a new array.
            if (arr.size() == 0) {
                return arr;
            }
            for (int i = 0; i < arr.size(); i++) {
                jsonObject = arr.getJSONObject(i);
                String type = JsonUtil.optString(jsonObject, SAVE_TYPE_KEY);
                if (saveType.equals(type)) {
                    jsonArray.add(jsonObject);
                }

            }
            arr = jsonArray;
        } catch (JSONException e) {
            AppLogger.error(TAG, "getSaveTypeData JSONException ", e);
        }
        return arr;
    }

    /**
     * 构建漫游测试结果
     *
     * @param currentBssid 当前BSSID
     * @param currentSsid 当前SSID
     * @param wifiInfo WiFi信息
     * @return 漫游测试结果
     */
    private JSONObject buildRoamResult(String currentBssid, String currentSsid,
        JSONObject wifiInfo) {
        JSONObject result = new JSONObject();

        JSONObject data = new JSONObject();
        try {
            // Wrapping happens before the reading, and roamStep is not read anywhere else in these
            // methods.
            if (roamStep > ROAM_STEP_LIMIT) {
                roamStep = 0;
            }
            WifiInfo wifiConnectionInfo = getWifiConnectionInfo(context);
            // On a switching round the RSSI is stored as destRssi and a Switch record is built.
            // Other rounds refresh srcRssi instead.
            if (switching) {
                if (wifiConnectionInfo != null) {
                    destRssi = wifiConnectionInfo.getRssi();
                }
                // The record must be built before src and dest are shifted below, otherwise it
                // would show the new source as both ends.
                JSONObject switchInfo = buildRoamSwitchRecord(currentBssid, currentSsid);
                data.put("Switch", switchInfo);
                AppLogger.debug("WifiTestService", String.valueOf(switchInfo.size()));
                switching = false;
                srcName = destName;
                srcMac = destMac;
                destName = null;
                destMac = null;
            } else {
                if (wifiConnectionInfo != null) {
                    srcRssi = wifiConnectionInfo.getRssi();
                }
            }
            // Ping uses buildPingStatistics here, not buildPingInfo, so the TTL -1 masking is not
            // applied in roaming results.
            data.put("Ping", buildPingStatistics());
            data.put("Wifi", wifiInfo);
            result.put(ERROR_CODE_KEY, SUCCESS_CODE);
            result.put(DATA_KEY, data);
        } catch (JSONException e) {
            AppLogger.error(TAG, "startRoamTest JSONException");
        }
        return result;
    }

    /**
     * 设置结束时间
     *
     * @param endTime 结束时间
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * 根据MAC获取设备名
     *
     * @param destMac 目标MAC
     * @return 设备名
     * @throws JSONException JSON异常
     */
    public String getDeviceNameByMac(String destMac) throws JSONException {
        // Colons are stripped so that isSameMac's 12-character length check can pass.
        String destMacNew = destMac.replaceAll(":", "");
        String mac = PreferenceStore.getString("mac");
        if (isSameMac(destMacNew, mac)) {
            // A MAC judged to belong to the stored gateway mac returns the current device's name
            // from DeviceContext.
            return DeviceContext.getInstance().getCurrentDevice().getDevName();
        } else {
            String macs = PreferenceStore.getString("message_device_info");
            JSONObject macObj = FastJsonAdapter.parseObject(macs);
            Set<String> keys = macObj.keySet();
            for (String key : keys) {
                if (isSameMac(destMacNew, key)) {
                    // For other devices the value stored under the matching key of
                    // message_device_info is returned as the name.
                    return JsonUtil.optString(macObj, key);
                }
            }
        }
        return "";
    }

    /**
     * 判断两个MAC是否相同设备
     *
     * @param destMac 目标MAC
     * @param currentMac 当前MAC
     * @return 是否同一设备
     */
    public boolean isSameMac(String destMac, String currentMac) {
        // Both strings must be 12 characters long. The argument order matters, because both MAC
        // checks subtract the second value from the first.
        return destMac.length() == MAC_LENGTH && currentMac.length() == MAC_LENGTH
            && (isSameDeviceMac(destMac, currentMac) || isAdjacentMac(destMac, currentMac));
    }
}
