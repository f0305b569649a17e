/*
 * Helper behind the NCE fan app SDK's user calls: it sends consumer REST requests through the
 * shared OkHttp queue and turns their JSON replies into result objects for the caller's callbacks.
 * Every request built in sendXcRequest carries the token and clientId kept in shared preferences,
 * so checkLogined and logout handling change what later requests send. Login and is-logined
 * replies go through response2Bean, initXcVariable and refreshFamilyMap before the caller hears
 * back, and the LoginBean is cached only after the family refresh succeeds. It also works out the
 * force-update decision and loads asset certificates into the SDK.
 */
package com.huawei.netopen.mobile.sdk.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.entity.LoginBean;
import com.huawei.netopen.common.entity.MultiFactorAuthentication;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.LoginBeanUtil;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.common.util.Util;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.AppType;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.GetTokenHandle;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.NceFanAppSDK;
import com.huawei.netopen.mobile.sdk.UserSDKCache;
import com.huawei.netopen.mobile.sdk.impl.xcservice.user.helper.UserGatewayHelper;
import com.huawei.netopen.mobile.sdk.network.OkHttpQueue;
import com.huawei.netopen.mobile.sdk.network.http.HttpJsonRequest;
import com.huawei.netopen.mobile.sdk.network.http.HttpMethod;
import com.huawei.netopen.mobile.sdk.network.http.Response;
import com.huawei.netopen.mobile.sdk.network.http.XCHttpJsonRequest;
import com.huawei.netopen.mobile.sdk.service.user.pojo.AccountType;
import com.huawei.netopen.mobile.sdk.service.user.pojo.AppAuthResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ClosingResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.IsLoginedResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.IsNeedForceUpdateParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.IsNeedForceUpdateResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.LoginInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.LogoutResult;

import java.io.IOException;
import java.io.InputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lombok.NonNull;
import lombok.RequiredArgsConstructor;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * nce fan app服务SDK方法的辅助类
 */
@RequiredArgsConstructor(onConstructor_ = @Inject)
public class NceFanAppServiceSDKHelper {
    private static final String TAG = NceFanAppServiceSDKHelper.class.getName();

    /**
     * Key of the array copied from login replies into LoginInfo.setAccountBindInfo.
     */
    private static final String ACCOUNT_BIND_INFO = "accountBindInfo";

    @NonNull
    private final NceFanServiceSDKUtil nceFanServiceSDKUtil;

    @NonNull
    private final UserSDKCache userSDKCache;

    /**
     * Only used to read the SDK version for the force-update check; request building uses restUtil
     * below, which has the same type.
     */
    @NonNull
    private final RestUtil util;

    @NonNull
    private final BaseSharedPreferences baseSharedPreferences;

    @NonNull
    private final LoginBeanUtil loginBeanUtil;

    @NonNull
    private final LocalTokenManager localTokenManager;

    @NonNull
    private final MobileSDKInitialCache mobileSDKInitialCache;

    @NonNull
    private final OkHttpQueue okHttpQueue;

    @NonNull
    private final UserGatewayHelper serviceHelper;

    @NonNull
    private final RestUtil restUtil;

    /**
     * Makes the task that loginWithAuthcode runs on its own executor.
     */
    @NonNull
    private final LoginWithAuthCodeThreadFactory loginWithAuthCodeThreadFactory;

    /**
     * A Provider, so the SDK instance is only looked up when setDefaultCertificate has
     * certificates to save.
     */
    @NonNull
    private final Provider<NceFanAppSDK> nceFanAppSDKProvider;

    /**
     * The server flag picks the rule. "false", or an empty server version, gives false. "true"
     * gives true only when the server version differs from this SDK's. "auto" defers to
     * Util.isVersionUpdate. Any other flag gives false. Example: flag "true" with server "2.0" and
     * SDK "1.0" returns true. Flag "true" with both at "2.0" falls through to the "auto" test and
     * returns false.
     */
    private boolean isNeedUpdate(IsNeedForceUpdateResult result) {
        String sdkVersion = util.getSdkVersion();
        String appForceUpgradeFlag = result.getAppForceUpgradeFlag();
        String appForceUpgradeAndroidSdkVersion = result.getAppForceUpgradeAndroidSdkVersion();
        if ("false".equals(appForceUpgradeFlag) || StringUtils.isEmpty(appForceUpgradeAndroidSdkVersion)) {
            return false;
        }
        else if ("true".equals(appForceUpgradeFlag)
            && !appForceUpgradeAndroidSdkVersion.equals(sdkVersion)) {
            return true;
        }
        else {
            return "auto".equals(appForceUpgradeFlag) && Util.isVersionUpdate(sdkVersion, appForceUpgradeAndroidSdkVersion);
        }
    }

    /**
     * Each call gets a fresh single-thread executor. shutdown in finally stops new submissions but
     * lets the submitted task run to the end, so the thread is not left idle.
     */
    private void loginWithAuthcode(final GetTokenHandle handle, final Callback<AppAuthResult> callback) {
        LoginWithAuthCodeThread thread = loginWithAuthCodeThreadFactory.create(this, handle, callback);
        ExecutorService exec = Executors.newSingleThreadExecutor();
        try {
            exec.submit(thread);
        }
        catch (Exception e) {
            // Only a failure to submit lands here. The caller then gets code "-7" through
            // exception, and the task itself never runs.
            if (Logger.isDebug()) {
                Logger.debug(TAG, "tokenHandleTask interrupted");
            }
            callback.exception(new ActionException("-7", e.getMessage()));
        }
        finally {
            exec.shutdown();
        }
    }

    /**
     * Both branches build the same result with success true, so a failed family refresh still
     * reports the user as logged in. The refresh failure only means the bean is not cached.
     */
    private void processIsLogin(final JSONObject obj, final Callback callback) {
        LoginBean bean = loginBeanUtil.response2Bean(obj);
        nceFanServiceSDKUtil.initXcVariable(bean);

        refreshFamilyMap(bean, new Callback<LoginBean>() {
            @Override
            public void handle(LoginBean loginBean) {
                IsLoginedResult result = new IsLoginedResult();
                result.setSuccess(true);
                LoginInfo info = loginBeanUtil.getLoginInfoSafe(bean);

                // All three setters share one try. If the bind-info array cannot be read, head
                // image and login type are skipped too, and the result goes out without LoginInfo.
                try {
                    info.setAccountBindInfo(obj.getJSONArray(ACCOUNT_BIND_INFO));
                    info.setHeadImgUrl(JsonUtil.optString(obj, "headImgUrl"));
                    info.setLoginType(JsonUtil.optString(obj, "loginType"));
                    result.setLoginInfo(info);
                }
                catch (JSONException e) {
                    Logger.error(TAG, "parse process is login error failed");
                }

                // The local login flag is cleared before the callback, so the caller already sees
                // the server-backed state.
                localTokenManager.setLocalLoginStatus(false);
                callback.handle(result);
            }

            @Override
            public void exception(ActionException e) {
                IsLoginedResult result = new IsLoginedResult();
                result.setSuccess(true);
                LoginInfo info = loginBeanUtil.getLoginInfoSafe(bean);

                // Same parsing as the success branch. On a JSONException the result again has no
                // LoginInfo.
                try {
                    info.setAccountBindInfo(obj.getJSONArray(ACCOUNT_BIND_INFO));
                    info.setHeadImgUrl(JsonUtil.optString(obj, "headImgUrl"));
                    info.setLoginType(JsonUtil.optString(obj, "loginType"));
                    result.setLoginInfo(info);
                }
                catch (JSONException ex) {
                    Logger.error(TAG, "parse process is login error failed");
                }

                localTokenManager.setLocalLoginStatus(false);
                callback.handle(result);
            }
        });
    }

    /**
     * checklogined service
     *
     * @param account 账号
     * @param handle GetTokenHandle
     * @param callback 回调
     */
    public void checkLogined(String account, final GetTokenHandle handle, final Callback<AppAuthResult> callback) {
        // When the account changes, token and clientId are blanked before the next request.
        // Otherwise sendXcRequest would send the previous account's credentials in its headers.
        if (!baseSharedPreferences.getString("account").equals(account)) {
            Logger.info(TAG, "checkLogined, reset token&clientId");
            baseSharedPreferences.setString("token", "");
            baseSharedPreferences.setString("clientId", "");
        }
        // The new account is stored before the auth-code task starts, so the next call compares
        // against it.
        baseSharedPreferences.setString("account", account);
        loginWithAuthcode(handle, callback);
    }

    /**
     * processLogin service
     *
     * @param obj 登录返回数据
     * @param callback 回调
     * @param pwdOverdure 是否过期
     */
    public void processLogin(final JSONObject obj, final Callback callback, boolean pwdOverdure) {
        // The MFA field arrives as a string and is parsed only when it looks like a JSON object;
        // anything else leaves it null.
        String multiFactorAuthenticationJson = JsonUtil.optString(obj, "multiFactorAuthentication");
        final MultiFactorAuthentication multiFactorAuthentication = multiFactorAuthenticationJson.startsWith("{")
                ? JSON.parseObject(multiFactorAuthenticationJson, MultiFactorAuthentication.class) : null;
        // MFA enabled, compared ignoring case, e.g. "ENABLE", short-circuits the flow. The temp
        // token and clientId are stored, the caller gets a LoginInfo holding only the MFA data,
        // and no LoginBean is built or cached.
        if (multiFactorAuthentication != null && "enable".equalsIgnoreCase(multiFactorAuthentication.getEnable())) {
            baseSharedPreferences.setString("tempToken", multiFactorAuthentication.getTempToken());
            baseSharedPreferences.setString("tempClientId", multiFactorAuthentication.getTempClientId());

            LoginInfo info = new LoginInfo();
            info.setMultiFactorAuthentication(multiFactorAuthentication);
            callback.handle(info);
            return;
        }

        final LoginBean bean = loginBeanUtil.response2Bean(obj);
        // The flag can only be raised here, never cleared; sendLoginRequest always passes false.
        if (pwdOverdure) {
            bean.setPwdOverdure(true);
        }
        nceFanServiceSDKUtil.initXcVariable(bean);

        refreshFamilyMap(bean, new Callback<LoginBean>() {
            @Override
            public void handle(LoginBean loginBean) {
                // Head image and login type are set before the try, so a bad bind-info array loses
                // only that field, unlike processIsLogin.
                LoginInfo info = loginBeanUtil.getLoginInfoSafe(loginBean);
                info.setHeadImgUrl(JsonUtil.optString(obj, "headImgUrl"));
                info.setLoginType(JsonUtil.optString(obj, "loginType"));
                try {
                    info.setAccountBindInfo(obj.getJSONArray(ACCOUNT_BIND_INFO));
                }
                catch (JSONException e) {
                    Logger.error(TAG, "parse process Login error response");
                }

                // An MFA object that is present but not enabled is kept on the LoginBean that
                // refreshFamilyMap handed back.
                if (multiFactorAuthentication != null) {
                    loginBean.setMultiFactorAuthentication(multiFactorAuthentication);
                }

                localTokenManager.setLocalLoginStatus(false);
                callback.handle(info);
            }

            @Override
            public void exception(ActionException e) {
                // The local login flag is cleared on failure as well, then the error goes to the
                // caller.
                localTokenManager.setLocalLoginStatus(false);
                callback.exception(e);
            }
        });
    }

    /**
     * processLogout service
     *
     * @param callback LogoutResult回调
     */
    public void processLogout(final Callback<LogoutResult> callback) {
        // Local login data is cleared, and success is always reported; this method has no failure
        // path.
        nceFanServiceSDKUtil.clearLoginCache();

        BaseResult result = new LogoutResult();
        result.setSuccess(true);
        callback.handle((LogoutResult) result);
    }

    /**
     * refreshFamilyMap service
     *
     * @param newLoginBean LoginBean
     * @param callback LoginBean回调
     */
    public void refreshFamilyMap(final LoginBean newLoginBean, final Callback<LoginBean> callback) {
        // The new bean becomes the cached LoginBean only after the family refresh succeeds. On
        // failure the old cached bean stays and the error is passed on as is.
        serviceHelper.refreshFamilyBean(newLoginBean, new Callback<BaseResult>() {
            @Override
            public void handle(BaseResult baseResult) {
                userSDKCache.setLoginBean(newLoginBean);
                callback.handle(newLoginBean);
            }

            @Override
            public void exception(ActionException exception) {
                callback.exception(exception);
            }
        });
    }

    /**
     * send closing request
     *
     * @param callback ClosingResult回调
     */
    public void sendClosingRequest(final Callback<ClosingResult> callback) {
        Map<String, String> headerMap = new HashMap<>();
        // Reads the cached bean, so a LoginBean must already be in UserSDKCache. The accountType
        // header is only added when a type is known.
        AccountType accountType = userSDKCache.getLoginBean().getAccountType();
        if (accountType != null) {
            headerMap.put("accountType", accountType.getValue());
        }
        // A DELETE on the user resource with an empty body; local login data is cleared only once
        // the server confirms.
        sendXcRequest(headerMap, "rest/app/consumer/v1/user", HttpMethod.DELETE, new JSONObject(), new Response.Listener<JSONObject>() {
            @Override
            public void onError(ActionException exception) {
                callback.exception(exception);
            }

            @Override
            public void onSuccess(JSONObject jsonObject) {
                nceFanServiceSDKUtil.clearLoginCache();
                BaseResult result = new ClosingResult();
                result.setSuccess(true);
                callback.handle((ClosingResult) result);
            }
        });
    }

    /**
     * get Is isLoginedRequest
     *
     * @param callback Is_Logined回调
     * @param obj 参数
     */
    public void sendIsLoginedRequest(final Callback<? super IsLoginedResult> callback, JSONObject obj) {
        sendXcRequest("rest/app/consumer/v1/user/action/login", HttpMethod.POST, obj, new Response.Listener<JSONObject>() {
            @Override
            public void onError(ActionException e) {
                // Request errors are not passed to exception; the caller gets a normal result with
                // success false.
                BaseResult result = new IsLoginedResult();
                result.setSuccess(false);
                callback.handle((IsLoginedResult) result);
            }

            @Override
            public void onSuccess(JSONObject jsonObject) {
                // A reply with a non-empty domain is returned as just that domain. No bean is
                // built, cached or refreshed.
                if (jsonObject.containsKey("domain") && StringUtils.isNotEmpty(JsonUtil.optString(jsonObject, "domain"))) {
                    IsLoginedResult result = new IsLoginedResult();
                    result.setSuccess(true);
                    LoginInfo info = new LoginInfo();
                    info.setDomain(JsonUtil.optString(jsonObject, "domain"));
                    result.setLoginInfo(info);
                    callback.handle(result);
                } else {
                    processIsLogin(jsonObject, callback);
                }
            }
        });
    }

    /**
     * sendLoginRequest
     *
     * @param obj JSONObject
     * @param callback LoginInfo回调
     */
    public void sendLoginRequest(final JSONObject obj, final Callback<? super LoginInfo> callback) {
        // The cached app id and account type are reset before sending, so values from an earlier
        // session do not carry over; sendClosingRequest later reads the account type.
        userSDKCache.getLoginBean().setAppId("");
        userSDKCache.getLoginBean().setAccountType(null);
        sendXcRequest("rest/app/consumer/v1/user/action/login", HttpMethod.POST, obj, new Response.Listener<JSONObject>() {
            @Override
            public void onError(ActionException exception) {
                Logger.error(TAG, "Login failed");
                callback.exception(exception);
            }

            @Override
            public void onSuccess(JSONObject jsonObject) {
                Logger.info(TAG, "Login success");

                // Same domain-only short cut as the is-logined request. Any other reply goes
                // through full login processing.
                if (jsonObject.containsKey("domain") && StringUtils.isNotEmpty(JsonUtil.optString(jsonObject, "domain"))) {
                    LoginInfo info = new LoginInfo();
                    info.setDomain(JsonUtil.optString(jsonObject, "domain"));
                    callback.handle(info);
                } else {
                    processLogin(jsonObject, callback, false);
                }
            }
        });
    }

    /**
     * With no parameter the request is sent with an empty parameter object.
     */
    public void sendNeedAppForceUpdateRequest(final Callback<IsNeedForceUpdateResult> callback) {
        sendNeedAppForceUpdateRequest(null, callback);
    }

    /**
     * Only a non-null param adds applicationId and phoneType. The GENERIC app type picks the app
     * path; every other type uses the omapp path.
     */
    public void sendNeedAppForceUpdateRequest(IsNeedForceUpdateParam param, final Callback<IsNeedForceUpdateResult> callback) {
        JSONObject obj = new JSONObject();
        if (param != null) {
            obj.put("applicationId", param.getAppId());
            obj.put("phoneType", param.getPhoneType());
        }
        sendXcRequest((AppType.GENERIC.equals(mobileSDKInitialCache.getAppType()))
                ? "rest/app/app-manager/v2/isNeedUpdate" : "rest/omapp/app-manager/v2/isNeedUpdate", HttpMethod.GET, obj,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onError(ActionException e) {
                        callback.exception(e);
                    }

                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        // The reply is copied into the result type through a JSON round trip, then
                        // needForceUpdate is set locally from the returned flag and version.
                        IsNeedForceUpdateResult result = JSON.parseObject(jsonObject.toString(), IsNeedForceUpdateResult.class);
                        result.setNeedForceUpdate(isNeedUpdate(result));
                        callback.handle(result);
                    }
                });
    }

    public void sendXcLogoutRequest(JSONObject obj, final Callback<LogoutResult> callback) {
        // Both branches run processLogout, so local login data is cleared and success reported
        // whatever the server answers.
        sendXcRequest("rest/app/consumer/v1/user/action/logout", HttpMethod.POST, obj, new Response.Listener<JSONObject>() {
            @Override
            public void onError(ActionException exception) {
                processLogout(callback);
            }

            @Override
            public void onSuccess(JSONObject jsonObject) {
                processLogout(callback);
            }
        });
    }

    /**
     * send xcRequest to Request header
     *
     * @param api XC schema api
     * @param method POST|GET|DELETE
     * @param parameters 参数
     * @param listener Response.Listener回调
     */
    public void sendXcRequest(String api, HttpMethod method, JSONObject parameters, Response.Listener<JSONObject> listener) {
        // A fresh mutable map is needed because the full overload writes token and clientId into
        // it.
        Map<String, String> headers = new HashMap<>();
        sendXcRequest(headers, api, method, parameters, listener);
    }

    /**
     * send xcRequest tp Request header
     *
     * @param headers Map {@code <String> String>}
     * @param api XC schema api
     * @param method HttpMethod
     * @param parameters 参数
     * @param listener Response.Listener回调
     */
    public void sendXcRequest(Map<String, String> headers, String api, HttpMethod method, JSONObject parameters,
                               Response.Listener<JSONObject> listener) {
        // The request is only queued here; the listener is called later from the queue, not inside
        // this method.
        HttpJsonRequest.HttpJsonRequestBuilder builder = new HttpJsonRequest.HttpJsonRequestBuilder(restUtil);
        builder.path(api);
        builder.method(method);
        builder.parameters(parameters);
        builder.listener(listener);
        String token = baseSharedPreferences.getString("token");
        String clientId = baseSharedPreferences.getString("clientId");
        // These puts change the caller's map and overwrite any token or clientId it already held.
        // The values are read at send time, so clearing them in checkLogined takes effect on the
        // next request.
        headers.put("token", token);
        headers.put("clientId", clientId);
        builder.headers(headers);
        XCHttpJsonRequest request = new XCHttpJsonRequest(builder);
        okHttpQueue.add(request);

    }

    /**
     * set cert
     *
     * @param fileNames cert names
     */
    public void setDefaultCertificate(Set<String> fileNames) {
        // Certificates from all readable files are collected into one list and saved together in a
        // single call.
        List<Certificate> certificateList = new ArrayList<>();
        for (String fileName : fileNames) {
            // A name containing ".." is logged and skipped rather than opened from the assets.
            if (fileName.contains("..")) {
                Logger.error(TAG, "Certificate fileName should not contains special character '..'");
                continue;
            }
            try (InputStream inStream = mobileSDKInitialCache.getCtx().getAssets().open(fileName)) {
                CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                // One asset file may hold several certificates, and all of them are added.
                Collection<? extends Certificate> certificates = certificateFactory.generateCertificates(inStream);
                certificateList.addAll(certificates);
            }
            catch (IOException e) {
                // A read or parse failure skips only that file; the remaining names are still
                // processed.
                Logger.error(TAG, "Process certificate file error.");
            }
            catch (CertificateException e) {
                Logger.error(TAG, "Parsing certificate error", e);
            }
        }

        // When no certificate loaded, including an empty name set, saveCertificates is not called
        // and the SDK is not looked up.
        if (!certificateList.isEmpty()) {
            nceFanAppSDKProvider.get().saveCertificates(certificateList.toArray(new X509Certificate[0]));
        }

    }

}
