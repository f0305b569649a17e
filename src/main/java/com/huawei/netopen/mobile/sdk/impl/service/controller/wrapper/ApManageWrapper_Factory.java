/*
 * Dagger factory that builds ApManageWrapper from a CmdWrapper provider. get() asks the provider
 * for a CmdWrapper on every call and passes it to newInstance, so whether instances are shared
 * depends on the provider's scope.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper;

import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class ApManageWrapper_Factory implements Factory<ApManageWrapper> {
  private final Provider<CmdWrapper> cmdWrapperProvider;

  public ApManageWrapper_Factory(Provider<CmdWrapper> cmdWrapperProvider) {
    this.cmdWrapperProvider = cmdWrapperProvider;
  }

  @Override
  public ApManageWrapper get() {
    // Each call makes a new wrapper around whatever the provider returns.
    return newInstance(cmdWrapperProvider.get());
  }

  public static ApManageWrapper_Factory create(Provider<CmdWrapper> cmdWrapperProvider) {
    return new ApManageWrapper_Factory(cmdWrapperProvider);
  }

  public static ApManageWrapper newInstance(CmdWrapper cmdWrapper) {
    return new ApManageWrapper(cmdWrapper);
  }
}
