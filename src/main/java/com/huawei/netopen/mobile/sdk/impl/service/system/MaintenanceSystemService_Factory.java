/*
 * Dagger factory that builds MaintenanceSystemService from ten dependencies, each held as a
 * Provider. Callers obtain the factory through create, which just forwards the providers to the
 * constructor. get() then resolves every provider and hands the values to newInstance, which calls
 * the service constructor. Because providers are resolved at each get() rather than when the
 * factory is built, the factory can exist before its dependencies do, and any sharing of those
 * dependencies is left to the providers themselves.
 */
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
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class MaintenanceSystemService_Factory implements Factory<MaintenanceSystemService> {
  /**
   * Providers are stored unresolved; none is called until get(), so building the factory does no
   * dependency work.
   */
  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  private final Provider<XCAdapter> xcAdapterProvider;

  private final Provider<CommonWrapper> commonWrapperProvider;

  private final Provider<XCRestUtil> xcRestUtilProvider;

  private final Provider<RestUtil> restUtilProvider;

  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<SystemWrapper> systemWrapperProvider;

  private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

  private final Provider<DeviceFeatureUtil> deviceFeatureUtilProvider;

  private final Provider<MaintenanceSystemWrapper> maintenanceSystemWrapperProvider;

  public MaintenanceSystemService_Factory(
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<XCAdapter> xcAdapterProvider,
      Provider<CommonWrapper> commonWrapperProvider,
      Provider<XCRestUtil> xcRestUtilProvider,
      Provider<RestUtil> restUtilProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<SystemWrapper> systemWrapperProvider,
      Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider,
      Provider<DeviceFeatureUtil> deviceFeatureUtilProvider,
      Provider<MaintenanceSystemWrapper> maintenanceSystemWrapperProvider) {
    // Only stores the providers; nothing is checked here, so a null provider fails only when get()
    // reaches it.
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
    // Each call resolves all ten providers in declaration order and builds a new
    // MaintenanceSystemService, so two calls give two service instances. Whether the dependencies
    // inside them are shared depends on each provider.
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
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<XCAdapter> xcAdapterProvider,
      Provider<CommonWrapper> commonWrapperProvider,
      Provider<XCRestUtil> xcRestUtilProvider,
      Provider<RestUtil> restUtilProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<SystemWrapper> systemWrapperProvider,
      Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider,
      Provider<DeviceFeatureUtil> deviceFeatureUtilProvider,
      Provider<MaintenanceSystemWrapper> maintenanceSystemWrapperProvider) {
    // Static entry point equivalent to the constructor, with the same parameter order.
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
    // Passes the ten values positionally, so their order here must match the
    // MaintenanceSystemService constructor's parameter order. It can also be called on its own to
    // build the service without any providers.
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
