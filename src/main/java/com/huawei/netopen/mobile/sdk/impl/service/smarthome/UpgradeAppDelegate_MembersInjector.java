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

import dagger.internal.e;

import unnamed.MembersInjector;
import unnamed.Provider2;

/**
 * Injects the fields of an UpgradeAppDelegate. Every field setter it calls belongs to
 * PhonePluginUpdateDelegate_MembersInjector, so the fields it fills are the ones declared for
 * PhonePluginUpdateDelegate.
 */
@e
public final class UpgradeAppDelegate_MembersInjector implements MembersInjector<UpgradeAppDelegate> {
  /**
   * Each provider is kept unresolved and is only asked for a value when injectMembers runs, not
   * when this injector is built.
   */
  private final Provider2<UpgradeAppHelperFactory> upgradeAppHelperFactoryProvider;

  private final Provider2<PhonePluginUpdateHelperFactory> phonePluginUpdateHelperFactoryProvider;

  private final Provider2<XCAdapter> xcAdapterProvider;

  private final Provider2<UserSDKCache> userSDKCacheProvider;

  private final Provider2<PluginManager> pluginManagerProvider;

  private final Provider2<BaseSharedPreferences> baseSharedPreferencesProvider;

  private final Provider2<FileUtil> fileUtilProvider;

  private final Provider2<ZipUtil> zipUtilProvider;

  private final Provider2<RestUtil> restUtilProvider;

  private final Provider2<UpgradeAppUtil> upgradeAppUtilProvider;

  /**
   * The ten providers must be given in this exact order, because each parameter is stored in the
   * field with the same name.
   */
  public UpgradeAppDelegate_MembersInjector(

      Provider2<UpgradeAppHelperFactory> upgradeAppHelperFactoryProvider,

      Provider2<PhonePluginUpdateHelperFactory> phonePluginUpdateHelperFactoryProvider,

      Provider2<XCAdapter> xcAdapterProvider,

      Provider2<UserSDKCache> userSDKCacheProvider,

      Provider2<PluginManager> pluginManagerProvider,

      Provider2<BaseSharedPreferences> baseSharedPreferencesProvider,

      Provider2<FileUtil> fileUtilProvider,

      Provider2<ZipUtil> zipUtilProvider,

      Provider2<RestUtil> restUtilProvider,

      Provider2<UpgradeAppUtil> upgradeAppUtilProvider) {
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
   * This only forwards to the constructor, so the parameter order here must match it one for one.
   */
  public static MembersInjector<UpgradeAppDelegate> create(

      Provider2<UpgradeAppHelperFactory> upgradeAppHelperFactoryProvider,

      Provider2<PhonePluginUpdateHelperFactory> phonePluginUpdateHelperFactoryProvider,

      Provider2<XCAdapter> xcAdapterProvider,

      Provider2<UserSDKCache> userSDKCacheProvider,

      Provider2<PluginManager> pluginManagerProvider,

      Provider2<BaseSharedPreferences> baseSharedPreferencesProvider,

      Provider2<FileUtil> fileUtilProvider,

      Provider2<ZipUtil> zipUtilProvider,

      Provider2<RestUtil> restUtilProvider,

      Provider2<UpgradeAppUtil> upgradeAppUtilProvider) {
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
   * Each get() is called again on every injection. Whether two injected instances share an object
   * depends on how that provider is scoped.
   */
  @Override
  public void injectMembers(UpgradeAppDelegate instance) {
    // The values are set in declaration order. No setter here reads another field, so the order
    // has no effect on correctness.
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
