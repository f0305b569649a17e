/*
 * Dagger factory that builds LocalTokenManager from a provider of BaseSharedPreferences.
 */
package com.huawei.netopen.common.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class LocalTokenManager_Factory implements Factory<LocalTokenManager> {
  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  public LocalTokenManager_Factory(
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider) {
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
  }

  @Override
  public LocalTokenManager get() {
    // Asks the provider on every call and builds a new manager each time, so no instance is cached
    // here.
    return newInstance(baseSharedPreferencesProvider.get());
  }

  public static LocalTokenManager_Factory create(
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider) {
    return new LocalTokenManager_Factory(baseSharedPreferencesProvider);
  }

  /**
   * Calls the constructor directly, so generated code can build a manager without a factory.
   */
  public static LocalTokenManager newInstance(BaseSharedPreferences baseSharedPreferences) {
    return new LocalTokenManager(baseSharedPreferences);
  }
}
