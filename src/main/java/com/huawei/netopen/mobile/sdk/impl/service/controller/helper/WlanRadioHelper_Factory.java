/*
 * Supplies WlanRadioHelper instances for dependency injection. It keeps one Provider for
 * CmdWrapper and builds a new helper on every get call.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.helper;

import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class WlanRadioHelper_Factory implements Factory<WlanRadioHelper> {
    private final Provider<CmdWrapper> cmdWrapperProvider;

    public WlanRadioHelper_Factory(Provider<CmdWrapper> cmdWrapperProvider) {
        this.cmdWrapperProvider = cmdWrapperProvider;
    }

    /**
     * Static entry point that wraps the provider in a new factory.
     */
    public static WlanRadioHelper_Factory create(Provider<CmdWrapper> cmdWrapperProvider) {
        return new WlanRadioHelper_Factory(cmdWrapperProvider);
    }

    public static WlanRadioHelper newInstance(CmdWrapper cmdWrapper) {
        return new WlanRadioHelper(cmdWrapper);
    }

    @Override
    public WlanRadioHelper get() {
        // Each call reads the provider again and returns a separate helper.
        return newInstance(this.cmdWrapperProvider.get());
    }
}
