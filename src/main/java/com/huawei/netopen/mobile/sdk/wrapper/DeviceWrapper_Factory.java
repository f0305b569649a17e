/*
 * Dagger factory that builds DeviceWrapper from providers of the shared preferences and the user
 * cache.
 */
package com.huawei.netopen.mobile.sdk.wrapper;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.mobile.sdk.UserSDKCache;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class DeviceWrapper_Factory implements Factory<DeviceWrapper> {
  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  private final Provider<UserSDKCache> userSDKCacheProvider;

  public DeviceWrapper_Factory(Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
                               Provider<UserSDKCache> userSDKCacheProvider) {
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
    this.userSDKCacheProvider = userSDKCacheProvider;
  }

  @Override
  public DeviceWrapper get() {
    // Each get asks both providers again and constructs a new DeviceWrapper, so the factory keeps
    // no instance.
    return newInstance(baseSharedPreferencesProvider.get(), userSDKCacheProvider.get());
  }

  /**
   * create only wraps the providers; nothing is requested from them until get runs.
   */
  public static DeviceWrapper_Factory create(
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<UserSDKCache> userSDKCacheProvider) {
    return new DeviceWrapper_Factory(baseSharedPreferencesProvider, userSDKCacheProvider);
  }

  /**
   * newInstance skips the providers and passes the given objects straight to the injected
   * constructor.
   */
  public static DeviceWrapper newInstance(BaseSharedPreferences baseSharedPreferences,
      UserSDKCache userSDKCache) {
    return new DeviceWrapper(baseSharedPreferences, userSDKCache);
  }
}
