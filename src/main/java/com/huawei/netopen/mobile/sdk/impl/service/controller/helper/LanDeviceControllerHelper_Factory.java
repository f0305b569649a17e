/*
 * Builds LanDeviceControllerHelper instances for the dependency injector. It takes the command
 * wrapper and the shared preferences from the two providers passed in when the factory is created.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.helper;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class LanDeviceControllerHelper_Factory implements Factory<LanDeviceControllerHelper> {
    private final Provider<CmdWrapper> cmdWrapperProvider;

    private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

    public LanDeviceControllerHelper_Factory(Provider<CmdWrapper> cmdWrapperProvider,
            Provider<BaseSharedPreferences> baseSharedPreferencesProvider) {
        this.cmdWrapperProvider = cmdWrapperProvider;
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
    }

    /**
     * Stores the two providers without resolving them. Nothing is fetched until get is called.
     */
    public static LanDeviceControllerHelper_Factory create(Provider<CmdWrapper> cmdWrapperProvider,
            Provider<BaseSharedPreferences> baseSharedPreferencesProvider) {
        return new LanDeviceControllerHelper_Factory(cmdWrapperProvider, baseSharedPreferencesProvider);
    }

    public static LanDeviceControllerHelper newInstance(CmdWrapper cmdWrapper,
            BaseSharedPreferences baseSharedPreferences) {
        return new LanDeviceControllerHelper(cmdWrapper, baseSharedPreferences);
    }

    @Override
    public LanDeviceControllerHelper get() {
        // Each call asks both providers again and builds a new helper, so helpers are not shared
        // unless the providers themselves return shared objects.
        return newInstance(cmdWrapperProvider.get(), baseSharedPreferencesProvider.get());
    }
}
