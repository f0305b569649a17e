/*
 * Builds LanDeviceControllerDelegate objects for Dagger. The constructor only stores the four
 * providers. Each get() call asks every provider for a value and passes those values to the
 * delegate's constructor through newInstance. create is a static shortcut to the constructor.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.LanDeviceControllerHelper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.MinifttoCacheRequestHeaderBuilderHelper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.LanDeviceWrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class LanDeviceControllerDelegate_Factory implements Factory<LanDeviceControllerDelegate> {
  private final Provider<LanDeviceControllerHelper> helperProvider;

  private final Provider<LanDeviceWrapper> wrapperProvider;

  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  private final Provider<MinifttoCacheRequestHeaderBuilderHelper> minifttoCacheRequestHeaderBuilderHelperProvider;

  /**
   * Only providers are stored here, so no dependency is obtained until get() is called.
   */
  public LanDeviceControllerDelegate_Factory(Provider<LanDeviceControllerHelper> helperProvider,
      Provider<LanDeviceWrapper> wrapperProvider,
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<MinifttoCacheRequestHeaderBuilderHelper> minifttoCacheRequestHeaderBuilderHelperProvider) {
    this.helperProvider = helperProvider;
    this.wrapperProvider = wrapperProvider;
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
    this.minifttoCacheRequestHeaderBuilderHelperProvider = minifttoCacheRequestHeaderBuilderHelperProvider;
  }

  @Override
  public LanDeviceControllerDelegate get() {
    // The providers are queried again on each call, so whether callers share one helper, wrapper
    // or preferences object depends on the providers. If any provider returns null, the delegate
    // constructor throws IllegalArgumentException.
    return newInstance(helperProvider.get(), wrapperProvider.get(), baseSharedPreferencesProvider.get(), minifttoCacheRequestHeaderBuilderHelperProvider.get());
  }

  public static LanDeviceControllerDelegate_Factory create(
      Provider<LanDeviceControllerHelper> helperProvider,
      Provider<LanDeviceWrapper> wrapperProvider,
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<MinifttoCacheRequestHeaderBuilderHelper> minifttoCacheRequestHeaderBuilderHelperProvider) {
    return new LanDeviceControllerDelegate_Factory(helperProvider, wrapperProvider, baseSharedPreferencesProvider, minifttoCacheRequestHeaderBuilderHelperProvider);
  }

  /**
   * Lets callers build a delegate from objects they already hold, without providers; the same null
   * checks still apply.
   */
  public static LanDeviceControllerDelegate newInstance(LanDeviceControllerHelper helper,
      LanDeviceWrapper wrapper, BaseSharedPreferences baseSharedPreferences,
      MinifttoCacheRequestHeaderBuilderHelper minifttoCacheRequestHeaderBuilderHelper) {
    return new LanDeviceControllerDelegate(helper, wrapper, baseSharedPreferences, minifttoCacheRequestHeaderBuilderHelper);
  }
}
