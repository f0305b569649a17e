/*
 * Builds a MaintenanceUserService by constructor injection. get() resolves all five providers and
 * passes their values straight into the constructor through newInstance(), with no field injection
 * afterwards. One of those values is a BaseUserDelegateService, whose own provider fills its
 * inherited fields before the object is handed in here. Each get() creates a new
 * MaintenanceUserService, while create() only wraps the given providers in a factory.
 */
package com.huawei.netopen.mobile.sdk.impl.service.user;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter;
import com.huawei.netopen.mobile.sdk.impl.xcservice.user.UserExpansionDelegate;
import com.huawei.netopen.mobile.sdk.wrapper.UserWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MaintenanceUserService_Factory implements Factory<MaintenanceUserService> {
  // Providers are kept instead of values, so every get() asks each of them again.
  private final Provider<BaseUserDelegateService> baseUserDelegateServiceProvider;

  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  private final Provider<XCAdapter> xcAdapterProvider;

  private final Provider<UserWrapper> userWrapperProvider;

  private final Provider<UserExpansionDelegate> userExpansionDelegateProvider;

  public MaintenanceUserService_Factory(
      Provider<BaseUserDelegateService> baseUserDelegateServiceProvider,
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<XCAdapter> xcAdapterProvider, Provider<UserWrapper> userWrapperProvider,
      Provider<UserExpansionDelegate> userExpansionDelegateProvider) {
    this.baseUserDelegateServiceProvider = baseUserDelegateServiceProvider;
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
    this.xcAdapterProvider = xcAdapterProvider;
    this.userWrapperProvider = userWrapperProvider;
    this.userExpansionDelegateProvider = userExpansionDelegateProvider;
  }

  @Override
  public MaintenanceUserService get() {
    // Java evaluates the arguments left to right, so the delegate service is obtained first. If
    // any provider throws, no MaintenanceUserService is created.
    return newInstance(baseUserDelegateServiceProvider.get(), baseSharedPreferencesProvider.get(), xcAdapterProvider.get(), userWrapperProvider.get(), userExpansionDelegateProvider.get());
  }

  public static MaintenanceUserService_Factory create(
      Provider<BaseUserDelegateService> baseUserDelegateServiceProvider,
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<XCAdapter> xcAdapterProvider, Provider<UserWrapper> userWrapperProvider,
      Provider<UserExpansionDelegate> userExpansionDelegateProvider) {
    return new MaintenanceUserService_Factory(baseUserDelegateServiceProvider, baseSharedPreferencesProvider, xcAdapterProvider, userWrapperProvider, userExpansionDelegateProvider);
  }

  // Lets code outside Dagger build the service from ready objects. The five arguments are passed
  // positionally, so their order must match the MaintenanceUserService constructor exactly.
  public static MaintenanceUserService newInstance(
      BaseUserDelegateService baseUserDelegateService,
      BaseSharedPreferences baseSharedPreferences, XCAdapter xcAdapter, UserWrapper userWrapper,
      UserExpansionDelegate userExpansionDelegate) {
    return new MaintenanceUserService(baseUserDelegateService, baseSharedPreferences, xcAdapter, userWrapper, userExpansionDelegate);
  }
}
