/*
 * Builds UserExpansionDelegate instances for Dagger from eight providers. There is one provider
 * per constructor argument, passed in the same order as the delegate's fields.
 */
package com.huawei.netopen.mobile.sdk.impl.xcservice.user;

import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.LoginBeanUtil;
import com.huawei.netopen.mobile.sdk.UserSDKCache;
import com.huawei.netopen.mobile.sdk.impl.NceFanServiceSDKUtil;
import com.huawei.netopen.mobile.sdk.impl.service.user.BaseUserDelegateService;
import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter;
import com.huawei.netopen.mobile.sdk.impl.xcservice.user.helper.UserGatewayHelper;
import com.huawei.netopen.mobile.sdk.wrapper.UserWrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

/**
 * Holds the providers and waits until get to ask them for values. Each dependency is therefore
 * resolved when a delegate is built, not when the factory is made.
 */
@DaggerGenerated
public final class UserExpansionDelegate_Factory implements Factory<UserExpansionDelegate> {
  /**
   * Each provider supplies one constructor argument of the delegate.
   */
  private final Provider<UserSDKCache> userSDKCacheProvider;

  private final Provider<XCAdapter> xcAdapterProvider;

  private final Provider<UserWrapper> userWrapperProvider;

  private final Provider<LocalTokenManager> localTokenManagerProvider;

  private final Provider<BaseUserDelegateService> baseUserDelegateServiceProvider;

  private final Provider<LoginBeanUtil> loginBeanUtilProvider;

  private final Provider<UserGatewayHelper> userGatewayHelperProvider;

  private final Provider<NceFanServiceSDKUtil> nceFanServiceSDKUtilProvider;

  /**
   * Stores the providers exactly as given. Nothing is fetched here, and no argument is checked for
   * null.
   */
  public UserExpansionDelegate_Factory(
      Provider<UserSDKCache> userSDKCacheProvider,
      Provider<XCAdapter> xcAdapterProvider,
      Provider<UserWrapper> userWrapperProvider,
      Provider<LocalTokenManager> localTokenManagerProvider,
      Provider<BaseUserDelegateService> baseUserDelegateServiceProvider,
      Provider<LoginBeanUtil> loginBeanUtilProvider,
      Provider<UserGatewayHelper> userGatewayHelperProvider,
      Provider<NceFanServiceSDKUtil> nceFanServiceSDKUtilProvider) {
    this.userSDKCacheProvider = userSDKCacheProvider;
    this.xcAdapterProvider = xcAdapterProvider;
    this.userWrapperProvider = userWrapperProvider;
    this.localTokenManagerProvider = localTokenManagerProvider;
    this.baseUserDelegateServiceProvider = baseUserDelegateServiceProvider;
    this.loginBeanUtilProvider = loginBeanUtilProvider;
    this.userGatewayHelperProvider = userGatewayHelperProvider;
    this.nceFanServiceSDKUtilProvider = nceFanServiceSDKUtilProvider;
  }

  /**
   * Each call asks every provider for a value and builds a new delegate. Whether delegates share
   * dependencies depends on how each provider is scoped.
   */
  @Override
  public UserExpansionDelegate get() {
    return newInstance(
        userSDKCacheProvider.get(),
        xcAdapterProvider.get(),
        userWrapperProvider.get(),
        localTokenManagerProvider.get(),
        baseUserDelegateServiceProvider.get(),
        loginBeanUtilProvider.get(),
        userGatewayHelperProvider.get(),
        nceFanServiceSDKUtilProvider.get());
  }

  /**
   * This static entry point wraps the eight providers in a new factory and behaves exactly like
   * the constructor.
   */
  public static UserExpansionDelegate_Factory create(
      Provider<UserSDKCache> userSDKCacheProvider,
      Provider<XCAdapter> xcAdapterProvider,
      Provider<UserWrapper> userWrapperProvider,
      Provider<LocalTokenManager> localTokenManagerProvider,
      Provider<BaseUserDelegateService> baseUserDelegateServiceProvider,
      Provider<LoginBeanUtil> loginBeanUtilProvider,
      Provider<UserGatewayHelper> userGatewayHelperProvider,
      Provider<NceFanServiceSDKUtil> nceFanServiceSDKUtilProvider) {
    return new UserExpansionDelegate_Factory(
        userSDKCacheProvider,
        xcAdapterProvider,
        userWrapperProvider,
        localTokenManagerProvider,
        baseUserDelegateServiceProvider,
        loginBeanUtilProvider,
        userGatewayHelperProvider,
        nceFanServiceSDKUtilProvider);
  }

  public static UserExpansionDelegate newInstance(
      UserSDKCache userSDKCache,
      XCAdapter xcAdapter,
      UserWrapper userWrapper,
      LocalTokenManager localTokenManager,
      BaseUserDelegateService baseUserDelegateService,
      LoginBeanUtil loginBeanUtil,
      UserGatewayHelper userGatewayHelper,
      NceFanServiceSDKUtil nceFanServiceSDKUtil) {
    return new UserExpansionDelegate(
        userSDKCache,
        xcAdapter,
        userWrapper,
        localTokenManager,
        baseUserDelegateService,
        loginBeanUtil,
        userGatewayHelper,
        nceFanServiceSDKUtil);
  }
}
