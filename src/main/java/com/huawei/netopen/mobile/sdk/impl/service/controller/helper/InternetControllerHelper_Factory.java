/*
 * Supplies InternetControllerHelper instances for dependency injection. Each get() call takes a
 * BaseSharedPreferences from the stored provider and builds a new helper around it, and
 * newInstance does the same from a value passed in directly.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.helper;

import com.huawei.netopen.common.util.BaseSharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class InternetControllerHelper_Factory implements Factory<InternetControllerHelper> {
  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  public InternetControllerHelper_Factory(
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider) {
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
  }

  public static InternetControllerHelper_Factory create(
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider) {
    return new InternetControllerHelper_Factory(baseSharedPreferencesProvider);
  }

  public static InternetControllerHelper newInstance(
      BaseSharedPreferences baseSharedPreferences) {
    return new InternetControllerHelper(baseSharedPreferences);
  }

  @Override
  public InternetControllerHelper get() {
    // A new helper is built on every call; whether helpers share one preferences object depends on
    // what the provider returns.
    return newInstance(baseSharedPreferencesProvider.get());
  }
}
