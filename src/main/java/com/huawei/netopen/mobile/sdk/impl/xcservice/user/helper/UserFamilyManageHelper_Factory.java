/*
 * Dagger factory that builds UserFamilyManageHelper from five providers, one per constructor
 * dependency. create wraps the providers, newInstance calls the constructor directly, and get
 * pulls a fresh value from every provider and calls newInstance. Each get call therefore returns a
 * new helper, with no caching here.
 */
package com.huawei.netopen.mobile.sdk.impl.xcservice.user.helper;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter;
import com.huawei.netopen.mobile.sdk.impl.xcservice.user.wrapper.UserFamilyManageWrapper;
import com.huawei.netopen.mobile.sdk.wrapper.UserWrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class UserFamilyManageHelper_Factory implements Factory<UserFamilyManageHelper> {
    /**
     * Providers are held instead of values, so dependencies are resolved on each get rather than
     * when the factory is built.
     */
    private final Provider<XCAdapter> xcAdapterProvider;

    private final Provider<UserWrapper> userWrapperProvider;

    private final Provider<RestUtil> restUtilProvider;

    private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

    private final Provider<UserFamilyManageWrapper> userFamilyManageWrapperProvider;

    public UserFamilyManageHelper_Factory(Provider<XCAdapter> xcAdapterProvider,
            Provider<UserWrapper> userWrapperProvider, Provider<RestUtil> restUtilProvider,
            Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
            Provider<UserFamilyManageWrapper> userFamilyManageWrapperProvider) {
        this.xcAdapterProvider = xcAdapterProvider;
        this.userWrapperProvider = userWrapperProvider;
        this.restUtilProvider = restUtilProvider;
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
        this.userFamilyManageWrapperProvider = userFamilyManageWrapperProvider;
    }

    /**
     * Static counterpart of the constructor; it only stores the providers and calls none of them.
     */
    public static UserFamilyManageHelper_Factory create(Provider<XCAdapter> xcAdapterProvider,
            Provider<UserWrapper> userWrapperProvider, Provider<RestUtil> restUtilProvider,
            Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
            Provider<UserFamilyManageWrapper> userFamilyManageWrapperProvider) {
        return new UserFamilyManageHelper_Factory(xcAdapterProvider, userWrapperProvider, restUtilProvider, baseSharedPreferencesProvider, userFamilyManageWrapperProvider);
    }

    /**
     * Passes its arguments straight to the injected constructor, whose Lombok checks throw
     * NullPointerException on any null argument.
     */
    public static UserFamilyManageHelper newInstance(XCAdapter xcAdapter, UserWrapper userWrapper, RestUtil restUtil,
            BaseSharedPreferences baseSharedPreferences, UserFamilyManageWrapper userFamilyManageWrapper) {
        return new UserFamilyManageHelper(xcAdapter, userWrapper, restUtil, baseSharedPreferences, userFamilyManageWrapper);
    }

    /**
     * Generate UserFamilyManageHelper
     *
     */
    @Override
    public UserFamilyManageHelper get() {
        // Providers are queried in constructor order: adapter, user wrapper, rest util,
        // preferences, member wrapper. Whether each returns a shared or a new object is up to that
        // provider.
        return newInstance(xcAdapterProvider.get(), userWrapperProvider.get(), restUtilProvider.get(),
                baseSharedPreferencesProvider.get(), userFamilyManageWrapperProvider.get());
    }
}
