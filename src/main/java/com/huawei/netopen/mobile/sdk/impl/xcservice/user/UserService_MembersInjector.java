package com.huawei.netopen.mobile.sdk.impl.xcservice.user;

import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter;

import dagger.internal.e;
import dagger.internal.j;

import unnamed.MembersInjector;
import unnamed.Provider2;

/**
 * Dagger member injector for UserService. It writes straight into the four fields, so those fields
 * must stay non-private and keep the names given in the annotations.
 */
@e
public final class UserService_MembersInjector implements MembersInjector<UserService> {
  private final Provider2<UserAccountDelegate> userAccountDelegateProvider;

  private final Provider2<UserGatewayDelegate> userGatewayDelegateProvider;

  private final Provider2<UserVerifyCodeService> userVerifyCodeServiceProvider;

  private final Provider2<XCAdapter> xcAdapterProvider;

  public UserService_MembersInjector(
      Provider2<UserAccountDelegate> userAccountDelegateProvider,
      Provider2<UserGatewayDelegate> userGatewayDelegateProvider,
      Provider2<UserVerifyCodeService> userVerifyCodeServiceProvider,
      Provider2<XCAdapter> xcAdapterProvider) {
    this.userAccountDelegateProvider = userAccountDelegateProvider;
    this.userGatewayDelegateProvider = userGatewayDelegateProvider;
    this.userVerifyCodeServiceProvider = userVerifyCodeServiceProvider;
    this.xcAdapterProvider = xcAdapterProvider;
  }

  public static MembersInjector<UserService> create(
      Provider2<UserAccountDelegate> userAccountDelegateProvider,
      Provider2<UserGatewayDelegate> userGatewayDelegateProvider,
      Provider2<UserVerifyCodeService> userVerifyCodeServiceProvider,
      Provider2<XCAdapter> xcAdapterProvider) {
    return new UserService_MembersInjector(userAccountDelegateProvider, userGatewayDelegateProvider, userVerifyCodeServiceProvider, xcAdapterProvider);
  }

  /**
   * The annotation string names the target field; renaming the field requires changing it as well.
   */
  @j("com.huawei.netopen.mobile.sdk.impl.xcservice.user.UserService.userAccountDelegate")
  public static void injectUserAccountDelegate(UserService instance,
      UserAccountDelegate userAccountDelegate) {
    instance.userAccountDelegate = userAccountDelegate;
  }

  @j("com.huawei.netopen.mobile.sdk.impl.xcservice.user.UserService.userGatewayDelegate")
  public static void injectUserGatewayDelegate(UserService instance,
      UserGatewayDelegate userGatewayDelegate) {
    instance.userGatewayDelegate = userGatewayDelegate;
  }

  @j("com.huawei.netopen.mobile.sdk.impl.xcservice.user.UserService.userVerifyCodeService")
  public static void injectUserVerifyCodeService(UserService instance,
      UserVerifyCodeService userVerifyCodeService) {
    instance.userVerifyCodeService = userVerifyCodeService;
  }

  @j("com.huawei.netopen.mobile.sdk.impl.xcservice.user.UserService.xcAdapter")
  public static void injectXcAdapter(UserService instance, XCAdapter xcAdapter) {
    instance.xcAdapter = xcAdapter;
  }

  /**
   * The delegates are fetched from their providers in a fixed order, one get() per field, every
   * time members are injected.
   */
  @Override
  public void injectMembers(UserService instance) {
    injectUserAccountDelegate(instance, userAccountDelegateProvider.get());
    injectUserGatewayDelegate(instance, userGatewayDelegateProvider.get());
    injectUserVerifyCodeService(instance, userVerifyCodeServiceProvider.get());
    injectXcAdapter(instance, xcAdapterProvider.get());
  }
}
