/*
 * Dagger MembersInjector that fills four fields of an existing UserService: its account delegate,
 * gateway delegate, verify-code service and XC adapter. The providers are stored at construction,
 * and injectMembers asks each for a value and assigns it through the matching static inject
 * method. The fields are written by direct assignment from this class, so they must stay visible
 * within the package; each InjectedFieldSignature string names the field its method writes.
 */
package com.huawei.netopen.mobile.sdk.impl.xcservice.user;

import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;
import javax.inject.Provider;

@DaggerGenerated
public final class UserService_MembersInjector implements MembersInjector<UserService> {
  private final Provider<UserAccountDelegate> userAccountDelegateProvider;

  private final Provider<UserGatewayDelegate> userGatewayDelegateProvider;

  private final Provider<UserVerifyCodeService> userVerifyCodeServiceProvider;

  private final Provider<XCAdapter> xcAdapterProvider;

  public UserService_MembersInjector(
      Provider<UserAccountDelegate> userAccountDelegateProvider,
      Provider<UserGatewayDelegate> userGatewayDelegateProvider,
      Provider<UserVerifyCodeService> userVerifyCodeServiceProvider,
      Provider<XCAdapter> xcAdapterProvider) {
    this.userAccountDelegateProvider = userAccountDelegateProvider;
    this.userGatewayDelegateProvider = userGatewayDelegateProvider;
    this.userVerifyCodeServiceProvider = userVerifyCodeServiceProvider;
    this.xcAdapterProvider = xcAdapterProvider;
  }

  /**
   * Returns the injector typed as MembersInjector<UserService> rather than as this class.
   */
  public static MembersInjector<UserService> create(
      Provider<UserAccountDelegate> userAccountDelegateProvider,
      Provider<UserGatewayDelegate> userGatewayDelegateProvider,
      Provider<UserVerifyCodeService> userVerifyCodeServiceProvider,
      Provider<XCAdapter> xcAdapterProvider) {
    return new UserService_MembersInjector(userAccountDelegateProvider, userGatewayDelegateProvider, userVerifyCodeServiceProvider, xcAdapterProvider);
  }

  /**
   * Each static inject method writes exactly one field and can be called on its own to set just
   * that dependency.
   */
  @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.impl.xcservice.user.UserService.userAccountDelegate")
  public static void injectUserAccountDelegate(UserService instance,
      UserAccountDelegate userAccountDelegate) {
    instance.userAccountDelegate = userAccountDelegate;
  }

  @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.impl.xcservice.user.UserService.userGatewayDelegate")
  public static void injectUserGatewayDelegate(UserService instance,
      UserGatewayDelegate userGatewayDelegate) {
    instance.userGatewayDelegate = userGatewayDelegate;
  }

  @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.impl.xcservice.user.UserService.userVerifyCodeService")
  public static void injectUserVerifyCodeService(UserService instance,
      UserVerifyCodeService userVerifyCodeService) {
    instance.userVerifyCodeService = userVerifyCodeService;
  }

  @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.impl.xcservice.user.UserService.xcAdapter")
  public static void injectXcAdapter(UserService instance, XCAdapter xcAdapter) {
    instance.xcAdapter = xcAdapter;
  }

  /**
   * Fields are set in a fixed order, account delegate first and XC adapter last, with one provider
   * call each; any earlier field values are overwritten.
   */
  @Override
  public void injectMembers(UserService instance) {
    injectUserAccountDelegate(instance, userAccountDelegateProvider.get());
    injectUserGatewayDelegate(instance, userGatewayDelegateProvider.get());
    injectUserVerifyCodeService(instance, userVerifyCodeServiceProvider.get());
    injectXcAdapter(instance, xcAdapterProvider.get());
  }
}
