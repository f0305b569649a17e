package com.huawei.netopen.mobile.sdk.impl.xcservice.user;

import com.huawei.netopen.mobile.sdk.impl.service.user.BaseUserDelegateService;
import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter;

import dagger.internal.e;
import dagger.internal.h;

import unnamed.Provider2;

/**
 * @see XCUserService
 */
@e
public final class XCUserService_Factory implements h<XCUserService> {

    private final Provider2<UserAccountDelegate> userAccountDelegateProvider;

    private final Provider2<UserGatewayDelegate> userGatewayDelegateProvider;

    private final Provider2<UserVerifyCodeService> userVerifyCodeServiceProvider;

    private final Provider2<UserFamilyManageDelegate> userFamilyManageDelegateProvider;

    private final Provider2<UserExpansionDelegate> userExpansionDelegateProvider;

    private final Provider2<BaseUserDelegateService> baseUserDelegateServiceProvider;

    private final Provider2<XCAdapter> xcAdapterProvider;

    public XCUserService_Factory(Provider2<UserFamilyManageDelegate> userFamilyManageDelegateProvider,
            Provider2<UserExpansionDelegate> userExpansionDelegateProvider,
            Provider2<BaseUserDelegateService> baseUserDelegateServiceProvider,
            Provider2<UserAccountDelegate> userAccountDelegateProvider,
            Provider2<UserGatewayDelegate> userGatewayDelegateProvider,
            Provider2<UserVerifyCodeService> userVerifyCodeServiceProvider, Provider2<XCAdapter> xcAdapterProvider) {
        this.userFamilyManageDelegateProvider = userFamilyManageDelegateProvider;
        this.userExpansionDelegateProvider = userExpansionDelegateProvider;
        this.baseUserDelegateServiceProvider = baseUserDelegateServiceProvider;
        this.userAccountDelegateProvider = userAccountDelegateProvider;
        this.userGatewayDelegateProvider = userGatewayDelegateProvider;
        this.userVerifyCodeServiceProvider = userVerifyCodeServiceProvider;
        this.xcAdapterProvider = xcAdapterProvider;
    }

    public static XCUserService_Factory create(Provider2<UserFamilyManageDelegate> userFamilyManageDelegateProvider,
            Provider2<UserExpansionDelegate> userExpansionDelegateProvider,
            Provider2<BaseUserDelegateService> baseUserDelegateServiceProvider,
            Provider2<UserAccountDelegate> userAccountDelegateProvider,
            Provider2<UserGatewayDelegate> userGatewayDelegateProvider,
            Provider2<UserVerifyCodeService> userVerifyCodeServiceProvider, Provider2<XCAdapter> xcAdapterProvider) {
        return new XCUserService_Factory(userFamilyManageDelegateProvider, userExpansionDelegateProvider,
                baseUserDelegateServiceProvider, userAccountDelegateProvider, userGatewayDelegateProvider,
                userVerifyCodeServiceProvider, xcAdapterProvider);
    }

    /**
     * Only the three constructor dependencies are passed here. The remaining four are set
     * afterwards through UserService_MembersInjector.
     */
    public static XCUserService newInstance(UserFamilyManageDelegate userFamilyManageDelegate,
            UserExpansionDelegate userExpansionDelegate, BaseUserDelegateService baseUserDelegateService) {
        return new XCUserService(userFamilyManageDelegate, userExpansionDelegate, baseUserDelegateService);
    }

    @Override
    public XCUserService get() {
        // The instance is built first and its fields are injected after construction. It must not
        // use the account, gateway, verify-code or adapter fields inside its constructor, because
        // they are still unset at that point.
        XCUserService instance = newInstance(userFamilyManageDelegateProvider.get(),
                userExpansionDelegateProvider.get(), baseUserDelegateServiceProvider.get());
        // These four setters are the same ones XCUserService_MembersInjector calls. If a field is
        // added to one, the other needs the same field added to keep both paths in step.
        UserService_MembersInjector.injectUserAccountDelegate(instance, userAccountDelegateProvider.get());
        UserService_MembersInjector.injectUserGatewayDelegate(instance, userGatewayDelegateProvider.get());
        UserService_MembersInjector.injectUserVerifyCodeService(instance, userVerifyCodeServiceProvider.get());
        UserService_MembersInjector.injectXcAdapter(instance, xcAdapterProvider.get());
        return instance;
    }
}
