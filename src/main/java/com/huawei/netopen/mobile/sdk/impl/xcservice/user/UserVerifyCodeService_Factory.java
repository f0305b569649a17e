package com.huawei.netopen.mobile.sdk.impl.xcservice.user;

import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter;
import com.huawei.netopen.mobile.sdk.wrapper.UserWrapper;

import dagger.internal.e;
import dagger.internal.h;

import unnamed.Provider2;

/**
 * @see UserVerifyCodeService
 */
@e
public final class UserVerifyCodeService_Factory implements h<UserVerifyCodeService> {
    private final Provider2<XCAdapter> xcAdapterProvider;

    private final Provider2<UserWrapper> userWrapperProvider;

    public UserVerifyCodeService_Factory(Provider2<XCAdapter> xcAdapterProvider,
            Provider2<UserWrapper> userWrapperProvider) {
        this.xcAdapterProvider = xcAdapterProvider;
        this.userWrapperProvider = userWrapperProvider;
    }

    public static UserVerifyCodeService_Factory create(Provider2<XCAdapter> xcAdapterProvider,
            Provider2<UserWrapper> userWrapperProvider) {
        return new UserVerifyCodeService_Factory(xcAdapterProvider, userWrapperProvider);
    }

    /**
     * Builds a service from already-resolved dependencies without going through the providers.
     */
    public static UserVerifyCodeService newInstance(XCAdapter xcAdapter, UserWrapper userWrapper) {
        return new UserVerifyCodeService(xcAdapter, userWrapper);
    }

    @Override
    public UserVerifyCodeService get() {
        // Each get() resolves both providers and builds a new service instance. Whether instances
        // are shared depends on the providers passed in.
        return newInstance(xcAdapterProvider.get(), userWrapperProvider.get());
    }
}
