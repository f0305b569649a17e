/*
 * Finds plugin folders under the app's files directory and caches the Plugin objects parsed from
 * them. getPluginDir picks the folder from the app type, the login mode and stored preferences.
 * findPlugins lists that folder and hands the subfolder names to
 * PluginManagerHelper.parseOtherXml. The resulting list is kept in smartHomeList: getPluginList
 * fills it lazily, the refresh methods replace it, and getSmartApps and getWidgetList derive their
 * results from it. The account id used in paths comes from the setter first, then the login bean,
 * then shared preferences.
 */
package com.huawei.netopen.mobile.sdk.plugin;

import androidx.annotation.VisibleForTesting;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.AppType;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.UserSDKCache;
import com.huawei.netopen.mobile.sdk.impl.DaggerMaintenanceComponentRegister;
import com.huawei.netopen.mobile.sdk.plugin.model.app.App;
import com.huawei.netopen.mobile.sdk.plugin.model.app.CardWidgest;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.AccessLevel;
import lombok.NonNull;
import lombok.Setter;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * <p>Title: PluginManager</p>
 * <p>Description: 页面缓存管理类</p>
 */
@Singleton
public class PluginManager {
    private static final String TAG = PluginManager.class.getName();

    /**
     * Suffix that getDownloadDir appends to a symbolic name, so "light" downloads to "<files
     * dir>/light.zip".
     */
    public static final String TMP_FILE = ".zip";

    public static final String SMART_HOME_PATH = "smarthome";

    /**
     * Cached plugin list, null until the first refresh; clearCatchedPlugin empties it in place,
     * and the next getPluginList call then rescans the disk.
     */
    @VisibleForTesting
    @Setter(value = AccessLevel.PROTECTED)
    private List<Plugin> smartHomeList;

    public static final String ROOT_PATH = "plugins";

    public static final String DEFAULT_ACCOUNT = "default";

    public static final String DEFAULT_PATH = "default";

    @NonNull
    private final BaseSharedPreferences baseSharedPreferences;

    @NonNull
    private final MobileSDKInitialCache mobileSDKInitialCache;
    @NonNull
    private final LocalTokenManager localTokenManager;
    @NonNull
    private final PluginManagerHelper pluginManagerHelper;
    @NonNull
    private final UserSDKCache userSDKCache;

    /**
     * When non-empty, this overrides both the login bean and the stored preference in
     * getAccountId.
     */
    @Setter
    private String accountId;

    @Inject
    public PluginManager(@NonNull final BaseSharedPreferences baseSharedPreferences,
            @NonNull final MobileSDKInitialCache mobileSDKInitialCache,
            @NonNull final LocalTokenManager localTokenManager, @NonNull final PluginManagerHelper pluginManagerHelper,
            @NonNull final UserSDKCache userSDKCache) {
        this.baseSharedPreferences = baseSharedPreferences;
        this.mobileSDKInitialCache = mobileSDKInitialCache;
        this.localTokenManager = localTokenManager;
        this.pluginManagerHelper = pluginManagerHelper;
        this.userSDKCache = userSDKCache;
    }

    /**
     * 判断文件夹路径与文件名拼接后的文件是否存在
     *
     * @param path 文件夹路径
     * @param oldName 文件名称
     * @return 是否存在
     */
    @Deprecated
    public static boolean checkFileExist(String path, String oldName) {
        // The two parts are joined with no separator, so path must end with one: "/a/" + "b.zip"
        // checks "/a/b.zip".
        File folderFile = new File(path + oldName);
        return folderFile.exists();
    }

    /**
     * Synchronized so concurrent refreshes scan one at a time; root.list() gives null when the
     * folder is missing, and parseOtherXml turns that into an empty list.
     */
    private synchronized List<Plugin> findPlugins() {
        File root = new File(getPluginDir());
        String[] smartHomePlugins = root.list();
        return pluginManagerHelper.parseOtherXml(root, smartHomePlugins);
    }

    /**
     * Builds "<disk dir>/<account id>/smarthome" from getAccountId alone, without the local-login
     * and maintenance branches of getPluginDir.
     */
    private String getNcePluginDir() {
        return new StringBuilder().append(getDiskDir()).append(File.separator).append(getAccountId()).append(File.separator).append(SMART_HOME_PATH).toString();
    }

    /**
     * Clears the cached list in place, so callers still holding the list returned by getPluginList
     * see it emptied as well.
     */
    public void clearCatchedPlugin() {
        if (smartHomeList != null) {
            smartHomeList.clear();
        }
    }

    /**
     * Lookup order: the explicitly set id, then the logged-in user's id, then the "accountID"
     * preference, which may itself be empty.
     */
    public String getAccountId() {
        if (StringUtils.isEmpty(accountId)) {
            String gloablAccountID = userSDKCache.getLoginBean().getAccountID();
            if (StringUtils.isNotEmpty(gloablAccountID)) {
                return gloablAccountID;
            }
            return baseSharedPreferences.getString("accountID");
        } else {
            return accountId;
        }
    }

    /**
     * Yields "<canonical files dir>/plugins", or an empty string when the canonical path can't be
     * resolved.
     */
    public String getDiskDir() {
        try {
            return new StringBuilder().append(mobileSDKInitialCache.getCtx().getFilesDir().getCanonicalPath()).append(File.separator).append(ROOT_PATH).toString();
        } catch (IOException ex) {
            Logger.error(TAG, "getDiskDir fail cause by IOException");
            return "";
        }
    }

    public String getDownloadDir(String symbolicName) {
        try {
            return new StringBuilder().append(mobileSDKInitialCache.getCtx().getFilesDir().getCanonicalPath()).append(File.separator).append(symbolicName).append(PluginManager.TMP_FILE).toString();
        } catch (IOException e) {
            Logger.error(TAG, "getDownloadDir fail cause by IOException");
            return "";
        }
    }

    /**
     * The names of the entries in the plugin folder, or null when that folder does not exist.
     */
    public String[] getLocalSymbolicNameList() {
        File root = new File(getPluginDir());
        return root.list();
    }

    public List<Plugin> getNcePlugins() {
        File rootDir = new File(getNcePluginDir());
        String[] pluginList = rootDir.list();
        return pluginManagerHelper.parseOtherXml(rootDir, pluginList);
    }

    /**
     * Maintenance apps use "<disk dir>/default" while the "isLoadPreloadPlugin" flag (default
     * true) is set, and "<disk dir>/smarthome" otherwise; all other app types use a per-account
     * "smarthome" folder.
     */
    public String getPluginDir() {
        if (DaggerMaintenanceComponentRegister.getRegisteredComponent().getAPIRequesterSDKDependencies().getMobileSDKInitialCache().getAppType()
                .equals(AppType.MAINTENANCE)) {
            return new StringBuilder().append(getDiskDir()).append(File.separator).append(baseSharedPreferences.isTrue("isLoadPreloadPlugin", true) ?
                    DEFAULT_PATH : SMART_HOME_PATH).toString();
        } else {
            // Sync flag read via isTrue with the current account id and the "is_sync_plugins" key;
            // it only matters on local login.
            boolean dissocialMode = baseSharedPreferences.isTrue(getAccountId(), "is_sync_plugins");
            String accountId = DEFAULT_ACCOUNT;
            // On local login the folder is "default" unless sync mode is on and the stored
            // MAC-to-account map has an entry for the linked device's MAC; for example a mapped
            // MAC yields "<disk dir>/<mapped id>/smarthome".
            if (localTokenManager.isLocalLogin()) {
                String mac = baseSharedPreferences.getString("LINK_ONT_MAC");
                if (dissocialMode) {
                    Map<String, String> accountIdByMac = baseSharedPreferences.getHashMapData("ACCOUNT_ID_AND_MAC");
                    if (accountIdByMac.containsKey(mac)) {
                        accountId = accountIdByMac.get(mac);
                    }
                }
            } else {
                accountId = getAccountId();
            }
            // A cloud login with account "42" resolves to "<files dir>/plugins/42/smarthome".
            return new StringBuilder().append(getDiskDir()).append(File.separator).append(accountId).append(File.separator).append(SMART_HOME_PATH).toString();
        }
    }

    /**
     * 从智能家居侧获取应用数据
     *
     * @return list
     */
    public List<Plugin> getPluginList() {
        // An empty cache also triggers a rescan, so a folder with no plugins is scanned again on
        // every call.
        if (smartHomeList == null || smartHomeList.isEmpty()) {
            refreshSmartHomeList();
        }
        return smartHomeList;
    }

    /**
     * 获取应用列表数据
     *
     * @return List
     */
    public List<App> getSmartApps() {
        // Flattens the apps of every cached plugin into one list.
        return pluginManagerHelper.getAppList(getPluginList());
    }

    /**
     * 获取widget列表数据
     */
    public List<CardWidgest> getWidgetList() {
        List<CardWidgest> widgestList = new ArrayList<>();
        List<Plugin> pluginList = getPluginList();
        // The loop runs over a snapshot, so clearing the cached list while the loop runs does not
        // change what it iterates.
        List<Plugin> pluginCopy = new ArrayList<>();
        pluginCopy.addAll(pluginList);
        if (!pluginCopy.isEmpty()) {
            for (Plugin plugin : pluginCopy) {
                // Plugins without parsed apps or without widgets add nothing.
                if (plugin.getApps() != null && plugin.getApps().getWidgets() != null) {
                    widgestList.addAll(plugin.getApps().getWidgets());
                }
            }
        }
        return widgestList;
    }

    /**
     * 刷新插件列表缓存，从配置文件中重新解析到缓存中
     */
    public void refreshPluginList() {
        refreshSmartHomeList();
    }

    /**
     * Replaces the cached reference rather than changing the old list, so lists returned earlier
     * keep their previous contents.
     */
    public void refreshSmartHomeList() {
        smartHomeList = findPlugins();
    }
}
