/*
 * Supplies BlackListControllerDelegate instances for Dagger: get() asks the stored
 * BlackListWrapper provider for a wrapper and passes it to newInstance, which calls the delegate's
 * injected constructor.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.BlackListWrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class BlackListControllerDelegate_Factory
    implements Factory<BlackListControllerDelegate> {
  private final Provider<BlackListWrapper> wrapperProvider;

  public BlackListControllerDelegate_Factory(Provider<BlackListWrapper> wrapperProvider) {
    this.wrapperProvider = wrapperProvider;
  }

  @Override
  public BlackListControllerDelegate get() {
    // Builds a new delegate on every call; any sharing of the wrapper comes from the provider's
    // scoping.
    return newInstance(wrapperProvider.get());
  }

  public static BlackListControllerDelegate_Factory create(
      Provider<BlackListWrapper> wrapperProvider) {
    return new BlackListControllerDelegate_Factory(wrapperProvider);
  }

  public static BlackListControllerDelegate newInstance(BlackListWrapper wrapper) {
    return new BlackListControllerDelegate(wrapper);
  }
}
