/*
 * Dagger factory for MaintenanceSystemWrapper: it holds a provider of BaseSharedPreferences and,
 * on each get(), asks that provider for an instance and passes it to the wrapper's injected
 * constructor.
 */
package com.huawei.netopen.mobile.sdk.impl.service.system.wrapper;

import com.huawei.netopen.common.util.BaseSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class MaintenanceSystemWrapper_Factory implements Factory<MaintenanceSystemWrapper> {
  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  public MaintenanceSystemWrapper_Factory(
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider) {
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
  }

  @Override
  public MaintenanceSystemWrapper get() {
    // Nothing is cached, so every call returns a new wrapper built from the provider's current
    // value.
    return newInstance(baseSharedPreferencesProvider.get());
  }

  public static MaintenanceSystemWrapper_Factory create(
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider) {
    return new MaintenanceSystemWrapper_Factory(baseSharedPreferencesProvider);
  }

  public static MaintenanceSystemWrapper newInstance(
      BaseSharedPreferences baseSharedPreferences) {
    return new MaintenanceSystemWrapper(baseSharedPreferences);
  }
}
