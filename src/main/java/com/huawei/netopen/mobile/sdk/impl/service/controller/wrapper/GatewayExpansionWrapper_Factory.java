/*
 * Supplies GatewayExpansionWrapper instances for Dagger. Each get call pulls a CmdWrapper from the
 * held provider and passes it to newInstance, so every get builds a fresh wrapper. The static
 * create and newInstance methods build the factory or a wrapper directly.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper;

import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class GatewayExpansionWrapper_Factory implements Factory<GatewayExpansionWrapper> {
  private final Provider<CmdWrapper> cmdWrapperProvider;

  public GatewayExpansionWrapper_Factory(Provider<CmdWrapper> cmdWrapperProvider) {
    this.cmdWrapperProvider = cmdWrapperProvider;
  }

  @Override
  public GatewayExpansionWrapper get() {
    return newInstance(cmdWrapperProvider.get());
  }

  public static GatewayExpansionWrapper_Factory create(Provider<CmdWrapper> cmdWrapperProvider) {
    return new GatewayExpansionWrapper_Factory(cmdWrapperProvider);
  }

  public static GatewayExpansionWrapper newInstance(CmdWrapper cmdWrapper) {
    return new GatewayExpansionWrapper(cmdWrapper);
  }
}
