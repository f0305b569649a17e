/*
 * Runs the login screen for account-and-password or gesture login. doLogin sends the credentials
 * to the SDK with a LoginCallback. A success first passes checkPrivacyStatement, which may show
 * and sign the privacy statement, and then reaches onLoginResult, which checks the returned
 * domain, stores session data and navigates. A failure is retried by LoginCallback while a server
 * switch is pending and is otherwise turned into a message by handleLoginError. The
 * serverSwitching and loginRetryCount fields are shared with LoginCallback, and the SERVERIP and
 * OLD_SERVERIP preferences hold the current and last successful server.
 */
package com.huawei.netopen.homenetwork.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.huawei.netopen.common.sdk.ModuleFactory;
import org.apache.commons.lang3.StringUtils;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.CloudFeatureUtil;
import com.huawei.netopen.homenetwork.common.utils.Callbacks;
import com.huawei.netopen.homenetwork.common.utils.DialogHelper;
import com.huawei.netopen.homenetwork.common.utils.ErrorCodeUtils;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.utils.HomeInsightUtils;
import com.huawei.netopen.homenetwork.common.utils.LoginNavigator;
import com.huawei.netopen.homenetwork.common.utils.LogoutHelper;
import com.huawei.netopen.homenetwork.common.utils.PasswordCharUtils;
import com.huawei.netopen.homenetwork.common.utils.PhoneNumberUtils;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.homenetwork.common.view.PrivacyStatementDialog;
import com.huawei.netopen.homenetwork.login.gesturelogin.GestureLockLayout;
import com.huawei.netopen.homenetwork.login.gesturelogin.HwLockView;
import com.huawei.netopen.homenetwork.ont.systemsetting.ModifyPasswordActivity;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.system.gesturepojo.GestureStatusData;
import com.huawei.netopen.mobile.sdk.service.user.maintenancepojo.PublicIpAddressInfo;
import com.huawei.netopen.mobile.sdk.service.user.maintenancepojo.TenantType;
import com.huawei.netopen.mobile.sdk.service.user.pojo.HwAuthResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.LoginParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.LoginResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.PrivacyVersionInfo;
import com.huawei.wefttr.assistant.R;

import java.util.List;

import com.huawei.netopen.common.util.Logger;
import unnamed.LoginHelper;
import unnamed.LoginParamFactory;
import unnamed.PreferenceStore;
import unnamed.PrivacyVersionProvider;
import unnamed.RegionChangeChecker;

public class LoginActivityV3 extends BaseLoginActivity implements View.OnClickListener {
    static final String TAG = LoginActivityV3.class.getName();

    private static final String NULL_STRING = "null";

    private static final int MAX_LOGIN_RETRY = 3;

    private static final int REGION_REQUEST_CODE = 20;

    /**
     * Shared application handler; LoginCallback uses it to reset the gesture pad 500 ms after a
     * failed gesture login.
     */
    final Handler handler = BaseApplication.getInstance().getHandler();

    /**
     * Failed attempts during a server switch; LoginCallback increments it and retries while it
     * stays below 3, and handleLoginError sets it back to 0.
     */
    int loginRetryCount;

    /**
     * Set when a login reply names another server, cleared by handleLoginResult or
     * handleLoginError; it decides whether authenticateDomain logs in again and whether
     * LoginCallback retries.
     */
    boolean serverSwitching;

    /**
     * Chooses the panel createPrivacySpan shows: true for the gesture pad, false for the account
     * and password fields.
     */
    private boolean gestureMode;

    /**
     * After auth for the domain succeeds, a pending switch logs in again with the typed
     * credentials; otherwise only the password field is cleared. handleLoginError sets
     * serverSwitching to false before it calls this, so reverting to the old server never triggers
     * a re-login.
     */
    private void authenticateDomain(String domain) {
        LoginHelper.initHwAuth(domain, new Callback<HwAuthResult>() {
            @Override
            public void handle(HwAuthResult hwAuthResult) {
                if (serverSwitching) {
                    loadLoginUser();
                } else {
                    clearAppState();
                }

            }

            @Override
            public void exception(ActionException exception) {
                clearAppState();
                Logger.error(TAG, exception.toString());
            }
        });
    }

    /**
     * Shows one login panel and hides the other, and sets the toggle text to the mode that is not
     * on screen.
     */
    private void createPrivacySpan() {
        if (gestureMode) {
            findViewById(R.id.ll_account_login).setVisibility(View.GONE);
            findViewById(R.id.ll_gesture_login).setVisibility(View.VISIBLE);
            loginTypeText.setText(R.string.account_pwd_login_type);
        } else {
            findViewById(R.id.ll_account_login).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_gesture_login).setVisibility(View.GONE);
            loginTypeText.setText(R.string.gesture_login_type);
        }
    }

    /**
     * Also the re-login path after a server switch, when the loading screen is still up, so each
     * empty-input exit dismisses it along with showing a toast.
     */
    private void loadLoginUser() {
        String loginUserName = accountInput.getText().toString().trim();
        char[] loginUserPassword = passwordInput.getText().toString().toCharArray();
        if (loginUserName.isEmpty()) {
            SingleToastUtils.showToast(this, R.string.error_007);
            dismissWaitingScreen();
            clearAppState();
            return;
        }
        if (PasswordCharUtils.isEmpty(loginUserPassword)) {
            SingleToastUtils.showToast(this, R.string.pw_cannot_empty);
            dismissWaitingScreen();
            clearAppState();
            return;
        }
        clearCache();
        ModuleFactory.getSDKService().getLocalTokenManager().setLocalLoginStatus(false);
        doLogin(loginUserName, loginUserPassword, false);
        // The password characters are wiped once doLogin returns, so they do not stay in this
        // array while the reply is awaited.
        PasswordCharUtils.clear(loginUserPassword);
    }

    /**
     * Empties only the password field; used by failed or declined login paths and by onStop.
     */
    final void clearAppState() {
        passwordInput.setText("");
    }

    private void setupAccountInputs() {
        BaseApplication.getInstance().initLogger();
        BaseApplication.getInstance().initDatabase();
    }

    /**
     * Stores whether gesture login is enabled together with the account it applies to, which
     * onLoginResult compares with the next login's account. A failed query turns the flag off but
     * keeps the stored account.
     */
    private void updateLocation() {
        ModuleFactory.getMaintenanceSDKService().queryGestureConfig(new Callback<GestureStatusData>() {
            @Override
            public void handle(GestureStatusData gestureStatusData) {
                String account = PreferenceStore.getString("userAccount");
                PreferenceStore.saveBoolean("supportGestureStatus", gestureStatusData.isEnabled());
                PreferenceStore.saveString("supportGestureAccount", account);
            }

            @Override
            public void exception(ActionException e) {
                Logger.error(TAG, "queryGestureStatus exception: %s", e);
                PreferenceStore.saveBoolean("supportGestureStatus", false);
            }
        });

    }

    /**
     * Falls back to the current SERVERIP when the reply has no IPv4 address or the query fails.
     */
    private void cachePublicIpAddress() {
        ModuleFactory.getMaintenanceSDKService().queryHomePublicIpAddr(new Callback<PublicIpAddressInfo>() {
            @Override
            public void handle(PublicIpAddressInfo publicIpAddressInfo) {
                String ipAddr = publicIpAddressInfo.getOntPlatAddressIpv4();
                if (TextUtils.isEmpty(ipAddr)) {
                    ipAddr = PreferenceStore.getString("SERVERIP");
                }
                PreferenceStore.saveString("home_public_ip_addr", ipAddr);
            }

            @Override
            public void exception(ActionException e) {
                Logger.error(TAG, "queryHomePublicIpAddr is exception: %s", e.toString());
                PreferenceStore.saveString("home_public_ip_addr", PreferenceStore.getString("SERVERIP"));
            }
        });
    }

    private void updateRegionLabel() {
        locationText.setText(PhoneNumberUtils.getRegionName(this));
    }

    /**
     * The label is refreshed with the current region name whatever the check answers.
     */
    private void refreshRegionOnResult() {
        RegionChangeChecker.checkRegionChange(this, new Callbacks.HandlerCallback<Boolean>() {
            @Override
            public void handle(Boolean isRegionChanged) {
                locationText.setText(PhoneNumberUtils.getRegionName(LoginActivityV3.this));
            }
        });
    }

    /**
     * Cancel drops the stored tokens. Confirm opens the password change screen with
     * FLAG_ACTIVITY_CLEAR_TOP, which removes activities above an existing instance in the task.
     */
    private void showModifyPasswordDialog() {
        DialogHelper.showModifyPasswordDialog(this, new CommonDialog.ButtonListener() {
            @Override
            public void cancel() {
                PreferenceStore.removeTokens();
                super.cancel();
            }

            @Override
            public void confirm() {
                Intent intent = new Intent(LoginActivityV3.this, ModifyPasswordActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        gestureLockLayout.setLockView(() -> new HwLockView(this));
        gestureLockLayout.setMode(0);
        gestureLockLayout.setOnLockResetListener(new GestureLockLayout.OnLockResetListener() {
            @Override
            public void onGestureComplete(List<Integer> innerCode) {
                // Each cell index becomes a password digit, starting at '1'
                char[] loginUserPassword = new char[innerCode.size()];
                for (int i = 0; i < innerCode.size(); i++) {
                    // For example, cells 0, 4 and 8 give the password "159", since 49 is the
                    // character code of '1'.
                    loginUserPassword[i] = (char) (innerCode.get(i) + 49);
                }
                // The account comes from the userAccount saved by the last login, not from the
                // hidden account field.
                String loginUserName = PreferenceStore.getString("userAccount");
                doLogin(loginUserName, loginUserPassword, true);
            }

            @Override
            public void onMatchResult(boolean matched, List<Integer> innerCode) {

            }

            @Override
            public void onMatchProgress(int matchedCount, int shouldMatchedCount) {

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so even a cancelled region pick refreshes the label and
        // re-initializes.
        if (requestCode == REGION_REQUEST_CODE) {
            updateRegionLabel();
            setupAccountInputs();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.location_change:
                Intent selectRegionIntent = new Intent(LoginActivityV3.this, RegionListActivity.class);
                selectRegionIntent.putExtra("isFromLogin", true);
                startActivityForResult(selectRegionIntent, REGION_REQUEST_CODE);
                break;
            case R.id.login_button:
                loadLoginUser();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Back is routed to LoginHelper. super.onKeyDown is never called, and the method returns
        // false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            LoginHelper.handleBackPress(LoginActivityV3.this);
        }
        return false;
    }

    @Override
    protected void onResume() {
        // Prefills the account with the name saved by the last login that passed the domain check;
        // a blank value leaves the field unchanged.
        String usrName = PreferenceStore.getString("loginUserName");
        if (!StringUtils.isBlank(usrName)) {
            accountInput.setText(usrName);
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        clearAppState();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches count as consumed while any view holds focus and reach the default handling only
        // when none does.
        if (getCurrentFocus() != null) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setListener() {
        super.setListener();

        locationText.setOnClickListener(this);
        loginButton.setOnClickListener(this);

        logoImage.setOnLongClickListener(view -> {
            refreshRegionOnResult();
            return false;
        });
        loginTypeText.setOnClickListener(v -> {
            gestureMode = !gestureMode;
            createPrivacySpan();
        });
        // Gesture login is offered, and chosen first, only when the stored supportGestureStatus
        // flag is true.
        if (PreferenceStore.getBooleanWithDefault("supportGestureStatus", false)) {
            loginTypeText.setVisibility(View.VISIBLE);
            gestureMode = true;
        }
        createPrivacySpan();
    }

    /**
     * Runs only after validateLoginResult passes. It ends any server switch and records the
     * now-working server as OLD_SERVERIP, so a later reply naming it counts as the old server.
     * After that it stores account, tenant and privacy state.
     */
    private void handleLoginResult(LoginResult loginResult, String loginUserName, boolean isGestureLogin) {
        if (serverSwitching) {
            serverSwitching = false;
            PreferenceStore.saveString("OLD_SERVERIP", PreferenceStore.getString("SERVERIP"));
        }
        ModuleFactory.getSDKService().getLocalTokenManager().setLocalLoginStatus(false);
        CommonUtil2.setLocalLoginFlag(false);
        PreferenceStore.saveString("userAccount", loginUserName);
        String serverIp = PreferenceStore.getString("SERVERIP");
        // True only when a server address is stored and HomeInsightUtils recognizes it.
        PreferenceStore.saveBoolean("HomeInsight", serverIp != null && HomeInsightUtils.isHomeInsightServer(serverIp));
        if (loginResult.getTenantInfo() != null) {
            PreferenceStore.saveString("KEY_TENANT_INFO", loginResult.getTenantInfo().toJSONObject().toString());
        }
        PreferenceStore.saveBoolean("isFromTrial", false);
        BaseApplication.getInstance().setLoginType(0);
        TenantType tenantType = loginResult.getTenantType();
        // Only an ISP tenant leaves the screen from here. An expireDays such as "7" shows the
        // expiry tip, while "null" or an empty value goes straight to the main page.
        if (tenantType == TenantType.ISP) {
            String expireDays = loginResult.getExpireDays();
            if (!NULL_STRING.equals(expireDays) && !expireDays.isEmpty()) {
                LoginNavigator.showPasswordExpireTip(this, expireDays, isGestureLogin);
            } else {
                LoginNavigator.enterMainPage((Activity) this);
            }
            PreferenceStore.saveString("tenantId", "");
            PreferenceStore.saveString("tenantName", "");
        }
        PreferenceStore.saveString("tenantType", tenantType != null ? tenantType.getValue() : "");
        BaseApplication.getInstance().setTenantType(loginResult.getTenantType());
        PreferenceStore.saveBoolean("agree_to_privacy_statement", true);
        PreferenceStore.saveBoolean("isGuided", true);
        cachePublicIpAddress();
    }

    /**
     * Stamps the info with the app's privacy version and the current time, then signs it under a
     * loading screen. The callback gets true on success and on failure alike, so a failed sign
     * does not block login.
     */
    final void signPrivacyStatement(PrivacyVersionInfo privacyVersionInfo, Callback<Boolean> callback) {
        privacyVersionInfo.setSignedVersion(PrivacyVersionProvider.getSignedVersion());
        privacyVersionInfo.setSignedTime(System.currentTimeMillis());
        showLoadingScreen();
        ModuleFactory.getMaintenanceSDKService().signOMPrivateStatement(privacyVersionInfo, new Callback<BaseResult>() {
            @Override
            public void handle(BaseResult baseResult) {
                dismissWaitingScreen();
                callback.handle(true);
            }

            @Override
            public void exception(ActionException exception) {
                dismissWaitingScreen();
                Logger.error(TAG, "signOMPrivateStatement failed", exception);
                callback.handle(true);
            }
        });
    }

    /**
     * Records the privacy version the app will sign, then starts the SDK login. The loading screen
     * stays up until a result or error path dismisses it. LoginCallback keeps the LoginParam so it
     * can resend the same request on retry.
     */
    private void doLogin(String loginUserName, char[] loginUserPassword, boolean isGestureLogin) {
        PreferenceStore.saveBoolean("isFromTrial", false);
        PreferenceStore.saveString("SIGN_PRIVACY_VERSION", PrivacyVersionProvider.getSignedVersion());
        LoginParam loginParam = LoginParamFactory.createLoginParam(loginUserName, loginUserPassword);
        loginParam.setGestureLogin(isGestureLogin);
        showLoadingScreen();
        ModuleFactory.getSDKService().login(loginParam, new LoginCallback(this, loginUserName, isGestureLogin, loginParam));
    }

    /**
     * A gesture setting stored for a different account is dropped before the new account is saved,
     * so gesture login is not offered for another user. If validation stops the flow, nothing more
     * is stored. Otherwise privileges, session data and then this account's gesture config are
     * saved, in that order.
     */
    void onLoginResult(LoginResult loginResult, String loginUserName, boolean isGestureLogin) {
        if (!StringUtils.isBlank(loginResult.getUserId())) {
            PreferenceStore.saveString("userId", loginResult.getUserId());
        }
        if (!TextUtils.equals(PreferenceStore.getString("supportGestureAccount"), loginUserName)) {
            PreferenceStore.saveBoolean("supportGestureStatus", false);
            PreferenceStore.saveString("supportGestureAccount", null);
        }
        PreferenceStore.saveString("userAccount", loginUserName);
        if (!validateLoginResult(loginResult, loginUserName)) {
            return;
        }
        applyBlackPrivilege(loginResult);
        handleLoginResult(loginResult, loginUserName, isGestureLogin);
        updateLocation();
    }

    private void applyBlackPrivilege(LoginResult loginResult) {
        String blackPrivilege = loginResult.getBlackPrivilege();
        // Each flag is true when the black-privilege string contains that name as a substring;
        // LoginCallback resets both to false on every login error.
        PreferenceStore.saveBooleanInPrefs("common", "rebootDevice", blackPrivilege.contains("rebootDevice"));
        PreferenceStore.saveBooleanInPrefs("common", "wifiSetting", blackPrivilege.contains("wifiSetting"));
    }

    /**
     * A blank or "null" domain, or one equal to the current server, passes. A domain differing from
     * both current and old server triggers a switch and re-login; a domain equal only to the old
     * server is treated as a category error and the old server is restored.
     */
    private boolean validateLoginResult(LoginResult loginResult, String loginUserName) {
        String currentDomain = loginResult.getDomain();
        String serverIp = PreferenceStore.getString("SERVERIP");
        String oldServerIp = PreferenceStore.getString("OLD_SERVERIP");
        if (StringUtils.isBlank(currentDomain) || NULL_STRING.equalsIgnoreCase(currentDomain)
            || currentDomain.equals(serverIp)) {
            // do nothing
        } else if (!currentDomain.equals(serverIp) && !currentDomain.equals(oldServerIp)) {
            // The new domain becomes SERVERIP and the loading screen stays up while
            // authenticateDomain logs in again there. For example, with SERVERIP "a" and
            // OLD_SERVERIP "b", a reply naming "c" switches to "c", while a reply naming "b" sets
            // SERVERIP back to "b" and stops.
            serverSwitching = true;
            PreferenceStore.saveString("SERVERIP", currentDomain);
            authenticateDomain(currentDomain);
            return false;
        } else {
            SingleToastUtils.showToast(LoginActivityV3.this, getString(R.string.logo_catogory_error));
            PreferenceStore.saveString("SERVERIP", oldServerIp);
            dismissWaitingScreen();
            clearAppState();
            return false;
        }
        PreferenceStore.saveString("loginUserName", loginUserName);
        // A default password stops the flow before handleLoginResult and leaves the user on this
        // screen with the change-password dialog.
        if (loginResult.isDefaultPassword()) {
            Logger.info(TAG, "isDefaultPw is true");
            showModifyPasswordDialog();
            dismissWaitingScreen();
            clearAppState();
            return false;
        } else {
            Logger.info(TAG, "isDefaultPw is false");
        }
        return true;
    }

    /**
     * The callback receives true when login may continue. It is not called at all if the user
     * declines the statement.
     */
    void checkPrivacyStatement(final Callback<Boolean> callback) {
        CloudFeatureUtil.fetchCloudFeatures(new CloudFeatureCallback(this, callback));
    }

    /**
     * Declining logs out and resets the gesture pad without calling the callback, so onLoginResult
     * does not run. Accepting marks the statement agreed and signs it. need_sign_privacy stays
     * true afterwards until PrivacyStatusCallback next takes its sign branch.
     */
    void showPrivacyDialog(final PrivacyVersionInfo privacyVersionInfo, final Callback<Boolean> callback) {
        PrivacyStatementDialog.showPrivacyStatement(this, new CommonDialog.ButtonListener() {
            @Override
            public void cancel() {
                LoginActivityV3.this.dismissWaitingScreen();
                gestureLockLayout.resetGesturePassword();
                LogoutHelper.getInstance().logOut(LoginActivityV3.this);
            }

            @Override
            public void confirm() {
                PreferenceStore.saveBoolean("need_sign_privacy", true);
                PreferenceStore.saveBoolean("agree_to_privacy_statement", true);
                signPrivacyStatement(privacyVersionInfo, callback);
            }
        }, false);
    }

    /**
     * Branch order matters. A pending server switch overrides any error code: it restores the last
     * good server and re-authenticates there.
     */
    void handleLoginError(ActionException error, String loginUserName, boolean isGestureLogin) {
        if (serverSwitching) {
            loginRetryCount = 0;
            serverSwitching = false;
            SingleToastUtils.showToast(LoginActivityV3.this, getString(R.string.logo_catogory_error));
            String oldServerIp = PreferenceStore.getString("OLD_SERVERIP");
            PreferenceStore.saveString("SERVERIP", oldServerIp);
            authenticateDomain(oldServerIp);
        } else if ("1018".equals(error.getErrorCode())) {
            PreferenceStore.saveString("userAccount", loginUserName);
            Intent intent = new Intent(LoginActivityV3.this, ModifyPasswordActivity.class);
            intent.putExtra("isFromLogin", true);
            startActivity(intent);
        } else if ("framwork.remote.Paramerror".equals(error.getErrorCode())) {
            SingleToastUtils.showToast(LoginActivityV3.this, !isGestureLogin ? R.string.error_272 : R.string.gesture_login_fail_tip);
        } else if (error.getErrorCode().contains("framwork.remote.SystemError") || error.getErrorCode().contains("aaa.pwd.or.name.err")) {
            SingleToastUtils.showToast(LoginActivityV3.this, !isGestureLogin ? R.string.error_013 : R.string.gesture_login_fail_tip);
        } else if (error.getErrorCode().contains("aaa.account.lock.with.time") || "105".equals(error.getErrorCode())
            || "user.user.policy_violation_lock".equals(error.getErrorCode())
            || "user.login.user_or_value_invalid_lock".equals(error.getErrorCode())) {
            SingleToastUtils.showToast(LoginActivityV3.this, R.string.account_locked);
        } else if ("Untrusted Certificates".equals(error.getErrorCode())) {
            Logger.error(TAG, "Untrusted Certificates");
        } else if (error.getErrorCode().equals("013") && error.getErrorMessage().equals("user.login.touch_online_limit")) {
            SingleToastUtils.showToast(LoginActivityV3.this, R.string.error_107);
        } else if ("013".equals(error.getErrorCode())) {
            SingleToastUtils.showToast(LoginActivityV3.this, !isGestureLogin ? R.string.error_013 : R.string.gesture_login_fail_tip);
        } else if (isGestureLogin && "211".equals(error.getErrorCode())) {
            SingleToastUtils.showToast(LoginActivityV3.this, R.string.gesture_error_login_tip_outtime);
            PreferenceStore.saveBoolean("supportGestureStatus", false);
            PreferenceStore.saveString("supportGestureAccount", null);
            loginTypeText.setVisibility(View.GONE);
            gestureMode = false;
            createPrivacySpan();
        } else {
            SingleToastUtils.showToast(LoginActivityV3.this, ErrorCodeUtils.getErrorMessageByCode(error.getErrorCode()));
        }
        // Every branch ends with the loading screen dismissed.
        dismissWaitingScreen();
    }

}
