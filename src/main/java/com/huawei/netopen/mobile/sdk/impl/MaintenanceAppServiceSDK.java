/*
 * Implements the SDK entry points of a maintenance app on top of shared preferences and an HTTP
 * queue. Both init methods validate their parameter, cache the server, port, locale, app type and
 * per-server backup IPs, reset trust state if needed, clear device tags and store a random user id
 * and the app version. Login, the login check and logout all go through sendXcRequest, which reads
 * token and clientId from preferences into the request headers. Successful login responses write
 * token, clientId, refresh token and a timestamp back to preferences, so later requests carry
 * them. Token refresh runs one at a time behind the refreshing flag, and callers that arrive
 * during a refresh are queued and answered by a polling timer.
 */
package com.huawei.netopen.mobile.sdk.impl;

import android.content.Context;

import androidx.annotation.VisibleForTesting;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.entity.ForwardRouteBean;
import com.huawei.netopen.common.util.AesEncryptionAndDecryptionUtil;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.CommonUtil;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.KeyStoreUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.common.util.StringSDKUtils;
import com.huawei.netopen.common.util.Util;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.AppType;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.GetTokenHandle;
import com.huawei.netopen.mobile.sdk.HwNetopenMobileSDK;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.NceFanAppSDK;
import com.huawei.netopen.mobile.sdk.network.OkHttpQueue;
import com.huawei.netopen.mobile.sdk.network.SSLCertificateManager;
import com.huawei.netopen.mobile.sdk.network.http.HttpJsonRequest;
import com.huawei.netopen.mobile.sdk.network.http.HttpMethod;
import com.huawei.netopen.mobile.sdk.network.http.Response;
import com.huawei.netopen.mobile.sdk.network.http.XCHttpJsonRequest;
import com.huawei.netopen.mobile.sdk.network.security.HwCertificate;
import com.huawei.netopen.mobile.sdk.network.security.UntrustServerNotifyCallback;
import com.huawei.netopen.mobile.sdk.plugin.PluginManager;
import com.huawei.netopen.mobile.sdk.service.Service;
import com.huawei.netopen.mobile.sdk.service.ServiceRepository;
import com.huawei.netopen.mobile.sdk.service.user.IMaintenanceUserService;
import com.huawei.netopen.mobile.sdk.service.user.maintenancepojo.MaintainAgent;
import com.huawei.netopen.mobile.sdk.service.user.maintenancepojo.MaintenanceIsLoginResult;
import com.huawei.netopen.mobile.sdk.service.user.maintenancepojo.MaintenanceLoginBean;
import com.huawei.netopen.mobile.sdk.service.user.maintenancepojo.RefreshTokenParam;
import com.huawei.netopen.mobile.sdk.service.user.maintenancepojo.TenantType;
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
import com.huawei.netopen.mobile.sdk.service.user.pojo.LoginResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.LogoutResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.TenantInfo;
import com.huawei.netopen.mobile.sdk.wrapper.LoginWrapper;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import unnamed.ExceptionHandledAnnotation;
import unnamed.Checked;
import javax.inject.Inject;
import unnamed.SdkComponent;
import javax.inject.Singleton;
import dagger.Lazy;

/**
 * Application层 运维应用service的SDK实现类
 */
@Singleton
public class MaintenanceAppServiceSDK implements NceFanAppSDK {
    /**
     * Response key copied into the login and is-logined results as the user id.
     */
    @VisibleForTesting
    protected static final String USER_ID = "userId";

    @VisibleForTesting
    protected static final String BLACK_PRIVILEGE = "blackPrivilege";

    private static final String TAG = MaintenanceAppServiceSDK.class.getName();

    /**
     * Retries allowed per refresh by RefreshTokenCallback; with 2, the first attempt plus two
     * retries gives at most three refresh requests before the error reaches the caller.
     */
    private static final int REFRESH_TOKEN_RETRY_MAX_COUNT = 2;

    /**
     * Evaluated in int arithmetic as 86,400,000, which is below the int limit, so it does not
     * overflow before widening to long.
     */
    private static final long ONE_DAY_IN_MILLISECONDS = 24 * 3600 * 1000;

    /**
     * Error code that, together with "-3", makes isNeedRetryError ask for another refresh attempt.
     */
    @VisibleForTesting
    protected static final String REFRESH_TOKEN_FREQUENT_ERROR = "LHOMUserService.login.frequent";

    /**
     * Preference key for the epoch-millisecond string written by processLoginResult and compared
     * against the current time in isRenewRefreshToken.
     */
    public static final String REFRESH_TOKEN_TIME_KEY = "refreshTokenTime";

    /**
     * Serves both as the initial list capacity and as the hard cap enforced in
     * trustServerCertificate.
     */
    private static final int INITIAL_CACHE_CERTIFICATE_SIZE = 5;

    @Inject
    protected MobileSDKInitialCache mobileSDKInitialCache;

    @Inject
    protected PluginManager pluginManager;

    @Inject
    protected SSLCertificateManager certificateManager;

    @Inject
    protected BaseSharedPreferences baseSharedPreferences;

    @Inject
    protected CommonUtil commonUtil;

    @Inject
    protected KeyStoreUtil keyStoreUtil;

    @Inject
    protected Lazy<LoginWrapper> loginWrapper;

    @Inject
    protected Lazy<NceFanServiceSDKUtil> nceFanSDKImplUtil;

    @Inject
    protected Lazy<RestUtil> restUtil;

    @Inject
    protected ServiceRepository serviceRepository;

    @Inject
    protected Lazy<OkHttpQueue> okHttpQueue;

    @Inject
    protected Lazy<NceFanAppServiceSDKHelper> helper;

    @Inject
    protected Lazy<SSLCertificateManager> sslCertificateManager;

    /**
     * Certificates accepted through trustServerCertificate in this instance; they are also
     * persisted through saveCertificates, but this list itself lives only in memory.
     */
    private final List<HwCertificate> hwCertificates = new ArrayList<>(INITIAL_CACHE_CERTIFICATE_SIZE);

    /**
     * Stored by registerUntrustServerNotifyCallback and only handed back by the getter; this class
     * never invokes it.
     */
    private UntrustServerNotifyCallback untrustServerNotifyCallback;

    /**
     * Callers of refreshAPIGatewayJWT that arrived while a refresh was already running; the timer
     * in addWaitCallbacks drains and clears it.
     */
    private final Vector<Callback<Boolean>> waitCallbacks = new Vector<>();

    /**
     * Null whenever no poll is pending, which is how addWaitCallbacks knows to start a new timer
     * instead of a second one.
     */
    private Timer waitCallbackTimer;

    /**
     * Used as both the first delay and the period of the poll, so a queued caller waits at least
     * one second.
     */
    private static final long CHECK_REFRESH_CALLBACK_INTERVAL = 1000L;

    /**
     * Set inside the synchronized block of refreshAPIGatewayJWT and cleared by
     * RefreshTokenCallback only after the final outcome has been delivered, including after all
     * retries.
     */
    private boolean refreshing = false;

    /**
     * Last refresh outcome passed to queued callbacks; the timer resets it to false once they have
     * been answered.
     */
    private boolean refreshResult = false;

    /**
     * Non-null when the last refresh ended in an error; the timer gives it precedence over
     * refreshResult and then clears it.
     */
    private ActionException refreshException;

    @Inject
    public MaintenanceAppServiceSDK() {
    }

    /**
     * MaintenanceAppService 构造方法
     *
     * @param rootComponent rootComponent
     */
    public MaintenanceAppServiceSDK(@NonNull SdkComponent rootComponent) {
        // Fills every @Inject field from the given component; lombok's @NonNull makes a null
        // component throw NullPointerException before this line runs.
        rootComponent.inject(this);
    }

    /**
     * Runs on every init, so each init replaces the stored random id under "telIMEI" and refreshes
     * the version under "ver".
     */
    private void initTelIMEI(Context ctx) {
        // 获取随机一个用户ID
        String telIMEI = commonUtil.getRandomUserId();
        baseSharedPreferences.setString("telIMEI", telIMEI);

        // 设置存储应用版本号
        String version = Util.getVersionName(ctx);
        baseSharedPreferences.setString("ver", version);
    }

    public Vector<Callback<Boolean>> getWaitCallbacks() {
        // Returns the live queue rather than a copy, so callers see and can change what the timer
        // will answer.
        return waitCallbacks;
    }

    /**
     * Queues the callback and, if no poll is running, starts one. Every second the task checks
     * refreshing and does nothing until it is false. It then stops itself and answers each queued
     * callback with the stored exception, or otherwise with refreshResult. For example, a refresh
     * starts at 0 s, a second caller queues at 0.2 s and the refresh finishes at 1.5 s: the tick
     * at 1.2 s returns early, and the tick at 2.2 s delivers the result.
     */
    private void addWaitCallbacks(Callback<Boolean> callback) {

        waitCallbacks.add(callback);
        if (Objects.isNull(waitCallbackTimer)) {

            waitCallbackTimer = new Timer();
            waitCallbackTimer.schedule(
                    new TimerTask() {
                        @Override
                        public void run() {
                            if (refreshing) {
                                return;
                            }
                            Logger.info(TAG, "Response waitCallbacks");
                            // Cancelling and nulling the timer lets the next queued caller start a
                            // fresh poll instead of relying on a stopped timer.
                            waitCallbackTimer.cancel();
                            waitCallbackTimer = null;
                            for (Callback<Boolean> waitCallback : waitCallbacks) {
                                if (refreshException != null) {
                                    waitCallback.exception(refreshException);
                                } else {
                                    waitCallback.handle(refreshResult);
                                }
                            }

                            // Clearing the queue and the stored outcome keeps a later batch of
                            // waiters from receiving this refresh's result.
                            waitCallbacks.clear();
                            refreshException = null;
                            refreshResult = false;
                        }
                    },
                    CHECK_REFRESH_CALLBACK_INTERVAL,
                    CHECK_REFRESH_CALLBACK_INTERVAL);
        }
    }

    protected boolean isNeedRetryError(ActionException e) {
        // True only for the frequent-login code or "-3"; any other error code ends the refresh at
        // once.
        return (REFRESH_TOKEN_FREQUENT_ERROR.equals(e.getErrorCode()) || "-3".equals(e.getErrorCode()));
    }

    @Override
    public void closing(Callback<ClosingResult> callback) {
        // Does no work and always reports the error code "-8" to the callback.
        callback.exception(new ActionException("-8"));
    }

    @Override
    public <T extends Service> T getService(Class<T> cls) {
        return serviceRepository.getService(cls);
    }

    @Override
    public void saveCertificates(X509Certificate[] certs) {
        // Appends the new certificates after those already serialized in preferences and stores
        // the merged array. For example, two stored certificates plus one new one give a
        // three-element array, with the old ones at indexes 0–1 and the new one at index 2. If
        // nothing is stored, or the stored string deserializes to null, only the new certificates
        // are saved. Certificates are not deduplicated, so saving the same one twice stores it
        // twice.
        Certificate[] restoredCertificates = certs;

        String certificates = baseSharedPreferences.getString("https_certificate");
        if (!StringUtils.isEmpty(certificates)) {
            Object restored = StringSDKUtils.string2SerializeObject(certificates);
            if (Objects.nonNull(restored)) {
                Certificate[] oldCerts = (Certificate[]) restored;
                restoredCertificates = new Certificate[oldCerts.length + certs.length];
                System.arraycopy(oldCerts, 0, restoredCertificates, 0, oldCerts.length);
                System.arraycopy(certs, 0, restoredCertificates, oldCerts.length, certs.length);
            }
        }

        baseSharedPreferences.setString("https_certificate", StringSDKUtils.serializeObject2String(restoredCertificates));
        // The trust manager and both SSL contexts are rebuilt after the write, so new connections
        // use the merged certificate set.
        resetHttpsTrustManager();
        sslCertificateManager.get().resetSslContext();
        sslCertificateManager.get().resetNearSslContext();
    }

    @Override
    public String getBackupServerIp() {

        // A non-empty xconnect backup IP always takes precedence over the plain backup IP.
        if (StringUtils.isNotEmpty(mobileSDKInitialCache.getXconnectBackupServerIp())) {
            return mobileSDKInitialCache.getXconnectBackupServerIp();
        }

        return mobileSDKInitialCache.getBackupServerIp();
    }

    @Override
    public void setBackupServerIp(String backupServerIp) {
        // Sets only the plain backup IP, so getBackupServerIp keeps returning the xconnect one
        // while that one is non-empty.
        mobileSDKInitialCache.setBackupServerIp(baseSharedPreferences, backupServerIp);
    }

    @Override
    public String getUsingServerIp() {
        return mobileSDKInitialCache.getServer();
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void resetHttpsTrustManager() {
        nceFanSDKImplUtil.get().resetHttpsTrustManager();
    }

    @Override
    public List<HwCertificate> getHwCertificates() {

        // Returns the live list, so changes made by a caller also affect the cap check in
        // trustServerCertificate.
        return hwCertificates;
    }

    @Override
    public void trustServerCertificate(HwCertificate hwCerts) {
        // With five certificates already held, a sixth is logged and dropped, and it is neither
        // kept in the list nor persisted.
        if (hwCertificates.size() >= INITIAL_CACHE_CERTIFICATE_SIZE) {
            Logger.error(TAG, "trust cert size is over 5");
            return;
        }

        hwCertificates.add(hwCerts);
        saveCertificates((X509Certificate[]) hwCerts.getCerts());
    }

    @Override
    public void setMessageBase64Switch(boolean messageBase64Switch) {

    }

    @Override
    public void registerUntrustServerNotifyCallback(UntrustServerNotifyCallback untrustServerNotifyCallback) {
        this.untrustServerNotifyCallback = untrustServerNotifyCallback;
    }

    @Override
    public UntrustServerNotifyCallback getUntrustServerNotifyCallback() {
        return untrustServerNotifyCallback;
    }

    @Override
    public void initWithHwAuth(HwAuthInitParam param, Callback<HwAuthResult> callback) {

        // Rejects a null param, an empty context, server or locale, or a negative port with "-5"
        // before anything is cached; port 0 is accepted.
        if (Objects.isNull(param) || CommonUtil.isParamsEmpty(param.getCtx(), param.getNetopenServer(), param.getLocale()) || param.getPort() < 0) {
            callback.exception(new ActionException("-5"));
            return;
        }

        // Caching runs first so that the later reset and initialization steps see the new server,
        // context and locale.
        cacheInitParam(param.getCtx(), param.getNetopenServer(), param.getPort(), param.getLocale(), param.getAppType());

        // trustManager为空时重置
        if (Objects.isNull(certificateManager.getTrustManager())) {
            // The trust manager is rebuilt only when none exists yet; an existing one is kept
            // across re-initialization.
            resetHttpsTrustManager();
        }

        // 删除ONT相关的本地标识
        deleteTag();

        initTelIMEI(param.getCtx());

        // 清除已缓存的插件
        pluginManager.clearCatchedPlugin();

        //初始化KeyStore
        keyStoreUtil.initKeyStore(AesEncryptionAndDecryptionUtil.ALIAS);

        // Reports success synchronously, without contacting the server.
        HwAuthResult hwAuthResult = new HwAuthResult();
        hwAuthResult.setSuccess(true);
        callback.handle(hwAuthResult);
    }

    @Override
    public void initWithAppAuth(AppAuthParam appAuthParam, GetTokenHandle getTokenHandle, Callback<AppAuthResult> callback) {
        // Applies the same checks as initWithHwAuth and also requires a non-empty user name.
        if (Objects.isNull(appAuthParam) || CommonUtil.isParamsEmpty(appAuthParam.getCtx(), appAuthParam.getNetopenServer(), appAuthParam.getUserName(), appAuthParam.getLocale()) || appAuthParam.getPort() < 0) {
            callback.exception(new ActionException("-5"));
            return;
        }

        Context ctx = appAuthParam.getCtx();

        cacheInitParam(ctx, appAuthParam.getNetopenServer(), appAuthParam.getPort(), appAuthParam.getLocale(), appAuthParam.getAppType());

        // trustManager为空时重置
        if (Objects.isNull(certificateManager.getTrustManager())) {
            resetHttpsTrustManager();
        }

        // 删除ONT相关的本地标识
        deleteTag();

        initTelIMEI(ctx);

        //设置用户账号
        baseSharedPreferences.setString("account", appAuthParam.getUserName());

        // The helper decides the login state, possibly using getTokenHandle, and answers the
        // callback, so this method returns before that result exists.
        helper.get().checkLogined(appAuthParam.getUserName(), getTokenHandle, callback);
    }

    @Override
    public void isLogined(Callback<IsLoginedResult> callback) {
        // Delegates with a null parameter, which the login wrapper receives when it builds the
        // check packet.
        isLogined(null, callback);
    }

    @Override
    public void isLogined(IsLoginedParam isLoginedParam, Callback<? super IsLoginedResult> isLoginedCallback) {
        IsLoginedResult isLoginedResult = new MaintenanceIsLoginResult();
        // checkLogin is true when either the stored token or the clientId is empty; in that case
        // the result is success=false and no request is sent.
        if (checkLogin()) {
            isLoginedResult.setSuccess(false);
            isLoginedCallback.handle(isLoginedResult);
            return;
        }

        // With both values present, the check reuses the login endpoint, and its response is
        // processed exactly like a login response.
        JSONObject packet = loginWrapper.get().createXCCheckLoginedPacket(isLoginedParam);
        isXcLogined(packet, isLoginedCallback);
    }

    private void cacheInitParam(Context ctx, String ip, int port, Locale locale, AppType appType) {
        mobileSDKInitialCache.setServer(ip);
        mobileSDKInitialCache.setPort(port);
        mobileSDKInitialCache.setCtx(ctx);
        mobileSDKInitialCache.setLocale(locale);

        // Backup IPs are remembered per server address, so switching servers loads that server's
        // own pair; a missing key passes null to the cache.
        Map<String, String> backUpServerIpMap = baseSharedPreferences.getHashMapData(ip);

        mobileSDKInitialCache.setBackupServerIp(baseSharedPreferences, backUpServerIpMap.get("backupServerIp"));
        mobileSDKInitialCache.setXconnectBackupServerIp(baseSharedPreferences, backUpServerIpMap.get("xconnectBackupServerIp"));
        mobileSDKInitialCache.setAppType(appType);
    }

    @Override
    public void isNeedAppForceUpdate(IsNeedForceUpdateParam isNeedForceUpdateParam, Callback<IsNeedForceUpdateResult> callback) {
        helper.get().sendNeedAppForceUpdateRequest(isNeedForceUpdateParam, callback);
    }

    @Override
    public void isNeedAppForceUpdate(Callback<IsNeedForceUpdateResult> callback) {
        helper.get().sendNeedAppForceUpdateRequest(callback);
    }

    private boolean checkLogin() {
        String token = baseSharedPreferences.getString("token");
        String clientId = baseSharedPreferences.getString("clientId");
        return StringUtils.isEmpty(token) || StringUtils.isEmpty(clientId);
    }

    private void isXcLogined(JSONObject params, final Callback<? super IsLoginedResult> callback) {

        sendXcRequest("rest/omapp/omuser/v1/user/action/login", HttpMethod.POST, params, new Response.Listener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                // The tokens are stored before the result is built, so the callback can already
                // issue authenticated requests.
                processLoginResult(response);

                callbackIsLogined(response, callback);
            }

            @Override
            public void onError(ActionException e) {
                callback.exception(e);
            }
        });
    }

    private void callbackIsLogined(JSONObject response, Callback<? super IsLoginedResult> callback) {

        // response2Bean may cache the response's backup IP as the xconnect backup, and
        // initXcVariable persists any non-empty token or clientId.
        initXcVariable(response2Bean(response));
        MaintenanceIsLoginResult isLoginedResult = new MaintenanceIsLoginResult();
        isLoginedResult.setSuccess(true);
        isLoginedResult.setTenantType(TenantType.createTenantType(JsonUtil.optString(response, "tenantType")));
        MaintainAgent maintainAgent = isLoginedResult.getMaintainAgent();
        try {
            // Only onAgent equal to 1 counts as on agent; a parse failure is logged, and the
            // result is still delivered with the agent left at its defaults.
            JSONObject maintainAgentJson = response.getJSONObject("maintainAgent");

            if (null != maintainAgentJson) {
                maintainAgent.setOnAgent(maintainAgentJson.getIntValue("onAgent") == 1);
                maintainAgent.setTenantId(JsonUtil.optString(maintainAgentJson, "tenantId"));
                maintainAgent.setTenantName(JsonUtil.optString(maintainAgentJson, "tenantName"));
            }
        } catch (JSONException e) {
            Logger.error(TAG, "callbackIsLogined failed");
        }

        isLoginedResult.setDomain(JsonUtil.optString(response, "domain"));
        isLoginedResult.setBackupServerIp(JsonUtil.optString(response, "backupServerIp"));
        isLoginedResult.setBlackPrivilege(JsonUtil.optString(response, BLACK_PRIVILEGE));
        isLoginedResult.setUserId(JsonUtil.optString(response, USER_ID));
        callback.handle(isLoginedResult);
    }

    private void xcLogin(JSONObject request, final Callback<? super LoginInfo> callback) {
        // Posts to the same login path as the login check; a failure is logged and passed through
        // unchanged.
        sendXcRequest("rest/omapp/omuser/v1/user/action/login", HttpMethod.POST, request, new Response.Listener<JSONObject>() {

            @Override
            public void onSuccess(JSONObject message) {
                Logger.info(TAG, "Login success");
                processLoginResult(message);
                callbackLogin(message, callback);
            }

            @Override
            public void onError(ActionException exception) {
                Logger.error(TAG, "Login failed", exception);
                callback.exception(exception);
            }
        });
    }

    @Override
    public void login(LoginParam loginParam, Callback<? super LoginInfo> callback) {
        // An empty account or password fails with "-5" before anything is stored or sent.
        if (StringUtils.isEmpty(loginParam.getAccount()) || StringUtils.isEmpty(loginParam.getPassword())) {
            callback.exception(new ActionException("-5", "userName or password is empty!"));
            return;
        }

        // The account is stored before the request is sent, so it remains in preferences even if
        // the login then fails.
        baseSharedPreferences.setString("account", loginParam.getAccount());
        JSONObject params = loginWrapper.get().createLoginPacket(loginParam);
        xcLogin(params, callback);
    }

    @Override
    @Checked
    public void logout(final Callback<LogoutResult> callback) {
        JSONObject params = loginWrapper.get().createLogoutPacket();
        xcLogout(params, callback);
    }

    @Override
    public void refreshAPIGatewayJWT(Callback<Boolean> callback) {
        // The lock makes checking and setting refreshing one step for concurrent callers, so only
        // the first of two simultaneous callers sends a request and the second is queued.
        synchronized (this) {

            if (refreshing) {
                addWaitCallbacks(callback);
                return;
            }
            refreshing = true;
            IMaintenanceUserService service = serviceRepository.getService(IMaintenanceUserService.class);

            // Built from the stored clientId and refresh token, plus a flag that is true once more
            // than a day has passed since the last login.
            RefreshTokenParam refreshTokenParam =
                    new RefreshTokenParam(
                            baseSharedPreferences.getString("clientId"),
                            baseSharedPreferences.getString("refreshToken"),
                            isRenewRefreshToken());

            service.refreshToken(refreshTokenParam, new RefreshTokenCallback(callback));
        }
    }

    private boolean isRenewRefreshToken() {
        String refreshTokenTime = baseSharedPreferences.getString(REFRESH_TOKEN_TIME_KEY);
        // A missing timestamp counts as 0, so a first refresh always asks to renew. For example, a
        // login exactly 86,400,000 ms ago gives false, and one 86,401,000 ms ago gives true.
        long lastRefreshTokenTime = null == refreshTokenTime ? 0L : StringSDKUtils.stringToLong(refreshTokenTime);
        long nowTime = System.currentTimeMillis();
        return (nowTime - lastRefreshTokenTime) > ONE_DAY_IN_MILLISECONDS;
    }

    protected void processLoginResult(JSONObject message) {
        // The token and clientId are overwritten on every successful login or login check.
        baseSharedPreferences.setString("token", JsonUtil.getParameter(message, "returnToken"));
        baseSharedPreferences.setString("clientId", JsonUtil.getParameter(message, "returnClientId"));

        // The refresh token is replaced only when the response carries a non-empty one; otherwise
        // the earlier one is kept.
        String refreshToken = JsonUtil.getParameter(message, "refreshToken");
        if (StringUtils.isNotEmpty(refreshToken)) {
            Logger.info(TAG, "set refresh token");
            baseSharedPreferences.setString("refreshToken", refreshToken);
        }

        // Each successful login or check restarts the one-day window used by isRenewRefreshToken.
        baseSharedPreferences.setString(REFRESH_TOKEN_TIME_KEY, String.valueOf(System.currentTimeMillis()));
    }

    @VisibleForTesting
    protected void callbackLogin(JSONObject message, Callback<? super LoginInfo> callback) {
        MaintenanceLoginBean maintenanceLoginBean = response2Bean(message);
        initXcVariable(maintenanceLoginBean);

        LoginResult loginInfo = new LoginResult();
        loginInfo.setSuccess(true);
        // Only the exact string "true" marks the password as the default; any other value or a
        // missing key gives false.
        loginInfo.setDefaultPassword("true".equals(JsonUtil.optString(message, "isDefaultPwd")));
        loginInfo.setTenantType(TenantType.createTenantType(JsonUtil.optString(message, "tenantType")));
        loginInfo.setDomain(maintenanceLoginBean.getDomain());
        loginInfo.setBackupServerIp(JsonUtil.optString(message, "backupServerIp"));
        loginInfo.setExpireDays(JsonUtil.optString(message, "remainExpireDays"));
        loginInfo.setBlackPrivilege(JsonUtil.optString(message, BLACK_PRIVILEGE));
        loginInfo.setUserId(JsonUtil.optString(message, USER_ID));

        callback.handle(loginInfo);
    }

    /**
     * A non-empty token or clientId from the response is persisted; an empty one is filled into
     * the bean from preferences, so the bean carries the latest known value.
     */
    private void initXcVariable(MaintenanceLoginBean maintenanceLoginBean) {

        String token = maintenanceLoginBean.getToken();
        String clientId = maintenanceLoginBean.getClientId();

        if (!StringUtils.isEmpty(token)) {
            baseSharedPreferences.setString("token", token);
        } else {
            maintenanceLoginBean.setToken(baseSharedPreferences.getString("token"));
        }

        if (!StringUtils.isEmpty(clientId)) {
            baseSharedPreferences.setString("clientId", clientId);
        } else {
            maintenanceLoginBean.setClientId(baseSharedPreferences.getString("clientId"));
        }
    }

    private MaintenanceLoginBean response2Bean(JSONObject response) {
        MaintenanceLoginBean bean = new MaintenanceLoginBean();

        // Each forward-route entry becomes a bean; an entry that fails to parse is logged and
        // skipped while the rest are kept, and an empty array leaves the route list unset.
        JSONArray frtList = JsonUtil.getArrayParameter(response, "forwardRouteTable");
        if (frtList.size() > 0) {
            List<ForwardRouteBean> frtBeans = new ArrayList<>();
            for (int i = 0; i < frtList.size(); i++) {
                try {
                    JSONObject object = frtList.getJSONObject(i);
                    ForwardRouteBean frtBean = new ForwardRouteBean();
                    frtBean.setType(JsonUtil.getParameter(object, "type"));
                    frtBean.setAddress(JsonUtil.getParameter(object, "address"));
                    frtBeans.add(frtBean);
                } catch (JSONException e) {
                    Logger.error(TAG, "response2Bean jsonException");
                }
            }

            bean.setFrtList(frtBeans);
        }

        String token = JsonUtil.getParameter(response, "returnToken");
        bean.setToken(token);
        String clientId = JsonUtil.getParameter(response, "returnClientId");
        bean.setClientId(clientId);
        // Tenant info is parsed only when the key is present, and a parse error leaves it unset
        // instead of failing the login.
        if (response.containsKey("tenantInfo")) {
            String tenantInfoStr = JsonUtil.getParameter(response, "tenantInfo");
            try {
                JSONObject tenantInfoJson = FastJsonAdapter.parseObject(tenantInfoStr);
                bean.setTenantInfo(new TenantInfo(tenantInfoJson));
            } catch (JSONException e) {
                Logger.error(TAG, "transfer TenantInfo error");
            }
        }

        bean.setDomain(JsonUtil.optString(response, "domain"));

        String backupServerIp = JsonUtil.getParameter(response, "backupServerIp");
        bean.setBackupServerIp(backupServerIp);
        // 备用ip与当前使用的服务器ip不同时缓存
        if (!backupServerIp.equalsIgnoreCase(HwNetopenMobileSDK.getUsingServerIp())) {
            mobileSDKInitialCache.setXconnectBackupServerIp(baseSharedPreferences, backupServerIp);
        }

        return bean;
    }

    private void callbackLogout(Callback<LogoutResult> callback) {
        LogoutResult result = new LogoutResult();
        // Removes the session token, clientId and access token, then clears the preference cache
        // before reporting success.
        baseSharedPreferences.remove("token");
        baseSharedPreferences.remove("clientId");
        baseSharedPreferences.remove("accessToken");
        //清除缓存
        baseSharedPreferences.clearCache();
        result.setSuccess(true);
        callback.handle(result);
    }

    private void deleteTag() {
        // Removes the stored device tags so a new init does not reuse the previous session's
        // values.
        baseSharedPreferences.remove("IsOntBindsearch");
        // 删除用于标识ONT是否支持SSL的标识
        baseSharedPreferences.remove("OntSupportSSL");
        baseSharedPreferences.remove("TEMP_MAC");
    }

    /**
     * One instance exists per refresh request. Because each retry passes the same instance back as
     * its callback, retryCount accumulates across attempts.
     */
    private class RefreshTokenCallback implements Callback<Boolean> {

        private final Callback<Boolean> callback;

        private int retryCount;

        public RefreshTokenCallback(Callback<Boolean> callback) {
            this.callback = callback;
        }

        @Override
        public void handle(Boolean refreshTokenResult) {
            Logger.info(TAG, "token refreshed : %s", refreshTokenResult);

            // The outcome is recorded before the caller is answered and refreshing is cleared
            // last, so the timer cannot answer queued callers with a stale result.
            refreshResult = refreshTokenResult;
            refreshException = null;
            callback.handle(refreshTokenResult);
            refreshing = false;
        }

        // 刷新token失败时重试
        @Override
        public void exception(ActionException exception) {
            Logger.error(TAG, "Refresh token failed %s", exception.toString());
            // Retries only the frequent-login and "-3" codes, and only while fewer than two
            // retries have been sent; refreshing stays true throughout, so new callers keep
            // queuing.
            if (isNeedRetryError(exception) && retryCount < REFRESH_TOKEN_RETRY_MAX_COUNT) {

                IMaintenanceUserService service = serviceRepository.getService(IMaintenanceUserService.class);

                // The parameter is rebuilt from preferences on each retry, so it picks up any
                // token or timestamp stored since the first attempt.
                RefreshTokenParam refreshTokenParam = new RefreshTokenParam(
                        baseSharedPreferences.getString("clientId"),
                        baseSharedPreferences.getString("refreshToken"),
                        isRenewRefreshToken());

                service.refreshToken(refreshTokenParam, this);

                retryCount += 1;
                Logger.info(TAG, "Retry request for token");
            } else {
                // Stored so that the timer hands the same exception to every caller queued during
                // this refresh.
                refreshException = exception;
                callback.exception(exception);
                refreshing = false;
            }
        }
    }

    /**
     * The headers are read from preferences at send time, so a request uses whatever token and
     * clientId were stored most recently.
     */
    private void sendXcRequest(String uriPath, HttpMethod httpMethod, final JSONObject params,
                               final Response.Listener<JSONObject> callback) {

        HttpJsonRequest.HttpJsonRequestBuilder httpJsonRequestBuilder = new HttpJsonRequest.HttpJsonRequestBuilder(restUtil.get());

        httpJsonRequestBuilder.path(uriPath);
        httpJsonRequestBuilder.method(httpMethod);
        httpJsonRequestBuilder.parameters(params);

        httpJsonRequestBuilder.listener(callback);

        // 设置header
        Map<String, String> header = new HashMap<>();
        String tokenValue = baseSharedPreferences.getString("token");
        String clientIdValue = baseSharedPreferences.getString("clientId");

        header.put("token", tokenValue);
        header.put("clientId", clientIdValue);
        httpJsonRequestBuilder.headers(header);

        XCHttpJsonRequest xcHttpJsonRequest = new XCHttpJsonRequest(httpJsonRequestBuilder);
        // The request is only queued here; the listener runs later, when the queue completes it.
        okHttpQueue.get().add(xcHttpJsonRequest);
    }

    private void xcLogout(JSONObject params, final Callback<LogoutResult> callback) {

        // Both success and error clear the local session and report success, so the local logout
        // happens whatever the server answers.
        sendXcRequest("rest/omapp/omuser/v1/user/action/logout", HttpMethod.POST, params, new Response.Listener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                callbackLogout(callback);
            }

            @Override
            public void onError(ActionException e) {
                callbackLogout(callback);
            }
        });
    }
}
