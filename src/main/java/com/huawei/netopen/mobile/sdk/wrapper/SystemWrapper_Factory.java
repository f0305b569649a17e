/*
 * Supplies SystemWrapper instances to Dagger from two providers. get() fetches a
 * BaseSharedPreferences and a RestUtil and builds a new wrapper on every call, with no caching in
 * this class. create() only wraps the providers, and newInstance() builds a wrapper directly from
 * supplied dependencies without going through providers.
 */
package com.huawei.netopen.mobile.sdk.wrapper;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.RestUtil;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class SystemWrapper_Factory implements Factory<SystemWrapper> {
  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  private final Provider<RestUtil> restUtilProvider;

  public SystemWrapper_Factory(Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<RestUtil> restUtilProvider) {
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
    this.restUtilProvider = restUtilProvider;
  }

  @Override
  public SystemWrapper get() {
    // Arguments are passed in constructor order, preferences first and then RestUtil, matching the
    // field order that Lombok's AllArgsConstructor uses.
    return newInstance(baseSharedPreferencesProvider.get(), restUtilProvider.get());
  }

  public static SystemWrapper_Factory create(
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<RestUtil> restUtilProvider) {
    return new SystemWrapper_Factory(baseSharedPreferencesProvider, restUtilProvider);
  }

  public static SystemWrapper newInstance(BaseSharedPreferences baseSharedPreferences,
      RestUtil restUtil) {
    return new SystemWrapper(baseSharedPreferences, restUtil);
  }
}
