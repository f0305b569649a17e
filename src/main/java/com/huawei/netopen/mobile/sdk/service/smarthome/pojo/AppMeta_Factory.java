/*
 * Creates AppMeta instances for Dagger by drawing a DeviceFeatureUtil from a Provider and passing
 * it to the injectable AppMeta constructor.
 */
package com.huawei.netopen.mobile.sdk.service.smarthome.pojo;

import com.huawei.netopen.common.util.DeviceFeatureUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AppMeta_Factory implements Factory<AppMeta> {
  private final Provider<DeviceFeatureUtil> deviceFeatureUtilProvider;

  public AppMeta_Factory(Provider<DeviceFeatureUtil> deviceFeatureUtilProvider) {
    this.deviceFeatureUtilProvider = deviceFeatureUtilProvider;
  }

  @Override
  public AppMeta get() {
    // Queries the provider on every call and builds a new AppMeta each time.
    return newInstance(deviceFeatureUtilProvider.get());
  }

  public static AppMeta_Factory create(
      Provider<DeviceFeatureUtil> deviceFeatureUtilProvider) {
    return new AppMeta_Factory(deviceFeatureUtilProvider);
  }

  public static AppMeta newInstance(DeviceFeatureUtil deviceFeatureUtil) {
    return new AppMeta(deviceFeatureUtil);
  }
}
