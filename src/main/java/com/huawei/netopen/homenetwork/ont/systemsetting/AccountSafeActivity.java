/*
 * Shows the account and security screen: the signed-in account name, entries to change the
 * password, cancel privacy consent and log out, and a switch for gesture login. Gesture state is
 * kept in the preference key "supportGestureStatus". queryGestureStatus fills it from the
 * maintenance SDK when the "supportGestureLogin" flag is set, and disableGesture clears it after
 * the SDK confirms. onResume then reapplies it to the switch and to the gesture-change row.
 * Turning the switch on never enables gestures here: it resets the switch and opens the gesture
 * input screen, so the stored flag decides what the switch shows when this screen resumes.
 */
package com.huawei.netopen.homenetwork.ont.systemsetting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.utils.DialogHelper;
import com.huawei.netopen.homenetwork.common.utils.ErrorCodeUtils;
import com.huawei.netopen.homenetwork.common.utils.LogoutHelper;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.homenetwork.login.gesturelogin.GesturePsdInputActivity;
import com.huawei.netopen.homenetwork.setting.CancelPrivacyActivity;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.system.gesturepojo.GestureStatusData;
import com.huawei.sdc.R;
import com.huawei.uikit.phone.hwswitch.widget.HwSwitch;

import com.huawei.netopen.common.util.Logger;
import unnamed.PreferenceStore;

/**
 * 账户与安全界面
 * 
 */
public class AccountSafeActivity extends UIActivity
{
    /**
     * Both are filled by refreshAccountInfo on every resume.
     */
    private TextView titleView, accountNameView;
    
    private ImageView backButton;
    
    private RelativeLayout modifyPasswordLayout;

    /**
     * Its checked state is set from code in several places, which is why its listener ignores
     * changes that are not user presses.
     */
    private HwSwitch gestureSwitch;

    /**
     * Called only for user taps. Checking the switch opens the gesture input screen, and
     * unchecking asks for confirmation before anything is sent to the SDK.
     */
    private void handleGestureSwitch(boolean isChecked) {
        if (isChecked) {
            // The switch is reverted at once; it appears checked only when onResume later reads a
            // true stored flag.
            gestureSwitch.setChecked(false);
            startActivity(new Intent(AccountSafeActivity.this, GesturePsdInputActivity.class));
        } else {
            DialogHelper.showConfirmDialogDefault(this, getString(R.string.notice),
                getString(com.huawei.wefttr.assistant.R.string.gesture_setting_close_tip), new CommonDialog.ButtonListener() {
                @Override public void cancel() {
                    // Cancelling restores the on state the user just tried to leave, because
                    // nothing was changed.
                    gestureSwitch.setChecked(true);
                }

                @Override public void confirm() {
                    disableGesture();
                }
            });
        }
    }

    /**
     * Binds the views and attaches the gesture listeners, then starts the gesture status query;
     * setListener uses backButton and modifyPasswordLayout bound here.
     */
    private void initView()
    {
        backButton = findViewById(com.huawei.wefttr.assistant.R.id.iv_top_left);
        titleView = findViewById(com.huawei.wefttr.assistant.R.id.iv_top_title);
        accountNameView = findViewById(com.huawei.wefttr.assistant.R.id.tv_account_name);
        modifyPasswordLayout = findViewById(com.huawei.wefttr.assistant.R.id.rl_modify_account_pwd);
        gestureSwitch = findViewById(com.huawei.wefttr.assistant.R.id.switch_gesture_setting);

        gestureSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // setChecked calls in queryGestureStatus, disableGesture and onResume also reach this
            // listener; without this check they would open the gesture screen or the close dialog.
            if (!buttonView.isPressed()) {
                return;
            }
            handleGestureSwitch(isChecked);
        });

        // The change-gesture row opens the same input screen and is visible only while gestures
        // are enabled.
        findViewById(com.huawei.wefttr.assistant.R.id.ll_gesture_seting_change).setOnClickListener(v -> startActivity(new Intent(this, GesturePsdInputActivity.class)));

        queryGestureStatus();
    }

    /**
     * Sends a status with enabled set to false and an empty password and proof. On success it
     * hides the change row and stores false. On failure it shows the mapped error and checks the
     * switch again, since the user's uncheck did not take effect.
     */
    private void disableGesture() {
        GestureStatusData data = new GestureStatusData();
        data.setEnabled(false);
        data.setPassword("");
        data.setProof("");
        ModuleFactory.getMaintenanceSDKService().setGestureStatus(data, new Callback<BaseResult>() {
            @Override public void handle(BaseResult data) {
                dismissWaitingScreen();
                gestureSwitch.setChecked(false);
                findViewById(com.huawei.wefttr.assistant.R.id.ll_gesture_seting_change).setVisibility(View.GONE);
                PreferenceStore.saveBoolean("supportGestureStatus", false);
            }
            @Override public void exception(ActionException e) {
                dismissWaitingScreen();
                Logger.error(TAG, "setGestureStatus exception: %s", e.toString());
                SingleToastUtils.showToast(AccountSafeActivity.this, ErrorCodeUtils.getErrorMessageByCode(e.getErrorCode()));
                gestureSwitch.setChecked(true);
            }
        });
    }

    /**
     * Runs from onResume, so the name read from the "userAccount" preference is current each time
     * the screen returns.
     */
    private void refreshAccountInfo()
    {
        titleView.setText(getResources().getString(com.huawei.wefttr.assistant.R.string.account_and_safe));
        
        accountNameView.setText(PreferenceStore.getString("userAccount"));
    }

    /**
     * The SDK is asked only when the "supportGestureLogin" flag is set; otherwise both gesture
     * rows are hidden and no request is made. A failed query is treated the same as a disabled
     * gesture.
     */
    private void queryGestureStatus() {
        if (PreferenceStore.getBooleanFlag("supportGestureLogin")) {
            findViewById(com.huawei.wefttr.assistant.R.id.ll_gesture_seting).setVisibility(View.VISIBLE);
            ModuleFactory.getMaintenanceSDKService().queryGestureConfig(new Callback<GestureStatusData>() {
                @Override public void handle(GestureStatusData data) {
                    // The result is stored so that onResume can reapply it without querying again.
                    PreferenceStore.saveBoolean("supportGestureStatus", data.isEnabled());
                    findViewById(com.huawei.wefttr.assistant.R.id.ll_gesture_seting_change).setVisibility(data.isEnabled() ? View.VISIBLE : View.GONE);
                    gestureSwitch.setChecked(data.isEnabled());
                }

                @Override public void exception(ActionException e) {
                    PreferenceStore.saveBoolean("supportGestureStatus", false);
                    Logger.error(TAG, "queryGestureConfig exception: %s", e.toString());
                    findViewById(com.huawei.wefttr.assistant.R.id.ll_gesture_seting_change).setVisibility(View.GONE);
                    gestureSwitch.setChecked(false);
                }
            });
        } else {
            findViewById(com.huawei.wefttr.assistant.R.id.ll_gesture_seting).setVisibility(View.GONE);
            findViewById(com.huawei.wefttr.assistant.R.id.ll_gesture_seting_change).setVisibility(View.GONE);
        }
    }

    /**
     * Logging out happens only on confirm; cancel leaves the screen as it is.
     */
    private void confirmLogout() {
        DialogHelper.showConfirmDialogByResId(this, com.huawei.wefttr.assistant.R.string.logout_current_account,
                com.huawei.wefttr.assistant.R.string.sure_to_logout, new CommonDialog.ButtonListener() {
            @Override public void confirm() {
                LogoutHelper.getInstance().logOut(AccountSafeActivity.this);
            }

            @Override public void cancel() {
                // 不作处理
            }
        });
    }

    private void setListener()
    {
        backButton.setOnClickListener(v -> finish());
        findViewById(com.huawei.wefttr.assistant.R.id.btn_account_logout).setOnClickListener(view -> confirmLogout());
        modifyPasswordLayout.setOnClickListener(v -> startActivity(new Intent(AccountSafeActivity.this, ModifyPasswordActivity.class)));
        findViewById(com.huawei.wefttr.assistant.R.id.ll_cancel_privacy).setOnClickListener(view -> startActivity(new Intent(this, CancelPrivacyActivity.class)));
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();

        refreshAccountInfo();

        // For example, if the stored flag is true on return, the switch is checked and the change
        // row shown. A missing key defaults to false, which hides the row. A query callback that
        // arrives later overrides this.
        gestureSwitch.setChecked(PreferenceStore.getBooleanWithDefault("supportGestureStatus", false));
        findViewById(com.huawei.wefttr.assistant.R.id.ll_gesture_seting_change).setVisibility(!PreferenceStore.getBooleanWithDefault("supportGestureStatus", false) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState)
    {
        initView();
        setListener();
    }
    
    @Override
    protected int getLayoutId()
    {
        return com.huawei.wefttr.assistant.R.layout.activity_account_safe;
    }

    /**
     * Ignores the passed colour and font flag and always uses the gray background with dark status
     * bar text, passing the inherited useStatusBarColor as the third argument.
     */
    @Override
    protected void setupStatusBar(final int statusBarColor, final boolean darkStatusFont,
                                  final boolean adjustUi) {
        super.setupStatusBar(R.color.bg_activity_gray, true, useStatusBarColor);
    }

}
