/*
 * Builds MaintenanceApplicationService through constructor injection, using Dagger's Factory
 * contract. The class stores eight providers. get() resolves each of them once and passes the
 * results, in the constructor's parameter order, to newInstance. newInstance calls the constructor
 * directly, so callers that already hold the dependencies can build a service without any
 * providers.
 */
package com.huawei.netopen.mobile.sdk.impl.service.app;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.FileUtil;
import com.huawei.netopen.common.util.ThreadUtils;
import com.huawei.netopen.common.util.ZipUtil;
import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter;
import com.huawei.netopen.mobile.sdk.plugin.PluginManager;
import com.huawei.netopen.mobile.sdk.wrapper.AppWrapper;
import com.huawei.netopen.mobile.sdk.wrapper.CommonWrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

/**
 * Holds only providers. Resolving them is deferred to each get() call.
 */
@DaggerGenerated
public final class MaintenanceApplicationService_Factory implements Factory<MaintenanceApplicationService> {
  private final Provider<CommonWrapper> commonWrapperProvider;

  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  private final Provider<XCAdapter> xcAdapterProvider;

  private final Provider<PluginManager> pluginManagerProvider;

  private final Provider<AppWrapper> appWrapperProvider;

  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<ZipUtil> zipUtilProvider;

  private final Provider<ThreadUtils> threadUtilsProvider;

  /**
   * Only stores the eight providers. No provider is called, so building the factory creates none
   * of the dependencies.
   */
  public MaintenanceApplicationService_Factory(Provider<CommonWrapper> commonWrapperProvider,
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<XCAdapter> xcAdapterProvider, Provider<PluginManager> pluginManagerProvider,
      Provider<AppWrapper> appWrapperProvider, Provider<FileUtil> fileUtilProvider,
      Provider<ZipUtil> zipUtilProvider, Provider<ThreadUtils> threadUtilsProvider) {
    this.commonWrapperProvider = commonWrapperProvider;
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
    this.xcAdapterProvider = xcAdapterProvider;
    this.pluginManagerProvider = pluginManagerProvider;
    this.appWrapperProvider = appWrapperProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.zipUtilProvider = zipUtilProvider;
    this.threadUtilsProvider = threadUtilsProvider;
  }

  /**
   * Static entry point that passes its arguments positionally to the constructor, so their order
   * must match the field order used by get().
   */
  public static MaintenanceApplicationService_Factory create(
      Provider<CommonWrapper> commonWrapperProvider,
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<XCAdapter> xcAdapterProvider, Provider<PluginManager> pluginManagerProvider,
      Provider<AppWrapper> appWrapperProvider, Provider<FileUtil> fileUtilProvider,
      Provider<ZipUtil> zipUtilProvider, Provider<ThreadUtils> threadUtilsProvider) {
    return new MaintenanceApplicationService_Factory(commonWrapperProvider, baseSharedPreferencesProvider, xcAdapterProvider, pluginManagerProvider, appWrapperProvider, fileUtilProvider, zipUtilProvider, threadUtilsProvider);
  }

  /**
   * Passes the eight values unchanged to MaintenanceApplicationService's constructor. The
   * arguments are positional, so their order here must follow that constructor's parameter list.
   */
  public static MaintenanceApplicationService newInstance(CommonWrapper commonWrapper,
      BaseSharedPreferences baseSharedPreferences, XCAdapter xcAdapter,
      PluginManager pluginManager, AppWrapper appWrapper, FileUtil fileUtil, ZipUtil zipUtil,
      ThreadUtils threadUtils) {
    return new MaintenanceApplicationService(commonWrapper, baseSharedPreferences, xcAdapter, pluginManager, appWrapper, fileUtil, zipUtil, threadUtils);
  }

  /**
   * Resolves the providers in declared order, from commonWrapper through threadUtils, then returns
   * a new service. Two get() calls give two distinct MaintenanceApplicationService objects, even
   * when a provider hands both the same dependency.
   */
  @Override
  public MaintenanceApplicationService get() {
    return newInstance(commonWrapperProvider.get(), baseSharedPreferencesProvider.get(), xcAdapterProvider.get(), pluginManagerProvider.get(), appWrapperProvider.get(), fileUtilProvider.get(), zipUtilProvider.get(), threadUtilsProvider.get());
  }
}
