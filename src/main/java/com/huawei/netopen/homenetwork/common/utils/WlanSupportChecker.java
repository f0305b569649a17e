/*
 * Answers asynchronously, through a Boolean callback, whether WLAN features apply to the current
 * gateway. Local logins short-circuit to true, while remote ones query the SDK with the stored
 * gateway mac. Feature flags from ConfigManager decide which query runs: checkRadioOptimize leads
 * into checkPlatformWhiteList, and checkIptvPort leads into checkApLanInfo.
 */
package com.huawei.netopen.homenetwork.common.utils;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApLanInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WlanRadioInfo;

import java.util.List;

import com.huawei.netopen.common.util.Logger;
import unnamed.PreferenceStore;
import unnamed.ConfigManager;

public final class WlanSupportChecker {
    private static final String TAG = "d1";

    private WlanSupportChecker() {
    }

    /**
     * Any successful radio-list response counts as supported, whatever it contains. A failure
     * reports false only for the cmdtype invalid error code and true for every other error.
     */
    public static void checkPlatformWhiteList(final Callback<Boolean> callback) {
        if (CommonUtil2.isLocalLogin()) {
            callback.handle(true);
            return;
        }
        ModuleFactory.getSDKService().queryWlanRadioList(PreferenceStore.getString("mac"), new Callback<List<WlanRadioInfo>>() {
            @Override
            public void handle(List<WlanRadioInfo> retInfos) {
                Logger.debug(TAG, "callbackPlatformWhiteList handle");
                callback.handle(true);
            }

            @Override
            public void exception(ActionException e) {
                Logger.error(TAG, "callbackPlatformWhiteList", e);
                callback.handle(!"HomeGatewayService.cmdtype.invalid".equals(e.getErrorCode()));
            }
        });
    }



    /**
     * The answer rests on isFeatureLevelSupported(1); the queried support flag is only logged, and
     * a failed feature query reports false.
     */
    public static void checkRadioOptimize(final Callback<Boolean> callback) {
        ConfigManager.getInstance().queryFeatureSupport("SUPPORT_RADIO_OPTIMIZE", new Callbacks.HandlerCallback<Boolean>() {
            @Override
            public void handle(final Boolean support) {
                if(ConfigManager.getInstance().isFeatureLevelSupported(1)) {
                    checkPlatformWhiteList(callback);
                } else {
                    Logger.info(TAG, "SUPPORT_RADIO_OPTIMIZE support is %s ", support);
                    callback.handle(false);
                }
            }

            @Override
            public void exception(ActionException e) {
                callback.handle(false);
            }
        });
    }

    /**
     * A true feature flag hands the answer over to checkApLanInfo; a false flag or a failed query
     * reports false.
     */
    public static void checkIptvPort(final Callback<Boolean> callback) {
        ConfigManager.getInstance().queryFeatureSupport("SUPPORT_SPECIFY_AP_IPTV_PORT", new Callbacks.HandlerCallback<Boolean>() {
            @Override
            public void handle(Boolean isSupportAp) {
                if (isSupportAp) {
                    checkApLanInfo(callback);
                } else {
                    Logger.error(TAG, "SUPPORT_AP_IPTV false");
                    callback.handle(false);
                }
            }

            @Override
            public void exception(ActionException e) {
                callback.handle(false);
            }
        });
    }

    /**
     * A successful LAN-info response counts as supported even when the list is empty; any error
     * reports false.
     */
    private static void checkApLanInfo(final Callback<Boolean> callback) {
        if(CommonUtil2.isLocalLogin()) {
            callback.handle(true);
            return;
        }
        ModuleFactory.getSDKService().getApLanInfo(PreferenceStore.getString("mac"), new Callback<List<ApLanInfo>>() {
            @Override
            public void handle(List<ApLanInfo> apLanInfos) {
                callback.handle(true);
            }

            @Override
            public void exception(ActionException e) {
                Logger.error(TAG, "getApOrGatewayLanInfo", e);
                callback.handle(false);
            }
        });
    }
}
