/*
 * Dagger Factory producing GuestWiFiWrapper. Each get fetches a CmdWrapper from the held provider
 * and passes it to newInstance, which always constructs a new wrapper, so no instance is cached
 * here. create builds the factory from a provider, and newInstance builds a wrapper directly.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper;

import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class GuestWiFiWrapper_Factory implements Factory<GuestWiFiWrapper> {
  private final Provider<CmdWrapper> cmdWrapperProvider;

  public GuestWiFiWrapper_Factory(Provider<CmdWrapper> cmdWrapperProvider) {
    this.cmdWrapperProvider = cmdWrapperProvider;
  }

  @Override
  public GuestWiFiWrapper get() {
    return newInstance(cmdWrapperProvider.get());
  }

  public static GuestWiFiWrapper_Factory create(Provider<CmdWrapper> cmdWrapperProvider) {
    return new GuestWiFiWrapper_Factory(cmdWrapperProvider);
  }

  public static GuestWiFiWrapper newInstance(CmdWrapper cmdWrapper) {
    return new GuestWiFiWrapper(cmdWrapper);
  }
}
