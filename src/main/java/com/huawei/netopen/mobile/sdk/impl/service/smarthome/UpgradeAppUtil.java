/*
 * Supports plugin upgrades for the current account. It decides which JSON-described plugin entries
 * need an update, keeps failure and retry lists free of duplicates, and swaps a downloaded archive
 * into the plugin directory. Installed versions live in BaseSharedPreferences under the
 * PluginManager account id, keyed by symbolic name; isThisNeedUpdate reads them through
 * pluginNeedUpdate, and refreshLocalPlugin writes them. refreshLocalPlugin unzips into a sibling
 * "_temp" folder and lets updatePluginFile replace the plugin folder before the new version is
 * recorded.
 */
package com.huawei.netopen.mobile.sdk.impl.service.smarthome;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.FileUtil;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.ZipUtil;
import com.huawei.netopen.mobile.sdk.plugin.Plugin;
import com.huawei.netopen.mobile.sdk.plugin.PluginManager;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppItem;
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.PluginListItem;
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.UpgradeModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.AllArgsConstructor;
import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;

@AllArgsConstructor(onConstructor = @__(@Inject))
public class UpgradeAppUtil {
    private static final String TAG = UpgradeAppUtil.class.getName();

    @NonNull
    private final FileUtil fileUtil;

    @NonNull
    private final ZipUtil zipUtil;

    @NonNull
    private final PluginManager pluginManager;

    @NonNull
    private final BaseSharedPreferences baseSharedPreferences;

    private void deletePlugin(String symbolicName) {
        String filePath = pluginManager.getPluginDir() + File.separator + symbolicName;
        File file = new File(filePath);
        fileUtil.deleteFile(file);
    }

    /**
     * Stops at the first symbolic name match across all app items. Each item's plugin list must be
     * non-null because it is iterated directly.
     */
    private boolean isExistPlugin(String pluginSymbolicName, List<AppItem> pluginUpgradeList) {
        for (AppItem appItem : pluginUpgradeList) {
            for (PluginListItem pluginListItem : appItem.getPluginList()) {
                if (pluginSymbolicName.equals(pluginListItem.getSymbolicName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A linear scan on the symbolicName key keeps failList to one entry per plugin, and a new
     * entry is a map holding only that key.
     */
    public void addFailPlugin(String pluginName, List<HashMap<String, String>> failList) {
        boolean isExist = false;
        for (HashMap<String, String> failEntry : failList) {
            if (pluginName.equals(failEntry.get("symbolicName"))) {
                isExist = true;
                break;
            }
        }
        if (!isExist) {
            HashMap<String, String> map = new HashMap<>();
            map.put("symbolicName", pluginName);
            failList.add(map);
        }
    }

    /**
     * Copies a matching market plugin into pluginUpgradeList inside its own AppItem, unless some
     * app there already lists that symbolic name. The copy carries only the name, native type, new
     * version and download URL.
     */
    public void addRetryList(String pluginSymbolicName, UpgradeModel pluginList, List<AppItem> pluginUpgradeList) {
        for (AppItem appItem : pluginList.getMarketPluginList()) {
            for (PluginListItem pluginListItem : appItem.getPluginList()) {
                if (pluginSymbolicName.equals(pluginListItem.getSymbolicName())) {
                    if (!isExistPlugin(pluginSymbolicName, pluginUpgradeList)) {
                        PluginListItem pluginCopy = new PluginListItem();
                        pluginCopy.setSymbolicName(pluginListItem.getSymbolicName());
                        pluginCopy.setNativeType(pluginListItem.getNativeType());
                        pluginCopy.setNewVersion(pluginListItem.getNewVersion());
                        pluginCopy.setDownloadURL(pluginListItem.getDownloadURL());

                        List<PluginListItem> copiedPluginList = new ArrayList<>();
                        copiedPluginList.add(pluginCopy);

                        AppItem appCopy = new AppItem();
                        appCopy.setAppId(appItem.getAppId());
                        appCopy.setPluginList(copiedPluginList);
                        appCopy.setAppStatus(appItem.getAppStatus());

                        pluginUpgradeList.add(appCopy);
                        // The break leaves only the inner loop. A later match in another market
                        // app is still visited but skipped, because isExistPlugin now finds the
                        // copy.
                        break;
                    }
                }
            }
        }
    }

    /**
     * An update is recorded as a five-key map (url, symbolicName, pluginType, version, pluginName)
     * added to localPluginMap. For example, a stored version of "1.0" with a pluginVersion of
     * "1.1" adds a map and returns true, while equal versions add nothing and return false.
     */
    public boolean isThisNeedUpdate(JSONObject jsonObject, String pluginSymbolicName,
                                    Set<Map<String, String>> localPluginMap) {
        String pluginType = JsonUtil.getParameter(jsonObject, "pluginType");
        String newVersion = JsonUtil.getParameter(jsonObject, "pluginVersion");
        String oldVersion = baseSharedPreferences.getStringByName(pluginManager.getAccountId(), pluginSymbolicName);
        if (pluginNeedUpdate(oldVersion, newVersion)) {
            HashMap<String, String> jsonData = new HashMap<>();
            jsonData.put("url", JsonUtil.getParameter(jsonObject, "downLoadUrl"));
            jsonData.put("symbolicName", pluginSymbolicName);
            jsonData.put("pluginType", pluginType);
            jsonData.put("version", newVersion);
            jsonData.put("pluginName", JsonUtil.getParameter(jsonObject, "pluginName"));
            localPluginMap.add(jsonData);
            return true;
        }
        return false;
    }

    /**
     * Returns true when the entry should be skipped: StringUtils.j holds for the name or URL, "preload"
     * equals "no" in any case, or "pluginStatus" is exactly "2".
     */
    public boolean pluginFilter(JSONObject jsonObject) {
        String symbolicName = JsonUtil.getParameter(jsonObject, "symbolicName");
        String downLoadUrl = JsonUtil.getParameter(jsonObject, "downLoadUrl");
        String preLoad = JsonUtil.getParameter(jsonObject, "preload");
        String pluginStatus = JsonUtil.getParameter(jsonObject, "pluginStatus");
        // StringUtils.isEmpty counts only null and "" as empty, so a name of " " passes. With name
        // and URL set, preload "No" gives true, and preload "yes" with pluginStatus "2" gives
        // true. Preload absent with status "1" gives false.
        return StringUtils.isEmpty(symbolicName) || StringUtils.isEmpty(downLoadUrl) ||
                "no".equalsIgnoreCase(preLoad) || "2".equals(pluginStatus);
    }

    /**
     * The order matters. A new version for which StringUtils.j holds is settled by StringUtils.m alone, before the
     * old version is looked at.
     */
    public boolean pluginNeedUpdate(String oldVersion, String newVersion) {
        if (StringUtils.isEmpty(newVersion)) {
            // Inside this branch isNotEmpty is false, so a null or empty new version yields false.
            return StringUtils.isNotEmpty(newVersion);
        }
        // A missing stored version for which StringUtils.j holds means an update is always needed.
        if (StringUtils.isEmpty(oldVersion)) {
            return true;
        }
        // Versions are compared only for equality, ignoring case. "1.0.A" against "1.0.a" gives
        // false, while "1.9" against "1.10", or any downgrade, gives true.
        return !oldVersion.equalsIgnoreCase(newVersion);
    }

    public void prepareDeletePlugin(List<String> plugins, List<Plugin> cachePluginInfo) {
        for (Plugin item : cachePluginInfo) {
            if (plugins.contains(item.getSymbolicName())) {
                deletePlugin(item.getSymbolicName());
            }
        }
    }


    public void refreshLocalPlugin(String filePath, String symbolicName, String newVersion) {
        String oldPath = pluginManager.getPluginDir() + File.separator + symbolicName;
        // For symbolicName "p", the archive goes to <pluginDir>/p_temp/, beside the live
        // <pluginDir>/p folder.
        String newPath = oldPath + "_temp" + File.separator;
        File tempFile = new File(newPath);
        if (tempFile.exists()) {
            fileUtil.deleteFile(tempFile);
        }

        zipUtil.unzip(filePath, newPath);
        if (!updatePluginFile(newPath, oldPath)) {
            return;
        }
        // The version is written only after the swap succeeds, so a failed update keeps the old
        // version and the next check still reports an update.
        baseSharedPreferences.setStringByName(pluginManager.getAccountId(), symbolicName, newVersion);
    }

    /**
     * Moves the directory at tempFile to fileName. If the target exists, the temp folder must be a
     * non-empty directory; otherwise it is deleted and false is returned. A missing target is
     * filled by rename with no content check.
     */
    public boolean updatePluginFile(String tempFile, String fileName) {
        File oldFile = new File(fileName);
        File newFile = new File(tempFile);
        if (oldFile.exists()) {
            if (!newFile.isDirectory() || !fileUtil.hasFiles(newFile)) {
                fileUtil.deleteFile(newFile);
                return false;
            }
            fileUtil.deleteFile(oldFile);
            // renameTo reports failure by returning false, not by throwing, so the failure is
            // logged and passed back to the caller.
            if (!newFile.renameTo(oldFile)) {
                Logger.error(TAG, "rename file error, fileName = %s", newFile.getName());
                return false;
            }
        } else {
            if (!newFile.renameTo(oldFile)) {
                Logger.error(TAG, "rename file error, fileName = %s", newFile.getName());
                return false;
            }
        }
        return true;
    }
}
