package com.huawei.netopen.mobile.sdk.impl.service.gateway;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter;
import com.huawei.netopen.mobile.sdk.wrapper.FindWrapper;

import dagger.internal.Factory;
import dagger.internal.e;

import unnamed.Provider2;

/**
 * Builds FindService with all three dependencies passed through the constructor; nothing is
 * field-injected.
 */
@e
public final class FindService_Factory implements Factory<FindService> {
  private final Provider2<FindWrapper> findWrapperProvider;

  private final Provider2<BaseSharedPreferences> baseSharedPreferencesProvider;

  private final Provider2<XCAdapter> xcAdapterProvider;

  public FindService_Factory(Provider2<FindWrapper> findWrapperProvider,
      Provider2<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider2<XCAdapter> xcAdapterProvider) {
    this.findWrapperProvider = findWrapperProvider;
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
    this.xcAdapterProvider = xcAdapterProvider;
  }

  public static FindService_Factory create(Provider2<FindWrapper> findWrapperProvider,
      Provider2<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider2<XCAdapter> xcAdapterProvider) {
    return new FindService_Factory(findWrapperProvider, baseSharedPreferencesProvider, xcAdapterProvider);
  }

  /**
   * Argument order must match the constructor generated from the field order: wrapper,
   * preferences, adapter.
   */
  public static FindService newInstance(FindWrapper findWrapper,
      BaseSharedPreferences baseSharedPreferences, XCAdapter xcAdapter) {
    return new FindService(findWrapper, baseSharedPreferences, xcAdapter);
  }

  @Override
  public FindService get() {
    // Each call asks all three providers again and builds a new service.
    return newInstance(findWrapperProvider.get(), baseSharedPreferencesProvider.get(), xcAdapterProvider.get());
  }
}
