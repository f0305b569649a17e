/*
 * Dagger Factory for GatewayManageWrapper that holds a CmdWrapper provider. On each get it asks
 * that provider for an instance and hands it to newInstance, which constructs a new wrapper. The
 * static create and newInstance let callers build the factory or a wrapper without an existing
 * instance.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper;

import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class GatewayManageWrapper_Factory implements Factory<GatewayManageWrapper> {
  private final Provider<CmdWrapper> cmdWrapperProvider;

  public GatewayManageWrapper_Factory(Provider<CmdWrapper> cmdWrapperProvider) {
    this.cmdWrapperProvider = cmdWrapperProvider;
  }

  @Override
  public GatewayManageWrapper get() {
    return newInstance(cmdWrapperProvider.get());
  }

  public static GatewayManageWrapper_Factory create(Provider<CmdWrapper> cmdWrapperProvider) {
    return new GatewayManageWrapper_Factory(cmdWrapperProvider);
  }

  public static GatewayManageWrapper newInstance(CmdWrapper cmdWrapper) {
    return new GatewayManageWrapper(cmdWrapper);
  }
}
