/*
 * Joins injected dependencies with per-call arguments to build LoginAssignedGatewayCallback. It
 * holds providers for the shared preferences and the token manager, and resolves both each time
 * get is called. It then passes them, together with the caller's MAC, callback, login parameters
 * and service, to the constructor.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.helper;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayResultInner;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class LoginAssignedGatewayCallback_Factory {
  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  private final Provider<LocalTokenManager> localTokenManagerProvider;

  public LoginAssignedGatewayCallback_Factory(
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<LocalTokenManager> localTokenManagerProvider) {
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
    this.localTokenManagerProvider = localTokenManagerProvider;
  }

  /**
   * Keeps the providers unresolved until a callback is actually requested.
   */
  public static LoginAssignedGatewayCallback_Factory create(
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<LocalTokenManager> localTokenManagerProvider) {
    return new LoginAssignedGatewayCallback_Factory(baseSharedPreferencesProvider, localTokenManagerProvider);
  }

  /**
   * Direct construction path. The argument order must match the LoginAssignedGatewayCallback
   * constructor: the two injected objects first, then the four per-login values.
   */
  public static LoginAssignedGatewayCallback newInstance(BaseSharedPreferences baseSharedPreferences,
      LocalTokenManager localTokenManager, String mac, Callback<LoginGatewayResultInner> callback,
      LoginGatewayParam loginGatewayParam, BaseDelegateService service) {
    return new LoginAssignedGatewayCallback(baseSharedPreferences, localTokenManager, mac, callback, loginGatewayParam, service);
  }

  /**
   * Resolves both providers on every call, so each new callback gets whatever preferences and
   * token manager the providers return at that moment.
   */
  public LoginAssignedGatewayCallback get(String mac, Callback<LoginGatewayResultInner> callback,
      LoginGatewayParam loginGatewayParam, BaseDelegateService service) {
    return newInstance(baseSharedPreferencesProvider.get(), localTokenManagerProvider.get(), mac, callback, loginGatewayParam, service);
  }
}
