/*
 * Supplies WiFiSimulationHelper instances to Dagger. The helper takes no dependencies, so get()
 * calls the no-argument constructor and returns a new object every time.
 */
package com.huawei.netopen.mobile.sdk.impl.service.wifisimulation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WiFiSimulationHelper_Factory implements Factory<WiFiSimulationHelper> {
  @Override
  public WiFiSimulationHelper get() {
    return newInstance();
  }

  public static WiFiSimulationHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WiFiSimulationHelper newInstance() {
    return new WiFiSimulationHelper();
  }

  // Holder idiom: the single factory is created lazily and thread-safely when create() first
  // touches this class.
  private static final class InstanceHolder {
    private static final WiFiSimulationHelper_Factory INSTANCE = new WiFiSimulationHelper_Factory();
  }
}
