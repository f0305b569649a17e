/*
 * Builds the JSON bodies for password and SMS login, logout, SDK initialization and the logged-in
 * check. Values come from the caller's parameter objects and from shared preferences (token,
 * clientId, telIMEI, ver, account). They also come from the cached login bean (account type, app
 * id) and from RestUtil's SDK version. The two login packets send the stored "ver", while the init
 * and check packets send the fixed VER constant. Wherever an account role is sent and none is
 * given, the family role is used.
 */
package com.huawei.netopen.mobile.sdk.wrapper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.UserSDKCache;
import com.huawei.netopen.mobile.sdk.service.user.pojo.AccountType;
import com.huawei.netopen.mobile.sdk.service.user.pojo.AcctRole;
import com.huawei.netopen.mobile.sdk.service.user.pojo.IsLoginedParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.LoginParam;

import lombok.AllArgsConstructor;
import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;

@AllArgsConstructor(onConstructor = @__(@Inject))
public class LoginWrapper {
    private static final String TAG = LoginWrapper.class.getName();

    /**
     * Protocol version sent by createSDKInitPacket and createXCCheckLoginedPacket.
     */
    private static final String VER = "1.7.0";

    @NonNull
    private final BaseSharedPreferences baseSharedPreferences;

    @NonNull
    private final UserSDKCache userSDKCache;

    @NonNull
    private final RestUtil util;

    /**
     * create login info, falls back to the sms login packet without password or with a security code
     *
     * @param loginParam LoginParam
     * @return JSONObject
     */
    public JSONObject createLoginPacket(LoginParam loginParam) {
        // An empty password or any security code sends the SMS packet; for example, password "pw"
        // with security code "123" still goes to SMS login, and only a password with no code
        // reaches the code below.
        if (TextUtils.isEmpty(loginParam.getPassword()) || !TextUtils.isEmpty(loginParam.getSecurityCode())) {
            return createSmsLoginPacket(loginParam);
        }

        JSONObject jsonObject = new JSONObject();
        String sdkVersion = util.getSdkVersion();

        jsonObject.put("account", loginParam.getAccount());
        jsonObject.put("password", loginParam.getPassword());
        jsonObject.put("telIMEI", this.baseSharedPreferences.getString("telIMEI"));
        jsonObject.put("ver", this.baseSharedPreferences.getString("ver"));
        jsonObject.put("appType", "android");
        jsonObject.put("appVersion", loginParam.getAppVersion());
        jsonObject.put("sdkVersion", sdkVersion);
        jsonObject.put("gestureLogin", loginParam.isGestureLogin());
        // A null role falls back to the family role's value.
        jsonObject.put("acctRole", loginParam.getAcctRole() != null ? loginParam.getAcctRole().getValue()
            : AcctRole.ACCT_ROLE_FAMILY.getValue());
        return jsonObject;

    }

    /**
     * create packet of logout
     *
     * @return JSONObject
     */
    public JSONObject createLogoutPacket() {
        JSONObject params = new JSONObject();

        params.put("token", this.baseSharedPreferences.getString("token"));
        params.put("clientId", this.baseSharedPreferences.getString("clientId"));
        // accountType is left out entirely when the cached login bean has none, rather than sent
        // as null.
        AccountType accountType = userSDKCache.getLoginBean().getAccountType();
        if (accountType != null) {
            params.put("accountType", accountType.getValue());
        }

        return params;
    }

    /**
     * create SDK Init packet
     *
     * @param srvAuthCode srvAuthCode
     * @return JSONObject
     */
    public JSONObject createSDKInitPacket(String srvAuthCode) {
        JSONObject params = new JSONObject();

        // The account comes from preferences, not from a parameter, so it must be stored before
        // this packet is built.
        params.put("account", this.baseSharedPreferences.getString("account"));
        params.put("telIMEI", this.baseSharedPreferences.getString("telIMEI"));
        params.put("ver", LoginWrapper.VER);
        params.put("authCode", srvAuthCode);

        return params;
    }

    /**
     * create SmsLogin packet
     *
     * @return JSONObject
     */
    public JSONObject createSmsLoginPacket(LoginParam loginParam) {
        JSONObject params = new JSONObject();

        String sdkVersion = util.getSdkVersion();

        params.put("account", loginParam.getAccount());
        // securityCode and sessionId are not checked here; createLoginPacket also routes here when
        // only the password is empty, so the code may be empty.
        params.put("securityCode", loginParam.getSecurityCode());
        params.put("sessionId", loginParam.getSessionId());
        params.put("telIMEI", this.baseSharedPreferences.getString("telIMEI"));
        params.put("ver", this.baseSharedPreferences.getString("ver"));
        params.put("appType", "android");
        params.put("appVersion", loginParam.getAppVersion());
        params.put("sdkVersion", sdkVersion);
        params.put("acctRole", loginParam.getAcctRole() != null ? loginParam.getAcctRole().getValue()
            : AcctRole.ACCT_ROLE_FAMILY.getValue());
        return params;
    }

    /**
     * create Check Logined Packet
     *
     * @return JSONObject
     */
    public JSONObject createXCCheckLoginedPacket(IsLoginedParam isLoginedParam) {
        JSONObject params = new JSONObject();
        String sdkVersion = util.getSdkVersion();

        params.put("token", this.baseSharedPreferences.getString("token"));
        params.put("clientId", this.baseSharedPreferences.getString("clientId"));
        params.put("telIMEI", this.baseSharedPreferences.getString("telIMEI"));
        params.put("ver", LoginWrapper.VER);

        AccountType accountType = userSDKCache.getLoginBean().getAccountType();
        if (accountType != null) {
            params.put("accountType", accountType.getValue());
        }
        // appId is added only when non-empty.
        String appID = userSDKCache.getLoginBean().getAppId();
        if (StringUtils.isNotEmpty(appID)) {
            params.put("appId", appID);
        }

        // With a null isLoginedParam the packet holds only token, clientId, telIMEI, ver and the
        // optional accountType and appId; the app and role fields need the parameter.
        if (isLoginedParam != null) {
            params.put("appType", "android");
            params.put("appVersion", isLoginedParam.getAppVersion());
            params.put("sdkVersion", sdkVersion);
            // Same family-role default as the login packets, written with the test reversed.
            params.put("acctRole", isLoginedParam.getAcctRole() == null ? AcctRole.ACCT_ROLE_FAMILY.getValue()
                : isLoginedParam.getAcctRole().getValue());
        }

        return params;
    }


}
