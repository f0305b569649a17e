/*
 * Lets Dagger build VlanControllerDelegate from two providers, one for the VLAN packet wrapper and
 * one for the header helper. Each get() resolves both providers and constructs a new delegate
 * through newInstance, so this factory caches nothing. create and newInstance are static entry
 * points for wiring and for direct construction respectively.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.MinifttoCacheRequestHeaderBuilderHelper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.VlanWrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class VlanControllerDelegate_Factory implements Factory<VlanControllerDelegate> {
  private final Provider<VlanWrapper> vlanWrapperProvider;

  private final Provider<MinifttoCacheRequestHeaderBuilderHelper> minifttoCacheRequestHeaderBuilderHelperProvider;

  public VlanControllerDelegate_Factory(Provider<VlanWrapper> vlanWrapperProvider,
      Provider<MinifttoCacheRequestHeaderBuilderHelper> minifttoCacheRequestHeaderBuilderHelperProvider) {
    this.vlanWrapperProvider = vlanWrapperProvider;
    this.minifttoCacheRequestHeaderBuilderHelperProvider = minifttoCacheRequestHeaderBuilderHelperProvider;
  }

  public static VlanControllerDelegate_Factory create(Provider<VlanWrapper> vlanWrapperProvider,
      Provider<MinifttoCacheRequestHeaderBuilderHelper> minifttoCacheRequestHeaderBuilderHelperProvider) {
    return new VlanControllerDelegate_Factory(vlanWrapperProvider, minifttoCacheRequestHeaderBuilderHelperProvider);
  }

  /**
   * Arguments go straight to the constructor, so a null here surfaces as the delegate's
   * IllegalArgumentException.
   */
  public static VlanControllerDelegate newInstance(VlanWrapper vlanWrapper,
      MinifttoCacheRequestHeaderBuilderHelper minifttoCacheRequestHeaderBuilderHelper) {
    return new VlanControllerDelegate(vlanWrapper, minifttoCacheRequestHeaderBuilderHelper);
  }

  @Override
  public VlanControllerDelegate get() {
    // Both providers are resolved on every call, in constructor-parameter order.
    return newInstance(vlanWrapperProvider.get(), minifttoCacheRequestHeaderBuilderHelperProvider.get());
  }
}
