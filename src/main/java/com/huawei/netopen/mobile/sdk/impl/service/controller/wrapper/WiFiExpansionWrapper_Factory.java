/*
 * Dagger factory for WiFiExpansionWrapper: create is called once with a CmdWrapper provider, get
 * builds wrappers on demand, and newInstance builds one from a ready CmdWrapper.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper;

import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class WiFiExpansionWrapper_Factory implements Factory<WiFiExpansionWrapper> {
  private final Provider<CmdWrapper> cmdWrapperProvider;

  public WiFiExpansionWrapper_Factory(Provider<CmdWrapper> cmdWrapperProvider) {
    this.cmdWrapperProvider = cmdWrapperProvider;
  }

  public static WiFiExpansionWrapper_Factory create(Provider<CmdWrapper> cmdWrapperProvider) {
    return new WiFiExpansionWrapper_Factory(cmdWrapperProvider);
  }

  public static WiFiExpansionWrapper newInstance(CmdWrapper cmdWrapper) {
    return new WiFiExpansionWrapper(cmdWrapper);
  }

  @Override
  public WiFiExpansionWrapper get() {
    // Each call pulls a CmdWrapper from the provider and returns a new wrapper, so instances are
    // never shared through this factory.
    return newInstance(cmdWrapperProvider.get());
  }
}
