/*
 * Supplies WiFiControllerHelper instances for dependency injection. It keeps a Provider for each
 * of the helper's three dependencies and builds a new helper from their current values on every
 * get call.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.helper;

import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.mobile.sdk.service.ServiceRepository;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class WiFiControllerHelper_Factory implements Factory<WiFiControllerHelper> {
    /**
     * Providers are read lazily, only when get runs, not when the factory is built.
     */
    private final Provider<CmdWrapper> cmdWrapperProvider;

    private final Provider<LocalTokenManager> localTokenManagerProvider;

    private final Provider<ServiceRepository> serviceRepositoryProvider;

    public WiFiControllerHelper_Factory(Provider<CmdWrapper> cmdWrapperProvider, Provider<LocalTokenManager> localTokenManagerProvider, Provider<ServiceRepository> serviceRepositoryProvider) {
        this.cmdWrapperProvider = cmdWrapperProvider;
        this.localTokenManagerProvider = localTokenManagerProvider;
        this.serviceRepositoryProvider = serviceRepositoryProvider;
    }

    /**
     * Static entry point that wraps the three providers in a new factory.
     */
    public static WiFiControllerHelper_Factory create(Provider<CmdWrapper> cmdWrapperProvider, Provider<LocalTokenManager> localTokenManagerProvider, Provider<ServiceRepository> serviceRepositoryProvider) {
        return new WiFiControllerHelper_Factory(cmdWrapperProvider, localTokenManagerProvider, serviceRepositoryProvider);
    }

    /**
     * Constructs the helper directly from ready dependencies; get delegates here, so null checks
     * happen in the helper's constructor.
     */
    public static WiFiControllerHelper newInstance(CmdWrapper cmdWrapper, LocalTokenManager localTokenManager, ServiceRepository serviceRepository) {
        return new WiFiControllerHelper(cmdWrapper, localTokenManager, serviceRepository);
    }

    @Override
    public WiFiControllerHelper get() {
        // Each call asks every provider again and returns a separate helper instance.
        return newInstance(this.cmdWrapperProvider.get(), this.localTokenManagerProvider.get(), this.serviceRepositoryProvider.get());
    }
}
