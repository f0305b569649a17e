/*
 * Checks whether the ONT plugins and the phone plugins need an upgrade, then drives that upgrade.
 * A check starts from isNeededUpgrade, isOntNeedUpgrade or isAppNeedUpgrade. These reset the
 * shared counters and status fields and send queries. Gateway answers come back through
 * dealCheckUpgradeOntPluginResponse, which checkStatus maps into checkPluginAS before
 * dealQueryResult is called. An upgrade starts from upgrade, upgradeOnt or upgradePhonePlugin,
 * which first build the UpdateHandler. The notify response then starts a polling loop:
 * queryPluginState posts delayed messages to that handler, and processPlugin and queryResult judge
 * each poll response, with isStop and queryPluginTimes shared across all these calls to end the
 * loop.
 */
package com.huawei.netopen.mobile.sdk.impl.service.smarthome;

import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.ErrorCode;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.service.smarthome.helper.UpdateHandler;
import com.huawei.netopen.mobile.sdk.service.devicefeature.pojo.DeviceFeatures;
import com.huawei.netopen.mobile.sdk.service.smarthome.ISmarthomeEngineService.UpgradeType;
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.ActionStatus;
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.PluginUpgradeProgressInfo;
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.PluginUpgradeProgressInfo.UpgradeStatus;
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.UpgradeModel;

import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Delegate that checks and performs upgrades of ONT plugins and phone plugins.
 *
 */
@Singleton
public class UpgradeAppDelegate extends PhonePluginUpdateDelegate {
    /**
     * Type of querying OntPlugin
     */
    public static final int QUERY_TYPE_ONT_PLUGIN = 2;

    /**
     * Response key read by checkStatus; isForceOntPlugin becomes true only when its value is
     * exactly YES.
     */
    private static final String OPTIONAL = "optional";

    private static final String TAG = UpgradeAppDelegate.class.getName();

    /**
     * Plugin list parsed from the last successful notify response; it is null until then and is
     * handed to each UpdateHandler that the upgrade methods build.
     */
    private JSONArray jsonArr;

    /**
     * Number of delayed polls scheduled since the last reset; once it reaches
     * ONT_PLUGIN_QUERY_TIMES, the next queryPluginState call reports a timeout instead of polling.
     */
    private int queryPluginTimes;

    @Inject
    public UpgradeAppDelegate() {
    }

    /**
     * Maps the error code of a non-empty check response onto checkPluginAS. Code 0 splits on
     * isNeedUpdate; 999 gives NO_READY, 30000118 and 020 give OFFLINE, and any other code gives
     * FAILURE. Every non-zero code also keeps the whole response in checkNeededUpgradeResponse,
     * while code 0 leaves that field untouched.
     */
    private void checkStatus(JSONObject response) {
        switch (RestUtil.getErrorCode(response)) {
            case "0":
                if ("true".equalsIgnoreCase(JsonUtil.getParameter(response, "isNeedUpdate"))) {
                    checkPluginAS = ActionStatus.NEED_UPDATE;
                    // Compared case-sensitively, unlike isNeedUpdate: an optional value of yes
                    // leaves the flag false.
                    boolean force = "YES".equals(JsonUtil.getParameter(response, OPTIONAL));
                    isForceOntPlugin = force;
                    Logger.debug(TAG, "Ont plug-ins optional is %s", String.valueOf(force));
                } else {
                    Logger.debug(TAG, "Ont plug-ins is newly.");
                    checkPluginAS = ActionStatus.NEWLY;
                }
                break;
            case "999":
                Logger.debug(TAG, "ont is not ready.");
                checkPluginAS = ActionStatus.NO_READY;
                this.checkNeededUpgradeResponse = response;
                break;
            case "30000118":
            case "020":
                Logger.debug(TAG, "ont is offline. %s", RestUtil.getErrorCode(response));
                checkPluginAS = ActionStatus.OFFLINE;
                this.checkNeededUpgradeResponse = response;
                break;
            default:
                Logger.debug(TAG, "check plugin update response a code: %s", RestUtil.getErrorCode(response));
                checkPluginAS = ActionStatus.FAILURE;
                this.checkNeededUpgradeResponse = response;
                break;
        }
    }

    /**
     * processPlugin 解析插件信息
     *
     * @param response 网关返回信息
     * @param callback 回调
     * @param pupi 升级进度信息
     */
    private void processPlugin(String response, Callback<PluginUpgradeProgressInfo> callback,
        PluginUpgradeProgressInfo pupi) {
        try {
            JSONObject upgrade = FastJsonAdapter.parseObject(response);
            // An empty object or any non-zero code is treated as transient, so another poll is
            // scheduled rather than failing the upgrade.
            if (upgrade.size() == 0 || !"0".equals(RestUtil.getErrorCode(upgrade))) {
                queryPluginState(callback);
                return;
            }
            // A missing pluginList parses to null and becomes an empty array, which gives total 0
            // and current 0.
            JSONArray jsonArray = JSON.parseArray(JsonUtil.getParameter(upgrade, "pluginList"));
            if (jsonArray == null) {
                jsonArray = new JSONArray();
            }
            int total = jsonArray.size();
            int current = 0;
            // Counts finished plugins. For example, statuses SUCCESS, DOWNLOADING and
            // install_success give total 3 and current 2. Null entries count toward total but
            // never toward current.
            for (int i = 0; i < total; i++) {
                JSONObject plugin = jsonArray.getJSONObject(i);
                if (plugin != null) {
                    String status = JsonUtil.getParameter(plugin, "status");
                    if ("SUCCESS".equalsIgnoreCase(status) || "INSTALL_SUCCESS".equalsIgnoreCase(status)) {
                        current++;
                    }
                    String reason = JsonUtil.getParameter(plugin, "failedReason");
                    if (StringUtils.isNotEmpty(reason)) {
                        Logger.debug(TAG, "%s failed reason:: %s", JsonUtil.getParameter(plugin, "symbolicName"),
                            reason);
                    }
                }
            }
            Logger.debug(TAG, "%d times result is %s", queryPluginTimes, JsonUtil.getParameter(upgrade, "missionResult"));
            pupi.setTotal(total);
            pupi.setCurrent(current);
            pupi.setCurrentName("");
            // queryResult runs before the callback, so the status it sets, and any next poll or
            // phone upgrade it starts, is already decided when pupi is reported.
            queryResult(callback, pupi, upgrade);
            callback.handle(pupi);
        } catch (JSONException e) {
            // A malformed poll body is retried the same way as a non-zero error code.
            Logger.error(TAG, "checkOntPluginUpdateGet failed");
            queryPluginState(callback);
        }
    }

    /**
     * processSuccessNotifyOntUpdatePrePlugin 通知成功处理插件
     *
     * @param response 返回信息
     * @param callback 回调
     * @param pupi 升级进度信息
     */
    private void processSuccessNotifyOntUpdatePrePlugin(String response, Callback<PluginUpgradeProgressInfo> callback,
        PluginUpgradeProgressInfo pupi) {
        try {
            JSONObject upgrade = FastJsonAdapter.parseObject(response);
            // Unlike a poll response, an empty notify response ends the upgrade: isStop blocks any
            // further polls and FAILED is reported.
            if (upgrade.size() == 0) {
                Logger.warn(TAG, "checkOntPluginNeedUpdate response is {}.");
                isStop = true;
                pupi.setUpgradeStatus(UpgradeStatus.FAILED);
                callback.handle(pupi);
                return;
            }
            String errorCode = RestUtil.getErrorCode(upgrade);
            if ("0".equals(errorCode)) {
                Logger.debug(TAG, "Begin to downlaod ont plugin.");
                String pluginList = JsonUtil.getParameter(upgrade, "pluginList");
                try {
                    // Stored in the field so that UpdateHandler instances built afterwards receive
                    // this list. An empty or absent list means there is nothing to install, so
                    // SUCCESSED is reported at once.
                    jsonArr = JSON.parseArray(pluginList);
                    if (jsonArr == null || jsonArr.size() == 0) {
                        pupi.setUpgradeStatus(UpgradeStatus.SUCCESSED);
                        callback.handle(pupi);
                    } else {
                        pupi.setUpgradeStatus(UpgradeStatus.PROCESSING);
                        callback.handle(pupi);
                        // Only a non-empty list starts the polling loop, and only after PROCESSING
                        // has been reported.
                        queryPluginState(callback);
                    }
                } catch (JSONException e) {
                    // A pluginList that is not a JSON array fails the upgrade, whereas a malformed
                    // outer body, caught below, only schedules a poll.
                    Logger.error(TAG, "processSuccessNotifyOntUpdatePrePlugin failed");
                    isStop = true;
                    pupi.setUpgradeStatus(UpgradeStatus.FAILED);
                    callback.handle(pupi);
                }
            } else {
                isStop = true;
                pupi.setUpgradeStatus(UpgradeStatus.FAILED);
                callback.handle(pupi);
                Logger.error(TAG, "plugin update code= %s", errorCode);
            }
        } catch (JSONException e) {
            Logger.error(TAG, "checkOntPluginUpdateGet JSONException");
            queryPluginState(callback);
        }
    }

    /**
     * Schedules the next poll unless polling is stopped or the budget is used up. With a budget of
     * 3, calls one to three post messages and raise the count to 3, and the fourth call reports
     * the -6 timeout. When isStop is set and the budget is not used up, nothing happens and no
     * callback fires.
     */
    private void queryPluginState(Callback<PluginUpgradeProgressInfo> callback) {
        if (!isStop && ONT_PLUGIN_QUERY_TIMES > queryPluginTimes) {
            Logger.debug(TAG, "Checking ont plugins update... %d", queryPluginTimes);
            queryPluginTimes++;
            Message message = new Message();
            message.what = QUERY_TYPE_ONT_PLUGIN;
            // The message carries QUERY_TYPE_ONT_PLUGIN so the handler can tell this is a gateway
            // plugin poll; the handler must already have been built by one of the upgrade methods.
            handler.sendMessageDelayed(message, CHECK_ONT_PLUGIN_PERIOD_IN_MS);
        } else if (queryPluginTimes >= ONT_PLUGIN_QUERY_TIMES) {
            Logger.debug(TAG, "Checking ont plugins update time out.");
            callback.exception(new ActionException("-6", "ONT_PLUGIN_UPGRADE_TIMEOUT"));
        }
    }

    /**
     * Decides the overall state from missionResult. SUCCESS and FAILED both set isStop to end
     * polling; any other value keeps PROCESSING and schedules another poll.
     */
    private void queryResult(Callback<PluginUpgradeProgressInfo> callback, PluginUpgradeProgressInfo pupi,
        JSONObject upgrade) {
        switch (JsonUtil.getParameter(upgrade, "missionResult")) {
            case "SUCCESS":
                isStop = true;
                // On gateway success, the progress is re-labelled as an APP upgrade with zeroed
                // counters. It stays PROCESSING when phone or market plugins still have to be
                // updated.
                pupi.setUpgradeStatus(UpgradeStatus.PROCESSING);
                pupi.setUpgradeType(PluginUpgradeProgressInfo.UpgradeType.APP);
                pupi.setTotal(0);
                pupi.setCurrent(0);
                if (model.isPhoneUpdate() || model.isMarketPluginUpdate()) {
                    startUpdatePhonePlugin();
                } else {
                    pupi.setUpgradeStatus(UpgradeStatus.SUCCESSED);
                }
                break;
            case "FAILED":
                pupi.setUpgradeStatus(UpgradeStatus.FAILED);
                isStop = true;
                break;
            default:
                pupi.setUpgradeStatus(UpgradeStatus.PROCESSING);
                queryPluginState(callback);
                break;
        }
    }

    /**
     * Handles a poll response. A transport error or an empty body only schedules another poll, so
     * a transient failure costs one unit of the poll budget rather than ending the upgrade.
     */
    @Override
    public void callbackCheckOntPluginUpdateGet(String response, Exception e, final Callback<PluginUpgradeProgressInfo> callback) {
        PluginUpgradeProgressInfo pupi = new PluginUpgradeProgressInfo();
        pupi.setUpgradeType(PluginUpgradeProgressInfo.UpgradeType.GATEWAY);
        if (e != null) {
            Logger.error(TAG, "check Ont Plugin Update state --VolleyError--", e);
            queryPluginState(callback);
            return;
        }
        if (StringUtils.isEmpty(response)) {
            Logger.warn(TAG, ErrorCode.getErrorMessage("-6"));
            queryPluginState(callback);
            return;
        }
        processPlugin(response, callback, pupi);
    }

    /**
     * Handles the response to the notify request. Unlike polling, a transport error or an empty
     * body here is terminal: it reports FAILED and sets isStop.
     */
    @Override
    public void callbackNotifyOntUpdatePrePlugin(String response, Exception e, final Callback<PluginUpgradeProgressInfo> callback) {
        PluginUpgradeProgressInfo pupi = new PluginUpgradeProgressInfo();
        pupi.setUpgradeType(PluginUpgradeProgressInfo.UpgradeType.GATEWAY);
        if (e != null) {
            Logger.error(TAG, "check Ont Plugin Update state --VolleyError--", e);
            isStop = true;
            pupi.setUpgradeStatus(UpgradeStatus.FAILED);
            callback.handle(pupi);
            return;
        }
        if (StringUtils.isEmpty(response)) {
            Logger.warn(TAG, ErrorCode.getErrorMessage("-6"));
            isStop = true;
            pupi.setUpgradeStatus(UpgradeStatus.FAILED);
            callback.handle(pupi);
            return;
        }
        processSuccessNotifyOntUpdatePrePlugin(response, callback, pupi);
    }

    /**
     * Every path sets checkPluginAS and then calls dealQueryResult once. A transport exception
     * gives TIMEOUT; an empty body, {} or an unparsable body gives NO_READY; anything else goes
     * through checkStatus.
     */
    @Override
    public void dealCheckUpgradeOntPluginResponse(String response, Exception e,
        final Callback<UpgradeType> callback) {
        if (e != null) {
            Logger.error(TAG, "checkOntPluginNeedUpdate--Exception--", e);
            checkPluginAS = ActionStatus.TIMEOUT;
            dealQueryResult(callback);
            return;
        }
        if (StringUtils.isEmpty(response)) {
            Logger.warn(TAG, ErrorCode.getErrorMessage("-6"));
            checkPluginAS = ActionStatus.NO_READY;
            dealQueryResult(callback);
            return;
        }
        try {
            JSONObject upgrade = FastJsonAdapter.parseObject(response);
            if (upgrade.size() == 0) {
                Logger.warn(TAG, "isNeedUpdate receive a {}.");
                checkPluginAS = ActionStatus.NO_READY;
            } else {
                checkStatus(upgrade);
            }
            dealQueryResult(callback);
        } catch (JSONException ex) {
            Logger.error(TAG, "checkOntPluginNeedUpdate failed");
            checkPluginAS = ActionStatus.NO_READY;
            dealQueryResult(callback);
        }
    }

    /**
     * Check whether the APP upgrade is required
     *
     * @param callback Indicate callback
     */
    public void isAppNeedUpgrade(final Callback<UpgradeType> callback) {
        // Marking the gateway side NEWLY and the phone side NULL leaves only the phone plugin
        // query outstanding.
        checkPluginAS = ActionStatus.NEWLY;
        checkPhoneAS = ActionStatus.NULL;
        // Clears the counters and isStop; no new model is created here, so model keeps whatever an
        // earlier check left.
        reset();
        queryPhonePluginList(callback);
    }

    /**
     * Check whether the specified DeviceId is required for smart APP upgrade
     *
     * @param deviceId Indicates the deviceId
     * @param callback Indicate callback
     */
    public void isNeededUpgrade(@NonNull final String deviceId, @NonNull final Callback<UpgradeType> callback) {
        pluginManager.setAccountId(baseSharedPreferences.getString("accountID"));
        baseSharedPreferences.setBoolean("is_auth", true);
        baseSharedPreferences.setString("mac", deviceId);
        // Both statuses start as NULL, so both the gateway check and the phone check are
        // outstanding.
        checkPluginAS = ActionStatus.NULL;
        checkPhoneAS = ActionStatus.NULL;
        curNo.set(0);
        allNum = 0;
        marketPackageNum = 0;
        marketUpdateNum = 0;
        pluginManager.refreshPluginList();
        // A fresh model is made for each check; upgrade later reads its flags, so upgrade must
        // follow a check that set it.
        model = new UpgradeModel();
        model.setDeviceId(deviceId);
        // When the support-channel-plugin feature is not yet known for this device, the device
        // feature is queried first; otherwise both plugin queries start at once.
        if (StringUtils.isEmpty(getUpgradeAppHelper().getSupportChannelPlugin(deviceId))) {
            getUpgradeAppHelper().queryDeviceFeature(deviceId, DeviceFeatures.SUPPORT_CHANNEL_PLUGIN.name(),
                callback);
        } else {
            queryPluginsUpgrade(deviceId, callback);
        }
    }

    /**
     * check current ont plugins is a new version
     *
     * @param deviceId String
     * @param callback Callback
     */
    public void isOntNeedUpgrade(String deviceId, final Callback<UpgradeType> callback) {
        pluginManager.setAccountId(baseSharedPreferences.getString("accountID"));
        baseSharedPreferences.setBoolean("is_auth", true);
        baseSharedPreferences.setString("mac", deviceId);
        checkPluginAS = ActionStatus.NULL;
        // The phone side is pre-marked NEWLY, so only the gateway plugin query is outstanding.
        checkPhoneAS = ActionStatus.NEWLY;
        curNo.set(0);
        allNum = 0;
        marketPackageNum = 0;
        marketUpdateNum = 0;
        pluginManager.refreshPluginList();
        model = new UpgradeModel();
        model.setDeviceId(deviceId);
        getUpgradeAppHelper().queryOntPlugin(deviceId, callback);
    }

    @Override
    public void queryPluginsUpgrade(String deviceId, final Callback<UpgradeType> callback) {
        // Both queries are sent without waiting for each other, and each answers through the same
        // callback.
        getUpgradeAppHelper().queryOntPlugin(deviceId, callback);
        queryPhonePluginList(callback);
    }

    /**
     * 恢复成初始状态
     */
    @Override
    public void reset() {
        failPlugin.clear();
        failItemList.clear();
        marketPackageNum = 0;
        marketUpdateNum = 0;
        curNo.set(0);
        // Setting isStop to false and queryPluginTimes to 0 gives the next polling loop a full
        // budget.
        isStop = false;
        platformTimes = 0;
        queryPluginTimes = 0;
    }

    public void upgrade(String deviceId, Callback<PluginUpgradeProgressInfo> pupiCallback) {
        // The handler is built before any request because queryPluginState posts its delayed
        // messages to it. It receives the jsonArr reference held now, so a later reassignment of
        // the field is not seen by this handler.
        handler =
            new UpdateHandler(deviceId, pupiCallback, getUpgradeAppHelper(), jsonArr);
        this.pupiCallback = pupiCallback;
        // The gateway update takes priority; the phone upgrade then starts from queryResult once
        // the gateway mission reports SUCCESS.
        if (model.isOntPluginUpdate()) {
            getUpgradeAppHelper().queryPluginPlatformState(deviceId, pupiCallback);
        } else if (model.isPhoneUpdate() || model.isMarketPluginUpdate()) {
            startUpdatePhonePlugin();
        } else {
            // Reached when the model reports nothing to update; SUCCESSED is reported so the
            // caller still gets a result.
            Logger.error(TAG, "error logic, please check");
            PluginUpgradeProgressInfo pupi = new PluginUpgradeProgressInfo();
            pupi.setUpgradeStatus(UpgradeStatus.SUCCESSED);
            pupiCallback.handle(pupi);
        }
    }

    /**
     * 升级网关插件
     *
     * @param deviceId String
     * @param pupiCallback Callback
     */
    public void upgradeOnt(String deviceId, Callback<PluginUpgradeProgressInfo> pupiCallback) {
        handler =
                new UpdateHandler(deviceId, pupiCallback, getUpgradeAppHelper(), jsonArr);
        this.pupiCallback = pupiCallback;
        // Skips the model check and always begins with the gateway platform state query.
        getUpgradeAppHelper().queryPluginPlatformState(deviceId, pupiCallback);
    }

    /**
     * 升级手机插件
     *
     * @param deviceId String
     * @param pupiCallback Callback
     */
    public void upgradePhonePlugin(String deviceId, Callback<PluginUpgradeProgressInfo> pupiCallback) {
        handler =
                new UpdateHandler(deviceId, pupiCallback, getUpgradeAppHelper(), jsonArr);
        this.pupiCallback = pupiCallback;
        // Goes straight to the phone plugin update without checking the model.
        startUpdatePhonePlugin();
    }
}
