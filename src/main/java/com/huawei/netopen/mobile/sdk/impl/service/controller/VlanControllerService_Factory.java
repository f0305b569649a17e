package com.huawei.netopen.mobile.sdk.impl.service.controller;

import dagger.internal.Factory;
import dagger.internal.e;

import unnamed.Provider2;

/**
 * A Dagger factory. Each get() builds a new VlanControllerService from the delegate and service
 * providers.
 */
@e
public final class VlanControllerService_Factory implements Factory<VlanControllerService> {
  private final Provider2<VlanControllerDelegate> vlanControllerDelegateProvider;

  private final Provider2<ControllerDelegateService> controllerDelegateServiceProvider;

  public VlanControllerService_Factory(
      Provider2<VlanControllerDelegate> vlanControllerDelegateProvider,
      Provider2<ControllerDelegateService> controllerDelegateServiceProvider) {
    this.vlanControllerDelegateProvider = vlanControllerDelegateProvider;
    this.controllerDelegateServiceProvider = controllerDelegateServiceProvider;
  }

  public static VlanControllerService_Factory create(
      Provider2<VlanControllerDelegate> vlanControllerDelegateProvider,
      Provider2<ControllerDelegateService> controllerDelegateServiceProvider) {
    return new VlanControllerService_Factory(vlanControllerDelegateProvider, controllerDelegateServiceProvider);
  }

  /**
   * Passes the arguments straight through, so null checking is left to the constructor.
   */
  public static VlanControllerService newInstance(VlanControllerDelegate vlanControllerDelegate,
      ControllerDelegateService controllerDelegateService) {
    return new VlanControllerService(vlanControllerDelegate, controllerDelegateService);
  }

  @Override
  public VlanControllerService get() {
    return newInstance(vlanControllerDelegateProvider.get(), controllerDelegateServiceProvider.get());
  }
}
