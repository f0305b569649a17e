/*
 * Builds ready IPerfSpeedTestServiceImpl objects for the injection graph. get constructs the
 * service with the wrapper, its only constructor argument, then fills the five fields it inherits
 * from BaseDelegateService through BaseDelegateService_MembersInjector. Each provider is asked for
 * its value only inside get, not when the factory is created, so every get call returns a new
 * service built from the providers' current values.
 */
package com.huawei.netopen.mobile.sdk.impl.service.segment;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.network.RequestQueue;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService_MembersInjector;
import com.huawei.netopen.mobile.sdk.wrapper.IPerfSpeedTestWrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class IPerfSpeedTestServiceImpl_Factory
    implements Factory<IPerfSpeedTestServiceImpl> {
  /**
   * These are held as providers rather than values so that resolving them waits until get. The
   * wrapper goes to the constructor, and the other five are set afterwards.
   */
  private final Provider<IPerfSpeedTestWrapper> iperfSpeedTestWrapperProvider;

  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  private final Provider<LocalTokenManager> localTokenManagerProvider;

  private final Provider<RestUtil> restUtilProvider;

  private final Provider<RequestQueue> requestQueueProvider;

  private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

  public IPerfSpeedTestServiceImpl_Factory(
      Provider<IPerfSpeedTestWrapper> iperfSpeedTestWrapperProvider,
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<LocalTokenManager> localTokenManagerProvider,
      Provider<RestUtil> restUtilProvider,
      Provider<RequestQueue> requestQueueProvider,
      Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
    this.iperfSpeedTestWrapperProvider = iperfSpeedTestWrapperProvider;
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
    this.localTokenManagerProvider = localTokenManagerProvider;
    this.restUtilProvider = restUtilProvider;
    this.requestQueueProvider = requestQueueProvider;
    this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
  }

  @Override
  public IPerfSpeedTestServiceImpl get() {
    // Construction comes first because the injected fields belong to the object. Until the steps
    // below run, this factory has not set the inherited fields, such as the SDK cache that
    // startServerSpeedTest reads for its URL.
    IPerfSpeedTestServiceImpl instance =
        newInstance(iperfSpeedTestWrapperProvider.get());
    BaseDelegateService_MembersInjector.injectBaseSharedPreferences(
        instance, baseSharedPreferencesProvider.get());
    BaseDelegateService_MembersInjector.injectLocalTokenManager(
        instance, localTokenManagerProvider.get());
    BaseDelegateService_MembersInjector.injectRestUtil(instance, restUtilProvider.get());
    BaseDelegateService_MembersInjector.injectRequestQueue(
        instance, requestQueueProvider.get());
    BaseDelegateService_MembersInjector.injectMobileSDKInitialCache(
        instance, mobileSDKInitialCacheProvider.get());
    return instance;
  }

  /**
   * Static entry point that only stores the six providers; nothing is resolved until get is
   * called.
   */
  public static IPerfSpeedTestServiceImpl_Factory create(
      Provider<IPerfSpeedTestWrapper> iperfSpeedTestWrapperProvider,
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<LocalTokenManager> localTokenManagerProvider,
      Provider<RestUtil> restUtilProvider,
      Provider<RequestQueue> requestQueueProvider,
      Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
    return new IPerfSpeedTestServiceImpl_Factory(
        iperfSpeedTestWrapperProvider,
        baseSharedPreferencesProvider,
        localTokenManagerProvider,
        restUtilProvider,
        requestQueueProvider,
        mobileSDKInitialCacheProvider);
  }

  /**
   * Plain construction with the wrapper alone, without the inherited-field injection that get
   * adds.
   */
  public static IPerfSpeedTestServiceImpl newInstance(IPerfSpeedTestWrapper iperfSpeedTestWrapper) {
    return new IPerfSpeedTestServiceImpl(iperfSpeedTestWrapper);
  }
}
