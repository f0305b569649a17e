/*
 * Serves as the common SDK entry point, and every method delegates to the registered maintenance
 * component. Some methods fetch a service from its service repository, some read a helper from its
 * API requester dependencies, and some call the NceFan app SDK it exposes. Methods that return
 * void report only through the callback they are given, which is passed on unchanged. Getters
 * return whatever object the component supplies. The class declares no fields, and the provider id
 * is the only value it makes itself. It implements Provider and extends WlanSDKService, whose
 * members it inherits.
 */
package com.huawei.netopen.common.sdk.common.impl;

import android.content.Context;
import android.view.View;

import com.huawei.netopen.common.sdk.common.contract.IBaseCommonSDKService;
import com.huawei.netopen.common.support.Provider;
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
import com.huawei.netopen.mobile.sdk.impl.DaggerMaintenanceComponentRegister;
import com.huawei.netopen.mobile.sdk.network.BaseHTTPSTrustManager;
import com.huawei.netopen.mobile.sdk.network.HwHostnameVerifier;
import com.huawei.netopen.mobile.sdk.network.NSNotification;
import com.huawei.netopen.mobile.sdk.network.security.HwCertificate;
import com.huawei.netopen.mobile.sdk.network.security.UntrustServerNotifyCallback;
import com.huawei.netopen.mobile.sdk.plugin.PluginManager;
import com.huawei.netopen.mobile.sdk.rest.RestClient;
import com.huawei.netopen.mobile.sdk.service.controller.IGatewayControllerService;
import com.huawei.netopen.mobile.sdk.service.controller.ILocalGatewayControllerService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LocalNetworkInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LogoutGatewayResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SafeBoxDevInfo;
import com.huawei.netopen.mobile.sdk.service.devicefeature.IDeviceFeatureService;
import com.huawei.netopen.mobile.sdk.service.devicefeature.pojo.DeviceFeature;
import com.huawei.netopen.mobile.sdk.service.message.IMessageService;
import com.huawei.netopen.mobile.sdk.service.message.MessageHandle;
import com.huawei.netopen.mobile.sdk.service.message.pojo.UnregisterMessageResult;
import com.huawei.netopen.mobile.sdk.service.smarthome.IDeviceMetaService;
import com.huawei.netopen.mobile.sdk.service.smarthome.ISmarthomeEngineService;
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.AppMeta;
import com.huawei.netopen.mobile.sdk.service.system.IMaintenanceSystemService;
import com.huawei.netopen.mobile.sdk.service.system.ISystemService;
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
 * 基础接口<br>
 */
public class BaseCommonSDKService extends WlanSDKService implements IBaseCommonSDKService, Provider {

    /** {@inheritDoc} */
    @Override
    //    加载并显示指定URL地址网页
    public View createUrlWebView(Context context, String url, String domainUrl, AppViewInterface appViewInterface) {
        // The View is built by the smart-home engine service. The context, url, domainUrl and
        // bridge interface go through as given, with no checks here.
        return DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(ISmarthomeEngineService.class)
            .createUrlWebView(context, url, domainUrl, appViewInterface);
    }

    /** {@inheritDoc} */
    @Override
    //    获取AES加解密工具类
    public AesEncryptionAndDecryptionUtil getAesUtils() {
        // The AES, preferences, token, initial cache, network, REST client, trust manager and
        // thread helpers all come from the component's API requester dependencies. This class
        // creates none of them, so callers get whatever instances that object holds.
        return DaggerMaintenanceComponentRegister.getRegisteredComponent().getAPIRequesterSDKDependencies().getAesEncryptionAndDecryptionUtil();
    }

    /** {@inheritDoc} */
    @Override
    //    获取指定插件信息
    public AppMeta getApp(String bundle) {
        // Plugin metadata is looked up by bundle id in the device meta service. Whatever that
        // service returns for an unknown bundle is returned unchanged.
        return DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IDeviceMetaService.class).getApp(bundle);
    }

    /** {@inheritDoc} */
    @Override
    // 获取插件列表
    public List<AppMeta> getAppList() {
        // The plugin list comes from the same device meta service as getApp and
        // getPluginDefaultPath, so all three reflect one source.
        return DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IDeviceMetaService.class).getAppList();
    }

    /** {@inheritDoc} */
    @Override
    // 获取SPF工具类
    public BaseSharedPreferences getBaseSharedPreferences() {
        // The shared-preferences helper is taken from the API requester dependencies, like the AES
        // and token helpers.
        return DaggerMaintenanceComponentRegister.getRegisteredComponent().getAPIRequesterSDKDependencies().getBaseSharedPreferences();
    }

    /** {@inheritDoc} */
    @Override
    // 获取云端功能码
    public void getCloudFeature(Callback<Map<String, String>> callback) {
        // The logged-in feature query uses IMaintenanceSystemService and takes no parameters. The
        // variant below uses ISystemService and needs an explicit GetCloudFeatureParam instead.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IMaintenanceSystemService.class).getCloudFeature(callback);
    }

    /** {@inheritDoc} */
    @Override
    // 未登录时获取云端功能码
    public void getCloudFeatureWithoutLogin(GetCloudFeatureParam param, Callback<Map<String, String>> callback) {
        // This path is for callers without a login session. The feature map still arrives only
        // through the callback.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(ISystemService.class).getCloudFeatureWithoutLogin(param, callback);
    }

    /** {@inheritDoc} */
    @Override
    // 获取指定设备上报的指定特征列表
    public void getFeatureList(String gatewaySn, List<String> featureNameList, Callback<Map<String, DeviceFeature>> callback) {
        // The gateway serial and the requested feature names are forwarded unchanged, and the
        // DeviceFeature map comes back through the callback.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IDeviceFeatureService.class).getFeatureList(gatewaySn, featureNameList, callback);
    }

    /**
     * Unlike most getters here, the hostname verifier, plugin manager and RestUtil are read from
     * the component itself, not from its API requester dependencies.
     */
    @Override
    public HwHostnameVerifier getHwHostnameVerifier() {
        return DaggerMaintenanceComponentRegister.getRegisteredComponent().getHwHostnameVerifier();
    }

    /** {@inheritDoc} */
    @Override
    // 获取本地Token管理类
    public LocalTokenManager getLocalTokenManager() {
        // The token manager comes from the API requester dependencies, so login state handled
        // there is visible to any caller of this getter.
        return DaggerMaintenanceComponentRegister.getRegisteredComponent().getAPIRequesterSDKDependencies().getLocalTokenManager();
    }

    /** {@inheritDoc} */
    @Override
    // 获取SDK初始化缓存
    public MobileSDKInitialCache getMobileSDKInitialCache() {
        // The initial cache is returned directly, so changes a caller makes to it act on the
        // object the component holds.
        return DaggerMaintenanceComponentRegister.getRegisteredComponent().getAPIRequesterSDKDependencies().getMobileSDKInitialCache();
    }

    /** {@inheritDoc} */
    @Override
    public NetworkUtils getNetWorkUtils() {
        // The method is named getNetWorkUtils, but the type it returns is NetworkUtils, read from
        // the same dependency object.
        return DaggerMaintenanceComponentRegister.getRegisteredComponent().getAPIRequesterSDKDependencies().getNetworkUtils();
    }

    /** {@inheritDoc} */
    @Override
    //    获取插件默认路径
    public String getPluginDefaultPath() {
        // The default plugin path is supplied by the device meta service, not computed in this
        // class.
        return DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IDeviceMetaService.class).getPluginDefaultPath();
    }

    /** {@inheritDoc} */
    @Override
    public PluginManager getPluginManager() {
        // The plugin manager is read straight off the registered component.
        return DaggerMaintenanceComponentRegister.getRegisteredComponent().getPluginManager();
    }

    /** {@inheritDoc} */
    @Override
    // 获取RESTClient
    public RestClient getRestClient() {
        // The RestClient comes from the API requester dependencies, while RestUtil below comes
        // from the component itself. Keep the two sources apart when tracing a request.
        return DaggerMaintenanceComponentRegister.getRegisteredComponent().getAPIRequesterSDKDependencies().getRestClient();
    }

    /** {@inheritDoc} */
    @Override
    //    获取RestUtil
    public RestUtil getRestUtil() {
        // RestUtil is exposed by the component directly, the same way as the hostname verifier and
        // the plugin manager.
        return DaggerMaintenanceComponentRegister.getRegisteredComponent().getRestUtil();
    }

    /** {@inheritDoc} */
    @Override
    public BaseHTTPSTrustManager getSSLCertificateManager() {
        // The method name says SSL certificate manager, but the object is the
        // BaseHTTPSTrustManager from the API requester dependencies. Search by type when tracing
        // where it is used.
        return DaggerMaintenanceComponentRegister.getRegisteredComponent().getAPIRequesterSDKDependencies().getBaseHTTPSTrustManager();
    }

    /** {@inheritDoc} */
    @Override
    public ThreadUtils getThreadUtils() {
        // The thread helper is fetched on every call, like the other dependency getters.
        return DaggerMaintenanceComponentRegister.getRegisteredComponent().getAPIRequesterSDKDependencies().getThreadUtils();
    }

    /** {@inheritDoc} */
    @Override
    public String getId() {
        // The Provider id is the constant "SDK". Anything that looks this provider up by id relies
        // on exactly that string.
        return "SDK";
    }

    /** {@inheritDoc} */
    @Override
    public UntrustServerNotifyCallback getUntrustServerNotifyCallback() {
        // The callback returned here is the one stored in the NceFan app SDK, the same one that
        // registerUntrustServerNotifyCallback sets further down.
        return DaggerMaintenanceComponentRegister.getRegisteredComponent().getNceFanAppSDK().getUntrustServerNotifyCallback();
    }

    /** {@inheritDoc} */
    @Override
    // HWID方式登录设备
    public void initWithHwAuth(HwAuthInitParam param, Callback<HwAuthResult> callback) {
        // HWID authentication goes through the NceFan app SDK, the same object that handles
        // account login, logout and the login check.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getNceFanAppSDK().initWithHwAuth(param, callback);
    }

    /** {@inheritDoc} */
    @Override
    // 网关本地登录验证
    public void isLocalLogin(String gatewaySn, Callback<LoginGatewayResult> callback) {
        // The local gateway checks and the login and logout calls all use
        // ILocalGatewayControllerService, keyed by gateway serial where one is taken.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(ILocalGatewayControllerService.class).isLocalLogin(gatewaySn, callback);
    }

    /** {@inheritDoc} */
    @Override
    // 查询用户是否已登录
    public void isLogined(IsLoginedParam param, Callback<IsLoginedResult> callback) {
        // The cloud login check goes through the NceFan app SDK, not the local gateway service
        // used by isLocalLogin.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getNceFanAppSDK().isLogined(param, callback);
    }

    /** {@inheritDoc} */
    @Override
    // 手机本地网络判断
    public void judgeLocalNetwork(String gatewaySn, Callback<LocalNetworkInfo> callback) {
        // Whether the phone is on the gateway's local network is decided by the local gateway
        // service, and the LocalNetworkInfo comes back through the callback.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(ILocalGatewayControllerService.class).judgeLocalNetwork(gatewaySn, callback);
    }

    /** {@inheritDoc} */
    @Override
    // 账号密码方式登录
    public void login(LoginParam param, Callback<LoginInfo> callback) {
        // Account and password login goes through the NceFan app SDK. Local gateway login, handled
        // by loginGateway, is a separate path with its own service.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getNceFanAppSDK().login(param, callback);
    }

    /** {@inheritDoc} */
    @Override
    // 网关本地登录
    public void loginGateway(LoginGatewayParam loginGatewayParam, Callback<LoginGatewayResult> callback) {
        // The gateway login parameters go to the local gateway service unchanged, and the result
        // comes back as a LoginGatewayResult.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(ILocalGatewayControllerService.class).loginGateway(loginGatewayParam, callback);
    }

    /** {@inheritDoc} */
    @Override
    // 登出
    public void logout(Callback<LogoutResult> callback) {
        // The account logout goes through the NceFan app SDK and is separate from logoutGateway,
        // which ends a local gateway session.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getNceFanAppSDK().logout(callback);
    }

    /** {@inheritDoc} */
    @Override
    // 网关本地登出
    public void logoutGateway(Callback<LogoutGatewayResult> callback) {
        // No gateway serial is passed, so the local gateway service decides which session ends.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(ILocalGatewayControllerService.class).logoutGateway(callback);
    }

    /** {@inheritDoc} */
    @Override
    // 页面管控配置状态查询
    public void queryCmdEnableStatus(String gatewaySn, String cmdName, Callback<BaseResult> callback) {
        // The command enable query and the safe-box device list both use
        // IGatewayControllerService, keyed by gateway serial.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IGatewayControllerService.class).queryCmdEnableStatus(gatewaySn, cmdName, callback);
    }

    /** {@inheritDoc} */
    @Override
    // 查询网关保险箱设备列表
    public void queryDevListInSafeBox(String gatewaySn, Callback<List<SafeBoxDevInfo>> callback) {
        // The safe-box device list comes back through the callback as a list of SafeBoxDevInfo.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IGatewayControllerService.class).queryDevListInSafeBox(gatewaySn, callback);
    }

    /** {@inheritDoc} */
    @Override
    //    注册异常消息监听
    public void registerErrorMessageHandle(NSNotification notification) {
        // The error notification handler is registered with the message service. Removing it, if
        // that is possible, is handled there.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IMessageService.class).registerErrorMessageHandle(notification);

    }

    /** {@inheritDoc} */
    @Override
    //    注册消息上报监听
    public void registerMessageHandle(MessageHandle messageHandle) {
        // The report handler is registered with the message service, the same service that
        // unregisterMessageHandle calls.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IMessageService.class).registerMessageHandle(messageHandle);
    }

    /** {@inheritDoc} */
    @Override
    // 注册接受不受信任的服务器证书通知
    public void registerUntrustServerNotifyCallback(UntrustServerNotifyCallback callback) {
        // This sets the callback that getUntrustServerNotifyCallback later returns, since both go
        // through the NceFan app SDK.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getNceFanAppSDK().registerUntrustServerNotifyCallback(callback);
    }

    /** {@inheritDoc} */
    @Override
    // 使SDK信任指定证书
    public void trustServerCertificate(HwCertificate cert) {
        // The certificate is handed to the NceFan app SDK as is, and no check is made in this
        // class.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getNceFanAppSDK().trustServerCertificate(cert);
    }

    /** {@inheritDoc} */
    @Override
    //    解除消息监听
    public void unregisterMessageHandle(final Callback<UnregisterMessageResult> callback) {
        // Only a callback is passed, with no handle, so which listeners are removed is decided
        // inside the message service.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IMessageService.class).unregisterMessageHandle(callback);

    }
}
