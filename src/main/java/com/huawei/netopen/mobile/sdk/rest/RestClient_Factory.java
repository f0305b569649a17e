/*
 * Dagger factory that builds RestClient instances from providers of RestUtil and OkHttpQueue.
 */
package com.huawei.netopen.mobile.sdk.rest;

import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.network.OkHttpQueue;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class RestClient_Factory implements Factory<RestClient> {
  private final Provider<RestUtil> restUtilProvider;

  private final Provider<OkHttpQueue> okHttpQueueProvider;

  public RestClient_Factory(
      Provider<RestUtil> restUtilProvider,
      Provider<OkHttpQueue> okHttpQueueProvider) {
    this.restUtilProvider = restUtilProvider;
    this.okHttpQueueProvider = okHttpQueueProvider;
  }

  @Override
  public RestClient get() {
    // Each get pulls fresh values from both providers and constructs a new RestClient. Nothing is
    // cached here, so any sharing of instances depends on the providers.
    return newInstance(restUtilProvider.get(), okHttpQueueProvider.get());
  }

  public static RestClient_Factory create(
      Provider<RestUtil> restUtilProvider,
      Provider<OkHttpQueue> okHttpQueueProvider) {
    return new RestClient_Factory(restUtilProvider, okHttpQueueProvider);
  }

  /**
   * Skips the providers and hands the given dependencies straight to the constructor.
   */
  public static RestClient newInstance(RestUtil restUtil, OkHttpQueue okHttpQueue) {
    return new RestClient(restUtil, okHttpQueue);
  }
}
