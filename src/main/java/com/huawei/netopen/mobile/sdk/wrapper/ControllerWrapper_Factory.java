package com.huawei.netopen.mobile.sdk.wrapper;

import com.huawei.netopen.common.util.BaseSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.e;

import unnamed.Provider2;

@e
public final class ControllerWrapper_Factory implements Factory<ControllerWrapper> {
    private final Provider2<BaseSharedPreferences> baseSharedPreferencesProvider;

    private final Provider2<CmdWrapper> cmdWrapperProvider;

    public ControllerWrapper_Factory(
            Provider2<BaseSharedPreferences> baseSharedPreferencesProvider,
            Provider2<CmdWrapper> cmdWrapperProvider) {
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
        this.cmdWrapperProvider = cmdWrapperProvider;
    }

    @Override
    public ControllerWrapper get() {
        return newInstance(baseSharedPreferencesProvider.get(), cmdWrapperProvider.get());
    }

    public static ControllerWrapper_Factory create(
            Provider2<BaseSharedPreferences> baseSharedPreferencesProvider,
            Provider2<CmdWrapper> cmdWrapperProvider) {
        return new ControllerWrapper_Factory(baseSharedPreferencesProvider, cmdWrapperProvider);
    }

    /**
     * Null arguments are rejected by the ControllerWrapper constructor.
     */
    public static ControllerWrapper newInstance(
            BaseSharedPreferences baseSharedPreferences, CmdWrapper cmdWrapper) {
        return new ControllerWrapper(baseSharedPreferences, cmdWrapper);
    }
}
