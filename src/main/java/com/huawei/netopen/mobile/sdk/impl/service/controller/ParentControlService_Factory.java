package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import dagger.internal.Factory;
import dagger.internal.e;

import unnamed.Provider2;

/**
 * Dagger factory for ParentControlService. Each get call creates a new service from the delegate,
 * controller service and command wrapper providers.
 */
@e
public final class ParentControlService_Factory implements Factory<ParentControlService> {
    private final Provider2<ParentControlDelegate> parentControlDelegateProvider;
    
    private final Provider2<ControllerDelegateService> controllerDelegateServiceProvider;
    
    private final Provider2<CmdWrapper> cmdWrapperProvider;
    
    public ParentControlService_Factory(Provider2<ParentControlDelegate> parentControlDelegateProvider,
        Provider2<ControllerDelegateService> controllerDelegateServiceProvider,
        Provider2<CmdWrapper> cmdWrapperProvider) {
        this.parentControlDelegateProvider = parentControlDelegateProvider;
        this.controllerDelegateServiceProvider = controllerDelegateServiceProvider;
        this.cmdWrapperProvider = cmdWrapperProvider;
    }
    
    public static ParentControlService_Factory create(Provider2<ParentControlDelegate> parentControlDelegateProvider,
        Provider2<ControllerDelegateService> controllerDelegateServiceProvider,
        Provider2<CmdWrapper> cmdWrapperProvider) {
        return new ParentControlService_Factory(parentControlDelegateProvider, controllerDelegateServiceProvider,
            cmdWrapperProvider);
    }
    
    public static ParentControlService newInstance(ParentControlDelegate parentControlDelegate,
        ControllerDelegateService controllerDelegateService, CmdWrapper cmdWrapper) {
        return new ParentControlService(parentControlDelegate, controllerDelegateService, cmdWrapper);
    }
    
    @Override
    public ParentControlService get() {
        // The providers are called in the order of the ParentControlService constructor
        // parameters.
        return newInstance(parentControlDelegateProvider.get(), controllerDelegateServiceProvider.get(),
            cmdWrapperProvider.get());
    }
}
