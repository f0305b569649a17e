package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.network.RequestQueue;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService_MembersInjector;

import dagger.internal.e;

import unnamed.MembersInjector;
import unnamed.Provider2;

/**
 * Fills the five fields inherited from BaseDelegateService on a SpeedLimitControllerServiceImpl
 * that was constructed elsewhere.
 */
@e
public final class SpeedLimitControllerServiceImpl_MembersInjector implements MembersInjector<SpeedLimitControllerServiceImpl> {
  private final Provider2<BaseSharedPreferences> baseSharedPreferencesProvider;

  private final Provider2<LocalTokenManager> localTokenManagerProvider;

  private final Provider2<RestUtil> restUtilProvider;

  private final Provider2<RequestQueue> requestQueueProvider;

  private final Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

  public SpeedLimitControllerServiceImpl_MembersInjector(
      Provider2<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider2<LocalTokenManager> localTokenManagerProvider,
      Provider2<RestUtil> restUtilProvider, Provider2<RequestQueue> requestQueueProvider,
      Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
    this.localTokenManagerProvider = localTokenManagerProvider;
    this.restUtilProvider = restUtilProvider;
    this.requestQueueProvider = requestQueueProvider;
    this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
  }

  public static MembersInjector<SpeedLimitControllerServiceImpl> create(
      Provider2<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider2<LocalTokenManager> localTokenManagerProvider,
      Provider2<RestUtil> restUtilProvider, Provider2<RequestQueue> requestQueueProvider,
      Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
    return new SpeedLimitControllerServiceImpl_MembersInjector(baseSharedPreferencesProvider,
        localTokenManagerProvider, restUtilProvider, requestQueueProvider,
        mobileSDKInitialCacheProvider);
  }

  /**
   * Each provider is asked once per call, so every injected instance gets whatever its provider
   * returns at that moment. The write order follows the field order and nothing here depends on
   * it.
   */
  @Override
  public void injectMembers(SpeedLimitControllerServiceImpl instance) {
    // The setters live on BaseDelegateService_MembersInjector because the fields belong to the
    // base class. This class adds no fields of its own.
    BaseDelegateService_MembersInjector.injectBaseSharedPreferences(instance, baseSharedPreferencesProvider.get());
    BaseDelegateService_MembersInjector.injectLocalTokenManager(instance, localTokenManagerProvider.get());
    BaseDelegateService_MembersInjector.injectRestUtil(instance, restUtilProvider.get());
    BaseDelegateService_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
    BaseDelegateService_MembersInjector.injectMobileSDKInitialCache(instance, mobileSDKInitialCacheProvider.get());
  }
}
