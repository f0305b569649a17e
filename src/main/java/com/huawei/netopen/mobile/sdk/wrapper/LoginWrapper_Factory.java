/*
 * Dagger factory that builds LoginWrapper from providers of the shared preferences, the user cache
 * and RestUtil.
 */
package com.huawei.netopen.mobile.sdk.wrapper;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.UserSDKCache;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class LoginWrapper_Factory implements Factory<LoginWrapper> {
  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  private final Provider<UserSDKCache> userSDKCacheProvider;

  private final Provider<RestUtil> utilProvider;

  /**
   * The providers are stored as given; none is called until get.
   */
  public LoginWrapper_Factory(Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
                              Provider<UserSDKCache> userSDKCacheProvider,
                              Provider<RestUtil> utilProvider) {
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
    this.userSDKCacheProvider = userSDKCacheProvider;
    this.utilProvider = utilProvider;
  }

  @Override
  public LoginWrapper get() {
    // Each get pulls all three dependencies again and builds a new LoginWrapper, which throws
    // NullPointerException if any provider returns null.
    return newInstance(baseSharedPreferencesProvider.get(), userSDKCacheProvider.get(), utilProvider.get());
  }

  /**
   * create is the static entry that wraps the three providers; the argument order matches the
   * constructor.
   */
  public static LoginWrapper_Factory create(
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<UserSDKCache> userSDKCacheProvider, Provider<RestUtil> utilProvider) {
    return new LoginWrapper_Factory(baseSharedPreferencesProvider, userSDKCacheProvider,
        utilProvider);
  }

  /**
   * newInstance takes ready objects and calls the injected constructor directly, in the order
   * preferences, cache, RestUtil.
   */
  public static LoginWrapper newInstance(BaseSharedPreferences baseSharedPreferences,
      UserSDKCache userSDKCache, RestUtil util) {
    return new LoginWrapper(baseSharedPreferences, userSDKCache, util);
  }
}
