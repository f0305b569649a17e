/*
 * Supplies UserGatewayHelper instances to Dagger. It holds one Provider for each of the helper's
 * seven constructor dependencies and, on each get(), takes a value from every provider and passes
 * them to the helper's constructor. create() wraps seven providers into a new factory, while
 * newInstance() builds a helper straight from values that are already resolved. Whether get()
 * hands out shared or new dependencies is decided by the providers, not by this factory.
 */
package com.huawei.netopen.mobile.sdk.impl.xcservice.user.helper;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.UserSDKCache;
import com.huawei.netopen.mobile.sdk.impl.service.controller.BaseControllerService;
import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter;
import com.huawei.netopen.mobile.sdk.impl.xcservice.user.wrapper.UserGatewayWrapper;
import com.huawei.netopen.mobile.sdk.wrapper.UserWrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class UserGatewayHelper_Factory implements Factory<UserGatewayHelper> {
    private final Provider<UserGatewayWrapper> userGatewayWrapperProvider;

    private final Provider<UserSDKCache> userSDKCacheProvider;

    private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

    private final Provider<UserWrapper> userWrapperProvider;

    private final Provider<RestUtil> restUtilProvider;

    private final Provider<XCAdapter> xcAdapterProvider;

    private final Provider<BaseControllerService> baseControllerServiceProvider;

    /**
     * Only stores the providers; none of them is called until get() runs.
     */
    public UserGatewayHelper_Factory(Provider<UserGatewayWrapper> userGatewayWrapperProvider, Provider<UserSDKCache> userSDKCacheProvider, Provider<BaseSharedPreferences> baseSharedPreferencesProvider, Provider<UserWrapper> userWrapperProvider, Provider<RestUtil> restUtilProvider, Provider<XCAdapter> xcAdapterProvider, Provider<BaseControllerService> baseControllerServiceProvider) {
        this.userGatewayWrapperProvider = userGatewayWrapperProvider;
        this.userSDKCacheProvider = userSDKCacheProvider;
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
        this.userWrapperProvider = userWrapperProvider;
        this.restUtilProvider = restUtilProvider;
        this.xcAdapterProvider = xcAdapterProvider;
        this.baseControllerServiceProvider = baseControllerServiceProvider;
    }

    public static UserGatewayHelper_Factory create(Provider<UserGatewayWrapper> userGatewayWrapperProvider, Provider<UserSDKCache> userSDKCacheProvider, Provider<BaseSharedPreferences> baseSharedPreferencesProvider, Provider<UserWrapper> userWrapperProvider, Provider<RestUtil> restUtilProvider, Provider<XCAdapter> xcAdapterProvider, Provider<BaseControllerService> baseControllerServiceProvider) {
        return new UserGatewayHelper_Factory(userGatewayWrapperProvider, userSDKCacheProvider, baseSharedPreferencesProvider, userWrapperProvider, restUtilProvider, xcAdapterProvider, baseControllerServiceProvider);
    }

    /**
     * The argument order here must match the UserGatewayHelper constructor's parameter order,
     * because the values are passed by position.
     */
    public static UserGatewayHelper newInstance(UserGatewayWrapper userGatewayWrapper, UserSDKCache userSDKCache, BaseSharedPreferences baseSharedPreferences, UserWrapper userWrapper, RestUtil restUtil, XCAdapter xCAdapter, BaseControllerService baseControllerService) {
        return new UserGatewayHelper(userGatewayWrapper, userSDKCache, baseSharedPreferences, userWrapper, restUtil, xCAdapter, baseControllerService);
    }

    @Override
    public UserGatewayHelper get() {
        // Each call builds a new helper and calls all seven providers in declaration order; if any
        // provider throws, no helper is built.
        return newInstance(this.userGatewayWrapperProvider.get(), this.userSDKCacheProvider.get(), this.baseSharedPreferencesProvider.get(), this.userWrapperProvider.get(), this.restUtilProvider.get(), this.xcAdapterProvider.get(), this.baseControllerServiceProvider.get());
    }
}
