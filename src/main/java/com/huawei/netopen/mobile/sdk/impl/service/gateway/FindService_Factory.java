/*
 * Creates FindService objects for the dependency injector. Every get() call takes one FindWrapper,
 * one BaseSharedPreferences and one XCAdapter from its providers and passes them to the
 * all-arguments constructor. No member injection step follows, because FindService takes every
 * dependency through that constructor. FindService marks its fields with Lombok @NonNull, so a
 * provider that returns null makes construction throw a NullPointerException. The static create
 * and newInstance let the same build happen without a factory object.
 */
package com.huawei.netopen.mobile.sdk.impl.service.gateway;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter;
import com.huawei.netopen.mobile.sdk.wrapper.FindWrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class FindService_Factory implements Factory<FindService> {
  private final Provider<FindWrapper> findWrapperProvider;

  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  private final Provider<XCAdapter> xcAdapterProvider;

  public FindService_Factory(Provider<FindWrapper> findWrapperProvider,
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<XCAdapter> xcAdapterProvider) {
    this.findWrapperProvider = findWrapperProvider;
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
    this.xcAdapterProvider = xcAdapterProvider;
  }

  public static FindService_Factory create(Provider<FindWrapper> findWrapperProvider,
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<XCAdapter> xcAdapterProvider) {
    return new FindService_Factory(findWrapperProvider, baseSharedPreferencesProvider, xcAdapterProvider);
  }

  /**
   * Builds a fully usable FindService from plain values, for example in tests, with no providers
   * involved.
   */
  public static FindService newInstance(FindWrapper findWrapper,
      BaseSharedPreferences baseSharedPreferences, XCAdapter xcAdapter) {
    return new FindService(findWrapper, baseSharedPreferences, xcAdapter);
  }

  @Override
  public FindService get() {
    return newInstance(findWrapperProvider.get(), baseSharedPreferencesProvider.get(), xcAdapterProvider.get());
  }
}
