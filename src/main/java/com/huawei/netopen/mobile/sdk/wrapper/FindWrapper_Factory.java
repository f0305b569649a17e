/*
 * Dagger factory that builds FindWrapper from a provider of the shared preferences.
 */
package com.huawei.netopen.mobile.sdk.wrapper;

import com.huawei.netopen.common.util.BaseSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class FindWrapper_Factory implements Factory<FindWrapper> {
  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  public FindWrapper_Factory(Provider<BaseSharedPreferences> baseSharedPreferencesProvider) {
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
  }

  @Override
  public FindWrapper get() {
    // The provider is asked on every get and a new FindWrapper is built each time; FindWrapper
    // rejects a null preferences object at construction.
    return newInstance(baseSharedPreferencesProvider.get());
  }

  /**
   * create stores the provider without calling it.
   */
  public static FindWrapper_Factory create(
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider) {
    return new FindWrapper_Factory(baseSharedPreferencesProvider);
  }

  public static FindWrapper newInstance(BaseSharedPreferences baseSharedPreferences) {
    return new FindWrapper(baseSharedPreferences);
  }
}
