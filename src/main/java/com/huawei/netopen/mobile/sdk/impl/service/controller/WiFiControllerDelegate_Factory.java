/*
 * A Dagger factory that builds a WiFiControllerDelegate from five providers, one for each
 * constructor argument. create only stores the providers, and nothing is resolved until get is
 * called. Each call to get asks every provider again and passes the results to newInstance, so a
 * new delegate is built on every call, whatever scoping the providers apply to the dependencies.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.ThreadUtils;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.MinifttoCacheRequestHeaderBuilderHelper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.WiFiControllerHelper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.WiFiWrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class WiFiControllerDelegate_Factory implements Factory<WiFiControllerDelegate> {
  private final Provider<WiFiControllerHelper> helperProvider;

  private final Provider<WiFiWrapper> wrapperProvider;

  private final Provider<LocalTokenManager> localTokenManagerProvider;

  private final Provider<ThreadUtils> threadUtilsProvider;

  private final Provider<MinifttoCacheRequestHeaderBuilderHelper> minifttoCacheRequestHeaderBuilderHelperProvider;

  public WiFiControllerDelegate_Factory(Provider<WiFiControllerHelper> helperProvider,
      Provider<WiFiWrapper> wrapperProvider, Provider<LocalTokenManager> localTokenManagerProvider,
      Provider<ThreadUtils> threadUtilsProvider,
      Provider<MinifttoCacheRequestHeaderBuilderHelper> minifttoCacheRequestHeaderBuilderHelperProvider) {
    this.helperProvider = helperProvider;
    this.wrapperProvider = wrapperProvider;
    this.localTokenManagerProvider = localTokenManagerProvider;
    this.threadUtilsProvider = threadUtilsProvider;
    this.minifttoCacheRequestHeaderBuilderHelperProvider = minifttoCacheRequestHeaderBuilderHelperProvider;
  }

  public static WiFiControllerDelegate_Factory create(Provider<WiFiControllerHelper> helperProvider,
      Provider<WiFiWrapper> wrapperProvider, Provider<LocalTokenManager> localTokenManagerProvider,
      Provider<ThreadUtils> threadUtilsProvider,
      Provider<MinifttoCacheRequestHeaderBuilderHelper> minifttoCacheRequestHeaderBuilderHelperProvider) {
    return new WiFiControllerDelegate_Factory(helperProvider, wrapperProvider, localTokenManagerProvider, threadUtilsProvider, minifttoCacheRequestHeaderBuilderHelperProvider);
  }

  /**
   * Builds the delegate straight from ready values without using providers. The argument order
   * must match the delegate's field order, because Lombok generates the constructor from those
   * fields in declaration order.
   */
  public static WiFiControllerDelegate newInstance(WiFiControllerHelper helper, WiFiWrapper wrapper,
      LocalTokenManager localTokenManager, ThreadUtils threadUtils,
      MinifttoCacheRequestHeaderBuilderHelper minifttoCacheRequestHeaderBuilderHelper) {
    return new WiFiControllerDelegate(helper, wrapper, localTokenManager, threadUtils, minifttoCacheRequestHeaderBuilderHelper);
  }

  @Override
  public WiFiControllerDelegate get() {
    // Arguments are evaluated left to right, so if a provider throws, the ones after it are not
    // called. A null from any provider makes the delegate's constructor throw, because every field
    // is marked NonNull.
    return newInstance(helperProvider.get(), wrapperProvider.get(), localTokenManagerProvider.get(), threadUtilsProvider.get(), minifttoCacheRequestHeaderBuilderHelperProvider.get());
  }
}
