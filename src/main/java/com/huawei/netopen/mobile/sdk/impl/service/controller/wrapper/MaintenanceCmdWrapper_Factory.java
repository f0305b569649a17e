/*
 * Dagger factory for MaintenanceCmdWrapper: get takes a CmdWrapper from the stored provider on
 * each call and passes it to newInstance, which runs the constructor, so every get returns a new
 * wrapper; create just wraps a provider in a new factory.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper;

import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class MaintenanceCmdWrapper_Factory implements Factory<MaintenanceCmdWrapper> {
  private final Provider<CmdWrapper> cmdWrapperProvider;

  public MaintenanceCmdWrapper_Factory(Provider<CmdWrapper> cmdWrapperProvider) {
    this.cmdWrapperProvider = cmdWrapperProvider;
  }

  @Override
  public MaintenanceCmdWrapper get() {
    return newInstance(cmdWrapperProvider.get());
  }

  public static MaintenanceCmdWrapper_Factory create(Provider<CmdWrapper> cmdWrapperProvider) {
    return new MaintenanceCmdWrapper_Factory(cmdWrapperProvider);
  }

  public static MaintenanceCmdWrapper newInstance(CmdWrapper cmdWrapper) {
    return new MaintenanceCmdWrapper(cmdWrapper);
  }
}
