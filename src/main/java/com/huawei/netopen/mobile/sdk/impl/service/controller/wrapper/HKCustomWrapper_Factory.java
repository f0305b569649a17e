/*
 * Implements Dagger's Factory for HKCustomWrapper. Every get call takes a CmdWrapper from the
 * provider given at construction and returns a new wrapper built by newInstance. The static create
 * and newInstance give the same two steps without an existing factory.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper;

import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class HKCustomWrapper_Factory implements Factory<HKCustomWrapper> {
  private final Provider<CmdWrapper> cmdWrapperProvider;

  public HKCustomWrapper_Factory(Provider<CmdWrapper> cmdWrapperProvider) {
    this.cmdWrapperProvider = cmdWrapperProvider;
  }

  @Override
  public HKCustomWrapper get() {
    return newInstance(cmdWrapperProvider.get());
  }

  public static HKCustomWrapper_Factory create(Provider<CmdWrapper> cmdWrapperProvider) {
    return new HKCustomWrapper_Factory(cmdWrapperProvider);
  }

  public static HKCustomWrapper newInstance(CmdWrapper cmdWrapper) {
    return new HKCustomWrapper(cmdWrapper);
  }
}
