/*
 * Supplies MaintenanceControllerService objects to the injection graph from three providers.
 * create or the constructor stores them, and get resolves one value from each and passes them to
 * newInstance. newInstance calls the service constructor in the order controller delegate service,
 * maintenance command wrapper, command wrapper.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.MaintenanceCmdWrapper;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class MaintenanceControllerService_Factory implements Factory<MaintenanceControllerService> {
    /**
     * Fields are listed alphabetically, while the constructor, create, newInstance and get all use
     * the service constructor's order.
     */
    private final Provider<CmdWrapper> cmdWrapperProvider;
    private final Provider<ControllerDelegateService> controllerDelegateServiceProvider;
    private final Provider<MaintenanceCmdWrapper> maintenanceCmdWrapperProvider;

    public MaintenanceControllerService_Factory(Provider<ControllerDelegateService> controllerDelegateServiceProvider, Provider<MaintenanceCmdWrapper> maintenanceCmdWrapperProvider, Provider<CmdWrapper> cmdWrapperProvider) {
        this.controllerDelegateServiceProvider = controllerDelegateServiceProvider;
        this.maintenanceCmdWrapperProvider = maintenanceCmdWrapperProvider;
        this.cmdWrapperProvider = cmdWrapperProvider;
    }

    public static MaintenanceControllerService_Factory create(Provider<ControllerDelegateService> controllerDelegateServiceProvider, Provider<MaintenanceCmdWrapper> maintenanceCmdWrapperProvider, Provider<CmdWrapper> cmdWrapperProvider) {
        return new MaintenanceControllerService_Factory(controllerDelegateServiceProvider, maintenanceCmdWrapperProvider, cmdWrapperProvider);
    }

    /**
     * Builds the service from dependencies that already exist, bypassing the providers; each call
     * returns a new object.
     */
    public static MaintenanceControllerService newInstance(ControllerDelegateService controllerDelegateService, MaintenanceCmdWrapper maintenanceCmdWrapper, CmdWrapper cmdWrapper) {
        return new MaintenanceControllerService(controllerDelegateService, maintenanceCmdWrapper, cmdWrapper);
    }

    @Override
    public MaintenanceControllerService get() {
        // Providers are resolved only at this point, so each call constructs a fresh service.
        return newInstance(this.controllerDelegateServiceProvider.get(), this.maintenanceCmdWrapperProvider.get(), this.cmdWrapperProvider.get());
    }
}
