/*
 * Dagger Factory that builds UserGatewayDelegate from seven Providers, one per constructor
 * argument. The providers are stored once, through the constructor or create, and each get() asks
 * every provider for a value and passes them in constructor order to newInstance. Nothing is
 * cached here, so each get() returns a new delegate and runs its constructor's null checks again.
 */
package com.huawei.netopen.mobile.sdk.impl.xcservice.user;

import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.UserSDKCache;
import com.huawei.netopen.mobile.sdk.impl.service.controller.BaseControllerService;
import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter;
import com.huawei.netopen.mobile.sdk.impl.xcservice.user.helper.UserGatewayHelper;
import com.huawei.netopen.mobile.sdk.impl.xcservice.user.wrapper.UserFamilyManageWrapper;
import com.huawei.netopen.mobile.sdk.wrapper.UserWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class UserGatewayDelegate_Factory implements Factory<UserGatewayDelegate> {
  /**
   * Providers are held in the same order as the delegate's constructor parameters.
   */
  private final Provider<UserGatewayHelper> helperProvider;

  private final Provider<XCAdapter> xcAdapterProvider;

  private final Provider<UserFamilyManageWrapper> userFamilyManageWrapperProvider;

  private final Provider<BaseControllerService> baseControllerServiceProvider;

  private final Provider<UserSDKCache> userSDKCacheProvider;

  private final Provider<UserWrapper> userWrapperProvider;

  private final Provider<RestUtil> restUtilProvider;

  /**
   * No null checks here; a null provider fails only when get() calls it.
   */
  public UserGatewayDelegate_Factory(Provider<UserGatewayHelper> helperProvider,
      Provider<XCAdapter> xcAdapterProvider,
      Provider<UserFamilyManageWrapper> userFamilyManageWrapperProvider,
      Provider<BaseControllerService> baseControllerServiceProvider,
      Provider<UserSDKCache> userSDKCacheProvider, Provider<UserWrapper> userWrapperProvider,
      Provider<RestUtil> restUtilProvider) {
    this.helperProvider = helperProvider;
    this.xcAdapterProvider = xcAdapterProvider;
    this.userFamilyManageWrapperProvider = userFamilyManageWrapperProvider;
    this.baseControllerServiceProvider = baseControllerServiceProvider;
    this.userSDKCacheProvider = userSDKCacheProvider;
    this.userWrapperProvider = userWrapperProvider;
    this.restUtilProvider = restUtilProvider;
  }

  /**
   * Static entry point that does exactly what the constructor does.
   */
  public static UserGatewayDelegate_Factory create(Provider<UserGatewayHelper> helperProvider,
      Provider<XCAdapter> xcAdapterProvider,
      Provider<UserFamilyManageWrapper> userFamilyManageWrapperProvider,
      Provider<BaseControllerService> baseControllerServiceProvider,
      Provider<UserSDKCache> userSDKCacheProvider, Provider<UserWrapper> userWrapperProvider,
      Provider<RestUtil> restUtilProvider) {
    return new UserGatewayDelegate_Factory(helperProvider, xcAdapterProvider, userFamilyManageWrapperProvider, baseControllerServiceProvider, userSDKCacheProvider, userWrapperProvider, restUtilProvider);
  }

  /**
   * Direct construction path that needs no providers; any null argument makes the delegate's
   * constructor throw IllegalArgumentException.
   */
  public static UserGatewayDelegate newInstance(UserGatewayHelper helper, XCAdapter xcAdapter,
      UserFamilyManageWrapper userFamilyManageWrapper, BaseControllerService baseControllerService,
      UserSDKCache userSDKCache, UserWrapper userWrapper, RestUtil restUtil) {
    return new UserGatewayDelegate(helper, xcAdapter, userFamilyManageWrapper, baseControllerService, userSDKCache, userWrapper, restUtil);
  }

  /**
   * Providers are queried left to right on every call; whether they return shared or new objects
   * is up to each provider.
   */
  @Override
  public UserGatewayDelegate get() {
    return newInstance(helperProvider.get(), xcAdapterProvider.get(), userFamilyManageWrapperProvider.get(), baseControllerServiceProvider.get(), userSDKCacheProvider.get(), userWrapperProvider.get(), restUtilProvider.get());
  }
}
