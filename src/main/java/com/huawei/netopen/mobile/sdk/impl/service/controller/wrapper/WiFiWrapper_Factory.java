/*
 * Dagger factory for WiFiWrapper: create takes a CmdWrapper provider once, get builds a new
 * wrapper per call, and newInstance builds one from a given CmdWrapper.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper;

import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class WiFiWrapper_Factory implements Factory<WiFiWrapper> {
  private final Provider<CmdWrapper> cmdWrapperProvider;

  public WiFiWrapper_Factory(Provider<CmdWrapper> cmdWrapperProvider) {
    this.cmdWrapperProvider = cmdWrapperProvider;
  }

  public static WiFiWrapper_Factory create(Provider<CmdWrapper> cmdWrapperProvider) {
    return new WiFiWrapper_Factory(cmdWrapperProvider);
  }

  public static WiFiWrapper newInstance(CmdWrapper cmdWrapper) {
    return new WiFiWrapper(cmdWrapper);
  }

  @Override
  public WiFiWrapper get() {
    // A new CmdWrapper lookup and a new WiFiWrapper are made on every get call.
    return newInstance(cmdWrapperProvider.get());
  }
}
