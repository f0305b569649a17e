/*
 * Builds ParentControlService instances from three providers: the parental-control delegate, the
 * controller delegate service and the command wrapper. create stores the providers, newInstance
 * calls the service constructor directly with given values, and get resolves every provider on
 * each call and passes the results in the same order.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

/**
 * The three fields line up one-to-one, in order, with the ParentControlService constructor
 * parameters used in newInstance.
 */
@DaggerGenerated
public final class ParentControlService_Factory implements Factory<ParentControlService> {
    private final Provider<ParentControlDelegate> parentControlDelegateProvider;
    
    private final Provider<ControllerDelegateService> controllerDelegateServiceProvider;
    
    private final Provider<CmdWrapper> cmdWrapperProvider;
    
    public ParentControlService_Factory(Provider<ParentControlDelegate> parentControlDelegateProvider,
        Provider<ControllerDelegateService> controllerDelegateServiceProvider,
        Provider<CmdWrapper> cmdWrapperProvider) {
        this.parentControlDelegateProvider = parentControlDelegateProvider;
        this.controllerDelegateServiceProvider = controllerDelegateServiceProvider;
        this.cmdWrapperProvider = cmdWrapperProvider;
    }
    
    public static ParentControlService_Factory create(Provider<ParentControlDelegate> parentControlDelegateProvider,
        Provider<ControllerDelegateService> controllerDelegateServiceProvider,
        Provider<CmdWrapper> cmdWrapperProvider) {
        return new ParentControlService_Factory(parentControlDelegateProvider, controllerDelegateServiceProvider,
            cmdWrapperProvider);
    }
    
    /**
     * Needed when the dependencies are already in hand; nothing here checks the arguments.
     */
    public static ParentControlService newInstance(ParentControlDelegate parentControlDelegate,
        ControllerDelegateService controllerDelegateService, CmdWrapper cmdWrapper) {
        return new ParentControlService(parentControlDelegate, controllerDelegateService, cmdWrapper);
    }
    
    /**
     * Each call builds a new service and asks every provider for a value, so the lifetime of the
     * delegate and wrappers is left to those providers.
     */
    @Override
    public ParentControlService get() {
        return newInstance(parentControlDelegateProvider.get(), controllerDelegateServiceProvider.get(),
            cmdWrapperProvider.get());
    }
}
