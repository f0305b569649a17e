/*
 * Stores the SDK's start-up settings in MobileSDKInitialCache and keeps login values in
 * BaseSharedPreferences in step with the LoginBean held by UserSDKCache. The preferences store and
 * the two caches are shared state that every method writes to. cacheInitParam(HwAuthInitParam)
 * first runs the four-argument overload and then adds the fields that only the parameter object
 * carries. initXcVariable and clearLoginCache act as a pair: the first merges a bean with the
 * stored token and clientId, and the second blanks those values and drops the bean.
 * resetHttpsTrustManager installs fresh trust managers in the SSL certificate manager.
 */
package com.huawei.netopen.mobile.sdk.impl;

import android.content.Context;

import com.huawei.netopen.common.entity.LoginBean;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.CommonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.Util;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.UserSDKCache;
import com.huawei.netopen.mobile.sdk.exception.TrustManagerException;
import com.huawei.netopen.mobile.sdk.network.BaseHTTPSTrustManager;
import com.huawei.netopen.mobile.sdk.network.NearHTTPSTrustManager;
import com.huawei.netopen.mobile.sdk.network.SSLCertificateManager;
import com.huawei.netopen.mobile.sdk.service.user.pojo.HwAuthInitParam;

import java.util.Locale;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;
import javax.inject.Provider;
import dagger.Lazy;

/**
 * @see BaseSharedPreferences BaseSharedPreferences
 * @see SSLCertificateManager SSLCertificateManager
 */
@AllArgsConstructor(onConstructor = @__({ @Inject }))
public class NceFanServiceSDKUtil {
    private static final String TAG = NceFanServiceSDKUtil.class.getName();

    @NonNull
    private final BaseSharedPreferences baseSharedPreferences;

    // Wrapped in Lazy, so the SSLCertificateManager is only resolved the first time
    // resetHttpsTrustManager runs.
    @NonNull
    private final Lazy<SSLCertificateManager> sslCertificateManagerProvider;

    @NonNull
    private final UserSDKCache userSDKCache;

    @NonNull
    private final MobileSDKInitialCache mobileSDKInitialCache;

    @NonNull
    private final Lazy<CommonUtil> commonUtilProvider;

    // Held as a Provider rather than an instance, so get() is called again on each
    // resetHttpsTrustManager call.
    @NonNull
    private final Provider<BaseHTTPSTrustManager> baseHTTPSTrustManagerProvider;

    @NonNull
    private final Provider<NearHTTPSTrustManager> nearHTTPSTrustManagerProvider;

    public void cacheInitParam(@NonNull Context ctx, @NonNull String ip, int port, @NonNull Locale locale) {
        mobileSDKInitialCache.setServer(ip);

        mobileSDKInitialCache.setPort(port);

        mobileSDKInitialCache.setCtx(ctx);

        mobileSDKInitialCache.setLocale(locale);

        // The saved map is keyed by the server address, so each server's backup IPs are stored
        // under that server's own entry.
        Map<String, String> data = this.baseSharedPreferences.getHashMapData(ip);

        mobileSDKInitialCache.setBackupServerIp(
                baseSharedPreferences,
                data.get("backupServerIp"));

        mobileSDKInitialCache.setXconnectBackupServerIp(baseSharedPreferences, data.get("xconnectBackupServerIp"));

    }

    /**
     * 清理保存的token和clientId
     */
    public void clearLoginCache() {
        Logger.info(TAG, "clearLoginCache, reset token&clientId");
        // Each key is removed and then written back as an empty string, so afterwards it holds ""
        // rather than being absent.
        baseSharedPreferences.remove("token");
        baseSharedPreferences.remove("clientId");
        baseSharedPreferences.setString("token", "");
        baseSharedPreferences.setString("clientId", "");
        baseSharedPreferences.setString("mac", "");
        baseSharedPreferences.remove("accessToken");
        baseSharedPreferences.setString("accessToken", "");
        baseSharedPreferences.clearCache();
        // Clears the in-memory login as well, so later reads of UserSDKCache no longer see the old
        // bean.
        userSDKCache.setLoginBean(null);
    }

    public void deleteTag() {
        // Removes only the binding, ONT, family and snapshot keys; the token and clientId are left
        // alone, unlike in clearLoginCache.
        baseSharedPreferences.remove("IsOntBindsearch");
        baseSharedPreferences.remove("OntSupportSSL");
        baseSharedPreferences.remove("TEMP_SN");
        baseSharedPreferences.remove("TEMP_MAC");
        baseSharedPreferences.remove("familyID");
        baseSharedPreferences.remove("cameraSnapshotListData");
    }

    public void initTelIMEI(@NonNull Context ctx) {
        // A random user id is saved under "telIMEI" each time this runs, so a second call replaces
        // the earlier value.
        String telIMEI = commonUtilProvider.get().getRandomUserId();
        this.baseSharedPreferences.setString("telIMEI", telIMEI);
        String ver = Util.getVersionName(ctx);
        Logger.info(TAG, ver);
        this.baseSharedPreferences.setString("ver", ver);
    }

    // For token and clientId this is a two-way merge. A non-empty bean value overwrites the stored
    // one, and an empty bean value is filled in from storage. For example, a bean token of "" with
    // "abc" stored leaves the bean holding "abc". familyID and accountID are only written and
    // never read back into the bean.
    public void initXcVariable(@NonNull LoginBean bean) {
        if (StringUtils.isNotEmpty(bean.getToken())) {
            this.baseSharedPreferences.setString("token", bean.getToken());
        } else {
            bean.setToken(this.baseSharedPreferences.getString("token"));
        }
        if (StringUtils.isNotEmpty(bean.getClientId())) {
            baseSharedPreferences.setString("clientId", bean.getClientId());
        } else {
            bean.setClientId(baseSharedPreferences.getString("clientId"));
        }
        if (StringUtils.isNotEmpty(bean.getFamilyId())) {
            baseSharedPreferences.setString("familyID", bean.getFamilyId());
        }
        if (StringUtils.isNotEmpty(bean.getAccountID())) {
            baseSharedPreferences.setString("accountID", bean.getAccountID());
        }
        // Runs after the merge, so the cached bean already carries any token and clientId restored
        // from storage.
        userSDKCache.setLoginBean(bean);
    }

    public void resetHttpsTrustManager() {
        // Both setters share one try block, so a TrustManagerException from the first skips the
        // second. The error is logged and not rethrown.
        try {
            sslCertificateManagerProvider.get().setTrustManager(baseHTTPSTrustManagerProvider.get());
            sslCertificateManagerProvider.get().setNearTrustManager(nearHTTPSTrustManagerProvider.get());
        } catch (TrustManagerException e) {
            Logger.error(TAG, "Failed to initiate trust manager");
        }
    }

    // Delegates first, so server, port, context, locale and backup IPs are set before the domain,
    // app type and handler.
    public void cacheInitParam(HwAuthInitParam param) {
        cacheInitParam(param.getCtx(), param.getNetopenServer(), param.getPort(), param.getLocale());
        mobileSDKInitialCache.setDomainId(param.getDomainId());
        mobileSDKInitialCache.setAppType(param.getAppType());
        mobileSDKInitialCache.setIEplusHandler(param.getIEplusHandler());
    }
}
