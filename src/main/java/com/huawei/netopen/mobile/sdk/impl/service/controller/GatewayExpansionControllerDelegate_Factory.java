/*
 * Supplies GatewayExpansionControllerDelegate objects as a Dagger Factory. It keeps one provider
 * each for the helper and the wrapper; get pulls a value from both and passes them to the
 * constructor, and create and newInstance offer static entry points.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.GatewayExpansionHelper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.GatewayExpansionWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings("unchecked")
public final class GatewayExpansionControllerDelegate_Factory implements Factory<GatewayExpansionControllerDelegate> {
  /**
   * The source of the helper; scoping is decided by whoever supplies the provider.
   */
  private final Provider<GatewayExpansionHelper> helperProvider;

  private final Provider<GatewayExpansionWrapper> wrapperProvider;

  public GatewayExpansionControllerDelegate_Factory(Provider<GatewayExpansionHelper> helperProvider,
      Provider<GatewayExpansionWrapper> wrapperProvider) {
    this.helperProvider = helperProvider;
    this.wrapperProvider = wrapperProvider;
  }

  @Override
  public GatewayExpansionControllerDelegate get() {
    // Each call asks both providers again, so whether instances are shared depends on their scope.
    return newInstance(helperProvider.get(), wrapperProvider.get());
  }

  public static GatewayExpansionControllerDelegate_Factory create(
      Provider<GatewayExpansionHelper> helperProvider,
      Provider<GatewayExpansionWrapper> wrapperProvider) {
    return new GatewayExpansionControllerDelegate_Factory(helperProvider, wrapperProvider);
  }

  public static GatewayExpansionControllerDelegate newInstance(GatewayExpansionHelper helper,
      GatewayExpansionWrapper wrapper) {
    return new GatewayExpansionControllerDelegate(helper, wrapper);
  }
}
