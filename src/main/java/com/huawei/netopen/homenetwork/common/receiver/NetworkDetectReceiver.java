/*
 * Reacts to connectivity broadcasts by checking whether the phone is on a gateway's local network.
 * For network types 1 and 2 it clears two flags and then searches for gateways, but only when the
 * login activity is not on top and the local-login flag is set. It asks the SDK about the first
 * gateway that has a MAC, and every success or error path ends in finishDetection. finishDetection
 * reads the flags set by the callbacks and then either updates the local-login flag or posts
 * message 1 to the application's activity callbacks.
 */
package com.huawei.netopen.homenetwork.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.ActivityLauncher;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.utils.DeviceAccessUtils;
import com.huawei.netopen.homenetwork.common.utils.NetworkUtils2;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LocalNetworkInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SearchedUserGateway;

import java.util.List;

import com.huawei.netopen.common.util.Logger;
import unnamed.PreferenceStore;
import org.apache.commons.lang3.StringUtils;

/**
 * NetworkDetectReceiver
 *
 */
public class NetworkDetectReceiver extends BroadcastReceiver {
    private static final String LOG_TAG = NetworkDetectReceiver.class.getName();

    /**
     * Both flags are written by the SDK callbacks and read in finishDetection; restartDetection
     * clears them before each new search.
     */
    private boolean mSearchFailed;

    private boolean mLoginRequired;

    /**
     * Skips the search while the login activity is on top or when local login is not set, which
     * leaves the flags cleared.
     */
    private void restartDetection() {
        mSearchFailed = false;
        mLoginRequired = false;
        if (!ActivityLauncher.isLoginActivity(BaseApplication.getInstance().getTopActivity())
                && CommonUtil2.isLocalLogin()) {
            searchGateways();
        }
    }

    /**
     * Checks in order: a gateway flagged by judgeGatewayLogin sets local login and stops; next,
     * the search-failed case clears the flag when local login is not already set; otherwise,
     * outside the login screen, message 1 goes to the activity callbacks.
     */
    private void finishDetection() {
        if (mLoginRequired) {
            CommonUtil2.setLocalLoginFlag(true);
            return;
        }
        if (mSearchFailed && !CommonUtil2.isLocalLogin()) {
            CommonUtil2.setLocalLoginFlag(false);
            return;
        }
        if (!ActivityLauncher.isLoginActivity(BaseApplication.getInstance().getTopActivity())) {
            BaseApplication.getInstance().getActivityCallbacks().sendEmptyMessage(1);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Network types other than 1 and 2 are ignored; the Wi-Fi case also logs the current Wi-Fi
        // info when it is available.
        switch (NetworkUtils2.getNetworkType(context)) {
            case 1:
                // Wi-Fi connection
                WifiInfo wifiInfo = ModuleFactory.getSDKService().getNetWorkUtils().getWifiInfo(context);
                if (wifiInfo != null) {
                    Logger.info(LOG_TAG, "wifi is changed, getWifiInfo wifiInfo: %s", wifiInfo.toString());
                }
                restartDetection();
                break;
            case 2:
                restartDetection();
                break;
            default:
                break;
        }
    }

    private void searchGateways() {
        ModuleFactory.getSDKService().searchGateway(new Callback<List<SearchedUserGateway>>() {
            @Override
            public void handle(List<SearchedUserGateway> result) {
                // With an empty result, or with no gateway carrying a MAC, detection finishes at
                // once.
                for (SearchedUserGateway gateway : result) {
                    // use the first gateway that reports a MAC address
                    if (!StringUtils.isEmpty(gateway.getDeviceMac())) {
                        judgeGatewayLogin(gateway.getDeviceMac());
                        return;
                    }
                }
                finishDetection();
            }

            @Override
            public void exception(ActionException exception) {
                finishDetection();
            }
        });
    }

    private void judgeGatewayLogin(final String mac) {
        ModuleFactory.getSDKService().judgeLocalNetwork(mac, new Callback<LocalNetworkInfo>() {
            @Override
            public void handle(LocalNetworkInfo result) {
                // Only the NO status stores the MAC under "mac", refreshes the 5G SSID index for
                // it and sets mLoginRequired; every status still ends in finishDetection.
                if (result.getLoginGatewayStatus() == LocalNetworkInfo.NeedLoginGateway.NO) {
                    PreferenceStore.saveString("mac", mac);
                    DeviceAccessUtils.refresh5gSsidIndex(mac);
                    mLoginRequired = true;
                }
                finishDetection();
            }

            @Override
            public void exception(ActionException exception) {
                finishDetection();
            }
        });
    }
}
