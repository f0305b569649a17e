/*
 * Decides from stored and reported versions whether a plugin needs an update, and maps a reported
 * app status code plus two flags onto an AppInfo's install and upgrade flags. The version check
 * reads the value that DownloadAppCallback stores under the current account id and the plugin's
 * symbolic name after a successful install.
 */
package com.huawei.netopen.mobile.sdk.impl.service.app.helper;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.plugin.PluginManager;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppInfo;

import lombok.AllArgsConstructor;
import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;

@AllArgsConstructor(onConstructor = @__({@Inject}))
public class ApplicationServiceHelper {
    private static final String TAG = ApplicationServiceHelper.class.getName();

    @NonNull
    private final BaseSharedPreferences baseSharedPreferences;

    @NonNull
    private final PluginManager pluginManager;

    // Returns false when StringUtils.m rejects newVersion, so no version to compare means no update;
    // otherwise true unless the version stored for this account and symbolic name matches,
    // ignoring case, e.g. "1.0.2" vs "1.0.2".
    public boolean isPluginNeedUpdate(final String symbolicName, final String newVersion) {
        if (!StringUtils.isNotEmpty(newVersion)) {
            return false;
        }

        // No stored version counts as needing an update
        boolean result = true;
        // The key pairs the account id with the symbolic name, so each account keeps its own
        // installed version.
        String oldVersion = this.baseSharedPreferences.getStringByName(pluginManager.getAccountId(), symbolicName);
        if (!StringUtils.isEmpty(oldVersion)) {
            // A stored "1.0.2" and a new "1.0.3" differ, so the result is true.
            result = !oldVersion.equalsIgnoreCase(newVersion);
        }

        return result;
    }

    /**
     * 解析应用状态
     */
    public void parseAppInstallStatus(String appStatus, boolean status, boolean needUpgradeStatus,
                                      AppInfo appInfo, String appName) {
        // The last two lines of the method decide both flags; the setter calls inside the branches
        // set values that those lines then replace.
        boolean installStatus = false;
        boolean needUpgradeStatusResult = false;

        if ("-1".equals(appStatus)) {
            appInfo.setInstallStatus(status);
            appInfo.setNeedUpgrade(needUpgradeStatus);
            Logger.error(TAG, "can NOT query MIX APP[%s]'s appStatus = -1", appName);
        } else if ("1".equals(appStatus)) {
            appInfo.setInstallStatus(false);
            appInfo.setNeedUpgrade(false);
        } else if ("2".equals(appStatus)) {
            installStatus = true;
            appInfo.setInstallStatus(status);
            appInfo.setNeedUpgrade(needUpgradeStatus);
        } else if ("3".equals(appStatus)) {
            installStatus = false;
        } else if ("4".equals(appStatus)) {
            installStatus = true;
            needUpgradeStatusResult = true;
            if (status) {
                appInfo.setInstallStatus(true);
                appInfo.setNeedUpgrade(true);
            } else {
                appInfo.setInstallStatus(false);
                appInfo.setNeedUpgrade(false);
            }
        } else {
            Logger.error(TAG, "undefined APP[%s]'s appStatus = %s", appName, appStatus);
        }

        // Install is true only for "2" or "4" with status true; every other code, including null
        // or unknown ones, gives false.
        appInfo.setInstallStatus(installStatus && status);
        // Upgrade is always true for "4" and otherwise copies needUpgradeStatus; e.g. "4" with
        // status false and needUpgradeStatus false ends as installed false, needUpgrade true.
        appInfo.setNeedUpgrade(needUpgradeStatusResult || needUpgradeStatus);
    }
}
