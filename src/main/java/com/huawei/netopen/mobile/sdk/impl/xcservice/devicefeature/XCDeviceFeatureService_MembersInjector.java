/*
 * Fills the dependency fields of an XCDeviceFeatureService that already exists, using the same
 * seven providers as XCDeviceFeatureService_Factory. injectMembers takes one value from each
 * provider and hands it to the static setters. The five base delegate-service fields go through
 * BaseDelegateService_MembersInjector, then CommonWrapper and CmdWrapper go through
 * DeviceFeatureService_MembersInjector. Unlike the factory, this class never constructs the
 * service, so it suits objects created elsewhere that still need their fields set before use.
 */
package com.huawei.netopen.mobile.sdk.impl.xcservice.devicefeature;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.impl.service.devicefeature.DeviceFeatureService_MembersInjector;
import com.huawei.netopen.mobile.sdk.network.RequestQueue;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService_MembersInjector;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;
import com.huawei.netopen.mobile.sdk.wrapper.CommonWrapper;

import dagger.internal.DaggerGenerated;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Its injectMembers makes the same seven calls, in the same order, as the factory's get(), so both
 * paths leave an instance with the same fields set.
 */
@DaggerGenerated
public final class XCDeviceFeatureService_MembersInjector implements MembersInjector<XCDeviceFeatureService> {
  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  private final Provider<LocalTokenManager> localTokenManagerProvider;

  private final Provider<RestUtil> restUtilProvider;

  private final Provider<RequestQueue> requestQueueProvider;

  private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

  private final Provider<CommonWrapper> commonWrapperProvider;

  private final Provider<CmdWrapper> cmdWrapperProvider;

  public XCDeviceFeatureService_MembersInjector(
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
   * Returns the injector as the MembersInjector interface without checking arguments; a null
   * provider surfaces only as a failure inside injectMembers.
   */
  public static MembersInjector<XCDeviceFeatureService> create(
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<LocalTokenManager> localTokenManagerProvider,
      Provider<RestUtil> restUtilProvider,
      Provider<RequestQueue> requestQueueProvider,
      Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider,
      Provider<CommonWrapper> commonWrapperProvider,
      Provider<CmdWrapper> cmdWrapperProvider) {
    return new XCDeviceFeatureService_MembersInjector(
        baseSharedPreferencesProvider,
        localTokenManagerProvider,
        restUtilProvider,
        requestQueueProvider,
        mobileSDKInitialCacheProvider,
        commonWrapperProvider,
        cmdWrapperProvider);
  }

  /**
   * Works on a caller-supplied instance rather than creating one; calling it twice on one instance
   * queries every provider again and sets the fields from the new values.
   */
  @Override
  public void injectMembers(XCDeviceFeatureService instance) {
    BaseDelegateService_MembersInjector.injectBaseSharedPreferences(instance, baseSharedPreferencesProvider.get());
    BaseDelegateService_MembersInjector.injectLocalTokenManager(instance, localTokenManagerProvider.get());
    BaseDelegateService_MembersInjector.injectRestUtil(instance, restUtilProvider.get());
    BaseDelegateService_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
    BaseDelegateService_MembersInjector.injectMobileSDKInitialCache(instance, mobileSDKInitialCacheProvider.get());
    // The two wrapper fields come after the five base-class fields, matching the order used in the
    // factory.
    DeviceFeatureService_MembersInjector.injectCommonWrapper(instance, commonWrapperProvider.get());
    DeviceFeatureService_MembersInjector.injectCmdWrapper(instance, cmdWrapperProvider.get());
  }
}
