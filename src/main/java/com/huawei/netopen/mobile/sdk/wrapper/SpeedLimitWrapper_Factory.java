/*
 * Supplies SpeedLimitWrapper instances to Dagger. get() asks the CmdWrapper provider for a
 * dependency and builds a new wrapper on each call, while newInstance builds one directly from a
 * given CmdWrapper.
 */
package com.huawei.netopen.mobile.sdk.wrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class SpeedLimitWrapper_Factory implements Factory<SpeedLimitWrapper> {
  private final Provider<CmdWrapper> cmdWrapperProvider;

  public SpeedLimitWrapper_Factory(Provider<CmdWrapper> cmdWrapperProvider) {
    this.cmdWrapperProvider = cmdWrapperProvider;
  }

  @Override
  public SpeedLimitWrapper get() {
    return newInstance(cmdWrapperProvider.get());
  }

  public static SpeedLimitWrapper_Factory create(Provider<CmdWrapper> cmdWrapperProvider) {
    return new SpeedLimitWrapper_Factory(cmdWrapperProvider);
  }

  public static SpeedLimitWrapper newInstance(CmdWrapper cmdWrapper) {
    return new SpeedLimitWrapper(cmdWrapper);
  }
}
