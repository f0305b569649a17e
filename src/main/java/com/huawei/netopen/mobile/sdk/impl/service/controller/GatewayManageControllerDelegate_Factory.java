/*
 * Dagger factory that builds GatewayManageControllerDelegate from three providers. get() pulls a
 * value from each provider on every call and passes them to the constructor in the order helper,
 * wrapper, header builder. The static newInstance takes ready instances instead, and the static
 * create wraps the providers in a new factory.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.GatewayManageHelper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.MinifttoCacheRequestHeaderBuilderHelper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.GatewayManageWrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class GatewayManageControllerDelegate_Factory implements Factory<GatewayManageControllerDelegate> {
    /**
     * The providers are stored and not resolved until get() is called, so building the factory
     * does not create any collaborator.
     */
    private final Provider<GatewayManageHelper> helperProvider;

    private final Provider<GatewayManageWrapper> wrapperProvider;

    private final Provider<MinifttoCacheRequestHeaderBuilderHelper> minifttoCacheRequestHeaderBuilderHelperProvider;

    public GatewayManageControllerDelegate_Factory(Provider<GatewayManageHelper> helperProvider,
            Provider<GatewayManageWrapper> wrapperProvider,
            Provider<MinifttoCacheRequestHeaderBuilderHelper> minifttoCacheRequestHeaderBuilderHelperProvider) {
        this.helperProvider = helperProvider;
        this.wrapperProvider = wrapperProvider;
        this.minifttoCacheRequestHeaderBuilderHelperProvider = minifttoCacheRequestHeaderBuilderHelperProvider;
    }

    public static GatewayManageControllerDelegate_Factory create(
            Provider<GatewayManageHelper> helperProvider, Provider<GatewayManageWrapper> wrapperProvider,
            Provider<MinifttoCacheRequestHeaderBuilderHelper> minifttoCacheRequestHeaderBuilderHelperProvider) {
        return new GatewayManageControllerDelegate_Factory(helperProvider, wrapperProvider, minifttoCacheRequestHeaderBuilderHelperProvider);
    }

    public static GatewayManageControllerDelegate newInstance(GatewayManageHelper helper,
            GatewayManageWrapper wrapper, MinifttoCacheRequestHeaderBuilderHelper minifttoCacheRequestHeaderBuilderHelper) {
        return new GatewayManageControllerDelegate(helper, wrapper, minifttoCacheRequestHeaderBuilderHelper);
    }

    @Override
    public GatewayManageControllerDelegate get() {
        // This calls each provider again per call, so whether instances are shared depends on the
        // providers' own scope.
        return newInstance(helperProvider.get(), wrapperProvider.get(), minifttoCacheRequestHeaderBuilderHelperProvider.get());
    }
}
