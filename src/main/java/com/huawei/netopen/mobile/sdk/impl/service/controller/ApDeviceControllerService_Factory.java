/*
 * Builds ApDeviceControllerService instances by constructor injection from four dependencies: a
 * service helper, a ControllerDelegateService, an ApManageWrapper and a header-builder helper.
 * Callers obtain the factory through create. Each get() resolves all four providers at that moment
 * and passes the results to newInstance, which calls the service constructor directly.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.ApDeviceControllerServiceHelper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.MinifttoCacheRequestHeaderBuilderHelper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.ApManageWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ApDeviceControllerService_Factory implements Factory<ApDeviceControllerService> {
    /**
     * Providers are kept unresolved, so no dependency is obtained until get() is called. Whether
     * the returned objects are shared or fresh is up to each provider.
     */
    private final Provider<ApDeviceControllerServiceHelper> helperProvider;

    private final Provider<ControllerDelegateService> controllerDelegateServiceProvider;

    private final Provider<ApManageWrapper> apManageWrapperProvider;

    private final Provider<MinifttoCacheRequestHeaderBuilderHelper> minifttoCacheRequestHeaderBuilderHelperProvider;

    public ApDeviceControllerService_Factory(
            Provider<ApDeviceControllerServiceHelper> helperProvider,
            Provider<ControllerDelegateService> controllerDelegateServiceProvider,
            Provider<ApManageWrapper> apManageWrapperProvider,
            Provider<MinifttoCacheRequestHeaderBuilderHelper> minifttoCacheRequestHeaderBuilderHelperProvider) {
        this.helperProvider = helperProvider;
        this.controllerDelegateServiceProvider = controllerDelegateServiceProvider;
        this.apManageWrapperProvider = apManageWrapperProvider;
        this.minifttoCacheRequestHeaderBuilderHelperProvider = minifttoCacheRequestHeaderBuilderHelperProvider;
    }

    /**
     * Static alternative to the constructor, taking the providers in the same order.
     */
    public static ApDeviceControllerService_Factory create(
            Provider<ApDeviceControllerServiceHelper> helperProvider,
            Provider<ControllerDelegateService> controllerDelegateServiceProvider,
            Provider<ApManageWrapper> apManageWrapperProvider,
            Provider<MinifttoCacheRequestHeaderBuilderHelper> minifttoCacheRequestHeaderBuilderHelperProvider) {
        return new ApDeviceControllerService_Factory(
                helperProvider,
                controllerDelegateServiceProvider,
                apManageWrapperProvider,
                minifttoCacheRequestHeaderBuilderHelperProvider);
    }

    /**
     * Builds the service from values that are already resolved, so it can also be used without any
     * providers. Arguments go to the constructor in the order it declares.
     */
    public static ApDeviceControllerService newInstance(
            ApDeviceControllerServiceHelper helper,
            ControllerDelegateService controllerDelegateService,
            ApManageWrapper apManageWrapper,
            MinifttoCacheRequestHeaderBuilderHelper minifttoCacheRequestHeaderBuilderHelper) {
        return new ApDeviceControllerService(
                helper,
                controllerDelegateService,
                apManageWrapper,
                minifttoCacheRequestHeaderBuilderHelper);
    }

    /**
     * Calls get() on the four providers in field order and forwards the results. Each call yields
     * a new ApDeviceControllerService, while whether its dependencies are new depends on their
     * providers.
     */
    @Override
    public ApDeviceControllerService get() {
        return newInstance(
                helperProvider.get(),
                controllerDelegateServiceProvider.get(),
                apManageWrapperProvider.get(),
                minifttoCacheRequestHeaderBuilderHelperProvider.get());
    }
}
