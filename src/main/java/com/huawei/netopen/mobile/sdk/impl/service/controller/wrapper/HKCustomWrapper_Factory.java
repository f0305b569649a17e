package com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper;

import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import dagger.internal.Factory;
import dagger.internal.e;

import unnamed.Provider2;

/**
 * Builds an HKCustomWrapper from the provider on each get. Each call returns a new wrapper.
 */
@e
public final class HKCustomWrapper_Factory implements Factory<HKCustomWrapper> {
  private final Provider2<CmdWrapper> cmdWrapperProvider;

  public HKCustomWrapper_Factory(Provider2<CmdWrapper> cmdWrapperProvider) {
    this.cmdWrapperProvider = cmdWrapperProvider;
  }

  @Override
  public HKCustomWrapper get() {
    return newInstance(cmdWrapperProvider.get());
  }

  public static HKCustomWrapper_Factory create(Provider2<CmdWrapper> cmdWrapperProvider) {
    return new HKCustomWrapper_Factory(cmdWrapperProvider);
  }

  /**
   * Builds a wrapper directly for callers that already hold a CmdWrapper.
   */
  public static HKCustomWrapper newInstance(CmdWrapper cmdWrapper) {
    return new HKCustomWrapper(cmdWrapper);
  }
}
