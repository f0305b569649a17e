/*
 * Dagger factory that builds ParentControlWrapper objects: the injector keeps one factory made by
 * create and calls get whenever it needs a wrapper, while newInstance builds one from a CmdWrapper
 * already at hand.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper;

import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class ParentControlWrapper_Factory implements Factory<ParentControlWrapper> {
  private final Provider<CmdWrapper> cmdWrapperProvider;

  public ParentControlWrapper_Factory(Provider<CmdWrapper> cmdWrapperProvider) {
    this.cmdWrapperProvider = cmdWrapperProvider;
  }

  public static ParentControlWrapper_Factory create(Provider<CmdWrapper> cmdWrapperProvider) {
    return new ParentControlWrapper_Factory(cmdWrapperProvider);
  }

  public static ParentControlWrapper newInstance(CmdWrapper cmdWrapper) {
    return new ParentControlWrapper(cmdWrapper);
  }

  @Override
  public ParentControlWrapper get() {
    // Asks the provider for a CmdWrapper on every call and builds a new wrapper around it, so two
    // get calls never return the same object.
    return newInstance(cmdWrapperProvider.get());
  }
}
