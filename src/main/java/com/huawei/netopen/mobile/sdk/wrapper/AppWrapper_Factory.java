/*
 * Dagger factory that builds AppWrapper from four providers. create wraps the providers, get pulls
 * one value from each provider on every call and hands them to newInstance, and newInstance calls
 * the constructor, whose null checks apply to whatever the providers return.
 */
package com.huawei.netopen.mobile.sdk.wrapper;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.UserSDKCache;
import com.huawei.netopen.mobile.sdk.plugin.PluginManager;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class AppWrapper_Factory implements Factory<AppWrapper> {
    private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

    private final Provider<RestUtil> restUtilProvider;

    private final Provider<UserSDKCache> userSDKCacheProvider;

    private final Provider<PluginManager> pluginManagerProvider;

    /**
     * Holds the providers only; nothing is resolved until get is called.
     */
    public AppWrapper_Factory(
            Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
            Provider<RestUtil> restUtilProvider,
            Provider<UserSDKCache> userSDKCacheProvider,
            Provider<PluginManager> pluginManagerProvider) {
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
        this.restUtilProvider = restUtilProvider;
        this.userSDKCacheProvider = userSDKCacheProvider;
        this.pluginManagerProvider = pluginManagerProvider;
    }

    @Override
    public AppWrapper get() {
        // Arguments are passed in constructor order: preferences, rest helper, user cache, plugin
        // manager.
        return newInstance(
                baseSharedPreferencesProvider.get(),
                restUtilProvider.get(),
                userSDKCacheProvider.get(),
                pluginManagerProvider.get());
    }

    /**
     * Static entry point that wraps the four providers in a new factory.
     */
    public static AppWrapper_Factory create(
            Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
            Provider<RestUtil> restUtilProvider,
            Provider<UserSDKCache> userSDKCacheProvider,
            Provider<PluginManager> pluginManagerProvider) {
        return new AppWrapper_Factory(
                baseSharedPreferencesProvider,
                restUtilProvider,
                userSDKCacheProvider,
                pluginManagerProvider);
    }

    /**
     * Builds an instance directly from ready values, bypassing the providers.
     */
    public static AppWrapper newInstance(
            BaseSharedPreferences baseSharedPreferences,
            RestUtil restUtil,
            UserSDKCache userSDKCache,
            PluginManager pluginManager) {
        return new AppWrapper(baseSharedPreferences, restUtil, userSDKCache, pluginManager);
    }
}
