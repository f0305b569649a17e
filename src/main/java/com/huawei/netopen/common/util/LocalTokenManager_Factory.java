package com.huawei.netopen.common.util;

import dagger.internal.e;
import dagger.internal.h;

import unnamed.Provider2;

/**
 * Builds LocalTokenManager for dependency injection.
 */
@e
public final class LocalTokenManager_Factory implements h<LocalTokenManager> {
  private final Provider2<BaseSharedPreferences> baseSharedPreferencesProvider;

  public LocalTokenManager_Factory(
      Provider2<BaseSharedPreferences> baseSharedPreferencesProvider) {
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
  }

  /**
   * Each call builds a new instance and takes the preferences from the provider again, so
   * instances are not shared.
   */
  @Override
  public LocalTokenManager get() {
    return newInstance(baseSharedPreferencesProvider.get());
  }

  public static LocalTokenManager_Factory create(
      Provider2<BaseSharedPreferences> baseSharedPreferencesProvider) {
    return new LocalTokenManager_Factory(baseSharedPreferencesProvider);
  }

  /**
   * Lets callers construct the manager directly with preferences they already hold.
   */
  public static LocalTokenManager newInstance(BaseSharedPreferences baseSharedPreferences) {
    return new LocalTokenManager(baseSharedPreferences);
  }
}
