/*
 * Supplies WiFiInfoAll results through one shared WifiInfoManager, whose entries createEntry
 * builds per key. Each entry is a BaseTask of AbstractServiceManager built with this class's tag
 * and a one-day duration. Its fetch asks the SDK service for the Wi-Fi information of the entry's
 * mac and hands success or failure straight to the supplied callback.
 */
package com.huawei.netopen.homenetwork.ont.wifisetting;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WiFiInfoAll;

import unnamed.AbstractServiceManager;
import unnamed.AsyncRequest;
import com.huawei.netopen.common.util.Logger;

/**
 * wifi管理类
 */
public class WifiInfoManager extends AbstractServiceManager<WiFiInfoAll, WifiInfoManager.WifiInfoCacheEntry> {

    private static final String TAG = "WifiInfoManager";

    /**
     * One day in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000, which fits in int arithmetic
     * before it widens to long.
     */
    private static final long CACHE_DURATION_MS = 24 * 60 * 60 * 1000;

    public static WifiInfoManager getInstance() {
        return WifiInfoManager.SingletonHolder.INSTANCE;
    }

    @Override
    protected WifiInfoCacheEntry createEntry(String key) {
        return new WifiInfoCacheEntry(key);
    }

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and class initialization
     * makes that construction happen once even across threads.
     */
    private static class SingletonHolder {

        public static final WifiInfoManager INSTANCE = new WifiInfoManager();
    }

    protected class WifiInfoCacheEntry extends AbstractServiceManager<WiFiInfoAll, WifiInfoManager.WifiInfoCacheEntry>.BaseTask {

        public WifiInfoCacheEntry(String key) {
            super(TAG, key, CACHE_DURATION_MS);
        }

        @Override
        protected void fetch(AsyncRequest<WiFiInfoAll>.ResultCallback callback) {
            Logger.info(TAG, "invoke getWiFiInfoAll");
            ModuleFactory.getSDKService().getWiFiInfoAll(mac, new com.huawei.netopen.mobile.sdk.Callback<WiFiInfoAll>() {

                @Override
                public void handle(WiFiInfoAll response) {
                    callback.handle(response);
                }

                @Override
                public void exception(ActionException exception) {
                    // The caller's callback is told about the failure before the error is logged.
                    callback.exception(exception);
                    Logger.error(TAG, "Fail to get wifiInfoAll, %s", exception.getErrorMessage());
                }
            });
        }
    }
}
