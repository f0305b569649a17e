/*
 * Dagger member injector for DeviceFeatureService. It holds one Provider per injected dependency
 * and, in injectMembers, calls get() on each to write the value into an instance that is already
 * constructed. The five base-class dependencies are set through
 * BaseDelegateService_MembersInjector, and commonWrapper and cmdWrapper are then set directly on
 * the protected fields. Injection has to finish before the service sends requests, because its
 * methods use localTokenManager, mobileSDKInitialCache, cmdWrapper and commonWrapper.
 */
package com.huawei.netopen.mobile.sdk.impl.service.devicefeature;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.network.RequestQueue;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService_MembersInjector;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;
import com.huawei.netopen.mobile.sdk.wrapper.CommonWrapper;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;

import dagger.MembersInjector;
import javax.inject.Provider;

@DaggerGenerated
public final class DeviceFeatureService_MembersInjector implements MembersInjector<DeviceFeatureService> {
  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  private final Provider<LocalTokenManager> localTokenManagerProvider;

  private final Provider<RestUtil> restUtilProvider;

  private final Provider<RequestQueue> requestQueueProvider;

  private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

  private final Provider<CommonWrapper> commonWrapperProvider;

  private final Provider<CmdWrapper> cmdWrapperProvider;

  /**
   * Providers are stored unevaluated; no dependency is obtained until injectMembers runs, and each
   * run obtains them again.
   */
  public DeviceFeatureService_MembersInjector(
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<LocalTokenManager> localTokenManagerProvider,
      Provider<RestUtil> restUtilProvider,
      Provider<RequestQueue> requestQueueProvider,
      Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider,
      Provider<CommonWrapper> commonWrapperProvider,
      Provider<CmdWrapper> cmdWrapperProvider) {
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
    this.localTokenManagerProvider = localTokenManagerProvider;
    this.restUtilProvider = restUtilProvider;
    this.requestQueueProvider = requestQueueProvider;
    this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
    this.commonWrapperProvider = commonWrapperProvider;
    this.cmdWrapperProvider = cmdWrapperProvider;
  }

  /**
   * Static factory with the same seven providers in the same order as the constructor; swapping
   * two of the same shape would mis-wire nothing at compile time only because each has a distinct
   * type.
   */
  public static MembersInjector<DeviceFeatureService> create(
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<LocalTokenManager> localTokenManagerProvider,
      Provider<RestUtil> restUtilProvider,
      Provider<RequestQueue> requestQueueProvider,
      Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider,
      Provider<CommonWrapper> commonWrapperProvider,
      Provider<CmdWrapper> cmdWrapperProvider) {
    return new DeviceFeatureService_MembersInjector(
        baseSharedPreferencesProvider,
        localTokenManagerProvider,
        restUtilProvider,
        requestQueueProvider,
        mobileSDKInitialCacheProvider,
        commonWrapperProvider,
        cmdWrapperProvider);
  }

  @InjectedFieldSignature(
      "com.huawei.netopen.mobile.sdk.impl.service.devicefeature.DeviceFeatureService.cmdWrapper")
  public static void injectCmdWrapper(DeviceFeatureService instance, CmdWrapper cmdWrapper) {
    instance.cmdWrapper = cmdWrapper;
  }

  @InjectedFieldSignature(
      "com.huawei.netopen.mobile.sdk.impl.service.devicefeature.DeviceFeatureService.commonWrapper")
  public static void injectCommonWrapper(DeviceFeatureService instance, CommonWrapper commonWrapper) {
    instance.commonWrapper = commonWrapper;
  }

  @Override
  public void injectMembers(DeviceFeatureService instance) {
    // These fields belong to BaseDelegateService, so the superclass injector's static setters are
    // used instead of assigning them here.
    BaseDelegateService_MembersInjector.injectBaseSharedPreferences(
        instance, baseSharedPreferencesProvider.get());
    BaseDelegateService_MembersInjector.injectLocalTokenManager(
        instance, localTokenManagerProvider.get());
    BaseDelegateService_MembersInjector.injectRestUtil(
        instance, restUtilProvider.get());
    BaseDelegateService_MembersInjector.injectRequestQueue(
        instance, requestQueueProvider.get());
    BaseDelegateService_MembersInjector.injectMobileSDKInitialCache(
        instance, mobileSDKInitialCacheProvider.get());
    // The subclass's own wrappers are set last, from their providers.
    injectCommonWrapper(instance, commonWrapperProvider.get());
    injectCmdWrapper(instance, cmdWrapperProvider.get());
  }
}
