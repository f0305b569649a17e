/*
 * Builds LocalGatewayControllerService objects for the dependency-injection graph from six
 * providers. create, or the constructor, only stores the providers. get pulls one value from each
 * provider and hands them to newInstance, which calls the service constructor. newInstance can
 * also be called directly when all six dependencies are already in hand.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class LocalGatewayControllerService_Factory implements Factory<LocalGatewayControllerService> {
    /**
     * Providers are held unresolved and are asked for values only when get runs, so building the
     * factory builds none of the dependencies.
     */
    private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;
    private final Provider<CmdWrapper> cmdWrapperProvider;
    private final Provider<ControllerDelegateService> controllerDelegateServiceProvider;
    private final Provider<GatewayManageControllerDelegate> gatewayManageControllerDelegateProvider;
    private final Provider<LocalGatewayControllerDelegate> localGatewayControllerDelegateProvider;
    private final Provider<LocalTokenManager> localTokenManagerProvider;

    /**
     * Parameter order follows the service constructor, not the alphabetical order of the fields
     * above. All six types differ, so a swapped argument fails to compile instead of wiring the
     * wrong dependency.
     */
    public LocalGatewayControllerService_Factory(Provider<LocalGatewayControllerDelegate> localGatewayControllerDelegateProvider, Provider<LocalTokenManager> localTokenManagerProvider, Provider<BaseSharedPreferences> baseSharedPreferencesProvider, Provider<GatewayManageControllerDelegate> gatewayManageControllerDelegateProvider, Provider<ControllerDelegateService> controllerDelegateServiceProvider, Provider<CmdWrapper> cmdWrapperProvider) {
        this.localGatewayControllerDelegateProvider = localGatewayControllerDelegateProvider;
        this.localTokenManagerProvider = localTokenManagerProvider;
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
        this.gatewayManageControllerDelegateProvider = gatewayManageControllerDelegateProvider;
        this.controllerDelegateServiceProvider = controllerDelegateServiceProvider;
        this.cmdWrapperProvider = cmdWrapperProvider;
    }

    /**
     * Static entry point used in place of the constructor; it passes the six providers through
     * unchanged.
     */
    public static LocalGatewayControllerService_Factory create(Provider<LocalGatewayControllerDelegate> localGatewayControllerDelegateProvider, Provider<LocalTokenManager> localTokenManagerProvider, Provider<BaseSharedPreferences> baseSharedPreferencesProvider, Provider<GatewayManageControllerDelegate> gatewayManageControllerDelegateProvider, Provider<ControllerDelegateService> controllerDelegateServiceProvider, Provider<CmdWrapper> cmdWrapperProvider) {
        return new LocalGatewayControllerService_Factory(localGatewayControllerDelegateProvider, localTokenManagerProvider, baseSharedPreferencesProvider, gatewayManageControllerDelegateProvider, controllerDelegateServiceProvider, cmdWrapperProvider);
    }

    /**
     * Works without any providers and returns a new service object on every call, since it always
     * uses new.
     */
    public static LocalGatewayControllerService newInstance(LocalGatewayControllerDelegate localGatewayControllerDelegate, LocalTokenManager localTokenManager, BaseSharedPreferences baseSharedPreferences, GatewayManageControllerDelegate gatewayManageControllerDelegate, ControllerDelegateService controllerDelegateService, CmdWrapper cmdWrapper) {
        return new LocalGatewayControllerService(localGatewayControllerDelegate, localTokenManager, baseSharedPreferences, gatewayManageControllerDelegate, controllerDelegateService, cmdWrapper);
    }

    @Override
    public LocalGatewayControllerService get() {
        // Resolves every provider in the order the service constructor expects, so two calls to
        // get yield two distinct service objects.
        return newInstance(this.localGatewayControllerDelegateProvider.get(), this.localTokenManagerProvider.get(), this.baseSharedPreferencesProvider.get(), this.gatewayManageControllerDelegateProvider.get(), this.controllerDelegateServiceProvider.get(), this.cmdWrapperProvider.get());
    }
}
