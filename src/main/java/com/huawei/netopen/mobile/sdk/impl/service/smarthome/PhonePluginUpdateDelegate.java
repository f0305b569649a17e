/*
 * Checks whether phone-side plugins need updating, joins that result with an ONT-side plugin
 * status, and then downloads and installs the plugins that were found. Phone-side queries set
 * checkPhoneAS and the ONT side is tracked in checkPluginAS. dealQueryResult answers the caller
 * only after both statuses have left NULL, and at that point it fills the shared UpgradeModel.
 * Installation walks the model's phone plugin set one download at a time, then the market packages
 * plugin by plugin. Progress is counted in curNo against allNum and reported through pupiCallback,
 * with results reposted to handler. checkPluginPlatform schedules delayed platform polls until a
 * stop flag is set or a poll limit is reached.
 */
package com.huawei.netopen.mobile.sdk.impl.service.smarthome;

import android.annotation.SuppressLint;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.entity.DownloadFile;
import com.huawei.netopen.common.entity.FamilyBean;
import com.huawei.netopen.common.entity.UserBean;
import com.huawei.netopen.common.exception.SDKException;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.ErrorCode;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.FileUtil;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.common.util.ZipUtil;
import com.huawei.netopen.common.util.filetransfer.ProgressInfo;
import com.huawei.netopen.common.util.rest.Params;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.UserSDKCache;
import com.huawei.netopen.mobile.sdk.impl.service.smarthome.helper.PhonePluginUpdateHelper;
import com.huawei.netopen.mobile.sdk.impl.service.smarthome.helper.PhonePluginUpdateHelperFactory;
import com.huawei.netopen.mobile.sdk.impl.service.smarthome.helper.UpdateHandler;
import com.huawei.netopen.mobile.sdk.impl.service.smarthome.helper.UpgradeAppHelper;
import com.huawei.netopen.mobile.sdk.impl.service.smarthome.helper.UpgradeAppHelperFactory;
import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter;
import com.huawei.netopen.mobile.sdk.network.http.HttpMethod;
import com.huawei.netopen.mobile.sdk.network.http.Response;
import com.huawei.netopen.mobile.sdk.plugin.Plugin;
import com.huawei.netopen.mobile.sdk.plugin.PluginManager;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppItem;
import com.huawei.netopen.mobile.sdk.service.smarthome.ISmarthomeEngineService;
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.ActionStatus;
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.PluginListItem;
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.PluginUpgradeProgressInfo;
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.UpgradeModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import lombok.AccessLevel;
import lombok.Setter;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;

/**
 * Abstract: subclasses supply the ONT-side response handling and reset(). handler, model and
 * pupiCallback are dereferenced without null checks, so the download and polling paths need them
 * set first.
 */
public abstract class PhonePluginUpdateDelegate {
    /**
     * Used as the Message.what code for a delayed platform poll. It is also the type value that
     * lets updateBroadcast switch from phone plugins to market plugins.
     */
    public static final int QUERY_TYPE_PLUGIN_PLATFORM = 3;
    /**
     * Timeout handed to fileUtil.downLoadFile for phone plugin downloads, including retries; units
     * follow that method.
     */
    private static final int DOWNLOAD_PLUGIN_TIMEOUT = 3000;
    /**
     * Extra attempts after the first failed one, counted per ProgressInfoCallback instance, so
     * each plugin gets at most three attempts in total.
     */
    private static final int RETRY_COUNT = 2;
    private static final String TAG = PhonePluginUpdateDelegate.class.getName();
    /**
     * Created lazily by getPhonePluginUpdateHelper unless a subclass sets it first through the
     * generated protected setter.
     */
    @Setter(AccessLevel.PROTECTED)
    private volatile PhonePluginUpdateHelper phonePluginUpdateHelper;

    /**
     * Created lazily by getUpgradeAppHelper unless set first through the protected setter.
     */
    @Setter(AccessLevel.PROTECTED)
    private volatile UpgradeAppHelper upgradeAppHelper;
    @Inject
    protected BaseSharedPreferences baseSharedPreferences;
    /**
     * Progress total. startUpdatePhonePlugin loads it from model.getTotalPluginSize(), and
     * updateBroadcast raises it when the completed count overtakes it.
     */
    protected int allNum;
    /**
     * Phone-side check result. NULL means no answer yet, and that keeps dealQueryResult from
     * reporting.
     */
    protected ActionStatus checkPhoneAS = ActionStatus.NULL;
    /**
     * Plugins finished so far, whether they succeeded or failed. It advances in
     * sendSuccessMessage, sendFailMessage and after a final outcome in ProgressInfoCallback.
     */
    protected volatile AtomicInteger curNo = new AtomicInteger(0);
    /**
     * Market plugins that failed, filled through upgradeAppUtil.addRetryList. Any entry makes
     * later progress reports FAILED.
     */
    protected final List<AppItem> failItemList = new ArrayList<>();
    /**
     * Phone plugins that failed to download or install. Any entry makes later progress reports
     * FAILED.
     */
    protected final List<HashMap<String, String>> failPlugin = new ArrayList<>();
    /**
     * Passed to organizeCallbackException when the check ends OFFLINE or FAILED.
     */
    protected JSONObject checkNeededUpgradeResponse;
    protected UpgradeModel model;
    /**
     * Index of the current package in model.getMarketPluginList().
     */
    protected int marketPackageNum;
    /**
     * Index of the next plugin inside the current market package. It goes back to 0 when the
     * package index advances.
     */
    protected int marketUpdateNum;
    protected UpdateHandler handler;
    protected boolean isForceOntPlugin;
    /**
     * When true, the next checkPluginPlatform call stops polling and calls reset() instead of
     * scheduling.
     */
    protected boolean isStop;
    protected Callback<PluginUpgradeProgressInfo> pupiCallback;
    /**
     * Number of platform polls scheduled so far, compared against ONT_PLUGIN_QUERY_TIMES.
     */
    protected int platformTimes;

    @Inject
    protected UserSDKCache userSDKCache;

    @Inject
    protected PluginManager pluginManager;

    @Inject
    protected RestUtil restUtil;

    @Inject
    protected FileUtil fileUtil;

    @Inject
    protected ZipUtil zipUtil;

    @Inject
    protected UpgradeAppUtil upgradeAppUtil;

    @Inject
    protected UpgradeAppHelperFactory upgradeAppHelperFactory;

    @Inject
    protected PhonePluginUpdateHelperFactory phonePluginUpdateHelperFactory;

    @Inject
    protected XCAdapter xcAdapter;

    /**
     * Delay between platform polls, set to 10000 ms by the constructor.
     */
    protected final int CHECK_ONT_PLUGIN_PERIOD_IN_MS;
    /**
     * Poll limit of 30. With the 10000 ms delay, polling gives up after about 300 seconds of
     * scheduled waits.
     */
    protected final int ONT_PLUGIN_QUERY_TIMES;
    /**
     * Phone plugins that need downloading, one map per plugin. Because it is a HashSet of maps,
     * two entries with identical keys and values collapse into one. Each query clears it before
     * refilling it.
     */
    protected Set<Map<String, String>> downloadPlugins = new HashSet<>();
    /**
     * ONT-side check result. Together with checkPhoneAS it decides when and how dealQueryResult
     * answers.
     */
    protected ActionStatus checkPluginAS = ActionStatus.NULL;

    public PhonePluginUpdateDelegate() {
        CHECK_ONT_PLUGIN_PERIOD_IN_MS = 10000;
        ONT_PLUGIN_QUERY_TIMES = 30;
    }

    public abstract void queryPluginsUpgrade(String response,
        final Callback<ISmarthomeEngineService.UpgradeType> callback);

    public abstract void callbackCheckOntPluginUpdateGet(final String response, final Exception e,
        Callback<PluginUpgradeProgressInfo> callback);

    public abstract void callbackNotifyOntUpdatePrePlugin(final String response, final Exception e,
        Callback<PluginUpgradeProgressInfo> callback);

    public abstract void dealCheckUpgradeOntPluginResponse(final String response, final Exception e,
        final Callback<ISmarthomeEngineService.UpgradeType> callback);

    // 重置
    protected abstract void reset();

    /**
     * Fills downloadPlugins from a server plugin list and queues unwanted local plugins for
     * deletion. The finally block always sets checkPhoneAS and calls dealQueryResult, so a caught
     * parse or IO error still produces a result. That result is NEWLY when nothing was queued.
     */
    private void checkPlugins(JSONArray jsonArray,
        final Callback<ISmarthomeEngineService.UpgradeType> callback) {
        // 拼接下载的url
        try {
            List<String> toDeletePlugins = new ArrayList<>();
            // One copy of the local plugins is shared by the update comparison and by
            // prepareDeletePlugin.
            List<Plugin> localPlugins = new ArrayList<Plugin>(getUpgradeAppHelper().localPlugins(true));
            int pluginSize = jsonArray.size();
            for (int i = 0; i < pluginSize; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String symbolicName = JsonUtil.getParameter(jsonObject, "symbolicName");
                String pluginStatus = JsonUtil.getParameter(jsonObject, "pluginStatus");
                String version;
                // Filtered entries are never downloaded. Among them, only those with pluginStatus
                // "2" are queued for deletion.
                if (null == jsonObject || upgradeAppUtil.pluginFilter(jsonObject)) {
                    if ("2".equals(pluginStatus)) {
                        // 没有安装的插件删除之
                        toDeletePlugins.add(symbolicName);
                    }
                    continue;
                }

                String pluginType = JsonUtil.getParameter(jsonObject, "pluginType");
                String nativeType = JsonUtil.getParameter(jsonObject, "nativeType");
                version = JsonUtil.getParameter(jsonObject, "version");
                // Because !"1".equals(nativeType) already covers "2", an entry is skipped only
                // when nativeType is "1" and pluginType is not "3". For example, nativeType "1"
                // with pluginType "3" is checked, while nativeType "1" with pluginType "2" is not.
                if ("3".equals(pluginType) || "2".equals(nativeType) || !"1".equals(nativeType)) {

                    // Only entries that the helper reports as needing an update against the local
                    // list are queued for download.
                    if (getPhonePluginUpdateHelper().isNeedUpdate(localPlugins, symbolicName, version)) {
                        HashMap<String, String> map = getDownLoadPluginParam(jsonObject, symbolicName, pluginType,
                            version);
                        downloadPlugins.add(map);
                    }
                }
            }
            // 删除多余的插件
            upgradeAppUtil.prepareDeletePlugin(toDeletePlugins, localPlugins);
        } catch (NumberFormatException e) {
            Logger.error(TAG, "NumberFormatException is occur");
        } catch (JSONException e) {
            Logger.error(TAG, "JSONException is occur");
        } catch (IOException e) {
            Logger.error(TAG, "IOException is occur");
        } finally {
            // Runs on every exit path, so an empty set yields NEWLY even when parsing failed part
            // way.
            checkPhoneAS = downloadPlugins.isEmpty() ? ActionStatus.NEWLY : ActionStatus.NEED_UPDATE;
            dealQueryResult(callback);
        }
    }

    /**
     * Builds the download descriptor read by batchDownloadPlugins, isNeedUpdate and
     * processDownloadSuccess. The key "Type" is capitalised, and isNeedUpdate reads it under that
     * exact name. The URL is passed to restUtil.addTrustedUrl before it is stored.
     */
    private HashMap<String, String> getDownLoadPluginParam(JSONObject jsonObject, String symbolicName,
        String pluginType, String version) {
        HashMap<String, String> map = new HashMap<>();
        String downLoadUrl = JsonUtil.getParameter(jsonObject, "downLoadUrl");
        restUtil.addTrustedUrl(downLoadUrl);
        map.put("url", downLoadUrl);
        map.put("symbolicName", symbolicName);
        map.put("pluginType", pluginType);
        map.put("version", version);
        map.put("pluginName", JsonUtil.getParameter(jsonObject, "pluginName"));
        map.put("Type", JsonUtil.getParameter(jsonObject, "type"));
        return map;
    }

    /**
     * One polling step. A normal call schedules a single QUERY_TYPE_PLUGIN_PLATFORM message after
     * CHECK_ONT_PLUGIN_PERIOD_IN_MS. On stop or limit it calls reset() and schedules nothing. Only
     * the limit case reports the "-6" time out: after 30 scheduled polls platformTimes is 30, so
     * the 31st call times out.
     */
    public void checkPluginPlatform(Callback<PluginUpgradeProgressInfo> callback) {
        if (isStop || ONT_PLUGIN_QUERY_TIMES <= platformTimes) {
            if (ONT_PLUGIN_QUERY_TIMES <= platformTimes) {
                callback.exception(new ActionException("-6", "time out"));
                Logger.debug(TAG, "Checking ont plugins update time out.");

            }
            Logger.debug(TAG, "Stop the query of Plugin Platform checking.");
            reset();
            return;
        }
        Logger.debug(TAG, "Checking ont plugins update... %d", platformTimes);
        platformTimes++;
        // The message carries only its what code; the callback is not attached to it.
        Message message = new Message();
        message.what = QUERY_TYPE_PLUGIN_PLATFORM;
        handler.sendMessageDelayed(message, CHECK_ONT_PLUGIN_PERIOD_IN_MS);
    }

    /**
     * 处理轮询设备升级状态
     *
     * @param requestId requestId
     * @param result result
     * @param e e
     */
    public void dealPluginPlatformStateResponse(String requestId, String result, Exception e,
        Callback callback) {
        // Passes the poll result, including a failure exception, straight to the helper.
        getPhonePluginUpdateHelper().dealPluginPlatformStateResponse(requestId, result, e, callback);
    }

    /**
     * Join point for the phone-side and ONT-side checks. Each side calls it when it finishes, and
     * nothing happens until both statuses are non-NULL. It then rejects failure combinations,
     * records what needs updating in the model, answers UPGRADE or NOTNEED, and stores the
     * account-to-MAC mapping.
     */
    @SuppressWarnings("unchecked")
    protected void dealQueryResult(Callback<ISmarthomeEngineService.UpgradeType> callback) {
        if (ActionStatus.NULL != checkPluginAS && ActionStatus.NULL != checkPhoneAS) {
            if (isFailedPluginStatus(callback)) {
                return;
            }
            boolean isNeedUpdate = isNeedUpdate();
            // Each time results are joined, the market plugin flag is cleared before the caller is
            // answered.
            model.setMarketPluginUpdate(false);
            // 已无需更新，说明插件列表已同步成功, 将全局变量置为true
            if (!isNeedUpdate) {
                // The sync flag is stored per account, keyed by pluginManager.getAccountId().
                baseSharedPreferences.setBoolean(pluginManager.getAccountId(), "is_sync_plugins", true);
            }
            callback.handle(isNeedUpdate ? ISmarthomeEngineService.UpgradeType.UPGRADE : ISmarthomeEngineService.UpgradeType.NOTNEED);
            // 创建账户ID与绑定设备Mac的映射关系
            saveAccountRelationWithMac();
        }
    }

    /**
     * Maps a raw phone plugin query result to checkPhoneAS. An exception gives TIMEOUT. An empty
     * string, an empty object, a non-"0" error code or unparsable JSON gives FAILURE. Only error
     * code "0" continues to checkPlugins, and checkPlugins reports through dealQueryResult itself.
     */
    public void dealQueryPluginResponse(String result, Exception e,
        Callback<ISmarthomeEngineService.UpgradeType> callback) {
        if (null != e) {
            Logger.error(TAG, "getPluginListData--Exception--", e);
            checkPhoneAS = ActionStatus.TIMEOUT;
            dealQueryResult(callback);
        } else if (StringUtils.isEmpty(result)) {
            Logger.warn(TAG, ErrorCode.getErrorMessage("-6"));
            checkPhoneAS = ActionStatus.FAILURE;
            dealQueryResult(callback);
        } else {
            try {
                JSONObject json = FastJsonAdapter.parseObject(result);
                if (0 == json.size()) {
                    Logger.error(TAG, "Check phone plugins receive a {}.");
                    checkPhoneAS = ActionStatus.FAILURE;
                    dealQueryResult(callback);
                } else if ("0".equals(RestUtil.getErrorCode(json))) {
                    // Clearing first keeps plugins found by an earlier query out of this result.
                    downloadPlugins.clear();// 清空
                    Logger.debug(TAG, "Check phone plugins receive a normal result.");
                    JSONArray jsonArray = JSON.parseArray(JsonUtil.getParameter(json, "pluginList"));
                    checkPlugins(jsonArray, callback);
                } else {
                    Logger.info(TAG, "Check phone plugins receive a errorCode.");
                    checkPhoneAS = ActionStatus.FAILURE;
                    dealQueryResult(callback);
                }
            } catch (JSONException e1) {
                Logger.error(TAG, "getPluginListData failed -- JSONObject");
                checkPhoneAS = ActionStatus.FAILURE;
                dealQueryResult(callback);
            }
        }
    }

    /**
     * Only one phase starts here, and the phone list wins when both flags are set. The market
     * phase is then started by updateBroadcast once curNo reaches the phone plugin count.
     */
    public void startUpdatePhonePlugin() {
        if (model.isPhoneUpdate() || model.isMarketPluginUpdate()) {
            Logger.warn(TAG, "startUpdatePhonePlugin ...");
            // 如果有缓存的插件信息，安装插件
            allNum = model.getTotalPluginSize();
            if (model.isPhoneUpdate()) {
                downloadPluginList();
            } else if (model.isMarketPluginUpdate()) {
                downloadMarketPluginList();
            }
        }
    }

    /**
     * 保存accountID与关联和MAC的映射
     */
    public void saveAccountRelationWithMac() {
        // Maps the MAC of every bound family to the logged-in account ID. Duplicate MACs collapse
        // into one entry. With no bindings an empty map is still stored, so an earlier mapping is
        // replaced. With an empty account ID nothing is written.
        UserBean loginBean = userSDKCache.getLoginBean();
        String accountId = loginBean.getAccountID();
        if (StringUtils.isNotEmpty(accountId)) {
            Map<String, FamilyBean> bindFamilyMap = loginBean.getBindFamilyMap();
            if (null == bindFamilyMap) {
                bindFamilyMap = new HashMap<>();
            }
            Map<String, String> macWithAccountId = new HashMap<>();
            for (Map.Entry<String, FamilyBean> entry : bindFamilyMap.entrySet()) {
                FamilyBean familyBean = entry.getValue();
                macWithAccountId.put(familyBean.getMac(), accountId);
            }
            baseSharedPreferences.putHashMapData("ACCOUNT_ID_AND_MAC", macWithAccountId);
        }
    }

    /**
     * Starts the next market plugin. When marketUpdateNum equals the current package's plugin
     * count, it moves to the next package. For example, after both plugins of package 0 finish,
     * marketUpdateNum is 2, so marketPackageNum becomes 1 and marketUpdateNum 0, and
     * downloadPlugin receives package 1.
     */
    @SuppressLint("DefaultLocale")
    protected void downloadMarketPluginList() {
        // Once more plugins have finished than the total expects, no further market plugin is
        // started.
        if (curNo.get() > allNum) {
            return;
        }
        List<AppItem> marketPluginList = model.getMarketPluginList();
        if (null != marketPluginList && marketPackageNum < marketPluginList.size()) {
            AppItem appItem = marketPluginList.get(marketPackageNum);
            if (null == appItem) {
                Logger.error(TAG, "market package is null.");
                return;
            }
            List<PluginListItem> pluginList = appItem.getPluginList();
            // A package whose plugin list is null does not advance here, so the same package is
            // passed to downloadPlugin, which rejects it.
            if (null != pluginList && marketUpdateNum == pluginList.size()) {
                marketPackageNum++;
                marketUpdateNum = 0;
            }
            // Re-checked after advancing, because the increment can move past the last package.
            if (marketPackageNum >= marketPluginList.size()) {
                Logger.error(TAG, "Already last market package.");
                return;
            }
            AppItem app = marketPluginList.get(marketPackageNum);
            downloadPlugin(app);
        } else {
            // Reached when there is no market list or the package index already points past its
            // end.
            Logger.debug(TAG, "download market plugin complete(3).");
        }
    }

    /**
     * Downloads one phone plugin archive into pluginManager.getDownloadDir(symbolicName).
     * ProgressInfoCallback handles retries, unpacking and progress. With an empty URL the callback
     * is never invoked, so the sequential chain in downloadPluginList ends there.
     */
    protected void batchDownloadPlugins(Map<String, String> plugin, final Callback<Boolean> callback) {
        String url = plugin.get("url");
        if (StringUtils.isEmpty(url)) {
            Logger.warn(TAG, "Url is null or empty, download phone plug-ins failure.");
            return;
        }
        final String symbolicName = plugin.get("symbolicName");
        String tmpFile = pluginManager.getDownloadDir(symbolicName);
        DownloadFile downloadFile = new DownloadFile(tmpFile);
        fileUtil.downLoadFile(url, downloadFile, DOWNLOAD_PLUGIN_TIMEOUT,
            new ProgressInfoCallback(symbolicName, tmpFile, plugin, callback, url));
    }

    /**
     * Downloads one market plugin's phone part and always ends in exactly one sendSuccessMessage
     * or sendFailMessage, which moves the market chain on. A missing URL counts as success. Final
     * results are reposted to handler so the counters change on its thread.
     */
    protected void downloadNativePlugin(final PluginListItem plugin) {
        final String url = plugin.getDownloadURL();
        if (StringUtils.isEmpty(url)) {
            Logger.error(TAG, "Download url is null.");
            sendSuccessMessage();
            return;
        }
        final String symbolicName = plugin.getSymbolicName();
        final String tmpFile = pluginManager.getDownloadDir(symbolicName);
        DownloadFile downloadFile = new DownloadFile(tmpFile);
        fileUtil.downLoadFile(url, downloadFile, Params.HTTP_DOWNLOAD_TIMEOUT, new Callback<ProgressInfo>() {
            @Override
            public void exception(ActionException exception) {
                Logger.error(TAG, "downLoadFile exception", exception);
                handler.post(() -> sendFailMessage(symbolicName));
            }

            @Override
            public void handle(ProgressInfo progressInfo) {
                // return null只是为了回调
                Boolean resultBoolean = progressInfo.getResult();
                // A null result is an intermediate progress report. It is ignored here, so market
                // downloads report no speed.
                if (resultBoolean == null) {
                    return;
                }
                handler.post(() -> {
                    if (resultBoolean) {
                        // The local plugin record is refreshed with the new version before the
                        // success is counted.
                        upgradeAppUtil.refreshLocalPlugin(tmpFile, symbolicName, plugin.getNewVersion());
                        sendSuccessMessage();
                    } else {
                        sendFailMessage(symbolicName);
                    }
                });
            }
        });
    }

    /**
     * Downloads the phone plugin set strictly one at a time. The anonymous callback keeps the
     * iterator and starts the next plugin only after the previous one reports true. A false result
     * or an exception ends the chain, and the remaining plugins are not attempted.
     */
    private void downloadPluginList() {
        if (curNo.get() > allNum) {
            return;
        }
        Set<Map<String, String>> toDownloadPlugins = model.getPhonePluginList();
        // Nothing starts when the set is empty or when curNo already covers its size.
        if (null == toDownloadPlugins || toDownloadPlugins.isEmpty() || curNo.get() >= toDownloadPlugins.size()) {
            Logger.debug(TAG, "NO plugin list need download");
        } else {
            final Iterator<Map<String, String>> iterator = toDownloadPlugins.iterator();
            if (iterator.hasNext()) {
                batchDownloadPlugins(iterator.next(), new Callback<Boolean>() {

                    @Override
                    public void exception(ActionException exception) {
                        Logger.error(TAG, "Failed to download plugin, stopped", exception);
                    }

                    @Override
                    public void handle(Boolean result) {
                        // 上一次成功才继续下一次下载
                        if (result && iterator.hasNext()) {
                            // 继续下一个
                            Logger.info(TAG, "download next");
                            // Passing this keeps the same iterator, so each call takes the
                            // following element of the set.
                            batchDownloadPlugins(iterator.next(), this);
                        }
                    }
                });
            }
        }
    }

    /**
     * 处理不同平台插件下载逻辑
     *
     * @param app app对象
     */
    protected void downloadPlugin(AppItem app) {
        // Guards against a missing package, a missing plugin list, or a plugin index beyond the
        // list. Any of these only logs, so no message moves the market chain forward.
        if (null == app || null == app.getPluginList() || marketUpdateNum >= app.getPluginList().size()) {
            Logger.error(TAG, "nothing update= %s", String.valueOf(marketPackageNum));
            return;
        }
        // appStatus 2 downloads the phone part directly. Statuses 1, 4 and -1 go through
        // installMarketPlugin. Any other status only logs and does not advance.
        if (2 == app.getAppStatus()) {
            downloadNativePlugin(app.getPluginList().get(marketUpdateNum));
        } else if (1 == app.getAppStatus()
            || 4 == app.getAppStatus()
            || -1 == app.getAppStatus()) {
            String deviceId = model.getDeviceId();
            installMarketPlugin(deviceId, app.getAppStatus(), app.getPluginList().get(marketUpdateNum),
                app.getAppId());
        } else {
            Logger.error(TAG, "nothing need= %s", String.valueOf(marketUpdateNum));
        }
    }

    /**
     * Asks the helper to install or update the app on the device. A failure is counted for this
     * plugin. On success, nativeType "1" also downloads the phone part; any other type counts as
     * done at once.
     */
    private void downOntMarketPlugin(final String operation, String appId, final PluginListItem plugin) {
        getUpgradeAppHelper().operateApp(appId, operation, new Callback<Boolean>() {
            @Override
            public void exception(ActionException exception) {
                Logger.error(TAG, "downOntMarketPlugin fail", exception);
                sendFailMessage(plugin.getSymbolicName());
            }

            @Override
            public void handle(Boolean t) {
                if ("1".equals(plugin.getNativeType())) {
                    downloadNativePlugin(plugin);
                } else {
                    sendSuccessMessage();
                }
            }
        });
    }

    /**
     * 安装市场插件
     *
     * @param deviceId 设备id
     * @param appStatus 插件状态
     * @param plugin 插件对象
     * @param appId appId
     */
    private void installMarketPlugin(final String deviceId, final int appStatus, final PluginListItem plugin,
        final String appId) {
        // Only nativeType "0" and "1" involve the device. Operation is "update" for appStatus 4,
        // else "install". With channel support (case-insensitive "TRUE") the device operation
        // runs. Without it, "0" counts as done and "1" downloads the phone part. For example,
        // appStatus -1, nativeType "1" and support "false" lead to downloadNativePlugin.
        if ("0".equals(plugin.getNativeType())
            || "1".equals(plugin.getNativeType())) {
            String operation;
            if (4 == appStatus) {
                operation = "update";
            } else {
                operation = "install";
            }
            String supprotPlugin = getUpgradeAppHelper().getSupportChannelPlugin(deviceId);
            if ("TRUE".equalsIgnoreCase(supprotPlugin)) {
                downOntMarketPlugin(operation, appId, plugin);
            } else {
                if ("0".equals(plugin.getNativeType())) {
                    sendSuccessMessage();
                } else {
                    downloadNativePlugin(plugin);
                }
            }
        } else {
            // Any other native type is treated as phone-only and downloaded directly.
            downloadNativePlugin(plugin);
        }
    }

    /**
     * Checks failure combinations in a fixed order and answers the caller with an exception for
     * the first match. OFFLINE needs only the ONT side, while NO_READY, FAILURE and TIMEOUT need
     * both sides. For example, ONT FAILURE with phone NEWLY is not a failure, so the caller later
     * gets NOTNEED or UPGRADE.
     */
    private boolean isFailedPluginStatus(Callback<ISmarthomeEngineService.UpgradeType> callback) {
        // 是否所有更新插件请求都没数据返回
        if (ActionStatus.NO_READY == checkPluginAS && ActionStatus.NO_READY == checkPhoneAS) {
            Logger.warn(TAG, "plugin query NOREADY.");
            callback.exception(new ActionException("-6", "CHECK_UPGRADE_NO_READY"));
            return true;
        }

        // 是否所有更新ont侧插件请求都为offline
        if (ActionStatus.OFFLINE == checkPluginAS) {
            Logger.warn(TAG, "ont plugin query OFFLINE.");
            callback.exception(getPhonePluginUpdateHelper().organizeCallbackException("-6",
                "CHECK_UPGRADE_OFFLINE", checkNeededUpgradeResponse));
            return true;
        }

        // 是否所有更新插件请求都得到异常的返回结果
        if (ActionStatus.FAILURE == checkPluginAS && ActionStatus.FAILURE == checkPhoneAS) {
            Logger.warn(TAG, "plugin query fail.");
            callback.exception(getPhonePluginUpdateHelper().organizeCallbackException("-6",
                "CHECK_UPGRADE_FAILED", checkNeededUpgradeResponse));
            return true;
        }

        // 是否所有更新插件请求都连接超时
        if (ActionStatus.TIMEOUT == checkPluginAS && ActionStatus.TIMEOUT == checkPhoneAS) {
            Logger.warn(TAG, "plugin query timeout.");
            callback.exception(new ActionException("-6", "CHECK_UPGRADE_TIMEOUT"));
            return true;
        }
        return false;
    }

    /**
     * Writes the joined result into the model, so later installation reads what was found. Either
     * side reporting NEED_UPDATE makes the answer true. Any queued phone plugin whose "Type" is
     * "core" marks the phone update as forced; nothing here sets that flag back to false.
     */
    private boolean isNeedUpdate() {
        boolean isNeedUpdate = false;
        if (ActionStatus.NEED_UPDATE == checkPluginAS) {
            isNeedUpdate = true;
            model.setOntPluginUpdate(true);
            model.setOntForceUpdrade(isForceOntPlugin);
        }
        if (ActionStatus.NEED_UPDATE == checkPhoneAS) {
            isNeedUpdate = true;
            model.setPhoneUpdate(true);
            model.setPhonePluginList(downloadPlugins);
            for (Map<String, String> pluginInfo : downloadPlugins) {
                String type = pluginInfo.get("Type");
                if ("core".equals(type)) {
                    model.setPhoneForceUpgrade(true);
                }
            }
        }
        return isNeedUpdate;
    }

    /**
     * Asks the server for the preload plugin list, using the PPPoE account and family ID of the
     * login bean. A request error is recorded as FAILURE and reported right away. A success goes
     * to processQueryPlugin with no update found yet.
     */
    protected void queryPhonePluginList(final Callback<ISmarthomeEngineService.UpgradeType> callback) {
        JSONObject params = new JSONObject();
        params.put("Account", userSDKCache.getLoginBean().getPppoeAccount());
        params.put("familyID", userSDKCache.getLoginBean().getFamilyId());
        xcAdapter.sendXCRequest("rest/app/plugin/v1/preload-plugin-list", HttpMethod.GET, params,
            new Response.Listener<JSONObject>() {
                @Override
                public void onError(ActionException error) {
                    Logger.error(TAG, "", error);
                    checkPhoneAS = ActionStatus.FAILURE;
                    dealQueryResult(callback);
                }

                @Override
                public void onSuccess(JSONObject result) {
                    processQueryPlugin(result, false, callback);
                }
            });
    }

    /**
     * Another way to build downloadPlugins. Only entries with nativeType "1" or "2" and
     * pluginStatus other than "2" are checked. Local NCE plugins missing from the response are
     * deleted. The non-short-circuit | calls isThisNeedUpdate for every qualifying entry, so each
     * can still add to downloadPlugins after an earlier one returned true.
     */
    private void processQueryPlugin(JSONObject resp, boolean isNeedUpdate,
        final Callback<ISmarthomeEngineService.UpgradeType> callback) {
        downloadPlugins.clear();
        try {
            JSONArray jsonArray = JSON.parseArray(JsonUtil.getParameter(resp, "pluginList"));
            List<Plugin> plugins = pluginManager.getNcePlugins();
            List<String> allCloudPlugin = new ArrayList<>();
            for (Plugin p : plugins) {
                // The sync flag is written once per local NCE plugin, which means it is written
                // only when at least one exists.
                baseSharedPreferences.setBoolean(pluginManager.getAccountId(), "is_sync_plugins", true);
                allCloudPlugin.add(p.getSymbolicName());
            }
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                if (null == jsonObject) {
                    continue;
                }
                String nativeType = JsonUtil.getParameter(jsonObject, "nativeType");
                String installed = JsonUtil.getParameter(jsonObject, "pluginStatus");
                String symbolicName = JsonUtil.getParameter(jsonObject, "symbolicName");
                // Names are removed before the type filter, so any plugin listed by the server is
                // kept, even one skipped below.
                allCloudPlugin.remove(symbolicName);// 实时更新的时候需要做这个过滤
                if (("2".equals(nativeType)
                    || "1".equals(nativeType))
                    && !"2".equals(installed)) {
                    isNeedUpdate = isNeedUpdate | upgradeAppUtil.isThisNeedUpdate(jsonObject, symbolicName,
                        downloadPlugins);
                }
            }
            // 多余的插件需要删除
            for (String symbolicName : allCloudPlugin) {
                getUpgradeAppHelper().deleteInvalidPlugin(symbolicName);
            }
        } catch (JSONException e) {
            // After a parse error the status is still set, from whatever isNeedUpdate had reached
            // before the failure.
            Logger.error(TAG, "processQueryPlugin parse json failed!");
        }
        checkPhoneAS = isNeedUpdate ? ActionStatus.NEED_UPDATE : ActionStatus.NEWLY;
        dealQueryResult(callback);
    }

    /**
     * Creates the helper on first use and passes this delegate to the factory. Without an injected
     * factory it throws SDKException instead of returning null.
     */
    protected PhonePluginUpdateHelper getPhonePluginUpdateHelper() {
        if (phonePluginUpdateHelper == null) {
            if (phonePluginUpdateHelperFactory == null) {
                throw new SDKException("Invalid internal status. Dependency is not injected correctly.");
            }
            synchronized (PhonePluginUpdateDelegate.class) {
                phonePluginUpdateHelper = phonePluginUpdateHelperFactory.create(this);
            }
        }
        return phonePluginUpdateHelper;
    }

    /**
     * Same lazy creation as getPhonePluginUpdateHelper, for the app upgrade helper.
     */
    protected UpgradeAppHelper getUpgradeAppHelper() {
        if (upgradeAppHelper == null) {
            if (upgradeAppHelperFactory == null) {
                throw new SDKException("Invalid internal status. Dependency is not injected correctly.");
            }
            synchronized (PhonePluginUpdateDelegate.class) {
                upgradeAppHelper = upgradeAppHelperFactory.create(this);
            }
        }

        return upgradeAppHelper;
    }

    /**
     * 发送插件升级进度
     *
     * @param type 广播类型
     */

    private void updateBroadcast(int type, int curNo, int allNo, long fileSize) {
        // Builds one progress report and sends it to pupiCallback. With type
        // QUERY_TYPE_PLUGIN_PLATFORM, reaching the phone plugin count while a market update is
        // pending starts the market phase. A count above the total raises both the reported and
        // the stored total. The status is FAILED if any failure is recorded, SUCCESSED when the
        // count equals the total, otherwise PROCESSING. For example, 3 of 5 with no failures
        // reports PROCESSING.
        PluginUpgradeProgressInfo proInfo = new PluginUpgradeProgressInfo();
        if (null != model && PhonePluginUpdateDelegate.QUERY_TYPE_PLUGIN_PLATFORM == type) {
            if (curNo == model.getPhonePluginSize() && model.isMarketPluginUpdate()) {
                downloadMarketPluginList();
            }
        }
        if (curNo > allNo) {
            Logger.error(TAG, "curNo is bigger than allNum. %d : %d", curNo, allNo);
            allNo = curNo;
            allNum = this.curNo.get();
        }
        if (failPlugin.isEmpty() && failItemList.isEmpty()) {
            if (curNo == allNo) {
                proInfo.setUpgradeStatus(PluginUpgradeProgressInfo.UpgradeStatus.SUCCESSED);
            } else {
                proInfo.setUpgradeStatus(PluginUpgradeProgressInfo.UpgradeStatus.PROCESSING);
            }
        } else {
            proInfo.setUpgradeStatus(PluginUpgradeProgressInfo.UpgradeStatus.FAILED);
        }
        proInfo.setUpgradeType(PluginUpgradeProgressInfo.UpgradeType.APP);
        proInfo.setCurrent(curNo);
        proInfo.setTotal(allNo);
        proInfo.setCurrentName("");
        // fileSize carries the download speed from ProgressInfoCallback, and 0 for completion
        // reports.
        proInfo.setCurrentSpeed(fileSize);
        pupiCallback.handle(proInfo);
    }

    /**
     * 安装市场插件成功发送消息
     */
    protected void sendSuccessMessage() {
        // Moves to the next plugin of the package and counts one completion. Type 4 never triggers
        // the phase switch in updateBroadcast. The call then continues the market chain.
        marketUpdateNum++;
        updateBroadcast(4, curNo.incrementAndGet(), allNum, 0);
        downloadMarketPluginList();
    }

    /**
     * 安装市场插件失败发送消息
     *
     * @param symbolicName 包名
     */
    protected void sendFailMessage(String symbolicName) {
        // Same bookkeeping as sendSuccessMessage, but the plugin is recorded through addRetryList,
        // so later reports show FAILED.
        marketUpdateNum++;
        upgradeAppUtil.addRetryList(symbolicName, model, failItemList);
        updateBroadcast(4, curNo.incrementAndGet(), allNum, 0);
        downloadMarketPluginList();
    }

    @SuppressLint("DefaultLocale")
    private class ProgressInfoCallback implements Callback<ProgressInfo> {
        private final String symbolicName;
        private final String tmpFile;
        private final Map<String, String> plugin;
        private final Callback<Boolean> callback;
        private final String url;
        int retryCount;

        public ProgressInfoCallback(String symbolicName, String tmpFile, Map<String, String> plugin,
            Callback<Boolean> callback, String url) {
            this.symbolicName = symbolicName;
            this.tmpFile = tmpFile;
            this.plugin = plugin;
            this.callback = callback;
            this.url = url;
        }

        @Override
        public void exception(ActionException exception) {
            if (retryCount < RETRY_COUNT) {
                // The retry passes this, so the same retryCount keeps counting across attempts.
                fileUtil.downLoadFile(url, new DownloadFile(tmpFile), DOWNLOAD_PLUGIN_TIMEOUT, this);
                retryCount++;
            } else {
                upgradeAppUtil.addFailPlugin(symbolicName, failPlugin);
                Logger.error(TAG, "downLoadFile exception", exception);
                callback.exception(exception);
                // Progress is reposted to handler so that updateBroadcast runs on the handler's
                // thread.
                handler.post(() -> updateBroadcast(QUERY_TYPE_PLUGIN_PLATFORM, curNo.get(), allNum, 0));
            }
        }

        @SuppressLint("DefaultLocale")
        @Override
        public void handle(ProgressInfo progressInfo) {
            Boolean success = progressInfo.getResult();
            if (null == success) {
                handler.post(() -> updateBroadcast(QUERY_TYPE_PLUGIN_PLATFORM, curNo.get(), allNum, progressInfo
                    .getSpeed()));
                return;
            }
            if (success) {
                // The sync flag is set as soon as the download succeeds, before the archive is
                // unpacked.
                baseSharedPreferences.setBoolean(pluginManager.getAccountId(), "is_sync_plugins", true);
                String pluginPath = pluginManager.getPluginDir() + File.separator + symbolicName;
                // A success whose temporary file does not exist is treated as a failed plugin
                // rather than unpacked.
                if (new File(tmpFile).exists()) {
                    processDownloadSuccess(pluginPath, tmpFile, symbolicName, plugin, callback);
                } else {
                    Logger.error(TAG, "download file is empty, delete tmpFile %s",
                        String.valueOf(fileUtil.deleteFile(tmpFile)));
                    upgradeAppUtil.addFailPlugin(symbolicName, failPlugin);
                    callback.handle(false);
                }
            } else {
                // The partial file is deleted before any retry writes to the same path again.
                Logger.error(TAG, "download failure, delete tmpFile %s", String.valueOf(fileUtil.deleteFile(tmpFile)));
                if (retryCount < RETRY_COUNT) {
                    fileUtil.downLoadFile(url, new DownloadFile(tmpFile), DOWNLOAD_PLUGIN_TIMEOUT, this);
                    retryCount++;
                    return;
                } else {
                    upgradeAppUtil.addFailPlugin(symbolicName, failPlugin);
                    callback.handle(false);
                }
            }
            // Reached after a final success or failure but not after a retry. The caller's
            // callback has already been told, so the next download may start before this report
            // runs.
            handler
                .post(() -> updateBroadcast(QUERY_TYPE_PLUGIN_PLATFORM, curNo.incrementAndGet(), allNum, 0));

        }
    }

    /**
     * Unpacks the archive into a sibling directory named pluginPath + "_temp", then lets
     * updatePluginFile move it into pluginPath. Any leftover temp directory is deleted first. For
     * a plugin directory "/p" and plugin "a", it unpacks into "/p/a_temp/" and installs into
     * "/p/a". On success the version is stored per account under the plugin's symbolic name.
     */
    private void processDownloadSuccess(String pluginPath, String tmpFile, final String symbolicName,
        final Map<String, String> plugin, final Callback<Boolean> callback) {
        String pluginAbsoluteDirPath = pluginPath + "_temp" + File.separator;
        File tepFile = new File(pluginAbsoluteDirPath);
        if (tepFile.exists()) {
            fileUtil.deleteFile(tepFile);
        }
        zipUtil.unzip(tmpFile, pluginAbsoluteDirPath);// 解压到临时文件夹
        boolean result = upgradeAppUtil.updatePluginFile(pluginAbsoluteDirPath, pluginPath);
        if (result) {
            // 版本保存
            String version = plugin.get("version");
            baseSharedPreferences.setStringByName(pluginManager.getAccountId(), symbolicName, version);
            callback.handle(true);
        } else {
            upgradeAppUtil.addFailPlugin(symbolicName, failPlugin);
            callback.handle(false);
        }
    }

    /**
     * Handles the answer to the ONT need-update check. An empty object, a non-"0" error code or
     * unparsable JSON reports current 0 and starts platform polling. "true" reports and asks the
     * helper to prepare the ONT update. Any other value stops polling, then starts phone
     * installation or reports SUCCESSED when nothing is pending.
     */
    public void processSuccessResponse(String deviceId, String resp, final Callback<PluginUpgradeProgressInfo> callback,
        PluginUpgradeProgressInfo proInfo) {
        try {
            JSONObject jsonObject = FastJsonAdapter.parseObject(resp);
            if (jsonObject.size() <= 0) {
                Logger.debug(TAG, "Is need update with a response is empty.");
                // 查不到也允许查询市场插件
                proInfo.setCurrent(0);
                callback.handle(proInfo);
                checkPluginPlatform(callback);
            } else {
                if ("0".equals(RestUtil.getErrorCode(jsonObject))) {
                    String isNeedUpdate = JsonUtil.getParameter(jsonObject, "isNeedUpdate");
                    if ("true".equalsIgnoreCase(isNeedUpdate)) {
                        Logger.debug(TAG, "Ont Plugins need update.");
                        // 需要升级先更新
                        proInfo.setCurrent(0);
                        callback.handle(proInfo);
                        getUpgradeAppHelper().notifyOntUpdatePrePlugin(deviceId, callback);
                    } else {
                        Logger.debug(TAG, "Ont Plugins do not need upate with a status [false].");
                        // Setting isStop makes any later checkPluginPlatform call reset instead of
                        // scheduling another poll.
                        isStop = true;
                        proInfo.setUpgradeStatus(PluginUpgradeProgressInfo.UpgradeStatus.PROCESSING);
                        proInfo.setUpgradeType(PluginUpgradeProgressInfo.UpgradeType.APP);
                        proInfo.setTotal(0);
                        proInfo.setCurrent(0);
                        callback.handle(proInfo);
                        // 如果手机侧有内置插件需要安装，执行安装操作
                        if (model.isPhoneUpdate() || model.isMarketPluginUpdate()) {
                            startUpdatePhonePlugin();
                        } else {
                            Logger.warn(TAG, "NO phone plugin need update");
                            proInfo.setUpgradeStatus(PluginUpgradeProgressInfo.UpgradeStatus.SUCCESSED);
                            callback.handle(proInfo);
                        }
                    }
                } else {
                    // 查不到也允许查询市场插件
                    proInfo.setCurrent(0);
                    callback.handle(proInfo);
                    checkPluginPlatform(callback);
                }
            }
        } catch (JSONException e1) {
            Logger.error(TAG, "checkOntPluginNeedUpdate failed -- JSONObject");
            // 查不到也允许查询市场插件
            proInfo.setCurrent(0);
            callback.handle(proInfo);
            checkPluginPlatform(callback);
        }
    }
}
