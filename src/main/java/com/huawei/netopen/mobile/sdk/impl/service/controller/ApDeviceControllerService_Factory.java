package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.ApDeviceControllerServiceHelper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.MinifttoCacheRequestHeaderBuilderHelper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.ApManageWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import unnamed.Provider2;

/**
 * Builds ApDeviceControllerService through its four-argument constructor. The argument order in
 * newInstance must match that constructor, because swapping two arguments of different types would
 * no longer compile.
 */
@DaggerGenerated
public final class ApDeviceControllerService_Factory implements Factory<ApDeviceControllerService> {
    private final Provider2<ApDeviceControllerServiceHelper> helperProvider;

    private final Provider2<ControllerDelegateService> controllerDelegateServiceProvider;

    private final Provider2<ApManageWrapper> apManageWrapperProvider;

    private final Provider2<MinifttoCacheRequestHeaderBuilderHelper> minifttoCacheRequestHeaderBuilderHelperProvider;

    public ApDeviceControllerService_Factory(
            Provider2<ApDeviceControllerServiceHelper> helperProvider,
            Provider2<ControllerDelegateService> controllerDelegateServiceProvider,
            Provider2<ApManageWrapper> apManageWrapperProvider,
            Provider2<MinifttoCacheRequestHeaderBuilderHelper> minifttoCacheRequestHeaderBuilderHelperProvider) {
        this.helperProvider = helperProvider;
        this.controllerDelegateServiceProvider = controllerDelegateServiceProvider;
        this.apManageWrapperProvider = apManageWrapperProvider;
        this.minifttoCacheRequestHeaderBuilderHelperProvider = minifttoCacheRequestHeaderBuilderHelperProvider;
    }

    public static ApDeviceControllerService_Factory create(
            Provider2<ApDeviceControllerServiceHelper> helperProvider,
            Provider2<ControllerDelegateService> controllerDelegateServiceProvider,
            Provider2<ApManageWrapper> apManageWrapperProvider,
            Provider2<MinifttoCacheRequestHeaderBuilderHelper> minifttoCacheRequestHeaderBuilderHelperProvider) {
        return new ApDeviceControllerService_Factory(
                helperProvider,
                controllerDelegateServiceProvider,
                apManageWrapperProvider,
                minifttoCacheRequestHeaderBuilderHelperProvider);
    }

    /**
     * Lets callers build the service from dependencies they already hold, bypassing the providers;
     * used by get().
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
     * Resolves all four providers on every call, so each call returns a new service unless the
     * binding is scoped elsewhere.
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
