/*
 * Builds HwHttpUrlConnection objects from three injected providers plus a request given per call.
 * get fetches each dependency from its provider at call time and hands them to newInstance
 * together with the request. Every call therefore yields a new connection object, while whether
 * the dependencies themselves are shared depends on how the providers are scoped.
 */
package com.huawei.netopen.mobile.sdk.network.http;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.CommonUtil;
import com.huawei.netopen.common.util.LocalTokenManager;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class HwHttpUrlConnection_Factory {
    private final Provider<CommonUtil> commonUtilProvider;

    private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

    private final Provider<LocalTokenManager> localTokenManagerProvider;

    public HwHttpUrlConnection_Factory(Provider<CommonUtil> commonUtilProvider,
            Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
            Provider<LocalTokenManager> localTokenManagerProvider) {
        this.commonUtilProvider = commonUtilProvider;
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
        this.localTokenManagerProvider = localTokenManagerProvider;
    }

    public static HwHttpUrlConnection_Factory create(Provider<CommonUtil> commonUtilProvider,
            Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
            Provider<LocalTokenManager> localTokenManagerProvider) {
        return new HwHttpUrlConnection_Factory(commonUtilProvider, baseSharedPreferencesProvider,
                localTokenManagerProvider);
    }

    /**
     * Calls the protected constructor directly, which is allowed because this class is in the same
     * package; the argument order matches the constructor, with the request last.
     */
    public static HwHttpUrlConnection newInstance(CommonUtil commonUtil, BaseSharedPreferences baseSharedPreferences,
            LocalTokenManager localTokenManager, HttpRequest<?> req) {
        return new HwHttpUrlConnection(commonUtil, baseSharedPreferences, localTokenManager, req);
    }

    public HwHttpUrlConnection get(HttpRequest<?> httpRequest) {
        return newInstance(commonUtilProvider.get(), baseSharedPreferencesProvider.get(), localTokenManagerProvider.get(),
                httpRequest);
    }
}
