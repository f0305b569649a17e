/*
 * Sets up an already constructed XCApplicationService by pulling one value from each of fifteen
 * stored providers and passing it to the static setter helpers of
 * BaseDelegateService_MembersInjector and ApplicationService_MembersInjector. The constructor and
 * create only store the providers, so no dependency is fetched until injectMembers runs. Each
 * injectMembers call asks every provider afresh, and whether that yields a shared or a new object
 * depends on how the provider is bound. The five base delegate-service fields are set first, then
 * the ten application-service fields. Two separate providers both supply BaseSharedPreferences,
 * one for each layer.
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
import com.huawei.netopen.mobile.sdk.network.RequestQueue;
import com.huawei.netopen.mobile.sdk.plugin.PluginManager;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService_MembersInjector;
import com.huawei.netopen.mobile.sdk.wrapper.AppWrapper;

import dagger.internal.DaggerGenerated;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Holds one provider per injected dependency, and no dependency is resolved until injectMembers is
 * called.
 */
@DaggerGenerated
public final class XCApplicationService_MembersInjector implements MembersInjector<XCApplicationService> {
  /**
   * Supplies the BaseSharedPreferences given to the base delegate-service layer; a second,
   * separate provider of the same type feeds ApplicationService's sharedPreferences field.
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
   * Distinct from baseSharedPreferencesProvider even though the type matches; swapping the two
   * constructor arguments would still compile but send each preference object to the other field.
   */
  private final Provider<BaseSharedPreferences> sharedPreferencesProvider;

  /**
   * Arguments are matched by position, and the two BaseSharedPreferences providers differ only by
   * position, so callers must pass the base-layer one first and ApplicationService's one last.
   */
  public XCApplicationService_MembersInjector(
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
   * Static entry point that returns the injector typed as the MembersInjector interface; it checks
   * nothing, so a null provider only fails later, when injectMembers calls get() on it.
   */
  public static MembersInjector<XCApplicationService> create(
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
    return new XCApplicationService_MembersInjector(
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
   * Resolves all fifteen providers and writes each value into the given instance through the
   * static inject methods; this class never creates the XCApplicationService itself, so the caller
   * must pass an existing one.
   */
  @Override
  public void injectMembers(XCApplicationService instance) {
    // The first five calls fill fields of the base delegate-service layer through
    // BaseDelegateService_MembersInjector.
    BaseDelegateService_MembersInjector.injectBaseSharedPreferences(instance, baseSharedPreferencesProvider.get());
    BaseDelegateService_MembersInjector.injectLocalTokenManager(instance, localTokenManagerProvider.get());
    BaseDelegateService_MembersInjector.injectRestUtil(instance, restUtilProvider.get());
    BaseDelegateService_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
    BaseDelegateService_MembersInjector.injectMobileSDKInitialCache(instance, mobileSDKInitialCacheProvider.get());
    // The remaining ten calls go through ApplicationService_MembersInjector, so the same setters
    // used for ApplicationService also serve this instance.
    ApplicationService_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    ApplicationService_MembersInjector.injectThreadUtils(instance, threadUtilsProvider.get());
    ApplicationService_MembersInjector.injectDownloadAppCallbackFactory(instance, downloadAppCallbackFactoryProvider.get());
    ApplicationService_MembersInjector.injectUninstallAppTaskFactory(instance, uninstallAppTaskFactoryProvider.get());
    ApplicationService_MembersInjector.injectUserSDKCache(instance, userSDKCacheProvider.get());
    ApplicationService_MembersInjector.injectLoginBeanUtil(instance, loginBeanUtilProvider.get());
    ApplicationService_MembersInjector.injectAppWrapper(instance, appWrapperProvider.get());
    ApplicationService_MembersInjector.injectPluginManager(instance, pluginManagerProvider.get());
    ApplicationService_MembersInjector.injectHelper(instance, helperProvider.get());
    // Uses sharedPreferencesProvider, not baseSharedPreferencesProvider; whether the two resolve
    // to one object depends on how each provider is bound.
    ApplicationService_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }
}
