/*
 * Dagger factory for ControllerWrapper: create wraps the preferences and CmdWrapper providers, get
 * pulls a value from each on every call, and newInstance passes them to the constructor, which
 * rejects nulls.
 */
package com.huawei.netopen.mobile.sdk.wrapper;

import com.huawei.netopen.common.util.BaseSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class ControllerWrapper_Factory implements Factory<ControllerWrapper> {
    private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

    private final Provider<CmdWrapper> cmdWrapperProvider;

    public ControllerWrapper_Factory(
            Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
            Provider<CmdWrapper> cmdWrapperProvider) {
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
        this.cmdWrapperProvider = cmdWrapperProvider;
    }

    @Override
    public ControllerWrapper get() {
        // Each call resolves both providers again, so whether instances are shared depends on the
        // providers' scope.
        return newInstance(baseSharedPreferencesProvider.get(), cmdWrapperProvider.get());
    }

    public static ControllerWrapper_Factory create(
            Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
            Provider<CmdWrapper> cmdWrapperProvider) {
        return new ControllerWrapper_Factory(baseSharedPreferencesProvider, cmdWrapperProvider);
    }

    /**
     * Builds an instance directly from ready values, bypassing the providers.
     */
    public static ControllerWrapper newInstance(
            BaseSharedPreferences baseSharedPreferences, CmdWrapper cmdWrapper) {
        return new ControllerWrapper(baseSharedPreferences, cmdWrapper);
    }
}
