/*
 * Dagger-generated factory for NCECommonResponseHandler. It holds one Provider per constructor
 * dependency, and on each get() it pulls a value from every provider and builds a new handler.
 */
package com.huawei.netopen.mobile.sdk.network.response;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.RestUtil;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class NCECommonResponseHandler_Factory implements Factory<NCECommonResponseHandler> {
  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  private final Provider<LocalTokenManager> localTokenManagerProvider;

  private final Provider<RestUtil> restUtilProvider;

  private final Provider<ResponseHandlerUtil> responseHandlerUtilProvider;

  /**
   * Providers are stored as given and not called until get(), so creating the factory resolves no
   * dependency.
   */
  public NCECommonResponseHandler_Factory(
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<LocalTokenManager> localTokenManagerProvider,
      Provider<RestUtil> restUtilProvider,
      Provider<ResponseHandlerUtil> responseHandlerUtilProvider) {

    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
    this.localTokenManagerProvider = localTokenManagerProvider;
    this.restUtilProvider = restUtilProvider;
    this.responseHandlerUtilProvider = responseHandlerUtilProvider;
  }

  /**
   * Same as calling the constructor; no provider is called yet.
   */
  public static NCECommonResponseHandler_Factory create(
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<LocalTokenManager> localTokenManagerProvider,
      Provider<RestUtil> restUtilProvider,
      Provider<ResponseHandlerUtil> responseHandlerUtilProvider) {

    return new NCECommonResponseHandler_Factory(

        baseSharedPreferencesProvider,
        localTokenManagerProvider,
        restUtilProvider,
        responseHandlerUtilProvider);
  }

  /**
   * Builds a handler from ready instances without providers. The argument order must match the
   * handler's constructor, whose Lombok null checks reject any null.
   */
  public static NCECommonResponseHandler newInstance(
      BaseSharedPreferences baseSharedPreferences,
      LocalTokenManager localTokenManager,
      RestUtil restUtil,
      ResponseHandlerUtil responseHandlerUtil) {
    return new NCECommonResponseHandler(

        baseSharedPreferences,
        localTokenManager,
        restUtil,
        responseHandlerUtil);
  }

  @Override
  public NCECommonResponseHandler get() {
    // Each call creates a fresh handler, so its isBackUpTest flag is not shared with earlier
    // instances. Whether the dependencies are shared depends on what each provider returns.
    return newInstance(

        baseSharedPreferencesProvider.get(),
        localTokenManagerProvider.get(),
        restUtilProvider.get(),
        responseHandlerUtilProvider.get());
  }
}
