/*
 * Dagger factory that builds ApplicationServiceHelper from providers of the shared preferences and
 * the plugin manager.
 */
package com.huawei.netopen.mobile.sdk.impl.service.app.helper;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.mobile.sdk.plugin.PluginManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationServiceHelper_Factory implements Factory<ApplicationServiceHelper> {
  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  private final Provider<PluginManager> pluginManagerProvider;

  public ApplicationServiceHelper_Factory(Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<PluginManager> pluginManagerProvider) {
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
    this.pluginManagerProvider = pluginManagerProvider;
  }

  @Override
  public ApplicationServiceHelper get() {
    // Each call pulls both dependencies from their providers and returns a new helper, so any
    // sharing depends on how those providers are scoped.
    return newInstance(baseSharedPreferencesProvider.get(), pluginManagerProvider.get());
  }

  /**
   * Wraps the two providers without calling them; nothing is built until get.
   */
  public static ApplicationServiceHelper_Factory create(
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<PluginManager> pluginManagerProvider) {
    return new ApplicationServiceHelper_Factory(baseSharedPreferencesProvider, pluginManagerProvider);
  }

  /**
   * Builds a helper directly from ready dependencies; a null for either one makes the Lombok
   * constructor throw.
   */
  public static ApplicationServiceHelper newInstance(BaseSharedPreferences baseSharedPreferences,
      PluginManager pluginManager) {
    return new ApplicationServiceHelper(baseSharedPreferences, pluginManager);
  }
}
