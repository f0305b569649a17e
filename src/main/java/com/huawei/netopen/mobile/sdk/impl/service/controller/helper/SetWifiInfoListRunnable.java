/*
 * Runs one asynchronous setWifiInfo call through WiFiControllerDelegate for a single SSID and
 * records its outcome in a SetWifiInfoListResult that several runnables share. Each callback adds
 * this runnable's own success or failure record under a lock on that shared result and recomputes
 * its success flag. It then checks whether the two lists together have reached size, and if so the
 * list callback fires.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.helper;

import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.service.controller.WiFiControllerDelegate;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWifiInfoFailInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWifiInfoListResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWifiInfoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWifiInfoSuccessInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiInfo;

/**
 * Sets one WifiInfo entry into the result shared by the list's runnables, and reports that result
 * once it holds size entries, so size must equal the number of runnables sharing it.
 */
public class SetWifiInfoListRunnable implements Runnable {
    private final int size;
    private final String deviceId;
    private final WifiInfo wifiInfo;
    private final Callback<SetWifiInfoListResult> callback;
    private final BaseDelegateService service;
    private final WiFiControllerDelegate wiFiControllerDelegate;
    private final SetWifiInfoListResult setWifiInfoListResult;
    /**
     * Both records are created per runnable, so each SSID adds its own object even though the
     * result lists are shared.
     */
    private final SetWifiInfoSuccessInfo setWifiInfoSuccessInfo;
    private final SetWifiInfoFailInfo setWifiInfoFailInfo;

    public SetWifiInfoListRunnable(int size, String deviceId, WifiInfo wifiInfo, Callback<SetWifiInfoListResult> callback, BaseDelegateService service, WiFiControllerDelegate wiFiControllerDelegate, SetWifiInfoListResult setWifiInfoListResult) {
        this.size = size;
        this.deviceId = deviceId;
        this.wifiInfo = wifiInfo;
        this.callback = callback;
        this.service = service;
        this.wiFiControllerDelegate = wiFiControllerDelegate;
        this.setWifiInfoListResult = setWifiInfoListResult;
        this.setWifiInfoSuccessInfo = new SetWifiInfoSuccessInfo();
        this.setWifiInfoFailInfo = new SetWifiInfoFailInfo();
    }

    @Override
    public void run() {
        // The SSID index comes from wifiInfo itself, so it both addresses the call and labels the
        // recorded outcome.
        wiFiControllerDelegate.setWifiInfo(deviceId, wifiInfo.getSsidIndex(), wifiInfo, new Callback<SetWifiInfoResult>() {
            @Override
            public void handle(SetWifiInfoResult setWifiInfoResult) {
                setWifiInfoSuccessInfo.setSsidindex(String.valueOf(wifiInfo.getSsidIndex()));
                // The entries answer on their own threads: one at a time adds to the shared result,
                // which is successful while no entry failed.
                synchronized (setWifiInfoListResult) {
                    setWifiInfoListResult.getSuccessList().add(setWifiInfoSuccessInfo);
                    setWifiInfoListResult.setSuccess(setWifiInfoListResult.getFailList().isEmpty());
                    reportWhenAllAnswered();
                }
            }

            @Override
            public void exception(ActionException e) {
                setWifiInfoFailInfo.setSsidindex(String.valueOf(wifiInfo.getSsidIndex()));
                setWifiInfoFailInfo.setFailedReason(e.toString());
                synchronized (setWifiInfoListResult) {
                    setWifiInfoListResult.getFailList().add(setWifiInfoFailInfo);
                    // One failure makes the whole result unsuccessful, and later successes cannot
                    // reset it because the fail list is no longer empty.
                    setWifiInfoListResult.setSuccess(false);
                    reportWhenAllAnswered();
                }
            }
        }, service);
    }

    /**
     * Called only while holding the lock on the shared result, so the count and the report see the
     * same lists. With size 3, the third answer, success or failure, triggers the single
     * callback.handle call.
     */
    private void reportWhenAllAnswered() {
        if (setWifiInfoListResult.getSuccessList().size() + setWifiInfoListResult.getFailList().size() == size) {
            callback.handle(setWifiInfoListResult);
        }
    }
}
