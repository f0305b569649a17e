/*
 * Fills in the five shared base-service dependencies of an already constructed
 * SpeedLimitControllerServiceImpl, following Dagger's MembersInjector contract. One Provider per
 * dependency is stored at construction, and nothing is resolved until injectMembers runs. At that
 * point each provider's get() result is handed to the matching static setter on
 * BaseDelegateService_MembersInjector. The instance must exist before injection, so any code that
 * needs these fields cannot run in the service's constructor.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.network.RequestQueue;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService_MembersInjector;

import dagger.internal.DaggerGenerated;

import dagger.MembersInjector;
import javax.inject.Provider;

@DaggerGenerated
public final class SpeedLimitControllerServiceImpl_MembersInjector implements MembersInjector<SpeedLimitControllerServiceImpl> {
  /**
   * The providers are kept unresolved. get() is called only inside injectMembers, so each
   * injection pulls whatever the provider returns at that moment, not a value captured when this
   * injector was built.
   */
  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  private final Provider<LocalTokenManager> localTokenManagerProvider;

  private final Provider<RestUtil> restUtilProvider;

  private final Provider<RequestQueue> requestQueueProvider;

  private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

  public SpeedLimitControllerServiceImpl_MembersInjector(
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<LocalTokenManager> localTokenManagerProvider,
      Provider<RestUtil> restUtilProvider, Provider<RequestQueue> requestQueueProvider,
      Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
    this.localTokenManagerProvider = localTokenManagerProvider;
    this.restUtilProvider = restUtilProvider;
    this.requestQueueProvider = requestQueueProvider;
    this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
  }

  /**
   * A static entry point that forwards its arguments to the constructor in the same order:
   * preferences, token manager, REST util, request queue, initial cache.
   */
  public static MembersInjector<SpeedLimitControllerServiceImpl> create(
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<LocalTokenManager> localTokenManagerProvider,
      Provider<RestUtil> restUtilProvider, Provider<RequestQueue> requestQueueProvider,
      Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
    return new SpeedLimitControllerServiceImpl_MembersInjector(baseSharedPreferencesProvider,
        localTokenManagerProvider, restUtilProvider, requestQueueProvider,
        mobileSDKInitialCacheProvider);
  }

  @Override
  public void injectMembers(SpeedLimitControllerServiceImpl instance) {
    // Every field is set through BaseDelegateService_MembersInjector's static setters and none
    // through a setter specific to the speed-limit class. The calls run in a fixed order, so each
    // provider is resolved exactly once per injectMembers call.
    BaseDelegateService_MembersInjector.injectBaseSharedPreferences(instance, baseSharedPreferencesProvider.get());
    BaseDelegateService_MembersInjector.injectLocalTokenManager(instance, localTokenManagerProvider.get());
    BaseDelegateService_MembersInjector.injectRestUtil(instance, restUtilProvider.get());
    BaseDelegateService_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
    BaseDelegateService_MembersInjector.injectMobileSDKInitialCache(instance, mobileSDKInitialCacheProvider.get());
  }
}
