/*
 * Fills the nine injectable fields of an XCSystemService that already exists, following Dagger's
 * MembersInjector contract. The constructor or create captures the providers once. Each
 * injectMembers call then asks every provider for one value and passes it to the static inject
 * methods of BaseDelegateService_MembersInjector, then BaseSystemService_MembersInjector. The
 * sequence matches the injection steps in XCSystemService_Factory.get(), but nothing here
 * constructs the service. The XCAdapter, the CommonWrapper and the constructor-time
 * MobileSDKInitialCache therefore play no part.
 */
package com.huawei.netopen.mobile.sdk.impl.xcservice.system;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.FileUtil;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.LoginBeanUtil;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.UserSDKCache;
import com.huawei.netopen.mobile.sdk.impl.service.system.BaseSystemService_MembersInjector;
import com.huawei.netopen.mobile.sdk.network.RequestQueue;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService_MembersInjector;
import com.huawei.netopen.mobile.sdk.wrapper.SystemWrapper;

import dagger.internal.DaggerGenerated;

import dagger.MembersInjector;
import javax.inject.Provider;

@DaggerGenerated
public final class XCSystemService_MembersInjector
    implements MembersInjector<XCSystemService> {

  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  private final Provider<LocalTokenManager> localTokenManagerProvider;

  private final Provider<RestUtil> restUtilProvider;

  private final Provider<RequestQueue> requestQueueProvider;

  /**
   * This single MobileSDKInitialCache provider matches the factory's second one, which goes into
   * the BaseDelegateService field. The constructor-time cache is not handled here.
   */
  private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

  private final Provider<UserSDKCache> userSDKCacheProvider;

  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<LoginBeanUtil> loginBeanUtilProvider;

  private final Provider<SystemWrapper> systemWrapperProvider;

  /**
   * Stores the nine providers without calling any, so dependencies are resolved only when
   * injectMembers runs.
   */
  public XCSystemService_MembersInjector(
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<LocalTokenManager> localTokenManagerProvider,
      Provider<RestUtil> restUtilProvider,
      Provider<RequestQueue> requestQueueProvider,
      Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider,
      Provider<UserSDKCache> userSDKCacheProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<LoginBeanUtil> loginBeanUtilProvider,
      Provider<SystemWrapper> systemWrapperProvider) {
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
    this.localTokenManagerProvider = localTokenManagerProvider;
    this.restUtilProvider = restUtilProvider;
    this.requestQueueProvider = requestQueueProvider;
    this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
    this.userSDKCacheProvider = userSDKCacheProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.loginBeanUtilProvider = loginBeanUtilProvider;
    this.systemWrapperProvider = systemWrapperProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, taking the same parameters in the
   * same order as the constructor.
   */
  public static MembersInjector<XCSystemService> create(
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<LocalTokenManager> localTokenManagerProvider,
      Provider<RestUtil> restUtilProvider,
      Provider<RequestQueue> requestQueueProvider,
      Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider,
      Provider<UserSDKCache> userSDKCacheProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<LoginBeanUtil> loginBeanUtilProvider,
      Provider<SystemWrapper> systemWrapperProvider) {
    return new XCSystemService_MembersInjector(baseSharedPreferencesProvider, localTokenManagerProvider, restUtilProvider, requestQueueProvider, mobileSDKInitialCacheProvider, userSDKCacheProvider, fileUtilProvider, loginBeanUtilProvider, systemWrapperProvider);
  }

  @Override
  public void injectMembers(XCSystemService instance) {
    BaseDelegateService_MembersInjector.injectBaseSharedPreferences(instance, baseSharedPreferencesProvider.get());
    BaseDelegateService_MembersInjector.injectLocalTokenManager(instance, localTokenManagerProvider.get());
    BaseDelegateService_MembersInjector.injectRestUtil(instance, restUtilProvider.get());
    BaseDelegateService_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
    BaseDelegateService_MembersInjector.injectMobileSDKInitialCache(instance, mobileSDKInitialCacheProvider.get());
    // The four system-level values follow the five delegate-level ones, in the same order as in
    // XCSystemService_Factory.get().
    BaseSystemService_MembersInjector.injectUserSDKCache(instance, userSDKCacheProvider.get());
    BaseSystemService_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    BaseSystemService_MembersInjector.injectLoginBeanUtil(instance, loginBeanUtilProvider.get());
    BaseSystemService_MembersInjector.injectSystemWrapper(instance, systemWrapperProvider.get());
  }
}
