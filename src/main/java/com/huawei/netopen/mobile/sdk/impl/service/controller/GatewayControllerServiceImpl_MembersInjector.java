/*
 * Fills the five inherited dependencies of an existing GatewayControllerServiceImpl and leaves its
 * three constructor-supplied collaborators alone. injectMembers() asks each stored Provider for
 * one value and passes it to the matching BaseDelegateService_MembersInjector method. It uses the
 * same order the factory follows after construction. An instance built through the constructor or
 * newInstance() can thus reach the same injected state as one returned by the factory's get().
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
public final class GatewayControllerServiceImpl_MembersInjector implements MembersInjector<GatewayControllerServiceImpl> {
  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  private final Provider<LocalTokenManager> localTokenManagerProvider;

  private final Provider<RestUtil> restUtilProvider;

  private final Provider<RequestQueue> requestQueueProvider;

  private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

  /**
   * Only assigns the providers; nothing is resolved here, so an injector can exist before the
   * values it supplies are needed.
   */
  public GatewayControllerServiceImpl_MembersInjector(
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
   * Each call resolves all five providers again. If one throws, fields set by earlier steps in
   * this method remain set.
   */
  @Override
  public void injectMembers(GatewayControllerServiceImpl instance) {
    BaseDelegateService_MembersInjector.injectBaseSharedPreferences(instance, baseSharedPreferencesProvider.get());
    BaseDelegateService_MembersInjector.injectLocalTokenManager(instance, localTokenManagerProvider.get());
    BaseDelegateService_MembersInjector.injectRestUtil(instance, restUtilProvider.get());
    BaseDelegateService_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
    BaseDelegateService_MembersInjector.injectMobileSDKInitialCache(instance, mobileSDKInitialCacheProvider.get());
  }

  /**
   * Takes only the five base-class providers, because the command wrapper, expansion wrapper and
   * header helper reach the service through its constructor, not through this injector.
   */
  public static MembersInjector<GatewayControllerServiceImpl> create(
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<LocalTokenManager> localTokenManagerProvider2,
      Provider<RestUtil> restUtilProvider2,
      Provider<RequestQueue> requestQueueProvider2,
      Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider2) {
    return new GatewayControllerServiceImpl_MembersInjector(baseSharedPreferencesProvider, localTokenManagerProvider2, restUtilProvider2, requestQueueProvider2, mobileSDKInitialCacheProvider2);
  }
}
