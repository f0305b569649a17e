/*
 * Dagger factory for CmdWrapper from two providers: create wraps them, get pulls a preferences
 * value and a token manager on every call, and newInstance passes them to the CmdWrapper
 * constructor in that order.
 */
package com.huawei.netopen.mobile.sdk.wrapper;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.LocalTokenManager;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class CmdWrapper_Factory implements Factory<CmdWrapper> {
    private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

    private final Provider<LocalTokenManager> localTokenManagerProvider;

    public CmdWrapper_Factory(
            Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
            Provider<LocalTokenManager> localTokenManagerProvider) {
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
        this.localTokenManagerProvider = localTokenManagerProvider;
    }

    @Override
    public CmdWrapper get() {
        // Each call asks both providers again, so whether instances are shared depends on the
        // providers' scope.
        return newInstance(baseSharedPreferencesProvider.get(), localTokenManagerProvider.get());
    }

    public static CmdWrapper_Factory create(
            Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
            Provider<LocalTokenManager> localTokenManagerProvider) {
        return new CmdWrapper_Factory(baseSharedPreferencesProvider, localTokenManagerProvider);
    }

    /**
     * Builds an instance directly from ready values, bypassing the providers.
     */
    public static CmdWrapper newInstance(
            BaseSharedPreferences baseSharedPreferences, LocalTokenManager localTokenManager) {
        return new CmdWrapper(baseSharedPreferences, localTokenManager);
    }
}
