/*
 * Supplies ApDeviceControllerServiceHelper objects for dependency injection: create returns one
 * shared factory, while get calls newInstance and so builds a new helper on every call rather than
 * reusing one.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.helper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ApDeviceControllerServiceHelper_Factory implements Factory<ApDeviceControllerServiceHelper> {
  public static ApDeviceControllerServiceHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApDeviceControllerServiceHelper newInstance() {
    return new ApDeviceControllerServiceHelper();
  }

  @Override
  public ApDeviceControllerServiceHelper get() {
    return newInstance();
  }

  /**
   * The nested holder class delays building the shared factory until create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final ApDeviceControllerServiceHelper_Factory INSTANCE = new ApDeviceControllerServiceHelper_Factory();
  }
}
