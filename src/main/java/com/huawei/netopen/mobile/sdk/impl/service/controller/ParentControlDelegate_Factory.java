package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.ParentControlHelper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.ParentControlWrapper;
import com.huawei.netopen.mobile.sdk.wrapper.ControllerWrapper;

import dagger.internal.Factory;
import dagger.internal.e;

import unnamed.Provider2;

/**
 * Dagger factory that builds ParentControlDelegate from three providers. Each get call creates a
 * new delegate with freshly provided dependencies.
 */
@e
public final class ParentControlDelegate_Factory implements Factory<ParentControlDelegate> {
    private final Provider2<ParentControlHelper> helperProvider;
    
    private final Provider2<ParentControlWrapper> wrapperProvider;
    
    private final Provider2<ControllerWrapper> controllerWrapperProvider;
    
    public ParentControlDelegate_Factory(Provider2<ParentControlHelper> helperProvider,
        Provider2<ParentControlWrapper> wrapperProvider, Provider2<ControllerWrapper> controllerWrapperProvider) {
        this.helperProvider = helperProvider;
        this.wrapperProvider = wrapperProvider;
        this.controllerWrapperProvider = controllerWrapperProvider;
    }
    
    public static ParentControlDelegate_Factory create(Provider2<ParentControlHelper> helperProvider,
        Provider2<ParentControlWrapper> wrapperProvider, Provider2<ControllerWrapper> controllerWrapperProvider) {
        return new ParentControlDelegate_Factory(helperProvider, wrapperProvider, controllerWrapperProvider);
    }
    
    /**
     * Builds the delegate straight from instances, without going through providers.
     */
    public static ParentControlDelegate newInstance(ParentControlHelper helper, ParentControlWrapper wrapper,
        ControllerWrapper controllerWrapper) {
        return new ParentControlDelegate(helper, wrapper, controllerWrapper);
    }
    
    @Override
    public ParentControlDelegate get() {
        // The three providers are called in constructor-argument order: helper, wrapper,
        // controller wrapper.
        return newInstance(helperProvider.get(), wrapperProvider.get(), controllerWrapperProvider.get());
    }
}
