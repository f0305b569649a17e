package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.GatewayExpansionHelper;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import dagger.internal.Factory;
import dagger.internal.e;

import unnamed.Provider2;

/**
 * A Dagger factory for WLanControllerService. Each get() asks all three providers once and builds
 * a new instance.
 */
@e
public final class WLanControllerService_Factory implements Factory<WLanControllerService> {
  private final Provider2<ControllerDelegateService> controllerDelegateServiceProvider;

  private final Provider2<CmdWrapper> cmdWrapperProvider;

  private final Provider2<GatewayExpansionHelper> gatewayExpansionHelperProvider;

  public WLanControllerService_Factory(
      Provider2<ControllerDelegateService> controllerDelegateServiceProvider,
      Provider2<CmdWrapper> cmdWrapperProvider,
      Provider2<GatewayExpansionHelper> gatewayExpansionHelperProvider) {
    this.controllerDelegateServiceProvider = controllerDelegateServiceProvider;
    this.cmdWrapperProvider = cmdWrapperProvider;
    this.gatewayExpansionHelperProvider = gatewayExpansionHelperProvider;
  }

  public static WLanControllerService_Factory create(
      Provider2<ControllerDelegateService> controllerDelegateServiceProvider,
      Provider2<CmdWrapper> cmdWrapperProvider,
      Provider2<GatewayExpansionHelper> gatewayExpansionHelperProvider) {
    return new WLanControllerService_Factory(controllerDelegateServiceProvider, cmdWrapperProvider, gatewayExpansionHelperProvider);
  }

  /**
   * The argument order must match the WLanControllerService constructor: controller service, then
   * CmdWrapper, then GatewayExpansionHelper.
   */
  public static WLanControllerService newInstance(ControllerDelegateService controllerDelegateService,
      CmdWrapper cmdWrapper, GatewayExpansionHelper gatewayExpansionHelper) {
    return new WLanControllerService(controllerDelegateService, cmdWrapper, gatewayExpansionHelper);
  }

  @Override
  public WLanControllerService get() {
    return newInstance(controllerDelegateServiceProvider.get(), cmdWrapperProvider.get(), gatewayExpansionHelperProvider.get());
  }
}
