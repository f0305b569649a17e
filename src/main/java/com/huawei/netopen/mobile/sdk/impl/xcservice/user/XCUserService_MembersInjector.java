/*
 * Dagger members injector that fills four dependencies of an existing XCUserService without
 * constructing it: the account and gateway delegates, the verify-code service and the XC adapter.
 * Each injectMembers call takes a fresh value from every provider and hands it to the matching
 * UserService_MembersInjector static setter. These are the same four steps
 * XCUserService_Factory.get runs after construction. Constructor dependencies are not touched, so
 * the instance passed in must already be built.
 */
package com.huawei.netopen.mobile.sdk.impl.xcservice.user;

import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter;

import dagger.internal.DaggerGenerated;

import dagger.MembersInjector;
import javax.inject.Provider;

@DaggerGenerated
public final class XCUserService_MembersInjector implements MembersInjector<XCUserService> {
    private final Provider<UserAccountDelegate> userAccountDelegateProvider;

    private final Provider<UserGatewayDelegate> userGatewayDelegateProvider;

    private final Provider<UserVerifyCodeService> userVerifyCodeServiceProvider;

    private final Provider<XCAdapter> xcAdapterProvider;

    public XCUserService_MembersInjector(Provider<UserAccountDelegate> userAccountDelegateProvider,
            Provider<UserGatewayDelegate> userGatewayDelegateProvider,
            Provider<UserVerifyCodeService> userVerifyCodeServiceProvider, Provider<XCAdapter> xcAdapterProvider) {
        this.userAccountDelegateProvider = userAccountDelegateProvider;
        this.userGatewayDelegateProvider = userGatewayDelegateProvider;
        this.userVerifyCodeServiceProvider = userVerifyCodeServiceProvider;
        this.xcAdapterProvider = xcAdapterProvider;
    }

    /**
     * Stores the four providers; nothing is resolved until injectMembers runs.
     */
    public static MembersInjector<XCUserService> create(Provider<UserAccountDelegate> userAccountDelegateProvider,
            Provider<UserGatewayDelegate> userGatewayDelegateProvider,
            Provider<UserVerifyCodeService> userVerifyCodeServiceProvider, Provider<XCAdapter> xcAdapterProvider) {
        return new XCUserService_MembersInjector(userAccountDelegateProvider, userGatewayDelegateProvider,
                userVerifyCodeServiceProvider, xcAdapterProvider);
    }

    @Override
    public void injectMembers(XCUserService instance) {
        // Same setters in the same order as XCUserService_Factory.get. Calling this again on the
        // same instance overwrites all four fields with newly provided values.
        UserService_MembersInjector.injectUserAccountDelegate(instance, userAccountDelegateProvider.get());
        UserService_MembersInjector.injectUserGatewayDelegate(instance, userGatewayDelegateProvider.get());
        UserService_MembersInjector.injectUserVerifyCodeService(instance, userVerifyCodeServiceProvider.get());
        UserService_MembersInjector.injectXcAdapter(instance, xcAdapterProvider.get());
    }
}
