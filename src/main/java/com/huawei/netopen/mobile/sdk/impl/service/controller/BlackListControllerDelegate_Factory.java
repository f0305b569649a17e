package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.BlackListWrapper;

import dagger.internal.Factory;
import dagger.internal.e;

import unnamed.Provider2;

/**
 * Dagger factory for BlackListControllerDelegate; each get() resolves the wrapper provider afresh.
 */
@e
public final class BlackListControllerDelegate_Factory
    implements Factory<BlackListControllerDelegate> {
  private final Provider2<BlackListWrapper> wrapperProvider;

  public BlackListControllerDelegate_Factory(Provider2<BlackListWrapper> wrapperProvider) {
    this.wrapperProvider = wrapperProvider;
  }

  @Override
  public BlackListControllerDelegate get() {
    return newInstance(wrapperProvider.get());
  }

  public static BlackListControllerDelegate_Factory create(
      Provider2<BlackListWrapper> wrapperProvider) {
    return new BlackListControllerDelegate_Factory(wrapperProvider);
  }

  public static BlackListControllerDelegate newInstance(BlackListWrapper wrapper) {
    return new BlackListControllerDelegate(wrapper);
  }
}
