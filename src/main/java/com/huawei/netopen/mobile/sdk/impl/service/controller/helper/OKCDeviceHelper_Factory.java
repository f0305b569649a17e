/*
 * Dagger factory for OKCDeviceHelper. get() fetches a CmdWrapper from the held provider and hands
 * it to newInstance, building a new helper on every call. create() wraps a provider, and
 * newInstance builds a helper from a wrapper supplied directly.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.helper;

import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class OKCDeviceHelper_Factory implements Factory<OKCDeviceHelper> {
    private final Provider<CmdWrapper> cmdWrapperProvider;

    public OKCDeviceHelper_Factory(Provider<CmdWrapper> cmdWrapperProvider) {
        this.cmdWrapperProvider = cmdWrapperProvider;
    }

    public static OKCDeviceHelper_Factory create(Provider<CmdWrapper> cmdWrapperProvider) {
        return new OKCDeviceHelper_Factory(cmdWrapperProvider);
    }

    public static OKCDeviceHelper newInstance(CmdWrapper cmdWrapper) {
        return new OKCDeviceHelper(cmdWrapper);
    }

    @Override
    public OKCDeviceHelper get() {
        return newInstance(cmdWrapperProvider.get());
    }
}
