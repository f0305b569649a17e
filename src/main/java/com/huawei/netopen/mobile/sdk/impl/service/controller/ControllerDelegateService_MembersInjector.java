package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.network.RequestQueue;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService_MembersInjector;

import dagger.internal.e;

import unnamed.MembersInjector2;
import unnamed.Provider2;

@e
public final class ControllerDelegateService_MembersInjector implements MembersInjector2<ControllerDelegateService> {
  private final Provider2<BaseSharedPreferences> baseSharedPreferencesProvider;

  private final Provider2<LocalTokenManager> localTokenManagerProvider;

  private final Provider2<RestUtil> restUtilProvider;

  private final Provider2<RequestQueue> requestQueueProvider;

  private final Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

  public ControllerDelegateService_MembersInjector(
      Provider2<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider2<LocalTokenManager> localTokenManagerProvider2,
      Provider2<RestUtil> restUtilProvider2,
      Provider2<RequestQueue> requestQueueProvider2,
      Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider2) {
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
    this.localTokenManagerProvider = localTokenManagerProvider2;
    this.restUtilProvider = restUtilProvider2;
    this.requestQueueProvider = requestQueueProvider2;
    this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider2;
  }

  @Override
  public void injectMembers(ControllerDelegateService instance) {
    BaseDelegateService_MembersInjector.injectBaseSharedPreferences(instance, baseSharedPreferencesProvider.get());
    BaseDelegateService_MembersInjector.injectLocalTokenManager(instance, localTokenManagerProvider.get());
    BaseDelegateService_MembersInjector.injectRestUtil(instance, restUtilProvider.get());
    BaseDelegateService_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
    BaseDelegateService_MembersInjector.injectMobileSDKInitialCache(instance, mobileSDKInitialCacheProvider.get());
  }

  /**
   * Returns the interface type, so callers depend on MembersInjector2 rather than this class.
   */
  public static MembersInjector2<ControllerDelegateService> create(
      Provider2<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider2<LocalTokenManager> localTokenManagerProvider2,
      Provider2<RestUtil> restUtilProvider2,
      Provider2<RequestQueue> requestQueueProvider2,
      Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider2) {
    return new ControllerDelegateService_MembersInjector(baseSharedPreferencesProvider, localTokenManagerProvider2, restUtilProvider2, requestQueueProvider2, mobileSDKInitialCacheProvider2);
  }
}
