/*
 * Dagger factory that builds an AccessInsightService from an XCAdapter, the shared preferences
 * store and an AccessInsightUtil, all supplied as Providers.
 */
package com.huawei.netopen.mobile.sdk.impl.service.accessinsight;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class AccessInsightService_Factory implements Factory<AccessInsightService> {
  private final Provider<XCAdapter> xcAdapterProvider;

  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  private final Provider<AccessInsightUtil> accessInsightUtilProvider;

  public AccessInsightService_Factory(Provider<XCAdapter> xcAdapterProvider,
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<AccessInsightUtil> accessInsightUtilProvider) {
    this.xcAdapterProvider = xcAdapterProvider;
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
    this.accessInsightUtilProvider = accessInsightUtilProvider;
  }

  @Override
  public AccessInsightService get() {
    // All three providers are resolved on every call, and each call builds a new
    // AccessInsightService; the factory itself memoizes nothing.
    return newInstance(xcAdapterProvider.get(), baseSharedPreferencesProvider.get(), accessInsightUtilProvider.get());
  }

  public static AccessInsightService_Factory create(Provider<XCAdapter> xcAdapterProvider,
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<AccessInsightUtil> accessInsightUtilProvider) {
    return new AccessInsightService_Factory(xcAdapterProvider, baseSharedPreferencesProvider, accessInsightUtilProvider);
  }

  /**
   * Argument order must match the AccessInsightService constructor: adapter, preferences, then
   * utility.
   */
  public static AccessInsightService newInstance(XCAdapter xcAdapter,
      BaseSharedPreferences baseSharedPreferences, AccessInsightUtil accessInsightUtil) {
    return new AccessInsightService(xcAdapter, baseSharedPreferences, accessInsightUtil);
  }
}
