/*
 * Fills the five fields that IPerfSpeedTestServiceImpl inherits from BaseDelegateService on an
 * object that already exists. It covers the same shared preferences, token manager, REST helper,
 * request queue and SDK cache as the factory, but not the wrapper, which only the constructor
 * receives. Each injectMembers call delegates field by field to
 * BaseDelegateService_MembersInjector and reads the providers at that moment.
 */
package com.huawei.netopen.mobile.sdk.impl.service.segment;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.network.RequestQueue;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService_MembersInjector;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;
import dagger.MembersInjector;

@DaggerGenerated
public final class IPerfSpeedTestServiceImpl_MembersInjector
    implements MembersInjector<IPerfSpeedTestServiceImpl> {
  /**
   * Five providers matching the inherited fields, stored in the same order as the constructor
   * parameters.
   */
  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  private final Provider<LocalTokenManager> localTokenManagerProvider;

  private final Provider<RestUtil> restUtilProvider;

  private final Provider<RequestQueue> requestQueueProvider;

  private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

  public IPerfSpeedTestServiceImpl_MembersInjector(
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<LocalTokenManager> localTokenManagerProvider,
      Provider<RestUtil> restUtilProvider,
      Provider<RequestQueue> requestQueueProvider,
      Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
    this.localTokenManagerProvider = localTokenManagerProvider;
    this.restUtilProvider = restUtilProvider;
    this.requestQueueProvider = requestQueueProvider;
    this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
  }

  /**
   * Asks each provider for a value on every call, so injecting the same object twice can replace
   * its fields with newly provided values. The instance must already have been constructed with
   * its wrapper.
   */
  @Override
  public void injectMembers(IPerfSpeedTestServiceImpl instance) {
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
   * Returns the injector behind the MembersInjector interface; the providers are only stored here
   * and read later by injectMembers.
   */
  public static MembersInjector<IPerfSpeedTestServiceImpl> create(
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<LocalTokenManager> localTokenManagerProvider,
      Provider<RestUtil> restUtilProvider,
      Provider<RequestQueue> requestQueueProvider,
      Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
    return new IPerfSpeedTestServiceImpl_MembersInjector(
        baseSharedPreferencesProvider,
        localTokenManagerProvider,
        restUtilProvider,
        requestQueueProvider,
        mobileSDKInitialCacheProvider);
  }
}
