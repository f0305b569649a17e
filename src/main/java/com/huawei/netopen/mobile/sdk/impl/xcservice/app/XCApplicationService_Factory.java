/*
 * Builds XCApplicationService for Dagger. get() calls the constructor with the adapter, then sets
 * the inherited fields of BaseDelegateService and ApplicationService through their generated
 * member injectors, and it reads each dependency from its Provider. Construction has to finish
 * before injection. The service's query and install methods rely on injected members such as
 * appWrapper, loginBeanUtil and sharedPreferences, so an instance is usable only after get()
 * returns it. The static create and newInstance methods let component code build the factory, or a
 * bare instance that has no field injection.
 */
package com.huawei.netopen.mobile.sdk.impl.xcservice.app;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.FileUtil;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.LoginBeanUtil;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.common.util.ThreadUtils;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.UserSDKCache;
import com.huawei.netopen.mobile.sdk.impl.service.app.ApplicationService_MembersInjector;
import com.huawei.netopen.mobile.sdk.impl.service.app.helper.ApplicationServiceHelper;
import com.huawei.netopen.mobile.sdk.impl.service.app.helper.DownloadAppCallbackFactory;
import com.huawei.netopen.mobile.sdk.impl.service.app.helper.UninstallAppTaskFactory;
import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter;
import com.huawei.netopen.mobile.sdk.network.RequestQueue;
import com.huawei.netopen.mobile.sdk.plugin.PluginManager;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService_MembersInjector;
import com.huawei.netopen.mobile.sdk.wrapper.AppWrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

/**
 * Holds one Provider per dependency; no dependency is resolved until get() is called.
 */
@DaggerGenerated
public final class XCApplicationService_Factory implements Factory<XCApplicationService> {
  /**
   * The only provider whose value goes to the constructor; all the others feed field injection.
   */
  private final Provider<XCAdapter> xcAdapterProvider;

  /**
   * Two providers share the BaseSharedPreferences type. This one fills the field set by
   * BaseDelegateService_MembersInjector, while sharedPreferencesProvider fills
   * ApplicationService's sharedPreferences, which queryXcAppList reads clientId and token from.
   * Swapping them would change which preferences the header is built from.
   */
  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  private final Provider<LocalTokenManager> localTokenManagerProvider;

  private final Provider<RestUtil> restUtilProvider;

  private final Provider<RequestQueue> requestQueueProvider;

  private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<ThreadUtils> threadUtilsProvider;

  private final Provider<DownloadAppCallbackFactory> downloadAppCallbackFactoryProvider;

  private final Provider<UninstallAppTaskFactory> uninstallAppTaskFactoryProvider;

  private final Provider<UserSDKCache> userSDKCacheProvider;

  private final Provider<LoginBeanUtil> loginBeanUtilProvider;

  private final Provider<AppWrapper> appWrapperProvider;

  private final Provider<PluginManager> pluginManagerProvider;

  private final Provider<ApplicationServiceHelper> helperProvider;

  private final Provider<BaseSharedPreferences> sharedPreferencesProvider;

  /**
   * Stores the providers without calling them; the argument order must match create and its
   * callers, since several parameters share a type and a swap would still compile.
   */
  public XCApplicationService_Factory(
      Provider<XCAdapter> xcAdapterProvider,
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<LocalTokenManager> localTokenManagerProvider,
      Provider<RestUtil> restUtilProvider,
      Provider<RequestQueue> requestQueueProvider,
      Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<ThreadUtils> threadUtilsProvider,
      Provider<DownloadAppCallbackFactory> downloadAppCallbackFactoryProvider,
      Provider<UninstallAppTaskFactory> uninstallAppTaskFactoryProvider,
      Provider<UserSDKCache> userSDKCacheProvider,
      Provider<LoginBeanUtil> loginBeanUtilProvider,
      Provider<AppWrapper> appWrapperProvider,
      Provider<PluginManager> pluginManagerProvider,
      Provider<ApplicationServiceHelper> helperProvider,
      Provider<BaseSharedPreferences> sharedPreferencesProvider) {
    this.xcAdapterProvider = xcAdapterProvider;
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
    this.localTokenManagerProvider = localTokenManagerProvider;
    this.restUtilProvider = restUtilProvider;
    this.requestQueueProvider = requestQueueProvider;
    this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.threadUtilsProvider = threadUtilsProvider;
    this.downloadAppCallbackFactoryProvider = downloadAppCallbackFactoryProvider;
    this.uninstallAppTaskFactoryProvider = uninstallAppTaskFactoryProvider;
    this.userSDKCacheProvider = userSDKCacheProvider;
    this.loginBeanUtilProvider = loginBeanUtilProvider;
    this.appWrapperProvider = appWrapperProvider;
    this.pluginManagerProvider = pluginManagerProvider;
    this.helperProvider = helperProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Static entry point for component code; it forwards the same sixteen providers, in the same
   * order, to the constructor.
   */
  public static XCApplicationService_Factory create(Provider<XCAdapter> xcAdapterProvider,
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<LocalTokenManager> localTokenManagerProvider,
      Provider<RestUtil> restUtilProvider,
      Provider<RequestQueue> requestQueueProvider,
      Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<ThreadUtils> threadUtilsProvider,
      Provider<DownloadAppCallbackFactory> downloadAppCallbackFactoryProvider,
      Provider<UninstallAppTaskFactory> uninstallAppTaskFactoryProvider,
      Provider<UserSDKCache> userSDKCacheProvider,
      Provider<LoginBeanUtil> loginBeanUtilProvider,
      Provider<AppWrapper> appWrapperProvider,
      Provider<PluginManager> pluginManagerProvider,
      Provider<ApplicationServiceHelper> helperProvider,
      Provider<BaseSharedPreferences> sharedPreferencesProvider) {
    return new XCApplicationService_Factory(xcAdapterProvider,
        baseSharedPreferencesProvider,
        localTokenManagerProvider,
        restUtilProvider,
        requestQueueProvider,
        mobileSDKInitialCacheProvider,
        fileUtilProvider,
        threadUtilsProvider,
        downloadAppCallbackFactoryProvider,
        uninstallAppTaskFactoryProvider,
        userSDKCacheProvider,
        loginBeanUtilProvider,
        appWrapperProvider,
        pluginManagerProvider,
        helperProvider,
        sharedPreferencesProvider);
  }

  /**
   * Builds an instance with only the adapter set; the inherited members stay unset unless they are
   * injected afterwards, so methods that touch appWrapper or the preferences cannot run on it
   * alone.
   */
  public static XCApplicationService newInstance(XCAdapter xcAdapter) {
    return new XCApplicationService(xcAdapter);
  }

  @Override
  public XCApplicationService get() {
    // Each get() asks every provider again, so whether dependencies are shared between instances
    // depends on how the providers are scoped.
    XCApplicationService instance = newInstance(xcAdapterProvider.get());
    // Base-class members are injected first, then the ApplicationService members; each injector
    // call writes exactly one field.
    BaseDelegateService_MembersInjector.injectBaseSharedPreferences(instance, baseSharedPreferencesProvider.get());
    BaseDelegateService_MembersInjector.injectLocalTokenManager(instance, localTokenManagerProvider.get());
    BaseDelegateService_MembersInjector.injectRestUtil(instance, restUtilProvider.get());
    BaseDelegateService_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
    BaseDelegateService_MembersInjector.injectMobileSDKInitialCache(instance, mobileSDKInitialCacheProvider.get());
    ApplicationService_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    ApplicationService_MembersInjector.injectThreadUtils(instance, threadUtilsProvider.get());
    ApplicationService_MembersInjector.injectDownloadAppCallbackFactory(instance,
        downloadAppCallbackFactoryProvider.get());
    ApplicationService_MembersInjector.injectUninstallAppTaskFactory(instance, uninstallAppTaskFactoryProvider.get());
    ApplicationService_MembersInjector.injectUserSDKCache(instance, userSDKCacheProvider.get());
    ApplicationService_MembersInjector.injectLoginBeanUtil(instance, loginBeanUtilProvider.get());
    ApplicationService_MembersInjector.injectAppWrapper(instance, appWrapperProvider.get());
    ApplicationService_MembersInjector.injectPluginManager(instance, pluginManagerProvider.get());
    ApplicationService_MembersInjector.injectHelper(instance, helperProvider.get());
    ApplicationService_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    // Returned only after all fifteen fields are set, so callers never see a partly injected
    // service.
    return instance;
  }
}
