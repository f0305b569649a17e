/*
 * Supplies GatewayTrafficWrapper objects through Dagger's Factory interface. get draws a
 * CmdWrapper from the stored provider each time and builds a fresh wrapper via newInstance. create
 * wraps a provider in a new factory, and newInstance builds a wrapper from a CmdWrapper already in
 * hand.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper;

import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class GatewayTrafficWrapper_Factory implements Factory<GatewayTrafficWrapper> {
  private final Provider<CmdWrapper> cmdWrapperProvider;

  public GatewayTrafficWrapper_Factory(Provider<CmdWrapper> cmdWrapperProvider) {
    this.cmdWrapperProvider = cmdWrapperProvider;
  }

  @Override
  public GatewayTrafficWrapper get() {
    return newInstance(cmdWrapperProvider.get());
  }

  public static GatewayTrafficWrapper_Factory create(Provider<CmdWrapper> cmdWrapperProvider) {
    return new GatewayTrafficWrapper_Factory(cmdWrapperProvider);
  }

  public static GatewayTrafficWrapper newInstance(CmdWrapper cmdWrapper) {
    return new GatewayTrafficWrapper(cmdWrapper);
  }
}
