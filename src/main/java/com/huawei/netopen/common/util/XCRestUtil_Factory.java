/*
 * Dagger factory that supplies XCRestUtil instances. Each get() call pulls a MobileSDKInitialCache
 * from the provider and passes it to newInstance, so every call builds a new XCRestUtil.
 */
package com.huawei.netopen.common.util;

import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

/**
 * {@code Factory} for {@link XCRestUtil}.
 */
@DaggerGenerated
public final class XCRestUtil_Factory implements Factory<XCRestUtil> {
  private final Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider;

  public XCRestUtil_Factory(Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
    this.mobileSDKInitialCacheProvider = mobileSDKInitialCacheProvider;
  }

  @Override
  public XCRestUtil get() {
    // The provider is queried on each call; whether the same cache comes back depends on how that
    // binding is scoped.
    return newInstance(mobileSDKInitialCacheProvider.get());
  }

  public static XCRestUtil_Factory create(
      Provider<MobileSDKInitialCache> mobileSDKInitialCacheProvider) {
    return new XCRestUtil_Factory(mobileSDKInitialCacheProvider);
  }

  public static XCRestUtil newInstance(MobileSDKInitialCache mobileSDKInitialCache) {
    return new XCRestUtil(mobileSDKInitialCache);
  }
}
