/*
 * Supplies IpPingHelper instances for dependency injection. Each get() call takes a CmdWrapper
 * from the stored provider and builds a new helper, while newInstance builds one from a wrapper
 * passed in directly.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.helper;

import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class IpPingHelper_Factory implements Factory<IpPingHelper> {
  private final Provider<CmdWrapper> cmdWrapperProvider;

  public IpPingHelper_Factory(Provider<CmdWrapper> cmdWrapperProvider) {
    this.cmdWrapperProvider = cmdWrapperProvider;
  }

  public static IpPingHelper_Factory create(Provider<CmdWrapper> cmdWrapperProvider) {
    return new IpPingHelper_Factory(cmdWrapperProvider);
  }

  public static IpPingHelper newInstance(CmdWrapper cmdWrapper) {
    return new IpPingHelper(cmdWrapper);
  }

  @Override
  public IpPingHelper get() {
    return newInstance(cmdWrapperProvider.get());
  }
}
