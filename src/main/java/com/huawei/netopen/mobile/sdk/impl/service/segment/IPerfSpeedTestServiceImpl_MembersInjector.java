package com.huawei.netopen.mobile.sdk.impl.service.segment;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.network.RequestQueue;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService_MembersInjector;

import dagger.internal.e;

import unnamed.Provider2;
import unnamed.MembersInjector;

/**
 * Fills the five BaseDelegateService fields on an instance that already exists, for callers that
 * did not build it through the factory.
 */
@e
public final class IPerfSpeedTestServiceImpl_MembersInjector
    implements MembersInjector<IPerfSpeedTestServiceImpl> {
  private final Provider2<BaseSharedPreferences> baseSharedPreferencesProvider;

  private final Provider2<LocalTokenManager> localTokenManagerProvider;

  private final Provider2<RestUtil> restUtilProvider;

  private final Provider2<RequestQueue> requestQueueProvider;

  private final Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

  /**
   * The wrapper is absent because it is a constructor argument; this class handles only field
   * injection.
   */
  public IPerfSpeedTestServiceImpl_MembersInjector(
      Provider2<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider2<LocalTokenManager> localTokenManagerProvider,
      Provider2<RestUtil> restUtilProvider,
      Provider2<RequestQueue> requestQueueProvider,
      Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
    this.localTokenManagerProvider = localTokenManagerProvider;
    this.restUtilProvider = restUtilProvider;
    this.requestQueueProvider = requestQueueProvider;
    this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
  }

  @Override
  public void injectMembers(IPerfSpeedTestServiceImpl instance) {
    // Every call pulls new values from the providers and overwrites whatever the instance held
    // before.
    BaseDelegateService_MembersInjector.injectBaseSharedPreferences(
        instance, baseSharedPreferencesProvider.get());
    BaseDelegateService_MembersInjector.injectLocalTokenManager(
        instance, localTokenManagerProvider.get());
    BaseDelegateService_MembersInjector.injectRestUtil(instance, restUtilProvider.get());
    BaseDelegateService_MembersInjector.injectRequestQueue(
        instance, requestQueueProvider.get());
    BaseDelegateService_MembersInjector.injectMobileSDKInitialCache(
        instance, mobileSDKInitialCacheProvider.get());
  }

  /**
   * Returns the injector interface type, so callers depend only on injectMembers.
   */
  public static MembersInjector<IPerfSpeedTestServiceImpl> create(
      Provider2<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider2<LocalTokenManager> localTokenManagerProvider,
      Provider2<RestUtil> restUtilProvider,
      Provider2<RequestQueue> requestQueueProvider,
      Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
    return new IPerfSpeedTestServiceImpl_MembersInjector(
        baseSharedPreferencesProvider,
        localTokenManagerProvider,
        restUtilProvider,
        requestQueueProvider,
        mobileSDKInitialCacheProvider);
  }
}
