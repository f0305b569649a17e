package com.huawei.netopen.mobile.sdk.impl.service.controller;

import dagger.internal.Factory;
import dagger.internal.e;

import unnamed.Provider2;

@e
public final class WiFiControllerService_Factory implements Factory<WiFiControllerService> {
  /**
   * There is one provider per delegate, plus the request service, in the order the
   * WiFiControllerService constructor expects.
   */
  private final Provider2<ApManageControllerDelegate> apManageControllerDelegateProvider;

  /**
   * The field is named expansionControllerServiceProvider, but it supplies a
   * GatewayExpansionControllerDelegate.
   */
  private final Provider2<GatewayExpansionControllerDelegate> expansionControllerServiceProvider;

  private final Provider2<HKCustomDelegate> hkCustomDelegateProvider;

  private final Provider2<GuestWiFiControllerDelegate> guestWiFiControllerDelegateProvider;

  private final Provider2<WiFiControllerDelegate> wiFiControllerDelegateProvider;

  private final Provider2<WiFiExpansionDelegate> wiFiExpansionDelegateProvider;

  private final Provider2<WpsControllerDelegate> wpsControllerDelegateProvider;

  private final Provider2<ControllerDelegateService> controllerDelegateServiceProvider;

  /**
   * All eight providers are only stored here. None is resolved until get() is called.
   */
  public WiFiControllerService_Factory(
      Provider2<ApManageControllerDelegate> apManageControllerDelegateProvider,
      Provider2<GatewayExpansionControllerDelegate> expansionControllerServiceProvider,
      Provider2<HKCustomDelegate> hkCustomDelegateProvider,
      Provider2<GuestWiFiControllerDelegate> guestWiFiControllerDelegateProvider,
      Provider2<WiFiControllerDelegate> wiFiControllerDelegateProvider,
      Provider2<WiFiExpansionDelegate> wiFiExpansionDelegateProvider,
      Provider2<WpsControllerDelegate> wpsControllerDelegateProvider,
      Provider2<ControllerDelegateService> controllerDelegateServiceProvider) {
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
      Provider2<ApManageControllerDelegate> apManageControllerDelegateProvider,
      Provider2<GatewayExpansionControllerDelegate> expansionControllerServiceProvider,
      Provider2<HKCustomDelegate> hkCustomDelegateProvider,
      Provider2<GuestWiFiControllerDelegate> guestWiFiControllerDelegateProvider,
      Provider2<WiFiControllerDelegate> wiFiControllerDelegateProvider,
      Provider2<WiFiExpansionDelegate> wiFiExpansionDelegateProvider,
      Provider2<WpsControllerDelegate> wpsControllerDelegateProvider,
      Provider2<ControllerDelegateService> controllerDelegateServiceProvider) {
    return new WiFiControllerService_Factory(apManageControllerDelegateProvider, expansionControllerServiceProvider, hkCustomDelegateProvider, guestWiFiControllerDelegateProvider, wiFiControllerDelegateProvider, wiFiExpansionDelegateProvider, wpsControllerDelegateProvider, controllerDelegateServiceProvider);
  }

  /**
   * The argument order must stay exactly in line with the WiFiControllerService constructor.
   * Several parameters are delegates of different types, so a change in order there would show up
   * here as a compile error rather than silent misbinding.
   */
  public static WiFiControllerService newInstance(ApManageControllerDelegate apManageControllerDelegate,
      GatewayExpansionControllerDelegate expansionControllerService, HKCustomDelegate hkCustomDelegate,
      GuestWiFiControllerDelegate guestWiFiControllerDelegate,
      WiFiControllerDelegate wiFiControllerDelegate, WiFiExpansionDelegate wiFiExpansionDelegate,
      WpsControllerDelegate wpsControllerDelegate, ControllerDelegateService controllerDelegateService) {
    return new WiFiControllerService(apManageControllerDelegate, expansionControllerService, hkCustomDelegate, guestWiFiControllerDelegate, wiFiControllerDelegate, wiFiExpansionDelegate, wpsControllerDelegate, controllerDelegateService);
  }

  @Override
  public WiFiControllerService get() {
    // Every call resolves all eight providers, in field order, and builds a new service. Whether
    // the delegates are shared between services depends on the providers, not on this factory.
    return newInstance(apManageControllerDelegateProvider.get(), expansionControllerServiceProvider.get(), hkCustomDelegateProvider.get(), guestWiFiControllerDelegateProvider.get(), wiFiControllerDelegateProvider.get(), wiFiExpansionDelegateProvider.get(), wpsControllerDelegateProvider.get(), controllerDelegateServiceProvider.get());
  }
}
