/*
 * Common base of the detail states. It holds the activity whose fields they read and change, a
 * weak-password check, and the four hooks the manager forwards to.
 */
package com.huawei.netopen.homenetwork.ont.wifisetting.detail;

import android.text.TextUtils;

import com.huawei.netopen.homenetwork.common.utils.PasswordCharUtils;
import com.huawei.netopen.homenetwork.common.utils.PasswordPolicy;

import java.util.Arrays;

abstract class WifiDetailState {
    WifiDetailActivity activity;

    WifiDetailState(WifiDetailActivity activity) {
        this.activity = activity;
    }

    final boolean isPasswordNotComplex() {
        String ssid = activity.wifiInfo.getSsid();
        // An empty password becomes a null array. Because toCharArray returns a fresh array, the
        // copy checked here is cleared afterwards without touching wifiInfo.
        char[] password = TextUtils.isEmpty(activity.wifiInfo.getPassword()) ? null : activity.wifiInfo.getPassword().toCharArray();

        boolean notComplex = Arrays.equals(password, ssid.toCharArray()) ||
                !PasswordPolicy.matchesBasicPolicy(password);

        PasswordCharUtils.clear(password);

        return notComplex;
    }

    abstract boolean validatePassword(String password);

    abstract void onBackPressed();

    abstract void updateView();

    abstract void onConfirm();
}
