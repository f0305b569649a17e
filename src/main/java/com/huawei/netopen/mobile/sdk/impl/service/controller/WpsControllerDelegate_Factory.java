/*
 * Builds WpsControllerDelegate objects for Dagger by resolving the stored WpsWrapper Provider on
 * each get() and passing that wrapper to newInstance.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.WpsWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class WpsControllerDelegate_Factory implements Factory<WpsControllerDelegate> {
    private final Provider<WpsWrapper> wrapperProvider;

    public WpsControllerDelegate_Factory(Provider<WpsWrapper> wrapperProvider) {
        this.wrapperProvider = wrapperProvider;
    }

    public static WpsControllerDelegate_Factory create(Provider<WpsWrapper> wrapperProvider) {
        return new WpsControllerDelegate_Factory(wrapperProvider);
    }

    /**
     * Lets a caller that already holds a wrapper build the delegate directly, without going
     * through the provider.
     */
    public static WpsControllerDelegate newInstance(WpsWrapper wrapper) {
        return new WpsControllerDelegate(wrapper);
    }

    @Override
    public WpsControllerDelegate get() {
        // A null wrapper from the provider makes the delegate constructor throw
        // IllegalArgumentException.
        return newInstance(wrapperProvider.get());
    }
}
