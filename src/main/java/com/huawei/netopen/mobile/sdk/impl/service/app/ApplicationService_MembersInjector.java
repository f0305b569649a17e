/*
 * Wires dependencies into an existing ApplicationService object by field injection, using Dagger's
 * MembersInjector contract. The constructor, or the static create method, stores fifteen providers
 * without resolving any of them. Each injectMembers call then pulls one value from every provider.
 * It writes the five fields declared on the base delegate service through
 * BaseDelegateService_MembersInjector, then the ten fields declared on ApplicationService itself
 * through this class's static inject methods. The static methods can also be called alone to set a
 * single field from a value the caller already holds.
 */
package com.huawei.netopen.mobile.sdk.impl.service.app;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.FileUtil;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.LoginBeanUtil;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.common.util.ThreadUtils;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.UserSDKCache;
import com.huawei.netopen.mobile.sdk.impl.service.app.helper.ApplicationServiceHelper;
import com.huawei.netopen.mobile.sdk.impl.service.app.helper.DownloadAppCallbackFactory;
import com.huawei.netopen.mobile.sdk.impl.service.app.helper.UninstallAppTaskFactory;
import com.huawei.netopen.mobile.sdk.network.RequestQueue;
import com.huawei.netopen.mobile.sdk.plugin.PluginManager;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService_MembersInjector;
import com.huawei.netopen.mobile.sdk.wrapper.AppWrapper;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * One injector instance holds only providers, so it can be reused for many ApplicationService
 * objects; every injectMembers call asks the providers again instead of caching their results.
 */
@DaggerGenerated
public final class ApplicationService_MembersInjector implements MembersInjector<ApplicationService> {
  /**
   * Feeds the base-class field written through injectBaseSharedPreferences, not the service's own
   * sharedPreferences field.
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

  /**
   * Second provider of the same BaseSharedPreferences type, used only for ApplicationService's own
   * sharedPreferences field. The two providers may return one object or two; nothing here compares
   * them.
   */
  private final Provider<BaseSharedPreferences> sharedPreferencesProvider;

  /**
   * Only stores the providers and calls get() on none of them, so no dependency is built until
   * injectMembers runs. The first and last parameters share the type
   * Provider<BaseSharedPreferences>, so swapping them would still compile but would fill the wrong
   * fields; the argument order must match create's order.
   */
  public ApplicationService_MembersInjector(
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
   * Static entry point that forwards its fifteen arguments in the same positional order to the
   * constructor and returns the new injector.
   */
  public static MembersInjector<ApplicationService> create(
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
    return new ApplicationService_MembersInjector(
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
   * Each static inject method assigns one field directly on the instance, so that field must be
   * reachable from this package. The annotation records the fully qualified name of the field the
   * method writes. No null check is made, and whatever value is passed replaces the current field
   * value.
   */
  @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.impl.service.app.ApplicationService.appWrapper")
  public static void injectAppWrapper(ApplicationService instance, AppWrapper appWrapper) {
    instance.appWrapper = appWrapper;
  }

  @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.impl.service.app.ApplicationService.downloadAppCallbackFactory")
  public static void injectDownloadAppCallbackFactory(ApplicationService instance,
      DownloadAppCallbackFactory downloadAppCallbackFactory) {
    instance.downloadAppCallbackFactory = downloadAppCallbackFactory;
  }

  @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.impl.service.app.ApplicationService.fileUtil")
  public static void injectFileUtil(ApplicationService instance, FileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }

  /**
   * Sets the helper field; injectMembers calls this after the plugin manager is set and before
   * sharedPreferences.
   */
  @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.impl.service.app.ApplicationService.helper")
  public static void injectHelper(ApplicationService instance, ApplicationServiceHelper helper) {
    instance.helper = helper;
  }

  @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.impl.service.app.ApplicationService.loginBeanUtil")
  public static void injectLoginBeanUtil(ApplicationService instance, LoginBeanUtil loginBeanUtil) {
    instance.loginBeanUtil = loginBeanUtil;
  }

  @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.impl.service.app.ApplicationService.pluginManager")
  public static void injectPluginManager(ApplicationService instance, PluginManager pluginManager) {
    instance.pluginManager = pluginManager;
  }

  /**
   * Writes ApplicationService's own sharedPreferences field; the base-class BaseSharedPreferences
   * field is written separately during injectMembers by the base injector.
   */
  @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.impl.service.app.ApplicationService.sharedPreferences")
  public static void injectSharedPreferences(ApplicationService instance,
      BaseSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.impl.service.app.ApplicationService.threadUtils")
  public static void injectThreadUtils(ApplicationService instance, ThreadUtils threadUtils) {
    instance.threadUtils = threadUtils;
  }

  @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.impl.service.app.ApplicationService.uninstallAppTaskFactory")
  public static void injectUninstallAppTaskFactory(ApplicationService instance,
      UninstallAppTaskFactory uninstallAppTaskFactory) {
    instance.uninstallAppTaskFactory = uninstallAppTaskFactory;
  }

  @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.impl.service.app.ApplicationService.userSDKCache")
  public static void injectUserSDKCache(ApplicationService instance, UserSDKCache userSDKCache) {
    instance.userSDKCache = userSDKCache;
  }

  /**
   * Calls get() exactly once on each of the fifteen providers per call, in field order, and
   * assigns the results without null checks. Calling this twice on one instance overwrites every
   * field with freshly provided values.
   */
  @Override
  public void injectMembers(ApplicationService instance) {
    // Fields inherited from the base delegate service are filled first, through that class's own
    // injector, so they are already set when ApplicationService's own fields are assigned.
    BaseDelegateService_MembersInjector.injectBaseSharedPreferences(instance, baseSharedPreferencesProvider.get());
    BaseDelegateService_MembersInjector.injectLocalTokenManager(instance, localTokenManagerProvider.get());
    BaseDelegateService_MembersInjector.injectRestUtil(instance, restUtilProvider.get());
    BaseDelegateService_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
    BaseDelegateService_MembersInjector.injectMobileSDKInitialCache(instance, mobileSDKInitialCacheProvider.get());
    // From here only ApplicationService's own fields are set. Five base-class fields plus these
    // ten account for all fifteen providers.
    injectFileUtil(instance, fileUtilProvider.get());
    injectThreadUtils(instance, threadUtilsProvider.get());
    injectDownloadAppCallbackFactory(instance, downloadAppCallbackFactoryProvider.get());
    injectUninstallAppTaskFactory(instance, uninstallAppTaskFactoryProvider.get());
    injectUserSDKCache(instance, userSDKCacheProvider.get());
    injectLoginBeanUtil(instance, loginBeanUtilProvider.get());
    injectAppWrapper(instance, appWrapperProvider.get());
    injectPluginManager(instance, pluginManagerProvider.get());
    injectHelper(instance, helperProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }
}
