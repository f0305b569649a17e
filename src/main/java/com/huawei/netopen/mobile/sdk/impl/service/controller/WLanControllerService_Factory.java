/*
 * Builds WLanControllerService from three dependencies: a ControllerDelegateService, a CmdWrapper
 * and a GatewayExpansionHelper. The providers are stored at construction and resolved only inside
 * get(). get() then calls newInstance, so Dagger and direct callers share one construction path.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.GatewayExpansionHelper;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class WLanControllerService_Factory implements Factory<WLanControllerService> {
  private final Provider<ControllerDelegateService> controllerDelegateServiceProvider;

  private final Provider<CmdWrapper> cmdWrapperProvider;

  private final Provider<GatewayExpansionHelper> gatewayExpansionHelperProvider;

  public WLanControllerService_Factory(
      Provider<ControllerDelegateService> controllerDelegateServiceProvider,
      Provider<CmdWrapper> cmdWrapperProvider,
      Provider<GatewayExpansionHelper> gatewayExpansionHelperProvider) {
    this.controllerDelegateServiceProvider = controllerDelegateServiceProvider;
    this.cmdWrapperProvider = cmdWrapperProvider;
    this.gatewayExpansionHelperProvider = gatewayExpansionHelperProvider;
  }

  public static WLanControllerService_Factory create(
      Provider<ControllerDelegateService> controllerDelegateServiceProvider,
      Provider<CmdWrapper> cmdWrapperProvider,
      Provider<GatewayExpansionHelper> gatewayExpansionHelperProvider) {
    return new WLanControllerService_Factory(controllerDelegateServiceProvider, cmdWrapperProvider, gatewayExpansionHelperProvider);
  }

  /**
   * Argument order must match the WLanControllerService constructor: delegate service, command
   * wrapper, gateway helper. Swapping them would not compile only where the types differ, which
   * they all do here.
   */
  public static WLanControllerService newInstance(ControllerDelegateService controllerDelegateService,
      CmdWrapper cmdWrapper, GatewayExpansionHelper gatewayExpansionHelper) {
    return new WLanControllerService(controllerDelegateService, cmdWrapper, gatewayExpansionHelper);
  }

  @Override
  public WLanControllerService get() {
    // All three providers are resolved anew on every call, and the factory keeps no instance of
    // its own.
    return newInstance(controllerDelegateServiceProvider.get(), cmdWrapperProvider.get(), gatewayExpansionHelperProvider.get());
  }
}
