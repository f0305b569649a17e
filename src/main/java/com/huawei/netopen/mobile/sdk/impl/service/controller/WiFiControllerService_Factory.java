/*
 * A Dagger factory for WiFiControllerService that holds one provider for each of the service's
 * eight constructor arguments: seven delegates and a ControllerDelegateService. Building the
 * factory only stores the providers. get resolves all eight in their declared order and hands them
 * to newInstance, which passes them to the service constructor in the same order. Each call to get
 * builds a new service, and whether the delegates it receives are shared depends on how their
 * providers are scoped.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class WiFiControllerService_Factory implements Factory<WiFiControllerService> {
  private final Provider<ApManageControllerDelegate> apManageControllerDelegateProvider;

  private final Provider<GatewayExpansionControllerDelegate> expansionControllerServiceProvider;

  private final Provider<HKCustomDelegate> hkCustomDelegateProvider;

  private final Provider<GuestWiFiControllerDelegate> guestWiFiControllerDelegateProvider;

  private final Provider<WiFiControllerDelegate> wiFiControllerDelegateProvider;

  private final Provider<WiFiExpansionDelegate> wiFiExpansionDelegateProvider;

  private final Provider<WpsControllerDelegate> wpsControllerDelegateProvider;

  private final Provider<ControllerDelegateService> controllerDelegateServiceProvider;

  /**
   * Only stores the providers; calling any of them is left to get, so constructing the factory
   * resolves no dependencies.
   */
  public WiFiControllerService_Factory(
      Provider<ApManageControllerDelegate> apManageControllerDelegateProvider,
      Provider<GatewayExpansionControllerDelegate> expansionControllerServiceProvider,
      Provider<HKCustomDelegate> hkCustomDelegateProvider,
      Provider<GuestWiFiControllerDelegate> guestWiFiControllerDelegateProvider,
      Provider<WiFiControllerDelegate> wiFiControllerDelegateProvider,
      Provider<WiFiExpansionDelegate> wiFiExpansionDelegateProvider,
      Provider<WpsControllerDelegate> wpsControllerDelegateProvider,
      Provider<ControllerDelegateService> controllerDelegateServiceProvider) {
    this.apManageControllerDelegateProvider = apManageControllerDelegateProvider;
    this.expansionControllerServiceProvider = expansionControllerServiceProvider;
    this.hkCustomDelegateProvider = hkCustomDelegateProvider;
    this.guestWiFiControllerDelegateProvider = guestWiFiControllerDelegateProvider;
    this.wiFiControllerDelegateProvider = wiFiControllerDelegateProvider;
    this.wiFiExpansionDelegateProvider = wiFiExpansionDelegateProvider;
    this.wpsControllerDelegateProvider = wpsControllerDelegateProvider;
    this.controllerDelegateServiceProvider = controllerDelegateServiceProvider;
  }

  public static WiFiControllerService_Factory create(
      Provider<ApManageControllerDelegate> apManageControllerDelegateProvider,
      Provider<GatewayExpansionControllerDelegate> expansionControllerServiceProvider,
      Provider<HKCustomDelegate> hkCustomDelegateProvider,
      Provider<GuestWiFiControllerDelegate> guestWiFiControllerDelegateProvider,
      Provider<WiFiControllerDelegate> wiFiControllerDelegateProvider,
      Provider<WiFiExpansionDelegate> wiFiExpansionDelegateProvider,
      Provider<WpsControllerDelegate> wpsControllerDelegateProvider,
      Provider<ControllerDelegateService> controllerDelegateServiceProvider) {
    // All eight parameter types differ, so passing two providers in swapped positions fails to
    // compile rather than quietly wiring the wrong delegate.
    return new WiFiControllerService_Factory(apManageControllerDelegateProvider, expansionControllerServiceProvider, hkCustomDelegateProvider, guestWiFiControllerDelegateProvider, wiFiControllerDelegateProvider, wiFiExpansionDelegateProvider, wpsControllerDelegateProvider, controllerDelegateServiceProvider);
  }

  public static WiFiControllerService newInstance(ApManageControllerDelegate apManageControllerDelegate,
      GatewayExpansionControllerDelegate expansionControllerService, HKCustomDelegate hkCustomDelegate,
      GuestWiFiControllerDelegate guestWiFiControllerDelegate,
      WiFiControllerDelegate wiFiControllerDelegate, WiFiExpansionDelegate wiFiExpansionDelegate,
      WpsControllerDelegate wpsControllerDelegate, ControllerDelegateService controllerDelegateService) {
    // Gives direct construction from already-resolved values; the argument order matches the
    // service constructor and is enforced by the distinct types.
    return new WiFiControllerService(apManageControllerDelegate, expansionControllerService, hkCustomDelegate, guestWiFiControllerDelegate, wiFiControllerDelegate, wiFiExpansionDelegate, wpsControllerDelegate, controllerDelegateService);
  }

  @Override
  public WiFiControllerService get() {
    // Providers are called left to right in argument order, so if one throws, the ones after it
    // are never asked and no service is built.
    return newInstance(apManageControllerDelegateProvider.get(), expansionControllerServiceProvider.get(), hkCustomDelegateProvider.get(), guestWiFiControllerDelegateProvider.get(), wiFiControllerDelegateProvider.get(), wiFiExpansionDelegateProvider.get(), wpsControllerDelegateProvider.get(), controllerDelegateServiceProvider.get());
  }
}
