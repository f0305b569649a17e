/*
 * Builds UserAccountDelegate instances through Dagger's Factory interface by holding one Provider
 * per dependency. On get(), it asks each provider for a value, passes twelve of them to the
 * constructor through newInstance, and then sets the thirteenth, the LocalTokenManager, as a field
 * through the members injector. Because that field is set only after construction, the constructor
 * cannot rely on localTokenManager. The static create and newInstance methods are the entry points
 * for wiring the factory and for building a delegate from values already in hand.
 */
package com.huawei.netopen.mobile.sdk.impl.xcservice.user;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.LoginBeanUtil;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.UserSDKCache;
import com.huawei.netopen.mobile.sdk.impl.NceFanAppServiceSDKHelper;
import com.huawei.netopen.mobile.sdk.impl.NceFanServiceSDKUtil;
import com.huawei.netopen.mobile.sdk.impl.service.controller.BaseControllerService;
import com.huawei.netopen.mobile.sdk.impl.service.controller.LocalGatewayControllerDelegate;
import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter;
import com.huawei.netopen.mobile.sdk.impl.xcservice.user.helper.UserServiceHelper;
import com.huawei.netopen.mobile.sdk.wrapper.CommonWrapper;
import com.huawei.netopen.mobile.sdk.wrapper.UserWrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

/**
 * A factory instance is immutable after construction, and every get() call runs the same sequence
 * against the same providers.
 */
@DaggerGenerated
public final class UserAccountDelegate_Factory implements Factory<UserAccountDelegate> {
  /**
   * Fields follow the constructor parameter order, which is also the order in which get() queries
   * them.
   */
  private final Provider<UserServiceHelper> helperProvider;

  private final Provider<UserWrapper> userWrapperProvider;

  private final Provider<LoginBeanUtil> loginBeanUtilProvider;

  private final Provider<XCAdapter> xcAdapterProvider;

  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  private final Provider<UserSDKCache> userSDKCacheProvider;

  private final Provider<RestUtil> restUtilProvider;

  private final Provider<CommonWrapper> commonWrapperProvider;

  private final Provider<NceFanServiceSDKUtil> nceFanServiceSDKUtilProvider;

  private final Provider<NceFanAppServiceSDKHelper> nceFanAppServiceSDKHelperProvider;

  private final Provider<LocalGatewayControllerDelegate> localGatewayControllerDelegateProvider;

  private final Provider<BaseControllerService> baseControllerServiceProvider;

  /**
   * Held apart from the constructor arguments: its value goes into a field after construction, not
   * into newInstance.
   */
  private final Provider<LocalTokenManager> localTokenManagerProvider;

  /**
   * Only stores the providers and queries none of them, so creating the factory builds no
   * dependencies until get() is called.
   */
  public UserAccountDelegate_Factory(Provider<UserServiceHelper> helperProvider, Provider<UserWrapper> userWrapperProvider, Provider<LoginBeanUtil> loginBeanUtilProvider, Provider<XCAdapter> xcAdapterProvider, Provider<BaseSharedPreferences> baseSharedPreferencesProvider, Provider<UserSDKCache> userSDKCacheProvider, Provider<RestUtil> restUtilProvider, Provider<CommonWrapper> commonWrapperProvider, Provider<NceFanServiceSDKUtil> nceFanServiceSDKUtilProvider, Provider<NceFanAppServiceSDKHelper> nceFanAppServiceSDKHelperProvider, Provider<LocalGatewayControllerDelegate> localGatewayControllerDelegateProvider, Provider<BaseControllerService> baseControllerServiceProvider, Provider<LocalTokenManager> localTokenManagerProvider) {
    this.helperProvider = helperProvider;
    this.userWrapperProvider = userWrapperProvider;
    this.loginBeanUtilProvider = loginBeanUtilProvider;
    this.xcAdapterProvider = xcAdapterProvider;
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
    this.userSDKCacheProvider = userSDKCacheProvider;
    this.restUtilProvider = restUtilProvider;
    this.commonWrapperProvider = commonWrapperProvider;
    this.nceFanServiceSDKUtilProvider = nceFanServiceSDKUtilProvider;
    this.nceFanAppServiceSDKHelperProvider = nceFanAppServiceSDKHelperProvider;
    this.localGatewayControllerDelegateProvider = localGatewayControllerDelegateProvider;
    this.baseControllerServiceProvider = baseControllerServiceProvider;
    this.localTokenManagerProvider = localTokenManagerProvider;
  }

  @Override
  public UserAccountDelegate get() {
    // Each get() asks every provider again, so whether two delegates share a helper, cache or
    // wrapper depends on how each provider is scoped, not on this factory.
    UserAccountDelegate instance = newInstance(helperProvider.get(), userWrapperProvider.get(), loginBeanUtilProvider.get(), xcAdapterProvider.get(), baseSharedPreferencesProvider.get(), userSDKCacheProvider.get(), restUtilProvider.get(), commonWrapperProvider.get(), nceFanServiceSDKUtilProvider.get(), nceFanAppServiceSDKHelperProvider.get(), localGatewayControllerDelegateProvider.get(), baseControllerServiceProvider.get());
    // Has to run after newInstance, since the field can only be set on an object that exists; this
    // is the only point where get() supplies localTokenManager.
    UserAccountDelegate_MembersInjector.injectLocalTokenManager(instance, localTokenManagerProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, letting wiring code obtain a factory without calling
   * new.
   */
  public static UserAccountDelegate_Factory create(Provider<UserServiceHelper> helperProvider, Provider<UserWrapper> userWrapperProvider, Provider<LoginBeanUtil> loginBeanUtilProvider, Provider<XCAdapter> xcAdapterProvider, Provider<BaseSharedPreferences> baseSharedPreferencesProvider, Provider<UserSDKCache> userSDKCacheProvider, Provider<RestUtil> restUtilProvider, Provider<CommonWrapper> commonWrapperProvider, Provider<NceFanServiceSDKUtil> nceFanServiceSDKUtilProvider, Provider<NceFanAppServiceSDKHelper> nceFanAppServiceSDKHelperProvider, Provider<LocalGatewayControllerDelegate> localGatewayControllerDelegateProvider, Provider<BaseControllerService> baseControllerServiceProvider, Provider<LocalTokenManager> localTokenManagerProvider) {
    return new UserAccountDelegate_Factory(helperProvider, userWrapperProvider, loginBeanUtilProvider, xcAdapterProvider, baseSharedPreferencesProvider, userSDKCacheProvider, restUtilProvider, commonWrapperProvider, nceFanServiceSDKUtilProvider, nceFanAppServiceSDKHelperProvider, localGatewayControllerDelegateProvider, baseControllerServiceProvider, localTokenManagerProvider);
  }

  /**
   * Builds a delegate without the field injection, so a caller that uses this directly must set
   * localTokenManager itself, for example through
   * UserAccountDelegate_MembersInjector.injectLocalTokenManager, as get() does.
   */
  public static UserAccountDelegate newInstance(UserServiceHelper helper, UserWrapper userWrapper, LoginBeanUtil loginBeanUtil, XCAdapter xcAdapter, BaseSharedPreferences baseSharedPreferences, UserSDKCache userSDKCache, RestUtil restUtil, CommonWrapper commonWrapper, NceFanServiceSDKUtil nceFanServiceSDKUtil, NceFanAppServiceSDKHelper nceFanAppServiceSDKHelper, LocalGatewayControllerDelegate localGatewayControllerDelegate, BaseControllerService baseControllerService) {
    return new UserAccountDelegate(helper, userWrapper, loginBeanUtil, xcAdapter, baseSharedPreferences, userSDKCache, restUtil, commonWrapper, nceFanServiceSDKUtil, nceFanAppServiceSDKHelper, localGatewayControllerDelegate, baseControllerService);
  }
}
