/*
 * Builds DeviceMetaService objects for Dagger. The factory holds a provider for a PluginManager
 * and one for a MobileSDKInitialCache. Each get() call draws one value from each and passes them,
 * in that order, to the DeviceMetaService constructor through newInstance.
 */
package com.huawei.netopen.mobile.sdk.impl.service.smarthome;

import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.plugin.PluginManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class DeviceMetaService_Factory implements Factory<DeviceMetaService> {
  private final Provider<PluginManager> pluginManagerProvider;

  private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

  public DeviceMetaService_Factory(Provider<PluginManager> pluginManagerProvider,
      Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
    this.pluginManagerProvider = pluginManagerProvider;
    this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
  }

  @Override
  public DeviceMetaService get() {
    // Both providers are queried again on every call, so whether two results share a PluginManager
    // or cache depends on how those providers are bound, not on this factory.
    return newInstance(pluginManagerProvider.get(), mobileSDKInitialCacheProvider.get());
  }

  public static DeviceMetaService_Factory create(
      Provider<PluginManager> pluginManagerProvider,
      Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
    return new DeviceMetaService_Factory(pluginManagerProvider, mobileSDKInitialCacheProvider);
  }

  /** Proxies {@link DeviceMetaService#DeviceMetaService(PluginManager,MobileSDKInitialCache)}. */
  public static DeviceMetaService newInstance(
      PluginManager pluginManager, MobileSDKInitialCache mobileSDKInitialCache) {
    return new DeviceMetaService(pluginManager, mobileSDKInitialCache);
  }
}
