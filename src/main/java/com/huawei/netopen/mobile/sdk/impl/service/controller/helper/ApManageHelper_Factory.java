/*
 * Supplies ApManageHelper objects for dependency injection: get calls newInstance, which builds a
 * new helper each time, while create returns the one factory held in InstanceHolder.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.helper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ApManageHelper_Factory implements Factory<ApManageHelper> {
  public static ApManageHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApManageHelper newInstance() {
    return new ApManageHelper();
  }

  @Override
  public ApManageHelper get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final ApManageHelper_Factory INSTANCE = new ApManageHelper_Factory();
  }
}
