/*
 * Supplies LocalGatewayControllerDelegate objects through Dagger's Factory interface. It holds one
 * Provider per constructor dependency, and get() resolves them all in constructor order and calls
 * newInstance, which runs the delegate's constructor. Because that constructor checks every
 * argument, any provider that returns null makes get() throw IllegalArgumentException. create
 * wraps seven providers in a new factory. newInstance builds a delegate directly from resolved
 * values.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.NetworkUtils;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.JudgeLocalNetworkCallbackFactory;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.LoginAssignedGatewayCallbackFactory;
import com.huawei.netopen.mobile.sdk.impl.service.user.BaseUserDelegateService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class LocalGatewayControllerDelegate_Factory implements Factory<LocalGatewayControllerDelegate> {
  /**
   * The provider fields follow the delegate constructor's parameter order, not the order of the
   * delegate's own fields; for example, networkUtils comes second here but is declared last in the
   * delegate.
   */
  private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<LocalTokenManager> localTokenManagerProvider;

  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  private final Provider<BaseUserDelegateService> baseUserDelegateServiceProvider;

  private final Provider<JudgeLocalNetworkCallbackFactory> judgeLocalNetworkCallbackFactoryProvider;

  private final Provider<LoginAssignedGatewayCallbackFactory> loginAssignedGatewayCallbackFactoryProvider;

  /**
   * Stores the providers without calling any of them, so nothing is resolved and nothing is
   * null-checked until get() runs.
   */
  public LocalGatewayControllerDelegate_Factory(
      Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<LocalTokenManager> localTokenManagerProvider,
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<BaseUserDelegateService> baseUserDelegateServiceProvider,
      Provider<JudgeLocalNetworkCallbackFactory> judgeLocalNetworkCallbackFactoryProvider,
      Provider<LoginAssignedGatewayCallbackFactory> loginAssignedGatewayCallbackFactoryProvider) {
    this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.localTokenManagerProvider = localTokenManagerProvider;
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
    this.baseUserDelegateServiceProvider = baseUserDelegateServiceProvider;
    this.judgeLocalNetworkCallbackFactoryProvider = judgeLocalNetworkCallbackFactoryProvider;
    this.loginAssignedGatewayCallbackFactoryProvider = loginAssignedGatewayCallbackFactoryProvider;
  }

  @Override
  public LocalGatewayControllerDelegate get() {
    // Each call resolves all seven providers again and builds a new delegate; whether the
    // dependencies are shared between delegates depends on the providers' scope.
    return newInstance(mobileSDKInitialCacheProvider.get(), networkUtilsProvider.get(), localTokenManagerProvider.get(), baseSharedPreferencesProvider.get(), baseUserDelegateServiceProvider.get(), judgeLocalNetworkCallbackFactoryProvider.get(), loginAssignedGatewayCallbackFactoryProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same providers in the same order.
   */
  public static LocalGatewayControllerDelegate_Factory create(
      Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<LocalTokenManager> localTokenManagerProvider,
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<BaseUserDelegateService> baseUserDelegateServiceProvider,
      Provider<JudgeLocalNetworkCallbackFactory> judgeLocalNetworkCallbackFactoryProvider,
      Provider<LoginAssignedGatewayCallbackFactory> loginAssignedGatewayCallbackFactoryProvider) {
    return new LocalGatewayControllerDelegate_Factory(mobileSDKInitialCacheProvider, networkUtilsProvider, localTokenManagerProvider, baseSharedPreferencesProvider, baseUserDelegateServiceProvider, judgeLocalNetworkCallbackFactoryProvider, loginAssignedGatewayCallbackFactoryProvider);
  }

  /**
   * Calls the delegate constructor directly, so its null checks still apply: a null argument
   * raises IllegalArgumentException naming the first null parameter, checked in parameter order.
   */
  public static LocalGatewayControllerDelegate newInstance(
      MobileSDKInitialCache mobileSDKInitialCache, NetworkUtils networkUtils,
      LocalTokenManager localTokenManager, BaseSharedPreferences baseSharedPreferences,
      BaseUserDelegateService baseUserDelegateService,
      JudgeLocalNetworkCallbackFactory judgeLocalNetworkCallbackFactory,
      LoginAssignedGatewayCallbackFactory loginAssignedGatewayCallbackFactory) {
    return new LocalGatewayControllerDelegate(mobileSDKInitialCache, networkUtils, localTokenManager, baseSharedPreferences, baseUserDelegateService, judgeLocalNetworkCallbackFactory, loginAssignedGatewayCallbackFactory);
  }
}
