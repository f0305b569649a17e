package com.huawei.netopen.mobile.sdk.wrapper;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.UserSDKCache;

import dagger.internal.Factory;
import dagger.internal.e;

import unnamed.Provider2;

@e
public final class LoginWrapper_Factory implements Factory<LoginWrapper> {
  private final Provider2<BaseSharedPreferences> baseSharedPreferencesProvider;

  private final Provider2<UserSDKCache> userSDKCacheProvider;

  private final Provider2<RestUtil> utilProvider;

  /**
   * Providers are kept unresolved so each get reads current instances.
   */
  public LoginWrapper_Factory(Provider2<BaseSharedPreferences> baseSharedPreferencesProvider,
                              Provider2<UserSDKCache> userSDKCacheProvider,
                              Provider2<RestUtil> utilProvider) {
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
    this.userSDKCacheProvider = userSDKCacheProvider;
    this.utilProvider = utilProvider;
  }

  @Override
  public LoginWrapper get() {
    // Argument order must match the LoginWrapper constructor: preferences, cache, then RestUtil.
    return newInstance(baseSharedPreferencesProvider.get(), userSDKCacheProvider.get(), utilProvider.get());
  }

  public static LoginWrapper_Factory create(
      Provider2<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider2<UserSDKCache> userSDKCacheProvider, Provider2<RestUtil> utilProvider) {
    return new LoginWrapper_Factory(baseSharedPreferencesProvider, userSDKCacheProvider,
        utilProvider);
  }

  /**
   * Static path for building a LoginWrapper with existing dependencies, bypassing the providers.
   */
  public static LoginWrapper newInstance(BaseSharedPreferences baseSharedPreferences,
      UserSDKCache userSDKCache, RestUtil util) {
    return new LoginWrapper(baseSharedPreferences, userSDKCache, util);
  }
}
