/*
 * Supplies IPerfTestHelper objects by resolving its three dependencies (the thread utilities, the
 * service repository and the phone network speed observer) and passing them to its constructor in
 * that order. Providers are stored at creation and read only in get.
 */
package com.huawei.netopen.mobile.sdk.impl.service.segment;

import com.huawei.netopen.common.util.ThreadUtils;
import com.huawei.netopen.mobile.sdk.service.ServiceRepository;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class IPerfTestHelper_Factory implements Factory<IPerfTestHelper> {
  private final Provider<ThreadUtils> threadUtilsProvider;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  private final Provider<PhoneNetWorkSpeedObserver> phoneNetWorkSpeedObserverProvider;

  public IPerfTestHelper_Factory(
      Provider<ThreadUtils> threadUtilsProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<PhoneNetWorkSpeedObserver> phoneNetWorkSpeedObserverProvider) {
    this.threadUtilsProvider = threadUtilsProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.phoneNetWorkSpeedObserverProvider = phoneNetWorkSpeedObserverProvider;
  }

  @Override
  public IPerfTestHelper get() {
    // Each call resolves all three providers again and builds a new helper; this factory keeps no
    // instance between calls.
    return newInstance(
        threadUtilsProvider.get(),
        serviceRepositoryProvider.get(),
        phoneNetWorkSpeedObserverProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved here.
   */
  public static IPerfTestHelper_Factory create(
      Provider<ThreadUtils> threadUtilsProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<PhoneNetWorkSpeedObserver> phoneNetWorkSpeedObserverProvider) {
    return new IPerfTestHelper_Factory(
        threadUtilsProvider,
        serviceRepositoryProvider,
        phoneNetWorkSpeedObserverProvider);
  }

  /**
   * Direct construction path used by get; the argument order must match the helper's constructor.
   */
  public static IPerfTestHelper newInstance(
      ThreadUtils threadUtils,
      ServiceRepository serviceRepository,
      PhoneNetWorkSpeedObserver phoneNetWorkSpeedObserver) {
    return new IPerfTestHelper(threadUtils, serviceRepository, phoneNetWorkSpeedObserver);
  }
}
