/*
 * Builds ready-to-use XCDeviceFeatureService objects. get() first creates one through the
 * no-argument constructor, then sets five base delegate-service fields and the CommonWrapper and
 * CmdWrapper fields of DeviceFeatureService from the stored providers. Each get() call makes a new
 * service and queries every provider again. newInstance returns the bare object, before any of
 * those injection calls. That object is not ready to send requests, because sendGetFeatureListReq
 * reads mobileSDKInitialCache to choose between the maintenance and consumer endpoints.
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
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Stores seven providers; create only wraps them, and no dependency is fetched until get() runs.
 */
@DaggerGenerated
public final class XCDeviceFeatureService_Factory implements Factory<XCDeviceFeatureService> {
  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  private final Provider<LocalTokenManager> localTokenManagerProvider;

  private final Provider<RestUtil> restUtilProvider;

  private final Provider<RequestQueue> requestQueueProvider;

  private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

  /**
   * Only this provider and cmdWrapperProvider are specific to DeviceFeatureService; the other five
   * feed the base delegate-service layer.
   */
  private final Provider<CommonWrapper> commonWrapperProvider;

  private final Provider<CmdWrapper> cmdWrapperProvider;

  public XCDeviceFeatureService_Factory(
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

  public static XCDeviceFeatureService_Factory create(
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<LocalTokenManager> localTokenManagerProvider,
      Provider<RestUtil> restUtilProvider,
      Provider<RequestQueue> requestQueueProvider,
      Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider,
      Provider<CommonWrapper> commonWrapperProvider,
      Provider<CmdWrapper> cmdWrapperProvider) {
    return new XCDeviceFeatureService_Factory(
        baseSharedPreferencesProvider,
        localTokenManagerProvider,
        restUtilProvider,
        requestQueueProvider,
        mobileSDKInitialCacheProvider,
        commonWrapperProvider,
        cmdWrapperProvider);
  }

  /**
   * Calls the no-argument constructor and applies no injection, so the returned object lacks every
   * dependency that get() would set.
   */
  public static XCDeviceFeatureService newInstance() {
    return new XCDeviceFeatureService();
  }

  /**
   * Each call builds a new instance and calls get() on all seven providers again; the instance is
   * returned only after both groups of injection calls have run.
   */
  @Override
  public XCDeviceFeatureService get() {
    XCDeviceFeatureService instance = newInstance();
    BaseDelegateService_MembersInjector.injectBaseSharedPreferences(instance, baseSharedPreferencesProvider.get());
    BaseDelegateService_MembersInjector.injectLocalTokenManager(instance, localTokenManagerProvider.get());
    BaseDelegateService_MembersInjector.injectRestUtil(instance, restUtilProvider.get());
    BaseDelegateService_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
    BaseDelegateService_MembersInjector.injectMobileSDKInitialCache(instance, mobileSDKInitialCacheProvider.get());
    // The two wrappers are set last, after the base-class fields, through
    // DeviceFeatureService_MembersInjector.
    DeviceFeatureService_MembersInjector.injectCommonWrapper(instance, commonWrapperProvider.get());
    DeviceFeatureService_MembersInjector.injectCmdWrapper(instance, cmdWrapperProvider.get());
    return instance;
  }
}
