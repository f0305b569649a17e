package com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper;

import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import dagger.internal.Factory;
import dagger.internal.e;

import unnamed.Provider2;

/**
 * Builds an InternetWrapper from two providers. Both are asked again on every get.
 */
@e
public final class InternetWrapper_Factory implements Factory<InternetWrapper> {
  private final Provider2<CmdWrapper> cmdWrapperProvider;

  private final Provider2<LocalTokenManager> localTokenManagerProvider;

  public InternetWrapper_Factory(Provider2<CmdWrapper> cmdWrapperProvider,
      Provider2<LocalTokenManager> localTokenManagerProvider) {
    this.cmdWrapperProvider = cmdWrapperProvider;
    this.localTokenManagerProvider = localTokenManagerProvider;
  }

  @Override
  public InternetWrapper get() {
    // The CmdWrapper provider is asked first, then the token manager provider. A null from either
    // is rejected by the InternetWrapper constructor with IllegalArgumentException.
    return newInstance(cmdWrapperProvider.get(), localTokenManagerProvider.get());
  }

  public static InternetWrapper_Factory create(Provider2<CmdWrapper> cmdWrapperProvider,
      Provider2<LocalTokenManager> localTokenManagerProvider) {
    return new InternetWrapper_Factory(cmdWrapperProvider, localTokenManagerProvider);
  }

  /**
   * Builds a wrapper directly for callers that already hold both dependencies, bypassing the
   * providers.
   */
  public static InternetWrapper newInstance(CmdWrapper cmdWrapper,
      LocalTokenManager localTokenManager) {
    return new InternetWrapper(cmdWrapper, localTokenManager);
  }
}
