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
import dagger.internal.e;

import unnamed.Provider2;

@e
public final class UserAccountDelegate_Factory implements Factory<UserAccountDelegate> {
  private final Provider2<UserServiceHelper> helperProvider;

  private final Provider2<UserWrapper> userWrapperProvider;

  private final Provider2<LoginBeanUtil> loginBeanUtilProvider;

  private final Provider2<XCAdapter> xcAdapterProvider;

  private final Provider2<BaseSharedPreferences> baseSharedPreferencesProvider;

  private final Provider2<UserSDKCache> userSDKCacheProvider;

  private final Provider2<RestUtil> restUtilProvider;

  private final Provider2<CommonWrapper> commonWrapperProvider;

  private final Provider2<NceFanServiceSDKUtil> nceFanServiceSDKUtilProvider;

  private final Provider2<NceFanAppServiceSDKHelper> nceFanAppServiceSDKHelperProvider;

  private final Provider2<LocalGatewayControllerDelegate> localGatewayControllerDelegateProvider;

  private final Provider2<BaseControllerService> baseControllerServiceProvider;

  private final Provider2<LocalTokenManager> localTokenManagerProvider;

  /**
   * Providers are only stored here; none is called until get, so building the factory does not
   * create any dependency.
   */
  public UserAccountDelegate_Factory(Provider2<UserServiceHelper> helperProvider, Provider2<UserWrapper> userWrapperProvider, Provider2<LoginBeanUtil> loginBeanUtilProvider, Provider2<XCAdapter> xcAdapterProvider, Provider2<BaseSharedPreferences> baseSharedPreferencesProvider, Provider2<UserSDKCache> userSDKCacheProvider, Provider2<RestUtil> restUtilProvider, Provider2<CommonWrapper> commonWrapperProvider, Provider2<NceFanServiceSDKUtil> nceFanServiceSDKUtilProvider, Provider2<NceFanAppServiceSDKHelper> nceFanAppServiceSDKHelperProvider, Provider2<LocalGatewayControllerDelegate> localGatewayControllerDelegateProvider, Provider2<BaseControllerService> baseControllerServiceProvider, Provider2<LocalTokenManager> localTokenManagerProvider) {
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
    // The twelve constructor arguments are pulled from their providers in this fixed order,
    // matching newInstance and the UserAccountDelegate constructor; reordering providers without
    // reordering parameters would pass the wrong objects where types coincide.
    UserAccountDelegate instance = newInstance(helperProvider.get(), userWrapperProvider.get(), loginBeanUtilProvider.get(), xcAdapterProvider.get(), baseSharedPreferencesProvider.get(), userSDKCacheProvider.get(), restUtilProvider.get(), commonWrapperProvider.get(), nceFanServiceSDKUtilProvider.get(), nceFanAppServiceSDKHelperProvider.get(), localGatewayControllerDelegateProvider.get(), baseControllerServiceProvider.get());
    // The token manager is a field, not a constructor argument, so it is set only after
    // construction; code inside the UserAccountDelegate constructor sees it still null.
    UserAccountDelegate_MembersInjector.injectLocalTokenManager(instance, localTokenManagerProvider.get());
    return instance;
  }

  /**
   * Takes the same thirteen providers in the same order as the constructor; keep both signatures
   * aligned when dependencies change.
   */
  public static UserAccountDelegate_Factory create(Provider2<UserServiceHelper> helperProvider, Provider2<UserWrapper> userWrapperProvider, Provider2<LoginBeanUtil> loginBeanUtilProvider, Provider2<XCAdapter> xcAdapterProvider, Provider2<BaseSharedPreferences> baseSharedPreferencesProvider, Provider2<UserSDKCache> userSDKCacheProvider, Provider2<RestUtil> restUtilProvider, Provider2<CommonWrapper> commonWrapperProvider, Provider2<NceFanServiceSDKUtil> nceFanServiceSDKUtilProvider, Provider2<NceFanAppServiceSDKHelper> nceFanAppServiceSDKHelperProvider, Provider2<LocalGatewayControllerDelegate> localGatewayControllerDelegateProvider, Provider2<BaseControllerService> baseControllerServiceProvider, Provider2<LocalTokenManager> localTokenManagerProvider) {
    return new UserAccountDelegate_Factory(helperProvider, userWrapperProvider, loginBeanUtilProvider, xcAdapterProvider, baseSharedPreferencesProvider, userSDKCacheProvider, restUtilProvider, commonWrapperProvider, nceFanServiceSDKUtilProvider, nceFanAppServiceSDKHelperProvider, localGatewayControllerDelegateProvider, baseControllerServiceProvider, localTokenManagerProvider);
  }

  /**
   * Creates the delegate without the field injection, so an instance from here has no token
   * manager until injectLocalTokenManager is called.
   */
  public static UserAccountDelegate newInstance(UserServiceHelper helper, UserWrapper userWrapper, LoginBeanUtil loginBeanUtil, XCAdapter xcAdapter, BaseSharedPreferences baseSharedPreferences, UserSDKCache userSDKCache, RestUtil restUtil, CommonWrapper commonWrapper, NceFanServiceSDKUtil nceFanServiceSDKUtil, NceFanAppServiceSDKHelper nceFanAppServiceSDKHelper, LocalGatewayControllerDelegate localGatewayControllerDelegate, BaseControllerService baseControllerService) {
    return new UserAccountDelegate(helper, userWrapper, loginBeanUtil, xcAdapter, baseSharedPreferences, userSDKCache, restUtil, commonWrapper, nceFanServiceSDKUtil, nceFanAppServiceSDKHelper, localGatewayControllerDelegate, baseControllerService);
  }
}
