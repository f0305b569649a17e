/*
 * Dagger factory for GatewayExpansionHelper. It keeps the CmdWrapper provider it was created with,
 * and each get() call makes a new helper around whatever CmdWrapper that provider returns at that
 * moment.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.helper;

import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class GatewayExpansionHelper_Factory implements Factory<GatewayExpansionHelper> {
  private final Provider<CmdWrapper> cmdWrapperProvider;

  public GatewayExpansionHelper_Factory(Provider<CmdWrapper> cmdWrapperProvider) {
    this.cmdWrapperProvider = cmdWrapperProvider;
  }

  @Override
  public GatewayExpansionHelper get() {
    return newInstance(cmdWrapperProvider.get());
  }

  public static GatewayExpansionHelper_Factory create(Provider<CmdWrapper> cmdWrapperProvider) {
    return new GatewayExpansionHelper_Factory(cmdWrapperProvider);
  }

  public static GatewayExpansionHelper newInstance(CmdWrapper cmdWrapper) {
    return new GatewayExpansionHelper(cmdWrapper);
  }
}
