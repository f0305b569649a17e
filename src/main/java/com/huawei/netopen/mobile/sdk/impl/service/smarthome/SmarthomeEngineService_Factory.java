/*
 * Builds SmarthomeEngineService objects for Dagger from six providers: shared preferences, user
 * cache, JS bridge factory, initial cache, plugin manager and an UpgradeAppDelegate. Each get()
 * call draws one value from every provider and hands all six to newInstance, which calls the
 * service constructor in the same fixed order. The factory keeps no state besides the providers,
 * so it can be reused. Whether results share dependencies depends on how those providers are
 * bound.
 */
package com.huawei.netopen.mobile.sdk.impl.service.smarthome;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.webviewbridge.AppJSBridgeFactory;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.UserSDKCache;
import com.huawei.netopen.mobile.sdk.plugin.PluginManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SmarthomeEngineService_Factory implements Factory<SmarthomeEngineService> {
  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  private final Provider<UserSDKCache> userSDKCacheProvider;

  private final Provider<AppJSBridgeFactory> appJSBridgeFactoryProvider;

  private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

  private final Provider<PluginManager> pluginManagerProvider;

  /**
   * Supplies an UpgradeAppDelegate despite the field name; its value goes to the sixth and last
   * constructor argument.
   */
  private final Provider<UpgradeAppDelegate> upgradeAppServiceProvider;

  public SmarthomeEngineService_Factory(
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<UserSDKCache> userSDKCacheProvider,
      Provider<AppJSBridgeFactory> appJSBridgeFactoryProvider,
      Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider,
      Provider<PluginManager> pluginManagerProvider,
      Provider<UpgradeAppDelegate> upgradeAppServiceProvider) {
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
    this.userSDKCacheProvider = userSDKCacheProvider;
    this.appJSBridgeFactoryProvider = appJSBridgeFactoryProvider;
    this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
    this.pluginManagerProvider = pluginManagerProvider;
    this.upgradeAppServiceProvider = upgradeAppServiceProvider;
  }

  @Override
  public SmarthomeEngineService get() {
    // Provider calls run left to right in argument order, so the shared preferences value is
    // obtained first. If any provider throws, no service is built and the values already obtained
    // are simply dropped.
    return newInstance(
        baseSharedPreferencesProvider.get(),
        userSDKCacheProvider.get(),
        appJSBridgeFactoryProvider.get(),
        mobileSDKInitialCacheProvider.get(),
        pluginManagerProvider.get(),
        upgradeAppServiceProvider.get());
  }

  /**
   * Convenience entry point that only wraps the providers; no dependency is created until get() is
   * called.
   */
  public static SmarthomeEngineService_Factory create(
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<UserSDKCache> userSDKCacheProvider,
      Provider<AppJSBridgeFactory> appJSBridgeFactoryProvider,
      Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider,
      Provider<PluginManager> pluginManagerProvider,
      Provider<UpgradeAppDelegate> upgradeAppServiceProvider) {
    return new SmarthomeEngineService_Factory(
        baseSharedPreferencesProvider,
        userSDKCacheProvider,
        appJSBridgeFactoryProvider,
        mobileSDKInitialCacheProvider,
        pluginManagerProvider,
        upgradeAppServiceProvider);
  }

  /**
   * Proxies {@link SmarthomeEngineService#SmarthomeEngineService(BaseSharedPreferences,UserSDKCache,AppJSBridgeFactory,MobileSDKInitialCache,PluginManager,UpgradeAppDelegate)}.
   */
  public static SmarthomeEngineService newInstance(
      BaseSharedPreferences baseSharedPreferences,
      UserSDKCache userSDKCache,
      AppJSBridgeFactory appJSBridgeFactory,
      MobileSDKInitialCache mobileSDKInitialCache,
      PluginManager pluginManager,
      UpgradeAppDelegate upgradeAppService) {
    // Argument order here must mirror the constructor's parameter list, since the arguments are
    // matched by position.
    return new SmarthomeEngineService(
        baseSharedPreferences,
        userSDKCache,
        appJSBridgeFactory,
        mobileSDKInitialCache,
        pluginManager,
        upgradeAppService);
  }
}
