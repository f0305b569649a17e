package com.huawei.netopen.mobile.sdk;

import com.huawei.netopen.mobile.sdk.network.security.HwCertificate;
import com.huawei.netopen.mobile.sdk.network.security.UntrustServerNotifyCallback;
import com.huawei.netopen.mobile.sdk.service.Service;
import com.huawei.netopen.mobile.sdk.service.user.pojo.AppAuthParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.AppAuthResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ClosingResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.HwAuthInitParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.HwAuthResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.IsLoginedParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.IsLoginedResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.IsNeedForceUpdateParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.IsNeedForceUpdateResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.LoginInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.LoginParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.LogoutResult;

import java.security.cert.X509Certificate;
import java.util.List;

/**
 * Entry points of the SDK; the deprecated static facade forwards to an implementation of this.
 */
public interface NceFanAppSDK {

    /**
     * Initializes the SDK with the given authentication parameters.
     *
     * @param hwAuthInitParam
     *            This parameter is authentication info
     * @param hwAuthInitCallback
     *            This parameter is the callback which is invoked after initialization success or fail
     */
    void initWithHwAuth(HwAuthInitParam hwAuthInitParam, Callback<HwAuthResult> hwAuthInitCallback);

    /**
     * Initializes the SDK with application authentication.
     *
     * @param appAuthParam
     *            This parameter is authentication info
     * @param getTokenHandle
     *            This parameter is the handle used to obtain tokens
     * @param appAuthResultCallback
     *            This parameter is the callback which is invoked after initialization success or fail
     */
    void initWithAppAuth(AppAuthParam appAuthParam, GetTokenHandle getTokenHandle,
                         Callback<AppAuthResult> appAuthResultCallback);

    /**
     * Registers the callback that is notified about untrusted servers.
     *
     * @param untrustServerNotify
     *            This param is the callback to register
     */
    void registerUntrustServerNotifyCallback(UntrustServerNotifyCallback untrustServerNotify);

    /**
     * Resets the HTTPS trust manager.
     */
    void resetHttpsTrustManager();

    /**
     * Save server's certificate manually
     *
     * @param hwCertificate
     *            (This param is server's certificate information.)
     */
    void trustServerCertificate(HwCertificate hwCertificate);

    /**
     * Save multi-level server's certificate manually
     *
     * @param certificates
     *            (This param is server's certificate information.)
     */
    void saveCertificates(X509Certificate[] certificates);

    /**
     * Get the pop up certificate info.
     *
     * @return List<HwCertificate>
     *              the certificate list info.
     */
    List<HwCertificate> getHwCertificates();

    /**
     * Set backup server IP
     *
     * @param ip
     *           This param is application configured IP
     */
    void setBackupServerIp(String ip);

    /**
     * Get current backup server IP
     */
    String getBackupServerIp();

    /**
     * Get current SDK server IP
     */
    String getUsingServerIp();

    /**
     * Checks whether the user is logged in.
     */
    void isLogined(Callback<IsLoginedResult> isLoginedResultCallback);

    /**
     * Checks whether the user is logged in, using the given parameters.
     */
    void isLogined(IsLoginedParam isLoginedParam, Callback<? super IsLoginedResult> isLoginedResultCallback);

    /**
     * Refreshes the API gateway token; the callback receives whether the refresh succeeded.
     */
    void refreshAPIGatewayJWT(Callback<Boolean> callback);

    /**
     * Logs in with the given parameters; the callback receives the login info.
     */
    void login(LoginParam loginParam, Callback<? super LoginInfo> loginInfoCallback);

    /**
     * Logs out; the callback receives the result.
     */
    void logout(Callback<LogoutResult> logoutResultCallback);

    /**
     * Closing; the callback receives a ClosingResult.
     */
    void closing(Callback<ClosingResult> closingResultCallback);

    /**
     * Asks whether the app must be force-updated.
     */
    void isNeedAppForceUpdate(Callback<IsNeedForceUpdateResult> isNeedForceUpdateResultCallback);

    /**
     * Same check, with extra parameters.
     */
    void isNeedAppForceUpdate(IsNeedForceUpdateParam isNeedForceUpdateParam,
            Callback<IsNeedForceUpdateResult> isNeedForceUpdateResultCallback);

    /**
     * Returns the service of the given type.
     *
     * @param subComponent the service class
     * @param <T>          ref type extended from Service
     * @return the service instance
     */
    <T extends Service> T getService(Class<T> subComponent);

    /**
     * Returns the callback set by registerUntrustServerNotifyCallback.
     */
    UntrustServerNotifyCallback getUntrustServerNotifyCallback();

    /**
     * The facade does not call this; it sets the Base64 flag itself.
     */
    @Deprecated
    void setMessageBase64Switch(boolean messageBase64Switch);
}
