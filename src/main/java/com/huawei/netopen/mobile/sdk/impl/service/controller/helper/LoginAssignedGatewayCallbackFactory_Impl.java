/*
 * Implements the assisted factory by passing each create call to
 * LoginAssignedGatewayCallback_Factory. That factory adds the injected dependencies.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.helper;

import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayResultInner;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class LoginAssignedGatewayCallbackFactory_Impl implements LoginAssignedGatewayCallbackFactory {
  private final LoginAssignedGatewayCallback_Factory delegateFactory;

  LoginAssignedGatewayCallbackFactory_Impl(LoginAssignedGatewayCallback_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Arguments are passed through in the same order, and each call yields a new callback.
   */
  @Override
  public LoginAssignedGatewayCallback create(String mac, Callback<LoginGatewayResultInner> callback,
      LoginGatewayParam loginGatewayParam, BaseDelegateService service) {
    return delegateFactory.get(mac, callback, loginGatewayParam, service);
  }

  /**
   * The provider wraps one fixed factory object, so every lookup returns that same instance.
   */
  public static Provider<LoginAssignedGatewayCallbackFactory> create(
      LoginAssignedGatewayCallback_Factory delegateFactory) {
    return InstanceFactory.create(new LoginAssignedGatewayCallbackFactory_Impl(delegateFactory));
  }
}
