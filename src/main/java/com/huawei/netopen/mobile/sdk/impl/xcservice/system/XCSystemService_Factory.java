/*
 * Builds complete XCSystemService objects in two stages. First it constructs the object with an
 * XCAdapter, a CommonWrapper and a MobileSDKInitialCache. Then it injects nine more dependencies
 * into it through the BaseDelegateService and BaseSystemService member injectors. Twelve providers
 * are captured when the factory is built, and each get() call asks every one of them for exactly
 * one value, so one XCSystemService costs twelve provider calls. The static newInstance covers
 * only the first stage and does not touch the nine injected fields; a member injector such as
 * XCSystemService_MembersInjector fills those.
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
import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter;
import com.huawei.netopen.mobile.sdk.network.RequestQueue;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService_MembersInjector;
import com.huawei.netopen.mobile.sdk.wrapper.CommonWrapper;
import com.huawei.netopen.mobile.sdk.wrapper.SystemWrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class XCSystemService_Factory
    implements Factory<XCSystemService> {

  private final Provider<XCAdapter> xcAdapterProvider;

  private final Provider<CommonWrapper> commonWrapperProvider;

  /**
   * Feeds the constructor argument. It is a separate field from mobileSDKInitialCacheProvider2,
   * which feeds the BaseDelegateService injection.
   */
  private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  private final Provider<LocalTokenManager> localTokenManagerProvider;

  private final Provider<RestUtil> restUtilProvider;

  private final Provider<RequestQueue> requestQueueProvider;

  /**
   * Second provider of the same type, asked separately in get(). If it is an unscoped binding, the
   * constructor argument and the injected field can hold two different MobileSDKInitialCache
   * objects.
   */
  private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider2;

  private final Provider<UserSDKCache> userSDKCacheProvider;

  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<LoginBeanUtil> loginBeanUtilProvider;

  private final Provider<SystemWrapper> systemWrapperProvider;

  /**
   * Only stores the twelve providers. The two MobileSDKInitialCache providers sit in third and
   * eighth place, and since both have the same type, swapping them in create or here would still
   * compile but change which one feeds the constructor.
   */
  public XCSystemService_Factory(Provider<XCAdapter> xcAdapterProvider,
      Provider<CommonWrapper> commonWrapperProvider,
      Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider,
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<LocalTokenManager> localTokenManagerProvider,
      Provider<RestUtil> restUtilProvider,
      Provider<RequestQueue> requestQueueProvider,
      Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider2,
      Provider<UserSDKCache> userSDKCacheProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<LoginBeanUtil> loginBeanUtilProvider,
      Provider<SystemWrapper> systemWrapperProvider) {
    this.xcAdapterProvider = xcAdapterProvider;
    this.commonWrapperProvider = commonWrapperProvider;
    this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
    this.localTokenManagerProvider = localTokenManagerProvider;
    this.restUtilProvider = restUtilProvider;
    this.requestQueueProvider = requestQueueProvider;
    this.mobileSDKInitialCacheProvider2 = mobileSDKInitialCacheProvider2;
    this.userSDKCacheProvider = userSDKCacheProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.loginBeanUtilProvider = loginBeanUtilProvider;
    this.systemWrapperProvider = systemWrapperProvider;
  }

  @Override
  public XCSystemService get() {
    XCSystemService instance = newInstance(xcAdapterProvider.get(), commonWrapperProvider.get(), mobileSDKInitialCacheProvider.get());
    BaseDelegateService_MembersInjector.injectBaseSharedPreferences(instance, baseSharedPreferencesProvider.get());
    BaseDelegateService_MembersInjector.injectLocalTokenManager(instance, localTokenManagerProvider.get());
    BaseDelegateService_MembersInjector.injectRestUtil(instance, restUtilProvider.get());
    BaseDelegateService_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
    // Uses the second MobileSDKInitialCache provider, not the one passed to newInstance at the
    // start of this method.
    BaseDelegateService_MembersInjector.injectMobileSDKInitialCache(instance, mobileSDKInitialCacheProvider2.get());
    // The remaining four values go through BaseSystemService_MembersInjector, after all five
    // delegate-level injections.
    BaseSystemService_MembersInjector.injectUserSDKCache(instance, userSDKCacheProvider.get());
    BaseSystemService_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    BaseSystemService_MembersInjector.injectLoginBeanUtil(instance, loginBeanUtilProvider.get());
    BaseSystemService_MembersInjector.injectSystemWrapper(instance, systemWrapperProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor, with the same twelve parameters in the same order.
   */
  public static XCSystemService_Factory create(
      Provider<XCAdapter> xcAdapterProvider,
      Provider<CommonWrapper> commonWrapperProvider,
      Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider,
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<LocalTokenManager> localTokenManagerProvider,
      Provider<RestUtil> restUtilProvider,
      Provider<RequestQueue> requestQueueProvider,
      Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider2,
      Provider<UserSDKCache> userSDKCacheProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<LoginBeanUtil> loginBeanUtilProvider,
      Provider<SystemWrapper> systemWrapperProvider) {
    return new XCSystemService_Factory(xcAdapterProvider, commonWrapperProvider, mobileSDKInitialCacheProvider, baseSharedPreferencesProvider, localTokenManagerProvider, restUtilProvider, requestQueueProvider, mobileSDKInitialCacheProvider2, userSDKCacheProvider, fileUtilProvider, loginBeanUtilProvider, systemWrapperProvider);
  }

  /**
   * Calls the three-argument constructor directly and does nothing else. The returned object still
   * lacks the nine member injections that get() adds.
   */
  public static XCSystemService newInstance(XCAdapter xcAdapter,
      CommonWrapper commonWrapper, MobileSDKInitialCache mobileSDKInitialCache) {
    return new XCSystemService(xcAdapter, commonWrapper, mobileSDKInitialCache);
  }
}
