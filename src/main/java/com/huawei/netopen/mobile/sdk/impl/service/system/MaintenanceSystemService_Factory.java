package com.huawei.netopen.mobile.sdk.impl.service.system;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.DeviceFeatureUtil;
import com.huawei.netopen.common.util.FileUtil;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.common.util.XCRestUtil;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.impl.service.system.wrapper.MaintenanceSystemWrapper;
import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter;
import com.huawei.netopen.mobile.sdk.wrapper.CommonWrapper;
import com.huawei.netopen.mobile.sdk.wrapper.SystemWrapper;

import dagger.internal.Factory;
import dagger.internal.e;

import unnamed.Provider2;

/**
 * Dagger factory for MaintenanceSystemService; the provider order here must match the service
 * constructor's parameter order.
 */
@e
public final class MaintenanceSystemService_Factory implements Factory<MaintenanceSystemService> {
  private final Provider2<BaseSharedPreferences> baseSharedPreferencesProvider;

  private final Provider2<XCAdapter> xcAdapterProvider;

  private final Provider2<CommonWrapper> commonWrapperProvider;

  private final Provider2<XCRestUtil> xcRestUtilProvider;

  private final Provider2<RestUtil> restUtilProvider;

  private final Provider2<FileUtil> fileUtilProvider;

  private final Provider2<SystemWrapper> systemWrapperProvider;

  private final Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

  private final Provider2<DeviceFeatureUtil> deviceFeatureUtilProvider;

  private final Provider2<MaintenanceSystemWrapper> maintenanceSystemWrapperProvider;

  public MaintenanceSystemService_Factory(
      Provider2<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider2<XCAdapter> xcAdapterProvider,
      Provider2<CommonWrapper> commonWrapperProvider,
      Provider2<XCRestUtil> xcRestUtilProvider,
      Provider2<RestUtil> restUtilProvider,
      Provider2<FileUtil> fileUtilProvider,
      Provider2<SystemWrapper> systemWrapperProvider,
      Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider,
      Provider2<DeviceFeatureUtil> deviceFeatureUtilProvider,
      Provider2<MaintenanceSystemWrapper> maintenanceSystemWrapperProvider) {
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
    this.xcAdapterProvider = xcAdapterProvider;
    this.commonWrapperProvider = commonWrapperProvider;
    this.xcRestUtilProvider = xcRestUtilProvider;
    this.restUtilProvider = restUtilProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.systemWrapperProvider = systemWrapperProvider;
    this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
    this.deviceFeatureUtilProvider = deviceFeatureUtilProvider;
    this.maintenanceSystemWrapperProvider = maintenanceSystemWrapperProvider;
  }

  @Override
  public MaintenanceSystemService get() {
    // Every dependency is fetched from its provider on each call, so each get builds a new service
    // unless the providers cache instances.
    return newInstance(
        baseSharedPreferencesProvider.get(),
        xcAdapterProvider.get(),
        commonWrapperProvider.get(),
        xcRestUtilProvider.get(),
        restUtilProvider.get(),
        fileUtilProvider.get(),
        systemWrapperProvider.get(),
        mobileSDKInitialCacheProvider.get(),
        deviceFeatureUtilProvider.get(),
        maintenanceSystemWrapperProvider.get());
  }

  public static MaintenanceSystemService_Factory create(
      Provider2<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider2<XCAdapter> xcAdapterProvider,
      Provider2<CommonWrapper> commonWrapperProvider,
      Provider2<XCRestUtil> xcRestUtilProvider,
      Provider2<RestUtil> restUtilProvider,
      Provider2<FileUtil> fileUtilProvider,
      Provider2<SystemWrapper> systemWrapperProvider,
      Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider,
      Provider2<DeviceFeatureUtil> deviceFeatureUtilProvider,
      Provider2<MaintenanceSystemWrapper> maintenanceSystemWrapperProvider) {
    return new MaintenanceSystemService_Factory(
        baseSharedPreferencesProvider,
        xcAdapterProvider,
        commonWrapperProvider,
        xcRestUtilProvider,
        restUtilProvider,
        fileUtilProvider,
        systemWrapperProvider,
        mobileSDKInitialCacheProvider,
        deviceFeatureUtilProvider,
        maintenanceSystemWrapperProvider);
  }

  /**
   * Pass-through to the constructor with the same ten arguments in the same order. If the
   * constructor changes, this factory must be regenerated to match.
   */
  public static MaintenanceSystemService newInstance(
      BaseSharedPreferences baseSharedPreferences,
      XCAdapter xcAdapter,
      CommonWrapper commonWrapper,
      XCRestUtil xcRestUtil,
      RestUtil restUtil,
      FileUtil fileUtil,
      SystemWrapper systemWrapper,
      MobileSDKInitialCache mobileSDKInitialCache,
      DeviceFeatureUtil deviceFeatureUtil,
      MaintenanceSystemWrapper maintenanceSystemWrapper) {
    return new MaintenanceSystemService(
        baseSharedPreferences,
        xcAdapter,
        commonWrapper,
        xcRestUtil,
        restUtil,
        fileUtil,
        systemWrapper,
        mobileSDKInitialCache,
        deviceFeatureUtil,
        maintenanceSystemWrapper);
  }
}
