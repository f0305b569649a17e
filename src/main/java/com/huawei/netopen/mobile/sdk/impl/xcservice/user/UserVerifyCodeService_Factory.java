/*
 * Dagger factory that builds a new UserVerifyCodeService on every get() call. It pulls an
 * XCAdapter and a UserWrapper from its providers and passes them to the constructor. create stores
 * the providers once, and newInstance builds the service straight from ready objects.
 */
package com.huawei.netopen.mobile.sdk.impl.xcservice.user;

import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter;
import com.huawei.netopen.mobile.sdk.wrapper.UserWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @see UserVerifyCodeService
 */
@DaggerGenerated
public final class UserVerifyCodeService_Factory implements Factory<UserVerifyCodeService> {
    private final Provider<XCAdapter> xcAdapterProvider;

    private final Provider<UserWrapper> userWrapperProvider;

    public UserVerifyCodeService_Factory(Provider<XCAdapter> xcAdapterProvider,
            Provider<UserWrapper> userWrapperProvider) {
        this.xcAdapterProvider = xcAdapterProvider;
        this.userWrapperProvider = userWrapperProvider;
    }

    public static UserVerifyCodeService_Factory create(Provider<XCAdapter> xcAdapterProvider,
            Provider<UserWrapper> userWrapperProvider) {
        return new UserVerifyCodeService_Factory(xcAdapterProvider, userWrapperProvider);
    }

    public static UserVerifyCodeService newInstance(XCAdapter xcAdapter, UserWrapper userWrapper) {
        return new UserVerifyCodeService(xcAdapter, userWrapper);
    }

    @Override
    public UserVerifyCodeService get() {
        // Nothing is cached here: each call asks both providers again and returns a new service.
        return newInstance(xcAdapterProvider.get(), userWrapperProvider.get());
    }
}
