/*
 * Creates GatewayControllerServiceImpl objects in two stages. First, get() resolves three
 * providers, for the command wrapper, the gateway expansion wrapper and the
 * MinifttoCacheRequestHeaderBuilderHelper, and passes their values to newInstance(), which calls
 * the constructor. Second, it resolves five more providers and hands each value to
 * BaseDelegateService_MembersInjector to fill the inherited service fields. All eight providers
 * are set when the factory is made and queried anew on each get() call, and the factory keeps no
 * reference to a built service. Callers usually go through create(), which takes the providers in
 * the same order as the constructor.
 */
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
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class GatewayControllerServiceImpl_Factory implements Factory<GatewayControllerServiceImpl> {
  /**
   * The first three provider fields feed constructor arguments; the remaining five feed injection
   * after construction.
   */
  private final Provider<CmdWrapper> cmdWrapperProvider;

  private final Provider<GatewayExpansionWrapper> gatewayExpansionWrapperProvider;

  private final Provider<MinifttoCacheRequestHeaderBuilderHelper> minifttoCacheRequestHeaderBuilderHelperProvider;

  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  private final Provider<LocalTokenManager> localTokenManagerProvider;

  private final Provider<RestUtil> restUtilProvider;

  private final Provider<RequestQueue> requestQueueProvider;

  private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

  /**
   * Create() passes its arguments here in the same order. Neither method calls any provider; they
   * only store them.
   */
  public GatewayControllerServiceImpl_Factory(Provider<CmdWrapper> cmdWrapperProvider,
      Provider<GatewayExpansionWrapper> gatewayExpansionWrapperProvider,
      Provider<MinifttoCacheRequestHeaderBuilderHelper> minifttoCacheRequestHeaderBuilderHelperProvider,
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<LocalTokenManager> localTokenManagerProvider2,
      Provider<RestUtil> restUtilProvider2,
      Provider<RequestQueue> requestQueueProvider2,
      Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider2) {
    this.cmdWrapperProvider = cmdWrapperProvider;
    this.gatewayExpansionWrapperProvider = gatewayExpansionWrapperProvider;
    this.minifttoCacheRequestHeaderBuilderHelperProvider = minifttoCacheRequestHeaderBuilderHelperProvider;
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
    this.localTokenManagerProvider = localTokenManagerProvider2;
    this.restUtilProvider = restUtilProvider2;
    this.requestQueueProvider = requestQueueProvider2;
    this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider2;
  }

  /**
   * Constructor dependencies are resolved first, in argument order, then the five inherited
   * values. An exception from any provider propagates out of get(), and a half-wired instance is
   * dropped rather than returned.
   */
  @Override
  public GatewayControllerServiceImpl get() {
    // Only these three values reach the constructor, so the GatewayControllerServiceImpl
    // constructor cannot use the five fields injected below.
    GatewayControllerServiceImpl instance = newInstance(cmdWrapperProvider.get(), gatewayExpansionWrapperProvider.get(), minifttoCacheRequestHeaderBuilderHelperProvider.get());
    // Same five steps and order as GatewayControllerServiceImpl_MembersInjector.injectMembers(),
    // so both paths leave the inherited fields in the same state.
    BaseDelegateService_MembersInjector.injectBaseSharedPreferences(instance, baseSharedPreferencesProvider.get());
    BaseDelegateService_MembersInjector.injectLocalTokenManager(instance, localTokenManagerProvider.get());
    BaseDelegateService_MembersInjector.injectRestUtil(instance, restUtilProvider.get());
    BaseDelegateService_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
    BaseDelegateService_MembersInjector.injectMobileSDKInitialCache(instance, mobileSDKInitialCacheProvider.get());
    return instance;
  }

  public static GatewayControllerServiceImpl_Factory create(Provider<CmdWrapper> cmdWrapperProvider,
      Provider<GatewayExpansionWrapper> gatewayExpansionWrapperProvider2,
      Provider<MinifttoCacheRequestHeaderBuilderHelper> minifttoCacheRequestHeaderBuilderHelperProvider2,
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider2,
      Provider<LocalTokenManager> localTokenManagerProvider2,
      Provider<RestUtil> restUtilProvider2,
      Provider<RequestQueue> requestQueueProvider2,
      Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider2) {
    return new GatewayControllerServiceImpl_Factory(cmdWrapperProvider, gatewayExpansionWrapperProvider2, minifttoCacheRequestHeaderBuilderHelperProvider2, baseSharedPreferencesProvider2, localTokenManagerProvider2, restUtilProvider2, requestQueueProvider2, mobileSDKInitialCacheProvider2);
  }

  /**
   * Calling this directly bypasses the providers. The result holds only the three constructor
   * arguments, and the caller must inject the inherited fields itself, for example through
   * GatewayControllerServiceImpl_MembersInjector.
   */
  public static GatewayControllerServiceImpl newInstance(CmdWrapper cmdWrapper,
      GatewayExpansionWrapper gatewayExpansionWrapper,
      MinifttoCacheRequestHeaderBuilderHelper minifttoCacheRequestHeaderBuilderHelper) {
    return new GatewayControllerServiceImpl(cmdWrapper, gatewayExpansionWrapper, minifttoCacheRequestHeaderBuilderHelper);
  }
}
