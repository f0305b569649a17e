/*
 * Dagger factory for DownloadAppCallback. It holds providers for the five injected services and
 * takes the callback and app module on each call from DownloadAppCallbackFactory_Impl, then joins
 * both sets into one constructor call.
 */
package com.huawei.netopen.mobile.sdk.impl.service.app.helper;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.FileUtil;
import com.huawei.netopen.common.util.ZipUtil;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.plugin.PluginManager;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppModule;
import com.huawei.netopen.mobile.sdk.service.app.pojo.InstallAppResult;
import com.huawei.netopen.mobile.sdk.wrapper.AppWrapper;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class DownloadAppCallback_Factory {
  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<ZipUtil> zipUtilProvider;

  private final Provider<AppWrapper> appWrapperProvider;

  private final Provider<PluginManager> pluginManagerProvider;

  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  /**
   * The providers are stored in the same order in which their values are later passed to
   * newInstance.
   */
  public DownloadAppCallback_Factory(Provider<FileUtil> fileUtilProvider,
      Provider<ZipUtil> zipUtilProvider, Provider<AppWrapper> appWrapperProvider,
      Provider<PluginManager> pluginManagerProvider,
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider) {
    this.fileUtilProvider = fileUtilProvider;
    this.zipUtilProvider = zipUtilProvider;
    this.appWrapperProvider = appWrapperProvider;
    this.pluginManagerProvider = pluginManagerProvider;
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
  }

  /**
   * Services are fetched from their providers on each call, while the two assisted values pass
   * straight through to the new callback.
   */
  public DownloadAppCallback get(Callback<InstallAppResult> callback, AppModule appModule) {
    return newInstance(fileUtilProvider.get(), zipUtilProvider.get(), appWrapperProvider.get(), pluginManagerProvider.get(), baseSharedPreferencesProvider.get(), callback, appModule);
  }

  /**
   * Stores the providers without calling them; services are first requested in get.
   */
  public static DownloadAppCallback_Factory create(Provider<FileUtil> fileUtilProvider,
      Provider<ZipUtil> zipUtilProvider, Provider<AppWrapper> appWrapperProvider,
      Provider<PluginManager> pluginManagerProvider,
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider) {
    return new DownloadAppCallback_Factory(fileUtilProvider, zipUtilProvider, appWrapperProvider, pluginManagerProvider, baseSharedPreferencesProvider);
  }

  /**
   * Arguments follow the DownloadAppCallback constructor order, with the two assisted values last;
   * any change to that constructor's parameters must be mirrored here and in get.
   */
  public static DownloadAppCallback newInstance(FileUtil fileUtil, ZipUtil zipUtil,
      AppWrapper appWrapper, PluginManager pluginManager,
      BaseSharedPreferences baseSharedPreferences, Callback<InstallAppResult> callback,
      AppModule appModule) {
    return new DownloadAppCallback(fileUtil, zipUtil, appWrapper, pluginManager, baseSharedPreferences, callback, appModule);
  }
}
