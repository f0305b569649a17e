/*
 * Builds ServiceRepository instances from a provider of the service map. get() fetches the map
 * anew and calls the constructor, so each call yields a new repository. newInstance does the same
 * from a map already in hand, and create is a static alias for the constructor.
 */
package com.huawei.netopen.mobile.sdk.service;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import java.util.Map;

import javax.inject.Provider;

@DaggerGenerated
public final class ServiceRepository_Factory implements Factory<ServiceRepository> {
  private final Provider<Map<Class<?>, Provider<Service>>> serviceProviderMapProvider;

  public ServiceRepository_Factory(
      Provider<Map<Class<?>, Provider<Service>>> serviceProviderMapProvider) {
    this.serviceProviderMapProvider = serviceProviderMapProvider;
  }

  public static ServiceRepository_Factory create(
      Provider<Map<Class<?>, Provider<Service>>> serviceProviderMapProvider) {
    return new ServiceRepository_Factory(serviceProviderMapProvider);
  }

  public static ServiceRepository newInstance(
      Map<Class<?>, Provider<Service>> serviceProviderMap) {
    return new ServiceRepository(serviceProviderMap);
  }

  @Override
  public ServiceRepository get() {
    return newInstance(serviceProviderMapProvider.get());
  }
}
