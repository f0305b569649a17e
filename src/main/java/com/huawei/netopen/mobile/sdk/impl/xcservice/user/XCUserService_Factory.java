/*
 * Dagger factory for XCUserService that combines constructor and member injection. get() builds
 * the instance from three delegates through the constructor. It then sets four more dependencies
 * (account and gateway delegates, the verify-code service and the XC adapter) through
 * UserService_MembersInjector, so those members are filled only after construction returns. The
 * providers are stored once by create or the constructor and queried again on each get(), so every
 * call gives a fresh instance with fresh dependencies.
 */
package com.huawei.netopen.mobile.sdk.impl.xcservice.user;

import com.huawei.netopen.mobile.sdk.impl.service.user.BaseUserDelegateService;
import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @see XCUserService
 */
@DaggerGenerated
public final class XCUserService_Factory implements Factory<XCUserService> {

    /**
     * Providers for the four member-injected dependencies, kept apart from the three constructor
     * ones declared below.
     */
    private final Provider<UserAccountDelegate> userAccountDelegateProvider;

    private final Provider<UserGatewayDelegate> userGatewayDelegateProvider;

    private final Provider<UserVerifyCodeService> userVerifyCodeServiceProvider;

    private final Provider<UserFamilyManageDelegate> userFamilyManageDelegateProvider;

    private final Provider<UserExpansionDelegate> userExpansionDelegateProvider;

    private final Provider<BaseUserDelegateService> baseUserDelegateServiceProvider;

    private final Provider<XCAdapter> xcAdapterProvider;

    /**
     * The parameter order puts the three constructor dependencies first and the four
     * member-injected ones after. create uses the same order, so both must change together; the
     * field declaration order above has no effect.
     */
    public XCUserService_Factory(Provider<UserFamilyManageDelegate> userFamilyManageDelegateProvider,
            Provider<UserExpansionDelegate> userExpansionDelegateProvider,
            Provider<BaseUserDelegateService> baseUserDelegateServiceProvider,
            Provider<UserAccountDelegate> userAccountDelegateProvider,
            Provider<UserGatewayDelegate> userGatewayDelegateProvider,
            Provider<UserVerifyCodeService> userVerifyCodeServiceProvider, Provider<XCAdapter> xcAdapterProvider) {
        this.userFamilyManageDelegateProvider = userFamilyManageDelegateProvider;
        this.userExpansionDelegateProvider = userExpansionDelegateProvider;
        this.baseUserDelegateServiceProvider = baseUserDelegateServiceProvider;
        this.userAccountDelegateProvider = userAccountDelegateProvider;
        this.userGatewayDelegateProvider = userGatewayDelegateProvider;
        this.userVerifyCodeServiceProvider = userVerifyCodeServiceProvider;
        this.xcAdapterProvider = xcAdapterProvider;
    }

    public static XCUserService_Factory create(Provider<UserFamilyManageDelegate> userFamilyManageDelegateProvider,
            Provider<UserExpansionDelegate> userExpansionDelegateProvider,
            Provider<BaseUserDelegateService> baseUserDelegateServiceProvider,
            Provider<UserAccountDelegate> userAccountDelegateProvider,
            Provider<UserGatewayDelegate> userGatewayDelegateProvider,
            Provider<UserVerifyCodeService> userVerifyCodeServiceProvider, Provider<XCAdapter> xcAdapterProvider) {
        return new XCUserService_Factory(userFamilyManageDelegateProvider, userExpansionDelegateProvider,
                baseUserDelegateServiceProvider, userAccountDelegateProvider, userGatewayDelegateProvider,
                userVerifyCodeServiceProvider, xcAdapterProvider);
    }

    /**
     * Builds with constructor dependencies only. An instance from here lacks the four
     * member-injected values until they are set separately, as get() does next.
     */
    public static XCUserService newInstance(UserFamilyManageDelegate userFamilyManageDelegate,
            UserExpansionDelegate userExpansionDelegate, BaseUserDelegateService baseUserDelegateService) {
        return new XCUserService(userFamilyManageDelegate, userExpansionDelegate, baseUserDelegateService);
    }

    @Override
    public XCUserService get() {
        XCUserService instance = newInstance(userFamilyManageDelegateProvider.get(),
                userExpansionDelegateProvider.get(), baseUserDelegateServiceProvider.get());
        // Member injection runs after construction, so the constructor cannot rely on these four
        // values. Each provider is called once per get().
        UserService_MembersInjector.injectUserAccountDelegate(instance, userAccountDelegateProvider.get());
        UserService_MembersInjector.injectUserGatewayDelegate(instance, userGatewayDelegateProvider.get());
        UserService_MembersInjector.injectUserVerifyCodeService(instance, userVerifyCodeServiceProvider.get());
        UserService_MembersInjector.injectXcAdapter(instance, xcAdapterProvider.get());
        return instance;
    }
}
