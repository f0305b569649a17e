package com.huawei.netopen.common.util;

import com.huawei.netopen.mobile.sdk.service.ServiceRepository;

import dagger.internal.e;
import dagger.internal.h;

import unnamed.Provider2;

@e
public final class DeviceFeatureUtil_Factory implements h<DeviceFeatureUtil> {
  private final Provider2<ServiceRepository> serviceRepositoryProvider;

  public DeviceFeatureUtil_Factory(Provider2<ServiceRepository> serviceRepositoryProvider) {
    this.serviceRepositoryProvider = serviceRepositoryProvider;
  }

  @Override
  public DeviceFeatureUtil get() {
    // Each get builds a new DeviceFeatureUtil, so the cached gateway features are shared only if
    // the binding is scoped elsewhere.
    return newInstance(serviceRepositoryProvider.get());
  }

  public static DeviceFeatureUtil_Factory create(
      Provider2<ServiceRepository> serviceRepositoryProvider) {
    return new DeviceFeatureUtil_Factory(serviceRepositoryProvider);
  }

  /**
   * This is the construction path used by get. The repository is passed through unchanged, and the
   * constructor rejects null.
   */
  public static DeviceFeatureUtil newInstance(ServiceRepository serviceRepository) {
    return new DeviceFeatureUtil(serviceRepository);
  }
}
