/*
 * Lets a signed-in user change their password through three fields. submitPassword runs several
 * checks before modifyPassword sends the request through the SDK service: empty input, a new
 * password equal to the stored login name or its reverse, a mismatched confirmation, and the
 * loaded password policy. The policy tip loads on create, and a text watcher keeps the submit
 * button and the tip colour in step with what is typed. The SDK answer clears the fields and opens
 * a dialog; on success, an alarm relaunches the login screen in a fresh task after four seconds.
 * The fields are also cleared whenever the activity stops.
 */
package com.huawei.netopen.homenetwork.ont.systemsetting;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.huawei.netopen.common.sdk.ModuleFactory;
import org.apache.commons.lang3.StringUtils;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.ActivityLauncher;
import com.huawei.netopen.homenetwork.common.utils.DialogHelper;
import com.huawei.netopen.homenetwork.common.utils.LogoutHelper;
import com.huawei.netopen.homenetwork.common.utils.NameUtils;
import com.huawei.netopen.homenetwork.common.utils.PasswordCharUtils;
import com.huawei.netopen.homenetwork.common.utils.PasswordPolicy;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ModifyPasswordParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ModifyPasswordResult;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.wefttr.assistant.R;

import java.util.Arrays;

import com.huawei.netopen.common.util.Logger;
import unnamed.PreferenceStore;

/**
 * 修改原有密码
 */
public class ModifyPasswordActivity extends BaseModifyPasswordActivity {
    private static final String TAG = ModifyPasswordActivity.class.getName();

    /**
     * Delay between a successful change and the alarm that opens the login screen.
     */
    private static final long AUTO_LOGIN_DELAY_MS = 4000;

    private HwButton submitButton;

    private TextView tipText;

    /**
     * Read from the "password_expired" extra; when true, the back arrow logs the user out instead
     * of just closing the page.
     */
    private boolean passwordExpired;

    /**
     * Kept so onDestroy can dismiss it; null before any dialog is shown and after destroy.
     */
    private CommonDialog autoLoginDialog;

    @Override
    protected void onStop() {
        // Clearing on every stop means typed passwords are not left in the views when the user
        // comes back to the page.
        super.onStop();
        clearInputs();
    }

    private void clearInputs() {
        oldPasswordEdit.setText("");
        newPasswordEdit.setText("");
        confirmPasswordEdit.setText("");
    }

    private void loadTipText() {
        // The loading screen stays up until the policy callback has set the tip text and dismissed
        // it.
        showLoadingScreen();
        PasswordPolicy.loadPasswordPolicy(this, (passwordPolicyString, hintText) -> {
            tipText.setText(passwordPolicyString);
            dismissWaitingScreen();
        });
    }

    private void submitPassword() {
        // close soft keyboard
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        if (null != view) {
            imm.hideSoftInputFromWindow(view.getWindowToken(),  InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Passwords are taken as char arrays so they can be wiped with PasswordCharUtils.clear
        // once used.
        char[] oldPasswordTemp = oldPasswordEdit.getInputText().toCharArray();
        char[] passwordTemp = newPasswordEdit.getInputText().toCharArray();
        if (PasswordCharUtils.isEmpty(oldPasswordTemp) || PasswordCharUtils.isEmpty(passwordTemp)) {
            SingleToastUtils.showToast(ModifyPasswordActivity.this, R.string.pw_cannot_empty);
            clearInputs();
            return;
        }

        // Rejects a new password that equals the login name or the login name reversed; for a
        // login name "home1", both "home1" and "1emoh" are refused. A blank login name skips this
        // check.
        String userAccount = PreferenceStore.getString("loginUserName");
        if (!StringUtils.isBlank(userAccount) && (Arrays.equals(passwordTemp, userAccount.toCharArray()) || Arrays.equals(passwordTemp,
                new StringBuffer(userAccount).reverse().toString().toCharArray()))) {
            SingleToastUtils.showToast(this, R.string.register_pwd_contains_account);
            PasswordCharUtils.clear(oldPasswordTemp);
            PasswordCharUtils.clear(passwordTemp);
            clearInputs();
            return;
        }

        // The confirmation is compared as text; on a mismatch only a toast is shown and the fields
        // keep their content.
        if (!TextUtils.equals(newPasswordEdit.getInputText(), confirmPasswordEdit.getInputText())) {
            SingleToastUtils.showToast(ModifyPasswordActivity.this, R.string.error_twopw);
        } else {
            // validatePassword checks the new password against the loaded policy; if it fails, all
            // fields are cleared and nothing is sent.
            if (PasswordPolicy.validatePassword(passwordTemp, this)) {

                // The arrays are cleared right after the call returns. modifyPassword copies them
                // into Strings before that happens, so the request still carries the values.
                modifyPassword(oldPasswordTemp, passwordTemp);
                PasswordCharUtils.clear(passwordTemp);
                PasswordCharUtils.clear(oldPasswordTemp);
            } else {
                clearInputs();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog from outliving the window it is
        // attached to.
        if (null != autoLoginDialog) {
            autoLoginDialog.dismiss();
            autoLoginDialog = null;
        }
        dismissWaitingScreen();
        super.onDestroy();
        BaseApplication.getInstance().removeActivity(this);
    }

    private void showAutoLoginDialog(final boolean isModifyPasswordSuccess) {
        // The login activity starts in a new task that replaces the current one, so the user signs
        // in again with the new password.
        final Intent intent = new Intent(this, ActivityLauncher.getLoginActivityClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        final AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // From Android 12 (S) on, a PendingIntent must declare its mutability, so FLAG_IMMUTABLE
        // is used there; older versions use FLAG_CANCEL_CURRENT.
        final PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_CANCEL_CURRENT);

        int messageResId = R.string.auto_login_text_one;
        int detailResId = R.string.auto_login_text_two;
        // Only a successful change arms the alarm; a failed one keeps no alarm and switches to the
        // other two message strings.
        if (isModifyPasswordSuccess) {
            am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AUTO_LOGIN_DELAY_MS, pendingIntent);
        } else {
            messageResId = R.string.auto_login_text_three;
            detailResId = R.string.auto_login_text_four;
        }
        autoLoginDialog =
                DialogHelper.createDialogWithYes(this, getString(messageResId), getString(detailResId), getString(R.string.confirm), new CommonDialog.ButtonListener() {
                    @Override
                    public void confirm() {
                        // Confirming after success cancels the pending alarm and opens the login
                        // screen at once, so it is not opened a second time; after a failure the
                        // button only closes the dialog.
                        if (isModifyPasswordSuccess) {
                            am.cancel(pendingIntent);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void cancel() {
                        // Left blank
                    }
                });
        autoLoginDialog.show();
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        initPasswordViews();
        passwordExpired = getIntent().getBooleanExtra("password_expired", false);
        // title
        TextView tv = findViewById(R.id.iv_top_title);
        tv.setText(getResources().getString(R.string.modify_password));
        tv.setTextColor(getColor(R.color.black));
        findViewById(R.id.iv_top_left).setOnClickListener(v -> {
            if (passwordExpired) {
                // 密码过期时退出登录
                LogoutHelper.getInstance().logOut(ModifyPasswordActivity.this);
            } else {
                finish();
            }
        });

        tipText = findViewById(R.id.tv_modify_password_tip);
        loadTipText();

        submitButton = findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(v -> submitPassword());

        NameUtils.SimpleTextWatcher txWatcher = new NameUtils.SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // The submit button is enabled only while every field holds at least six
                // characters; with "abcde" (five) in any field it stays disabled.
                submitButton.setEnabled(oldPasswordEdit.getText().toString().length() > 5 && newPasswordEdit.getText().toString().length() > 5
                        && confirmPasswordEdit.getText().toString().length() > 5);
                // The tip turns red when the field just edited fails the configured policy,
                // whichever of the three it is, and returns to gray once that text matches.
                tipText.setTextColor(
                        PasswordPolicy.matchesConfiguredPolicy(s.toString().toCharArray()) ? getColor(R.color.text_gray_v3) : Color.RED);
            }
        };
        // One watcher serves all three fields, so an edit in any of them re-evaluates the button.
        oldPasswordEdit.addTextChangedListener(txWatcher);
        newPasswordEdit.addTextChangedListener(txWatcher);
        confirmPasswordEdit.addTextChangedListener(txWatcher);
    }

    /**
     * 修改密码
     *
     * @param oldPassword 原密码
     * @param password    新密码
     */
    private void modifyPassword(final char[] oldPassword, final char[] password) {
        // The loading screen shown here is dismissed in both callbacks below.
        showLoadingScreen();
        ModifyPasswordParam modifyPasswordParam = new ModifyPasswordParam();

        final String oldPwdStr = String.valueOf(oldPassword);
        final String pwdStr = String.valueOf(password);
        modifyPasswordParam.setOldPassword(oldPwdStr);
        modifyPasswordParam.setPassword(pwdStr);
        // The account comes from the "userAccount" preference, while submitPassword checks the new
        // password against "loginUserName".
        modifyPasswordParam.setAccount(PreferenceStore.getString("userAccount"));
        ModuleFactory.getSDKService().modifyPassword(modifyPasswordParam, new Callback<ModifyPasswordResult>() {
            @Override
            public void handle(ModifyPasswordResult modifyPasswordResult) {
                // Both outcomes wipe the fields; the result's isSuccess flag chooses which dialog
                // variant appears.
                dismissWaitingScreen();
                clearInputs();
                showAutoLoginDialog(modifyPasswordResult.isSuccess());
            }

            @Override
            public void exception(ActionException actionException) {
                dismissWaitingScreen();
                clearInputs();
                Logger.error(TAG, "modifyPassword", actionException);
                // Further handling of the error is left to handlePasswordError from the base
                // class.
                handlePasswordError(actionException);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_password;
    }
}
