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

import dagger.internal.e;

import unnamed.MembersInjector;
import unnamed.Provider2;

/**
 * Fills the inherited fields of an existing XCSystemService, the same set and order that
 * XCSystemService_Factory.get applies after construction, minus the constructor arguments.
 */
@e
public final class XCSystemService_MembersInjector
    implements MembersInjector<XCSystemService> {

  private final Provider2<BaseSharedPreferences> baseSharedPreferencesProvider;

  private final Provider2<LocalTokenManager> localTokenManagerProvider;

  private final Provider2<RestUtil> restUtilProvider;

  private final Provider2<RequestQueue> requestQueueProvider;

  private final Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

  private final Provider2<UserSDKCache> userSDKCacheProvider;

  private final Provider2<FileUtil> fileUtilProvider;

  private final Provider2<LoginBeanUtil> loginBeanUtilProvider;

  private final Provider2<SystemWrapper> systemWrapperProvider;

  /**
   * Stores providers only; none is called here, so a dependency that cannot be resolved fails
   * during injectMembers, not during construction.
   */
  public XCSystemService_MembersInjector(
      Provider2<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider2<LocalTokenManager> localTokenManagerProvider,
      Provider2<RestUtil> restUtilProvider,
      Provider2<RequestQueue> requestQueueProvider,
      Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider,
      Provider2<UserSDKCache> userSDKCacheProvider,
      Provider2<FileUtil> fileUtilProvider,
      Provider2<LoginBeanUtil> loginBeanUtilProvider,
      Provider2<SystemWrapper> systemWrapperProvider) {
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
   * Static wrapper over the constructor with the same positional parameter order.
   */
  public static MembersInjector<XCSystemService> create(
      Provider2<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider2<LocalTokenManager> localTokenManagerProvider,
      Provider2<RestUtil> restUtilProvider,
      Provider2<RequestQueue> requestQueueProvider,
      Provider2<MobileSDKInitialCache> mobileSDKInitialCacheProvider,
      Provider2<UserSDKCache> userSDKCacheProvider,
      Provider2<FileUtil> fileUtilProvider,
      Provider2<LoginBeanUtil> loginBeanUtilProvider,
      Provider2<SystemWrapper> systemWrapperProvider) {
    return new XCSystemService_MembersInjector(baseSharedPreferencesProvider, localTokenManagerProvider, restUtilProvider, requestQueueProvider, mobileSDKInitialCacheProvider, userSDKCacheProvider, fileUtilProvider, loginBeanUtilProvider, systemWrapperProvider);
  }

  /**
   * Values are taken from providers at call time, so calling this twice on one instance may
   * replace fields with different objects if the providers are unscoped.
   */
  @Override
  public void injectMembers(XCSystemService instance) {
    // Fields of BaseDelegateService first, then those of BaseSystemService. An exception from any
    // provider stops injection midway and leaves the remaining fields unset.
    BaseDelegateService_MembersInjector.injectBaseSharedPreferences(instance, baseSharedPreferencesProvider.get());
    BaseDelegateService_MembersInjector.injectLocalTokenManager(instance, localTokenManagerProvider.get());
    BaseDelegateService_MembersInjector.injectRestUtil(instance, restUtilProvider.get());
    BaseDelegateService_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
    BaseDelegateService_MembersInjector.injectMobileSDKInitialCache(instance, mobileSDKInitialCacheProvider.get());
    BaseSystemService_MembersInjector.injectUserSDKCache(instance, userSDKCacheProvider.get());
    BaseSystemService_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    BaseSystemService_MembersInjector.injectLoginBeanUtil(instance, loginBeanUtilProvider.get());
    BaseSystemService_MembersInjector.injectSystemWrapper(instance, systemWrapperProvider.get());
  }
}
