/*
 * Decides whether an activity goes on to the login check or asks the user to join the modem's
 * Wi-Fi, and launches the home screen. checkAndConnect asks LoginFlow whether the current gateway
 * is reachable and, if not, shows a bottom dialog whose confirm button opens the system Wi-Fi
 * settings. Every working method is static and takes the activity as a parameter, so the singleton
 * holds no state.
 */
package com.huawei.netopen.homenetwork.home;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.Gravity;

import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.utils.ActivityLauncher;
import com.huawei.netopen.homenetwork.common.utils.LoginFlow;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.utils.Callbacks;
import com.huawei.netopen.homenetwork.common.view.BaseDialog;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.wefttr.assistant.R;

import com.huawei.netopen.common.util.Logger;

/**
 * wifi导航
 *
 */
public final class WifiNavigator {

    /**
     * Log tag used when the Wi-Fi settings screen cannot be opened.
     */
    private static final String TAG = "k";

    /**
     * Request code passed with the Wi-Fi settings intent.
     */
    private static final int REQUEST_WIFI_SETTINGS = 1;

    private static final WifiNavigator INSTANCE = new WifiNavigator();

    private WifiNavigator() {
    }

    /**
     * 连接wifi
     *
     * @param activity activity
     */
    public static void checkAndConnect(final UIActivity activity) {
        // The check is asynchronous; the result arrives in handle, not as a return value.
        LoginFlow.checkCurrentGateway(activity, new Callbacks.HandlerCallback<Boolean>() {
            @Override
            public void handle(Boolean result) {
                // result is unboxed, so the callback must deliver a non-null Boolean.
                if (result) {
                    LoginFlow.checkLoginState(activity);
                } else {
                    showWifiTip(activity);
                }
            }
        });
    }

    /**
     * 跳转主页面
     *
     * @param activity activity
     */
    public static void launchMainActivity(UIActivity activity) {
        // The local login flag is cleared before the home screen starts.
        CommonUtil2.setLocalLoginFlag(false);
        Intent intent = ActivityLauncher.createHomeIntent((Context) activity);
        // CLEAR_TOP pops activities above an existing home instance instead of stacking a new one
        // on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    private static void showWifiTip(UIActivity activity) {
        CommonDialog dialog = new BaseDialog.BaseDialogBuilder(activity)
                .setMessage(activity.getText(R.string.connect_current_wifi_tips))
                .setGravity(Gravity.BOTTOM)
                .setMessageGravity(Gravity.START)
                .setTitle(R.string.connect_ont_wifi)
                .setPositiveText(R.string.connect_to_wifi)
                .setCancelable(true)
                .setConfirmListener(new CommonDialog.ButtonListener() {
                    @Override
                    public void confirm() {
                        // Only the confirm button acts; cancelling closes the dialog and leaves
                        // the user where they were.
                        openWifiSettings(activity);
                    }
                })
                .setCancelable(true)
                .create();
        dialog.show();
    }

    public static WifiNavigator getInstance() {
        return INSTANCE;
    }

    private static void openWifiSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        try {
            activity.startActivityForResult(intent, REQUEST_WIFI_SETTINGS);
        } catch (ActivityNotFoundException e) {
            Logger.error(TAG, "ActivityNotFoundException %s", e);
        }
    }
}
