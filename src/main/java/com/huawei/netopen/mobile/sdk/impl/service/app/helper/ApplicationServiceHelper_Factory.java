package com.huawei.netopen.mobile.sdk.impl.service.app.helper;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.mobile.sdk.plugin.PluginManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import unnamed.Provider2;

/**
 * Dagger factory that resolves both providers anew on every get, so each call builds a fresh
 * helper.
 */
@DaggerGenerated
public final class ApplicationServiceHelper_Factory implements Factory<ApplicationServiceHelper> {
  private final Provider2<BaseSharedPreferences> baseSharedPreferencesProvider;

  private final Provider2<PluginManager> pluginManagerProvider;

  public ApplicationServiceHelper_Factory(Provider2<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider2<PluginManager> pluginManagerProvider) {
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
    this.pluginManagerProvider = pluginManagerProvider;
  }

  @Override
  public ApplicationServiceHelper get() {
    // Provider values are fetched here, not in the constructor, so scoping is decided by the
    // providers themselves.
    return newInstance(baseSharedPreferencesProvider.get(), pluginManagerProvider.get());
  }

  public static ApplicationServiceHelper_Factory create(
      Provider2<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider2<PluginManager> pluginManagerProvider) {
    return new ApplicationServiceHelper_Factory(baseSharedPreferencesProvider, pluginManagerProvider);
  }

  public static ApplicationServiceHelper newInstance(BaseSharedPreferences baseSharedPreferences,
      PluginManager pluginManager) {
    return new ApplicationServiceHelper(baseSharedPreferences, pluginManager);
  }
}
