package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.MaintenanceCmdWrapper;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import dagger.internal.Factory;
import dagger.internal.e;

import unnamed.Provider2;

/**
 * Makes a new MaintenanceControllerService on each get() and caches nothing itself.
 */
@e
public final class MaintenanceControllerService_Factory implements Factory<MaintenanceControllerService> {
    private final Provider2<CmdWrapper> cmdWrapperProvider;
    private final Provider2<ControllerDelegateService> controllerDelegateServiceProvider;
    private final Provider2<MaintenanceCmdWrapper> maintenanceCmdWrapperProvider;

    /**
     * Arguments must follow the service constructor order: delegate service, maintenance wrapper,
     * then the general command wrapper.
     */
    public MaintenanceControllerService_Factory(Provider2<ControllerDelegateService> controllerDelegateServiceProvider, Provider2<MaintenanceCmdWrapper> maintenanceCmdWrapperProvider, Provider2<CmdWrapper> cmdWrapperProvider) {
        this.controllerDelegateServiceProvider = controllerDelegateServiceProvider;
        this.maintenanceCmdWrapperProvider = maintenanceCmdWrapperProvider;
        this.cmdWrapperProvider = cmdWrapperProvider;
    }

    public static MaintenanceControllerService_Factory create(Provider2<ControllerDelegateService> controllerDelegateServiceProvider, Provider2<MaintenanceCmdWrapper> maintenanceCmdWrapperProvider, Provider2<CmdWrapper> cmdWrapperProvider) {
        return new MaintenanceControllerService_Factory(controllerDelegateServiceProvider, maintenanceCmdWrapperProvider, cmdWrapperProvider);
    }

    public static MaintenanceControllerService newInstance(ControllerDelegateService controllerDelegateService, MaintenanceCmdWrapper maintenanceCmdWrapper, CmdWrapper cmdWrapper) {
        return new MaintenanceControllerService(controllerDelegateService, maintenanceCmdWrapper, cmdWrapper);
    }

    @Override
    public MaintenanceControllerService get() {
        // Each of the three providers is asked afresh per call, so scoping decides whether the
        // dependencies are shared.
        return newInstance(this.controllerDelegateServiceProvider.get(), this.maintenanceCmdWrapperProvider.get(), this.cmdWrapperProvider.get());
    }
}
