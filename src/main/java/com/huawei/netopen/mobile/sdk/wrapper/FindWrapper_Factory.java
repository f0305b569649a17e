package com.huawei.netopen.mobile.sdk.wrapper;

import com.huawei.netopen.common.util.BaseSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.e;

import unnamed.Provider2;

@e
public final class FindWrapper_Factory implements Factory<FindWrapper> {
  private final Provider2<BaseSharedPreferences> baseSharedPreferencesProvider;

  /**
   * The provider is kept and read on each get.
   */
  public FindWrapper_Factory(Provider2<BaseSharedPreferences> baseSharedPreferencesProvider) {
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
  }

  @Override
  public FindWrapper get() {
    return newInstance(baseSharedPreferencesProvider.get());
  }

  public static FindWrapper_Factory create(
      Provider2<BaseSharedPreferences> baseSharedPreferencesProvider) {
    return new FindWrapper_Factory(baseSharedPreferencesProvider);
  }

  public static FindWrapper newInstance(BaseSharedPreferences baseSharedPreferences) {
    return new FindWrapper(baseSharedPreferences);
  }
}
