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
 * Sets one WifiInfo entry and reports the shared result once threadSize reaches size, so size must
 * equal the number of callbacks counted on this object's state.
 */
public class SetWifiInfoListRunnable implements Runnable {
    private final int size;
    private final String deviceId;
    private final WifiInfo wifiInfo;
    private final Callback<SetWifiInfoListResult> callback;
    private final BaseDelegateService service;
    private final WiFiControllerDelegate wiFiControllerDelegate;
    private final SetWifiInfoListResult setWifiInfoListResult;
    private final SetWifiInfoSuccessInfo setWifiInfoSuccessInfo;
    private final SetWifiInfoFailInfo setWifiInfoFailInfo;
    private int threadSize;

    public SetWifiInfoListRunnable(int size, String deviceId, WifiInfo wifiInfo, Callback<SetWifiInfoListResult> callback, BaseDelegateService service, WiFiControllerDelegate wiFiControllerDelegate) {
        this.size = size;
        this.deviceId = deviceId;
        this.wifiInfo = wifiInfo;
        this.callback = callback;
        this.service = service;
        this.wiFiControllerDelegate = wiFiControllerDelegate;
        this.setWifiInfoListResult = new SetWifiInfoListResult();
        this.setWifiInfoSuccessInfo = new SetWifiInfoSuccessInfo();
        this.setWifiInfoFailInfo = new SetWifiInfoFailInfo();
        this.threadSize = 0;
    }

    @Override
    public void run() {
        wiFiControllerDelegate.setWifiInfo(deviceId, wifiInfo.getSsidIndex(), wifiInfo, new Callback<SetWifiInfoResult>() {
            @Override
            public void handle(SetWifiInfoResult setWifiInfoResult) {
                // The counter is incremented without synchronization, so the callbacks must run on
                // one thread for the count to reach size exactly once.
                ++threadSize;
                setWifiInfoSuccessInfo.setSsidindex(String.valueOf(wifiInfo.getSsidIndex()));
                // The same success info object is added on each call, so repeated entries share
                // one instance.
                setWifiInfoListResult.getSuccessList().add(setWifiInfoSuccessInfo);
                setWifiInfoListResult.setSuccess(true);
                if (threadSize == size) {
                    callback.handle(setWifiInfoListResult);
                }
            }

            @Override
            public void exception(ActionException e) {
                ++threadSize;
                setWifiInfoFailInfo.setSsidindex(String.valueOf(wifiInfo.getSsidIndex()));
                setWifiInfoFailInfo.setFailedReason(e.toString());
                setWifiInfoListResult.getFailList().add(setWifiInfoFailInfo);
                setWifiInfoListResult.setSuccess(false);
                if (threadSize == size) {
                    callback.handle(setWifiInfoListResult);
                }
            }
        }, service);
    }
}
