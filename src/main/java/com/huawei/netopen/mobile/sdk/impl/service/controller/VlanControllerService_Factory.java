/*
 * Supplies VlanControllerService instances to Dagger. Each get() resolves a delegate and a
 * ControllerDelegateService from the stored providers and passes them to the constructor through
 * newInstance. Nothing is cached, so whether instances are shared depends entirely on the
 * providers handed to create or the constructor.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class VlanControllerService_Factory implements Factory<VlanControllerService> {
  private final Provider<VlanControllerDelegate> vlanControllerDelegateProvider;

  private final Provider<ControllerDelegateService> controllerDelegateServiceProvider;

  public VlanControllerService_Factory(
      Provider<VlanControllerDelegate> vlanControllerDelegateProvider,
      Provider<ControllerDelegateService> controllerDelegateServiceProvider) {
    this.vlanControllerDelegateProvider = vlanControllerDelegateProvider;
    this.controllerDelegateServiceProvider = controllerDelegateServiceProvider;
  }

  public static VlanControllerService_Factory create(
      Provider<VlanControllerDelegate> vlanControllerDelegateProvider,
      Provider<ControllerDelegateService> controllerDelegateServiceProvider) {
    return new VlanControllerService_Factory(vlanControllerDelegateProvider, controllerDelegateServiceProvider);
  }

  public static VlanControllerService newInstance(VlanControllerDelegate vlanControllerDelegate,
      ControllerDelegateService controllerDelegateService) {
    return new VlanControllerService(vlanControllerDelegate, controllerDelegateService);
  }

  @Override
  public VlanControllerService get() {
    // Both providers are resolved on each call. A null from either one triggers the service
    // constructor's IllegalArgumentException.
    return newInstance(vlanControllerDelegateProvider.get(), controllerDelegateServiceProvider.get());
  }
}
