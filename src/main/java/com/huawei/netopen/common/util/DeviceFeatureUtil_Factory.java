/*
 * Supplies DeviceFeatureUtil to Dagger. The factory holds a Provider of ServiceRepository; get
 * asks that provider for a repository on each call and builds a new DeviceFeatureUtil with it.
 * create and newInstance are static ways to build the factory or an instance directly.
 */
package com.huawei.netopen.common.util;

import com.huawei.netopen.mobile.sdk.service.ServiceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class DeviceFeatureUtil_Factory implements Factory<DeviceFeatureUtil> {
  private final Provider<ServiceRepository> serviceRepositoryProvider;

  public DeviceFeatureUtil_Factory(Provider<ServiceRepository> serviceRepositoryProvider) {
    this.serviceRepositoryProvider = serviceRepositoryProvider;
  }

  @Override
  public DeviceFeatureUtil get() {
    return newInstance(serviceRepositoryProvider.get());
  }

  public static DeviceFeatureUtil_Factory create(
      Provider<ServiceRepository> serviceRepositoryProvider) {
    return new DeviceFeatureUtil_Factory(serviceRepositoryProvider);
  }

  public static DeviceFeatureUtil newInstance(ServiceRepository serviceRepository) {
    return new DeviceFeatureUtil(serviceRepository);
  }
}
