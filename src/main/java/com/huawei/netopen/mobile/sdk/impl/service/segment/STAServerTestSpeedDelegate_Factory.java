package com.huawei.netopen.mobile.sdk.impl.service.segment;

import com.huawei.netopen.common.util.ThreadUtils;
import com.huawei.netopen.mobile.sdk.service.ServiceRepository;

import dagger.internal.e;
import dagger.internal.h;

import unnamed.Provider2;

/**
 * Builds STAServerTestSpeedDelegate instances with the dependencies taken from the three
 * providers.
 */
@e
public final class STAServerTestSpeedDelegate_Factory implements h<STAServerTestSpeedDelegate> {
  private final Provider2<ThreadUtils> threadUtilsProvider;

  private final Provider2<ServiceRepository> serviceRepositoryProvider;

  private final Provider2<STAServerTestThreadFactory> staServerTestThreadFactoryProvider;

  public STAServerTestSpeedDelegate_Factory(
      Provider2<ThreadUtils> threadUtilsProvider,
      Provider2<ServiceRepository> serviceRepositoryProvider,
      Provider2<STAServerTestThreadFactory> staServerTestThreadFactoryProvider) {
    this.threadUtilsProvider = threadUtilsProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.staServerTestThreadFactoryProvider = staServerTestThreadFactoryProvider;
  }

  public static STAServerTestSpeedDelegate_Factory create(
      Provider2<ThreadUtils> threadUtilsProvider,
      Provider2<ServiceRepository> serviceRepositoryProvider,
      Provider2<STAServerTestThreadFactory> staServerTestThreadFactoryProvider) {
    return new STAServerTestSpeedDelegate_Factory(
        threadUtilsProvider, serviceRepositoryProvider, staServerTestThreadFactoryProvider);
  }

  /**
   * Builds one delegate directly from dependencies already resolved, with no providers.
   */
  public static STAServerTestSpeedDelegate newInstance(
      ThreadUtils threadUtils,
      ServiceRepository serviceRepository,
      STAServerTestThreadFactory staServerTestThreadFactory) {
    return new STAServerTestSpeedDelegate(
        threadUtils, serviceRepository, staServerTestThreadFactory);
  }

  /**
   * Each call asks every provider again and returns a new delegate, so nothing is cached here.
   */
  @Override
  public STAServerTestSpeedDelegate get() {
    return newInstance(
        threadUtilsProvider.get(),
        serviceRepositoryProvider.get(),
        staServerTestThreadFactoryProvider.get());
  }
}
