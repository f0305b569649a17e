package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.WpsWrapper;

import dagger.internal.e;
import dagger.internal.Factory;

import unnamed.Provider2;

@e
public final class WpsControllerDelegate_Factory implements Factory<WpsControllerDelegate> {
    private final Provider2<WpsWrapper> wrapperProvider;

    public WpsControllerDelegate_Factory(Provider2<WpsWrapper> wrapperProvider) {
        this.wrapperProvider = wrapperProvider;
    }

    /**
     * Same as the constructor; kept static for callers that build factories without naming the
     * type.
     */
    public static WpsControllerDelegate_Factory create(Provider2<WpsWrapper> wrapperProvider) {
        return new WpsControllerDelegate_Factory(wrapperProvider);
    }

    public static WpsControllerDelegate newInstance(WpsWrapper wrapper) {
        return new WpsControllerDelegate(wrapper);
    }

    @Override
    public WpsControllerDelegate get() {
        // Every get builds a new delegate from the provider's current wrapper; nothing is reused,
        // and a null wrapper throws IllegalArgumentException from the constructor.
        return newInstance(wrapperProvider.get());
    }
}
