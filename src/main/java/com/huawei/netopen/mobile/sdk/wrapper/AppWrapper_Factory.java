package com.huawei.netopen.mobile.sdk.wrapper;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.UserSDKCache;
import com.huawei.netopen.mobile.sdk.plugin.PluginManager;

import dagger.internal.Factory;
import dagger.internal.e;

import unnamed.Provider2;

@e
public final class AppWrapper_Factory implements Factory<AppWrapper> {
    private final Provider2<BaseSharedPreferences> baseSharedPreferencesProvider;

    private final Provider2<RestUtil> restUtilProvider;

    private final Provider2<UserSDKCache> userSDKCacheProvider;

    private final Provider2<PluginManager> pluginManagerProvider;

    public AppWrapper_Factory(
            Provider2<BaseSharedPreferences> baseSharedPreferencesProvider,
            Provider2<RestUtil> restUtilProvider,
            Provider2<UserSDKCache> userSDKCacheProvider,
            Provider2<PluginManager> pluginManagerProvider) {
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
        this.restUtilProvider = restUtilProvider;
        this.userSDKCacheProvider = userSDKCacheProvider;
        this.pluginManagerProvider = pluginManagerProvider;
    }

    @Override
    public AppWrapper get() {
        // A null from any provider reaches the AppWrapper constructor and is rejected there with
        // IllegalArgumentException.
        return newInstance(
                baseSharedPreferencesProvider.get(),
                restUtilProvider.get(),
                userSDKCacheProvider.get(),
                pluginManagerProvider.get());
    }

    public static AppWrapper_Factory create(
            Provider2<BaseSharedPreferences> baseSharedPreferencesProvider,
            Provider2<RestUtil> restUtilProvider,
            Provider2<UserSDKCache> userSDKCacheProvider,
            Provider2<PluginManager> pluginManagerProvider) {
        return new AppWrapper_Factory(
                baseSharedPreferencesProvider,
                restUtilProvider,
                userSDKCacheProvider,
                pluginManagerProvider);
    }

    public static AppWrapper newInstance(
            BaseSharedPreferences baseSharedPreferences,
            RestUtil restUtil,
            UserSDKCache userSDKCache,
            PluginManager pluginManager) {
        return new AppWrapper(baseSharedPreferences, restUtil, userSDKCache, pluginManager);
    }
}
