package com.huawei.netopen.mobile.sdk.impl.service.smarthome;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.FileUtil;
import com.huawei.netopen.common.util.ZipUtil;
import com.huawei.netopen.mobile.sdk.plugin.PluginManager;

import dagger.internal.Factory;
import dagger.internal.e;

import unnamed.Provider2;

/**
 * Builds UpgradeAppUtil from four providers.
 */
@e
public final class UpgradeAppUtil_Factory implements Factory<UpgradeAppUtil> {
  private final Provider2<FileUtil> fileUtilProvider;

  private final Provider2<ZipUtil> zipUtilProvider;

  private final Provider2<PluginManager> pluginManagerProvider;

  private final Provider2<BaseSharedPreferences> baseSharedPreferencesProvider;

  /**
   * The parameter order must match the order used in create and newInstance.
   */
  public UpgradeAppUtil_Factory(

      Provider2<FileUtil> fileUtilProvider,

      Provider2<ZipUtil> zipUtilProvider,

      Provider2<PluginManager> pluginManagerProvider,

      Provider2<BaseSharedPreferences> baseSharedPreferencesProvider) {
    this.fileUtilProvider = fileUtilProvider;
    this.zipUtilProvider = zipUtilProvider;
    this.pluginManagerProvider = pluginManagerProvider;
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
  }

  public static UpgradeAppUtil_Factory create(

      Provider2<FileUtil> fileUtilProvider,

      Provider2<ZipUtil> zipUtilProvider,

      Provider2<PluginManager> pluginManagerProvider,

      Provider2<BaseSharedPreferences> baseSharedPreferencesProvider) {
    return new UpgradeAppUtil_Factory(
        fileUtilProvider,
        zipUtilProvider,
        pluginManagerProvider,
        baseSharedPreferencesProvider);
  }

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
   * Creates a new UpgradeAppUtil on every call, with the providers resolved at that moment.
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
