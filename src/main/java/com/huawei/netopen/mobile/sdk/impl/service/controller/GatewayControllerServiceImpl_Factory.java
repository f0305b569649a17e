package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.MinifttoCacheRequestHeaderBuilderHelper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.GatewayExpansionWrapper;
import com.huawei.netopen.mobile.sdk.network.RequestQueue;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService_MembersInjector;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import dagger.internal.Factory;
import dagger.internal.e;

import unnamed.Provider2;

@e
public final class GatewayControllerServiceImpl_Factory implements Factory<GatewayControllerServiceImpl> {
  private final Provider2<CmdWrapper> cmdWrapperProvider;

  private final Provider2<GatewayExpansionWrapper> gatewayExpansionWrapperProvider;

  private final Provider2<MinifttoCacheRequestHeaderBuilderHelper> minifttoCacheRequestHeaderBuilderHelperProvider;

  private final Provider2<BaseSharedPreferences> baseSharedPreferencesProvider;

  private final Provider2<LocalTokenManager> localTokenManagerProvider;

  private final Provider2<RestUtil> restUtilProvider;

  private final Provider2<RequestQueue> requestQueueProvider;

  private final Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

  public GatewayControllerServiceImpl_Factory(Provider2<CmdWrapper> cmdWrapperProvider,
      Provider2<GatewayExpansionWrapper> gatewayExpansionWrapperProvider,
      Provider2<MinifttoCacheRequestHeaderBuilderHelper> minifttoCacheRequestHeaderBuilderHelperProvider,
      Provider2<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider2<LocalTokenManager> localTokenManagerProvider2,
      Provider2<RestUtil> restUtilProvider2,
      Provider2<RequestQueue> requestQueueProvider2,
      Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider2) {
    this.cmdWrapperProvider = cmdWrapperProvider;
    this.gatewayExpansionWrapperProvider = gatewayExpansionWrapperProvider;
    this.minifttoCacheRequestHeaderBuilderHelperProvider = minifttoCacheRequestHeaderBuilderHelperProvider;
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
    this.localTokenManagerProvider = localTokenManagerProvider2;
    this.restUtilProvider = restUtilProvider2;
    this.requestQueueProvider = requestQueueProvider2;
    this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider2;
  }

  @Override
  public GatewayControllerServiceImpl get() {
    // The three wrapper and helper values are constructor arguments, so they exist during
    // construction, while the five base fields are injected only afterwards and are unset inside
    // the constructor.
    GatewayControllerServiceImpl instance = newInstance(cmdWrapperProvider.get(), gatewayExpansionWrapperProvider.get(), minifttoCacheRequestHeaderBuilderHelperProvider.get());
    // Base field injection reuses BaseDelegateService_MembersInjector, so the same setters serve
    // every BaseDelegateService subclass.
    BaseDelegateService_MembersInjector.injectBaseSharedPreferences(instance, baseSharedPreferencesProvider.get());
    BaseDelegateService_MembersInjector.injectLocalTokenManager(instance, localTokenManagerProvider.get());
    BaseDelegateService_MembersInjector.injectRestUtil(instance, restUtilProvider.get());
    BaseDelegateService_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
    BaseDelegateService_MembersInjector.injectMobileSDKInitialCache(instance, mobileSDKInitialCacheProvider.get());
    return instance;
  }

  /**
   * Argument order must match the constructor exactly; the providers share no type, so a swap
   * would fail to compile rather than bind wrongly.
   */
  public static GatewayControllerServiceImpl_Factory create(Provider2<CmdWrapper> cmdWrapperProvider,
      Provider2<GatewayExpansionWrapper> gatewayExpansionWrapperProvider2,
      Provider2<MinifttoCacheRequestHeaderBuilderHelper> minifttoCacheRequestHeaderBuilderHelperProvider2,
      Provider2<BaseSharedPreferences> baseSharedPreferencesProvider2,
      Provider2<LocalTokenManager> localTokenManagerProvider2,
      Provider2<RestUtil> restUtilProvider2,
      Provider2<RequestQueue> requestQueueProvider2,
      Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider2) {
    return new GatewayControllerServiceImpl_Factory(cmdWrapperProvider, gatewayExpansionWrapperProvider2, minifttoCacheRequestHeaderBuilderHelperProvider2, baseSharedPreferencesProvider2, localTokenManagerProvider2, restUtilProvider2, requestQueueProvider2, mobileSDKInitialCacheProvider2);
  }

  /**
   * Constructs without base field injection; use get() for a fully injected instance.
   */
  public static GatewayControllerServiceImpl newInstance(CmdWrapper cmdWrapper,
      GatewayExpansionWrapper gatewayExpansionWrapper,
      MinifttoCacheRequestHeaderBuilderHelper minifttoCacheRequestHeaderBuilderHelper) {
    return new GatewayControllerServiceImpl(cmdWrapper, gatewayExpansionWrapper, minifttoCacheRequestHeaderBuilderHelper);
  }
}
