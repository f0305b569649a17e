/*
 * Dagger factory for DpiWrapper, which needs no dependencies; get and newInstance build a new
 * wrapper on each call.
 */
package com.huawei.netopen.mobile.sdk.wrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DpiWrapper_Factory implements Factory<DpiWrapper> {
  @Override
  public DpiWrapper get() {
    return newInstance();
  }

  public static DpiWrapper_Factory create() {
    // Returns the one shared factory held by InstanceHolder, which is created on first use.
    return InstanceHolder.INSTANCE;
  }

  public static DpiWrapper newInstance() {
    return new DpiWrapper();
  }

  private static final class InstanceHolder {
    private static final DpiWrapper_Factory INSTANCE = new DpiWrapper_Factory();
  }
}
