/*
 * Dagger factory that builds a new UpgradeAppUtil from four providers each time get is called. The
 * static newInstance builds one directly from dependencies that are already resolved.
 */
package com.huawei.netopen.mobile.sdk.impl.service.smarthome;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.FileUtil;
import com.huawei.netopen.common.util.ZipUtil;
import com.huawei.netopen.mobile.sdk.plugin.PluginManager;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class UpgradeAppUtil_Factory implements Factory<UpgradeAppUtil> {
  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<ZipUtil> zipUtilProvider;

  private final Provider<PluginManager> pluginManagerProvider;

  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  /**
   * Providers are only stored here, and none is called until get.
   */
  public UpgradeAppUtil_Factory(

      Provider<FileUtil> fileUtilProvider,

      Provider<ZipUtil> zipUtilProvider,

      Provider<PluginManager> pluginManagerProvider,

      Provider<BaseSharedPreferences> baseSharedPreferencesProvider) {
    this.fileUtilProvider = fileUtilProvider;
    this.zipUtilProvider = zipUtilProvider;
    this.pluginManagerProvider = pluginManagerProvider;
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
  }

  public static UpgradeAppUtil_Factory create(

      Provider<FileUtil> fileUtilProvider,

      Provider<ZipUtil> zipUtilProvider,

      Provider<PluginManager> pluginManagerProvider,

      Provider<BaseSharedPreferences> baseSharedPreferencesProvider) {
    return new UpgradeAppUtil_Factory(
        fileUtilProvider,
        zipUtilProvider,
        pluginManagerProvider,
        baseSharedPreferencesProvider);
  }

  /**
   * Passes the file utility, zip utility, plugin manager and preferences in that order, which
   * matches UpgradeAppUtil's field order. A null argument is rejected by that constructor.
   */
  public static UpgradeAppUtil newInstance(
      FileUtil fileUtil,
      ZipUtil zipUtil,
      PluginManager pluginManager,
      BaseSharedPreferences baseSharedPreferences) {
    return new UpgradeAppUtil(
        fileUtil,
        zipUtil,
        pluginManager,
        baseSharedPreferences);
  }

  /**
   * Each call resolves all four providers and returns a distinct UpgradeAppUtil, because this
   * class keeps no instance of its own.
   */
  @Override
  public UpgradeAppUtil get() {
    return newInstance(
        fileUtilProvider.get(),
        zipUtilProvider.get(),
        pluginManagerProvider.get(),
        baseSharedPreferencesProvider.get());
  }
}
