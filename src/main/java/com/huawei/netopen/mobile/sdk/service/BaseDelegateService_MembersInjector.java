/*
 * Sets the five dependency fields of a BaseDelegateService instance from stored providers. The
 * constructor or create keeps one Provider per dependency. injectMembers then asks each provider
 * for a value and hands it to the matching static inject method, which writes the field directly.
 * The static methods can also be called alone to set one field without building an injector.
 */
package com.huawei.netopen.mobile.sdk.service;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.network.RequestQueue;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;

import dagger.MembersInjector;
import javax.inject.Provider;

@DaggerGenerated
public final class BaseDelegateService_MembersInjector
    implements MembersInjector<BaseDelegateService> {
  /**
   * Providers are held instead of values, so each lookup happens when injectMembers runs, not at
   * construction. Whether get() returns a shared or a fresh object depends on how the provider was
   * bound.
   */
  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  private final Provider<LocalTokenManager> localTokenManagerProvider;

  private final Provider<RestUtil> restUtilProvider;

  private final Provider<RequestQueue> requestQueueProvider;

  private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

  /**
   * No null checks are made: a null provider is accepted here and fails with NullPointerException
   * only when injectMembers calls get() on it.
   */
  public BaseDelegateService_MembersInjector(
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
   * Does the same as the constructor but is typed as the MembersInjector interface, so callers
   * depend only on that contract.
   */
  public static MembersInjector<BaseDelegateService> create(
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<LocalTokenManager> localTokenManagerProvider,
      Provider<RestUtil> restUtilProvider,
      Provider<RequestQueue> requestQueueProvider,
      Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
    return new BaseDelegateService_MembersInjector(
        baseSharedPreferencesProvider,
        localTokenManagerProvider,
        restUtilProvider,
        requestQueueProvider,
        mobileSDKInitialCacheProvider);
  }

  @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.service.BaseDelegateService.baseSharedPreferences")
  public static void injectBaseSharedPreferences(
      BaseDelegateService instance, BaseSharedPreferences baseSharedPreferences) {
    // This is a plain assignment that overwrites any earlier value and accepts null. The field is
    // written from outside its class, so it must stay visible to this package.
    instance.baseSharedPreferences = baseSharedPreferences;
  }

  @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.service.BaseDelegateService.localTokenManager")
  public static void injectLocalTokenManager(
      BaseDelegateService instance, LocalTokenManager localTokenManager) {
    instance.localTokenManager = localTokenManager;
  }

  @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.service.BaseDelegateService.mobileSDKInitialCache")
  public static void injectMobileSDKInitialCache(
      BaseDelegateService instance, MobileSDKInitialCache mobileSDKInitialCache) {
    instance.mobileSDKInitialCache = mobileSDKInitialCache;
  }

  @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.service.BaseDelegateService.requestQueue")
  public static void injectRequestQueue(BaseDelegateService instance, RequestQueue requestQueue) {
    instance.requestQueue = requestQueue;
  }

  @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.service.BaseDelegateService.restUtil")
  public static void injectRestUtil(BaseDelegateService instance, RestUtil restUtil) {
    instance.restUtil = restUtil;
  }

  @Override
  public void injectMembers(BaseDelegateService instance) {
    // Fields are filled one by one in this order. If a provider's get() throws, the fields set
    // before it stay set and the later ones keep their old values.
    injectBaseSharedPreferences(instance, baseSharedPreferencesProvider.get());
    injectLocalTokenManager(instance, localTokenManagerProvider.get());
    injectRestUtil(instance, restUtilProvider.get());
    injectRequestQueue(instance, requestQueueProvider.get());
    injectMobileSDKInitialCache(instance, mobileSDKInitialCacheProvider.get());
  }
}
