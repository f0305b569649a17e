package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import dagger.internal.Factory;
import dagger.internal.e;

import unnamed.Provider2;

/**
 * Builds a new LocalGatewayControllerService on every get(); it keeps no instance, so any sharing
 * must come from the scope that wraps this factory.
 */
@e
public final class LocalGatewayControllerService_Factory implements Factory<LocalGatewayControllerService> {
    private final Provider2<BaseSharedPreferences> baseSharedPreferencesProvider;
    private final Provider2<CmdWrapper> cmdWrapperProvider;
    private final Provider2<ControllerDelegateService> controllerDelegateServiceProvider;
    private final Provider2<GatewayManageControllerDelegate> gatewayManageControllerDelegateProvider;
    private final Provider2<LocalGatewayControllerDelegate> localGatewayControllerDelegateProvider;
    private final Provider2<LocalTokenManager> localTokenManagerProvider;

    /**
     * Parameter order here differs from field declaration order; callers must pass providers in
     * this constructor order, which matches the service constructor.
     */
    public LocalGatewayControllerService_Factory(Provider2<LocalGatewayControllerDelegate> localGatewayControllerDelegateProvider, Provider2<LocalTokenManager> localTokenManagerProvider, Provider2<BaseSharedPreferences> baseSharedPreferencesProvider, Provider2<GatewayManageControllerDelegate> gatewayManageControllerDelegateProvider, Provider2<ControllerDelegateService> controllerDelegateServiceProvider, Provider2<CmdWrapper> cmdWrapperProvider) {
        this.localGatewayControllerDelegateProvider = localGatewayControllerDelegateProvider;
        this.localTokenManagerProvider = localTokenManagerProvider;
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
        this.gatewayManageControllerDelegateProvider = gatewayManageControllerDelegateProvider;
        this.controllerDelegateServiceProvider = controllerDelegateServiceProvider;
        this.cmdWrapperProvider = cmdWrapperProvider;
    }

    public static LocalGatewayControllerService_Factory create(Provider2<LocalGatewayControllerDelegate> localGatewayControllerDelegateProvider, Provider2<LocalTokenManager> localTokenManagerProvider, Provider2<BaseSharedPreferences> baseSharedPreferencesProvider, Provider2<GatewayManageControllerDelegate> gatewayManageControllerDelegateProvider, Provider2<ControllerDelegateService> controllerDelegateServiceProvider, Provider2<CmdWrapper> cmdWrapperProvider) {
        return new LocalGatewayControllerService_Factory(localGatewayControllerDelegateProvider, localTokenManagerProvider, baseSharedPreferencesProvider, gatewayManageControllerDelegateProvider, controllerDelegateServiceProvider, cmdWrapperProvider);
    }

    /**
     * Builds the service straight from ready dependencies, so callers that already hold them need
     * no providers.
     */
    public static LocalGatewayControllerService newInstance(LocalGatewayControllerDelegate localGatewayControllerDelegate, LocalTokenManager localTokenManager, BaseSharedPreferences baseSharedPreferences, GatewayManageControllerDelegate gatewayManageControllerDelegate, ControllerDelegateService controllerDelegateService, CmdWrapper cmdWrapper) {
        return new LocalGatewayControllerService(localGatewayControllerDelegate, localTokenManager, baseSharedPreferences, gatewayManageControllerDelegate, controllerDelegateService, cmdWrapper);
    }

    @Override
    public LocalGatewayControllerService get() {
        // Each provider is asked once per call, in the same order the service constructor takes
        // its arguments; a provider that throws stops construction and none of the later providers
        // is asked.
        return newInstance(this.localGatewayControllerDelegateProvider.get(), this.localTokenManagerProvider.get(), this.baseSharedPreferencesProvider.get(), this.gatewayManageControllerDelegateProvider.get(), this.controllerDelegateServiceProvider.get(), this.cmdWrapperProvider.get());
    }
}
