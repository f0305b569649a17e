/*
 * Dagger factory for UnInstallAppTask that holds providers for the file utility, the plugin
 * manager and the app wrapper, and receives the callback and app module on each call.
 */
package com.huawei.netopen.mobile.sdk.impl.service.app.helper;

import com.huawei.netopen.common.util.FileUtil;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.plugin.PluginManager;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppModule;
import com.huawei.netopen.mobile.sdk.service.app.pojo.UnInstallAppResult;
import com.huawei.netopen.mobile.sdk.wrapper.AppWrapper;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class UnInstallAppTask_Factory {
  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<PluginManager> pluginManagerProvider;

  private final Provider<AppWrapper> appWrapperProvider;

  public UnInstallAppTask_Factory(Provider<FileUtil> fileUtilProvider,
      Provider<PluginManager> pluginManagerProvider,
      Provider<AppWrapper> appWrapperProvider) {
    this.fileUtilProvider = fileUtilProvider;
    this.pluginManagerProvider = pluginManagerProvider;
    this.appWrapperProvider = appWrapperProvider;
  }

  /**
   * Fetches the three services from their providers on each call and returns a new task; the task
   * does nothing until its run method is called.
   */
  public UnInstallAppTask get(Callback<UnInstallAppResult> callback, AppModule appModule) {
    return newInstance(fileUtilProvider.get(), pluginManagerProvider.get(), appWrapperProvider.get(), callback, appModule);
  }

  /**
   * Stores the providers without calling them.
   */
  public static UnInstallAppTask_Factory create(Provider<FileUtil> fileUtilProvider,
      Provider<PluginManager> pluginManagerProvider,
      Provider<AppWrapper> appWrapperProvider) {
    return new UnInstallAppTask_Factory(fileUtilProvider, pluginManagerProvider, appWrapperProvider);
  }

  /**
   * Arguments follow the UnInstallAppTask constructor order: file utility, plugin manager, app
   * wrapper, then callback and module.
   */
  public static UnInstallAppTask newInstance(FileUtil fileUtil, PluginManager pluginManager,
      AppWrapper appWrapper, Callback<UnInstallAppResult> callback, AppModule appModule) {
    return new UnInstallAppTask(fileUtil, pluginManager, appWrapper, callback, appModule);
  }
}
