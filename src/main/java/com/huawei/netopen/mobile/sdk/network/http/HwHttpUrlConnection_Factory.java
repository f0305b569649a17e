package com.huawei.netopen.mobile.sdk.network.http;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.CommonUtil;
import com.huawei.netopen.common.util.LocalTokenManager;

import dagger.internal.DaggerGenerated;

import unnamed.Provider2;

@DaggerGenerated
public final class HwHttpUrlConnection_Factory {
    private final Provider2<CommonUtil> commonUtilProvider;

    private final Provider2<BaseSharedPreferences> baseSharedPreferencesProvider;

    private final Provider2<LocalTokenManager> localTokenManagerProvider;

    public HwHttpUrlConnection_Factory(Provider2<CommonUtil> commonUtilProvider,
            Provider2<BaseSharedPreferences> baseSharedPreferencesProvider,
            Provider2<LocalTokenManager> localTokenManagerProvider) {
        this.commonUtilProvider = commonUtilProvider;
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
        this.localTokenManagerProvider = localTokenManagerProvider;
    }

    public static HwHttpUrlConnection_Factory create(Provider2<CommonUtil> commonUtilProvider,
            Provider2<BaseSharedPreferences> baseSharedPreferencesProvider,
            Provider2<LocalTokenManager> localTokenManagerProvider) {
        return new HwHttpUrlConnection_Factory(commonUtilProvider, baseSharedPreferencesProvider,
                localTokenManagerProvider);
    }

    public static HwHttpUrlConnection newInstance(CommonUtil commonUtil, BaseSharedPreferences baseSharedPreferences,
            LocalTokenManager localTokenManager, HttpRequest<?> req) {
        return new HwHttpUrlConnection(commonUtil, baseSharedPreferences, localTokenManager, req);
    }

    /**
     * Each call builds a new HwHttpUrlConnection. Whether the dependencies are shared depends on
     * how the providers are scoped.
     */
    public HwHttpUrlConnection get(HttpRequest<?> httpRequest) {
        return newInstance(commonUtilProvider.get(), baseSharedPreferencesProvider.get(), localTokenManagerProvider.get(),
                httpRequest);
    }
}
