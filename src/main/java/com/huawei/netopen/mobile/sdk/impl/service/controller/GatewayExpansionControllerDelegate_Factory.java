package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.GatewayExpansionHelper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.GatewayExpansionWrapper;

import dagger.internal.e;
import dagger.internal.Factory;

import unnamed.Provider2;

/**
 * Dagger factory that builds the delegate from its two dependencies.
 */
@e
@SuppressWarnings("unchecked")
public final class GatewayExpansionControllerDelegate_Factory implements Factory<GatewayExpansionControllerDelegate> {
  private final Provider2<GatewayExpansionHelper> helperProvider;

  private final Provider2<GatewayExpansionWrapper> wrapperProvider;

  public GatewayExpansionControllerDelegate_Factory(Provider2<GatewayExpansionHelper> helperProvider,
      Provider2<GatewayExpansionWrapper> wrapperProvider) {
    this.helperProvider = helperProvider;
    this.wrapperProvider = wrapperProvider;
  }

  @Override
  public GatewayExpansionControllerDelegate get() {
    // Each get() asks both providers again, so whether instances are shared depends on those
    // providers.
    return newInstance(helperProvider.get(), wrapperProvider.get());
  }

  /**
   * Wraps the providers without calling them; nothing is built until get().
   */
  public static GatewayExpansionControllerDelegate_Factory create(
      Provider2<GatewayExpansionHelper> helperProvider,
      Provider2<GatewayExpansionWrapper> wrapperProvider) {
    return new GatewayExpansionControllerDelegate_Factory(helperProvider, wrapperProvider);
  }

  public static GatewayExpansionControllerDelegate newInstance(GatewayExpansionHelper helper,
      GatewayExpansionWrapper wrapper) {
    return new GatewayExpansionControllerDelegate(helper, wrapper);
  }
}
