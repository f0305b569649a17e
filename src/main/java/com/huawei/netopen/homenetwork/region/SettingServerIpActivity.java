/*
 * Screen where the user types a server address and the app switches to it. The next button strips
 * all spaces, rejects empty input, then compares the input with the stored address. A matching
 * address is saved at once; a different one first needs the privacy statement confirmed, which
 * sets three privacy flags to true. Saving writes several preference keys, then starts
 * authentication against that address, and its callback opens the login screen. Preferences are
 * the only state shared between these steps.
 */
package com.huawei.netopen.homenetwork.region;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.utils.Callbacks;
import com.huawei.netopen.homenetwork.common.utils.InputMethodUtils;
import com.huawei.netopen.homenetwork.common.utils.NameUtils;
import com.huawei.netopen.homenetwork.common.utils.ActivityLauncher;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.homenetwork.common.view.PrivacyStatementDialog;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.user.pojo.HwAuthResult;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.wefttr.assistant.R;

import unnamed.LoginHelper;
import unnamed.PreferenceStore;

public class SettingServerIpActivity extends UIActivity
{
    public static final String SETTING_IP_KEY = "USER_SETTING_IP";

    private boolean fromLogin;

    /**
     * Resets the area and server-name keys, but fills phone_area_id only when it is empty, so an
     * existing phone area is kept. It then stores the address and begins authentication.
     */
    private void saveServerIp(String serverIp)
    {
        PreferenceStore.saveString("area_id", "+86");
        PreferenceStore.saveString("ServerName", "");
        if (TextUtils.isEmpty(PreferenceStore.getString("phone_area_id")))
        {
            PreferenceStore.saveString("phone_area_id", "+86");
        }
        PreferenceStore.saveString("SERVERIP", serverIp);
        loginToServer(serverIp);
    }

    /**
     * The handler ignores the result's contents and always redirects to the login screen when it
     * is called.
     */
    private void loginToServer(String serverIp) {
        authenticateServer(serverIp, new Callbacks.HandlerCallback<HwAuthResult>() {
            @Override
            public void handle(HwAuthResult result) {
                ActivityLauncher.redirectToLoginV3(SettingServerIpActivity.this);
            }
        });
    }

    /**
     * The equality test runs on the address after spaces are stripped, so typing the same address
     * with spaces skips the dialog.
     */
    private void confirmServerChange(String serverIp) {
        if (PreferenceStore.getString("SERVERIP").equals(serverIp)) {
            saveServerIp(serverIp);
        } else {
            // a different server: ask before switching and resetting the privacy flags
            PrivacyStatementDialog.showPrivacyStatement(this, new CommonDialog.ButtonListener() {
                @Override
                public void cancel() {
                    // Cancel only frees the dialog's web view; no preference changes and the user
                    // stays on this screen.
                    PrivacyStatementDialog.releaseWebView();
                }

                @Override
                public void confirm() {
                    PreferenceStore.saveBoolean("need_sign_privacy", true);
                    PreferenceStore.saveBoolean("isGuided", true);
                    PreferenceStore.saveBoolean("agree_to_privacy_statement", true);
                    saveServerIp(serverIp);
                }
            }, true);
        }
    }

    /**
     * Wires the back button, title, clear icon, input field and next button; no animation is
     * started here.
     */
    private void applyEnterAnimation() {
        findViewById(R.id.iv_top_left).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.iv_top_title)).setText(R.string.region_set_ip_address);

        EditText ipEditText = findViewById(R.id.et_region_edit_ip_address);
        ImageView deleteIcon = findViewById(R.id.iv_region_img_delete);

        deleteIcon.setOnClickListener(v -> ipEditText.setText(""));
        InputMethodUtils.focusAndShowKeyboard(ipEditText);

        // The watcher is added before the field is prefilled so the clear icon's visibility
        // already matches the restored text.
        ipEditText.addTextChangedListener(new NameUtils.SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                deleteIcon.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });
        // Prefills the last address written by authenticateServer, so reopening the screen shows
        // the previous entry.
        ipEditText.setText(PreferenceStore.getString("INPUT_SERVER_IP"));

        HwButton nextButton = findViewById(R.id.btn_region_next_step);
        nextButton.setOnClickListener(v -> {
            String input = ipEditText.getText().toString().replaceAll(" ", "");
            if (TextUtils.isEmpty(input)) {
                SingleToastUtils.showToast(this, R.string.input_not_blank);
            } else {
                PreferenceStore.saveString("temp_area_type", "");
                confirmServerChange(input);
            }
        });
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setUseDefaultStatusBar(false);
        // Read from the launching intent, defaulting to false when the extra is absent.
        fromLogin = getIntent().getBooleanExtra("isFromLogin", false);
        applyEnterAnimation();
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_setting_server_ip;
    }
    /**
     * Writes the address under three keys plus the opened flag before starting authentication, so
     * these are saved whether or not the callback later runs.
     */
    private void authenticateServer(String serverIp, Callback<HwAuthResult> callback) {
        PreferenceStore.saveString("isopened", "TRUE");
        PreferenceStore.saveString("SERVERIP", serverIp);
        PreferenceStore.saveString("OLD_SERVERIP", serverIp);
        PreferenceStore.saveString("INPUT_SERVER_IP", serverIp);
        LoginHelper.initHwAuth(serverIp, callback);
    }
}
