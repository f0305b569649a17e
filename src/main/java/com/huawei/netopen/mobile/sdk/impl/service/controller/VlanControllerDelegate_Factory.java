package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.MinifttoCacheRequestHeaderBuilderHelper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.VlanWrapper;

import dagger.internal.Factory;
import dagger.internal.e;

import unnamed.Provider2;

/**
 * A Dagger factory. Each get() makes a new VlanControllerDelegate from whatever the two providers
 * currently supply.
 */
@e
public final class VlanControllerDelegate_Factory implements Factory<VlanControllerDelegate> {
  private final Provider2<VlanWrapper> vlanWrapperProvider;

  private final Provider2<MinifttoCacheRequestHeaderBuilderHelper> minifttoCacheRequestHeaderBuilderHelperProvider;

  public VlanControllerDelegate_Factory(Provider2<VlanWrapper> vlanWrapperProvider,
      Provider2<MinifttoCacheRequestHeaderBuilderHelper> minifttoCacheRequestHeaderBuilderHelperProvider) {
    this.vlanWrapperProvider = vlanWrapperProvider;
    this.minifttoCacheRequestHeaderBuilderHelperProvider = minifttoCacheRequestHeaderBuilderHelperProvider;
  }

  public static VlanControllerDelegate_Factory create(Provider2<VlanWrapper> vlanWrapperProvider,
      Provider2<MinifttoCacheRequestHeaderBuilderHelper> minifttoCacheRequestHeaderBuilderHelperProvider) {
    return new VlanControllerDelegate_Factory(vlanWrapperProvider, minifttoCacheRequestHeaderBuilderHelperProvider);
  }

  /**
   * Passes the arguments straight through, so a null here fails in the delegate's constructor with
   * IllegalArgumentException.
   */
  public static VlanControllerDelegate newInstance(VlanWrapper vlanWrapper,
      MinifttoCacheRequestHeaderBuilderHelper minifttoCacheRequestHeaderBuilderHelper) {
    return new VlanControllerDelegate(vlanWrapper, minifttoCacheRequestHeaderBuilderHelper);
  }

  @Override
  public VlanControllerDelegate get() {
    return newInstance(vlanWrapperProvider.get(), minifttoCacheRequestHeaderBuilderHelperProvider.get());
  }
}
