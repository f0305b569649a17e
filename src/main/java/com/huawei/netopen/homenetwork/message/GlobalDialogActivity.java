/*
 * A full-screen, bottom-anchored dialog activity that shows a device's model, MAC address and
 * RSSI, all read from the launching intent. The positive button sends the device to the SDK's
 * addOKCWhiteList. On success it opens WaitingInstallationActivity; on failure it shows a toast.
 * The negative button swaps the dialog for a toast panel that counts down from five seconds and
 * then closes the activity. The "know" text removes the MAC from RecentItemStore and closes at
 * once. onCreateContent must bind views before reading the extras, because readIntentExtras writes
 * into those views. onDestroy cancels any running countdown.
 */
package com.huawei.netopen.homenetwork.message;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.utils.ErrorCodeUtils;
import com.huawei.netopen.homenetwork.common.utils.LocaleUtils;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.main.WaitingInstallationActivity;
import com.huawei.netopen.homenetwork.main.entity.RecentItemStore;
import com.huawei.netopen.homenetwork.ont.device.util.OntDeviceUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.OKCWhiteInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.OKCWhiteListResult;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.wefttr.assistant.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.huawei.netopen.common.util.Logger;
import unnamed.PreferenceStore;

public class GlobalDialogActivity extends UIActivity implements View.OnClickListener {
    private static final String TAG = GlobalDialogActivity.class.getSimpleName();

    /**
     * Total countdown length; with the one-second interval below this gives five ticks.
     */
    private static final long COUNTDOWN_MS = 5000L;

    private static final long COUNTDOWN_INTERVAL_MS = 1000L;

    private CountDownTimer countDownTimer;

    /**
     * Starts at 5 to match COUNTDOWN_MS divided by COUNTDOWN_INTERVAL_MS, so the panel shows 5
     * before the first tick arrives.
     */
    private int remainingSeconds = 5;

    private LinearLayout dialogLayout;

    private LinearLayout toastLayout;

    private HwButton positiveButton;

    private HwButton negativeButton;

    private TextView deviceTypeText;

    private TextView macText;

    private TextView rssiText;

    private TextView knowText;

    private String deviceType;

    private String mac;

    private String rssi;

    private String band;

    private String kind;

    /**
     * Builds a one-entry OKCWhiteInfo list from the fields read in readIntentExtras. It sends that
     * list for the device id stored under the "mac" preference. The success and failure branches
     * of handle both finish the activity once the result arrives. On success, the same info object
     * and the value "3" are passed to WaitingInstallationActivity.
     */
    private void applyExitAnimation() {
        OKCWhiteInfo info = new OKCWhiteInfo();
        info.setMacAddr(mac);
        info.setBind(rssi);
        info.setType(deviceType);
        info.setBind(band);
        info.setKind(kind);
        List<OKCWhiteInfo> macList = new ArrayList<>();
        macList.add(info);

        String deviceId = PreferenceStore.getString("mac");

        ModuleFactory.getSDKService()
                .addOKCWhiteList(deviceId, macList, new Callback<OKCWhiteListResult>() {
                    @Override
                    public void handle(OKCWhiteListResult result) {
                        Logger.info(TAG, "addOKCWhiteList:isSuccess= %s", result.isSuccess());
                        if (result.isSuccess()) {
                            WaitingInstallationActivity.launchWithInfo(GlobalDialogActivity.this, deviceType, info, "3");
                        } else {
                            SingleToastUtils.showToast(GlobalDialogActivity.this, R.string.operate_failed);
                        }
                        GlobalDialogActivity.this.finish();
                    }

                    @Override
                    public void exception(ActionException actionException) {
                        // The activity finishes before the error toast is shown; the toast still
                        // uses this activity as its context.
                        finish();

                        Logger.error(TAG, "addToWhiteList exception =: %s", actionException.toString());
                        SingleToastUtils.showToast(GlobalDialogActivity.this,
                                ErrorCodeUtils.getErrorMessageByCode(actionException.getErrorCode()));
                    }
                });
    }

    /**
     * Setting the field to null after cancelling lets showCountdownToast create a fresh timer if
     * it is called again.
     */
    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @SuppressLint("SetTextI18n")
    private void readIntentExtras() {
        deviceType = getIntent().getStringExtra("deviceType");
        Logger.info(TAG, "mDeviceType= %s", deviceType);
        mac = getIntent().getStringExtra("mac");
        rssi = getIntent().getStringExtra("rssi");
        band = getIntent().getStringExtra("Band");
        kind = getIntent().getStringExtra("Kind");
        deviceTypeText.setText(String.format(Locale.ENGLISH, getString(R.string.equipment_model), deviceType));
        rssiText.setText(rssi + getString(R.string.unit_dBm));
        // In right-to-left locales, the formatted MAC gets a trailing " :MAC" suffix, and every
        // "MAC:" in the formatted text is then removed, so the label is placed after the address
        // instead of before it.
        if (LocaleUtils.isRtlLanguage()) {
            String macAddress = String.format(Locale.ENGLISH,
                    getString(R.string.okc_message_mac_address),
                    OntDeviceUtil.formatMac((mac)) + " :MAC");

            macText.setText(macAddress.replace("MAC:", ""));
        } else {
            macText.setText(String.format(Locale.ENGLISH,
                    getString(R.string.okc_message_mac_address),
                    OntDeviceUtil.formatMac((mac))));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_global_dialog;
    }


    private void bindViews() {
        deviceTypeText = findViewById(R.id.tv_device_type);
        macText = findViewById(R.id.tv_mac);
        rssiText = findViewById(R.id.tv_rssi);
        negativeButton = findViewById(R.id.negative_btn);
        positiveButton = findViewById(R.id.positive_btn);
        dialogLayout = findViewById(R.id.ll_dialog);
        toastLayout = findViewById(R.id.ll_toast);
        knowText = findViewById(R.id.tv_know);
    }

    private void updateCountdownText() {
        knowText.setText(
                String.format(Locale.ENGLISH, getString(R.string.dialog_timer_known), remainingSeconds));
    }

    private void bindClickListeners() {
        negativeButton.setOnClickListener(this);
        positiveButton.setOnClickListener(this);
        knowText.setOnClickListener(this);
    }

    private void setupWindow() {
        Window window = getWindow();
        // The decor padding is cleared and width and height set to MATCH_PARENT so the window
        // fills the screen with content at the bottom.
        window.getDecorView().setPadding(0, 0 ,0 ,0);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(wl);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }

    private void showCountdownToast() {
        // The dialog panel is hidden and the toast panel is shown on every call. The timer is
        // created and started only when none exists, so repeated taps on the negative button do
        // not restart the countdown.
        dialogLayout.setVisibility(View.GONE);
        toastLayout.setVisibility(View.VISIBLE);
        updateCountdownText();
        if (countDownTimer == null) {
            countDownTimer =
                    new CountDownTimer(COUNTDOWN_MS, COUNTDOWN_INTERVAL_MS) {
                        /**
                         * onFinish
                         */
                        @Override
                        public void onFinish() {
                            finish();
                        }

                        /**
                         * onTick
                         *
                         * @param millisUntilFinished long
                         */
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Integer division floors the remaining time. For example, 3990 ms
                            // left gives 3 and 999 ms left gives 0. onFinish then closes the
                            // activity after about five seconds in total.
                            remainingSeconds = (int) (millisUntilFinished / COUNTDOWN_INTERVAL_MS);
                            updateCountdownText();
                        }
                    };
            countDownTimer.start();
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        // Routes each click by view id: the negative button starts the countdown, the positive
        // button calls applyExitAnimation, and the know text forgets this MAC in RecentItemStore
        // and closes right away.
        switch (v.getId()) {
            case R.id.negative_btn:
                showCountdownToast();
                break;
            case R.id.positive_btn:
                applyExitAnimation();
                break;
            case R.id.tv_know:
                RecentItemStore.getInstance().remove(mac);
                finish();
            default:
                break;
        }
    }

    /**
     * onDestroy
     */
    @Override
    protected void onDestroy() {
        // Cancelling here stops onTick from updating views and onFinish from calling finish after
        // the activity has been destroyed.
        cancelTimer();
        super.onDestroy();
    }

    @Override
    protected void setupStatusBar(int statusBarColorId, boolean fullscreen, boolean fitsSystemWindows) {
        // fitsSystemWindows is always forced to false, whatever the caller passes, so the window
        // content can extend under the system bars.
        super.setupStatusBar(statusBarColorId, fullscreen, false);
    }

    /**
     * onCreateContent
     *
     * @param savedInstanceState Bundle
     */
    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // The window is configured first. Views are bound before readIntentExtras writes to them,
        // and listeners are attached only once the views and data are ready.
        setupWindow();
        bindViews();
        readIntentExtras();
        bindClickListeners();
    }
}
