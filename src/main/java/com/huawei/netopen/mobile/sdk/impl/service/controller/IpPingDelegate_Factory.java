/*
 * Supplies IpPingDelegate instances to the dependency-injection graph from a helper provider and a
 * wrapper provider, and builds a new delegate on each get() call.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.IpPingHelper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.IpPingWrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class IpPingDelegate_Factory implements Factory<IpPingDelegate> {
  private final Provider<IpPingHelper> helperProvider;

  private final Provider<IpPingWrapper> wrapperProvider;

  public IpPingDelegate_Factory(Provider<IpPingHelper> helperProvider,
      Provider<IpPingWrapper> wrapperProvider) {
    this.helperProvider = helperProvider;
    this.wrapperProvider = wrapperProvider;
  }

  public static IpPingDelegate_Factory create(Provider<IpPingHelper> helperProvider,
      Provider<IpPingWrapper> wrapperProvider) {
    return new IpPingDelegate_Factory(helperProvider, wrapperProvider);
  }

  /**
   * If the helper or wrapper is null, the delegate constructor throws IllegalArgumentException.
   */
  public static IpPingDelegate newInstance(IpPingHelper helper, IpPingWrapper wrapper) {
    return new IpPingDelegate(helper, wrapper);
  }

  @Override
  public IpPingDelegate get() {
    // Both providers are asked again on each call. Their results go straight to the constructor,
    // which rejects null.
    return newInstance(helperProvider.get(), wrapperProvider.get());
  }
}
