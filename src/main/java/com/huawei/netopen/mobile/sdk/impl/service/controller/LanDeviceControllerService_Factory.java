package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import dagger.internal.e;
import dagger.internal.h;

import unnamed.Provider2;

/**
 * Factory for LanDeviceControllerService that holds one provider per constructor dependency and
 * resolves all of them on every get call, so each call builds a new service.
 */
@e
public final class LanDeviceControllerService_Factory implements h<LanDeviceControllerService> {
  private final Provider2<OKCDeviceControllerDelegate> okcDeviceControllerDelegateProvider;

  private final Provider2<LanDeviceControllerDelegate> lanDeviceControllerDelegateProvider;

  private final Provider2<BlackListControllerDelegate> blackListControllerDelegateProvider;

  private final Provider2<ControllerDelegateService> controllerDelegateServiceProvider;

  private final Provider2<GatewayExpansionControllerDelegate> gatewayExpansionControllerDelegateProvider;

  private final Provider2<ApManageControllerDelegate> apManageControllerDelegateProvider;

  private final Provider2<CmdWrapper> cmdWrapperProvider;

  /**
   * Providers are stored as given and not resolved here; nothing is fetched until get runs, and no
   * null check is made on any provider.
   */
  public LanDeviceControllerService_Factory(Provider2<OKCDeviceControllerDelegate> okcDeviceControllerDelegateProvider,
      Provider2<LanDeviceControllerDelegate> lanDeviceControllerDelegateProvider,
      Provider2<BlackListControllerDelegate> blackListControllerDelegateProvider,
      Provider2<ControllerDelegateService> controllerDelegateServiceProvider,
      Provider2<GatewayExpansionControllerDelegate> gatewayExpansionControllerDelegateProvider,
      Provider2<ApManageControllerDelegate> apManageControllerDelegateProvider,
      Provider2<CmdWrapper> cmdWrapperProvider) {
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
    // Each provider is resolved once per call, in the order of the service constructor parameters;
    // if a provider throws, no service is created.
    return newInstance(okcDeviceControllerDelegateProvider.get(), lanDeviceControllerDelegateProvider.get(), blackListControllerDelegateProvider.get(), controllerDelegateServiceProvider.get(), gatewayExpansionControllerDelegateProvider.get(), apManageControllerDelegateProvider.get(), cmdWrapperProvider.get());
  }

  /**
   * Static entry point that wraps the seven providers in a new factory; the parameter order must
   * match the constructor.
   */
  public static LanDeviceControllerService_Factory create(Provider2<OKCDeviceControllerDelegate> okcDeviceControllerDelegateProvider,
      Provider2<LanDeviceControllerDelegate> lanDeviceControllerDelegateProvider,
      Provider2<BlackListControllerDelegate> blackListControllerDelegateProvider,
      Provider2<ControllerDelegateService> controllerDelegateServiceProvider,
      Provider2<GatewayExpansionControllerDelegate> gatewayExpansionControllerDelegateProvider,
      Provider2<ApManageControllerDelegate> apManageControllerDelegateProvider,
      Provider2<CmdWrapper> cmdWrapperProvider) {
    return new LanDeviceControllerService_Factory(okcDeviceControllerDelegateProvider, lanDeviceControllerDelegateProvider, blackListControllerDelegateProvider, controllerDelegateServiceProvider, gatewayExpansionControllerDelegateProvider, apManageControllerDelegateProvider, cmdWrapperProvider);
  }

  /**
   * Builds the service directly from already resolved dependencies, so callers that hold the
   * instances can skip the providers; argument order must follow the LanDeviceControllerService
   * constructor.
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
