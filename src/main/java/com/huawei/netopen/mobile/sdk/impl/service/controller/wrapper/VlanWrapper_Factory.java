/*
 * Dagger factory for VlanWrapper: create wraps a CmdWrapper provider once, get builds a wrapper on
 * demand, and newInstance builds one directly.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper;

import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class VlanWrapper_Factory implements Factory<VlanWrapper> {
  private final Provider<CmdWrapper> cmdWrapperProvider;

  public VlanWrapper_Factory(Provider<CmdWrapper> cmdWrapperProvider) {
    this.cmdWrapperProvider = cmdWrapperProvider;
  }

  public static VlanWrapper_Factory create(Provider<CmdWrapper> cmdWrapperProvider) {
    return new VlanWrapper_Factory(cmdWrapperProvider);
  }

  public static VlanWrapper newInstance(CmdWrapper cmdWrapper) {
    return new VlanWrapper(cmdWrapper);
  }

  @Override
  public VlanWrapper get() {
    // Fetches a CmdWrapper from the provider on each call, so every get yields a new VlanWrapper.
    return newInstance(cmdWrapperProvider.get());
  }
}
