package com.huawei.netopen.mobile.sdk.impl.xcservice.user;

import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter;

import dagger.internal.e;

import unnamed.MembersInjector;
import unnamed.Provider2;

/**
 * Fills the four fields that XCUserService receives after construction, for instances that were
 * created without the factory.
 */
@e
public final class XCUserService_MembersInjector implements MembersInjector<XCUserService> {
    private final Provider2<UserAccountDelegate> userAccountDelegateProvider;

    private final Provider2<UserGatewayDelegate> userGatewayDelegateProvider;

    private final Provider2<UserVerifyCodeService> userVerifyCodeServiceProvider;

    private final Provider2<XCAdapter> xcAdapterProvider;

    public XCUserService_MembersInjector(Provider2<UserAccountDelegate> userAccountDelegateProvider,
            Provider2<UserGatewayDelegate> userGatewayDelegateProvider,
            Provider2<UserVerifyCodeService> userVerifyCodeServiceProvider, Provider2<XCAdapter> xcAdapterProvider) {
        this.userAccountDelegateProvider = userAccountDelegateProvider;
        this.userGatewayDelegateProvider = userGatewayDelegateProvider;
        this.userVerifyCodeServiceProvider = userVerifyCodeServiceProvider;
        this.xcAdapterProvider = xcAdapterProvider;
    }

    public static MembersInjector<XCUserService> create(Provider2<UserAccountDelegate> userAccountDelegateProvider,
            Provider2<UserGatewayDelegate> userGatewayDelegateProvider,
            Provider2<UserVerifyCodeService> userVerifyCodeServiceProvider, Provider2<XCAdapter> xcAdapterProvider) {
        return new XCUserService_MembersInjector(userAccountDelegateProvider, userGatewayDelegateProvider,
                userVerifyCodeServiceProvider, xcAdapterProvider);
    }

    /**
     * Each call pulls fresh values from the providers and overwrites whatever those four fields
     * held before.
     */
    @Override
    public void injectMembers(XCUserService instance) {
        UserService_MembersInjector.injectUserAccountDelegate(instance, userAccountDelegateProvider.get());
        UserService_MembersInjector.injectUserGatewayDelegate(instance, userGatewayDelegateProvider.get());
        UserService_MembersInjector.injectUserVerifyCodeService(instance, userVerifyCodeServiceProvider.get());
        UserService_MembersInjector.injectXcAdapter(instance, xcAdapterProvider.get());
    }
}
