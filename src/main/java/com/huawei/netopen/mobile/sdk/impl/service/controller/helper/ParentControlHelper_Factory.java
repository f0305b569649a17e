/*
 * Dagger factory for ParentControlHelper. get() takes a CmdWrapper from the held provider and
 * passes it to newInstance, so each call builds a new helper. create() wraps a provider, and
 * newInstance accepts a wrapper supplied directly.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.helper;

import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class ParentControlHelper_Factory implements Factory<ParentControlHelper> {
    private final Provider<CmdWrapper> cmdWrapperProvider;

    public ParentControlHelper_Factory(Provider<CmdWrapper> cmdWrapperProvider) {
        this.cmdWrapperProvider = cmdWrapperProvider;
    }

    public static ParentControlHelper_Factory create(Provider<CmdWrapper> cmdWrapperProvider) {
        return new ParentControlHelper_Factory(cmdWrapperProvider);
    }

    public static ParentControlHelper newInstance(CmdWrapper cmdWrapper) {
        return new ParentControlHelper(cmdWrapper);
    }

    @Override
    public ParentControlHelper get() {
        return newInstance(cmdWrapperProvider.get());
    }
}
