/*
 * Supplies HKCustomDelegate instances to Dagger from three providers: the helper, the wrapper and
 * CmdWrapper. get() draws one instance from each provider and passes them to newInstance, which
 * calls the injected constructor. create() is the static entry point that wires the providers in.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.HKCustomHelper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.HKCustomWrapper;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class HKCustomDelegate_Factory implements Factory<HKCustomDelegate> {
  private final Provider<HKCustomHelper> helperProvider;

  private final Provider<HKCustomWrapper> wrapperProvider;

  private final Provider<CmdWrapper> cmdWrapperProvider;

  public HKCustomDelegate_Factory(Provider<HKCustomHelper> helperProvider,
      Provider<HKCustomWrapper> wrapperProvider, Provider<CmdWrapper> cmdWrapperProvider) {
    this.helperProvider = helperProvider;
    this.wrapperProvider = wrapperProvider;
    this.cmdWrapperProvider = cmdWrapperProvider;
  }

  @Override
  public HKCustomDelegate get() {
    // Providers are read in constructor parameter order on every call; sharing of instances
    // depends on the providers' scoping.
    return newInstance(helperProvider.get(), wrapperProvider.get(), cmdWrapperProvider.get());
  }

  public static HKCustomDelegate_Factory create(Provider<HKCustomHelper> helperProvider,
      Provider<HKCustomWrapper> wrapperProvider, Provider<CmdWrapper> cmdWrapperProvider) {
    return new HKCustomDelegate_Factory(helperProvider, wrapperProvider, cmdWrapperProvider);
  }

  /**
   * Builds a delegate from ready instances; a null argument makes the constructor throw
   * IllegalArgumentException.
   */
  public static HKCustomDelegate newInstance(HKCustomHelper helper, HKCustomWrapper wrapper,
      CmdWrapper cmdWrapper) {
    return new HKCustomDelegate(helper, wrapper, cmdWrapper);
  }
}
