/*
 * Dagger factory for LanDeviceWrapper that holds one provider per dependency. get asks each
 * provider for a value and passes the three to newInstance, which calls the constructor directly;
 * create only wraps the providers in a new factory.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper;

import com.huawei.netopen.common.util.WifiUtilFactory;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class LanDeviceWrapper_Factory implements Factory<LanDeviceWrapper> {
  private final Provider<CmdWrapper> cmdWrapperProvider;

  private final Provider<WifiUtilFactory> wifiUtilFactoryProvider;

  private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

  public LanDeviceWrapper_Factory(Provider<CmdWrapper> cmdWrapperProvider,
      Provider<WifiUtilFactory> wifiUtilFactoryProvider,
      Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
    this.cmdWrapperProvider = cmdWrapperProvider;
    this.wifiUtilFactoryProvider = wifiUtilFactoryProvider;
    this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
  }

  @Override
  public LanDeviceWrapper get() {
    // Providers are queried on every call, in the constructor's parameter order, so each get
    // yields a new wrapper; if any provider returns null, the constructor's Lombok checks throw
    // NullPointerException.
    return newInstance(cmdWrapperProvider.get(), wifiUtilFactoryProvider.get(), mobileSDKInitialCacheProvider.get());
  }

  public static LanDeviceWrapper_Factory create(Provider<CmdWrapper> cmdWrapperProvider,
      Provider<WifiUtilFactory> wifiUtilFactoryProvider,
      Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
    return new LanDeviceWrapper_Factory(cmdWrapperProvider, wifiUtilFactoryProvider, mobileSDKInitialCacheProvider);
  }

  public static LanDeviceWrapper newInstance(CmdWrapper cmdWrapper,
      WifiUtilFactory wifiUtilFactory, MobileSDKInitialCache mobileSDKInitialCache) {
    return new LanDeviceWrapper(cmdWrapper, wifiUtilFactory, mobileSDKInitialCache);
  }
}
