package com.huawei.netopen.mobile.sdk.impl.service.segment;

import dagger.internal.Factory;
import dagger.internal.e;

import unnamed.Provider2;

@e
public final class IPerfTestUtil_Factory implements Factory<IPerfTestUtil> {
  private final Provider2<IPerfTestHelper> iPerfTestHelperProvider;

  /**
   * The helper is resolved lazily, and only when get is called.
   */
  public IPerfTestUtil_Factory(Provider2<IPerfTestHelper> iPerfTestHelperProvider) {
    this.iPerfTestHelperProvider = iPerfTestHelperProvider;
  }

  @Override
  public IPerfTestUtil get() {
    // Each get builds a new IPerfTestUtil around whatever helper the provider returns.
    return newInstance(iPerfTestHelperProvider.get());
  }

  public static IPerfTestUtil_Factory create(Provider2<IPerfTestHelper> iPerfTestHelperProvider) {
    return new IPerfTestUtil_Factory(iPerfTestHelperProvider);
  }

  public static IPerfTestUtil newInstance(IPerfTestHelper iPerfTestHelper) {
    return new IPerfTestUtil(iPerfTestHelper);
  }
}
