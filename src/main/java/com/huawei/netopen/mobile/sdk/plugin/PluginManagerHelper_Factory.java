/*
 * Dagger factory that builds a PluginManagerHelper from providers for shared preferences and the
 * SDK initial cache. get() asks both providers for values on each call and passes them to
 * newInstance, which calls the Lombok-generated constructor.
 */
package com.huawei.netopen.mobile.sdk.plugin;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class PluginManagerHelper_Factory implements Factory<PluginManagerHelper> {
  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

  public PluginManagerHelper_Factory(Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
    this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
  }

  @Override
  public PluginManagerHelper get() {
    // Creates a new helper on every call; whether the two dependencies are shared depends on the
    // providers' own scopes.
    return newInstance(baseSharedPreferencesProvider.get(), mobileSDKInitialCacheProvider.get());
  }

  public static PluginManagerHelper_Factory create(
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
    return new PluginManagerHelper_Factory(baseSharedPreferencesProvider, mobileSDKInitialCacheProvider);
  }

  /**
   * Skips the providers for callers that already hold both dependencies; the constructor's Lombok
   * null checks throw NullPointerException on a null argument.
   */
  public static PluginManagerHelper newInstance(BaseSharedPreferences baseSharedPreferences,
      MobileSDKInitialCache mobileSDKInitialCache) {
    return new PluginManagerHelper(baseSharedPreferences, mobileSDKInitialCache);
  }
}
