/*
 * Dagger factory for WpsWrapper: create wraps a CmdWrapper provider once, get builds wrappers on
 * demand, and newInstance builds one directly.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper;

import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class WpsWrapper_Factory implements Factory<WpsWrapper> {
  private final Provider<CmdWrapper> cmdWrapperProvider;

  public WpsWrapper_Factory(Provider<CmdWrapper> cmdWrapperProvider) {
    this.cmdWrapperProvider = cmdWrapperProvider;
  }

  public static WpsWrapper_Factory create(Provider<CmdWrapper> cmdWrapperProvider) {
    return new WpsWrapper_Factory(cmdWrapperProvider);
  }

  public static WpsWrapper newInstance(CmdWrapper cmdWrapper) {
    return new WpsWrapper(cmdWrapper);
  }

  @Override
  public WpsWrapper get() {
    // Each call takes a CmdWrapper from the provider and returns a new WpsWrapper.
    return newInstance(cmdWrapperProvider.get());
  }
}
