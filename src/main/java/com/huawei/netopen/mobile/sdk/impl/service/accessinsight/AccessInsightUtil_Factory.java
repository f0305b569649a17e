/*
 * Dagger factory for AccessInsightUtil. create returns one shared factory, and each get() builds a
 * new utility.
 */
package com.huawei.netopen.mobile.sdk.impl.service.accessinsight;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class AccessInsightUtil_Factory implements Factory<AccessInsightUtil> {
  @Override
  public AccessInsightUtil get() {
    return newInstance();
  }

  public static AccessInsightUtil_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccessInsightUtil newInstance() {
    return new AccessInsightUtil();
  }

  /**
   * The holder class is loaded only on the first create() call, which then builds the single
   * factory instance.
   */
  private static final class InstanceHolder {
    private static final AccessInsightUtil_Factory INSTANCE = new AccessInsightUtil_Factory();
  }
}
