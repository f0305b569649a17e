/*
 * Dagger factory for the stateless WiFiTestReportServiceWrapper. create() hands out one shared
 * factory held in a lazily loaded holder class, while get() still builds a new wrapper on each
 * call.
 */
package com.huawei.netopen.mobile.sdk.impl.service.system.wrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WiFiTestReportServiceWrapper_Factory implements Factory<WiFiTestReportServiceWrapper> {
  @Override
  public WiFiTestReportServiceWrapper get() {
    return newInstance();
  }

  public static WiFiTestReportServiceWrapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WiFiTestReportServiceWrapper newInstance() {
    return new WiFiTestReportServiceWrapper();
  }

  private static final class InstanceHolder {
    private static final WiFiTestReportServiceWrapper_Factory INSTANCE = new WiFiTestReportServiceWrapper_Factory();
  }
}
