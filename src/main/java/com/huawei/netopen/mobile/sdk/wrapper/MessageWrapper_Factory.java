/*
 * Supplies MessageWrapper instances on demand. It keeps providers for the preferences and the user
 * cache, and on each get() it asks both for a value and passes them to the constructor. create()
 * wraps given providers in a factory, and newInstance() builds a wrapper directly from ready
 * dependencies.
 */
package com.huawei.netopen.mobile.sdk.wrapper;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.mobile.sdk.UserSDKCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MessageWrapper_Factory implements Factory<MessageWrapper> {
    private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

    private final Provider<UserSDKCache> userSDKCacheProvider;

    public MessageWrapper_Factory(Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
        Provider<UserSDKCache> userSDKCacheProvider) {
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
        this.userSDKCacheProvider = userSDKCacheProvider;
    }

    public static MessageWrapper_Factory create(Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
        Provider<UserSDKCache> userSDKCacheProvider) {
        return new MessageWrapper_Factory(baseSharedPreferencesProvider, userSDKCacheProvider);
    }

    public static MessageWrapper newInstance(BaseSharedPreferences baseSharedPreferences, UserSDKCache userSDKCache) {
        return new MessageWrapper(baseSharedPreferences, userSDKCache);
    }

    @Override
    public MessageWrapper get() {
        // A new MessageWrapper is built on every call; whether its dependencies are shared depends
        // on what the providers return.
        return newInstance(baseSharedPreferencesProvider.get(), userSDKCacheProvider.get());
    }
}
