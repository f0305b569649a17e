/*
 * A Dagger members injector that fills BaseSharedPreferences.baseSharedPreferences. injectMembers
 * takes a value from the provider and hands it to the static injectBaseSharedPreferences, which
 * assigns the protected field directly because it shares the package.
 */
package com.huawei.netopen.mobile.sdk.adaptor.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;
import javax.inject.Provider;

@DaggerGenerated
public final class BaseSharedPreferences_MembersInjector implements MembersInjector<BaseSharedPreferences> {
  /**
   * Supplies the delegate value; it is queried once for each injectMembers call.
   */
  private final Provider<com.huawei.netopen.common.util.BaseSharedPreferences> baseSharedPreferencesProvider;

  public BaseSharedPreferences_MembersInjector(
      Provider<com.huawei.netopen.common.util.BaseSharedPreferences> baseSharedPreferencesProvider) {
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
  }

  public static MembersInjector<BaseSharedPreferences> create(
      Provider<com.huawei.netopen.common.util.BaseSharedPreferences> baseSharedPreferencesProvider) {
    return new BaseSharedPreferences_MembersInjector(baseSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(BaseSharedPreferences instance) {
    // Injecting after construction overwrites the value the constructor fetched from the core
    // component.
    injectBaseSharedPreferences(instance, baseSharedPreferencesProvider.get());
  }

  @InjectedFieldSignature("com.huawei.netopen.mobile.sdk.adaptor.app.BaseSharedPreferences.baseSharedPreferences")
  public static void injectBaseSharedPreferences(BaseSharedPreferences instance,
      com.huawei.netopen.common.util.BaseSharedPreferences baseSharedPreferences) {
    instance.baseSharedPreferences = baseSharedPreferences;
  }
}
