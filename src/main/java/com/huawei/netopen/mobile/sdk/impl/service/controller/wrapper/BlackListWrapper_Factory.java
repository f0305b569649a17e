/*
 * Dagger factory that builds BlackListWrapper from a CmdWrapper provider. get() asks the provider
 * for a CmdWrapper on every call and wraps it in a new instance, so whether instances are shared
 * depends on the provider; create and newInstance are the static entry points.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper;

import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class BlackListWrapper_Factory implements Factory<BlackListWrapper> {
  private final Provider<CmdWrapper> cmdWrapperProvider;

  public BlackListWrapper_Factory(Provider<CmdWrapper> cmdWrapperProvider) {
    this.cmdWrapperProvider = cmdWrapperProvider;
  }

  @Override
  public BlackListWrapper get() {
    return newInstance(cmdWrapperProvider.get());
  }

  public static BlackListWrapper_Factory create(Provider<CmdWrapper> cmdWrapperProvider) {
    return new BlackListWrapper_Factory(cmdWrapperProvider);
  }

  public static BlackListWrapper newInstance(CmdWrapper cmdWrapper) {
    return new BlackListWrapper(cmdWrapper);
  }
}
