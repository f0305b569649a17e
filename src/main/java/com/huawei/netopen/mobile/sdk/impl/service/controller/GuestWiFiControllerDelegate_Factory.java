/*
 * Supplies GuestWiFiControllerDelegate instances to Dagger from two providers. get() pulls a
 * helper and a wrapper from the providers and passes them to newInstance, which calls the
 * delegate's injected constructor. create() is the static entry point that wires the providers in.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.GuestWiFiControllerHelper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.GuestWiFiWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class GuestWiFiControllerDelegate_Factory implements Factory<GuestWiFiControllerDelegate> {
  private final Provider<GuestWiFiControllerHelper> helperProvider;

  private final Provider<GuestWiFiWrapper> wrapperProvider;

  public GuestWiFiControllerDelegate_Factory(Provider<GuestWiFiControllerHelper> helperProvider,
      Provider<GuestWiFiWrapper> wrapperProvider) {
    this.helperProvider = helperProvider;
    this.wrapperProvider = wrapperProvider;
  }

  @Override
  public GuestWiFiControllerDelegate get() {
    // Each call asks both providers again, so whether the helper and wrapper are shared depends on
    // the providers' own scoping.
    return newInstance(helperProvider.get(), wrapperProvider.get());
  }

  public static GuestWiFiControllerDelegate_Factory create(
      Provider<GuestWiFiControllerHelper> helperProvider,
      Provider<GuestWiFiWrapper> wrapperProvider) {
    return new GuestWiFiControllerDelegate_Factory(helperProvider, wrapperProvider);
  }

  /**
   * Builds a delegate directly from ready instances without providers; the constructor's null
   * checks still apply.
   */
  public static GuestWiFiControllerDelegate newInstance(GuestWiFiControllerHelper helper,
      GuestWiFiWrapper wrapper) {
    return new GuestWiFiControllerDelegate(helper, wrapper);
  }
}
