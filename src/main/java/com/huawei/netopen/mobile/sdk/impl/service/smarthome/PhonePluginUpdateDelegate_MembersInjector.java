/*
 * Fills the ten injected fields of an already constructed PhonePluginUpdateDelegate: the upgrade
 * and plugin update helper factories, the XC adapter, the user cache, the plugin manager, shared
 * preferences, and the file, zip, REST and upgrade utilities. The injector keeps one provider per
 * field. injectMembers pulls a value from each provider and hands it to a matching static inject
 * method that writes the field directly. Because those writes are plain field assignments from
 * this package, the target fields must stay visible to it, and the delegate must exist before
 * injectMembers runs.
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
import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Holds no state besides its final provider fields, so one injector can be reused for any number
 * of delegate instances, and every injection asks the providers again.
 */
@DaggerGenerated
public final class PhonePluginUpdateDelegate_MembersInjector
    implements MembersInjector<PhonePluginUpdateDelegate> {
  /**
   * Each provider field is read only in injectMembers, and the injector never keeps the values the
   * providers return.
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

  /**
   * UpgradeAppUtil is resolved from this package, unlike FileUtil, ZipUtil and RestUtil, which
   * come from the common util package.
   */
  private final Provider<UpgradeAppUtil> upgradeAppUtilProvider;

  /**
   * Stores the providers without calling them, so building the injector creates no dependencies;
   * values are obtained only later, in injectMembers.
   */
  public PhonePluginUpdateDelegate_MembersInjector(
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
    // These are assignments only and no argument is checked for null, so a missing provider
    // surfaces later as a NullPointerException when injectMembers calls get() on it.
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

  @Override
  public void injectMembers(PhonePluginUpdateDelegate instance) {
    // Fields are filled in this fixed order, with one provider call each. If any provider throws,
    // the fields before it are already set and those after it keep their earlier values, leaving
    // the delegate partly injected. A null instance fails with a NullPointerException on this
    // first assignment, after the first provider has already run.
    injectUpgradeAppHelperFactory(instance, upgradeAppHelperFactoryProvider.get());
    injectPhonePluginUpdateHelperFactory(instance, phonePluginUpdateHelperFactoryProvider.get());
    injectXcAdapter(instance, xcAdapterProvider.get());
    injectUserSDKCache(instance, userSDKCacheProvider.get());
    injectPluginManager(instance, pluginManagerProvider.get());
    injectBaseSharedPreferences(instance, baseSharedPreferencesProvider.get());
    injectFileUtil(instance, fileUtilProvider.get());
    injectZipUtil(instance, zipUtilProvider.get());
    injectRestUtil(instance, restUtilProvider.get());
    // Because it is written last, upgradeAppUtil is still unset, or still holds its earlier value,
    // while each of the other nine providers runs.
    injectUpgradeAppUtil(instance, upgradeAppUtilProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor; it returns the interface type, so
   * callers depend only on MembersInjector.
   */
  public static MembersInjector<PhonePluginUpdateDelegate> create(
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
    return new PhonePluginUpdateDelegate_MembersInjector(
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
   * Injects {@link PhonePluginUpdateDelegate#upgradeAppHelperFactory}.
   */
  @InjectedFieldSignature(
      "com.huawei.netopen.mobile.sdk.impl.service.smarthome.PhonePluginUpdateDelegate.upgradeAppHelperFactory")
  public static void injectUpgradeAppHelperFactory(
      PhonePluginUpdateDelegate instance,
      UpgradeAppHelperFactory upgradeAppHelperFactory) {
    // Each static inject method performs one direct assignment with no null check, so passing null
    // clears the field. They can also be called alone to set a single field without going through
    // the providers.
    instance.upgradeAppHelperFactory = upgradeAppHelperFactory;
  }

  /**
   * Injects {@link PhonePluginUpdateDelegate#phonePluginUpdateHelperFactory}.
   */
  @InjectedFieldSignature(
      "com.huawei.netopen.mobile.sdk.impl.service.smarthome.PhonePluginUpdateDelegate.phonePluginUpdateHelperFactory")
  public static void injectPhonePluginUpdateHelperFactory(
      PhonePluginUpdateDelegate instance,
      PhonePluginUpdateHelperFactory phonePluginUpdateHelperFactory) {
    instance.phonePluginUpdateHelperFactory = phonePluginUpdateHelperFactory;
  }

  /**
   * Injects {@link PhonePluginUpdateDelegate#xcAdapter}.
   */
  @InjectedFieldSignature(
      "com.huawei.netopen.mobile.sdk.impl.service.smarthome.PhonePluginUpdateDelegate.xcAdapter")
  public static void injectXcAdapter(
      PhonePluginUpdateDelegate instance, XCAdapter xcAdapter) {
    instance.xcAdapter = xcAdapter;
  }

  /**
   * Injects {@link PhonePluginUpdateDelegate#userSDKCache}.
   */
  @InjectedFieldSignature(
      "com.huawei.netopen.mobile.sdk.impl.service.smarthome.PhonePluginUpdateDelegate.userSDKCache")
  public static void injectUserSDKCache(
      PhonePluginUpdateDelegate instance, UserSDKCache userSDKCache) {
    instance.userSDKCache = userSDKCache;
  }

  /**
   * Injects {@link PhonePluginUpdateDelegate#pluginManager}.
   */
  @InjectedFieldSignature(
      "com.huawei.netopen.mobile.sdk.impl.service.smarthome.PhonePluginUpdateDelegate.pluginManager")
  public static void injectPluginManager(
      PhonePluginUpdateDelegate instance, PluginManager pluginManager) {
    instance.pluginManager = pluginManager;
  }

  /**
   * Injects {@link PhonePluginUpdateDelegate#baseSharedPreferences}.
   */
  @InjectedFieldSignature(
      "com.huawei.netopen.mobile.sdk.impl.service.smarthome.PhonePluginUpdateDelegate.baseSharedPreferences")
  public static void injectBaseSharedPreferences(
      PhonePluginUpdateDelegate instance,
      BaseSharedPreferences baseSharedPreferences) {
    instance.baseSharedPreferences = baseSharedPreferences;
  }

  /**
   * Injects {@link PhonePluginUpdateDelegate#fileUtil}.
   */
  @InjectedFieldSignature(
      "com.huawei.netopen.mobile.sdk.impl.service.smarthome.PhonePluginUpdateDelegate.fileUtil")
  public static void injectFileUtil(
      PhonePluginUpdateDelegate instance, FileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }

  /**
   * Injects {@link PhonePluginUpdateDelegate#zipUtil}.
   */
  @InjectedFieldSignature(
      "com.huawei.netopen.mobile.sdk.impl.service.smarthome.PhonePluginUpdateDelegate.zipUtil")
  public static void injectZipUtil(
      PhonePluginUpdateDelegate instance, ZipUtil zipUtil) {
    instance.zipUtil = zipUtil;
  }

  /**
   * Injects {@link PhonePluginUpdateDelegate#restUtil}.
   */
  @InjectedFieldSignature(
      "com.huawei.netopen.mobile.sdk.impl.service.smarthome.PhonePluginUpdateDelegate.restUtil")
  public static void injectRestUtil(
      PhonePluginUpdateDelegate instance, RestUtil restUtil) {
    instance.restUtil = restUtil;
  }

  /**
   * Injects {@link PhonePluginUpdateDelegate#upgradeAppUtil}.
   */
  @InjectedFieldSignature(
      "com.huawei.netopen.mobile.sdk.impl.service.smarthome.PhonePluginUpdateDelegate.upgradeAppUtil")
  public static void injectUpgradeAppUtil(
      PhonePluginUpdateDelegate instance, UpgradeAppUtil upgradeAppUtil) {
    // Like the other setters, this overwrites any value already present, so running injectMembers
    // twice on one delegate replaces all ten fields with fresh provider results.
    instance.upgradeAppUtil = upgradeAppUtil;
  }
}
