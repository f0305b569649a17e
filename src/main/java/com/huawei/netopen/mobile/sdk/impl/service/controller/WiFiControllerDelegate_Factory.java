package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.ThreadUtils;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.MinifttoCacheRequestHeaderBuilderHelper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.WiFiControllerHelper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.WiFiWrapper;

import dagger.internal.Factory;
import dagger.internal.e;

import unnamed.Provider2;

@e
public final class WiFiControllerDelegate_Factory implements Factory<WiFiControllerDelegate> {
  /**
   * Each dependency is held as a provider, not an instance. A new delegate is built from fresh
   * get() calls every time.
   */
  private final Provider2<WiFiControllerHelper> helperProvider;

  private final Provider2<WiFiWrapper> wrapperProvider;

  private final Provider2<LocalTokenManager> localTokenManagerProvider;

  private final Provider2<ThreadUtils> threadUtilsProvider;

  private final Provider2<MinifttoCacheRequestHeaderBuilderHelper> minifttoCacheRequestHeaderBuilderHelperProvider;

  /**
   * The parameter order must match the delegate's constructor, which lombok generates from the
   * field order.
   */
  public WiFiControllerDelegate_Factory(Provider2<WiFiControllerHelper> helperProvider,
      Provider2<WiFiWrapper> wrapperProvider, Provider2<LocalTokenManager> localTokenManagerProvider,
      Provider2<ThreadUtils> threadUtilsProvider,
      Provider2<MinifttoCacheRequestHeaderBuilderHelper> minifttoCacheRequestHeaderBuilderHelperProvider) {
    this.helperProvider = helperProvider;
    this.wrapperProvider = wrapperProvider;
    this.localTokenManagerProvider = localTokenManagerProvider;
    this.threadUtilsProvider = threadUtilsProvider;
    this.minifttoCacheRequestHeaderBuilderHelperProvider = minifttoCacheRequestHeaderBuilderHelperProvider;
  }

  public static WiFiControllerDelegate_Factory create(Provider2<WiFiControllerHelper> helperProvider,
      Provider2<WiFiWrapper> wrapperProvider, Provider2<LocalTokenManager> localTokenManagerProvider,
      Provider2<ThreadUtils> threadUtilsProvider,
      Provider2<MinifttoCacheRequestHeaderBuilderHelper> minifttoCacheRequestHeaderBuilderHelperProvider) {
    return new WiFiControllerDelegate_Factory(helperProvider, wrapperProvider, localTokenManagerProvider, threadUtilsProvider, minifttoCacheRequestHeaderBuilderHelperProvider);
  }

  public static WiFiControllerDelegate newInstance(WiFiControllerHelper helper, WiFiWrapper wrapper,
      LocalTokenManager localTokenManager, ThreadUtils threadUtils,
      MinifttoCacheRequestHeaderBuilderHelper minifttoCacheRequestHeaderBuilderHelper) {
    return new WiFiControllerDelegate(helper, wrapper, localTokenManager, threadUtils, minifttoCacheRequestHeaderBuilderHelper);
  }

  @Override
  public WiFiControllerDelegate get() {
    // This delegate is not cached. Each get() builds a new WiFiControllerDelegate from whatever
    // each provider returns.
    return newInstance(helperProvider.get(), wrapperProvider.get(), localTokenManagerProvider.get(), threadUtilsProvider.get(), minifttoCacheRequestHeaderBuilderHelperProvider.get());
  }
}
