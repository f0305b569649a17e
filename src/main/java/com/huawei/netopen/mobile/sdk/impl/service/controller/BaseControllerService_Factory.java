/*
 * Builds BaseControllerService objects for Dagger. The factory holds one Provider for each of the
 * service's ten dependencies. On each get() it asks every provider for an instance and passes the
 * results to newInstance, which calls the service constructor. The static create() is the entry
 * point for wiring the factory from providers. The static newInstance() builds a service directly
 * when the caller already holds all ten dependency objects.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory contract, so callers obtain a BaseControllerService only through
 * get(); the factory keeps no built service between calls.
 */
@DaggerGenerated
public final class BaseControllerService_Factory implements Factory<BaseControllerService> {
  /**
   * The ten provider fields map one to one, in declaration order, onto the BaseControllerService
   * constructor parameters. They are queried again on every get(), so whether delegates are shared
   * between services depends on each provider's own scoping, not on this factory.
   */
  private final Provider<GatewayManageControllerDelegate> gatewayManageControllerDelegateProvider;

  private final Provider<InternetControllerDelegate> internetControllerDelegateProvider;

  private final Provider<WlanRadioControllerDelegate> wlanRadioControllerDelegateProvider;

  private final Provider<GatewayTrafficControllerDelegate>
      gatewayTrafficControllerDelegateProvider;

  private final Provider<IpPingDelegate> ipPingDelegateProvider;

  private final Provider<ControllerDelegateService> controllerDelegateServiceProvider;

  private final Provider<LocalGatewayControllerDelegate> localGatewayControllerDelegateProvider;

  private final Provider<GatewayExpansionControllerDelegate>
      gatewayExpansionControllerDelegateProvider;

  private final Provider<HKCustomDelegate> hkCustomDelegateProvider;

  private final Provider<CmdWrapper> cmdWrapperProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until get()
   * runs.
   */
  public BaseControllerService_Factory(
      Provider<GatewayManageControllerDelegate> gatewayManageControllerDelegateProvider,
      Provider<InternetControllerDelegate> internetControllerDelegateProvider,
      Provider<WlanRadioControllerDelegate> wlanRadioControllerDelegateProvider,
      Provider<GatewayTrafficControllerDelegate> gatewayTrafficControllerDelegateProvider,
      Provider<IpPingDelegate> ipPingDelegateProvider,
      Provider<ControllerDelegateService> controllerDelegateServiceProvider,
      Provider<LocalGatewayControllerDelegate> localGatewayControllerDelegateProvider,
      Provider<GatewayExpansionControllerDelegate> gatewayExpansionControllerDelegateProvider,
      Provider<HKCustomDelegate> hkCustomDelegateProvider,
      Provider<CmdWrapper> cmdWrapperProvider) {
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

  @Override
  public BaseControllerService get() {
    // The providers are called left to right as the arguments are evaluated, from the
    // gateway-manage delegate first to the command wrapper last. A provider that throws stops
    // construction before the later providers are asked.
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
   * Static counterpart of the constructor; it takes the same providers in the same order and
   * returns a new factory that resolves nothing yet.
   */
  public static BaseControllerService_Factory create(
      Provider<GatewayManageControllerDelegate> gatewayManageControllerDelegateProvider,
      Provider<InternetControllerDelegate> internetControllerDelegateProvider,
      Provider<WlanRadioControllerDelegate> wlanRadioControllerDelegateProvider,
      Provider<GatewayTrafficControllerDelegate> gatewayTrafficControllerDelegateProvider,
      Provider<IpPingDelegate> ipPingDelegateProvider,
      Provider<ControllerDelegateService> controllerDelegateServiceProvider,
      Provider<LocalGatewayControllerDelegate> localGatewayControllerDelegateProvider,
      Provider<GatewayExpansionControllerDelegate> gatewayExpansionControllerDelegateProvider,
      Provider<HKCustomDelegate> hkCustomDelegateProvider,
      Provider<CmdWrapper> cmdWrapperProvider) {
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
   * Skips the providers and builds a service straight from ready-made instances; get() funnels
   * through here, so both paths construct the service the same way.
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
    // Passes the dependencies on unchanged and in parameter order, so this list must stay aligned
    // with the BaseControllerService constructor signature.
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
