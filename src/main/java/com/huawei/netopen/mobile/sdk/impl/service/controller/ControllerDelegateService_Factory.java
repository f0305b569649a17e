/*
 * Builds ControllerDelegateService objects for the Dagger graph. get() first creates the object
 * through newInstance() with its no-argument constructor. It then fills five inherited
 * dependencies through BaseDelegateService_MembersInjector, taking each value from its own
 * Provider at that moment. The providers are fixed when the factory is made, so one factory can
 * build many services, each wired with whatever the providers return on that call. Callers
 * normally obtain the factory through create() rather than the constructor.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.network.RequestQueue;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class ControllerDelegateService_Factory implements Factory<ControllerDelegateService> {
  /**
   * None of the five providers is called when the factory is made; each is asked for a value only
   * inside get().
   */
  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  private final Provider<LocalTokenManager> localTokenManagerProvider;

  private final Provider<RestUtil> restUtilProvider;

  private final Provider<RequestQueue> requestQueueProvider;

  private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

  public ControllerDelegateService_Factory(
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<LocalTokenManager> localTokenManagerProvider2,
      Provider<RestUtil> restUtilProvider2,
      Provider<RequestQueue> requestQueueProvider2,
      Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider2) {
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
    this.localTokenManagerProvider = localTokenManagerProvider2;
    this.restUtilProvider = restUtilProvider2;
    this.requestQueueProvider = requestQueueProvider2;
    this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider2;
  }

  /**
   * The object exists before any field is set, so the ControllerDelegateService constructor cannot
   * rely on the five injected values. Each provider is queried once per get() call, so repeated
   * calls build separate services.
   */
  @Override
  public ControllerDelegateService get() {
    ControllerDelegateService instance = newInstance();
    BaseDelegateService_MembersInjector.injectBaseSharedPreferences(instance, baseSharedPreferencesProvider.get());
    BaseDelegateService_MembersInjector.injectLocalTokenManager(instance, localTokenManagerProvider.get());
    BaseDelegateService_MembersInjector.injectRestUtil(instance, restUtilProvider.get());
    BaseDelegateService_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
    BaseDelegateService_MembersInjector.injectMobileSDKInitialCache(instance, mobileSDKInitialCacheProvider.get());
    return instance;
  }

  public static ControllerDelegateService_Factory create(
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<LocalTokenManager> localTokenManagerProvider2,
      Provider<RestUtil> restUtilProvider2,
      Provider<RequestQueue> requestQueueProvider2,
      Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider2) {
    return new ControllerDelegateService_Factory(baseSharedPreferencesProvider, localTokenManagerProvider2, restUtilProvider2, requestQueueProvider2, mobileSDKInitialCacheProvider2);
  }

  /**
   * Static, so code can build a bare service without any providers; this method itself sets none
   * of the five injected fields.
   */
  public static ControllerDelegateService newInstance() {
    return new ControllerDelegateService();
  }
}
