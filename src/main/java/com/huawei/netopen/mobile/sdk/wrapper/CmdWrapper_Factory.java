package com.huawei.netopen.mobile.sdk.wrapper;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.LocalTokenManager;

import dagger.internal.Factory;
import dagger.internal.e;

import unnamed.Provider2;

@e
public final class CmdWrapper_Factory implements Factory<CmdWrapper> {
    private final Provider2<BaseSharedPreferences> baseSharedPreferencesProvider;

    private final Provider2<LocalTokenManager> localTokenManagerProvider;

    public CmdWrapper_Factory(
            Provider2<BaseSharedPreferences> baseSharedPreferencesProvider,
            Provider2<LocalTokenManager> localTokenManagerProvider) {
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
        this.localTokenManagerProvider = localTokenManagerProvider;
    }

    @Override
    public CmdWrapper get() {
        return newInstance(baseSharedPreferencesProvider.get(), localTokenManagerProvider.get());
    }

    public static CmdWrapper_Factory create(
            Provider2<BaseSharedPreferences> baseSharedPreferencesProvider,
            Provider2<LocalTokenManager> localTokenManagerProvider) {
        return new CmdWrapper_Factory(baseSharedPreferencesProvider, localTokenManagerProvider);
    }

    /**
     * Static entry point for building a CmdWrapper directly from ready dependencies, bypassing
     * providers.
     */
    public static CmdWrapper newInstance(
            BaseSharedPreferences baseSharedPreferences, LocalTokenManager localTokenManager) {
        return new CmdWrapper(baseSharedPreferences, localTokenManager);
    }
}
