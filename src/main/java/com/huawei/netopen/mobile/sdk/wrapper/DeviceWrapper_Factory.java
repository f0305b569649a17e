package com.huawei.netopen.mobile.sdk.wrapper;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.mobile.sdk.UserSDKCache;

import dagger.internal.Factory;
import dagger.internal.e;

import unnamed.Provider2;

@e
public final class DeviceWrapper_Factory implements Factory<DeviceWrapper> {
  private final Provider2<BaseSharedPreferences> baseSharedPreferencesProvider;

  private final Provider2<UserSDKCache> userSDKCacheProvider;

  public DeviceWrapper_Factory(Provider2<BaseSharedPreferences> baseSharedPreferencesProvider,
                               Provider2<UserSDKCache> userSDKCacheProvider) {
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
    this.userSDKCacheProvider = userSDKCacheProvider;
  }

  @Override
  public DeviceWrapper get() {
    // Providers are read at get time, not at factory creation.
    return newInstance(baseSharedPreferencesProvider.get(), userSDKCacheProvider.get());
  }

  public static DeviceWrapper_Factory create(
      Provider2<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider2<UserSDKCache> userSDKCacheProvider) {
    return new DeviceWrapper_Factory(baseSharedPreferencesProvider, userSDKCacheProvider);
  }

  /**
   * Static path used when the dependencies are already at hand.
   */
  public static DeviceWrapper newInstance(BaseSharedPreferences baseSharedPreferences,
      UserSDKCache userSDKCache) {
    return new DeviceWrapper(baseSharedPreferences, userSDKCache);
  }
}
