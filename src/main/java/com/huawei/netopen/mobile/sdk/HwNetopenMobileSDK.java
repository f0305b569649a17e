/*
 * Deprecated static front end that lazily builds one shared instance and forwards nearly every
 * call to an NceFanAppSDK held in that instance. The delegate is chosen once, in the constructor,
 * from the app type stored in the initial cache: MAINTENANCE selects the maintenance component's
 * SDK, any other type selects the generic component's SDK. A change to the app type after the
 * first call therefore has no effect on which delegate is used. The app type is always read
 * through the maintenance register, even when the generic register supplies the delegate. Only
 * setMessageBase64Switch bypasses the delegate.
 */
package com.huawei.netopen.mobile.sdk;

import androidx.annotation.VisibleForTesting;

import com.huawei.netopen.common.util.Base64Util;
import com.huawei.netopen.mobile.sdk.impl.DaggerComponentRegister;
import com.huawei.netopen.mobile.sdk.impl.DaggerMaintenanceComponentRegister;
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

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

@Deprecated
public final class HwNetopenMobileSDK {

    private static final String TAG = HwNetopenMobileSDK.class.getName();

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile HwNetopenMobileSDK INSTANCE;

    /**
     * The protected, test-visible setter lets tests replace the delegate after construction
     * without going through the component registers.
     */
    @Getter
    @Setter(value = AccessLevel.PROTECTED, onMethod_ = {@VisibleForTesting})
    private NceFanAppSDK nceFanAppSDK;

    private HwNetopenMobileSDK() {
        // The cache's app type is Lombok @NonNull and starts as GENERIC, so this equals call does
        // not fail on a null receiver.
        if (DaggerMaintenanceComponentRegister.getRegisteredComponent().getAPIRequesterSDKDependencies().getMobileSDKInitialCache().getAppType().equals(AppType.MAINTENANCE)) {
            nceFanAppSDK = DaggerMaintenanceComponentRegister.getRegisteredComponent().getNceFanAppSDK();
        } else {
            nceFanAppSDK = DaggerComponentRegister.getRegisteredComponent().nceFanAppSdk();
        }
    }

    /**
     * Every public static method goes through here, so the first call of any of them triggers
     * delegate selection.
     */
    @VisibleForTesting
    protected static HwNetopenMobileSDK getInstance() {
        // The unsynchronized check avoids taking the lock on every call once the instance exists;
        // the second check inside the lock stops two threads that both saw null from each building
        // an instance.
        if (null == INSTANCE) {
            synchronized (HwNetopenMobileSDK.class) {
                if (null == INSTANCE) {
                    INSTANCE = new HwNetopenMobileSDK();
                }
            }
        }

        return INSTANCE;
    }

    @Deprecated
    public static void initWithHwAuth(HwAuthInitParam param, Callback<HwAuthResult> callback) {
        getInstance().getNceFanAppSDK().initWithHwAuth(param, callback);
    }

    @Deprecated
    public static void initWithAppAuth(AppAuthParam param, GetTokenHandle getTokenHandle,
                                       Callback<AppAuthResult> callback) {
        getInstance().getNceFanAppSDK().initWithAppAuth(param, getTokenHandle, callback);
    }

    @Deprecated
    public static void registerUntrustServerNotifyCallback(UntrustServerNotifyCallback callback) {
        getInstance().getNceFanAppSDK().registerUntrustServerNotifyCallback(callback);
    }

    @Deprecated
    public static UntrustServerNotifyCallback getUntrustServerNotifyCallback() {
        return getInstance().getNceFanAppSDK().getUntrustServerNotifyCallback();
    }

    @Deprecated
    public static void resetHttpsTrustManager() {
        getInstance().getNceFanAppSDK().resetHttpsTrustManager();
    }

    @Deprecated
    public static void trustServerCertificate(HwCertificate certificate) {
        getInstance().getNceFanAppSDK().trustServerCertificate(certificate);
    }

    @Deprecated
    public static void saveCertificates(X509Certificate[] certificates) {
        getInstance().getNceFanAppSDK().saveCertificates(certificates);
    }

    @Deprecated
    public static List<HwCertificate> getHwCertificates() {
        return getInstance().getNceFanAppSDK().getHwCertificates();
    }

    @Deprecated
    public static void setBackupServerIp(String backupServerIp) {
        getInstance().getNceFanAppSDK().setBackupServerIp(backupServerIp);
    }

    @Deprecated
    public static String getBackupServerIp() {
        return getInstance().getNceFanAppSDK().getBackupServerIp();
    }

    @Deprecated
    public static String getUsingServerIp() {
        return getInstance().getNceFanAppSDK().getUsingServerIp();
    }

    /**
     * The overload without a parameter object goes to the delegate's own single-argument variant
     * rather than passing a null parameter.
     */
    @Deprecated
    public static void isLogined(Callback<IsLoginedResult> callback) {
        getInstance().getNceFanAppSDK().isLogined(callback);
    }

    @Deprecated
    public static void isLogined(IsLoginedParam param, Callback<IsLoginedResult> callback) {
        getInstance().getNceFanAppSDK().isLogined(param, callback);
    }

    @Deprecated
    public static void login(LoginParam loginParam, Callback<LoginInfo> callback) {
        getInstance().getNceFanAppSDK().login(loginParam, callback);
    }

    @Deprecated
    public static void logout(Callback<LogoutResult> callback) {
        getInstance().getNceFanAppSDK().logout(callback);
    }

    @Deprecated
    public static void closing(Callback<ClosingResult> callback) {
        getInstance().getNceFanAppSDK().closing(callback);
    }

    @Deprecated
    public static void isNeedAppForceUpdate(Callback<IsNeedForceUpdateResult> callback) {
        getInstance().getNceFanAppSDK().isNeedAppForceUpdate(callback);
    }

    @Deprecated
    public static void isNeedAppForceUpdate(IsNeedForceUpdateParam param, Callback<IsNeedForceUpdateResult> callback) {
        getInstance().getNceFanAppSDK().isNeedAppForceUpdate(param, callback);
    }

    /**
     * The delegate decides how the requested Service type is resolved; this facade adds nothing.
     */
    @Deprecated
    public static <T extends Service> T getService(Class<T> type) {
        return getInstance().getNceFanAppSDK().getService(type);
    }

    @Deprecated
    public static void setMessageBase64Switch(boolean messageBase64Switch) {
        // This calls Base64Util directly instead of the delegate's own switch method, so it never
        // calls getInstance and never builds the singleton.
        Base64Util.setBase64Enable(messageBase64Switch);
    }

}
