/*
 * Builds ParentControlDelegate instances for the dependency-injection graph from three providers,
 * one per constructor argument. The static create method wraps the providers, and get asks each
 * provider for a value on every call before passing them to the delegate's constructor.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.ParentControlHelper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.ParentControlWrapper;
import com.huawei.netopen.mobile.sdk.wrapper.ControllerWrapper;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

/**
 * Providers are stored rather than resolved, so dependencies are looked up only when get runs.
 */
@DaggerGenerated
public final class ParentControlDelegate_Factory implements Factory<ParentControlDelegate> {
    private final Provider<ParentControlHelper> helperProvider;
    
    private final Provider<ParentControlWrapper> wrapperProvider;
    
    private final Provider<ControllerWrapper> controllerWrapperProvider;
    
    public ParentControlDelegate_Factory(Provider<ParentControlHelper> helperProvider,
        Provider<ParentControlWrapper> wrapperProvider, Provider<ControllerWrapper> controllerWrapperProvider) {
        this.helperProvider = helperProvider;
        this.wrapperProvider = wrapperProvider;
        this.controllerWrapperProvider = controllerWrapperProvider;
    }
    
    public static ParentControlDelegate_Factory create(Provider<ParentControlHelper> helperProvider,
        Provider<ParentControlWrapper> wrapperProvider, Provider<ControllerWrapper> controllerWrapperProvider) {
        return new ParentControlDelegate_Factory(helperProvider, wrapperProvider, controllerWrapperProvider);
    }
    
    /**
     * Calls the constructor directly, so the null checks on the delegate's fields apply to these
     * arguments.
     */
    public static ParentControlDelegate newInstance(ParentControlHelper helper, ParentControlWrapper wrapper,
        ControllerWrapper controllerWrapper) {
        return new ParentControlDelegate(helper, wrapper, controllerWrapper);
    }
    
    /**
     * Each call resolves all three providers again, so whether instances are shared depends on how
     * those providers are scoped.
     */
    @Override
    public ParentControlDelegate get() {
        return newInstance(helperProvider.get(), wrapperProvider.get(), controllerWrapperProvider.get());
    }
}
