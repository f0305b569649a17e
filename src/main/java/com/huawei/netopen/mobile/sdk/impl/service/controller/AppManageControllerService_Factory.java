/*
 * Dagger factory that builds AppManageControllerService from two providers. create only wraps the
 * providers. get takes one value from each provider on every call and passes both to newInstance,
 * which calls the injected constructor. The factory keeps no service instance, so each get call
 * constructs a new service.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AppManageControllerService_Factory implements Factory<AppManageControllerService> {
    private final Provider<CmdWrapper> cmdWrapperProvider;

    private final Provider<ControllerDelegateService> controllerDelegateServiceProvider;

    public AppManageControllerService_Factory(Provider<CmdWrapper> cmdWrapperProvider,
                                              Provider<ControllerDelegateService> controllerDelegateServiceProvider) {

        this.cmdWrapperProvider = cmdWrapperProvider;

        this.controllerDelegateServiceProvider = controllerDelegateServiceProvider;

    }

    public static AppManageControllerService_Factory create(
            Provider<CmdWrapper> cmdWrapperProvider,
            Provider<ControllerDelegateService> controllerDelegateServiceProvider) {
        return new AppManageControllerService_Factory(cmdWrapperProvider,
                controllerDelegateServiceProvider);
    }

    public static AppManageControllerService newInstance(CmdWrapper cmdWrapper,
                                                         ControllerDelegateService controllerDelegateService) {
        return new AppManageControllerService(cmdWrapper, controllerDelegateService);
    }

    @Override
    public AppManageControllerService get() {
        // Providers are queried in constructor argument order, the CmdWrapper first and then the
        // delegate.
        return newInstance(
                cmdWrapperProvider.get(),

                controllerDelegateServiceProvider.get());
    }
}
