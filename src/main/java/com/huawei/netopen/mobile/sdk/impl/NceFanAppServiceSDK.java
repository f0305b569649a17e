/*
 * Implements the SDK's public entry point. It sets up the SDK in one of two ways: a local
 * initialisation that reports success without a network call, or an app-auth initialisation whose
 * result comes from a login check. It also runs login, logout, login checks, force-update checks,
 * closing, certificate trust and refresh of the gateway JWT. Request bodies are built by
 * LoginWrapper, and most network calls are handed to NceFanAppServiceSDKHelper. State is shared
 * through stored preference keys ("token", "clientId", "account", "https_certificate", "COOKIE",
 * "JWT"), an in-memory list of trusted certificates and a registered untrusted-server callback.
 */
package com.huawei.netopen.mobile.sdk.impl;

import android.content.Context;

import com.huawei.netopen.common.util.AesEncryptionAndDecryptionUtil;
import com.huawei.netopen.common.util.Base64Util;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.CommonUtil;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.KeyStoreUtil;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.StringSDKUtils;
import com.huawei.netopen.common.util.Util;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.AppType;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.GetTokenHandle;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.network.SSLCertificateManager;
import com.huawei.netopen.mobile.sdk.network.http.HttpMethod;
import com.huawei.netopen.mobile.sdk.network.http.Response;
import com.huawei.netopen.mobile.sdk.network.security.HwCertificate;
import com.huawei.netopen.mobile.sdk.network.security.UntrustServerNotifyCallback;
import com.huawei.netopen.mobile.sdk.rest.RestRequest;
import com.huawei.netopen.mobile.sdk.service.Service;
import com.huawei.netopen.mobile.sdk.service.ServiceRepository;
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
import com.huawei.netopen.mobile.sdk.wrapper.LoginWrapper;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.NoArgsConstructor;
import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import unnamed.ExceptionHandledAnnotation;
import unnamed.Checked;
import javax.inject.Inject;
import javax.inject.Singleton;
import dagger.Lazy;
import unnamed.RootComponent;

/**
 * A singleton that can be built two ways: Dagger uses the generated no-arg constructor, and the
 * explicit constructor injects its own fields through the root component.
 */
@Singleton
@NoArgsConstructor(onConstructor = @__(@Inject))
public class NceFanAppServiceSDK implements com.huawei.netopen.mobile.sdk.NceFanAppSDK {
    
    /**
     * Serves as both the initial capacity and the hard cap on how many certificates
     * trustServerCertificate keeps in memory.
     */
    private static final int INITIAL_CACHE_CERTIFICATE_SIZE = 5;
    
    /**
     * The four constants below form the JSON body that refreshAPIGatewayJWT posts.
     */
    public static final String API_GATEWAY_APP_ID = "appid";

    public static final String API_GATEWAY_APP_ID_VALUE = "com.huawei.optix.optixstarproxy";


    public static final String API_GATEWAY_SSO = "sso";

    public static final String API_GATEWAY_SSO_UNIPORTAL = "uniportal";
    
    /**
     * A relative path, resolved by the rest client when refreshAPIGatewayJWT sends its POST.
     */
    private static final String API_GATEWAY_JWT_URI = "/jwt/token";

    /**
     * The two response fields are joined as "type token" to form the stored JWT.
     */
    private static final String ACCESS_TOKEN = "access_token";
    private static final String TOKEN_TYPE = "token_type";

    private static final String TAG = NceFanAppServiceSDK.class.getName();

    /**
     * Lazy wrappers create each dependency on its first get(), so a method only builds the
     * collaborators it actually uses.
     */
    @Inject
    protected Lazy<KeyStoreUtil> keyStoreUtil;

    @Inject
    protected Lazy<NceFanServiceSDKUtil> nceFanSDKImplUtil;
    
    @Inject
    protected ServiceRepository serviceRepository;

    /**
     * Stays null until registerUntrustServerNotifyCallback is called; this class only stores it
     * and hands it out.
     */
    private UntrustServerNotifyCallback untrustServerNotifyCallback;

    /**
     * Held only in memory and never written to preferences, unlike the chains kept by
     * saveCertificates; getHwCertificates returns this same list, not a copy.
     */
    private final List<HwCertificate> hwCertificates = new ArrayList<>(INITIAL_CACHE_CERTIFICATE_SIZE);

    @Inject
    protected Lazy<LoginWrapper> loginWrapper;
    @Inject
    protected Lazy<Util> util;
    @Inject
    protected Lazy<LocalTokenManager> localTokenManager;
    @Inject
    protected Lazy<NceFanAppServiceSDKHelper> helper;
    @Inject
    protected Lazy<SSLCertificateManager> sslCertificateManager;
    @Inject
    protected MobileSDKInitialCache mobileSDKInitialCache;
    @Inject
    protected BaseSharedPreferences baseSharedPreferences;
    
    /**
     * Fields are filled through the component, so none of the Lazy providers can be used before
     * this call returns.
     */
    public NceFanAppServiceSDK(@NonNull RootComponent rootComponent) {
        rootComponent.injectNceFanAppServiceSdk(NceFanAppServiceSDK.this);
    }


    @Override
    public void setMessageBase64Switch(boolean base64Switch) {
        // A static setting, so it affects Base64 handling globally, not just this instance.
        Base64Util.setBase64Enable(base64Switch);
    }

    @Override
    public <T extends Service> T getService(@NonNull Class<T> clazz) {
        return this.serviceRepository.getService(clazz);
    }

    @Override
    public UntrustServerNotifyCallback getUntrustServerNotifyCallback() {
        return untrustServerNotifyCallback;
    }

    @ExceptionHandledAnnotation
    @Override
    public void initWithHwAuth(@NonNull final HwAuthInitParam hwAuthInitParam,
        @NonNull final Callback<HwAuthResult> callback) {
        // If context, server or locale is empty, the method fails with code "-5" before any cached
        // or stored state is touched.
        if (CommonUtil.isParamsEmpty(hwAuthInitParam.getCtx(), hwAuthInitParam.getNetopenServer(),
            hwAuthInitParam.getLocale())) {
            callback.exception(new ActionException("-5"));
            return;
        }
        NceFanServiceSDKUtil nceFanSDKImplUtil = this.nceFanSDKImplUtil.get();
        // The init parameters are cached first so the trust manager and later requests can read
        // the server and locale.
        nceFanSDKImplUtil.cacheInitParam(hwAuthInitParam);
        Logger.info(TAG, "cacheInitParam finish");

        // A trust manager is built only when none exists; an existing one is kept across
        // re-initialisation.
        if (sslCertificateManager.get().getTrustManager() == null) {
            resetHttpsTrustManager();
        }

        // Only EPLUS apps reset both SSL contexts here; other app types keep their current
        // contexts.
        if (AppType.EPLUS.equals(hwAuthInitParam.getAppType())) {
            // 重置SSL上下文
            sslCertificateManager.get().resetSslContext();
            sslCertificateManager.get().resetNearSslContext();
        }

        // 每次认证前清除本地存储token
        nceFanSDKImplUtil.deleteTag();
        localTokenManager.get().clear();

        Logger.info(TAG, "initTelMAC finish");
        nceFanSDKImplUtil.initTelIMEI(hwAuthInitParam.getCtx());
        Logger.info(TAG, "initTelIMEI finish");
        // The AES key alias must exist in the keystore before success is reported, so later
        // encrypt and decrypt calls can use it.
        keyStoreUtil.get().initKeyStore(AesEncryptionAndDecryptionUtil.ALIAS);
        // Success is always true once validation passes; this path makes no server request.
        HwAuthResult hwAuthResult = new HwAuthResult();
        hwAuthResult.setSuccess(true);
        callback.handle(hwAuthResult);
    }

    @Override
    public void initWithAppAuth(@NonNull final AppAuthParam appAuthParam, @NonNull final GetTokenHandle getTokenHandle,
        @NonNull final Callback<AppAuthResult> callback) {
        // Rejects with "-5" before caching anything, so a bad call leaves the previous init state
        // in place.
        if (isPramErr(appAuthParam)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        Context context = appAuthParam.getCtx();
        // This overload also caches the port, which the hw-auth path passes inside its param
        // object instead.
        nceFanSDKImplUtil.get()
            .cacheInitParam(context, appAuthParam.getNetopenServer(), appAuthParam.getPort(), appAuthParam.getLocale());

        if (sslCertificateManager.get().getTrustManager() == null) {
            resetHttpsTrustManager();
        }

        // 每次认证前清除本地存储token
        nceFanSDKImplUtil.get().deleteTag();
        localTokenManager.get().clear();

        nceFanSDKImplUtil.get().initTelIMEI(context);

        // Unlike initWithHwAuth, the callback result comes from the helper's login check for this
        // user name, which is also given the token handle.
        helper.get().checkLogined(appAuthParam.getUserName(), getTokenHandle, callback);
    }

    /**
     * Port 0 passes; only negative ports fail. Empty strings fail for server and user name, but
     * locale is only checked for null.
     */
    private static boolean isPramErr(AppAuthParam appAuthParam) {
        return appAuthParam == null || appAuthParam.getCtx() == null ||
            StringUtils.isEmpty(appAuthParam.getNetopenServer()) || StringUtils.isEmpty(appAuthParam.getUserName()) ||
            appAuthParam.getPort() < 0 || appAuthParam.getLocale() == null;
    }

    @Checked
    @ExceptionHandledAnnotation
    @Override
    public void isLogined(@NonNull final Callback<IsLoginedResult> callback) {
        // A null param is passed on as-is, so createXCCheckLoginedPacket must accept null.
        this.isLogined(null, callback);
    }

    @Checked
    @ExceptionHandledAnnotation
    @Override
    public void isLogined(IsLoginedParam isLoginedParam, Callback<? super IsLoginedResult> callback) {
        // 判断是否认证过
        if (CommonUtil.isParamsEmpty(baseSharedPreferences.getString("token"),
            baseSharedPreferences.getString("clientId"))) {
            IsLoginedResult result = new IsLoginedResult();
            result.setSuccess(false);
            callback.handle(result);
            return;
        }
        com.alibaba.fastjson.JSONObject isLoginedJsonParam = loginWrapper.get()
            .createXCCheckLoginedPacket(isLoginedParam);
        this.helper.get().sendIsLoginedRequest(callback, isLoginedJsonParam);
    }

    @Checked
    @ExceptionHandledAnnotation
    @Override
    public void login(final LoginParam loginParam, Callback<? super LoginInfo> callback) {
        final String username = loginParam.getAccount();
        // Needs an account plus at least one of password or security code. For example, an empty
        // password with code "1234" passes.
        if (StringUtils.isEmpty(username) ||
            (StringUtils.isEmpty(loginParam.getPassword()) && StringUtils.isEmpty(loginParam.getSecurityCode()))) {
            callback.exception(new ActionException("-5", "userName or password or verifyCode is empty!"));
            return;
        }
        // The account is stored before the request is sent, so it stays saved even if the login
        // then fails.
        baseSharedPreferences.setString("account", username);
        com.alibaba.fastjson.JSONObject loginJsonParam = loginWrapper.get().createLoginPacket(loginParam);
        this.helper.get().sendLoginRequest(loginJsonParam, callback);
    }

    @Checked
    @ExceptionHandledAnnotation
    @Override
    public void logout(@NonNull final Callback<LogoutResult> callback) {
        com.alibaba.fastjson.JSONObject logoutJsonParam = loginWrapper.get().createLogoutPacket();
        this.helper.get().sendXcLogoutRequest(logoutJsonParam, callback);
    }

    @Checked
    @ExceptionHandledAnnotation
    @Override
    public void isNeedAppForceUpdate(IsNeedForceUpdateParam isNeedForceUpdateParam, @NonNull Callback<IsNeedForceUpdateResult> callback) {
        this.helper.get().sendNeedAppForceUpdateRequest(isNeedForceUpdateParam, callback);
    }
    
    @Checked
    @ExceptionHandledAnnotation
    @Override
    public void isNeedAppForceUpdate(@NonNull Callback<IsNeedForceUpdateResult> callback) {
        this.helper.get().sendNeedAppForceUpdateRequest(callback);
    }

    @Checked
    @ExceptionHandledAnnotation
    @Override
    public void setBackupServerIp(String backupServerIp) {
        this.mobileSDKInitialCache.setBackupServerIp(baseSharedPreferences, backupServerIp);
    }

    @Checked
    @ExceptionHandledAnnotation
    @Override
    public void trustServerCertificate(@NonNull HwCertificate hwCertificate) {
        // The chain is stored on every call, even when the in-memory list is already full.
        saveCertificates((X509Certificate[]) hwCertificate.getCerts());
        // With five entries already held, a sixth call still saves its chain but only logs an
        // error instead of adding it to the list.
        if (hwCertificates.size() < INITIAL_CACHE_CERTIFICATE_SIZE) {
            hwCertificates.add(hwCertificate);
        } else {
            Logger.error(TAG, "trust cert size is over 5");
        }
    }

    @Checked
    @ExceptionHandledAnnotation
    @Override
    public void saveCertificates(@NonNull X509Certificate[] chain) {
        // The new chain alone is stored when nothing was saved before, or when the saved value
        // cannot be deserialised.
        Certificate[] allCerts = chain;
        String previousCerts = baseSharedPreferences.getString("https_certificate");
        if (!StringUtils.isEmpty(previousCerts)) {
            // A null result drops the old stored value, so it is overwritten by the new chain
            // alone.
            Object previousChainList = StringSDKUtils.string2SerializeObject(previousCerts);
            if (previousChainList != null) {
                // previously stored certificates come first, followed by the new chain
                Certificate[] previousChain = (Certificate[]) previousChainList;
                // With 2 stored certificates and a new chain of 3, the stored array grows to 5.
                // Duplicates are not removed, so trusting the same chain twice stores it twice.
                allCerts = new Certificate[previousChain.length + chain.length];
                System.arraycopy(previousChain, 0, allCerts, 0, previousChain.length);
                System.arraycopy(chain, 0, allCerts, previousChain.length, chain.length);
            }
        }
        baseSharedPreferences.setString("https_certificate", StringSDKUtils.serializeObject2String(allCerts));
        // The trust manager and both SSL contexts are reset only after the preference is written,
        // so new connections are built after the updated chain is saved.
        resetHttpsTrustManager();
        sslCertificateManager.get().resetSslContext();
        sslCertificateManager.get().resetNearSslContext();
    }

    @Checked
    @ExceptionHandledAnnotation
    public void setDefaultCertificate(@NonNull Set<String> fileNameSet) {
        // Only delegates to the helper; the names in the set are passed through unchanged.
        helper.get().setDefaultCertificate(fileNameSet);
    }

    @Checked
    @ExceptionHandledAnnotation
    @Override
    public void resetHttpsTrustManager() {
        // Both init methods and saveCertificates route through here, so any change to
        // trust-manager setup affects all three.
        nceFanSDKImplUtil.get().resetHttpsTrustManager();
    }

    @Checked
    @ExceptionHandledAnnotation
    @Override
    public void closing(@NonNull Callback<ClosingResult> callback) {
        this.helper.get().sendClosingRequest(callback);
    }

    @Override
    public String getUsingServerIp() {
        // Returns the server cached at init; this class does not change it.
        return mobileSDKInitialCache.getServer();
    }

    @Override
    public String getBackupServerIp() {
        // A non-empty Xconnect backup address wins; otherwise the backup address set through
        // setBackupServerIp is returned.
        return StringUtils.isNotEmpty(mobileSDKInitialCache.getXconnectBackupServerIp())
            ? mobileSDKInitialCache.getXconnectBackupServerIp() : mobileSDKInitialCache.getBackupServerIp();
    }

    @Override
    public List<HwCertificate> getHwCertificates() {
        // Callers get the live list, so adding to it bypasses the five-entry cap in
        // trustServerCertificate.
        return hwCertificates;
    }

    @Override
    public void registerUntrustServerNotifyCallback(UntrustServerNotifyCallback untrustServerNotifyCallback) {
        // Replaces any earlier callback; passing null clears it.
        this.untrustServerNotifyCallback = untrustServerNotifyCallback;
    }


    @Override
    public void refreshAPIGatewayJWT(Callback<Boolean> callback) {
        RestRequest restRequest = new RestRequest();
        Map<String, String> header = new HashMap<>();
        // The stored "COOKIE" value is sent as the Cookie header.
        header.put("Cookie", baseSharedPreferences.getString("COOKIE"));
        restRequest.setHeader(header);
        restRequest.setUri(API_GATEWAY_JWT_URI);
        restRequest.setMethod(HttpMethod.POST);
        com.alibaba.fastjson.JSONObject param = new com.alibaba.fastjson.JSONObject();
        // fastjson's put with plain string values is not expected to fail; the catch only logs,
        // and the request is still sent with whatever was put.
        try {
            param.put(API_GATEWAY_SSO, API_GATEWAY_SSO_UNIPORTAL);
            param.put(API_GATEWAY_APP_ID, API_GATEWAY_APP_ID_VALUE);
        } catch (com.alibaba.fastjson.JSONException e) {
            Logger.error(TAG, "failed to load json refreshAPIGatewayJWT");
        }
        restRequest.setParameters(param);
        // The rest client comes from the global component register, not from a field injected into
        // this instance.
        DaggerComponentRegister.getInstance().getServiceSDKComponent().coreComponent().restClient()
                .rest(restRequest, new Response.Listener<com.alibaba.fastjson.JSONObject>() {
                    @Override
                    public void onError(ActionException actionException) {
                        Logger.error(TAG, "failed to obtain jwt");
                        // Errors are reported as false through handle, not through the callback's
                        // exception path.
                        callback.handle(false);
                    }

                    @Override
                    public void onSuccess(com.alibaba.fastjson.JSONObject result) {
                        String accessToken = JsonUtil.optString(result, ACCESS_TOKEN);
                        String tokenType = JsonUtil.optString(result, TOKEN_TYPE);
                        // If the response has token_type "Bearer" and access_token "abc", "Bearer
                        // abc" is stored under "JWT". If either field is empty, the stored value
                        // is left unchanged and false is returned.
                        if (StringUtils.isNotEmpty(accessToken) && StringUtils.isNotEmpty(tokenType)) {
                            String jwt = tokenType + " " + accessToken;
                            baseSharedPreferences.setString("JWT", jwt);
                            callback.handle(true);
                        } else {
                            Logger.error(TAG, "jwt or type is empty");
                            callback.handle(false);
                        }
                    }
                });
    }
}
