package com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper;

import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import dagger.internal.Factory;
import dagger.internal.e;

import unnamed.Provider2;

@e
public final class VlanWrapper_Factory implements Factory<VlanWrapper> {
  private final Provider2<CmdWrapper> cmdWrapperProvider;

  public VlanWrapper_Factory(Provider2<CmdWrapper> cmdWrapperProvider) {
    this.cmdWrapperProvider = cmdWrapperProvider;
  }

  public static VlanWrapper_Factory create(Provider2<CmdWrapper> cmdWrapperProvider) {
    return new VlanWrapper_Factory(cmdWrapperProvider);
  }

  /**
   * Static entry point so the wrapper can be built without the provider, given a CmdWrapper
   * directly.
   */
  public static VlanWrapper newInstance(CmdWrapper cmdWrapper) {
    return new VlanWrapper(cmdWrapper);
  }

  @Override
  public VlanWrapper get() {
    return newInstance(cmdWrapperProvider.get());
  }
}
