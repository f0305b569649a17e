/*
 * Logs in to the local gateway with its administrator password. onCreateContent reads the launch
 * extras, then binds views, configures the inputs and attaches listeners. A click on the login
 * button runs doLogin, which sends the credentials asynchronously through the SDK. On success the
 * returned device id is stored as the gateway MAC, and the screen opens the requested target
 * activity, or MainActivity if none was given, then finishes. On failure the screen shows a toast,
 * except for error code "-6", which opens a dialog.
 */
package com.huawei.netopen.homenetwork.login;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.activity.SecureBaseActivity;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.utils.DeviceAccessUtils;
import com.huawei.netopen.homenetwork.common.utils.DialogHelper;
import com.huawei.netopen.homenetwork.common.utils.EditTextUtils;
import com.huawei.netopen.homenetwork.common.utils.ErrorCodeUtils;
import com.huawei.netopen.homenetwork.common.utils.LoginFlow;
import com.huawei.netopen.homenetwork.common.utils.NameUtils;
import com.huawei.netopen.homenetwork.common.utils.PasswordCharUtils;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.homenetwork.common.view.EditTextWithClear;
import com.huawei.netopen.homenetwork.home.OntInstallGuidActivity;
import com.huawei.netopen.homenetwork.main.MainActivity;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayResult;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.wefttr.assistant.R;

import com.huawei.netopen.common.util.Logger;
import unnamed.PreferenceStore;

/**
 * 管理员密码登录界面
 *
 */
public class LocalLoginActivity extends SecureBaseActivity implements View.OnClickListener {
    /**
     * Tag for Logger calls in this class; it is the fully qualified class name.
     */
    private static final String TAG = LocalLoginActivity.class.getName();

    /**
     * 目标页面类名
     */
    private String targetClassName;

    /**
     * Account field; it is hidden when onlyPwdAuth is set, and doLogin still reads its text.
     */
    private EditTextWithClear accountInput;

    private EditTextWithClear passwordInput;

    private ImageView passwordToggle;

    private HwButton loginButton;

    private ImageView backButton;

    private View guideView;

    /**
     * 是否 只通过密码认证
     */
    private boolean onlyPwdAuth;

    private void initView() {
        ((TextView) findViewById(R.id.iv_top_title)).setText(R.string.ont_local_login);
        backButton = findViewById(R.id.iv_top_left);
        guideView = findViewById(R.id.tv_guid);
        passwordInput = findViewById(R.id.et_pw);
        accountInput = findViewById(R.id.et_account);
        passwordToggle = findViewById(R.id.iv_view_psd);
        loginButton = findViewById(R.id.button_login);
    }

    private void setupInputs() {
        // With password-only authentication, the account field and its divider line are both
        // hidden.
        if (onlyPwdAuth) {
            accountInput.setVisibility(View.GONE);
            findViewById(R.id.line_account).setVisibility(View.GONE);
        }
        passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        EditTextUtils.disableSelectionMenu(passwordInput.getEdtInput());
        passwordInput.setCustomSelectionActionModeCallback(new NoCopyActionModeCallback());
        // The "isPending" extra marks the session token as "Pending" before any login attempt.
        if (getIntent().getBooleanExtra("isPending", false)) {
            BaseApplication.getInstance().setSessionToken("Pending");
        }
    }

    private void bindListeners() {
        loginButton.setOnClickListener(this);
        guideView.setOnClickListener(this);
        backButton.setOnClickListener(this);
        passwordToggle.setOnClickListener(this);
        passwordInput.addTextChangedListener(new NameUtils.SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The login button is enabled and styled as active only while the password field
                // has text, so doLogin's empty check is a second guard.
                loginButton.setBackgroundResource(
                    TextUtils.isEmpty(s) ? com.huawei.sdc.R.drawable.common_hwbutton_disable_color_v3
                        : com.huawei.sdc.R.drawable.common_hwbutton_background_v3);
                loginButton.setEnabled(!TextUtils.isEmpty(s));
            }
        });
    }

    /**
     * 打开安装引导页面
     */
    private void openInstallGuide() {
        Intent it = new Intent(this, OntInstallGuidActivity.class);
        // Tells the guide screen which authentication mode was in use and that it was opened from
        // this password screen.
        it.putExtra("isPwdAuth", onlyPwdAuth);
        it.putExtra("from", "query_password");
        startActivity(it);
    }

    private void doLogin() {
        // The password is taken as a char array and wiped after it is copied into the request; the
        // String copy in the param is not wiped.
        char[] inputText = passwordInput.getInputText().toCharArray();
        if (PasswordCharUtils.isEmpty(inputText)) {
            SingleToastUtils.showToast(this, R.string.pw_cannot_empty);
            return;
        }
        // The loading screen is dismissed in both callbacks, whether the login succeeds, is
        // rejected, or throws an exception.
        showLoadingScreen();
        LoginGatewayParam loginGatewayParam = new LoginGatewayParam();
        loginGatewayParam.setGatewayAdminAccount(accountInput.getInputText());
        loginGatewayParam.setGatewayAdminPassword(String.valueOf(inputText));
        PasswordCharUtils.clear(inputText);
        ModuleFactory.getSDKService().loginGateway(loginGatewayParam, new Callback<LoginGatewayResult>() {
            @Override
            public void handle(LoginGatewayResult result) {
                dismissWaitingScreen();
                if (result.isSuccess()) {
                    // On success the plugin cache is cleared, and the device id is written to the
                    // app state and to both the "mac" and "LOCAL_ONT_MAC" preferences before the
                    // next screen opens.
                    ModuleFactory.getSDKService().getPluginManager().clearCatchedPlugin();
                    BaseApplication.getInstance().setGatewayMac(result.getDeviceId());
                    BaseApplication.getInstance().setLoggedIn(true);
                    PreferenceStore.saveString("mac", result.getDeviceId());
                    PreferenceStore.saveString("LOCAL_ONT_MAC", result.getDeviceId());
                    DeviceAccessUtils.refresh5gSsidIndex(result.getDeviceId());
                    CommonUtil2.setLocalLoginFlag(true);
                    setAppTheme(0);
                    startMainActivity();
                    // Finishing removes the login screen, so going back from the target does not
                    // return here.
                    finish();
                } else {
                    Logger.error(TAG, "Local login failed, isSuccess=false");
                    SingleToastUtils.showToast(getApplicationContext(), R.string.account_pw_wrong);
                }
            }

            @Override
            public void exception(ActionException e) {
                Logger.error(TAG, "Local login failed, exception ", e);
                dismissWaitingScreen();
                handleLoginError(e);
            }
        });
    }

    private void showExceptionDialog() {
        DialogHelper.showLocalLoginErrorDialog(this, new CommonDialog.ButtonListener() {
            @Override
            public void cancel() {
                Logger.warn(TAG, " show exception dialog cancel");
            }

            @Override
            public void confirm() {
                // On confirm, a login redirect happens only when the target is empty or is
                // MainActivity; for any other target the confirm only logs.
                if (!TextUtils.isEmpty(targetClassName)
                    && !targetClassName.equals(com.huawei.netopen.homenetwork.main.MainActivity.class.getName())) {
                    Logger.info(TAG, "start business exception dialog confirm");
                } else {
                    LoginFlow.redirectToLogin(LocalLoginActivity.this);
                }
            }
        });
    }

    /**
     * 启动主页面
     */
    private void startMainActivity() {
        Intent intent = new Intent();
        // Builds the component from this package and targetClassName, falling back to MainActivity
        // when no target extra was given; main_type 1 is passed along to it.
        intent.setComponent(new ComponentName(getPackageName(),
            TextUtils.isEmpty(targetClassName) ? MainActivity.class.getName() : targetClassName));
        intent.putExtra("main_type", 1);
        CommonUtil2.setLocalLoginFlag(true);
        startActivity(intent);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // One shared handler routes clicks by view id for the login, back, password-toggle and
        // guide views.
        switch (v.getId()) {
            case R.id.button_login:
                doLogin();
                break;
            case R.id.iv_top_left:
                finish();
                break;
            case R.id.iv_view_psd:
                setPasswordVisible(!passwordToggle.isSelected());
                // Puts the cursor at the end after the visibility change.
                passwordInput.setSelection(passwordInput.getText().length());
                break;
            case R.id.tv_guid:
                openInstallGuide();
                break;
            default:
                break;
        }
    }

    /**
     * 设置密码可见
     */
    private void setPasswordVisible(boolean isVisible) {
        // HideReturnsTransformationMethod shows the text in plain form and
        // PasswordTransformationMethod masks it; the toggle's selected state records which one is
        // active.
        passwordInput.setTransformationMethod(
            isVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        passwordToggle.setSelected(isVisible);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_local_login_new;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // Extras are read before initView and setupInputs because setupInputs branches on
        // onlyPwdAuth.
        onlyPwdAuth = getIntent().getBooleanExtra("isOnlyPwdAuth", false);
        targetClassName = getIntent().getStringExtra("targetClassName");
        initView();
        setupInputs();
        bindListeners();
    }

    private void handleLoginError(ActionException e) {
        // Error code "-6" gets the dialog; every other code becomes a toast with the message
        // mapped from the exception.
        if (TextUtils.equals("-6", e.getErrorCode())) {
            showExceptionDialog();
        } else {
            SingleToastUtils.showToast(getApplicationContext(), ErrorCodeUtils.getLoginErrorMessage(getResources(), e));
        }
    }
}
