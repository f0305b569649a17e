/*
 * Fills the injectable fields of an UpgradeAppDelegate with ten dependencies: plugin update helper
 * factories, the XC adapter, the user cache, the plugin manager, preferences, file, zip and REST
 * utilities, and UpgradeAppUtil. One Provider per dependency comes in through the constructor or
 * the static create method and is kept in a final field. Each injectMembers call asks every
 * provider for a value once. It passes that value to the matching static setter of
 * PhonePluginUpdateDelegate_MembersInjector, so the setters used for this type come from that
 * class and are not declared here.
 */
package com.huawei.netopen.mobile.sdk.impl.service.smarthome;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.FileUtil;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.common.util.ZipUtil;
import com.huawei.netopen.mobile.sdk.UserSDKCache;
import com.huawei.netopen.mobile.sdk.impl.service.smarthome.helper.PhonePluginUpdateHelperFactory;
import com.huawei.netopen.mobile.sdk.impl.service.smarthome.helper.UpgradeAppHelperFactory;
import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter;
import com.huawei.netopen.mobile.sdk.plugin.PluginManager;

import dagger.internal.DaggerGenerated;

import dagger.MembersInjector;
import javax.inject.Provider;

@DaggerGenerated
public final class UpgradeAppDelegate_MembersInjector implements MembersInjector<UpgradeAppDelegate> {
  /**
   * Providers are stored here, not resolved. No dependency is fetched until injectMembers runs, so
   * a binding that cannot be satisfied only surfaces at injection time.
   */
  private final Provider<UpgradeAppHelperFactory> upgradeAppHelperFactoryProvider;

  private final Provider<PhonePluginUpdateHelperFactory> phonePluginUpdateHelperFactoryProvider;

  private final Provider<XCAdapter> xcAdapterProvider;

  private final Provider<UserSDKCache> userSDKCacheProvider;

  private final Provider<PluginManager> pluginManagerProvider;

  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<ZipUtil> zipUtilProvider;

  private final Provider<RestUtil> restUtilProvider;

  private final Provider<UpgradeAppUtil> upgradeAppUtilProvider;

  /**
   * The ten parameters are Provider types with distinct type arguments, so passing them in the
   * wrong order is a compile error, not a silent miswiring.
   */
  public UpgradeAppDelegate_MembersInjector(

      Provider<UpgradeAppHelperFactory> upgradeAppHelperFactoryProvider,

      Provider<PhonePluginUpdateHelperFactory> phonePluginUpdateHelperFactoryProvider,

      Provider<XCAdapter> xcAdapterProvider,

      Provider<UserSDKCache> userSDKCacheProvider,

      Provider<PluginManager> pluginManagerProvider,

      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,

      Provider<FileUtil> fileUtilProvider,

      Provider<ZipUtil> zipUtilProvider,

      Provider<RestUtil> restUtilProvider,

      Provider<UpgradeAppUtil> upgradeAppUtilProvider) {
    this.upgradeAppHelperFactoryProvider = upgradeAppHelperFactoryProvider;
    this.phonePluginUpdateHelperFactoryProvider = phonePluginUpdateHelperFactoryProvider;
    this.xcAdapterProvider = xcAdapterProvider;
    this.userSDKCacheProvider = userSDKCacheProvider;
    this.pluginManagerProvider = pluginManagerProvider;
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.zipUtilProvider = zipUtilProvider;
    this.restUtilProvider = restUtilProvider;
    this.upgradeAppUtilProvider = upgradeAppUtilProvider;
  }

  /**
   * Static entry point that only forwards to the constructor and hands back the result typed as
   * MembersInjector<UpgradeAppDelegate>.
   */
  public static MembersInjector<UpgradeAppDelegate> create(

      Provider<UpgradeAppHelperFactory> upgradeAppHelperFactoryProvider,

      Provider<PhonePluginUpdateHelperFactory> phonePluginUpdateHelperFactoryProvider,

      Provider<XCAdapter> xcAdapterProvider,

      Provider<UserSDKCache> userSDKCacheProvider,

      Provider<PluginManager> pluginManagerProvider,

      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,

      Provider<FileUtil> fileUtilProvider,

      Provider<ZipUtil> zipUtilProvider,

      Provider<RestUtil> restUtilProvider,

      Provider<UpgradeAppUtil> upgradeAppUtilProvider) {
    return new UpgradeAppDelegate_MembersInjector(
        upgradeAppHelperFactoryProvider,
        phonePluginUpdateHelperFactoryProvider,
        xcAdapterProvider,
        userSDKCacheProvider,
        pluginManagerProvider,
        baseSharedPreferencesProvider,
        fileUtilProvider,
        zipUtilProvider,
        restUtilProvider,
        upgradeAppUtilProvider);
  }

  /**
   * Calls get on every provider once per injected instance, so whether the delegate shares objects
   * with other consumers depends on how each provider is bound. The order is fixed, with the
   * helper factories first and UpgradeAppUtil last. An exception from one get leaves the later
   * fields unset.
   */
  @Override
  public void injectMembers(UpgradeAppDelegate instance) {
    PhonePluginUpdateDelegate_MembersInjector.injectUpgradeAppHelperFactory(instance, upgradeAppHelperFactoryProvider.get());
    PhonePluginUpdateDelegate_MembersInjector.injectPhonePluginUpdateHelperFactory(instance, phonePluginUpdateHelperFactoryProvider.get());
    PhonePluginUpdateDelegate_MembersInjector.injectXcAdapter(instance, xcAdapterProvider.get());
    PhonePluginUpdateDelegate_MembersInjector.injectUserSDKCache(instance, userSDKCacheProvider.get());
    PhonePluginUpdateDelegate_MembersInjector.injectPluginManager(instance, pluginManagerProvider.get());
    PhonePluginUpdateDelegate_MembersInjector.injectBaseSharedPreferences(instance, baseSharedPreferencesProvider.get());
    PhonePluginUpdateDelegate_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    PhonePluginUpdateDelegate_MembersInjector.injectZipUtil(instance, zipUtilProvider.get());
    PhonePluginUpdateDelegate_MembersInjector.injectRestUtil(instance, restUtilProvider.get());
    PhonePluginUpdateDelegate_MembersInjector.injectUpgradeAppUtil(instance, upgradeAppUtilProvider.get());
  }
}
