/*
 * Fills the injectable fields of an already constructed XCMessageService from nine providers,
 * following Dagger's MembersInjector contract. The constructor or the static create method
 * captures the providers once. Each injectMembers call then pulls one value from every provider
 * and hands it to a static inject method. The five BaseDelegateService_MembersInjector calls come
 * first and the four BaseMessageService_MembersInjector calls after them. The injector keeps no
 * other state, so one instance can serve any number of services.
 */
package com.huawei.netopen.mobile.sdk.impl.xcservice.message;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.common.util.XCRestUtil;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.UserSDKCache;
import com.huawei.netopen.mobile.sdk.impl.service.message.BaseMessageService_MembersInjector;
import com.huawei.netopen.mobile.sdk.impl.service.message.helper.MessageHelper;
import com.huawei.netopen.mobile.sdk.network.RequestQueue;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService_MembersInjector;
import com.huawei.netopen.mobile.sdk.wrapper.MessageWrapper;

import dagger.internal.DaggerGenerated;

import dagger.MembersInjector;
import javax.inject.Provider;

@DaggerGenerated
public final class XCMessageService_MembersInjector
    implements MembersInjector<XCMessageService> {

  /**
   * Providers are held rather than values so each injectMembers call asks for its dependencies
   * afresh. Whether that yields a new or a shared object depends on the binding behind each
   * provider.
   */
  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  private final Provider<LocalTokenManager> localTokenManagerProvider;

  private final Provider<RestUtil> restUtilProvider;

  private final Provider<RequestQueue> requestQueueProvider;

  private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

  private final Provider<XCRestUtil> xcRestUtilProvider;

  private final Provider<UserSDKCache> userSDKCacheProvider;

  private final Provider<MessageWrapper> messageWrapperProvider;

  private final Provider<MessageHelper> messageHelperProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until injectMembers
   * runs. The argument order must match create and the field list.
   */
  public XCMessageService_MembersInjector(
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<LocalTokenManager> localTokenManagerProvider,
      Provider<RestUtil> restUtilProvider,
      Provider<RequestQueue> requestQueueProvider,
      Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider,
      Provider<XCRestUtil> xcRestUtilProvider,
      Provider<UserSDKCache> userSDKCacheProvider,
      Provider<MessageWrapper> messageWrapperProvider,
      Provider<MessageHelper> messageHelperProvider) {
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
    this.localTokenManagerProvider = localTokenManagerProvider;
    this.restUtilProvider = restUtilProvider;
    this.requestQueueProvider = requestQueueProvider;
    this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
    this.xcRestUtilProvider = xcRestUtilProvider;
    this.userSDKCacheProvider = userSDKCacheProvider;
    this.messageWrapperProvider = messageWrapperProvider;
    this.messageHelperProvider = messageHelperProvider;
  }

  /**
   * Static entry point equivalent to the constructor. It returns the injector typed as
   * MembersInjector so callers depend only on the interface.
   */
  public static MembersInjector<XCMessageService> create(
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<LocalTokenManager> localTokenManagerProvider,
      Provider<RestUtil> restUtilProvider,
      Provider<RequestQueue> requestQueueProvider,
      Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider,
      Provider<XCRestUtil> xcRestUtilProvider,
      Provider<UserSDKCache> userSDKCacheProvider,
      Provider<MessageWrapper> messageWrapperProvider,
      Provider<MessageHelper> messageHelperProvider) {
    return new XCMessageService_MembersInjector(baseSharedPreferencesProvider, localTokenManagerProvider, restUtilProvider, requestQueueProvider, mobileSDKInitialCacheProvider, xcRestUtilProvider, userSDKCacheProvider, messageWrapperProvider, messageHelperProvider);
  }

  @Override
  public void injectMembers(XCMessageService instance) {
    BaseDelegateService_MembersInjector.injectBaseSharedPreferences(instance, baseSharedPreferencesProvider.get());
    BaseDelegateService_MembersInjector.injectLocalTokenManager(instance, localTokenManagerProvider.get());
    BaseDelegateService_MembersInjector.injectRestUtil(instance, restUtilProvider.get());
    BaseDelegateService_MembersInjector.injectRequestQueue(instance, requestQueueProvider.get());
    BaseDelegateService_MembersInjector.injectMobileSDKInitialCache(instance, mobileSDKInitialCacheProvider.get());
    // The last four values go through BaseMessageService_MembersInjector, after all five
    // BaseDelegateService_MembersInjector calls have run.
    BaseMessageService_MembersInjector.injectXcRestUtil(instance, xcRestUtilProvider.get());
    BaseMessageService_MembersInjector.injectUserSDKCache(instance, userSDKCacheProvider.get());
    BaseMessageService_MembersInjector.injectMessageWrapper(instance, messageWrapperProvider.get());
    BaseMessageService_MembersInjector.injectMessageHelper(instance, messageHelperProvider.get());
  }
}
