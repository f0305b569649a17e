/*
 * Supplies IPerfTestUtil objects by resolving its single IPerfTestHelper provider inside get and
 * passing the result to the constructor. Each get call builds a new IPerfTestUtil, while create
 * and newInstance are static shortcuts for building the factory or the object directly.
 */
package com.huawei.netopen.mobile.sdk.impl.service.segment;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class IPerfTestUtil_Factory implements Factory<IPerfTestUtil> {
  private final Provider<IPerfTestHelper> iPerfTestHelperProvider;

  public IPerfTestUtil_Factory(Provider<IPerfTestHelper> iPerfTestHelperProvider) {
    this.iPerfTestHelperProvider = iPerfTestHelperProvider;
  }

  @Override
  public IPerfTestUtil get() {
    return newInstance(iPerfTestHelperProvider.get());
  }

  public static IPerfTestUtil_Factory create(Provider<IPerfTestHelper> iPerfTestHelperProvider) {
    return new IPerfTestUtil_Factory(iPerfTestHelperProvider);
  }

  public static IPerfTestUtil newInstance(IPerfTestHelper iPerfTestHelper) {
    return new IPerfTestUtil(iPerfTestHelper);
  }
}
