package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import dagger.internal.Factory;
import dagger.internal.e;

import unnamed.Provider2;

/**
 * Dagger factory for BaseControllerService: holds one provider per constructor dependency and
 * resolves them each time get() is called.
 */
@e
public final class BaseControllerService_Factory implements Factory<BaseControllerService> {
  /**
   * Each provider is asked for a fresh value on every get(), so scoping of the delegates is
   * decided by whoever supplies the providers, not here.
   */
  private final Provider2<GatewayManageControllerDelegate> gatewayManageControllerDelegateProvider;

  private final Provider2<InternetControllerDelegate> internetControllerDelegateProvider;

  private final Provider2<WlanRadioControllerDelegate> wlanRadioControllerDelegateProvider;

  private final Provider2<GatewayTrafficControllerDelegate>
      gatewayTrafficControllerDelegateProvider;

  private final Provider2<IpPingDelegate> ipPingDelegateProvider;

  private final Provider2<ControllerDelegateService> controllerDelegateServiceProvider;

  private final Provider2<LocalGatewayControllerDelegate> localGatewayControllerDelegateProvider;

  private final Provider2<GatewayExpansionControllerDelegate>
      gatewayExpansionControllerDelegateProvider;

  private final Provider2<HKCustomDelegate> hkCustomDelegateProvider;

  private final Provider2<CmdWrapper> cmdWrapperProvider;

  /**
   * Parameter order must match the BaseControllerService constructor exactly; several types are
   * distinct, but a reordering here would still compile wherever types coincide.
   */
  public BaseControllerService_Factory(
      Provider2<GatewayManageControllerDelegate> gatewayManageControllerDelegateProvider,
      Provider2<InternetControllerDelegate> internetControllerDelegateProvider,
      Provider2<WlanRadioControllerDelegate> wlanRadioControllerDelegateProvider,
      Provider2<GatewayTrafficControllerDelegate> gatewayTrafficControllerDelegateProvider,
      Provider2<IpPingDelegate> ipPingDelegateProvider,
      Provider2<ControllerDelegateService> controllerDelegateServiceProvider,
      Provider2<LocalGatewayControllerDelegate> localGatewayControllerDelegateProvider,
      Provider2<GatewayExpansionControllerDelegate> gatewayExpansionControllerDelegateProvider,
      Provider2<HKCustomDelegate> hkCustomDelegateProvider,
      Provider2<CmdWrapper> cmdWrapperProvider) {
    this.gatewayManageControllerDelegateProvider = gatewayManageControllerDelegateProvider;
    this.internetControllerDelegateProvider = internetControllerDelegateProvider;
    this.wlanRadioControllerDelegateProvider = wlanRadioControllerDelegateProvider;
    this.gatewayTrafficControllerDelegateProvider = gatewayTrafficControllerDelegateProvider;
    this.ipPingDelegateProvider = ipPingDelegateProvider;
    this.controllerDelegateServiceProvider = controllerDelegateServiceProvider;
    this.localGatewayControllerDelegateProvider = localGatewayControllerDelegateProvider;
    this.gatewayExpansionControllerDelegateProvider = gatewayExpansionControllerDelegateProvider;
    this.hkCustomDelegateProvider = hkCustomDelegateProvider;
    this.cmdWrapperProvider = cmdWrapperProvider;
  }

  /**
   * Calls every provider in declaration order and passes the results straight to newInstance; a
   * provider that fails stops construction before any later provider is asked.
   */
  @Override
  public BaseControllerService get() {
    return newInstance(
        gatewayManageControllerDelegateProvider.get(),
        internetControllerDelegateProvider.get(),
        wlanRadioControllerDelegateProvider.get(),
        gatewayTrafficControllerDelegateProvider.get(),
        ipPingDelegateProvider.get(),
        controllerDelegateServiceProvider.get(),
        localGatewayControllerDelegateProvider.get(),
        gatewayExpansionControllerDelegateProvider.get(),
        hkCustomDelegateProvider.get(),
        cmdWrapperProvider.get());
  }

  /**
   * Static entry point used by generated wiring; it only stores the providers and resolves nothing
   * until get().
   */
  public static BaseControllerService_Factory create(
      Provider2<GatewayManageControllerDelegate> gatewayManageControllerDelegateProvider,
      Provider2<InternetControllerDelegate> internetControllerDelegateProvider,
      Provider2<WlanRadioControllerDelegate> wlanRadioControllerDelegateProvider,
      Provider2<GatewayTrafficControllerDelegate> gatewayTrafficControllerDelegateProvider,
      Provider2<IpPingDelegate> ipPingDelegateProvider,
      Provider2<ControllerDelegateService> controllerDelegateServiceProvider,
      Provider2<LocalGatewayControllerDelegate> localGatewayControllerDelegateProvider,
      Provider2<GatewayExpansionControllerDelegate> gatewayExpansionControllerDelegateProvider,
      Provider2<HKCustomDelegate> hkCustomDelegateProvider,
      Provider2<CmdWrapper> cmdWrapperProvider) {
    return new BaseControllerService_Factory(
        gatewayManageControllerDelegateProvider,
        internetControllerDelegateProvider,
        wlanRadioControllerDelegateProvider,
        gatewayTrafficControllerDelegateProvider,
        ipPingDelegateProvider,
        controllerDelegateServiceProvider,
        localGatewayControllerDelegateProvider,
        gatewayExpansionControllerDelegateProvider,
        hkCustomDelegateProvider,
        cmdWrapperProvider);
  }

  /**
   * Builds the service directly from already-resolved dependencies, bypassing the providers;
   * argument order mirrors the constructor.
   */
  public static BaseControllerService newInstance(
      GatewayManageControllerDelegate gatewayManageControllerDelegate,
      InternetControllerDelegate internetControllerDelegate,
      WlanRadioControllerDelegate wlanRadioControllerDelegate,
      GatewayTrafficControllerDelegate gatewayTrafficControllerDelegate,
      IpPingDelegate ipPingDelegate,
      ControllerDelegateService controllerDelegateService,
      LocalGatewayControllerDelegate localGatewayControllerDelegate,
      GatewayExpansionControllerDelegate gatewayExpansionControllerDelegate,
      HKCustomDelegate hkCustomDelegate,
      CmdWrapper cmdWrapper) {
    return new BaseControllerService(
        gatewayManageControllerDelegate,
        internetControllerDelegate,
        wlanRadioControllerDelegate,
        gatewayTrafficControllerDelegate,
        ipPingDelegate,
        controllerDelegateService,
        localGatewayControllerDelegate,
        gatewayExpansionControllerDelegate,
        hkCustomDelegate,
        cmdWrapper);
  }
}
