/*
 * Dagger factory for IpPingWrapper: get pulls a CmdWrapper from the stored provider on every call
 * and hands it to newInstance, which runs the constructor, so each get returns a new wrapper;
 * create only wraps a provider in a new factory.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper;

import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class IpPingWrapper_Factory implements Factory<IpPingWrapper> {
  private final Provider<CmdWrapper> cmdWrapperProvider;

  public IpPingWrapper_Factory(Provider<CmdWrapper> cmdWrapperProvider) {
    this.cmdWrapperProvider = cmdWrapperProvider;
  }

  @Override
  public IpPingWrapper get() {
    return newInstance(cmdWrapperProvider.get());
  }

  public static IpPingWrapper_Factory create(Provider<CmdWrapper> cmdWrapperProvider) {
    return new IpPingWrapper_Factory(cmdWrapperProvider);
  }

  public static IpPingWrapper newInstance(CmdWrapper cmdWrapper) {
    return new IpPingWrapper(cmdWrapper);
  }
}
