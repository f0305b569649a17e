/*
 * Dagger factory for GatewayTrafficControllerDelegate. It holds one wrapper provider and builds a
 * new delegate on each get().
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.GatewayTrafficWrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class GatewayTrafficControllerDelegate_Factory implements Factory<GatewayTrafficControllerDelegate> {
    private final Provider<GatewayTrafficWrapper> wrapperProvider;

    public GatewayTrafficControllerDelegate_Factory(Provider<GatewayTrafficWrapper> wrapperProvider) {
        this.wrapperProvider = wrapperProvider;
    }

    /**
     * Static entry point that wraps the given provider in a new factory.
     */
    public static GatewayTrafficControllerDelegate_Factory create(Provider<GatewayTrafficWrapper> wrapperProvider) {
        return new GatewayTrafficControllerDelegate_Factory(wrapperProvider);
    }

    public static GatewayTrafficControllerDelegate newInstance(GatewayTrafficWrapper wrapper) {
        return new GatewayTrafficControllerDelegate(wrapper);
    }

    @Override
    public GatewayTrafficControllerDelegate get() {
        // Each call resolves the provider again, so whether the wrapper is shared depends on that
        // provider.
        return newInstance(wrapperProvider.get());
    }
}
