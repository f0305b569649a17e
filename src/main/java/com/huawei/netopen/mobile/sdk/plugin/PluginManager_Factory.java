/*
 * Dagger factory that builds a PluginManager from providers for its five dependencies. The
 * constructor only stores the providers, so each dependency is resolved when get() runs. get()
 * passes the values to newInstance in constructor order: preferences, initial cache, token
 * manager, helper, user cache. The factory builds a new instance on every get(), so the class's
 * @Singleton scope has to be applied by whatever caches the factory's result. The static create
 * method wraps the five providers in a new factory.
 */
package com.huawei.netopen.mobile.sdk.plugin;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.UserSDKCache;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class PluginManager_Factory implements Factory<PluginManager> {
  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

  private final Provider<LocalTokenManager> localTokenManagerProvider;

  private final Provider<PluginManagerHelper> pluginManagerHelperProvider;

  private final Provider<UserSDKCache> userSDKCacheProvider;

  /**
   * Providers are stored without being called, so a dependency is only built when get() is first
   * invoked.
   */
  public PluginManager_Factory(Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider,
      Provider<LocalTokenManager> localTokenManagerProvider,
      Provider<PluginManagerHelper> pluginManagerHelperProvider,
      Provider<UserSDKCache> userSDKCacheProvider) {
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
    this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
    this.localTokenManagerProvider = localTokenManagerProvider;
    this.pluginManagerHelperProvider = pluginManagerHelperProvider;
    this.userSDKCacheProvider = userSDKCacheProvider;
  }

  @Override
  public PluginManager get() {
    // Each call queries all five providers again and builds a fresh PluginManager with them.
    return newInstance(baseSharedPreferencesProvider.get(), mobileSDKInitialCacheProvider.get(), localTokenManagerProvider.get(), pluginManagerHelperProvider.get(), userSDKCacheProvider.get());
  }

  public static PluginManager_Factory create(
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider,
      Provider<LocalTokenManager> localTokenManagerProvider,
      Provider<PluginManagerHelper> pluginManagerHelperProvider,
      Provider<UserSDKCache> userSDKCacheProvider) {
    return new PluginManager_Factory(baseSharedPreferencesProvider, mobileSDKInitialCacheProvider, localTokenManagerProvider, pluginManagerHelperProvider, userSDKCacheProvider);
  }

  public static PluginManager newInstance(BaseSharedPreferences baseSharedPreferences,
      MobileSDKInitialCache mobileSDKInitialCache, LocalTokenManager localTokenManager,
      PluginManagerHelper pluginManagerHelper, UserSDKCache userSDKCache) {
    return new PluginManager(baseSharedPreferences, mobileSDKInitialCache, localTokenManager, pluginManagerHelper, userSDKCache);
  }
}
