/*
 * Dagger Factory for InternetWrapper, holding one provider for each of its two dependencies. get
 * draws a CmdWrapper and a LocalTokenManager from those providers on every call and builds a fresh
 * wrapper through newInstance. create and newInstance are static routes to the factory and to a
 * wrapper.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper;

import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class InternetWrapper_Factory implements Factory<InternetWrapper> {
  private final Provider<CmdWrapper> cmdWrapperProvider;

  private final Provider<LocalTokenManager> localTokenManagerProvider;

  public InternetWrapper_Factory(Provider<CmdWrapper> cmdWrapperProvider,
      Provider<LocalTokenManager> localTokenManagerProvider) {
    this.cmdWrapperProvider = cmdWrapperProvider;
    this.localTokenManagerProvider = localTokenManagerProvider;
  }

  @Override
  public InternetWrapper get() {
    // Arguments follow the constructor's order, command wrapper then token manager; a null from
    // either provider makes the constructor throw IllegalArgumentException.
    return newInstance(cmdWrapperProvider.get(), localTokenManagerProvider.get());
  }

  public static InternetWrapper_Factory create(Provider<CmdWrapper> cmdWrapperProvider,
      Provider<LocalTokenManager> localTokenManagerProvider) {
    return new InternetWrapper_Factory(cmdWrapperProvider, localTokenManagerProvider);
  }

  public static InternetWrapper newInstance(CmdWrapper cmdWrapper,
      LocalTokenManager localTokenManager) {
    return new InternetWrapper(cmdWrapper, localTokenManager);
  }
}
