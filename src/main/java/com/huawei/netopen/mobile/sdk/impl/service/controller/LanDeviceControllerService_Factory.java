/*
 * Supplies LanDeviceControllerService objects through Dagger's Factory interface: the instance
 * keeps one Provider per service dependency and, on each get(), pulls a value from every provider
 * and passes them to newInstance, which calls the service constructor. create is the static way to
 * build a factory around seven providers. newInstance builds a service from dependencies that are
 * already resolved, with no providers involved. The provider fields are final, so one factory
 * always draws from the same seven sources.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class LanDeviceControllerService_Factory implements Factory<LanDeviceControllerService> {
  /**
   * Each provider field matches one constructor parameter of LanDeviceControllerService; whether
   * repeated get() calls return a new or a shared object is decided by the provider, not by this
   * class.
   */
  private final Provider<OKCDeviceControllerDelegate> okcDeviceControllerDelegateProvider;

  private final Provider<LanDeviceControllerDelegate> lanDeviceControllerDelegateProvider;

  private final Provider<BlackListControllerDelegate> blackListControllerDelegateProvider;

  private final Provider<ControllerDelegateService> controllerDelegateServiceProvider;

  private final Provider<GatewayExpansionControllerDelegate> gatewayExpansionControllerDelegateProvider;

  private final Provider<ApManageControllerDelegate> apManageControllerDelegateProvider;

  private final Provider<CmdWrapper> cmdWrapperProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory resolves no
   * dependency; resolution waits until get() runs.
   */
  public LanDeviceControllerService_Factory(Provider<OKCDeviceControllerDelegate> okcDeviceControllerDelegateProvider,
      Provider<LanDeviceControllerDelegate> lanDeviceControllerDelegateProvider,
      Provider<BlackListControllerDelegate> blackListControllerDelegateProvider,
      Provider<ControllerDelegateService> controllerDelegateServiceProvider,
      Provider<GatewayExpansionControllerDelegate> gatewayExpansionControllerDelegateProvider,
      Provider<ApManageControllerDelegate> apManageControllerDelegateProvider,
      Provider<CmdWrapper> cmdWrapperProvider) {
    this.okcDeviceControllerDelegateProvider = okcDeviceControllerDelegateProvider;
    this.lanDeviceControllerDelegateProvider = lanDeviceControllerDelegateProvider;
    this.blackListControllerDelegateProvider = blackListControllerDelegateProvider;
    this.controllerDelegateServiceProvider = controllerDelegateServiceProvider;
    this.gatewayExpansionControllerDelegateProvider = gatewayExpansionControllerDelegateProvider;
    this.apManageControllerDelegateProvider = apManageControllerDelegateProvider;
    this.cmdWrapperProvider = cmdWrapperProvider;
  }

  @Override
  public LanDeviceControllerService get() {
    // Resolves all seven providers, left to right in newInstance's parameter order, on every call,
    // so each service is built from whatever the providers return at that moment; if a provider
    // throws, no service is created.
    return newInstance(okcDeviceControllerDelegateProvider.get(), lanDeviceControllerDelegateProvider.get(), blackListControllerDelegateProvider.get(), controllerDelegateServiceProvider.get(), gatewayExpansionControllerDelegateProvider.get(), apManageControllerDelegateProvider.get(), cmdWrapperProvider.get());
  }

  /**
   * Static counterpart of the constructor that takes the same seven providers in the same order.
   */
  public static LanDeviceControllerService_Factory create(Provider<OKCDeviceControllerDelegate> okcDeviceControllerDelegateProvider,
      Provider<LanDeviceControllerDelegate> lanDeviceControllerDelegateProvider,
      Provider<BlackListControllerDelegate> blackListControllerDelegateProvider,
      Provider<ControllerDelegateService> controllerDelegateServiceProvider,
      Provider<GatewayExpansionControllerDelegate> gatewayExpansionControllerDelegateProvider,
      Provider<ApManageControllerDelegate> apManageControllerDelegateProvider,
      Provider<CmdWrapper> cmdWrapperProvider) {
    return new LanDeviceControllerService_Factory(okcDeviceControllerDelegateProvider, lanDeviceControllerDelegateProvider, blackListControllerDelegateProvider, controllerDelegateServiceProvider, gatewayExpansionControllerDelegateProvider, apManageControllerDelegateProvider, cmdWrapperProvider);
  }

  /**
   * Passes the arguments straight to the LanDeviceControllerService constructor; callers that
   * already hold the dependencies can use this without wrapping them in providers.
   */
  public static LanDeviceControllerService newInstance(
      OKCDeviceControllerDelegate okcDeviceControllerDelegate,
      LanDeviceControllerDelegate lanDeviceControllerDelegate,
      BlackListControllerDelegate blackListControllerDelegate,
      ControllerDelegateService controllerDelegateService,
      GatewayExpansionControllerDelegate gatewayExpansionControllerDelegate,
      ApManageControllerDelegate apManageControllerDelegate, CmdWrapper cmdWrapper) {
    return new LanDeviceControllerService(okcDeviceControllerDelegate, lanDeviceControllerDelegate, blackListControllerDelegate, controllerDelegateService, gatewayExpansionControllerDelegate, apManageControllerDelegate, cmdWrapper);
  }
}
