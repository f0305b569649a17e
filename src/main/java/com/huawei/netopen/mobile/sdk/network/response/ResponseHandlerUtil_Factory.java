/*
 * Dagger-generated factory that builds ResponseHandlerUtil from providers of its two dependencies
 * and constructs a new instance on every get().
 */
package com.huawei.netopen.mobile.sdk.network.response;

import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.network.http.HwHttpUrlConnectionFactory;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class ResponseHandlerUtil_Factory implements Factory<ResponseHandlerUtil> {
  private final Provider<HwHttpUrlConnectionFactory> hwHttpUrlConnectionFactoryProvider;

  private final Provider<RestUtil> restUtilProvider;

  public ResponseHandlerUtil_Factory(
      Provider<HwHttpUrlConnectionFactory> hwHttpUrlConnectionFactoryProvider,
      Provider<RestUtil> restUtilProvider) {
    this.hwHttpUrlConnectionFactoryProvider = hwHttpUrlConnectionFactoryProvider;
    this.restUtilProvider = restUtilProvider;
  }

  /**
   * Wraps the two providers in a new factory without calling them.
   */
  public static ResponseHandlerUtil_Factory create(
      Provider<HwHttpUrlConnectionFactory> hwHttpUrlConnectionFactoryProvider,
      Provider<RestUtil> restUtilProvider) {
    return new ResponseHandlerUtil_Factory(hwHttpUrlConnectionFactoryProvider, restUtilProvider);
  }

  /**
   * Builds directly from ready instances; each ResponseHandlerUtil made this way starts its own
   * single-thread executor.
   */
  public static ResponseHandlerUtil newInstance(
      HwHttpUrlConnectionFactory hwHttpUrlConnectionFactory, RestUtil restUtil) {
    return new ResponseHandlerUtil(hwHttpUrlConnectionFactory, restUtil);
  }

  @Override
  public ResponseHandlerUtil get() {
    // This factory does no caching itself, so each call yields a separate utility with its own
    // worker thread.
    return newInstance(hwHttpUrlConnectionFactoryProvider.get(), restUtilProvider.get());
  }
}
