package com.huawei.netopen.mobile.sdk.service;

import dagger.internal.Factory;
import dagger.internal.e;

import java.util.Map;

import unnamed.Provider2;

/**
 * Builds a ServiceRepository from a provider of the whole service map; the map is fetched afresh
 * each time get is called.
 */
@e
public final class ServiceRepository_Factory implements Factory<ServiceRepository> {
  private final Provider2<Map<Class<?>, Provider2<Service>>> serviceProviderMapProvider;

  public ServiceRepository_Factory(
      Provider2<Map<Class<?>, Provider2<Service>>> serviceProviderMapProvider) {
    this.serviceProviderMapProvider = serviceProviderMapProvider;
  }

  public static ServiceRepository_Factory create(
      Provider2<Map<Class<?>, Provider2<Service>>> serviceProviderMapProvider) {
    return new ServiceRepository_Factory(serviceProviderMapProvider);
  }

  /**
   * Lets callers that already hold the map build a repository directly without going through a
   * provider.
   */
  public static ServiceRepository newInstance(
      Map<Class<?>, Provider2<Service>> serviceProviderMap) {
    return new ServiceRepository(serviceProviderMap);
  }

  @Override
  public ServiceRepository get() {
    return newInstance(serviceProviderMapProvider.get());
  }
}
