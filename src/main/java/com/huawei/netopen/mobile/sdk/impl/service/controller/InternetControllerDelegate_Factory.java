/*
 * Builds InternetControllerDelegate instances for the dependency-injection graph by taking one
 * object from each of five providers and passing them to the delegate's constructor. The providers
 * are stored once, when the factory is constructed. Each get() call asks every provider again, so
 * whether delegates share a dependency depends on how that provider scopes its objects. The static
 * newInstance path lets callers that already hold the five objects build a delegate without any
 * providers.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.InternetControllerHelper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.InternetWrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class InternetControllerDelegate_Factory implements Factory<InternetControllerDelegate> {
  private final Provider<InternetControllerHelper> helperProvider;

  private final Provider<InternetWrapper> wrapperProvider;

  private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

  private final Provider<LocalTokenManager> localTokenManagerProvider;

  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  public InternetControllerDelegate_Factory(
      Provider<InternetControllerHelper> helperProvider,
      Provider<InternetWrapper> wrapperProvider,
      Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider,
      Provider<LocalTokenManager> localTokenManagerProvider,
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider) {
    this.helperProvider = helperProvider;
    this.wrapperProvider = wrapperProvider;
    this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
    this.localTokenManagerProvider = localTokenManagerProvider;
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
  }

  /**
   * Static entry point that only wraps the constructor and does no checking. A null provider shows
   * up only later, as a NullPointerException when get() calls it.
   */
  public static InternetControllerDelegate_Factory create(
      Provider<InternetControllerHelper> helperProvider,
      Provider<InternetWrapper> wrapperProvider,
      Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider,
      Provider<LocalTokenManager> localTokenManagerProvider,
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider) {
    return new InternetControllerDelegate_Factory(helperProvider, wrapperProvider, mobileSDKInitialCacheProvider, localTokenManagerProvider, baseSharedPreferencesProvider);
  }

  /**
   * The argument order must match the delegate constructor's parameter order: helper, wrapper,
   * cache, token manager, preferences.
   */
  public static InternetControllerDelegate newInstance(InternetControllerHelper helper,
      InternetWrapper wrapper, MobileSDKInitialCache mobileSDKInitialCache,
      LocalTokenManager localTokenManager, BaseSharedPreferences baseSharedPreferences) {
    return new InternetControllerDelegate(helper, wrapper, mobileSDKInitialCache, localTokenManager, baseSharedPreferences);
  }

  @Override
  public InternetControllerDelegate get() {
    // The providers are queried in field order on every call, and newInstance always constructs a
    // new delegate, so get() never returns a cached one.
    return newInstance(helperProvider.get(), wrapperProvider.get(), mobileSDKInitialCacheProvider.get(), localTokenManagerProvider.get(), baseSharedPreferencesProvider.get());
  }
}
