/*
 * Builds DPIService objects for the dependency injector in two stages on every get() call. First
 * it takes a DpiWrapper from its provider and passes it to the constructor. Then it fills five
 * inherited fields (shared preferences, token manager, REST helper, request queue and initial
 * cache) through BaseDelegateService_MembersInjector. The factory holds providers rather than
 * values, so every get() asks each of the six providers afresh; whether that yields a shared or a
 * new object depends on how each provider is scoped. The static create and newInstance methods let
 * callers build the factory, or a bare service, without an instance of this class.
 */
package com.huawei.netopen.mobile.sdk.impl.service.dpi;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.network.RequestQueue;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService_MembersInjector;
import com.huawei.netopen.mobile.sdk.wrapper.DpiWrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class DPIService_Factory implements Factory<DPIService> {
  private final Provider<DpiWrapper> dpiWrapperProvider;

  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  private final Provider<LocalTokenManager> localTokenManagerProvider;

  private final Provider<RestUtil> restUtilProvider;

  private final Provider<RequestQueue> requestQueueProvider;

  private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() is called, so a provider that
   * would fail only fails at that point.
   */
  public DPIService_Factory(Provider<DpiWrapper> dpiWrapperProvider,
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<LocalTokenManager> localTokenManagerProvider,
      Provider<RestUtil> restUtilProvider, Provider<RequestQueue> requestQueueProvider,
      Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
    this.dpiWrapperProvider = dpiWrapperProvider;
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
    this.localTokenManagerProvider = localTokenManagerProvider;
    this.restUtilProvider = restUtilProvider;
    this.requestQueueProvider = requestQueueProvider;
    this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
  }

  public static DPIService_Factory create(Provider<DpiWrapper> dpiWrapperProvider,
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<LocalTokenManager> localTokenManagerProvider,
      Provider<RestUtil> restUtilProvider, Provider<RequestQueue> requestQueueProvider,
      Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
    return new DPIService_Factory(dpiWrapperProvider, baseSharedPreferencesProvider,
        localTokenManagerProvider, restUtilProvider, requestQueueProvider, mobileSDKInitialCacheProvider);
  }

  /**
   * Runs the constructor alone, so a service made here has none of the five base fields set; it
   * must go through DPIService_MembersInjector or an equivalent before use.
   */
  public static DPIService newInstance(DpiWrapper dpiWrapper) {
    return new DPIService(dpiWrapper);
  }

  @Override
  public DPIService get() {
    // Construction must come first because the member steps need an existing instance; each of the
    // five calls below then asks its provider once.
    DPIService instance = newInstance(dpiWrapperProvider.get());
    BaseDelegateService_MembersInjector.injectBaseSharedPreferences(instance, baseSharedPreferencesProvider.get());
    BaseDelegateService_MembersInjector.injectLocalTokenManager(instance, localTokenManagerProvider.get());
    BaseDelegateService_MembersInjector.injectRestUtil(instance, restUtilProvider.get());
    BaseDelegateService_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
    BaseDelegateService_MembersInjector.injectMobileSDKInitialCache(instance, mobileSDKInitialCacheProvider.get());
    return instance;
  }
}
