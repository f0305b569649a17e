package com.huawei.netopen.mobile.sdk.impl.xcservice.user.helper;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter;
import com.huawei.netopen.mobile.sdk.impl.xcservice.user.wrapper.UserFamilyManageWrapper;
import com.huawei.netopen.mobile.sdk.wrapper.UserWrapper;

import dagger.internal.Factory;
import dagger.internal.e;

import unnamed.Provider2;

/**
 * Factory that builds a new UserFamilyManageHelper from five providers, one for each constructor
 * argument.
 */
@e
public final class UserFamilyManageHelper_Factory implements Factory<UserFamilyManageHelper> {
    private final Provider2<XCAdapter> xcAdapterProvider;

    private final Provider2<UserWrapper> userWrapperProvider;

    private final Provider2<RestUtil> restUtilProvider;

    private final Provider2<BaseSharedPreferences> baseSharedPreferencesProvider;

    private final Provider2<UserFamilyManageWrapper> userFamilyManageWrapperProvider;

    /**
     * The providers are only stored here; none is asked for a value until get() is called.
     */
    public UserFamilyManageHelper_Factory(Provider2<XCAdapter> xcAdapterProvider,
            Provider2<UserWrapper> userWrapperProvider, Provider2<RestUtil> restUtilProvider,
            Provider2<BaseSharedPreferences> baseSharedPreferencesProvider,
            Provider2<UserFamilyManageWrapper> userFamilyManageWrapperProvider) {
        this.xcAdapterProvider = xcAdapterProvider;
        this.userWrapperProvider = userWrapperProvider;
        this.restUtilProvider = restUtilProvider;
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
        this.userFamilyManageWrapperProvider = userFamilyManageWrapperProvider;
    }

    /**
     * Static entry point that only wraps the five providers in a new factory.
     */
    public static UserFamilyManageHelper_Factory create(Provider2<XCAdapter> xcAdapterProvider,
            Provider2<UserWrapper> userWrapperProvider, Provider2<RestUtil> restUtilProvider,
            Provider2<BaseSharedPreferences> baseSharedPreferencesProvider,
            Provider2<UserFamilyManageWrapper> userFamilyManageWrapperProvider) {
        return new UserFamilyManageHelper_Factory(xcAdapterProvider, userWrapperProvider, restUtilProvider, baseSharedPreferencesProvider, userFamilyManageWrapperProvider);
    }

    /**
     * Builds the helper straight from ready instances, skipping the providers.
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
        // Each call asks every provider again and builds a fresh helper, so this factory keeps no
        // single shared instance; the arguments are fetched in constructor order.
        return newInstance(xcAdapterProvider.get(), userWrapperProvider.get(), restUtilProvider.get(),
                baseSharedPreferencesProvider.get(), userFamilyManageWrapperProvider.get());
    }
}
