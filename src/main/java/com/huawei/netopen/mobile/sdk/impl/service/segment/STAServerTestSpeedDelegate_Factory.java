/*
 * Builds STAServerTestSpeedDelegate instances for dependency injection, holding one provider for
 * each of its three constructor dependencies. create wraps the providers, get reads a value from
 * each provider and passes them to newInstance, and newInstance calls the constructor directly.
 * Nothing is cached here, so every get call constructs a new delegate.
 */
package com.huawei.netopen.mobile.sdk.impl.service.segment;

import com.huawei.netopen.common.util.ThreadUtils;
import com.huawei.netopen.mobile.sdk.service.ServiceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class STAServerTestSpeedDelegate_Factory implements Factory<STAServerTestSpeedDelegate> {
  private final Provider<ThreadUtils> threadUtilsProvider;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  private final Provider<STAServerTestThreadFactory> staServerTestThreadFactoryProvider;

  /**
   * The providers are stored and only read later, when get is called.
   */
  public STAServerTestSpeedDelegate_Factory(
      Provider<ThreadUtils> threadUtilsProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<STAServerTestThreadFactory> staServerTestThreadFactoryProvider) {
    this.threadUtilsProvider = threadUtilsProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.staServerTestThreadFactoryProvider = staServerTestThreadFactoryProvider;
  }

  /**
   * Static entry point that builds this factory from the three providers.
   */
  public static STAServerTestSpeedDelegate_Factory create(
      Provider<ThreadUtils> threadUtilsProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<STAServerTestThreadFactory> staServerTestThreadFactoryProvider) {
    return new STAServerTestSpeedDelegate_Factory(
        threadUtilsProvider, serviceRepositoryProvider, staServerTestThreadFactoryProvider);
  }

  /**
   * Lets a caller that already has the dependencies build a delegate without using providers.
   */
  public static STAServerTestSpeedDelegate newInstance(
      ThreadUtils threadUtils,
      ServiceRepository serviceRepository,
      STAServerTestThreadFactory staServerTestThreadFactory) {
    return new STAServerTestSpeedDelegate(
        threadUtils, serviceRepository, staServerTestThreadFactory);
  }

  @Override
  public STAServerTestSpeedDelegate get() {
    // The providers are read in the constructor's parameter order.
    return newInstance(
        threadUtilsProvider.get(),
        serviceRepositoryProvider.get(),
        staServerTestThreadFactoryProvider.get());
  }
}
