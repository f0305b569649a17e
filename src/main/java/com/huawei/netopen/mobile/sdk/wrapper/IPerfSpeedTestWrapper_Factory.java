/*
 * Dagger factory that builds IPerfSpeedTestWrapper around a CmdWrapper taken from its provider.
 */
package com.huawei.netopen.mobile.sdk.wrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class IPerfSpeedTestWrapper_Factory implements Factory<IPerfSpeedTestWrapper> {
  private final Provider<CmdWrapper> cmdWrapperProvider;

  public IPerfSpeedTestWrapper_Factory(Provider<CmdWrapper> cmdWrapperProvider) {
    this.cmdWrapperProvider = cmdWrapperProvider;
  }

  @Override
  public IPerfSpeedTestWrapper get() {
    // A new wrapper is built per get, with whatever CmdWrapper the provider returns at that
    // moment.
    return newInstance(cmdWrapperProvider.get());
  }

  /**
   * create only stores the provider.
   */
  public static IPerfSpeedTestWrapper_Factory create(Provider<CmdWrapper> cmdWrapperProvider) {
    return new IPerfSpeedTestWrapper_Factory(cmdWrapperProvider);
  }

  /**
   * newInstance bypasses the provider and takes a ready CmdWrapper.
   */
  public static IPerfSpeedTestWrapper newInstance(CmdWrapper cmdWrapper) {
    return new IPerfSpeedTestWrapper(cmdWrapper);
  }
}
