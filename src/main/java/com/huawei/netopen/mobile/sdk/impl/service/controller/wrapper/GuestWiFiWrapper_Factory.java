package com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper;

import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import dagger.internal.Factory;
import dagger.internal.e;

import unnamed.Provider2;

/**
 * Builds a GuestWiFiWrapper from the provider on each get. No instance is reused.
 */
@e
public final class GuestWiFiWrapper_Factory implements Factory<GuestWiFiWrapper> {
  private final Provider2<CmdWrapper> cmdWrapperProvider;

  public GuestWiFiWrapper_Factory(Provider2<CmdWrapper> cmdWrapperProvider) {
    this.cmdWrapperProvider = cmdWrapperProvider;
  }

  @Override
  public GuestWiFiWrapper get() {
    return newInstance(cmdWrapperProvider.get());
  }

  public static GuestWiFiWrapper_Factory create(Provider2<CmdWrapper> cmdWrapperProvider) {
    return new GuestWiFiWrapper_Factory(cmdWrapperProvider);
  }

  /**
   * Builds a wrapper directly for callers that already hold a CmdWrapper.
   */
  public static GuestWiFiWrapper newInstance(CmdWrapper cmdWrapper) {
    return new GuestWiFiWrapper(cmdWrapper);
  }
}
