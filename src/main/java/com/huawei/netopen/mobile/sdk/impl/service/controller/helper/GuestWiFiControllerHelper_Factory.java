/*
 * Dagger factory for GuestWiFiControllerHelper. It keeps the CmdWrapper provider it was created
 * with, and on each get() call it asks that provider for a CmdWrapper and builds a new helper
 * around it.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.helper;

import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class GuestWiFiControllerHelper_Factory implements Factory<GuestWiFiControllerHelper> {
  private final Provider<CmdWrapper> cmdWrapperProvider;

  public GuestWiFiControllerHelper_Factory(Provider<CmdWrapper> cmdWrapperProvider) {
    this.cmdWrapperProvider = cmdWrapperProvider;
  }

  @Override
  public GuestWiFiControllerHelper get() {
    return newInstance(cmdWrapperProvider.get());
  }

  public static GuestWiFiControllerHelper_Factory create(Provider<CmdWrapper> cmdWrapperProvider) {
    return new GuestWiFiControllerHelper_Factory(cmdWrapperProvider);
  }

  public static GuestWiFiControllerHelper newInstance(CmdWrapper cmdWrapper) {
    return new GuestWiFiControllerHelper(cmdWrapper);
  }
}
