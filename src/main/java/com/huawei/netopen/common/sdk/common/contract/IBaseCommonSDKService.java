package com.huawei.netopen.common.sdk.common.contract;

import android.content.Context;
import android.view.View;

import com.huawei.netopen.common.util.AesEncryptionAndDecryptionUtil;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.NetworkUtils;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.common.util.ThreadUtils;
import com.huawei.netopen.common.webviewbridge.AppViewInterface;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.network.BaseHTTPSTrustManager;
import com.huawei.netopen.mobile.sdk.network.HwHostnameVerifier;
import com.huawei.netopen.mobile.sdk.network.NSNotification;
import com.huawei.netopen.mobile.sdk.network.security.HwCertificate;
import com.huawei.netopen.mobile.sdk.network.security.UntrustServerNotifyCallback;
import com.huawei.netopen.mobile.sdk.plugin.PluginManager;
import com.huawei.netopen.mobile.sdk.rest.RestClient;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LocalNetworkInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LogoutGatewayResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SafeBoxDevInfo;
import com.huawei.netopen.mobile.sdk.service.devicefeature.pojo.DeviceFeature;
import com.huawei.netopen.mobile.sdk.service.message.MessageHandle;
import com.huawei.netopen.mobile.sdk.service.message.pojo.UnregisterMessageResult;
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.AppMeta;
import com.huawei.netopen.mobile.sdk.service.system.pojo.GetCloudFeatureParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.HwAuthInitParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.HwAuthResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.IsLoginedParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.IsLoginedResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.LoginInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.LoginParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.LogoutResult;

import java.util.List;
import java.util.Map;

/**
 * Basic data and services that operators need to know
 */
public interface IBaseCommonSDKService {

    /**
     * Return {@link MobileSDKInitialCache}
     *
     * @return MobileSDKInitialCache
     */
    MobileSDKInitialCache getMobileSDKInitialCache();

    /**
     * Return {@link AesEncryptionAndDecryptionUtil}
     *
     * @return AesEncryptionAndDecryptionUtil
     */
    AesEncryptionAndDecryptionUtil getAesUtils();

    /**
     * Return {@link NetworkUtils}
     *
     * @return NetworkUtils
     */
    NetworkUtils getNetWorkUtils();

    /**
     * Return {@link RestUtil}
     *
     * @return RestUtil
     */
    RestUtil getRestUtil();

    /**
     * Return {@link ThreadUtils}
     *
     * @return ThreadUtils
     */
    ThreadUtils getThreadUtils();

    /**
     * Return {@link PluginManager}
     *
     * @return PluginManager
     */
    PluginManager getPluginManager();

    /**
     * Return {@link LocalTokenManager}
     *
     * @return LocalTokenManager
     */
    LocalTokenManager getLocalTokenManager();

    /**
     * Return {@link RestClient}
     *
     * @return RestClient
     */
    RestClient getRestClient();

    /**
     * Obtain {@link HwHostnameVerifier}, which is used to verify the host name.
     *
     * @return HwHostnameVerifier
     */
    HwHostnameVerifier getHwHostnameVerifier();

    /**
     * Obtain Path of SDK Plugin
     *
     * @return Path of SDK Plugin
     */
    String getPluginDefaultPath();

    /**
     * Get a web view object that loads the given URL.
     *
     * @param context web User Context of view from which the view is obtained
     * @param url web URL
     * @param deviceId Device information
     * @param appViewInterface Bridge interface between the web view and the app
     * @return Returns the VIEW of WebViwe.
     */
    View createUrlWebView(Context context, String url, String deviceId, AppViewInterface appViewInterface);

    /**
     * Register a handler for abnormal events reported by underlying components.
     *
     * @param nsNotification Handler of the abnormal events
     */
    void registerErrorMessageHandle(NSNotification nsNotification);

    /**
     * Obtain the server configuration features.
     *
     * @param callback The return value is Map<String, String> type, which is a server configuration feature name
     * and value pair.
     */
    void getCloudFeature(Callback<Map<String, String>> callback);

    /**
     * Query whether the interface with the specified code is enabled.
     *
     * @param commandCode Interface Code
     * @param deviceId Device SN
     * @param callback Query result
     */
    void queryCmdEnableStatus(String commandCode, String deviceId, Callback<BaseResult> callback);

    /**
     * The interface for obtaining server information configuration
     *
     * @param getCloudFeatureParam Obtain the feature list information of the specified server configuration.
     * @param callback The return value is Map<String, String> type, which is a server configuration feature name
     * and value pair.
     * @throws SDKException - if an exception occurs
     */
    void getCloudFeatureWithoutLogin(GetCloudFeatureParam getCloudFeatureParam, Callback<Map<String, String>> callback);

    /**
     * The interface for obtaining device function information
     *
     * @param deviceId Device SN
     * @param featureNameList Feature name list
     * @param callback The return value is Map<String, DeviceFeature> type, which maps feature names to device
     * features.
     * @throws SDKException - if an exception occurs
     */
    void getFeatureList(
            String deviceId, List<String> featureNameList, Callback<Map<String, DeviceFeature>> callback);

    /**
     * Obtain the {@link  UntrustServerNotifyCallback} instance that tracks security certificate notifications.
     *
     * @return UntrustServerNotifyCallback
     */
    UntrustServerNotifyCallback getUntrustServerNotifyCallback();

    /**
     * Register the {@link UntrustServerNotifyCallback}, The app needs to handle problem with untrusted service errors
     * by itself.
     *
     * @param untrustServerNotifyCallback which used to registration
     * @see #registerErrorMessageHandle(NSNotification)
     */
    void registerUntrustServerNotifyCallback(UntrustServerNotifyCallback untrustServerNotifyCallback);

    /**
     * Trust the given server certificate.
     *
     * @param certificate Server certificate to trust
     */
    void trustServerCertificate(HwCertificate certificate);

    /**
     * Obtain {@link BaseSharedPreferences}
     *
     * @return BaseSharedPreferences
     */
    BaseSharedPreferences getBaseSharedPreferences();

    /**
     * Obtain {@link BaseHTTPSTrustManager}
     *
     * @return BaseHTTPSTrustManager
     */
    BaseHTTPSTrustManager getSSLCertificateManager();

    /**
     * Initialize with authentication and obtain {@link HwAuthResult}
     *
     * @param hwAuthInitParam SDK and token initialization authentication object
     * @param callback Callback object receiving the returned token information
     */
    void initWithHwAuth(HwAuthInitParam hwAuthInitParam, Callback<HwAuthResult> callback);

    /**
     * Obtain the application list.
     *
     * @return List<AppMeta> Application parameter collection
     * @see AppMeta
     */
    List<AppMeta> getAppList();

    /**
     * Obtain a specific application based on the application ID.
     *
     * @param appId String Application ID
     * @return AppMeta Specific parameters of the application
     * @see AppMeta
     */
    AppMeta getApp(String appId);

    /**
     * Log in to the cloud.
     *
     * @param loginParam Login parameters
     * @param callback Login information
     */
    void login(LoginParam loginParam, Callback<LoginInfo> callback);

    /**
     * Connect to the gateway.
     * Obtain the loginResult field of the result to determine the login status.
     *
     * @param loginParam Gateway login parameters
     * @param callback Processing API function body. The generic parameter isLoginGatewayResult that has been parsed.
     * @throws SDKException - if an exception occurs
     */
    void loginGateway(LoginGatewayParam loginParam, Callback<LoginGatewayResult> callback);

    /**
     * Disconnect the instance from the gateway.
     *
     * @param callback Processing API function body. The generic parameter isLogoutGateWayResult that has been parsed.
     * @throws SDKException - if an exception occurs
     */
    void logoutGateway(Callback<LogoutGatewayResult> callback);

    /**
     * Query the devices in the user's safe box.
     *
     * @param userID User ID
     * @param callback Processing API function body. The generic parameter is SafeBoxDevInfo list.
     * @throws SDKException - if an exception occurs
     */
    void queryDevListInSafeBox(String userID, Callback<List<SafeBoxDevInfo>> callback);

    /**
     * Query whether the app is logged in to the gateway locally.
     *
     * @param isLocalLoginParam Gateway information
     * @param callback Login status of the gateway
     */
    void isLocalLogin(String isLocalLoginParam, Callback<LoginGatewayResult> callback);
    /**
     * Local network parsing interface
     *
     * @param params Gateway information
     * @param callback Local network information
     */
    void judgeLocalNetwork(String params, Callback<LocalNetworkInfo> callback);
    /**
     * Register a message processing listener.
     * The callback function processes the messages asynchronously.
     *
     * @param messageHandle Message handler
     */
    void registerMessageHandle(MessageHandle messageHandle);

    /**
     * Unregister the message processing listener registered by registerMessageHandle.
     *
     * @param callback Unregistration result
     */
    void unregisterMessageHandle(Callback<UnregisterMessageResult> callback);

    /**
     * Log out of the current account.
     *
     * @param callback Logout result
     *
     * @throws SDKException - if an exception occurs
     */
    void logout(Callback<LogoutResult> callback);

    /**
     * Determines whether you have logged in to the cloud.
     *
     * @param param parameter
     * @param callback Whether the call was successfully logged on to the cloud.
     */
    void isLogined(IsLoginedParam param, Callback<IsLoginedResult> callback);
}
