package com.huawei.netopen.mobile.sdk.service.smarthome.pojo;

import com.huawei.netopen.common.util.DeviceFeatureUtil;

import dagger.internal.e;
import dagger.internal.h;

import unnamed.Provider2;

/**
 * Builds AppMeta through the constructor that takes the helper directly, bypassing the component
 * lookup.
 */
@e
public final class AppMeta_Factory implements h<AppMeta> {
  private final Provider2<DeviceFeatureUtil> deviceFeatureUtilProvider;

  public AppMeta_Factory(Provider2<DeviceFeatureUtil> deviceFeatureUtilProvider) {
    this.deviceFeatureUtilProvider = deviceFeatureUtilProvider;
  }

  @Override
  public AppMeta get() {
    // A fresh AppMeta is built on every call, with whatever helper the provider returns at that
    // moment.
    return newInstance(deviceFeatureUtilProvider.get());
  }

  public static AppMeta_Factory create(
      Provider2<DeviceFeatureUtil> deviceFeatureUtilProvider) {
    return new AppMeta_Factory(deviceFeatureUtilProvider);
  }

  /**
   * Same as get() but with a caller-supplied helper, skipping the provider.
   */
  public static AppMeta newInstance(DeviceFeatureUtil deviceFeatureUtil) {
    return new AppMeta(deviceFeatureUtil);
  }
}
