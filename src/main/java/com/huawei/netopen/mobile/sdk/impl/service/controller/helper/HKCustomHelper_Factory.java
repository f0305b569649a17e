/*
 * Supplies HKCustomHelper instances for dependency injection. Each get() call takes a CmdWrapper
 * from the stored provider and builds a new helper with it, while newInstance builds one from a
 * wrapper passed in directly.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.helper;

import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class HKCustomHelper_Factory implements Factory<HKCustomHelper> {
  private final Provider<CmdWrapper> cmdWrapperProvider;

  public HKCustomHelper_Factory(Provider<CmdWrapper> cmdWrapperProvider) {
    this.cmdWrapperProvider = cmdWrapperProvider;
  }

  public static HKCustomHelper_Factory create(Provider<CmdWrapper> cmdWrapperProvider) {
    return new HKCustomHelper_Factory(cmdWrapperProvider);
  }

  public static HKCustomHelper newInstance(CmdWrapper cmdWrapper) {
    return new HKCustomHelper(cmdWrapper);
  }

  @Override
  public HKCustomHelper get() {
    return newInstance(cmdWrapperProvider.get());
  }
}
