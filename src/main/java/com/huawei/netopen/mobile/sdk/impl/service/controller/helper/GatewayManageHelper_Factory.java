/*
 * Dagger factory for GatewayManageHelper, which has no dependencies. create() hands out one shared
 * factory held in a lazily loaded nested class, while get() builds a new helper on each call.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.helper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class GatewayManageHelper_Factory implements Factory<GatewayManageHelper> {
  @Override
  public GatewayManageHelper get() {
    return newInstance();
  }

  public static GatewayManageHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GatewayManageHelper newInstance() {
    return new GatewayManageHelper();
  }

  private static final class InstanceHolder {
    private static final GatewayManageHelper_Factory INSTANCE = new GatewayManageHelper_Factory();
  }
}
