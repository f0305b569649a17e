/*
 * Sets the dependency fields of an existing MaintenanceAppServiceSDK instance from thirteen
 * Provider objects that are passed in once through the constructor or create. injectMembers goes
 * through the fields in a fixed order. It takes seven values from their providers right away and
 * wraps the other six in a Lazy, which resolves on first use. Each step hands its value to a
 * static inject method that makes one direct field assignment. Because of this, the target fields
 * cannot be private, and any one field can also be set on its own by calling its static method.
 */
package com.huawei.netopen.mobile.sdk.impl;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.CommonUtil;
import com.huawei.netopen.common.util.KeyStoreUtil;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.network.OkHttpQueue;
import com.huawei.netopen.mobile.sdk.network.SSLCertificateManager;
import com.huawei.netopen.mobile.sdk.plugin.PluginManager;
import com.huawei.netopen.mobile.sdk.service.ServiceRepository;
import com.huawei.netopen.mobile.sdk.wrapper.LoginWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.Lazy;

/**
 * Holds no state except the providers, so one injector can fill any number of instances, and each
 * call reads from the providers again.
 */
@DaggerGenerated
public final class MaintenanceAppServiceSDK_MembersInjector implements MembersInjector<MaintenanceAppServiceSDK> {
  /**
   * Its get() is called on every injectMembers call, so this provider and the other eagerly read
   * ones must be able to supply a value at injection time.
   */
  private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  private final Provider<CommonUtil> commonUtilProvider;

  /**
   * Paired with sslCertificateManagerProvider below, which has the same type. This one feeds the
   * eagerly set certificateManager field, and the other feeds a Lazy field. Whether both give the
   * same object depends on how the providers are bound.
   */
  private final Provider<SSLCertificateManager> certificateManagerProvider;

  private final Provider<PluginManager> pluginManagerProvider;

  private final Provider<KeyStoreUtil> keyStoreUtilProvider;

  private final Provider<LoginWrapper> loginWrapperProvider;

  private final Provider<RestUtil> restUtilProvider;

  private final Provider<SSLCertificateManager> sslCertificateManagerProvider;

  private final Provider<OkHttpQueue> okHttpQueueProvider;

  /**
   * Provides the helper object, which the instance only ever receives wrapped in a Lazy.
   */
  private final Provider<NceFanAppServiceSDKHelper> helperProvider;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  private final Provider<NceFanServiceSDKUtil> nceFanSDKImplUtilProvider;

  /**
   * Parameter order must match create and the order the fields are declared in, because two
   * parameters share the SSLCertificateManager type and the compiler cannot catch them being
   * swapped.
   */
  public MaintenanceAppServiceSDK_MembersInjector(
      Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider,
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<CommonUtil> commonUtilProvider,
      Provider<SSLCertificateManager> certificateManagerProvider,
      Provider<PluginManager> pluginManagerProvider,
      Provider<KeyStoreUtil> keyStoreUtilProvider,
      Provider<LoginWrapper> loginWrapperProvider,
      Provider<RestUtil> restUtilProvider,
      Provider<SSLCertificateManager> sslCertificateManagerProvider,
      Provider<OkHttpQueue> okHttpQueueProvider,
      Provider<NceFanAppServiceSDKHelper> helperProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<NceFanServiceSDKUtil> nceFanSDKImplUtilProvider) {
    this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
    this.commonUtilProvider = commonUtilProvider;
    this.certificateManagerProvider = certificateManagerProvider;
    this.pluginManagerProvider = pluginManagerProvider;
    this.keyStoreUtilProvider = keyStoreUtilProvider;
    this.loginWrapperProvider = loginWrapperProvider;
    this.restUtilProvider = restUtilProvider;
    this.sslCertificateManagerProvider = sslCertificateManagerProvider;
    this.okHttpQueueProvider = okHttpQueueProvider;
    this.helperProvider = helperProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.nceFanSDKImplUtilProvider = nceFanSDKImplUtilProvider;
  }

  /**
   * A static factory that only forwards its arguments to the constructor, so the same order rule
   * for the two SSLCertificateManager providers applies here.
   */
  public static MembersInjector<MaintenanceAppServiceSDK> create(
      Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider,
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<CommonUtil> commonUtilProvider,
      Provider<SSLCertificateManager> certificateManagerProvider,
      Provider<PluginManager> pluginManagerProvider,
      Provider<KeyStoreUtil> keyStoreUtilProvider,
      Provider<LoginWrapper> loginWrapperProvider,
      Provider<RestUtil> restUtilProvider,
      Provider<SSLCertificateManager> sslCertificateManagerProvider,
      Provider<OkHttpQueue> okHttpQueueProvider,
      Provider<NceFanAppServiceSDKHelper> helperProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<NceFanServiceSDKUtil> nceFanSDKImplUtilProvider) {
    return new MaintenanceAppServiceSDK_MembersInjector(mobileSDKInitialCacheProvider, baseSharedPreferencesProvider, commonUtilProvider, certificateManagerProvider, pluginManagerProvider, keyStoreUtilProvider, loginWrapperProvider, restUtilProvider, sslCertificateManagerProvider, okHttpQueueProvider, helperProvider, serviceRepositoryProvider, nceFanSDKImplUtilProvider);
  }

  /**
   * Expects a non-null instance, because every inject method dereferences it. Calling this again
   * on the same instance replaces every field with fresh values or fresh Lazy wrappers.
   */
  @Override
  public void injectMembers(MaintenanceAppServiceSDK instance) {
    // The eager get() calls run in the order written. If one provider throws, the fields after it
    // stay unset, while the fields before it are already assigned.
    injectMobileSDKInitialCache(instance, mobileSDKInitialCacheProvider.get());
    injectBaseSharedPreferences(instance, baseSharedPreferencesProvider.get());
    injectCommonUtil(instance, commonUtilProvider.get());
    injectCertificateManager(instance, certificateManagerProvider.get());
    injectPluginManager(instance, pluginManagerProvider.get());
    injectKeyStoreUtil(instance, keyStoreUtilProvider.get());
    // DoubleCheck.lazy wraps the provider so the first get() on the Lazy calls the provider and
    // later calls return that cached value. Each injectMembers call makes a new wrapper, so two
    // instances do not share one cached value.
    injectLoginWrapper(instance, DoubleCheck.lazy(loginWrapperProvider));
    injectRestUtil(instance, DoubleCheck.lazy(restUtilProvider));
    injectSslCertificateManager(instance, DoubleCheck.lazy(sslCertificateManagerProvider));
    injectOkHttpQueue(instance, DoubleCheck.lazy(okHttpQueueProvider));
    injectHelper(instance, DoubleCheck.lazy(helperProvider));
    // Unlike its neighbours, serviceRepository is resolved eagerly here, so its provider runs
    // during injection even though it sits among the Lazy fields.
    injectServiceRepository(instance, serviceRepositoryProvider.get());
    injectNceFanSDKImplUtil(instance, DoubleCheck.lazy(nceFanSDKImplUtilProvider));
  }

  /**
   * The annotation names the target field as a string, so renaming the field in
   * MaintenanceAppServiceSDK means updating this string along with the assignment.
   */
  @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.impl.MaintenanceAppServiceSDK.mobileSDKInitialCache")
  public static void injectMobileSDKInitialCache(MaintenanceAppServiceSDK instance,
      MobileSDKInitialCache mobileSDKInitialCache) {
    // Assigns the value as given, with no null check, so whatever the provider returned ends up in
    // the field.
    instance.mobileSDKInitialCache = mobileSDKInitialCache;
  }

  @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.impl.MaintenanceAppServiceSDK.baseSharedPreferences")
  public static void injectBaseSharedPreferences(MaintenanceAppServiceSDK instance,
      BaseSharedPreferences baseSharedPreferences) {
    instance.baseSharedPreferences = baseSharedPreferences;
  }

  @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.impl.MaintenanceAppServiceSDK.commonUtil")
  public static void injectCommonUtil(MaintenanceAppServiceSDK instance,
      CommonUtil commonUtil) {
    instance.commonUtil = commonUtil;
  }

  @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.impl.MaintenanceAppServiceSDK.certificateManager")
  public static void injectCertificateManager(MaintenanceAppServiceSDK instance,
      SSLCertificateManager certificateManager) {
    // Sets the eager SSLCertificateManager field. The Lazy one of the same type is set separately
    // by injectSslCertificateManager.
    instance.certificateManager = certificateManager;
  }

  @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.impl.MaintenanceAppServiceSDK.pluginManager")
  public static void injectPluginManager(MaintenanceAppServiceSDK instance,
      PluginManager pluginManager) {
    instance.pluginManager = pluginManager;
  }

  @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.impl.MaintenanceAppServiceSDK.keyStoreUtil")
  public static void injectKeyStoreUtil(MaintenanceAppServiceSDK instance,
      KeyStoreUtil keyStoreUtil) {
    // The last of the plain-type assignments. The methods from injectLoginWrapper onward take Lazy
    // arguments, except injectServiceRepository.
    instance.keyStoreUtil = keyStoreUtil;
  }

  /**
   * From here on, some fields take a Lazy instead of the value itself, so the instance
   * resolves them when they are used. Changing one of these fields to a plain type also means
   * changing its call in injectMembers from DoubleCheck.lazy to get().
   */
  @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.impl.MaintenanceAppServiceSDK.loginWrapper")
  public static void injectLoginWrapper(MaintenanceAppServiceSDK instance,
      Lazy<LoginWrapper> loginWrapper) {
    instance.loginWrapper = loginWrapper;
  }

  @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.impl.MaintenanceAppServiceSDK.restUtil")
  public static void injectRestUtil(MaintenanceAppServiceSDK instance,
      Lazy<RestUtil> restUtil) {
    // Stores the Lazy wrapper itself. RestUtil is created only when the instance first calls get()
    // on it.
    instance.restUtil = restUtil;
  }

  @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.impl.MaintenanceAppServiceSDK.sslCertificateManager")
  public static void injectSslCertificateManager(MaintenanceAppServiceSDK instance,
      Lazy<SSLCertificateManager> sslCertificateManager) {
    // Stores the Lazy for the second SSLCertificateManager. Its provider is not called until the
    // instance reads through this wrapper.
    instance.sslCertificateManager = sslCertificateManager;
  }

  @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.impl.MaintenanceAppServiceSDK.okHttpQueue")
  public static void injectOkHttpQueue(MaintenanceAppServiceSDK instance,
      Lazy<OkHttpQueue> okHttpQueue) {
    // Stores the Lazy for OkHttpQueue, so building the queue waits until the instance first uses
    // it.
    instance.okHttpQueue = okHttpQueue;
  }

  @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.impl.MaintenanceAppServiceSDK.helper")
  public static void injectHelper(MaintenanceAppServiceSDK instance,
      Lazy<NceFanAppServiceSDKHelper> helper) {
    // Stores the Lazy helper. The helper's provider is not touched while injectMembers runs.
    instance.helper = helper;
  }

  @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.impl.MaintenanceAppServiceSDK.serviceRepository")
  public static void injectServiceRepository(MaintenanceAppServiceSDK instance,
      ServiceRepository serviceRepository) {
    // Takes a plain ServiceRepository, so a caller setting this field directly must pass an
    // already resolved object rather than a Lazy.
    instance.serviceRepository = serviceRepository;
  }

  @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.impl.MaintenanceAppServiceSDK.nceFanSDKImplUtil")
  public static void injectNceFanSDKImplUtil(MaintenanceAppServiceSDK instance,
      Lazy<NceFanServiceSDKUtil> nceFanSDKImplUtil) {
    // The last assignment in injectMembers. Once it returns, every one of the thirteen fields has
    // been set, either to a value or to a Lazy wrapper.
    instance.nceFanSDKImplUtil = nceFanSDKImplUtil;
  }
}
