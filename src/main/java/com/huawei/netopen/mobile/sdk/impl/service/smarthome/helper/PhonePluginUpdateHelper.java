/*
 * Supports the phone-side plugin upgrade flow with three separate steps. It turns a gateway
 * plugin-platform state response into a progress report. It decides whether one local plugin needs
 * an update by comparing against a version stored per account. It also builds an ActionException
 * from a REST error body. Further work is passed to the PhonePluginUpdateDelegate given at
 * creation. The stored versions it reads use the same preference key (account id plus symbolic
 * name) that UpgradeAppHelper.deleteInvalidPlugin blanks.
 */
package com.huawei.netopen.mobile.sdk.impl.service.smarthome.helper;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.ErrorCode;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.service.smarthome.PhonePluginUpdateDelegate;
import com.huawei.netopen.mobile.sdk.impl.service.smarthome.UpgradeAppUtil;
import com.huawei.netopen.mobile.sdk.plugin.Plugin;
import com.huawei.netopen.mobile.sdk.plugin.PluginManager;
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.PluginUpgradeProgressInfo;

import java.util.List;

import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedInject;

public class PhonePluginUpdateHelper {
    private static final String TAG = PhonePluginUpdateHelper.class.getName();

    private final BaseSharedPreferences baseSharedPreferences;
    private final PluginManager pluginManager;
    private final UpgradeAppUtil upgradeAppUtil;
    private final PhonePluginUpdateDelegate phonePluginUpdateDelegate;

    /**
     * Built through PhonePluginUpdateHelperFactory: the three services come from injection, while
     * the delegate is passed to each create call and must not be null.
     */
    @AssistedInject
    protected PhonePluginUpdateHelper(BaseSharedPreferences baseSharedPreferences, PluginManager pluginManager,
                                      UpgradeAppUtil upgradeAppUtil,
                                      @Assisted @NonNull PhonePluginUpdateDelegate phonePluginUpdateDelegate) {
        this.baseSharedPreferences = baseSharedPreferences;
        this.pluginManager = pluginManager;
        this.upgradeAppUtil = upgradeAppUtil;
        this.phonePluginUpdateDelegate = phonePluginUpdateDelegate;
    }

    public void dealPluginPlatformStateResponse(String deviceId, String responseStr, Exception exception,
                                                Callback<PluginUpgradeProgressInfo> callback) {
        // Every outcome starts as a gateway upgrade in PROCESSING state. Each failure path reports
        // it with current progress 0 and then hands the same callback to checkPluginPlatform, so
        // the callback can receive more than one update.
        PluginUpgradeProgressInfo pluginProgressInfo = new PluginUpgradeProgressInfo();
        pluginProgressInfo.setUpgradeType(PluginUpgradeProgressInfo.UpgradeType.GATEWAY);
        pluginProgressInfo.setUpgradeStatus(PluginUpgradeProgressInfo.UpgradeStatus.PROCESSING);
        if (exception != null) {
            Logger.error(TAG, "checkOntPluginNeedUpdate--Exception--", exception);
            pluginProgressInfo.setCurrent(0);
            callback.handle(pluginProgressInfo);
            phonePluginUpdateDelegate.checkPluginPlatform(callback);
            return;
        }

        // An empty or null response takes the same path as a failed request, but it logs the
        // message for error code -6 instead of a stack trace.
        if (StringUtils.isEmpty(responseStr)) {
            Logger.warn(TAG, ErrorCode.getErrorMessage("-6"));
            pluginProgressInfo.setCurrent(0);
            callback.handle(pluginProgressInfo);
            phonePluginUpdateDelegate.checkPluginPlatform(callback);
            return;
        }

        phonePluginUpdateDelegate.processSuccessResponse(deviceId, responseStr, callback, pluginProgressInfo);
    }

    /**
     * Only the first plugin whose symbolic name equals pluginName, ignoring case, is checked: its
     * stored version is compared with currentVersion by UpgradeAppUtil. That plugin is then
     * removed from localPlugins, which must be modifiable. The removal is followed at once by
     * return, so the loop never resumes over the changed list. No match returns false.
     */
    public boolean isNeedUpdate(List<Plugin> localPlugins, String pluginName, String currentVersion) {
        for (Plugin plugin : localPlugins) {
            if (pluginName.equalsIgnoreCase(plugin.getSymbolicName())) {
                String preVersion = baseSharedPreferences.getStringByName(pluginManager.getAccountId(), pluginName);
                boolean needUpdate = upgradeAppUtil.pluginNeedUpdate(preVersion, currentVersion);
                localPlugins.remove(plugin);
                return needUpdate;
            }
        }
        return false;
    }

    /**
     * The given code and description act as defaults; a non-empty responseData replaces each one
     * only when it holds the matching key. For example, a body holding only errDesc "busy" keeps
     * serviceError and sets errorDesc to "busy".
     */
    public ActionException organizeCallbackException(String serviceError, String errorDesc, JSONObject responseData) {
        if (responseData != null && responseData.size() != 0) {
            if (responseData.containsKey("errCode")) {
                serviceError = RestUtil.getErrorCode(responseData);
            }
            if (responseData.containsKey("errDesc")) {
                errorDesc = JsonUtil.optString(responseData, "errDesc");
            }
        }
        return new ActionException(serviceError, errorDesc);
    }

}
