/*
 * Maintains the phone-side plugin apps: it lists them, fetches their icons and details, and
 * installs, upgrades and uninstalls them. It does this by combining REST calls made through
 * xcAdapter with a local plugin directory and the cached app lists kept by appWrapper and shared
 * preferences. A list query runs queryXcAppList, then callbackQueryXcAllAppList, which reconciles
 * the server list with local plugins and deletes stale directories. It then runs
 * dealQueryAppListResult, where getAppInfo sets the install and upgrade flags and rewrites both
 * caches. Install, upgrade and uninstall first find the module in the cache by appId, then act
 * locally, remotely or both according to its native type. Downloads end in DownloadAppCallback,
 * which retries, unzips into a temp directory, swaps it in and posts results to the main thread.
 */
package com.huawei.netopen.mobile.sdk.impl.service.app;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.entity.DownloadFile;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.CommonUtil;
import com.huawei.netopen.common.util.FileUtil;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.StringSDKUtils;
import com.huawei.netopen.common.util.ThreadUtils;
import com.huawei.netopen.common.util.ZipUtil;
import com.huawei.netopen.common.util.filetransfer.ProgressInfo;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter;
import com.huawei.netopen.mobile.sdk.impl.xcservice.app.XCApplicationService;
import com.huawei.netopen.mobile.sdk.network.http.HttpMethod;
import com.huawei.netopen.mobile.sdk.network.http.Response;
import com.huawei.netopen.mobile.sdk.plugin.PluginManager;
import com.huawei.netopen.mobile.sdk.service.app.IMaintenanceApplicationService;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppDetail;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppIcon;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppInfo;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppModule;
import com.huawei.netopen.mobile.sdk.service.app.pojo.InstallAppResult;
import com.huawei.netopen.mobile.sdk.service.app.pojo.UnInstallAppResult;
import com.huawei.netopen.mobile.sdk.service.app.pojo.UpgradeAppResult;
import com.huawei.netopen.mobile.sdk.wrapper.AppWrapper;
import com.huawei.netopen.mobile.sdk.wrapper.CommonWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import unnamed.ExceptionHandledAnnotation;
import unnamed.Checked;
import javax.inject.Inject;

public class MaintenanceApplicationService implements IMaintenanceApplicationService {
    /**
     * Used as the log tag and returned by getName; it takes the simple name of
     * XCApplicationService, not of this class.
     */
    static final String TAG = XCApplicationService.class.getSimpleName();

    /**
     * Extra download attempts made by DownloadAppCallback after a failure; with 2, one download is
     * tried at most three times.
     */
    private static final int RETRY_COUNT = 2;

    /**
     * Passed as the timeout argument of every downLoadFile call in this class, including retries.
     */
    private static final int TIMEOUT_THRESHOLD = 3000;

    @NonNull
    private final CommonWrapper commonWrapper;

    @NonNull
    private final BaseSharedPreferences baseSharedPreferences;

    @NonNull
    private final XCAdapter xcAdapter;

    @NonNull
    private final PluginManager pluginManager;

    @NonNull
    private final AppWrapper appWrapper;

    @NonNull
    private final FileUtil fileUtil;

    @NonNull
    private final ZipUtil zipUtil;

    /**
     * Runs UnInstallAppTask away from the caller's thread; each task then posts its result back
     * through the main looper.
     */
    @NonNull
    final ThreadUtils threadUtils;

    /**
     * Set to the cache entry whose appId matches the last installApp call, or null if none
     * matched; it is reset to null at the start of each call, so the response listener reads a
     * final local copy taken before the request is sent.
     */
    protected AppModule curInstallAppModule = null;

    /**
     * Same role as curInstallAppModule, for upgradeApp; reset to null and refilled on every call.
     */
    protected AppModule curUpgradeAppModule = null;

    /**
     * Same role as curInstallAppModule, for unInstallApp; reset to null and refilled on every
     * call.
     */
    protected AppModule curUninstallAppModule = null;

    @ExceptionHandledAnnotation
    @Checked
    @Override
    public void queryAllAppList(Callback<List<AppInfo>> callback) {
        // The fresh list is filled only on a successful server response; on error it stays empty,
        // which makes dealQueryAppListResult fall back to the offline plugins.
        queryXcAppList(callback, new ArrayList<>());
    }

    private void queryXcAppList(Callback<List<AppInfo>> callback, List<AppModule> allAppList) {
        JSONObject lcPublicHead = commonWrapper.getBasicXcHead();
        Map<String, String> parma = new HashMap<>();
        // The gateway MAC stored in preferences is sent as the "mac" query parameter.
        parma.put("mac", baseSharedPreferences.getString("mac"));
        xcAdapter.sendXCRequest(parma, "rest/omapp/plugin/v1/app-list", HttpMethod.GET, lcPublicHead,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        // 首次调用时清除预置应用产生的缓存
                        if (baseSharedPreferences.isTrue("isLoadPreloadPlugin", true)) {
                            baseSharedPreferences.setBoolean("isLoadPreloadPlugin", false);
                            baseSharedPreferences.setString("LOCAL_APP_CACHE", new JSONArray().toString());
                            baseSharedPreferences.setString("ALL_APP_CACHE", new JSONArray().toString());

                            pluginManager.clearCatchedPlugin();
                        }
                        // Set on every successful fetch, whether or not the one-time clearing
                        // above ran.
                        baseSharedPreferences.setBoolean("IS_SYNC_PLUGINS", true);
                        callbackQueryXcAllAppList(result, callback, allAppList);
                    }

                    @Override
                    public void onError(ActionException e) {
                        dealQueryAppListResult(callback, allAppList);
                    }
                });
    }

    /**
     * Reconciles the server list with locally present plugins and then builds the result. For
     * example, with local {A, B, C} and online A (status "2") and B: A's directory is deleted and
     * its cache entry marked uninstalled, B is kept, and C is deleted because it is not online.
     * Every online module, including status "2" ones, still goes into the result.
     */
    private void callbackQueryXcAllAppList(JSONObject result, Callback<List<AppInfo>> callback,
                                           List<AppModule> allAppList) {
        List<AppModule> onlineAppList = AppWrapper.getAppList(result);
        List<AppModule> tempAllModuleList = new ArrayList<>();
        List<AppModule> groupDeviceApps = appWrapper.queryLocalAppListFromCache();
        // 清除缓存之后,若本地缓存没有,创建对应的缓存
        if (groupDeviceApps.isEmpty()) {
            groupDeviceApps.addAll(appWrapper.getPluginListFromLocal());
        }
        // Holds local symbolic names not yet matched by an online entry; names left over after the
        // loop are the ones to delete.
        List<String> localPluginList = new ArrayList<>();
        for (AppModule appModule : groupDeviceApps) {
            localPluginList.add(appModule.getSymbolicName());
        }

        for (AppModule appModule : onlineAppList) {
            // Online entries with plugin status "2" that also exist locally lose their directory
            // and cache install flag, and are dropped from the pending list so they are not
            // deleted twice.
            if ("2".equals(appModule.getPluginStatus()) && localPluginList.contains(appModule.getSymbolicName())) {
                deleteInvalidPlugin(groupDeviceApps, appModule.getSymbolicName());
                localPluginList.remove(appModule.getSymbolicName());
            }

            if (localPluginList.contains(appModule.getSymbolicName())) {
                localPluginList.remove(appModule.getSymbolicName());
            }
            tempAllModuleList.add(appModule);
        }
        // 在线列表中不存在的本地插件，需要将本地此插件目录删除
        for (String pluginName : localPluginList) {
            deleteInvalidPlugin(groupDeviceApps, pluginName);
        }

        // Appended into the caller's list object, so the success and error paths hand the same
        // list to dealQueryAppListResult.
        allAppList.addAll(tempAllModuleList);
        // Called after the deletions above so the refresh sees the reduced plugin set.
        pluginManager.refreshSmartHomeList();
        dealQueryAppListResult(callback, allAppList);
    }

    /**
     * Always deletes <pluginDir>/<name>, even when no cache entry matches; only a matching entry
     * is flipped to uninstalled and written back with the "uninstall" action.
     */
    private void deleteInvalidPlugin(List<AppModule> groupDeviceApps, String localPlugin) {
        File pluginFile = new File(pluginManager.getPluginDir() + File.separator + localPlugin);
        fileUtil.deleteFile(pluginFile);

        AppModule temp = appWrapper.findAppModuleByName(groupDeviceApps, localPlugin);
        if (null == temp) {
            return;
        }
        temp.setInstallStatus(false);

        // 更新本地缓存
        appWrapper.updateCache(temp, "uninstall");
    }

    /**
     * Converts modules through getAppInfo, which also rewrites both caches. If that yields
     * nothing, it lists the plugins found locally instead; these are not written to any cache. The
     * callback runs on whichever thread delivered the network listener.
     */
    private void dealQueryAppListResult(Callback<List<AppInfo>> callback, List<AppModule> allAppList) {
        List<AppInfo> appList = getAppInfo(allAppList);

        // 在线列表查询之后为空, 需要查询离线应用
        if (appList.isEmpty()) {
            List<AppModule> appModules = appWrapper.getPluginListFromLocal();
            for (AppModule appModule : appModules) {
                appList.add(getAppInfo(appModule));
            }
        }

        // 根据AppId字段进行排序
        Collections.sort(appList, (o1, o2) -> {
            if (CommonUtil.isParamsEmpty(o1.getAppId(), o2.getAppId())) {
                return 0;
            }
            return o1.getAppId().compareTo(o2.getAppId());
        });
        callback.handle(appList);
    }

    @ExceptionHandledAnnotation
    @Checked
    @Override
    public void getAppImage(List<String> imageNameList, Callback<List<AppIcon>> callback) {
        // A null or empty list fails with code "-5", the same code used for an empty appId
        // elsewhere.
        if (imageNameList == null || imageNameList.isEmpty()) {
            callback.exception(new ActionException("-5"));
            return;
        }
        queryXcImgList(imageNameList, callback);
    }

    private void queryXcImgList(List<String> imageNameList, Callback<List<AppIcon>> callback) {
        // The request body is built by appWrapper from the requested image names.
        JSONObject parameters = appWrapper.createQueryAppImageListPacket(imageNameList);
        xcAdapter.sendXCRequest("rest/omapp/plugin/v1/app-icon-list/action/query", HttpMethod.POST, parameters,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        // Parse problems do not reach callback.exception; the caller receives
                        // whatever icons were parsed, possibly none.
                        List<AppIcon> imageList = getAppImageList(result);
                        callback.handle(imageList);
                    }

                    @Override
                    public void onError(ActionException e) {
                        callback.exception(e);
                        Logger.error(TAG, "failed to queryXcImgList");
                    }
                });
    }

    /**
     * Reads "appList" as a string and re-parses it as an array. Each object maps iconDigest to
     * imageAbstract and icon to imageString. A missing list gives an empty result, null elements
     * are skipped with a warning, and a JSONException stops parsing but returns the icons
     * collected so far.
     */
    private List<AppIcon> getAppImageList(JSONObject result) {
        String appListString = JsonUtil.getParameter(result, "appList");
        List<AppIcon> appIcons = new ArrayList<>();
        if (StringUtils.isEmpty(appListString)) {
            return appIcons;
        }
        JSONObject appIconObject;
        try {
            JSONArray appList = JSON.parseArray(appListString);
            int length = appList.size();
            for (int i = 0; i < length; i++) {
                appIconObject = appList.getJSONObject(i);
                if (appIconObject != null) {
                    AppIcon appIcon = new AppIcon();
                    appIcon.setAppId(JsonUtil.getParameter(appIconObject, "appId"));
                    appIcon.setImageAbstract(JsonUtil.getParameter(appIconObject, "iconDigest"));
                    appIcon.setImageString(JsonUtil.getParameter(appIconObject, "icon"));
                    appIcon.setAppName(JsonUtil.getParameter(appIconObject, "appName"));
                    appIcons.add(appIcon);
                } else {
                    Logger.warn(TAG, "queryAppImageList--appList has null element");
                }
            }
        } catch (JSONException e) {
            Logger.error(TAG, e.toString());
        }
        return appIcons;
    }

    /**
     * Reads only the local cache, with no network call, and answers synchronously on the caller's
     * thread. Every entry is reported as installed, whatever the module's own flag says.
     */
    @Override
    public void queryAllLocalAppList(Callback<List<AppInfo>> callback) {
        List<AppModule> allAppList = appWrapper.queryLocalAppListFromCache();
        List<AppInfo> appList = new ArrayList<>();
        AppInfo appInfo;
        for (AppModule appModule : allAppList) {
            appInfo = new AppInfo();
            appInfo.setAppId(appModule.getAppId());
            appInfo.setName(appModule.getName());
            appInfo.setImage(appModule.getImage());
            appInfo.setTitle(appModule.getTitle());
            appInfo.setInstallStatus(true);
            appInfo.setNeedUpgrade(appModule.isNeedUpgrade());
            appList.add(appInfo);
        }
        callback.handle(appList);
    }

    @ExceptionHandledAnnotation
    @Checked
    @Override
    public void queryAppDetail(String appId, Callback<AppDetail> callback) {
        if (StringUtils.isEmpty(appId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        queryXcAppDetail(appId, callback);
    }

    /**
     * Reports failures by code: "-6" when appList is missing or empty, "-7" when it cannot be
     * parsed, and server errors are passed on unchanged.
     */
    private void queryXcAppDetail(String appId, Callback<AppDetail> callback) {
        JSONObject request = appWrapper.createQueryAppInfoPacket(appId);
        xcAdapter.sendXCRequest("rest/omapp/plugin/v1/app-detail-list/action/query", HttpMethod.POST, request,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        String appListString = JsonUtil.getParameter(result, "appList");
                        if (StringUtils.isEmpty(appListString)) {
                            callback.exception(new ActionException("-6", "no appList"));
                            return;
                        }
                        try {
                            JSONArray appList = JSON.parseArray(appListString);
                            if (appList.size() == 0) {
                                callback.exception(new ActionException("-6",
                                        "no AppDetail return, maybe appId is NOT exist"));
                                return;
                            }
                            callback.handle(parseAppDetail(appList));
                        } catch (JSONException e) {
                            callback.exception(new ActionException("-7", e.getMessage()));
                        }
                    }

                    @Override
                    public void onError(ActionException actionException) {
                        callback.exception(actionException);
                    }
                });
    }

    /**
     * Uses only the first app object and the first non-null entry of its lstSymbolicName. The
     * installed version comes from the local cache, or "" when that plugin is not cached. If no
     * entry is usable, the loop never runs its body, so even the description stays unset.
     */
    @androidx.annotation.NonNull
    private AppDetail parseAppDetail(JSONArray appList) throws JSONException {
        AppDetail appDetail = new AppDetail();
        JSONObject appObject = appList.getJSONObject(0);
        String detail = JsonUtil.optString(appObject, "appDescription");
        JSONArray pluginList = JsonUtil.getArrayParameter(appObject, "lstSymbolicName");
        // 只取第一个有效的模块
        for (int i = 0; i < pluginList.size(); i++) {
            JSONObject plugin = pluginList.getJSONObject(i);
            if (plugin == null) {
                continue;
            }
            String symbolicName = JsonUtil.getParameter(plugin, "symbolicName");
            String fileSize = JsonUtil.getParameter(plugin, "phonePluginSize");
            String pluginVersion = JsonUtil.getParameter(plugin, "pluginVersion");
            String developer = JsonUtil.getParameter(plugin, "company");
            List<AppModule> localAppList = appWrapper.queryLocalAppListFromCache();
            AppModule installAppModule = appWrapper.findAppModuleByName(localAppList, symbolicName);
            appDetail.setInstalledVersion(installAppModule == null ? "" : installAppModule.getPluginVersion());
            appDetail.setVersion(pluginVersion);
            appDetail.setDeveloper(developer);
            // The size string is converted by StringSDKUtils.stringToInt before it is stored.
            appDetail.setFileSize(StringSDKUtils.stringToInt(fileSize));
            appDetail.setDetail(detail);
            break;
        }
        return appDetail;
    }

    @ExceptionHandledAnnotation
    @Checked
    @Override
    public void unInstallApp(String appId, String type, Callback<UnInstallAppResult> callback) {
        Logger.info(TAG, "unInstallApp " + appId + " " + type);
        // 应用id不合法
        if (StringUtils.isEmpty(appId)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        // The search covers the full cached app list, not only installed apps, and compares appIds
        // case-insensitively.
        List<AppModule> allAppList = appWrapper.queryAllAppListFromCache();
        curUninstallAppModule = null;
        // The loop does not stop on a match that is not type "2", so with duplicate ids the last
        // match is kept; the first type "2" match returns immediately and skips the server.
        for (AppModule appModule : allAppList) {
            Logger.info(TAG, "queryLocalAppListFromCache appModule: " + appModule.toJSON());
            if (appModule.getAppId().equalsIgnoreCase(appId)) {
                curUninstallAppModule = appModule;
                if ("2".equals(appModule.getNativeType())) {
                    threadUtils.execute(new UnInstallAppTask(callback, appModule));
                    return;
                }
            }
        }
        // If no cached module matched, the server request is still sent, and the caller gets
        // success as soon as the server accepts it.
        final AppModule uninstallModule = curUninstallAppModule;
        JSONObject parameters = appWrapper.createOperateAppPacketSafe(appId, type, "uninstall");

        xcAdapter.sendXCRequest("rest/omapp/plugin/v1/manuallyoperateplugin", HttpMethod.POST, parameters,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        // Only native type "1" modules need local file removal after the server
                        // accepts the uninstall; other types report success directly.
                        if (null != uninstallModule && "1".equals(uninstallModule.getNativeType())) {
                            threadUtils.execute(new UnInstallAppTask(callback, uninstallModule));
                        } else {
                            UnInstallAppResult baseResult = new UnInstallAppResult();
                            baseResult.setSuccess(true);
                            callback.handle(baseResult);
                        }

                    }

                    @Override
                    public void onError(ActionException e) {
                        callback.exception(e);
                        Logger.error(TAG, "unInstallApp failed");
                    }
                });
    }

    /**
     * 卸载应用的任务
     */
    protected class UnInstallAppTask implements Runnable {
        private final Callback<UnInstallAppResult> callback;

        private final AppModule appModule;

        public UnInstallAppTask(Callback<UnInstallAppResult> callback, AppModule appModule) {
            this.callback = callback;
            this.appModule = appModule;
        }

        /**
         * Runs on a threadUtils worker. It deletes the plugin directory, clears the plugin
         * manager's cached plugins, marks the module uninstalled and writes the cache. Only then
         * does it post to the main thread, so the callback sees the updated state. It has no
         * failure path: the callback always receives success.
         */
        @Override
        public void run() {
            // Removes the extracted directory only; the <symbolicName>.zip archive beside it is
            // not touched here.
            File temp = new File(pluginManager.getPluginDir() + File.separator + appModule.getSymbolicName());
            fileUtil.deleteFile(temp);

            // 卸载后清除动态插件的插件缓存
            pluginManager.clearCatchedPlugin();

            // 更新应用的安装状态
            appModule.setInstallStatus(false);
            // 更新本地缓存
            appWrapper.updateCache(appModule, "uninstall");

            // 更新完本地文件以及缓存之后回调到主线程
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    UnInstallAppResult baseResult = new UnInstallAppResult();
                    baseResult.setSuccess(true);
                    callback.handle(baseResult);
                }
            });
        }
    }

    @ExceptionHandledAnnotation
    @Checked
    @Override
    public void upgradeApp(String appId, String type, Callback<UpgradeAppResult> callback) {
        if (StringUtils.isEmpty(appId)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        // Uses the same lookup rules as unInstallApp, including the last-match behaviour for
        // non-type "2" ids and the "update" action sent for the others.
        List<AppModule> allAppList = appWrapper.queryAllAppListFromCache();
        curUpgradeAppModule = null;
        for (AppModule appModule : allAppList) {
            Logger.info(TAG, "AppModule: " + appModule.toJSON());
            if (appModule.getAppId().equalsIgnoreCase(appId)) {
                curUpgradeAppModule = appModule;
                if ("2".equals(appModule.getNativeType())) {
                    upgradeApp(callback, appModule);
                    return;
                }
            }
        }
        final AppModule upgradeModule = curUpgradeAppModule;
        JSONObject request = appWrapper.createOperateAppPacketSafe(appId, type, "update");
        xcAdapter.sendXCRequest("rest/omapp/plugin/v1/manuallyoperateplugin", HttpMethod.POST, request,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        // A type "1" module is reinstalled locally only after the server accepts
                        // the update; other types finish with plain success.
                        if (null != upgradeModule && "1".equals(upgradeModule.getNativeType())) {
                            upgradeApp(callback, upgradeModule);
                        } else {
                            UpgradeAppResult baseResult = new UpgradeAppResult();
                            baseResult.setSuccess(true);
                            callback.handle(baseResult);
                        }
                    }

                    @Override
                    public void onError(ActionException e) {
                        callback.exception(e);
                        Logger.error(TAG, "upgradeApp failed");
                    }
                });
    }

    /**
     * Upgrades by chaining two steps. UnInstallAppTask runs on a worker and posts its result to
     * the main thread; on success that result starts downloadApp. Every download event is then
     * rewrapped as an UpgradeAppResult. A failure in either step reaches the caller through
     * exception.
     */
    protected void upgradeApp(Callback<UpgradeAppResult> callback, final AppModule appModule) {
        Logger.info(TAG, "upgradeApp " + appModule.toJSON());
        // 先卸载，再根据卸载结果进行安装应用
        Callback<UnInstallAppResult> uninstallCallback = new Callback<UnInstallAppResult>() {

            @Override
            public void handle(UnInstallAppResult result) {
                if (result.isSuccess()) {
                    Callback<InstallAppResult> installCallback = new Callback<InstallAppResult>() {
                        @Override
                        public void handle(InstallAppResult installAppResult) {
                            // Speed-only progress events are wrapped too, so the caller can see
                            // several handle calls before the one with finish set.
                            UpgradeAppResult upgradeAppResult = new UpgradeAppResult(installAppResult);
                            callback.handle(upgradeAppResult);
                        }

                        @Override
                        public void exception(ActionException e) {
                            callback.exception(e);
                        }
                    };
                    downloadApp(installCallback, appModule);
                }
            }

            @Override
            public void exception(ActionException e) {
                callback.exception(e);
            }
        };
        threadUtils.execute(new UnInstallAppTask(uninstallCallback, appModule));
    }

    @Override
    public void installApp(String appId, String type, Callback<InstallAppResult> callBack) {
        Logger.info(TAG, "begin install " + appId + " " + type);
        // 应用id不合法
        if (StringUtils.isEmpty(appId)) {
            callBack.exception(new ActionException("-5"));
            return;
        }

        // The lookup mirrors unInstallApp, but a type "2" module is handled entirely on the phone
        // and sends no server request.
        List<AppModule> allAppList = appWrapper.queryAllAppListFromCache();
        curInstallAppModule = null;
        for (AppModule appModule : allAppList) {
            if (appModule.getAppId().equalsIgnoreCase(appId)) {
                curInstallAppModule = appModule;
                if ("2".equals(appModule.getNativeType())) {
                    // An installed type "2" module that needs no upgrade reports success at once
                    // and downloads nothing.
                    if (appModule.isInstallStatus() && !appModule.isNeedUpgrade()) {
                        InstallAppResult baseResult = new InstallAppResult();
                        baseResult.setSuccess(true);
                        callBack.handle(baseResult);
                    } else {
                        // The archive is saved as <pluginDir>/<symbolicName>.zip, the path
                        // DownloadAppCallback later unzips.
                        fileUtil.downLoadFile(appModule.getDownloadUrl(),
                                new DownloadFile(
                                        pluginManager.getPluginDir() + File.separator + appModule.getSymbolicName()
                                                + ".zip"),
                                TIMEOUT_THRESHOLD, new DownloadAppCallback(callBack, appModule), null);
                    }
                    return;
                }
            }
        }
        final AppModule installModule = curInstallAppModule;
        JSONObject request = appWrapper.createOperateAppPacketSafe(appId, type, "install");
        xcAdapter.sendXCRequest("rest/omapp/plugin/v1/manuallyoperateplugin", HttpMethod.POST, request,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        // Type "1" modules are downloaded only after the server accepts the
                        // install; other types, or no cached match, finish with plain success.
                        if (null != installModule && "1".equals(installModule.getNativeType())) {
                            downloadApp(callBack, installModule);
                        } else {
                            InstallAppResult baseResult = new InstallAppResult();
                            baseResult.setSuccess(true);
                            callBack.handle(baseResult);
                        }

                    }

                    @Override
                    public void onError(ActionException e) {
                        callBack.exception(e);
                        Logger.error(TAG, "installApp failed");
                    }
                });
    }

    /**
     * Creates a new DownloadAppCallback on every call, so each download starts with a retry count
     * of zero.
     */
    protected void downloadApp(final Callback<InstallAppResult> callBack, AppModule appModule) {
        fileUtil.downLoadFile(appModule.getDownloadUrl(),
                new DownloadFile(pluginManager.getPluginDir() + File.separator + appModule.getSymbolicName()
                        + ".zip"),
                TIMEOUT_THRESHOLD, new DownloadAppCallback(callBack, appModule), null);
    }

    /**
     * Interprets each ProgressInfo by its result. A null result is a progress tick carrying the
     * speed, true means the archive is downloaded and must be installed, and false ends the
     * install unsuccessfully. Every outcome is posted to the main thread.
     */
    private class DownloadAppCallback implements Callback<ProgressInfo> {

        private final Callback<InstallAppResult> callback;

        private final AppModule appModule;

        /**
         * Starts at zero and survives across retries because the same instance is passed back to
         * downLoadFile.
         */
        private int retryCount;

        public DownloadAppCallback(Callback<InstallAppResult> callBack, AppModule app) {
            callback = callBack;
            appModule = app;
        }

        @Override
        public void handle(ProgressInfo result) {
            // For progress ticks only the speed is set; success and finish keep their defaults.
            if (result.getResult() == null) {
                final InstallAppResult installAppResult = new InstallAppResult();
                installAppResult.setSpeed(result.getSpeed());
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.handle(installAppResult);
                    }
                });
                return;
            }

            if (result.getResult()) {
                String dir = pluginManager.getPluginDir() + File.separator + appModule.getSymbolicName();
                String tempDir = dir + "_temp" + File.separator;

                // A temp directory left by an earlier attempt is removed first, so old files
                // cannot mix with the new extraction.
                File tempFile = new File(tempDir);
                if (tempFile.exists()) {
                    fileUtil.deleteFile(tempFile);
                }

                // The unzip result is not checked here; updateApplicationFile detects an empty or
                // missing temp directory instead.
                zipUtil.unzip(dir + ".zip", tempDir);
                boolean isUnZipSuccess = updateApplicationFile(dir, tempDir);
                // On failure the install flags and caches stay unchanged, and the caller gets the
                // unzipFailed exception instead of a finished result.
                if (!isUnZipSuccess) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.exception(new ActionException("HomeGatewayService.sdk.unzipFailed"));
                        }
                    });
                    return;
                } else {
                    // 更新应用的安装状态
                    appModule.setInstallStatus(true);
                    appModule.setNeedUpgrade(false);

                    // 更新本地缓存
                    appWrapper.updateCache(appModule, "install");
                    pluginManager.clearCatchedPlugin();
                }
            }

            // Success mirrors the download result, so a false result reaches the caller as
            // finish=true with success=false, not as an exception.
            final InstallAppResult installAppResult = new InstallAppResult();
            installAppResult.setSuccess(result.getResult());
            installAppResult.setFinish(true);

            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.handle(installAppResult);
                }
            });
        }

        @Override
        public void exception(final ActionException e) {
            // 如果下载失败则进行重试
            if (retryCount < RETRY_COUNT) {
                fileUtil.downLoadFile(appModule.getDownloadUrl(),
                        new DownloadFile(pluginManager.getPluginDir() + File.separator + appModule.getSymbolicName()
                                + ".zip"),
                        TIMEOUT_THRESHOLD, this, null);
                retryCount++;
                return;
            }

            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> callback.exception(e));
        }
    }

    /**
     * Swaps the extracted temp directory into place and returns whether that worked. If the plugin
     * directory exists, the temp directory must be a non-empty directory; otherwise the temp
     * directory is deleted, the old one is kept and false is returned. On a first install there is
     * no old directory, and the temp directory is renamed without the emptiness check. A failed
     * rename is logged and returns false.
     */
    private boolean updateApplicationFile(String dir, String tempDir) {
        File oldFile = new File(dir);
        File newFile = new File(tempDir);
        if (oldFile.exists()) {
            // listFiles is null when the path is not a readable directory, so both checks guard
            // the length test.
            if (newFile.isDirectory() && newFile.listFiles() != null && newFile.listFiles().length > 0) {
                // 删除旧文件
                fileUtil.deleteFile(oldFile);
            } else {
                fileUtil.deleteFile(newFile);
                return false;
            }
            // temp文件夹重命名为目标文件夹名
            if (!newFile.renameTo(oldFile)) {
                Logger.error(TAG, "rename file error, filePath = " + newFile.getPath());
                return false;
            }
        } else {
            // temp文件夹重命名为目标文件夹名
            if (!newFile.renameTo(oldFile)) {
                Logger.error(TAG, "rename file error, filePath = " + newFile.getPath());
                return false;
            }
        }
        return true;
    }

    /**
     * Built by dependency injection; each dependency is checked for null and rejected with an
     * IllegalArgumentException that names it.
     */
    @Inject
    public MaintenanceApplicationService(@NonNull final CommonWrapper commonWrapper,
                                         @NonNull final BaseSharedPreferences baseSharedPreferences, @NonNull final XCAdapter xcAdapter,
                                         @NonNull final PluginManager pluginManager, @NonNull final AppWrapper appWrapper,
                                         @NonNull final FileUtil fileUtil, @NonNull final ZipUtil zipUtil, @NonNull final ThreadUtils threadUtils) {
        if (commonWrapper == null) {
            throw new IllegalArgumentException("commonWrapper is marked non-null but is null");
        }
        if (baseSharedPreferences == null) {
            throw new IllegalArgumentException("baseSharedPreferences is marked non-null but is null");
        }
        if (xcAdapter == null) {
            throw new IllegalArgumentException("xcAdapter is marked non-null but is null");
        }
        if (pluginManager == null) {
            throw new IllegalArgumentException("pluginManager is marked non-null but is null");
        }
        if (appWrapper == null) {
            throw new IllegalArgumentException("appWrapper is marked non-null but is null");
        }
        if (fileUtil == null) {
            throw new IllegalArgumentException("fileUtil is marked non-null but is null");
        }
        if (zipUtil == null) {
            throw new IllegalArgumentException("zipUtil is marked non-null but is null");
        }
        if (threadUtils == null) {
            throw new IllegalArgumentException("threadUtils is marked non-null but is null");
        }
        this.commonWrapper = commonWrapper;
        this.baseSharedPreferences = baseSharedPreferences;
        this.xcAdapter = xcAdapter;
        this.pluginManager = pluginManager;
        this.appWrapper = appWrapper;
        this.fileUtil = fileUtil;
        this.zipUtil = zipUtil;
        this.threadUtils = threadUtils;
    }

    /**
     * Sets the flags on the server modules in place by matching them to local cache entries
     * through symbolic name, case-insensitively. Type "2" modules start as not installed and
     * needing an upgrade. A match marks the module installed, and equal versions clear needUpgrade
     * on both sides. For example, online X v2 against local X v1 marks local X as needing an
     * upgrade, while online X keeps its prior upgrade flag. Both caches are then rewritten with
     * these lists.
     */
    protected List<AppInfo> getAppInfo(List<AppModule> allAppList) {
        AppInfo appInfo;
        String version;
        String pluginName;
        List<AppModule> localAppList = appWrapper.queryLocalAppListFromCache();
        List<AppInfo> appList = new ArrayList<>();
        for (AppModule appModule : allAppList) {
            if ("2".equals(appModule.getNativeType())) {
                appModule.setInstallStatus(false);
                appModule.setNeedUpgrade(true);
            }
            for (AppModule appModuleLocal : localAppList) {
                pluginName = appModuleLocal.getSymbolicName();
                version = appModuleLocal.getPluginVersion();
                if (appModule.getSymbolicName().equalsIgnoreCase(pluginName)) {
                    appModuleLocal.setNeedUpgrade(true);
                    // The version comparison ignores case, so "1.0.A" and "1.0.a" count as the
                    // same version.
                    if (appModule.getPluginVersion().equalsIgnoreCase(version)) {
                        appModule.setNeedUpgrade(false);
                        appModuleLocal.setNeedUpgrade(false);
                    }
                    appModule.setInstallStatus(true);
                }
            }
            appInfo = getAppInfo(appModule);

            appList.add(appInfo);
        }

        appWrapper.refreshAllAppCache(allAppList);
        appWrapper.refreshLocalAppCache(localAppList);
        return appList;
    }

    /**
     * Copies the six display fields shared by AppModule and AppInfo; the list overload and the
     * offline fallback both use it.
     */
    public AppInfo getAppInfo(AppModule appModule) {
        AppInfo appInfo = new AppInfo();
        appInfo.setAppId(appModule.getAppId());
        appInfo.setImage(appModule.getImage());
        appInfo.setName(appModule.getName());
        appInfo.setTitle(appModule.getTitle());
        appInfo.setInstallStatus(appModule.isInstallStatus());
        appInfo.setNeedUpgrade(appModule.isNeedUpgrade());
        return appInfo;
    }

    @Override
    public String getName() {
        // Returns TAG, the simple name of XCApplicationService.
        return TAG;
    }

    @Override
    public String getDescription() {
        return "Maintenance Application Service";
    }
}
