package com.huawei.netopen.mobile.sdk.impl.xcservice.user;

import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.UserSDKCache;
import com.huawei.netopen.mobile.sdk.impl.service.controller.BaseControllerService;
import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter;
import com.huawei.netopen.mobile.sdk.impl.xcservice.user.helper.UserGatewayHelper;
import com.huawei.netopen.mobile.sdk.impl.xcservice.user.wrapper.UserFamilyManageWrapper;
import com.huawei.netopen.mobile.sdk.wrapper.UserWrapper;

import dagger.internal.e;
import dagger.internal.h;

import unnamed.Provider2;

/**
 * Dagger factory for UserGatewayDelegate. Each get() asks every provider afresh and builds a new
 * delegate, so scoping rests on the providers that are passed in.
 */
@e
public final class UserGatewayDelegate_Factory implements h<UserGatewayDelegate> {
  private final Provider2<UserGatewayHelper> helperProvider;

  private final Provider2<XCAdapter> xcAdapterProvider;

  private final Provider2<UserFamilyManageWrapper> userFamilyManageWrapperProvider;

  private final Provider2<BaseControllerService> baseControllerServiceProvider;

  private final Provider2<UserSDKCache> userSDKCacheProvider;

  private final Provider2<UserWrapper> userWrapperProvider;

  private final Provider2<RestUtil> restUtilProvider;

  public UserGatewayDelegate_Factory(Provider2<UserGatewayHelper> helperProvider,
      Provider2<XCAdapter> xcAdapterProvider,
      Provider2<UserFamilyManageWrapper> userFamilyManageWrapperProvider,
      Provider2<BaseControllerService> baseControllerServiceProvider,
      Provider2<UserSDKCache> userSDKCacheProvider, Provider2<UserWrapper> userWrapperProvider,
      Provider2<RestUtil> restUtilProvider) {
    this.helperProvider = helperProvider;
    this.xcAdapterProvider = xcAdapterProvider;
    this.userFamilyManageWrapperProvider = userFamilyManageWrapperProvider;
    this.baseControllerServiceProvider = baseControllerServiceProvider;
    this.userSDKCacheProvider = userSDKCacheProvider;
    this.userWrapperProvider = userWrapperProvider;
    this.restUtilProvider = restUtilProvider;
  }

  /**
   * Static creation entry point; it only stores the providers and resolves nothing yet.
   */
  public static UserGatewayDelegate_Factory create(Provider2<UserGatewayHelper> helperProvider,
      Provider2<XCAdapter> xcAdapterProvider,
      Provider2<UserFamilyManageWrapper> userFamilyManageWrapperProvider,
      Provider2<BaseControllerService> baseControllerServiceProvider,
      Provider2<UserSDKCache> userSDKCacheProvider, Provider2<UserWrapper> userWrapperProvider,
      Provider2<RestUtil> restUtilProvider) {
    return new UserGatewayDelegate_Factory(helperProvider, xcAdapterProvider, userFamilyManageWrapperProvider, baseControllerServiceProvider, userSDKCacheProvider, userWrapperProvider, restUtilProvider);
  }

  /**
   * Builds a delegate directly; a null argument makes the constructor throw
   * IllegalArgumentException.
   */
  public static UserGatewayDelegate newInstance(UserGatewayHelper helper, XCAdapter xcAdapter,
      UserFamilyManageWrapper userFamilyManageWrapper, BaseControllerService baseControllerService,
      UserSDKCache userSDKCache, UserWrapper userWrapper, RestUtil restUtil) {
    return new UserGatewayDelegate(helper, xcAdapter, userFamilyManageWrapper, baseControllerService, userSDKCache, userWrapper, restUtil);
  }

  @Override
  public UserGatewayDelegate get() {
    return newInstance(helperProvider.get(), xcAdapterProvider.get(), userFamilyManageWrapperProvider.get(), baseControllerServiceProvider.get(), userSDKCacheProvider.get(), userWrapperProvider.get(), restUtilProvider.get());
  }
}
