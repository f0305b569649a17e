package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.GatewayManageHelper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.MinifttoCacheRequestHeaderBuilderHelper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.GatewayManageWrapper;

import dagger.internal.Factory;
import dagger.internal.e;

import unnamed.Provider2;

/**
 * This is a Dagger-style factory that builds a new delegate on each get() from the three
 * providers.
 */
@e
public final class GatewayManageControllerDelegate_Factory implements Factory<GatewayManageControllerDelegate> {
    private final Provider2<GatewayManageHelper> helperProvider;

    private final Provider2<GatewayManageWrapper> wrapperProvider;

    private final Provider2<MinifttoCacheRequestHeaderBuilderHelper> minifttoCacheRequestHeaderBuilderHelperProvider;

    public GatewayManageControllerDelegate_Factory(Provider2<GatewayManageHelper> helperProvider,
            Provider2<GatewayManageWrapper> wrapperProvider,
            Provider2<MinifttoCacheRequestHeaderBuilderHelper> minifttoCacheRequestHeaderBuilderHelperProvider) {
        this.helperProvider = helperProvider;
        this.wrapperProvider = wrapperProvider;
        this.minifttoCacheRequestHeaderBuilderHelperProvider = minifttoCacheRequestHeaderBuilderHelperProvider;
    }

    /**
     * Static creation hook. It only stores the providers and resolves none of them yet.
     */
    public static GatewayManageControllerDelegate_Factory create(
            Provider2<GatewayManageHelper> helperProvider, Provider2<GatewayManageWrapper> wrapperProvider,
            Provider2<MinifttoCacheRequestHeaderBuilderHelper> minifttoCacheRequestHeaderBuilderHelperProvider) {
        return new GatewayManageControllerDelegate_Factory(helperProvider, wrapperProvider, minifttoCacheRequestHeaderBuilderHelperProvider);
    }

    public static GatewayManageControllerDelegate newInstance(GatewayManageHelper helper,
            GatewayManageWrapper wrapper, MinifttoCacheRequestHeaderBuilderHelper minifttoCacheRequestHeaderBuilderHelper) {
        return new GatewayManageControllerDelegate(helper, wrapper, minifttoCacheRequestHeaderBuilderHelper);
    }

    @Override
    public GatewayManageControllerDelegate get() {
        // Each call resolves all three providers again, so what is shared depends on the provider
        // scopes, not on this factory.
        return newInstance(helperProvider.get(), wrapperProvider.get(), minifttoCacheRequestHeaderBuilderHelperProvider.get());
    }
}
