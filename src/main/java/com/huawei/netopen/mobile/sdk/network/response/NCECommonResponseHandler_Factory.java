package com.huawei.netopen.mobile.sdk.network.response;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.RestUtil;

import dagger.internal.Factory;
import dagger.internal.e;

import unnamed.Provider2;

/**
 * Dagger factory for NCECommonResponseHandler; each get() builds a new handler from the four
 * providers.
 */
@e
public final class NCECommonResponseHandler_Factory implements Factory<NCECommonResponseHandler> {
  private final Provider2<BaseSharedPreferences> baseSharedPreferencesProvider;

  private final Provider2<LocalTokenManager> localTokenManagerProvider;

  private final Provider2<RestUtil> restUtilProvider;

  private final Provider2<ResponseHandlerUtil> responseHandlerUtilProvider;

  /**
   * Keeps the providers only; nothing is resolved until get() is called.
   */
  public NCECommonResponseHandler_Factory(
      Provider2<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider2<LocalTokenManager> localTokenManagerProvider,
      Provider2<RestUtil> restUtilProvider,
      Provider2<ResponseHandlerUtil> responseHandlerUtilProvider) {

    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
    this.localTokenManagerProvider = localTokenManagerProvider;
    this.restUtilProvider = restUtilProvider;
    this.responseHandlerUtilProvider = responseHandlerUtilProvider;
  }

  /**
   * Static entry point used by Dagger in place of the constructor.
   */
  public static NCECommonResponseHandler_Factory create(
      Provider2<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider2<LocalTokenManager> localTokenManagerProvider,
      Provider2<RestUtil> restUtilProvider,
      Provider2<ResponseHandlerUtil> responseHandlerUtilProvider) {

    return new NCECommonResponseHandler_Factory(

        baseSharedPreferencesProvider,
        localTokenManagerProvider,
        restUtilProvider,
        responseHandlerUtilProvider);
  }

  /**
   * Passes its arguments straight to the injected constructor, so any null check is left to it.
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
    // Each provider is asked for its value on every call, so any scoping comes from the providers.
    return newInstance(

        baseSharedPreferencesProvider.get(),
        localTokenManagerProvider.get(),
        restUtilProvider.get(),
        responseHandlerUtilProvider.get());
  }
}
